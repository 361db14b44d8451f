/*
 * Binds each ThirdAppItem to a list card: its name, a shortened summary, a logo, a large image,
 * and a DownloadProgressButton whose label and click action follow the app's state on the device.
 * That state is chosen from whether the package is installed, whether the reward flag is "1",
 * whether the APK already sits in the download folder, and an MMKV flag keyed by the app id.
 * Downloads go through startDownLoadOk, which hands an OkDownload task to SampleListener together
 * with the row's button. When startDownLoadOk finds the file already finished, it refreshes the
 * whole list.
 */
package com.jaldavan.user.ui.thirdapp;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.azhon.appupdate.utils.ApkUtil;
import com.azhon.appupdate.utils.Constant;
import com.azhon.appupdate.utils.FileUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.base.storage.MmkvHelper;
import com.jaldavan.common.adapter.CommonBindingAdapters;
import com.jaldavan.common.utils.DensityUtils;
import com.jaldavan.common.utils.StringUtils;
import com.jaldavan.common.utils.Tools;
import com.jaldavan.main.utils.DToastX;
import com.jaldavan.main.utils.DeviceIdUtil;
import com.jaldavan.main.utils.LoginUtils;
import com.jaldavan.main.views.DownloadProgressButton;
import com.jaldavan.user.R;
import com.jaldavan.user.data.ThirdAppItem;
import com.jaldavan.user.utils.ThirdAppUtils;
import com.liulishuo.okdownload.DownloadTask;

import java.io.File;

public class ThirdAppAdapter1 extends BaseQuickAdapter<ThirdAppItem, BaseViewHolder> {

    public ThirdAppAdapter1(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ThirdAppItem itemBean) {
        // Rows without an item or an app id are not bound at all.
        if (itemBean == null || StringUtils.isEmpty(itemBean.getThirdAppId()))
            return;
        LinearLayout llHotAppType1= baseViewHolder.findView(R.id.ll_hot_app_type1);
        setLayoutMargin(llHotAppType1,getItemPosition(itemBean));
        baseViewHolder.setText(R.id.iv_app_name, itemBean.getAppName());
        TextView tvDesc= baseViewHolder.findView(R.id.tv_app_desc);
        if (StringUtils.isEmpty(itemBean.getSummary())) {
            tvDesc.setVisibility(View.GONE);
        }else {
            tvDesc.setVisibility(View.VISIBLE);
            // Summaries over 14 characters show the first 13 plus "...": a 20-character summary
            // shows 13 characters and the ellipsis, while one of exactly 14 shows whole.
            if (itemBean.getSummary().length() > 14) {
                tvDesc.setText(itemBean.getSummary().substring(0, 13) + "...");
            } else {
                tvDesc.setText(itemBean.getSummary());
            }
        }


        ImageView ivAppLog= baseViewHolder.findView(R.id.iv_app_log);
        ImageView ivBigLog= baseViewHolder.findView(R.id.iv_big_log);
        CommonBindingAdapters.loadImage(ivAppLog,itemBean.getAppLogo());
        CommonBindingAdapters.loadImage(ivBigLog,itemBean.getBigImgUrl());
        DownloadProgressButton button= baseViewHolder.findView(R.id.tv_app_bt);


        //是否安装
        if (DeviceIdUtil.hasApplication(getContext(), itemBean.getPackageName())) {
            //是否已领取奖励
            if (itemBean.isGetReward().equals("1")) {
                // Installed with the reward taken: the tip row hides and the button only launches
                // the app.
                baseViewHolder.setGone(R.id.tv_reg_tips, true);
                button.setState(5);
                button.setCurrentText("启动");
                button.postInvalidate();
                button.setOnClickListener(v -> {
                    DeviceIdUtil.startThirdApp(getContext(), itemBean.getPackageName());
                });
            } else {
                // Installed without the reward: the tip shows, and a tap needs a logged-in user
                // per isIfLogin, then opens the app and calls getRegDownload for the item.
                baseViewHolder.setGone(R.id.tv_reg_tips, false);
                button.setState(4);
                button.setCurrentText("注册");
                button.postInvalidate();
                button.setOnClickListener(v -> {
                    if(!LoginUtils.isIfLogin(getContext(),true)){
                        return;
                    }
                    DeviceIdUtil.startThirdApp(getContext(), itemBean.getPackageName());
                    ThirdAppUtils.getRegDownload(itemBean);
                });
            }
        } else {
            baseViewHolder.setGone(R.id.tv_reg_tips, true);
            // Not installed: a file named by apkFileName in the download path means the download
            // finished, so a tap installs it with Constant.AUTHORITIES.
            if (FileUtil.fileExists(Tools.getDownloadPath(getContext()), apkFileName(itemBean))) {
                button.setState(0);
                button.setCurrentText("安装");
                button.postInvalidate();
                button.setOnClickListener(view -> {
                    ApkUtil.installApk(getContext(), Constant.AUTHORITIES,
                            new File(Tools.getDownloadPath(getContext()) + "/" + apkFileName(itemBean)));
                    ThirdAppUtils.toRashDataApp();
                });
            } else {
                // The MMKV flag marks a download under way for this app id. Binding calls
                // startDownLoadOk at once, so the running task reports to this row's current
                // button, and taps only show a toast.
                if (MmkvHelper.getInstance().getMmkv().decodeBool(itemBean.getThirdAppId() + "_download", false)) {
                    button.setState(0);
                    button.setCurrentText("下载中...");
                    button.postInvalidate();
                    startDownLoadOk(itemBean, button);
                    button.setOnClickListener(view -> {
                        DToastX.showX(getContext(), "下载中，请稍后重试");
                    });
                } else {
                    button.setState(0);
                    button.setCurrentText("试用");
                    button.postInvalidate();
                    // No file and no flag: the download starts only on a tap.
                    button.setOnClickListener(view -> {
                        startDownLoadOk(itemBean, button);
                    });
                }
            }
        }
    }

    /**
     * getName keeps only the last path segment, so an app name like "a/b" gives "b.apk". The
     * download, the existence checks and the install all use this same name.
     */
    private static String apkFileName(ThirdAppItem item) {
        return new File(item.getAppName() + ".apk").getName();
    }

    /**
     * Every card gets a 25 dp right margin and only position 0 gets a 25 dp left one, so cards are
     * 25 dp apart with 25 dp at both ends.
     */
    private void setLayoutMargin(LinearLayout ll, int position) {
        // The cast holds only when ll is the item view itself, laid out directly by the
        // RecyclerView.
        RecyclerView.LayoutParams linearParams = (RecyclerView.LayoutParams) ll.getLayoutParams(); //取控件当前的布局参数
        int margin = DensityUtils.dip2px(getContext(), 25);
        linearParams.leftMargin = position == 0 ? margin : 0;
        linearParams.rightMargin = margin;
        ll.setLayoutParams(linearParams);
    }

    private void startDownLoadOk(ThirdAppItem itemBean, DownloadProgressButton button) {
        // An empty address stops here with a toast, and nothing is downloaded.
        if (StringUtils.isEmpty(itemBean.getDownloadAddress())) {
            DToastX.showX(getContext(), "下载地址有问题");
            return;
        }
        if (FileUtil.fileExists(Tools.getDownloadPath(getContext()), apkFileName(itemBean))) {
            // The APK is already there: every row rebinds, so this one takes the install branch of
            // convert, and the button is also set right away.
            notifyDataSetChanged();
            button.setState(0);
            button.setCurrentText("安装");
            button.postInvalidate();
        } else {
            // The task saves into ThirdAppUtils.getParentFile under apkFileName, which is the name
            // that convert and the install step look for.
            DownloadTask task = new DownloadTask.Builder(itemBean.getDownloadAddress(),
                    ThirdAppUtils.getParentFile(getContext()))
                    .setFilename(apkFileName(itemBean))
                    // the minimal interval millisecond for callback progress
                    .setMinIntervalMillisCallbackProcess(100)
                    .build();
            // a download already running goes on, and reports to this button from where it is
            new SampleListener(getContext(),itemBean,button).follow(task);
        }
    }

}

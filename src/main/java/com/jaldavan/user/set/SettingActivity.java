/*
 * Settings screen that ties on-screen switches and labels to values stored in MMKV and to server
 * calls. initView reads the login state, the notification flag and the youth-mode flag to set the
 * first display, then wires each row. The rows cover feedback, about, editing the profile, a
 * redeem-code dialog, the version check, cache clearing and logout. The notification switch is
 * kept in step with the system notification permission, the stored "notify_mode" flag and the push
 * SDK. Logout, redeem and update each post to the server through EasyHttp with the shared header
 * interceptor. The later UI work runs in their callbacks.
 */
package com.jaldavan.user.set;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.manager.DownloadManager;
import com.jaldavan.base.activity.MvvmBaseActivity;
import com.jaldavan.base.model.MessageValueEvenbus;
import com.jaldavan.base.storage.MmkvHelper;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.common.adapter.ScreenAutoAdapter;
import com.jaldavan.common.utils.Tools;
import com.jaldavan.main.application.GlobalData;
import com.jaldavan.main.bean.UpdateData;
import com.jaldavan.main.utils.CacheDataManager;
import com.jaldavan.main.utils.DToastX;
import com.jaldavan.main.utils.DialogUtils;
import com.jaldavan.main.utils.DoubleClickUtils;
import com.jaldavan.main.utils.LoginUtils;
import com.jaldavan.main.utils.NotificationsUtils;
import com.jaldavan.main.views.BuyTicketDialog;
import com.jaldavan.user.LoginActivity;
import com.jaldavan.user.R;
import com.jaldavan.user.databinding.UserActivitySettingBinding;
import com.jaldavan.user.ui.EditUserInfoActivity;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.igexin.sdk.PushManager;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.request.PostRequest;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置中心界面
 */
public class SettingActivity extends MvvmBaseActivity<UserActivitySettingBinding, IMvvmBaseViewModel> {

    /**
     * Built in startUpdate for each update that is found, then handed to the download manager.
     */
    private UpdateConfiguration configuration;
    private DownloadManager manager;
    /**
     * Holds the stored "notify_mode" value as read in initView. It is only set when system
     * notifications are enabled.
     */
    boolean notify_mode;
    /**
     * In-memory copy of the stored "youth_mode" flag. showYongDialog uses it to choose the button
     * label and which way to flip, and writes each change back to MMKV.
     */
    boolean youth_mode;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_setting;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ScreenAutoAdapter.match(this, 375);
        super.onCreate(savedInstanceState);

        ImmersionBar.with(this)
                .statusBarColor(com.jaldavan.main.R.color.main_base_bg_color2) //状态栏颜色，不写默认透明色
                .navigationBarColor(com.jaldavan.main.R.color.main_base_bg_color2) //导航栏颜色，不写默认黑色
                .fitsSystemWindows(true)           //解决状态栏和布局重叠问题，默认为false，当为true时一定要指定statusBarColor()，不然状态栏为透明色
                .autoDarkModeEnable(true)
                .init();

        initView();
    }

    /**
     * Sets the first state of every row, then attaches listeners. It must run after super.onCreate
     * because it uses viewDataBinding.
     */
    private void initView() {
        //未登录时隐藏退出登录按钮
        if (!LoginUtils.isIfLogin(EasyHttp.getContext(), false)) {
            viewDataBinding.tvLogout.setVisibility(View.GONE);
        } else {
            viewDataBinding.tvLogout.setVisibility(View.VISIBLE);
        }
        //检查通知是否打开，如果没有打开，则保持没有打开的状态
        if (!NotificationsUtils.isNotificationEnabled(this)) {
            // If the system has notifications turned off, the stored flag is forced to false and
            // push is stopped. This way the switch never shows on while nothing can be delivered.
            MmkvHelper.getInstance().getMmkv().encode("notify_mode", false);
            viewDataBinding.switchBt.setChecked(false);
            PushManager.getInstance().turnOffPush(EasyHttp.getContext());
        } else {
            // With notifications allowed, a missing "notify_mode" key defaults to true, so on a
            // first run the switch starts checked.
            notify_mode = MmkvHelper.getInstance().getMmkv().decodeBool("notify_mode", true);
            if (notify_mode) {
                viewDataBinding.switchBt.setChecked(true);
            } else {
                viewDataBinding.switchBt.setChecked(false);
            }
        }
        viewDataBinding.switchBt.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                // Turning the switch on without system permission resets it to off and asks for
                // permission. The stored flag and push state stay unchanged until the user turns
                // it on again with permission granted.
                if (!NotificationsUtils.isNotificationEnabled(this)) {
                    runOnUiThread(() ->
                            viewDataBinding.switchBt.setChecked(false));
                    NotificationsUtils.requestNotify(this);
                } else {
                    MmkvHelper.getInstance().getMmkv().encode("notify_mode", true);
                    viewDataBinding.switchBt.setChecked(true);
                    PushManager.getInstance().turnOnPush(EasyHttp.getContext());
                }
            } else {
                // Turning the switch off does not take effect right away. showNotifyDialog asks
                // for confirmation, and its callbacks either put the switch back on or store the
                // off state.
                showNotifyDialog();
            }
        });
        //返回按钮
        viewDataBinding.rlyBarBack.setOnClickListener(view -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            finish();
        });
        //用户反馈
        viewDataBinding.rlyFeedback.setOnClickListener(view -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            // Feedback needs a logged-in user, so the row does nothing when LoginUtils reports no
            // login.
            if (!LoginUtils.isIfLogin(EasyHttp.getContext(), true)) {
                return;
            }
            Intent intent = new Intent(EasyHttp.getContext(), FeedbackActivity.class);
            startActivity(intent);
        });
        //关于赛事猫
        viewDataBinding.rlyAbout.setOnClickListener(view -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            Intent intent = new Intent(EasyHttp.getContext(), AboutActivity.class);
            startActivity(intent);
        });
        //退出登录
        viewDataBinding.tvLogout.setOnClickListener(view -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            showLogoutDialog();
        });
        //青少年模式
        viewDataBinding.rlyYoungMode.setOnClickListener(view -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            showYongDialog();
        });

        //兑换门票
        viewDataBinding.rlyTicket.setOnClickListener(view -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            showTicketDialog();
        });
        //编辑我的资料
        viewDataBinding.rlyMineInfo.setOnClickListener(view -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            Intent intent = new Intent(EasyHttp.getContext(), EditUserInfoActivity.class);
            startActivity(intent);
        });
        //青少年模式状态
        youth_mode = MmkvHelper.getInstance().getMmkv().decodeBool("youth_mode", false);
        // Only the stored flag decides this label. It is refreshed in showYongDialog whenever the
        // mode changes.
        if (youth_mode) {
            viewDataBinding.tvYoungOpenType.setText("已开启");
        } else {
            viewDataBinding.tvYoungOpenType.setText("未开启");
        }

        viewDataBinding.rlyUpdate.setOnClickListener(view -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            queryNewVersion();
        });

        // Shows the installed version name with a "v" prefix; for example, a version name of 1.4.2
        // is shown as v1.4.2.
        viewDataBinding.tvUpdateVersion.setText("v" + Tools.getVersionName(EasyHttp.getContext()));

        viewDataBinding.tvCache.setText(CacheDataManager.INSTANCE.getTotalCacheSize(getContextActivity()));
        viewDataBinding.rlyCache.setOnClickListener(view -> {
            CacheDataManager.INSTANCE.clearAllCache(this);
            DToastX.showX(this, "成功清除缓存");
            // The label is set straight to "0KB" after clearing instead of measuring the cache
            // size again.
            viewDataBinding.tvCache.setText("0KB");
        });
    }

    /**
     * Starts downloading the update described by data through the app-update library. The library
     * shows a progress dialog and a notification, does not force the upgrade, and opens the
     * install page when the download finishes. The version code, name and description from the
     * server are passed along with the download URL.
     */
    private void startUpdate(UpdateData data) {
        configuration = new UpdateConfiguration()
                //输出错误日志
                .setEnableLog(true)
                //下载完成自动跳动安装页面
                .setJumpInstallPage(true)
                //设置对话框背景图片
                .setDialogImage(R.drawable.update_dialog_bg)
                //设置对话框进度条的颜色
                .setDialogProgressBarColor(ContextCompat.getColor(EasyHttp.getContext(), com.jaldavan.user.R.color.main_color_355adb))
                //设置按钮文字的颜色
                .setDialogButtonTextColor(Color.WHITE)
                //显示通知栏
                .setShowNotification(true)
                //不显示后台下载的提示
                .setShowBgdToast(false)
                //设置强制更新
                .setForcedUpgrade(false)
                //设置对话框按钮的点击监听
                .setButtonClickListener(isExit -> {

                });
        String description = data.versionDescribe;

        manager = DownloadManager.getInstance(this);
        manager.setApkName("赛事猫.apk")
                .setApkUrl(data.downloadUrl)
                .setSmallIcon(com.jaldavan.main.R.mipmap.ic_launcher)
                .setShowNewerToast(true)
                .setConfiguration(configuration)
                .setApkVersionCode(data.versionCode)
                .setApkVersionName(data.versionName)
                .setApkDescription(description)
                .download();
    }

    private void showNotifyDialog() {
        // The first callback undoes the switch change: it stores true, re-checks the switch and
        // turns push back on. Re-checking fires the switch listener again, which repeats those
        // writes when notifications are allowed. The second callback commits the off state.
        DialogUtils.showDialog(this, viewDataBinding.lyContent, "温馨提示", "关闭后将无法及时接收比赛消息，确定关闭吗？", "取消", "确定", () -> {
            MmkvHelper.getInstance().getMmkv().encode("notify_mode", true);
            viewDataBinding.switchBt.setChecked(true);
            PushManager.getInstance().turnOnPush(EasyHttp.getContext());
        }, () -> {
            MmkvHelper.getInstance().getMmkv().encode("notify_mode", false);
            viewDataBinding.switchBt.setChecked(false);
            PushManager.getInstance().turnOffPush(EasyHttp.getContext());
        });
    }

    private void showLogoutDialog() {
        DialogUtils.showDialog(this, viewDataBinding.lyContent, "", "退出登录后将无法及时接收比赛消息，确定退出登录吗？", "", "", () -> {

        }, () -> {
            logOutData();
        });
    }

    /**
     * Posts the logout request. Both callbacks clear the stored token, post a "logout" event on
     * EventBus, open the login screen and close this one. So the local session ends whether or not
     * the server call succeeds; on error the message is also shown.
     */
    void logOutData() {
        PostRequest mpost = EasyHttp.post("/logout").addInterceptor(GlobalData.getHeadParam(EasyHttp.getContext())).cacheKey(getClass().getSimpleName());
        mpost.execute(new SimpleCallBack<String>() {

            @Override
            public void onError(ApiException e) {
                DToastX.showX(getContextActivity(), e.getMessage());
                MmkvHelper.getInstance().getMmkv().encode("token", "");
                EventBus.getDefault().post(MessageValueEvenbus.getInstance("logout", "logout"));
                startActivity(new Intent(EasyHttp.getContext(), LoginActivity.class));
                finish();
            }

            @Override
            public void onSuccess(String response) {
                MmkvHelper.getInstance().getMmkv().encode("token", "");
                EventBus.getDefault().post(MessageValueEvenbus.getInstance("logout", "logout"));
                startActivity(new Intent(EasyHttp.getContext(), LoginActivity.class));
                finish();
            }
        });
    }

    private void showYongDialog() {
        // The confirm label follows the current mode: the closing wording when youth mode is on,
        // the opening wording when it is off.
        String op = "";
        if (youth_mode) {
            op = "关闭";
        } else {
            op = "开启";
        }
        DialogUtils.showDialog(this, viewDataBinding.lyContent, "青少年模式", " 欢迎您使用青少年模式进入该模式后，将限制每日报名参赛次数，赛事猫愿和您一起守护孩子的身心健康，助他们健康成长", "取消", op, () -> {

        }, () -> {
            // Flips the mode and keeps the field, the stored flag and the label in step. For
            // example, from off it becomes true in memory and in MMKV, and the label changes to
            // the enabled wording.
            if (youth_mode) {
                youth_mode = false;
                MmkvHelper.getInstance().getMmkv().encode("youth_mode", false);
                DToastX.showX(getContextActivity(), "关闭成功");
                viewDataBinding.tvYoungOpenType.setText("未开启");
            } else {
                youth_mode = true;
                MmkvHelper.getInstance().getMmkv().encode("youth_mode", true);
                DToastX.showX(getContextActivity(), "开启成功");
                viewDataBinding.tvYoungOpenType.setText("已开启");
            }
        });
    }

    private void showTicketDialog() {
        // The second callback receives the code the user typed. The dialog is passed on so it can
        // be closed once the exchange succeeds.
        BuyTicketDialog dialog = BuyTicketDialog.newInstance(EasyHttp.getContext());
        dialog.showDialog(getContextActivity(), viewDataBinding.lyContent, () -> {

        }, (s) -> {
            exchangeTicketNet(s, dialog);
        });
    }

    /**
     * Redeems a code for a ticket on the server. On error only the message is shown and the dialog
     * stays open for another try.
     */
    void exchangeTicketNet(String code, BuyTicketDialog dialog) {
        PostRequest mpost = EasyHttp.post("/user/CDKeyExchangeTicket")
                .cacheKey(getClass().getSimpleName())
                .addInterceptor(GlobalData.getHeadParam(EasyHttp.getContext()))
                .params("code", code);

        mpost.execute(new SimpleCallBack<String>() {

            @Override
            public void onError(ApiException e) {
                DToastX.showX(getContextActivity(), e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                // The success body arrives as a raw String, so it is parsed with Gson into
                // ApiResult just to read the server's message for the toast.
                ApiResult result = new Gson().fromJson(response, ApiResult.class);
                dialog.dissmissDialog();
                DToastX.showX(getContextActivity(), result.getMsg());
            }
        });
    }

    /**
     * Asks the server for the latest version. A download starts only when the response body is not
     * null, and errors are shown as a toast.
     */
    void queryNewVersion() {
        PostRequest mpost = EasyHttp.post("/user/queryNewVersion").cacheKey(getClass().getSimpleName()).addInterceptor(GlobalData.getHeadParam(EasyHttp.getContext()));
        mpost.execute(new SimpleCallBack<UpdateData>() {

            @Override
            public void onError(ApiException e) {
                DToastX.showX(getContextActivity(), e.getMessage());
            }

            @Override
            public void onSuccess(UpdateData data) {
                if (data != null) {
                    startUpdate(data);
                }
            }
        });
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void timeReceiver() {

    }
}

/*
 * Hosts the main screen: a view pager with three routed fragments linked to a bottom bar, a
 * floating banner for pending matches, and unread marks on two tabs. onCreate sets up the status
 * bar, registers with WeChat, builds the tabs and initialises Meiqia. It then refreshes user data
 * when logged in and asks the server for version info, which may start an update download. Counts
 * are refreshed by getMatchTimes, which also calls getUnReadNum; that happens at start-up, from
 * timeReceiver and on sticky EventBus messages. Tab selections are rebroadcast on EventBus, and
 * the agreement dialog appears on focus until it is accepted.
 */
package com.jaldavan.main.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.manager.DownloadManager;
import com.chaychan.library.BottomBarItem;
import com.chaychan.library.BottomBarLayout;
import com.jaldavan.base.activity.MvvmBaseActivity;
import com.jaldavan.base.base.AppManager;
import com.jaldavan.base.model.MessageValueEvenbus;
import com.jaldavan.base.storage.MmkvHelper;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.common.adapter.ScreenAutoAdapter;
import com.jaldavan.main.R;
import com.jaldavan.main.adapter.MainPageAdapter;
import com.jaldavan.main.application.GlobalData;
import com.jaldavan.main.bean.OtherData;
import com.jaldavan.main.bean.UpdateData;
import com.jaldavan.main.databinding.MainActivityMainBinding;
import com.jaldavan.main.utils.DToastX;
import com.jaldavan.main.utils.DoubleClickUtils;
import com.jaldavan.main.utils.LoginUtils;
import com.jaldavan.main.views.AgreementDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.meiqia.core.callback.OnInitCallback;
import com.meiqia.meiqiasdk.util.MQConfig;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/main/Main")
public class MainActivity extends MvvmBaseActivity<MainActivityMainBinding, IMvvmBaseViewModel> {

    /**
     * WeChat API handle created in regToWx; the broadcast receiver uses it again to re-register
     * the app id.
     */
    private IWXAPI api;
    private List<Fragment> fragments;
    private MainPageAdapter adapter;
    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always shows the toast.
     */
    private long exitTime;
    /**
     * Registered in regToWx and unregistered in onDestroy, so onDestroy depends on regToWx having
     * run in onCreate.
     */
    private BroadcastReceiver broadcastReceiver;
    /**
     * Set once the agreement dialog has been shown, so later focus gains in this activity do not
     * open it again.
     */
    private boolean isPop = false;
    private DownloadManager manager;
    private UpdateConfiguration configuration;
    /**
     * Last pending-match count from the server, as text. onGetMessage compares incoming
     * match_times values with it to skip redundant requests. It starts empty, so it differs from
     * any non-empty value.
     */
    private String countStr = "";

    /**
     * Writes false under "first" before starting this activity, so the stored flag records that
     * this screen has been reached.
     */
    public static void start(Context context) {
        MmkvHelper.getInstance().getMmkv().encode("first", false);
        Intent starter = new Intent(context, MainActivity.class);
        context.startActivity(starter);
    }

    /**
     * Registers the app id with the WeChat SDK now, and again each time WeChat sends its refresh
     * broadcast, through the receiver below.
     */
    private void regToWx() {
        String appId = "YOUR_WECHAT_APP_ID"; // 填应用AppId
        api = WXAPIFactory.createWXAPI(this, appId, true);
        // 将该app注册到微信
        api.registerApp(appId);

        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // 将该app注册到微信
                api.registerApp(appId);
            }
        };
        // 将该app注册到微信
        registerReceiver(broadcastReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Screen adaptation to the 375 design width runs before super.onCreate, so it is in effect
        // before the base class sets up the screen.
        ScreenAutoAdapter.match(this, 375);
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColor(R.color.main_base_bg_color2)
                .navigationBarColor(R.color.main_base_bg_color2)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .init();
        regToWx();
        initView();
        initMeiqia();
        // User data is refreshed only when the login check passes.
        if (LoginUtils.isIfLogin(this, false))
            LoginUtils.getUserDataUpdata(this);
        queryNewVersion();
    }

    private void initMeiqia() {
        // Both init callbacks are empty, so an init failure is ignored. The two UI settings below
        // are applied right after the call whatever its outcome.
        MQConfig.init(this, "YOUR_MEIQIA_APP_KEY", new OnInitCallback() {
            @Override
            public void onSuccess(String clientId) {
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });

        MQConfig.ui.backArrowIconResId = R.mipmap.back_white;
        MQConfig.ui.rightChatTextColorResId = R.color.common_colorWhite;
    }

    private void initView() {
        // With this behaviour only the visible page is resumed; pages that are off screen stay in
        // the started state.
        adapter = new MainPageAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        fragments = new ArrayList<>();

        // The fragments come from ARouter paths. Their list order fixes the tab positions: 0 game,
        // 1 team, 2 mine. The selection listener and the setUnread calls rely on these positions.
        Fragment gameFragment = (Fragment) ARouter.getInstance().build("/game/Game").navigation();
        Fragment teamFragment = (Fragment) ARouter.getInstance().build("/game/Team").navigation();
        Fragment mineFragment = (Fragment) ARouter.getInstance().build("/user/My").navigation();

        fragments.add(gameFragment);
        fragments.add(teamFragment);
        fragments.add(mineFragment);

        adapter.setData(fragments);
        viewDataBinding.cvContentView.setAdapter(adapter);
        // Links the bottom bar to the pager, so swiping pages and tapping tabs stay in sync.
        viewDataBinding.bottomView.setViewPager(viewDataBinding.cvContentView);

        viewDataBinding.bottomView.setOnItemSelectedListener(new BottomBarLayout.OnItemSelectedListener() {
            @Override
            public void onItemSelected(BottomBarItem bottomBarItem, int previousPosition, int currentPosition) {
                // Every selection is posted as main_tab with the position as text, for example "1"
                // for the team tab. This happens before the double-click filter, so listeners get
                // it even for rapid taps.
                EventBus.getDefault().post(MessageValueEvenbus.getInstance("main_tab", "" + currentPosition));
                // A rapid repeat tap stops here and sends none of the reselect events below.
                if (DoubleClickUtils.isDoubleClick())
                    return;

                // Reselecting the tab already shown posts that tab's own event; for example,
                // tapping tab 2 while on it posts my_data.
                if (previousPosition == currentPosition) {
                    if (currentPosition == 0) {
                        EventBus.getDefault().post(MessageValueEvenbus.getInstance("game_home", "game_home"));
                    } else if (currentPosition == 2) {
                        EventBus.getDefault().post(MessageValueEvenbus.getInstance("my_data", "my_data"));
                    } else if (currentPosition == 1) {
                        EventBus.getDefault().post(MessageValueEvenbus.getInstance("game_team", "game_team"));
                    }
                }
            }
        });

        // The pending-match banner and unread marks are fetched only for a logged-in user.
        if (LoginUtils.isIfLogin(this, false)) {
            getMatchTimes();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_activity_main;
    }

    @Override
    protected int getBindingVariable() {
        // No binding variable and a null view model: this screen drives its views directly through
        // viewDataBinding.
        return 0;
    }

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected void onRetryBtnClick() {
    }

    @Override
    public void onBackPressed() {
        // A press more than 2000 ms after the last toast only shows the toast and stores the time.
        // A second press within 2000 ms goes on to the normal back handling.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Sticky subscription on the main thread: the last posted MessageValueEvenbus is also
     * delivered when the activity registers. Both subscriber methods get every such event and
     * filter it by message.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onLogout(MessageValueEvenbus messageValueEvenbus) {
        if (messageValueEvenbus.message.equals("logout")) {
            // On logout, setting the adapter and pager link again, then selecting page 0, returns
            // the UI to the first tab. The banner and the unread marks on tabs 1 and 2 are cleared
            // as well.
            viewDataBinding.cvContentView.setAdapter(adapter);
            viewDataBinding.bottomView.setViewPager(viewDataBinding.cvContentView);
            viewDataBinding.bottomView.onPageSelected(0);
            viewDataBinding.floatView.removeAllViews();

            viewDataBinding.bottomView.setUnread(1, 0);
            viewDataBinding.bottomView.setUnread(2, 0);
        } else if (messageValueEvenbus.message.equals("match_info") || messageValueEvenbus.message.equals("game_team") || messageValueEvenbus.message.equals("enroll") || messageValueEvenbus.message.equals("login")) {
            if (LoginUtils.isIfLogin(this, false)) {
                getMatchTimes();
            }
        }
    }

    /**
     * Fetches the number of pending matches. A positive count shows a banner with the count that
     * opens the match list on its first tab when tapped; zero or less clears the banner.
     * getUnReadNum is started right away, without waiting for this response, so the two requests
     * run side by side.
     */
    void getMatchTimes() {
        EasyHttp.post("/user/queryWaittingMatchNum")
                .cacheKey(this.getClass().getSimpleName())
                .addInterceptor(GlobalData.getHeadParam(EasyHttp.getContext()))
                .execute(new SimpleCallBack<OtherData>() {
                    @Override
                    public void onError(ApiException e) {
                        DToastX.showXex(MainActivity.this.getContextActivity(), e);
                        showContent();
                    }

                    @Override
                    public void onSuccess(final OtherData data) {
                        // Stored before the views change, so later match_times values can be
                        // compared with it; a count of 3 becomes "3".
                        countStr = data.count + "";
                        if (data.count > 0) {
                            // The old banner is removed first, so repeated refreshes do not stack
                            // views.
                            viewDataBinding.floatView.removeAllViews();
                            View text = LayoutInflater.from(EasyHttp.getContext()).inflate(R.layout.main_view_float, null);
                            viewDataBinding.floatView.addView(text);
                            TextView tv = text.findViewById(R.id.tv_desc);
                            tv.setText("待开赛"+data.count+"场");
                            viewDataBinding.floatView.setOnClickListener(view -> {
                                ARouter.getInstance().build("/game/matchinfo_list")
                                        .withInt("cur_tab", 0)
                                        .navigation();
								MobclickAgent.onEvent(EasyHttp.getContext(), "float_bt");
                            });
                        } else {
                            viewDataBinding.floatView.removeAllViews();
                        }
                    }
                });

        getUnReadNum();
    }

    /**
     * Fetches the tab flags. A flag equal to "1" puts an unread mark on its tab (clanFlag on tab
     * 1, userFlag on tab 2); any other value, or null, clears the mark. A null response changes
     * nothing.
     */
    void getUnReadNum() {
        EasyHttp.post("/user/queryBottomFlag")
                .cacheKey(this.getClass().getSimpleName())
                .addInterceptor(GlobalData.getHeadParam(EasyHttp.getContext()))
                .execute(new SimpleCallBack<OtherData>() {
                    @Override
                    public void onError(ApiException e) {
                        DToastX.showXex(MainActivity.this.getContextActivity(), e);
                        showContent();
                    }

                    @Override
                    public void onSuccess(final OtherData data) {
                        if (data != null) {
                            if (data.clanFlag != null && data.clanFlag.equals("1"))
                                viewDataBinding.bottomView.setUnread(1, 1);
                            else
                                viewDataBinding.bottomView.setUnread(1, 0);

                            if (data.userFlag != null && data.userFlag.equals("1"))
                                viewDataBinding.bottomView.setUnread(2, 1);
                            else
                                viewDataBinding.bottomView.setUnread(2, 0);
                        }
                    }
                });
    }

    @Override
    public void timeReceiver() {
        if (LoginUtils.isIfLogin(this, false)) {
            getMatchTimes();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageValueEvenbus messageValueEvenbus) {
        // A match_times event causes a refresh only when its value differs from the last count;
        // value "3" with countStr "3" does nothing.
        if (messageValueEvenbus.message.equals("match_times")){
            if (!countStr.equals(messageValueEvenbus.value)) {
                if (LoginUtils.isIfLogin(this, false)) {
                    getMatchTimes();
                }
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {        //拿到焦点响应
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // The prompt appears whenever focus is gained until read_agreement is stored as true.
            // Declining exits the whole app; accepting writes the flag, so later launches skip the
            // prompt.
            if (!MmkvHelper.getInstance().getMmkv().decodeBool("read_agreement")) {
                if (!isPop) {
                    isPop = true;
                    AgreementDialog.showDialog(this, viewDataBinding.clMainView,
                            () -> {
                                //不同意，退出
                                AppManager.getInstance().AppExit();
                            }, () -> {
                                //同意
                                MmkvHelper.getInstance().getMmkv().encode("read_agreement", true);
                            });
                }
            }
        }
    }

    /**
     * Asks for the latest version info. On success it stores showThirdAppEntrance globally, posts
     * hotApp so listeners can react, then passes the data to startUpdate. An error only restores
     * the content view.
     */
    void queryNewVersion() {
        EasyHttp.post("/user/queryNewVersion")
                .cacheKey(this.getClass().getSimpleName())
                .addInterceptor(GlobalData.getHeadParam(EasyHttp.getContext()))
                .execute(new SimpleCallBack<UpdateData>() {
                    @Override
                    public void onError(ApiException e) {
                        showContent();
                    }

                    @Override
                    public void onSuccess(final UpdateData data) {
                        if (data != null) {
                            GlobalData.showThirdAppEntrance = data.showThirdAppEntrance;
                            EventBus.getDefault().post(MessageValueEvenbus.getInstance("hotApp", ""));
                            startUpdate(data);
                        }
                    }
                });
    }

    /**
     * Configures the update dialog and hands the version data to the download manager. The update
     * is forced only when forceUpdateFlag equals "1"; any other value, or null, leaves it
     * optional.
     */
    private void startUpdate(UpdateData updateBean) {
        boolean force = false;
        if (updateBean.forceUpdateFlag != null && updateBean.forceUpdateFlag.equals("1")) {
            force = true;
        }

        configuration = new UpdateConfiguration()
                // 输出错误日志
                .setEnableLog(true)
                // 下载完成自动跳动安装页面
                .setJumpInstallPage(true)
                // 设置对话框背景图片
                .setDialogImage(R.drawable.update_dialog_bg)
                // 设置对话框强制更新时进度条和文字的颜色
                .setDialogProgressBarColor(ContextCompat.getColor(EasyHttp.getContext(), R.color.main_color_355adb))
                // 设置按钮的文字颜色
                .setDialogButtonTextColor(Color.WHITE)
                // 设置是否显示通知栏进度
                .setShowNotification(true)
                // 设置是否提示后台下载toast
                .setShowBgdToast(false)
                // 设置强制更新
                .setForcedUpgrade(force)
                // 设置对话框按钮的点击监听
                .setButtonClickListener((type) -> {

                });

        String desc = updateBean.versionDescribe;
        manager = DownloadManager.getInstance(this);
        manager.setApkName("赛事猫.apk")
                .setApkUrl(updateBean.downloadUrl)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setShowNewerToast(false) //不显示最新版本提示框
                .setConfiguration(configuration)
                .setApkVersionCode(updateBean.versionCode)
                .setApkVersionName(updateBean.versionName)
                .setApkDescription(desc)
                .download();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in regToWx.
        unregisterReceiver(broadcastReceiver);
    }
}

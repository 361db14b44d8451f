/*
 * Shows one match's detail screen and drives enrolling in it and cancelling that enrolment.
 * onCreate injects matchId through ARouter, and initView then sets up the rules WebView,
 * pull-to-refresh and the loading state before asking the view model to load that match. The
 * loaded data comes back through onDataLoadFinish, which stores it in matchInfoData and fills the
 * screen: sponsor media, rules page, countdown, tags, prizes, room codes, team members and the
 * bottom button. initTimeData must run before the prize and button logic there, because both read
 * the time_cha it computes. Enrolment runs from the button through the login check, an optional
 * password check, submitEnroll and the ticket check (which uses the separately fetched ticketList)
 * to a confirm dialog and signUpMatchData. A successful enrol or cancel refreshes the view model
 * and posts an "enroll" EventBus message.
 */
package com.jaldavan.home.matchinfo;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaMetadataRetriever;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.blankj.utilcode.util.ScreenUtils;
import com.jaldavan.base.activity.MvvmBaseActivity;
import com.jaldavan.base.model.MessageValueEvenbus;
import com.jaldavan.base.storage.MmkvHelper;
import com.jaldavan.common.adapter.CommonBindingAdapters;
import com.jaldavan.common.adapter.ScreenAutoAdapter;
import com.jaldavan.common.utils.DateTimeUtils;
import com.jaldavan.common.utils.DensityUtils;
import com.jaldavan.common.utils.StringUtils;
import com.jaldavan.common.utils.Tools;
import com.jaldavan.home.R;
import com.jaldavan.home.adapter.NetBannerProvider;
import com.jaldavan.home.adapter.RecyclerCupAdapter;
import com.jaldavan.home.databinding.HomeActivityMatchinfoBinding;
import com.jaldavan.home.team.select.SelectMemberActivity;
import com.jaldavan.home.utils.UiUtils;
import com.jaldavan.home.views.PrizesDialog;
import com.jaldavan.home.views.photoview.PicImageInfo;
import com.jaldavan.main.adapter.SCommonItemDecoration;
import com.jaldavan.main.api.ApiUrlPath;
import com.jaldavan.main.application.GlobalData;
import com.jaldavan.main.bean.ShareModel;
import com.jaldavan.main.bean.UserDataViewModel;
import com.jaldavan.main.utils.DToastX;
import com.jaldavan.main.utils.DialogUtils;
import com.jaldavan.main.utils.DoubleClickUtils;
import com.jaldavan.main.utils.LoginUtils;
import com.jaldavan.main.utils.OssImageUtil;
import com.jaldavan.main.utils.UtilUI;
import com.jaldavan.main.views.PassWordDialog;
import com.jaldavan.main.views.SharePop;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.analytics.MobclickAgent;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;
import com.zhouyou.http.utils.NetworkUtil;
import com.zhpan.bannerview.BannerViewPager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Router path other screens use to open this activity; the generated syringe fills matchId from
 * the "matchId" intent extra when inject runs in onCreate.
 */
@Route(path = "/game/matchinfo")
public class MatchInfoActivity extends MvvmBaseActivity<HomeActivityMatchinfoBinding, MatchInfoViewModel> implements IMatchInfoView {

    /**
     * 赛事ID
     */
    String matchId;


    /**
     * Cancelled and replaced on each load by initTimeData, and cancelled in onDestroy.
     */
    private CountDownTimer timer;

    /**
     * Both this and the adapter below are created only once, inside initPrizeData on the first
     * load that has prizes; later loads only push new data into the adapter.
     */
    GridLayoutManager gridLayoutManager;
    RecyclerCupAdapter recyclerCupAdapter;

    /**
     * Created in onCreate and shown from getShareData once the share info arrives; it is dismissed
     * in onDestroy.
     */
    private SharePop sharePop;

    /**
     * Passed to the share popup and also to Tencent.onActivityResultData for request code 10103,
     * so QQ share results reach MyShareListener either way.
     */
    private IUiListener mIUiListener;

    /**
     * Latest data from onDataLoadFinish. Click handlers and dialogs read this field when they run
     * rather than when they were attached, so they see the newest load.
     */
    MatchInfoDataViewModel matchInfoData;

    /**
     * One retriever reused by every getMediaMetadataRetriever call; onDestroy releases it and sets
     * it back to null.
     */
    private MediaMetadataRetriever mCoverMedia;


    /**
     * True between onPause and onResume; onConfigurationChanged skips the fullscreen rotation
     * while it is set.
     */
    private boolean isPause;


    /**
     * Milliseconds until the match begins, set by initTimeData and forced to 0 unless the status
     * is "0" or "2". A value above 0 shows the countdown and room-code panels; a value of 2 hours
     * or less reveals codes to enrolled users.
     */
    long time_cha;
    /**
     * 2 × 60 × 60 × 1000 = 7,200,000 ms. Enrolled users see room id, password or match code only
     * once time_cha drops to this value or below, which includes 0 after the start.
     */
    long time_cha_2h = 2 * 60 * 60 * 1000;   //开赛前2小时 显示标准

    /**
     * Keeps the one-time RecyclerView setup in initPrizeData from running again on a reload;
     * without it each refresh would add another item decoration and replace the layout manager.
     */
    private boolean first_load = false;

    /**
     * 是否播放
     */
    private boolean isPlay;

    /**
     * Built in onCreate with rotation disabled. It is enabled once the sponsor video is prepared,
     * toggled by the player lock button and released in onDestroy.
     */
    private OrientationUtils orientationUtils;

    /**
     * Placeholder put into the room id, password and match-code fields on every load. The copy
     * handlers also show it as a toast when the real value has not been revealed yet.
     */
    private String alertTime = "开赛前15分钟公布";


    @Override
    protected int getLayoutId() {
        return R.layout.home_activity_matchinfo;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected MatchInfoViewModel getViewModel() {
        // ViewModelProviders.of(this) returns the same MatchInfoViewModel for this activity across
        // configuration changes instead of creating a new one.
        return ViewModelProviders.of(this).get(MatchInfoViewModel.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ScreenAutoAdapter.match(this, 375.0F);
        super.onCreate(savedInstanceState);
        // Must run before matchId is read below, because the generated syringe fills matchId from
        // the intent extra here.
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this)
                .statusBarColor(com.jaldavan.main.R.color.main_base_bg_color2)
                .navigationBarColor(com.jaldavan.main.R.color.main_base_bg_color2)
                .autoDarkModeEnable(true).init();


        //返回
        viewDataBinding.rlyBarBack.setOnClickListener(v -> {
            finish();
        });

        // With no matchId, initView never runs, so nothing is loaded and the WebView and refresh
        // setup are skipped as well.
        if (!StringUtils.isNullString(matchId)) {
            initView(matchId);
        }

        // The share popup and its listener are created after initView, but only the share button
        // uses them, and that button can only be clicked later.
        sharePop = SharePop.newInstance(this);
        mIUiListener = new MyShareListener();

        //分享赛事
        viewDataBinding.rlyBarRight.setOnClickListener(v -> {
            // Taps that DoubleClickUtils reports as a double click are ignored, so one tap sends
            // only one share-info request.
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            getShareData();
        });


        //外部辅助的旋转，帮助全屏
        orientationUtils = new OrientationUtils(this, viewDataBinding.detailPlayer);
        //初始化不打开外部的旋转
        orientationUtils.setEnable(false);

        // The player's own title and back button are hidden; the activity's bar supplies back
        // navigation.
        viewDataBinding.detailPlayer.getTitleTextView().setVisibility(View.GONE);
        viewDataBinding.detailPlayer.getBackButton().setVisibility(View.GONE);

    }


    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (orientationUtils != null) {
            // The orientation helper is first returned to portrait. Then backFromWindowFull
            // returns true when the player was in window fullscreen, and that press only leaves
            // fullscreen instead of closing the screen.
            orientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // The player is paused before the activity pauses, and isPause is set so a rotation while
        // paused does not go fullscreen.
        viewDataBinding.detailPlayer.getCurrentPlayer().onVideoPause();
        super.onPause();
        isPause = true;
    }

    @Override
    protected void onResume() {
        viewDataBinding.detailPlayer.getCurrentPlayer().onVideoResume(false);
        super.onResume();
        isPause = false;
        // Tickets are fetched only for a logged-in user (checked without a login prompt) and only
        // while ticketList is null. showTicketLimitDialog clears it before opening the purchase
        // page, so coming back fetches fresh counts.
        if (LoginUtils.isIfLogin(this, false)) {
            if (ticketList == null) {
                getTicketData();
            }
        }

    }

    /**
     * 横竖屏切换
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (isPlay && !isPause) {
            viewDataBinding.detailPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }


    /**
     * 收到刷新消息后重新加载赛事
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRefreshMatch(MessageValueEvenbus event) {
        // Only messages whose text is "match_info" trigger a refresh. Because the subscription is
        // sticky, a message posted before this activity subscribed is delivered too.
        if (event.message.equals("match_info")) {
            if (viewModel != null) {
                viewModel.tryToRefresh();
            }
        }
    }


    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //QQ分享的请求码
        if (requestCode == 10103) {
            // 10103 is the request code handled here for QQ share results; the result is forwarded
            // so MyShareListener gets the outcome.
            Tencent.onActivityResultData(requestCode, resultCode, data, mIUiListener);
        }
    }


    void initView(String matchId) {
        // Order matters: the WebView and refresh header are set up and the loading state is shown
        // before the view model starts loading, so results land on a ready screen.
        initWebview();
        initRefreshView();
        setLoadSir(viewDataBinding.lyContentInfo);
        showLoading();
        viewModel.initModel();
        viewModel.loadData(matchId);
    }


    /**
     * @Describe 刷新
     */
    private void initRefreshView() {
        viewDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(EasyHttp.getContext()));
        // Pull-to-refresh reloads the same match; onDataLoadFinish ends the refresh animation when
        // data returns.
        viewDataBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            viewModel.loadData(matchId);
        });
    }


    @Override
    public void timeReceiver() {
        if (viewModel != null) {
            viewModel.tryToRefresh();
        }
    }


    private void initWebview() {
        WebSettings ws = viewDataBinding.webView.getSettings();

        // JavaScript and DOM storage are on for the rules page, while the app cache, the database
        // and HTTP caching are off, so the page is fetched fresh on every load.
        ws.setJavaScriptEnabled(true);// 设置支持js
        ws.setAppCacheEnabled(false);// 关闭应用缓存
        ws.setDatabaseEnabled(false);// 关闭数据库形式的存储
        ws.setDomStorageEnabled(true);// 设置开启DOM形式的存储

        ws.setLoadWithOverviewMode(true);
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // A transparent WebView lets the screen background show through; it is made visible only
        // after the page finishes loading.
        viewDataBinding.webView.setBackgroundColor(Color.TRANSPARENT);
        viewDataBinding.webView.getBackground().setAlpha(0);

        viewDataBinding.webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Every navigation inside the rules page is loaded into this same WebView, and
                // returning true stops the system from handing the link to another app.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    view.loadUrl(request.getUrl().toString());
                } else {
                    view.loadUrl(request.toString());
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The WebView is revealed 350 ms after onPageFinished. The Handler is created on
                // the UI thread where WebViewClient callbacks run, so the visibility change also
                // happens there.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        viewDataBinding.webView.setVisibility(View.VISIBLE);
                    }
                }, 350);

            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                errorResponse.getStatusCode();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels the load, so a page with a certificate problem is not
                // shown.
                handler.cancel();
            }
        });
    }


    /**
     * 获取缩略图
     *
     * @param url       视频地址
     * @param imageView
     */
    public void loadFirstFrameCover(final String url, final ImageView imageView) {
        // Fetches a frame on a background thread so decoding does not block the UI, then posts the
        // bitmap back with runOnUiThread; a null frame leaves the ImageView unchanged.
        MediaMetadataRetriever mediaMetadataRetriever = getMediaMetadataRetriever(url);
        if (getMediaMetadataRetriever(url) == null) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // getFrameAtTime takes microseconds, so 1000 means 1 ms into the video;
                // OPTION_CLOSEST picks the frame nearest that time rather than the nearest key
                // frame.
                final Bitmap bitmap = mediaMetadataRetriever.getFrameAtTime(1000, MediaMetadataRetriever.OPTION_CLOSEST);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (bitmap != null) {
                            Debuger.printfLog("time " + System.currentTimeMillis());
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * 获取第一帧的Retriever
     *
     * @param url 视频地址
     */
    public MediaMetadataRetriever getMediaMetadataRetriever(String url) {
        // The retriever is created lazily and shared, so each call points the same instance at a
        // new source with an empty header map.
        if (mCoverMedia == null) {
            mCoverMedia = new MediaMetadataRetriever();
        }
        mCoverMedia.setDataSource(url, new HashMap<String, String>());
        return mCoverMedia;
    }


    @Override
    public void onDataLoadFinish(MatchInfoDataViewModel viewModels) {
        // The refresh animation is finished first, even when the data is null, so pull-to-refresh
        // never stays spinning.
        viewDataBinding.refreshLayout.finishRefresh(true);
        if (viewModels != null) {
            matchInfoData = viewModels;
            // An empty ticketType defaults to "2"; matchTickeName has no name for "2", so that
            // code yields an empty ticket name.
            if (TextUtils.isEmpty(matchInfoData.ticketType)) {
                matchInfoData.ticketType = "2";//兼容之前的
            }

            // All three code fields are reset to the placeholder on every load. The enrolled
            // branch below replaces them only when the codes may be revealed, so a reload never
            // keeps stale codes.
            viewDataBinding.tvRoomKingGame.setText(alertTime);
            viewDataBinding.tvRoomPeacePw.setText(alertTime);
            viewDataBinding.tvRoomPeace.setText(alertTime);

            // The team block is hidden up front; only the enrolled team-match path shows it again.
            viewDataBinding.lyTeamContent.setVisibility(View.GONE);

            // executePendingBindings applies the binding at once instead of on the next frame, so
            // the manual view changes that follow are not overwritten later by the binding.
            viewDataBinding.setViewModel(viewModels);
            viewDataBinding.executePendingBindings();

            // The sponsor row appears only when a sponsor with a non-empty name exists. Link type
            // "1" adds a detail link to the web route, and media type "0" builds the banner while
            // "1" builds the video player.
            if (viewModels.matchSponsor != null && !StringUtils.isEmpty(viewModels.matchSponsor.sponsorName)) {
                viewDataBinding.rlSponsorName.setVisibility(View.VISIBLE);
                viewDataBinding.tvSponsorName.setText("举办方：" + viewModels.matchSponsor.sponsorName);
                if (viewModels.matchSponsor.sponsorLinkType.equals("1")) {
                    viewDataBinding.tvSponsorNameDetail.setVisibility(View.VISIBLE);
                    viewDataBinding.tvSponsorNameDetail.setOnClickListener(v -> {
                        ARouter.getInstance().build("/main/Web").withString("url", viewModels.matchSponsor.sponsorLinkUrl).navigation();
                    });
                } else {
                    viewDataBinding.tvSponsorNameDetail.setVisibility(View.GONE);
                }
                if (viewModels.matchSponsor.sponsorMediaType.equals("0")) {
                    initBannerData(viewModels);
                } else if (viewModels.matchSponsor.sponsorMediaType.equals("1")) {
                    initVideoData(viewModels);
                }
            }

            /**
             * 规则
             */

            String url;
            // The rules page address depends on ApiUrlPath.Base_Debug. It then gets matchId and
            // the app version appended as query parameters, plus the stored token when one exists.
            if (ApiUrlPath.Base_Debug.equals("1")) {
                url = "https://oss.demoapp.example/h5/match_cat_rules.html";
            } else {
                url = "https://oss.demoapp.example/test/h5/match_cat_rules.html";
            }
            url += "?matchId=" + matchId + "&App-Version=" + Tools.getVersionName(EasyHttp.getContext());
            if (!StringUtils.isNullString(MmkvHelper.getInstance().getMmkv().decodeString("token"))) {
                url += "&token=" + MmkvHelper.getInstance().getMmkv().decodeString("token");
            }
            viewDataBinding.webView.loadUrl(url);


            //时间相关
            initTimeData(viewModels);


            //标签相关
            UiUtils.initTagData(viewDataBinding.lyTagContent, viewModels.tagList);


            //奖品相关
            initPrizeData(viewModels);


            //房间号复制
            viewDataBinding.tvRoomPeaceCopy.setOnClickListener(v -> {
                if (DoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The room id is copied only when the field already shows the real roomId, meaning
                // the reveal rules below filled it; while it shows the placeholder, the user gets
                // the alertTime toast instead.
                String peaceContent = viewDataBinding.tvRoomPeace.getText().toString();
                if (!StringUtils.isNullString(peaceContent) && peaceContent.equals(matchInfoData.roomId)) {
                    //已经显示room
                    DToastX.copyToReady(EasyHttp.getContext(), matchInfoData.roomId);
                } else {
                    //未显示
                    DToastX.showX(getContextActivity(), alertTime);
                }
                //统计
                MobclickAgent.onEvent(EasyHttp.getContext(), "match_info_copy_room_id");
            });


            //对战码复制
            viewDataBinding.tvRoomKingGameCopy.setOnClickListener(v -> {
                if (DoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Unlike the room id and password, the match code is copied whenever it is
                // non-empty, whether or not the field has revealed it.
                if (!StringUtils.isNullString(matchInfoData.matchCode)) {
                    DToastX.copyToReady(EasyHttp.getContext(), matchInfoData.matchCode);
                } else {
                    DToastX.showX(getContextActivity(), alertTime);
                    //未显示
                }
                MobclickAgent.onEvent(EasyHttp.getContext(), "match_info_copy_match_code");
            });


            //密码复制
            viewDataBinding.tvRoomPeacePwCopy.setOnClickListener(v -> {
                if (DoubleClickUtils.isDoubleClick()) {
                    return;
                }
                String peacePwContent = viewDataBinding.tvRoomPeacePw.getText().toString();
                // Same reveal check as for the room id: the password is copied only when the field
                // text equals roomTicket.
                if (!StringUtils.isNullString(peacePwContent) && peacePwContent.equals(matchInfoData.roomTicket)) {
                    //已经显示room
                    DToastX.copyToReady(EasyHttp.getContext(), matchInfoData.roomTicket);
                } else {
                    //未显示
                    DToastX.showX(getContextActivity(), alertTime);
                }
                MobclickAgent.onEvent(EasyHttp.getContext(), "match_info_copy_room_ticket");
            });


            // Enrolled users ("1") get code reveal or a cancel button; anyone else gets the enrol
            // button or a status message. Reading time_cha here relies on initTimeData having run
            // above.
            if (viewModels.isEnroll.equals("1")) {

                //对战码
                if (time_cha <= time_cha_2h) {

                    // gameType "0" uses a room id plus password; any other game type uses a single
                    // match code. Either way the bottom button becomes a disabled hint, whose text
                    // depends on whether the code exists yet.
                    if (matchInfoData.gameType.equals("0")) {

                        if (!StringUtils.isNullString(matchInfoData.roomTicket)) {
                            viewDataBinding.tvRoomPeacePw.setText(matchInfoData.roomTicket);
                            viewDataBinding.tvRoomPeacePwCopy.setEnabled(true);
                        }
                        if (!StringUtils.isNullString(matchInfoData.roomId)) {
                            viewDataBinding.tvRoomPeace.setText(matchInfoData.roomId);
                            viewDataBinding.tvRoomPeaceCopy.setEnabled(true);
                            viewDataBinding.tvBottomBt.setText("请在游戏中搜索房间号，输入密码进入房间");
                            viewDataBinding.tvBottomBt.setBackgroundResource(R.color.main_color_424255);
                            viewDataBinding.tvBottomBt.setEnabled(false);
                        } else {
                            viewDataBinding.tvBottomBt.setText("请做好赛前准备，等待比赛开赛");
                            viewDataBinding.tvBottomBt.setBackgroundResource(R.color.main_color_424255);
                            viewDataBinding.tvBottomBt.setEnabled(false);
                        }
                    } else {
                        // The match code is revealed and the copy button enabled only when the
                        // server sent a non-empty code; otherwise the user is told to wait.
                        if (!StringUtils.isNullString(matchInfoData.matchCode)) {
                            viewDataBinding.tvRoomKingGame.setText(matchInfoData.matchCode);
                            viewDataBinding.tvRoomKingGameCopy.setEnabled(true);
                            viewDataBinding.tvBottomBt.setText("比赛即将开始，请进入比赛房间");
                            viewDataBinding.tvBottomBt.setBackgroundResource(R.color.main_color_424255);
                            viewDataBinding.tvBottomBt.setEnabled(false);
                        } else {
                            viewDataBinding.tvBottomBt.setText("请做好赛前准备，等待比赛开赛");
                            viewDataBinding.tvBottomBt.setBackgroundResource(R.color.main_color_424255);
                            viewDataBinding.tvBottomBt.setEnabled(false);
                        }
                    }
                } else {
                    // More than two hours before the start, a team match ("1") offers cancelling
                    // only to the captain (isCapital "1"); team members just see a wait message.
                    if (viewModels.matchType.equals("1")) {
                        if (viewModels.isCapital.equals("1")) {
                            //取消报名按钮
                            viewDataBinding.tvBottomBt.setText("取消报名并退票");
                            viewDataBinding.tvBottomBt.setBackgroundResource(R.color.main_color_355adb);
                            viewDataBinding.tvBottomBt.setEnabled(true);
                            // The handler re-checks captain status and the remaining cancel count
                            // on click. A cancelTimes of 0 or less shows a toast and never opens
                            // the confirm dialog.
                            viewDataBinding.tvBottomBt.setOnClickListener(v -> {
                                if (DoubleClickUtils.isDoubleClick()) {
                                    return;
                                }
                                //战队赛取消
                                if (viewModels.matchType.equals("1")) {
                                    MobclickAgent.onEvent(EasyHttp.getContext(), "match_info_sign_up_team_cancel");
                                    if (!viewModels.isCapital.equals("1")) {
                                        DToastX.showX(getContextActivity(), "您不是战队队长，无权进行此操作");
                                        return;
                                    }
                                    // cancelTimes arrives as a string and is parsed here. For
                                    // example, "0" blocks cancelling while "2" opens the dialog,
                                    // which later reports one cancel left.
                                    if (Integer.parseInt(viewModels.cancelTimes) <= 0) {
                                        DToastX.showX(getContextActivity(), "您今日的退票次数已用尽");
                                        return;
                                    }
                                    showCancelTicketDialog(viewModels.cancelTimes);
                                } else {
                                    MobclickAgent.onEvent(EasyHttp.getContext(), "match_info_sign_up_personal_cancel");
                                    //个人赛取消
                                    if (Integer.parseInt(viewModels.cancelTimes) <= 0) {
                                        DToastX.showX(getContextActivity(), "您的退票次数已用尽");
                                        return;
                                    }
                                    showCancelTicketDialog(viewModels.cancelTimes);
                                }
                            });
                        } else {
                            viewDataBinding.tvBottomBt.setText("请做好赛前准备，等待比赛开赛");
                            viewDataBinding.tvBottomBt.setBackgroundResource(R.color.main_color_424255);
                            viewDataBinding.tvBottomBt.setEnabled(false);
                        }

                    } else {
                        //取消报名按钮
                        viewDataBinding.tvBottomBt.setText("取消报名并退票");
                        viewDataBinding.tvBottomBt.setBackgroundResource(R.color.main_color_355adb);
                        viewDataBinding.tvBottomBt.setEnabled(true);
                        // Non-team matches offer cancelling to every enrolled user; the same click
                        // checks as above apply, with the personal-match analytics event and
                        // toast.
                        viewDataBinding.tvBottomBt.setOnClickListener(v -> {
                            if (DoubleClickUtils.isDoubleClick()) {
                                return;
                            }
                            //战队赛取消
                            if (viewModels.matchType.equals("1")) {
                                MobclickAgent.onEvent(EasyHttp.getContext(), "match_info_sign_up_team_cancel");
                                if (!viewModels.isCapital.equals("1")) {
                                    DToastX.showX(getContextActivity(), "您不是战队队长，无权进行此操作");
                                    return;
                                }
                                if (Integer.parseInt(viewModels.cancelTimes) <= 0) {
                                    DToastX.showX(getContextActivity(), "您今日的退票次数已用尽");
                                    return;
                                }
                                showCancelTicketDialog(viewModels.cancelTimes);
                            } else {
                                MobclickAgent.onEvent(EasyHttp.getContext(), "match_info_sign_up_personal_cancel");
                                //个人赛取消
                                if (Integer.parseInt(viewModels.cancelTimes) <= 0) {
                                    DToastX.showX(getContextActivity(), "您的退票次数已用尽");
                                    return;
                                }
                                showCancelTicketDialog(viewModels.cancelTimes);
                            }
                        });
                    }
                }


                // Only enrolled team matches show the member list. It is cleared before rows are
                // added, so a reload does not duplicate members.
                if (viewModels.matchType.equals("1")) {
                    viewDataBinding.lyTeamContent.setVisibility(View.VISIBLE);
                    if (viewModels.memberList != null && viewModels.memberList.size() > 0) {
                        viewDataBinding.lyTeamMemberContent.removeAllViews();
                        for (int i = 0; i < viewModels.memberList.size(); i++) {
                            View view = LayoutInflater.from(EasyHttp.getContext()).inflate(R.layout.home_item_info_member, null);
                            ImageView iv_head = view.findViewById(R.id.iv_head);
                            ImageView iv_sex = view.findViewById(R.id.iv_sex);
                            TextView tv_name = view.findViewById(R.id.tv_member_name);
                            TextView tv_game_name = view.findViewById(R.id.tv_game_name);
                            TextView tv_copy = view.findViewById(R.id.tv_team_game_name_copy);
                            CommonBindingAdapters.loadCircleImage(iv_head, viewModels.memberList.get(i).userImg);
                            tv_name.setText(viewModels.memberList.get(i).nickName);
                            // userSex "1" gets one icon and every other value, including an empty
                            // one, gets the other.
                            if (viewModels.memberList.get(i).userSex.equals("1")) {
                                iv_sex.setBackgroundResource(R.mipmap.sex_nan_icon);
                            } else {
                                iv_sex.setBackgroundResource(R.mipmap.sex_nv_icon);
                            }
                            // districtService "1" shows and copies each member's QQ nickname; any
                            // other value uses the WeChat nickname.
                            if (viewModels.districtService.equals("1")) {
                                //QQ区
                                tv_game_name.setText("游戏昵称：   " + viewModels.memberList.get(i).qqNick);
                                // strName is captured per row, so each row's copy button copies
                                // that member's own name rather than the last one in the loop.
                                String strName = viewModels.memberList.get(i).qqNick;
                                tv_copy.setOnClickListener(v -> {
                                    DToastX.copyToReady(EasyHttp.getContext(), strName);
                                });
                            } else {
                                tv_game_name.setText("游戏昵称：   " + viewModels.memberList.get(i).weChatNick);
                                String strName = viewModels.memberList.get(i).weChatNick;
                                tv_copy.setOnClickListener(v -> {
                                    DToastX.copyToReady(EasyHttp.getContext(), strName);
                                });
                            }
                            viewDataBinding.lyTeamMemberContent.addView(view);
                        }
                    }
                } else {
                    viewDataBinding.lyTeamContent.setVisibility(View.GONE);
                }


                //比赛中
                if (viewModels.matchStatus.equals("1")) {
                    // These status checks run after the timing branch, so a running ("1"), ended
                    // ("3" or "5") or void ("4") match overrides any cancel button set above with
                    // a disabled message.
                    viewDataBinding.tvBottomBt.setText("本场比赛正在进行中");
                    viewDataBinding.tvBottomBt.setBackgroundResource(R.color.main_color_424255);
                    viewDataBinding.tvBottomBt.setEnabled(false);
                    //比赛结束
                } else if (viewModels.matchStatus.equals("3") || viewModels.matchStatus.equals("5")) {
                    viewDataBinding.tvBottomBt.setText("本场比赛已结束");
                    viewDataBinding.tvBottomBt.setBackgroundResource(R.color.main_color_424255);
                    viewDataBinding.tvBottomBt.setEnabled(false);
                    //比赛流局
                } else if (viewModels.matchStatus.equals("4")) {
                    viewDataBinding.tvBottomBt.setText("本场比赛已流局");
                    viewDataBinding.tvBottomBt.setBackgroundResource(R.color.main_color_424255);
                    viewDataBinding.tvBottomBt.setEnabled(false);
                }
            } else {
                //未报名
                if (viewModels.matchStatus.equals("0")) {
                    //比赛未开始
                    //报名参赛
                    if (viewModels.matchType.equals("1")) {

                        // Team and personal matches name the ticket type in the button text, and
                        // any other match type names the novice ticket; in each case one ticket is
                        // consumed.
                        viewDataBinding.tvBottomBt.setText("报名参赛（" + matchTickeName(this.matchInfoData.ticketType) + "*1）");

                    } else if (viewModels.matchType.equals("0")) {

                        viewDataBinding.tvBottomBt.setText("报名参赛（" + matchTickeName(this.matchInfoData.ticketType) + "*1）");

                    } else {
                        viewDataBinding.tvBottomBt.setText("报名参赛（新手赛门票*1）");

                    }
                    viewDataBinding.tvBottomBt.setBackgroundResource(R.color.main_color_355adb);
                    viewDataBinding.tvBottomBt.setEnabled(true);
                    // Clicks go through the double-click guard, then the login check, then the
                    // password dialog when hasEnrollPassword is 1; otherwise they go straight to
                    // submitEnroll.
                    viewDataBinding.tvBottomBt.setOnClickListener(v -> {
                        if (DoubleClickUtils.isDoubleClick()) {
                            return;
                        }
                        // A user who is not logged in is shown the login prompt and the click
                        // stops here.
                        if (!LoginUtils.isIfLoginDialog(this, viewDataBinding.lyContentInfo, true)) {
                            //跳入登录页
                            return;
                        }
                        if (viewModels.hasEnrollPassword == 1) {
                            //显示密码框
                            showPassWordDialog();
                        } else {
                            submitEnroll(viewModels);
                        }
                    });
                } else if (viewModels.matchStatus.equals("1")) {
                    //比赛中
                    viewDataBinding.tvBottomBt.setText("本场比赛正在进行中");
                    viewDataBinding.tvBottomBt.setBackgroundResource(R.color.main_color_424255);
                    viewDataBinding.tvBottomBt.setEnabled(false);
                } else if (viewModels.matchStatus.equals("2")) {

                    viewDataBinding.tvBottomBt.setText("本场比赛已满人");
                    viewDataBinding.tvBottomBt.setBackgroundResource(R.color.main_color_424255);
                    viewDataBinding.tvBottomBt.setEnabled(false);
                } else if (viewModels.matchStatus.equals("3") || viewModels.matchStatus.equals("5")) {
                    viewDataBinding.tvBottomBt.setText("本场比赛已结束");
                    viewDataBinding.tvBottomBt.setBackgroundResource(R.color.main_color_424255);
                    viewDataBinding.tvBottomBt.setEnabled(false);
                } else if (viewModels.matchStatus.equals("4")) {
                    //流局
                    viewDataBinding.tvBottomBt.setText("本场比赛已流局");
                    viewDataBinding.tvBottomBt.setBackgroundResource(R.color.main_color_424255);
                    viewDataBinding.tvBottomBt.setEnabled(false);
                } else {
                    // Statuses other than "0" to "5" hide the bottom button entirely.
                    viewDataBinding.tvBottomBt.setVisibility(View.GONE);
                }
            }

            // The content state is shown only after every view above is filled, so the user never
            // sees a half-built screen.
            showContent();

            initFistAlert(viewModels);

        }
    }

    private void initFistAlert(MatchInfoDataViewModel viewModels) {
        // The guide overlay is requested only for gameType "0"; the label identifies this guide to
        // NewbieGuide, and the layer has a semi-transparent black background.
        if (viewModels.gameType.equals("0")) {
            NewbieGuide.with(this)
                    .setLabel("match_info_alert")//设置引导层标示，唯一标示
                    .addGuidePage(GuidePage.newInstance()
                            .setLayoutRes(R.layout.main_main_layer_matchinfo)//引导页布局
                            .setBackgroundColor(Color.parseColor("#cc000000"))// 半透明颜色
                    )
                    .anchor(this.getWindow().getDecorView())
                    .show();
        }
    }


    private void submitEnroll(MatchInfoDataViewModel viewModels) {
        //非战队赛需先绑定游戏账号
        if (!viewModels.matchType.equals("1") && !verificationUser(viewModels.gameType, viewModels.districtService)) {
            // Non-team matches check the locally stored user for a bound game account first;
            // without one the bind dialog opens and enrolling stops.
            toBindAccount();
            return;
        }
        // Team enrolment needs the captain and one ticket of the match's type. The captain then
        // picks members in SelectMemberActivity, which receives the whole matchInfoData as an
        // extra.
        if (viewModels.matchType.equals("1")) {
            MobclickAgent.onEvent(EasyHttp.getContext(), "match_info_sign_up_team");
            //战队赛报名
            if (viewModels.isCapital.equals("1")) {
                //是队长
                if (verificationTicket(viewModels.ticketType)) {
                    Intent intent = new Intent(EasyHttp.getContext(), SelectMemberActivity.class);
                    startActivity(intent.putExtra("matchInfoData", matchInfoData));
                } else {
                    showTicketLimitDialog(viewModels.matchType);
                }

            } else {
                DToastX.showX(getContextActivity(), "战队赛仅允许战队队长报名");
            }


        } else if (viewModels.matchType.equals("0")) {
            // Personal and novice matches follow the same path: enough tickets opens the
            // confirmation dialog, which leads to signUpMatchData, and too few opens the purchase
            // prompt.
            MobclickAgent.onEvent(EasyHttp.getContext(), "match_info_sign_up_personal");
            //个人赛报名 判断门票
            if (verificationTicket(viewModels.ticketType)) {
                //门票充足
                showBuyTicketDialog(viewModels.matchType);
            } else {
                //门票不足
                showTicketLimitDialog(viewModels.matchType);
            }

        } else {
            MobclickAgent.onEvent(EasyHttp.getContext(), "match_info_sign_up_new_person");
            //新手赛门票
            if (verificationTicket(viewModels.ticketType)) {
                //门票充足
                showBuyTicketDialog(viewModels.matchType);
            } else {
                //门票不足
                showTicketLimitDialog(viewModels.matchType);
            }
        }
    }


    /**
     * 奖品
     *
     * @param viewModels
     */
    private void initPrizeData(MatchInfoDataViewModel viewModels) {
        // Nothing is done with prizes when bonusList is empty; the room-code and money sections
        // below are still updated.
        if (viewModels.bonusList.size() > 0) {
            if (!first_load) {
                first_load = true;
                int column = viewModels.bonusList.size();

                int spanSpace;
                // There is one grid column per prize, and fewer columns get wider spacing: 1 or 2
                // prizes give 150, 3 give 70, and 4 or more give 50. For example, 4 prizes form 4
                // columns spaced 50.
                switch (column) {
                    case 1:
                    case 2:
                        spanSpace = 150;
                        break;
                    case 3:
                        spanSpace = 70;
                        break;
                    default:
                        spanSpace = 50;
                        break;
                }


                viewDataBinding.recyclerview.setHasFixedSize(true);


                recyclerCupAdapter = new RecyclerCupAdapter();
                viewDataBinding.recyclerview.setAdapter(recyclerCupAdapter);

                gridLayoutManager = new GridLayoutManager(EasyHttp.getContext(), column);
                viewDataBinding.recyclerview.setLayoutManager(gridLayoutManager);
                viewDataBinding.recyclerview.addItemDecoration(SCommonItemDecoration.builder().type(0)
                        .prop(spanSpace, 0, true, true)
                        .buildType().build());
            }


            // New prize data is pushed on every load, while the adapter itself comes from the
            // one-time setup above.
            if (recyclerCupAdapter != null) {
                recyclerCupAdapter.setNewData(viewModels.bonusList);
            }
        }

        // Team matches with gameType "0", and all non-team matches, show the room id/password
        // panel; other team matches show the match-code panel instead. In every case the panel
        // appears only while time_cha > 0.
        if (viewModels.matchType.equals("1")) {
            if (viewModels.gameType.equals("0")) {
                viewDataBinding.lyRoomCodeContentKing.setVisibility(View.GONE);

                viewDataBinding.lyRoomCodeContentPeace.setVisibility(time_cha > 0 ? View.VISIBLE : View.GONE);
                // The money line and total bonus show only when enableAmountRatio is 1.
                // matchInfoData here is the same object as viewModels, because onDataLoadFinish
                // stored it before calling this method.
                viewDataBinding.vInfoMoneyLine.setVisibility(matchInfoData.enableAmountRatio == 1 ? View.VISIBLE : View.GONE);
                viewDataBinding.tvInfoCupMoney.setVisibility(matchInfoData.enableAmountRatio == 1 ? View.VISIBLE : View.GONE);
                viewDataBinding.tvInfoMoneyDesc.setVisibility(matchInfoData.enableAmountRatio == 1 ? View.VISIBLE : View.GONE);
                viewDataBinding.tvInfoCupMoney.setText("当前奖金总额：" + viewModels.totalBonusAmount + "元");
            } else {
                viewDataBinding.lyRoomCodeContentKing.setVisibility(time_cha > 0 ? View.VISIBLE : View.GONE);
                viewDataBinding.lyRoomCodeContentPeace.setVisibility(View.GONE);

                viewDataBinding.tvInfoCupMoney.setVisibility(View.GONE);
                viewDataBinding.tvInfoMoneyDesc.setVisibility(View.GONE);
            }
        } else {
            viewDataBinding.lyRoomCodeContentKing.setVisibility(View.GONE);
            viewDataBinding.lyRoomCodeContentPeace.setVisibility(time_cha > 0 ? View.VISIBLE : View.GONE);
            viewDataBinding.vInfoMoneyLine.setVisibility(matchInfoData.enableAmountRatio == 1 ? View.VISIBLE : View.GONE);
            viewDataBinding.tvInfoCupMoney.setVisibility(matchInfoData.enableAmountRatio == 1 ? View.VISIBLE : View.GONE);
            viewDataBinding.tvInfoMoneyDesc.setVisibility(matchInfoData.enableAmountRatio == 1 ? View.VISIBLE : View.GONE);
            viewDataBinding.tvInfoCupMoney.setText("当前奖金总额：" + viewModels.totalBonusAmount + "元");
        }

        // The remark view is hidden for an empty remark, and its text is set either way.
        viewDataBinding.tvCupDescToTeam.setVisibility(TextUtils.isEmpty(viewModels.matchRemark) ? View.GONE : View.VISIBLE);
        viewDataBinding.tvCupDescToTeam.setText(viewModels.matchRemark);

        //更多奖品
        if (viewModels.moreBonusList == null || viewModels.moreBonusList.size() == 0) {
            // The "more prizes" link appears only when moreBonusList has entries; it is
            // underlined, and tapping it opens PrizesDialog with that list.
            viewDataBinding.tvMorePrizes.setVisibility(View.GONE);
        } else {
            viewDataBinding.tvMorePrizes.setVisibility(View.VISIBLE);
            viewDataBinding.tvMorePrizes.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            viewDataBinding.tvMorePrizes.getPaint().setAntiAlias(true);
            viewDataBinding.tvMorePrizes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showPrizesDialog(viewModels.moreBonusList);
                }
            });
        }


    }


    /**
     * Works out time_cha and switches between the countdown panel and the started/ended panel. It
     * also cancels the running countdown timer and, before the start, starts a new one.
     */
    private void initTimeData(MatchInfoDataViewModel viewModels) {
        // Cancelling the previous timer first means a reload never leaves two countdowns updating
        // the same views or triggering two reloads.
        if (timer != null) {
            timer.cancel();
        }

        // DateTimeUtils compares the current time, formatted as "yyyy-MM-dd HH:mm:ss", with
        // beginTime; the result is used below as a millisecond count for CountDownTimer.
        time_cha = DateTimeUtils.get_time_difference(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())), viewModels.beginTime);
        // Only open ("0") and full ("2") matches keep the difference; every other status sets it
        // to 0, which switches to the started/ended panel.
        if (viewModels.matchStatus.equals("0") || viewModels.matchStatus.equals("2")) {

        } else {
            time_cha = 0;
        }

        if (time_cha > 0) {
            viewDataBinding.rlyBarRight.setVisibility(View.VISIBLE);
            //赛事未开始
            viewDataBinding.lyGameOver.setVisibility(View.GONE);
            viewDataBinding.lyTimeContent.setVisibility(View.VISIBLE);
            viewDataBinding.tvGameNum1.setText(viewModels.enrollNum + "");
            // Within UtilUI.time_countdown of the start, a single countdown runs to the start time
            // with minutes and seconds and no hour field. Further out, the timer counts only down
            // to that threshold.
            if (time_cha <= UtilUI.time_countdown) {
                viewDataBinding.tvTimeHour.setVisibility(View.GONE);
                viewDataBinding.tvTimeHourDesc.setVisibility(View.GONE);
                viewDataBinding.tvTimeTips.setText("进入比赛倒计时");

                timer = new CountDownTimer(time_cha, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Splits the remaining milliseconds into units. For example, 3,725,000 ms
                        // gives 0 days, 1 hour (3,600,000), 2 minutes (120,000) and 5 seconds;
                        // this short-range timer shows only minutes and seconds.
                        long leftTime = millisUntilFinished;
                        long days = leftTime / (1000 * 60 * 60 * 24);
                        leftTime = leftTime - days * (1000 * 60 * 60 * 24);
                        long hours = leftTime / (1000 * 60 * 60);
                        leftTime = leftTime - hours * (1000 * 60 * 60);
                        long minutes = leftTime / (1000 * 60);
                        leftTime = leftTime - minutes * (1000 * 60);
                        long seconds = leftTime / 1000;
                        viewDataBinding.tvTimeMinute.setText(String.valueOf(minutes));
                        viewDataBinding.tvTimeSecond.setText(String.valueOf(seconds));
                    }

                    @Override
                    public void onFinish() {
                        // On finish the match is reloaded; the new load recomputes time_cha and,
                        // at the start time, switches to the started panel.
                        if (!StringUtils.isNullString(matchId)) {
                            viewModel.loadData(matchId);
                        }
                    }
                };
                timer.start();

            } else {
                viewDataBinding.tvTimeHour.setVisibility(View.VISIBLE);
                viewDataBinding.tvTimeHourDesc.setVisibility(View.VISIBLE);
                viewDataBinding.tvTimeTips.setText("报名倒计时");
                // Counts down to the moment time_cha reaches UtilUI.time_countdown. When it
                // finishes, a reload recomputes time_cha, which now falls within the threshold and
                // takes the short countdown branch.
                timer = new CountDownTimer(time_cha - UtilUI.time_countdown, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        long leftTime = millisUntilFinished;
                        long days = leftTime / (1000 * 60 * 60 * 24);
                        leftTime = leftTime - days * (1000 * 60 * 60 * 24);
                        long hours = leftTime / (1000 * 60 * 60);
                        leftTime = leftTime - hours * (1000 * 60 * 60);
                        long minutes = leftTime / (1000 * 60);
                        leftTime = leftTime - minutes * (1000 * 60);
                        long seconds = leftTime / 1000;
                        viewDataBinding.tvTimeHour.setText(String.valueOf(hours));
                        viewDataBinding.tvTimeMinute.setText(String.valueOf(minutes));
                        viewDataBinding.tvTimeSecond.setText(String.valueOf(seconds));
                    }

                    @Override
                    public void onFinish() {
                        if (!StringUtils.isNullString(matchId)) {
                            viewModel.loadData(matchId);
                        }
                    }
                };
                timer.start();
            }


        } else {
            // Once the match has started or ended, the share button is hidden along with the
            // countdown.
            viewDataBinding.rlyBarRight.setVisibility(View.GONE);
            //赛事已开始或已结束
            viewDataBinding.lyTimeContent.setVisibility(View.GONE);
            viewDataBinding.lyGameOver.setVisibility(View.VISIBLE);
            viewDataBinding.tvGameNum2.setText(viewModels.enrollNum + "");

            // Status "3" shows the result image in place of the status text; "4" shows the void
            // message, and any other status shows "in progress" with the spinner.
            viewDataBinding.tvGameOverContent.setVisibility(viewModels.matchStatus.equals("3") ? View.GONE : View.VISIBLE);
            viewDataBinding.ivGameOverContent.setVisibility(viewModels.matchStatus.equals("3") ? View.VISIBLE : View.GONE);
            if (viewModels.matchStatus.equals("3")) {
                viewDataBinding.spinKit.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(viewModels.balanceImg)) {
                    //loadImage
                    CommonBindingAdapters.loadImage(viewDataBinding.ivGameOverContent, OssImageUtil.initImageUrlW(viewModels.balanceImg, EasyHttp.getContext()));
                    // The view loads a width-sized image address built by OssImageUtil, while a
                    // tap opens the gallery with the original balanceImg value.
                    viewDataBinding.ivGameOverContent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            turnPicGalleryActivity(viewModels.balanceImg, null);
                        }
                    });
                }
            } else if (viewModels.matchStatus.equals("4")) {
                viewDataBinding.tvGameOverContent.setText("本场比赛已流局");
                viewDataBinding.spinKit.setVisibility(View.GONE);
            } else {
                viewDataBinding.tvGameOverContent.setText("正在进行中");
                viewDataBinding.spinKit.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 初始化Banner赞助
     *
     * @param viewModels
     */
    private void initBannerData(MatchInfoDataViewModel viewModels) {
        // With no sponsor media the banner area stays hidden and nothing is built.
        if (viewModels.matchSponsor.mediaList == null || viewModels.matchSponsor.mediaList.size() == 0) {
            return;
        }
        viewDataBinding.rlyBannerLayout.setVisibility(View.VISIBLE);

        int paddingValue = 11;

        //动态设置图片大小
        int w = ScreenUtils.getScreenWidth() - DensityUtils.dp2px(EasyHttp.getContext(), paddingValue) * 2;
        // Height follows width at a fixed ratio. For example, if screen width minus both margins
        // is 1000 px, the height becomes (int)(1000 / 1.796875) = 556 px.
        int h = (int) (w / 1.796875f);

        ViewGroup.LayoutParams layoutParams = viewDataBinding.bvTop.getLayoutParams();
        layoutParams.height = h;
        viewDataBinding.bvTop.setLayoutParams(layoutParams);


        if (viewModels.matchSponsor.mediaList != null) {
            List<String> imgArray = new ArrayList<>();
            // The media addresses are copied into a new list that the click listener indexes by
            // page position.
            for (int i = 0, count = viewModels.matchSponsor.mediaList.size(); i < count; i++) {
                imgArray.add(viewModels.matchSponsor.mediaList.get(i));
            }
            BannerViewPager mViewPager = viewDataBinding.bvTop;
            mViewPager.setHolderCreator(NetBannerProvider::new);
            // Pages advance every 5000 ms, and the built-in indicator is hidden in favour of the
            // indicatorView from the layout.
            mViewPager.setInterval(5 * 1000);
            mViewPager.setIndicatorVisibility(View.GONE);
            mViewPager.setIndicatorView(viewDataBinding.indicatorView);
            mViewPager.setIndicatorStyle(4);
            mViewPager.setIndicatorSlideMode(2);
            mViewPager.setIndicatorSliderColor(ContextCompat.getColor(EasyHttp.getContext(), R.color.main_text_type1), ContextCompat.getColor(EasyHttp.getContext(), R.color.common_color_base_blue));
            mViewPager.setIndicatorSliderWidth(getResources().getDimensionPixelOffset(R.dimen.main_dp_15));
            mViewPager.setIndicatorHeight(getResources().getDimensionPixelOffset(R.dimen.main_dp_3));

            // Tapping a page opens that page's image in the gallery.
            mViewPager.setOnPageClickListener(position -> {
                String url = imgArray.get(position);
                turnPicGalleryActivity(url, null);
            });
            mViewPager.create(imgArray);
        }


    }


    /**
     * 初始化Video赞助
     *
     * @param viewModels
     */
    private void initVideoData(MatchInfoDataViewModel viewModels) {
        // The video area appears only when sponsor media exists, and only the first media address
        // is played.
        if (viewModels.matchSponsor.mediaList == null || viewModels.matchSponsor.mediaList.size() == 0) {
            return;
        }
        viewDataBinding.lyVideoContent.setVisibility(View.VISIBLE);

        int paddingValue = 11;

        //动态设置图片大小
        int w = ScreenUtils.getScreenWidth() - DensityUtils.dp2px(EasyHttp.getContext(), paddingValue) * 2;
        // As with the banner, a 1000 px width gives (int)(1000 / 1.8157895) = 550 px of height.
        int h = (int) (w / 1.8157895f);

        ViewGroup.LayoutParams layoutParams = viewDataBinding.detailPlayer.getLayoutParams();
        layoutParams.height = h;
        viewDataBinding.detailPlayer.setLayoutParams(layoutParams);


        if (viewModels.matchSponsor.mediaList != null) {


            // The thumbnail view shows videoCoverImage when one is given, and is otherwise left
            // empty.
            ImageView imageView = new ImageView(this);
            if (viewModels.matchSponsor.videoCoverImage != null) {
                CommonBindingAdapters.loadImage(imageView, viewModels.matchSponsor.videoCoverImage);
            }


            GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
            // Auto-rotation stays off and fullscreen locking is on; rotation is driven by
            // orientationUtils, enabled only after the video is prepared, and by
            // onConfigurationChanged.
            gsyVideoOption.setThumbImageView(imageView)
                    .setIsTouchWiget(true)
                    .setRotateViewAuto(false)
                    .setLockLand(false)
                    .setAutoFullWithSize(false)
                    .setShowFullAnimation(false)
                    .setNeedLockFull(true)
                    .setNeedShowWifiTip(false)
                    .setUrl(viewModels.matchSponsor.mediaList.get(0))
                    .setFullHideActionBar(true)
                    .setCacheWithPlay(false)
                    .setVideoTitle("示例应用")
                    .setVideoAllCallBack(new GSYSampleCallBack() {
                        @Override
                        public void onPrepared(String url, Object... objects) {
                            // Once playback is prepared, rotation is enabled and isPlay is set.
                            // onConfigurationChanged and onDestroy both depend on isPlay.
                            super.onPrepared(url, objects);
                            //开始播放了才能旋转和全屏
                            orientationUtils.setEnable(true);
                            isPlay = true;


                            // Playing on a network that is not Wi-Fi only shows a toast; playback
                            // continues.
                            if (!NetworkUtil.isWifi(EasyHttp.getContext())) {
                                DToastX.showX(EasyHttp.getContext(), "当前为非WIFI环境下!");
                            }

                        }

                        @Override
                        public void onQuitFullscreen(String url, Object... objects) {
                            super.onQuitFullscreen(url, objects);
                            //注意移除辅助旋转角度控件
                            if (orientationUtils != null) {
                                // Leaving fullscreen returns the orientation helper to portrait so
                                // the screen does not stay rotated.
                                orientationUtils.backToProtVideo();
                            }
                        }
                    }).setLockClickListener(new LockClickListener() {
                @Override
                public void onClick(View view, boolean lock) {
                    // While the player is locked, rotation is disabled, so onConfigurationChanged
                    // does not switch layouts under the lock.
                    if (orientationUtils != null) {
                        //配合onConfigurationChanged
                        orientationUtils.setEnable(!lock);
                    }
                }
            })
                    .build(viewDataBinding.detailPlayer);


            viewDataBinding.detailPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The fullscreen button rotates through the helper first, then opens window
                    // fullscreen with the action and status bars hidden.
                    orientationUtils.resolveByClick();
                    viewDataBinding.detailPlayer.startWindowFullscreen(MatchInfoActivity.this, true, true);
                }
            });


        }
    }


    /**
     * 兑换门票提醒框
     *
     * @param matchType
     */
    private void showTicketLimitDialog(String matchType) {
        String str;
        // Team and personal matches name their ticket type and offer to buy; novice matches only
        // say tickets are short.
        if (matchType.equals("1")) {
            str = "报名本场比赛将消耗1张" + matchTickeName(matchInfoData.ticketType) + "，可用门票不足，是否立即购买";
        } else if (matchType.equals("0")) {
            str = "报名本场比赛将消耗1张" + matchTickeName(matchInfoData.ticketType) + "，可用门票不足，是否立即购买";
        } else {
            str = "报名本场比赛将消耗1张新手赛门票，可用门票不足";
        }

        DialogUtils.showDialog(MatchInfoActivity.this, viewDataBinding.lyContentInfo, "提示", str, "取消", "确定", () -> {

        }, () -> {
            // Confirming on a novice match ("2") does nothing. Otherwise ticketList is cleared so
            // onResume refetches counts after the purchase page, which opens with this match's
            // ticketType.
            if (matchType.equals("2")) {

            } else {
                ticketList = null;
                ARouter.getInstance().build("/user/ticket_buy").withString("ticketType", matchInfoData.ticketType).navigation();
            }
        });
    }


    /**
     * 获取用户门票列表
     */
    List<MatchTicketData> ticketList;

    /**
     * Fetches the user's tickets into ticketList; the ticket check and the onResume refetch both
     * depend on that field. On failure a toast is shown and ticketList stays as it was.
     */
    void getTicketData() {
        PostRequest postRequest = EasyHttp.post("/user/queryUserTicket");
        postRequest.cacheKey(this.getClass().getSimpleName());
        postRequest.addInterceptor(GlobalData.getHeadParam(EasyHttp.getContext()));
        postRequest.execute(new SimpleCallBack<List<MatchTicketData>>() {
            @Override
            public void onError(ApiException e) {
                DToastX.showXex(getContextActivity(), e);
                showContent();
            }

            @Override
            public void onSuccess(List<MatchTicketData> result) {
                // A successful response replaces the whole list, which marks the tickets as loaded
                // for onResume.
                ticketList = result;
            }
        });
    }


    /**
     * 验证是否跳入门票选择页面
     */
    boolean verificationTicket(String type) {
        // Returns false while tickets are not loaded or the list is empty. Otherwise it is true
        // only when the entry for this ticket type has at least one ticket.
        if (ticketList == null || ticketList.size() <= 0) {
            return false;
        }
        MatchTicketData matchTicketData = ticketData(type);
        if (matchTicketData != null && matchTicketData.ticketNum >= 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns the first entry whose ticketType equals the given type, or null when none matches.
     * The caller has already checked that ticketList is not null.
     */
    MatchTicketData ticketData(String type) {
        MatchTicketData matchTicketData = null;
        for (MatchTicketData m : ticketList) {
            if (m.ticketType.equals(type)) {
                matchTicketData = m;
                break;
            }
        }

        return matchTicketData;
    }


    /**
     * 绑定账号
     */
    void toBindAccount() {
        DialogUtils.showDialog(MatchInfoActivity.this, viewDataBinding.lyContentInfo, "提示", "检测到您还未在比赛区服绑定游戏账号或编号，系统无法对未绑定的用户完成结算现在去绑定吗？", "取消", "去绑定", () -> {
        }, () -> {
            // Opens the account screen with this match's districtService as the account type, so
            // the user binds the right service.
            ARouter.getInstance().build("/user/account").withString("accountType", matchInfoData.districtService).navigation();
        });
    }


    boolean verificationUser(String gameType, String districtService) {
        // Reads the stored user from MMKV. gameType "0" needs both a game name and a serial number
        // for the service, while other games need only a name; districtService "0" checks WeChat
        // fields and any other value checks QQ fields.
        UserDataViewModel userData = MmkvHelper.getInstance().getObject("userInfo", UserDataViewModel.class);
        if (gameType.equals("0")) {
            //和平精英
            if (districtService.equals("0")) {
                //WX
                if (StringUtils.isNullString(userData.gameForPeaceWechat) || StringUtils.isNullString(userData.wechatSerialNumber)) {
                    return false;
                } else {
                    return true;
                }
            } else {
                //QQ
                if (StringUtils.isNullString(userData.gameForPeaceQq) || StringUtils.isNullString(userData.qqSerialNumber)) {
                    return false;
                } else {
                    return true;
                }
            }
        } else {
            //王者荣耀
            if (districtService.equals("0")) {
                //WX
                if (StringUtils.isNullString(userData.honorKingsWechat)) {
                    return false;
                } else {
                    return true;
                }
            } else {
                //QQ
                if (StringUtils.isNullString(userData.honorKingsQq)) {
                    return false;
                } else {
                    return true;
                }
            }
        }
    }


    /**
     * 取消提醒框
     */
    private void showCancelTicketDialog(String cancelTimes) {
        // The dialog text always states three cancels per day, whatever cancelTimes holds;
        // confirming calls cancelTicketData with the caller's count.
        DialogUtils.showDialog(MatchInfoActivity.this, viewDataBinding.lyContentInfo, "提示", "确定取消报名本场比赛并退票吗？ 每日仅有" + 3 + "次退票机会", "取消", "确定", () -> {
        }, () -> {
            //取消报名
            cancelTicketData(cancelTimes);
        });
    }


    /**
     * Posts the quit request for this match. On success the screen is refreshed and the remaining
     * count is reported; on failure the error is toasted.
     */
    void cancelTicketData(String cancelTimes) {
        PostRequest postRequest = EasyHttp.post("/match/quitMatch");
        postRequest.addInterceptor(GlobalData.getHeadParam(EasyHttp.getContext()));
        postRequest.cacheKey(this.getClass().getSimpleName());
        postRequest.params("matchId", matchId);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                DToastX.showXex(getContextActivity(), e);
                showContent();
            }

            @Override
            public void onSuccess(String result) {
                viewModel.tryToRefresh();
                // The remaining count is worked out locally from the value read before cancelling:
                // "3" gives "2 left", while "1" gives 0 and the used-up message.
                int count = Integer.parseInt(cancelTimes) - 1;
                if (count <= 0) {
                    DToastX.showX(getContextActivity(), "退票成功,您今日的退票次数已用尽");
                } else {
                    DToastX.showX(getContextActivity(), "退票成功,今日还剩" + (count) + "次退票机会");
                }
                // The "enroll" message tells other EventBus subscribers that enrolment changed.
                EventBus.getDefault().post(MessageValueEvenbus.getInstance("enroll", "enroll"));
            }
        });
    }


    /**
     * 报名弹框
     */
    private void showBuyTicketDialog(String matchType) {
        // Builds the confirmation text from the account name the user is about to enrol with,
        // taken from local user data.
        UserDataViewModel userData = LoginUtils.getUserLocalData();


        String content_normal = "";

        // The name defaults to the WeChat name for gameType "0", switches to QQ for
        // districtService "1", and gameType "1" replaces it with that game's WeChat or QQ name.
        // For example, gameType "1" with district "0" uses honorKingsWechat.
        String accountName = userData.gameForPeaceWechat;

        if (matchInfoData.districtService.equals("1")) {
            //qq
            accountName = userData.gameForPeaceQq;
        }

        if (matchInfoData.gameType.equals("1")) {

            accountName = userData.honorKingsWechat;
            if (matchInfoData.districtService.equals("1")) {
                accountName = userData.honorKingsQq;
            }
        }
        content_normal = "根据平台绑定账号功能，您将使用游戏名称为\"" + accountName + "\"的游戏账号报名参加本场比赛，";

        String str;
        if (matchType.equals("1")) {
            str = content_normal + "需要消耗1张" + matchTickeName(matchInfoData.ticketType) + "，确定报名吗？";
        } else if (matchType.equals("0")) {
            str = content_normal + "需要消耗1张" + matchTickeName(matchInfoData.ticketType) + "，确定报名吗？";
        } else {
            str = content_normal + "需要消耗1张新手赛门票，确定报名吗？";
        }

        /**
         * 注意：
         若报名账号绑定的游戏名称与实际比赛的游戏名称不一致则成绩无效
         */
        DialogUtils.showMatchDialog(MatchInfoActivity.this, viewDataBinding.lyContentInfo, "提示", str, "注意：若报名账号绑定的游戏名称与实际比赛的游戏名称不一致则成绩无效", "取消", "确定", () -> {
        }, () -> {
            // Only the confirm button sends the enrol request; cancel just closes the dialog.
            signUpMatchData();
        });

    }

    /**
     * Maps ticket codes "3", "4" and "5" to personal and "7", "8" and "9" to team entry, basic,
     * middle and high levels; any other code gives an empty string.
     */
    String matchTickeName(String ticket) {
        StringBuffer sb = new StringBuffer();
        if (ticket.equals("3")) {
            sb.append("个人赛初级场门票");
        } else if (ticket.equals("4")) {
            sb.append("个人赛中级场门票");
        } else if (ticket.equals("5")) {
            sb.append("个人赛高级场门票");
        } else if (ticket.equals("7")) {
            sb.append("战队赛初级场门票");
        } else if (ticket.equals("8")) {
            sb.append("战队赛中级场门票");
        } else if (ticket.equals("9")) {
            sb.append("战队赛高级场门票");
        }
        return sb.toString();
    }

    /**
     * 分享
     */
    void getShareData() {
        // Requests this match's share content. A failure toasts the server message, and success
        // opens the share popup with loading and content callbacks plus the QQ listener.
        PostRequest postRequest = EasyHttp.post("/match/queryMatchShareInfo");
        postRequest.addInterceptor(GlobalData.getHeadParam(EasyHttp.getContext()));
        postRequest.cacheKey(this.getClass().getSimpleName());
        postRequest.params("matchId", matchId);
        postRequest.execute(new SimpleCallBack<ShareModel>() {
            @Override
            public void onError(ApiException e) {
                showContent();
                DToastX.showX(getContextActivity(), e.getMessage());
            }

            @Override
            public void onSuccess(final ShareModel result) {
                showContent();
                sharePop.showSharePop(viewDataBinding.lyContentInfo, result, () -> showLoading(), () -> showContent(), mIUiListener);
            }
        });
    }

    /**
     * Each share outcome (success, error or cancel) shows its toast and returns the screen to the
     * content state.
     */
    private class MyShareListener implements IUiListener {

        @Override
        public void onComplete(Object response) {
            DToastX.showX(getApplicationContext(), "分享成功");
            showContent();
        }

        @Override
        public void onError(UiError e) {
            DToastX.showX(getApplicationContext(), "分享失败");
            showContent();
        }

        @Override
        public void onCancel() {
            DToastX.showX(getApplicationContext(), "取消分享");
            showContent();

        }
    }

    /**
     * 密码弹框
     */
    private void showPassWordDialog() {
        // The password dialog passes what the user typed to checkPassWordData; cancelling does
        // nothing.
        PassWordDialog.newInstance(EasyHttp.getContext()).showDialog(getContextActivity(), viewDataBinding.lyContentInfo, "", "", "", () -> {
        }, (password) -> {
            checkPassWordData(password);
        });
    }

    /**
     * The server checks the password for this match. On success enrolment continues through
     * submitEnroll with the stored data, so the account and ticket checks still run.
     */
    void checkPassWordData(String password) {
        PostRequest postRequest = EasyHttp.post("/match/checkEnrollPassword");
        postRequest.addInterceptor(GlobalData.getHeadParam(EasyHttp.getContext()));
        postRequest.cacheKey(this.getClass().getSimpleName());
        postRequest.params("matchId", matchId);
        postRequest.params("password", password);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                DToastX.showXex(getContextActivity(), e);
                showContent();
            }

            @Override
            public void onSuccess(String result) {
                showContent();
                submitEnroll(matchInfoData);
            }
        });
    }


    /**
     * 报名
     */
    void signUpMatchData() {
        // Sends the enrol request for matchId. Success toasts, refreshes this screen and posts
        // "enroll"; failure toasts the error and restores the content state.
        PostRequest postRequest = EasyHttp.post("/match/enroll");
        postRequest.addInterceptor(GlobalData.getHeadParam(EasyHttp.getContext()));
        postRequest.cacheKey(this.getClass().getSimpleName());
        postRequest.params("matchId", matchId);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                DToastX.showXex(getContextActivity(), e);
                showContent();
            }

            @Override
            public void onSuccess(String result) {
                DToastX.showX(getContextActivity(), "恭喜你，报名成功");
                viewModel.tryToRefresh();
                EventBus.getDefault().post(MessageValueEvenbus.getInstance("enroll", "enroll"));
            }
        });
    }


    /**
     * 没有比赛
     *
     * @param errStr
     */
    @Override
    public void showFailure(String errStr) {
        // Shows the error, posts "game_home" so a subscriber can react to the failed match, and
        // closes this screen.
        DToastX.showX(getContextActivity(), errStr);
        //匹配赛事失败
        EventBus.getDefault().post(MessageValueEvenbus.getInstance("game_home", "game_home"));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cleanup order: the timer is cancelled first so its onFinish cannot reload after destroy,
        // then the share popup, player, orientation listener and cover retriever are released.
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (sharePop != null) {
            sharePop.dismissDialog();
        }

        // The player is released only if the sponsor video was ever prepared, which is when isPlay
        // becomes true.
        if (isPlay) {
            viewDataBinding.detailPlayer.getCurrentPlayer().release();
        }
        if (orientationUtils != null)
            orientationUtils.releaseListener();

        // release can declare IOException, which is ignored; the field is cleared either way.
        if (mCoverMedia != null) {
            try {
                mCoverMedia.release();
            } catch (java.io.IOException ignored) {
            }
            mCoverMedia = null;
        }
    }

    private void showPrizesDialog(List<BonusListItem> list) {
        // Shows every prize in moreBonusList in a dialog over the content area.
        PrizesDialog.newInstance(EasyHttp.getContext()).showDialog(getContextActivity(), viewDataBinding.lyContentInfo, list);
    }


    /**
     * 跳入图片
     *
     * @param url
     * @param infos
     */
    private void turnPicGalleryActivity(String url, ArrayList<PicImageInfo> infos) {

        // Double taps are ignored. A null infos list sends a single url extra; otherwise the list
        // is sent with position 0. Every caller in this file passes null.
        if (DoubleClickUtils.isDoubleClick()) {
            return;
        }
        Intent intent = new Intent(EasyHttp.getContext(), PicGalleryActivity.class);
        if (infos == null) {
            intent.putExtra("url", url);
        } else {
            intent.putExtra("chatItemInfoes", infos);
            intent.putExtra("position", 0);
        }
        // The intent also carries FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        startActivity(intent);
    }

}

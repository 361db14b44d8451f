/*
 * Shows the launch screen. It asks the server for an opening ad and either shows it with a
 * countdown or, on error or no data, shows the logo and goes straight on. Every exit path calls
 * startToMain, which opens MainActivity and, when the launch link carries a matchId query
 * parameter, that match screen too. Skipping or tapping the ad cancels the countdown, reports the
 * action to the server and leaves. The activity finishes itself in onStop, so it does not stay
 * behind the main screen.
 */
package com.jaldavan.main.ui;

import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.common.adapter.CommonBindingAdapters;
import com.jaldavan.common.adapter.ScreenAutoAdapter;
import com.jaldavan.common.utils.StringUtils;
import com.jaldavan.main.R;
import com.jaldavan.main.application.GlobalData;
import com.jaldavan.main.bean.AdData;
import com.jaldavan.main.databinding.MainActivitySplashBinding;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

public class SplashActivity extends AppCompatActivity {

    private MainActivitySplashBinding viewBinding;
    /**
     * Null once cancelled, so the skip and ad-tap handlers each run at most once, and onFinish
     * cannot fire after a manual exit.
     */
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenAutoAdapter.match(this, 375);
        setContentView(R.layout.main_activity_splash);
        viewBinding = DataBindingUtil.setContentView(this, R.layout.main_activity_splash);
        ImmersionBar.with(this)
                .titleBar(findViewById(R.id.top_view))
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init();
        getAdData();
    }

    /**
     * MainActivity is started before the match screen, so the match screen opens on top of it.
     */
    private void startToMain() {
        MainActivity.start(this);
        Uri uri = getIntent().getData();
        if (uri != null) {
            String matchId = uri.getQueryParameter("matchId");
            if (matchId != null) {
                ARouter.getInstance().build("/game/matchinfo")
                        .withString("matchId", matchId).navigation();
            }
        }
    }

    void getAdData() {
        EasyHttp.post("/advert/queryOpenScreenAdvert")
                .addInterceptor(GlobalData.getHeadParam(EasyHttp.getContext()))
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<AdData>() {
                    @Override
                    public void onError(ApiException e) {
                        viewBinding.ivLogBg.setVisibility(View.VISIBLE);
                        startToMain();
                    }

                    @Override
                    public void onSuccess(final AdData data) {
                        if (data != null) {
                            showAd(data);
                        } else {
                            viewBinding.ivLogBg.setVisibility(View.VISIBLE);
                            startToMain();
                        }
                    }
                });
    }

    void showAd(AdData data) {
        viewBinding.ivLogBg.setVisibility(View.GONE);
        if (data.isShowAdvertWord.equals("0")) { //0显示，1不显示
            viewBinding.ivAdTips.setVisibility(View.VISIBLE);
        } else {
            viewBinding.ivAdTips.setVisibility(View.GONE);
        }
        CommonBindingAdapters.loadImages(viewBinding.ivAdPic, data.mainImgUrl);

        // duration is treated as seconds; 3 gives a 3000 ms timer that ticks every second.
        double allTime = data.duration * 1000.0;
        timer = new CountDownTimer((long) allTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Remaining seconds use integer division; 2500 ms left shows 2.
                String rel = "跳过 <font color='#355ADB'>" + millisUntilFinished / 1000 + "</font>";
                viewBinding.tvSkipTips.setText(Html.fromHtml(rel));
            }

            @Override
            public void onFinish() {
                startToMain();
            }
        }.start();

        viewBinding.tvSkipTips.setOnClickListener(view -> {
            // A null timer means a skip or ad tap has already run, so a second tap does nothing.
            if (timer == null) return;
            timer.cancel();
            timer = null;
            skipAdData();
            startToMain();
        });

        viewBinding.ivAdPic.setOnClickListener(view -> {
            if (timer == null) return;
            timer.cancel();
            timer = null;
            clickAdData(data.advertId);
            startToMain();

            // linkType "1" treats linkUrl as a match id. Any other type opens linkUrl in the web
            // screen, unless it is empty.
            if (data.linkType.equals("1")) {
                ARouter.getInstance().build("/game/matchinfo")
                        .withString("matchId", data.linkUrl)
                        .navigation();
            } else {
                if (StringUtils.isNullString(data.linkUrl)) {
                    return;
                }
                ARouter.getInstance().build("/main/Web")
                        .withString("url", data.linkUrl).navigation();
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Finishing when another screen covers it means back from the main screen does not return
        // to the splash.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a running countdown, so onFinish cannot call startToMain after the activity is
        // gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session tracking, paired with the onPause call below.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Reports a skipped ad; both the result and any error are ignored.
     */
    void skipAdData() {
        EasyHttp.post("/advert/skipOpenScreenAdvert")
                .addInterceptor(GlobalData.getHeadParam(EasyHttp.getContext()))
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(final String data) {
                    }
                });
    }

    /**
     * Reports a tap on the ad with its advertId; both the result and any error are ignored.
     */
    void clickAdData(String advertId) {
        EasyHttp.post("/advert/linkOpenScreenAdvert")
                .addInterceptor(GlobalData.getHeadParam(EasyHttp.getContext()))
                .cacheKey(this.getClass().getSimpleName())
                .params("advertId", advertId)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(final String data) {
                    }
                });
    }
}

/*
 * Shows a shareable match result poster for the matchId passed in by ARouter. onCreate injects the
 * id, styles the system bars and wires the buttons, then getMatchInfoData requests the poster from
 * /user/queryClanPoster and fills the bound views. The share button captures the scroll view as a
 * bitmap and opens SharePop with MyShareListener. The share outcome comes back through
 * onActivityResult when the request code matches. Any pending request is cancelled in onDestroy.
 */
package com.jaldavan.home.matchinfo;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.base.activity.MvvmBaseActivity;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.common.adapter.CommonBindingAdapters;
import com.jaldavan.common.adapter.ScreenAutoAdapter;
import com.jaldavan.common.utils.StringUtils;
import com.jaldavan.home.R;
import com.jaldavan.home.databinding.HomeActivityMatchReportBinding;
import com.jaldavan.home.utils.UiUtils;
import com.jaldavan.main.application.GlobalData;
import com.jaldavan.main.utils.DToastX;
import com.jaldavan.main.utils.DoubleClickUtils;
import com.jaldavan.main.utils.UtilUI;
import com.jaldavan.main.views.SharePop;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

@Route(path = "/game/match_report")
public class MatchReportActivity extends MvvmBaseActivity<HomeActivityMatchReportBinding, IMvvmBaseViewModel> {
    /**
     * Receives share outcomes; it is created in initView and also handed to the Tencent SDK in
     * onActivityResult.
     */
    private IUiListener mIUiListener;
    /**
     * Left package-private because the generated injector in this package assigns it directly from
     * the "matchId" extra.
     */
    String matchId;
    /**
     * Subscription of the poster request, cancelled in onDestroy.
     */
    private Disposable disposable;


    @Override
    protected int getLayoutId() {
        return R.layout.home_activity_match_report;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    /**
     * No view model is used; the page loads its own data in getMatchInfoData.
     */
    @Override
    protected IMvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void timeReceiver() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ScreenAutoAdapter.match(this, 375);
        super.onCreate(savedInstanceState);
        // Must run before initView, which reads matchId to decide whether to request the poster.
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this).statusBarColor(com.jaldavan.main.R.color.main_base_bg_color2)
                .navigationBarColor(com.jaldavan.main.R.color.main_base_bg_color2)
                .fitsSystemWindows(true).autoDarkModeEnable(true).init();

        initView();
    }

    private void initView() {
        mIUiListener = new MyShareListener();
        viewDataBinding.rlyBarBack.setOnClickListener(view -> {
            finish();
        });
        viewDataBinding.rlyBarRight.setOnClickListener(view -> {
            // Returns early when DoubleClickUtils reports a repeated tap.
            if (DoubleClickUtils.isDoubleClick()){return;}
            // Captures the whole scroll view content; if this yields null, no popup is shown.
            Bitmap bitmap = UtilUI.getScrollScreenShot(viewDataBinding.srcrollview);
            if (bitmap != null) {
                SharePop.newInstance(this).showSharePopBitmap(viewDataBinding.lyContentInfo, bitmap, mIUiListener);
             }
        });

        // Without an id no request is made, and the layout keeps its initial content.
        if (!StringUtils.isNullString(matchId)){
            getMatchInfoData();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // QQ 分享结果回调
        if (requestCode == 10103) {
            Tencent.onActivityResultData(requestCode, resultCode, data, mIUiListener);
         }

    }

    void getMatchInfoData(){
        // On error only a toast is shown, and the views keep their initial content.
        disposable = EasyHttp.post("/user/queryClanPoster")
                .addInterceptor(GlobalData.getHeadParam(EasyHttp.getContext()))
                .cacheKey(this.getClass().getSimpleName())
                .params("matchId", matchId)
                .execute(new SimpleCallBack<MatchReportData>() {
                    @Override
                    public void onError(ApiException e) {
                        DToastX.showXex(getContextActivity(), e);
                    }

                    @Override
                    public void onSuccess(MatchReportData data) {
                         if (data != null){
                             // gameType "0" selects the peace background; any other value,
                             // including null, selects the other one.
                             if (data.gameType != null && data.gameType.equals("0")){
                                 viewDataBinding.lyReportContent.setBackgroundResource(R.drawable.match_report_peace_bg);
                             }  else {
                                 viewDataBinding.lyReportContent.setBackgroundResource(R.drawable.match_repoat_king_bg);
                             }
                             viewDataBinding.tvTime.setText("比赛时间：" + data.beginTime);
                             CommonBindingAdapters.loadCircleImage(viewDataBinding.ivHead, data.userImg);
                             viewDataBinding.tvName.setText(data.userName);
                             UiUtils.initTagData(viewDataBinding.lyTagContent, data.tagList);
                             viewDataBinding.tvMatchName.setText(data.matchName);
                             // The cup image is shown only when a prize image URL exists, and is
                             // hidden otherwise.
                             if (!StringUtils.isNullString(data.prizeImg)){
                                 viewDataBinding.ivCup.setVisibility(View.VISIBLE);
                                 CommonBindingAdapters.loadImage(viewDataBinding.ivCup, data.prizeImg);
                             } else {
                                 viewDataBinding.ivCup.setVisibility(View.GONE);
                             }
                             viewDataBinding.tvMatchNum.setText(data.prizeName);
                             viewDataBinding.tvMoney.setText("奖金：" + data.bonus + "元");
                             CommonBindingAdapters.loadImage(viewDataBinding.ivQcode, data.androidQRCodeUrl);
                             // A null or empty sponsor name hides the sponsor line instead of
                             // showing the bare label.
                             if (!TextUtils.isEmpty(data.sponsorName)){
                                 viewDataBinding.tvJbf.setText("举办方：" + data.sponsorName);
                             }else {
                                 viewDataBinding.tvJbf.setVisibility(View.GONE);
                             }

                         }
                    }
                });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the poster request if it is still running when the activity is destroyed.
        EasyHttp.cancelSubscription(disposable);
    }

    /**
     * Each share outcome shows its own toast and then calls showContent.
     */
    private class MyShareListener implements IUiListener {

        @Override
        public void onComplete(Object o) {
            DToastX.showX(getApplicationContext(), "分享成功");
            showContent();
        }

        @Override
        public void onError(UiError uiError) {
            DToastX.showX(getApplicationContext(), "分享失败");
            showContent();
        }

        @Override
        public void onCancel() {
            DToastX.showX(getApplicationContext(), "取消分享");
            showContent();
        }
    }


}

/*
 * Lets the user bind or reset two game-account pairs, each a name and a number, and shows an
 * embedded web page under them. When the fragment first becomes visible, initData reads tabType
 * and then initView does four things: it shows one of two layouts, fills and locks the inputs from
 * the user object cached in MMKV under "userInfo", wires the two buttons, and loads the web page.
 * Each button's label is its state: on reset it unlocks the inputs, and on bind it calls
 * setUserName. setUserName posts the pair to the server. On success it locks the inputs, updates
 * the shared userDataInfo and writes it back to the same cache key that initView reads.
 */
package com.jaldavan.user.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import com.jaldavan.base.fragment.MvvmLazyFragment;
import com.jaldavan.base.model.MessageValueEvenbus;
import com.jaldavan.base.storage.MmkvHelper;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.main.application.GlobalData;
import com.jaldavan.main.bean.UserDataViewModel;
import com.jaldavan.main.utils.DToastX;
import com.jaldavan.main.utils.DoubleClickUtils;
import com.jaldavan.main.utils.EditTextUtils;
import com.jaldavan.user.R;
import com.jaldavan.user.databinding.UserActivityGameAccountBinding;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

import org.greenrobot.eventbus.EventBus;

public class GameAccountFragment extends MvvmLazyFragment<UserActivityGameAccountBinding, IMvvmBaseViewModel> {
    Activity activity;
    /**
     * Set from the arguments in initData. 0 shows layoutQq and any other value shows layoutWx.
     */
    int tabType;
    /**
     * Read from the cache in initView and changed and re-saved by setUserName on success. It is
     * null when nothing is cached: the inputs then keep their layout defaults and a successful
     * bind skips the cache update.
     */
    UserDataViewModel userDataInfo;
    /**
     * tabType travels in the arguments Bundle, so the fragment can be rebuilt with it. It is only
     * read back when the fragment first becomes visible.
     */
    public static GameAccountFragment newInstance(int tabType) {
        GameAccountFragment fragment = new GameAccountFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tabType", tabType);
        fragment.setArguments(bundle);
        return fragment;
    }
    private void initData() {
        // Without arguments, tabType keeps its default 0, so the QQ layout is shown.
        if (getArguments() != null) {
            tabType = getArguments().getInt("tabType");
        }
    }
    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // initData must run before initView because initView branches on tabType.
        initData();
        initView();
    }
    @Override
    public int getLayoutId() {
        return R.layout.user_activity_game_account;
    }

    @Override
    public int getBindingVariable() {
        // No binding variable and no view model are supplied. All UI work in this fragment goes
        // through viewDataBinding directly.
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
    public void timeReceiver() {

    }

    private void initView() {
        //qq game;wx game
        if (tabType==0){
            viewDataBinding.layoutQq.setVisibility(View.VISIBLE);
            viewDataBinding.layoutWx.setVisibility(View.GONE);
        }else {
            viewDataBinding.layoutQq.setVisibility(View.GONE);
            viewDataBinding.layoutWx.setVisibility(View.VISIBLE);
        }
        activity=getActivity();
        //渲染界面
        userDataInfo = MmkvHelper.getInstance().getObject("userInfo", UserDataViewModel.class);
        if (userDataInfo!=null){
            // King pair: if both stored values are empty, the inputs are unlocked and the button
            // reads bind. Otherwise etKingWx gets wechatSerialNumber and etKingQq gets
            // gameForPeaceWechat, and both are locked under a reset label. These are the fields
            // setUserName saves for type "0".
            if (TextUtils.isEmpty(userDataInfo.wechatSerialNumber)&&TextUtils.isEmpty(userDataInfo.gameForPeaceWechat)){
                EditTextUtils.setEditEnable(viewDataBinding.etKingQq,true);
                EditTextUtils.setEditEnable(viewDataBinding.etKingWx,true);
                viewDataBinding.tvKingWx.setText("绑定");
            }else {
                viewDataBinding.etKingWx.setText(userDataInfo.wechatSerialNumber);
                viewDataBinding.etKingQq.setText(userDataInfo.gameForPeaceWechat);
                EditTextUtils.setEditEnable(viewDataBinding.etKingWx,false);
                EditTextUtils.setEditEnable(viewDataBinding.etKingQq,false);
                viewDataBinding.tvKingWx.setText("重置");
            }
            // Peace pair, handled the same way: etPeaceQq gets gameForPeaceQq and etPeaceWx gets
            // qqSerialNumber, the fields setUserName saves for type "1".
            if (TextUtils.isEmpty(userDataInfo.gameForPeaceQq)&&TextUtils.isEmpty(userDataInfo.qqSerialNumber)){
                EditTextUtils.setEditEnable(viewDataBinding.etPeaceQq,true);
                EditTextUtils.setEditEnable(viewDataBinding.etPeaceWx,true);
                viewDataBinding.tvPeaceQq.setText("绑定");
            }else {
                viewDataBinding.etPeaceQq.setText(userDataInfo.gameForPeaceQq);
                viewDataBinding.etPeaceWx.setText(userDataInfo.qqSerialNumber);
                EditTextUtils.setEditEnable(viewDataBinding.etPeaceQq,false);
                EditTextUtils.setEditEnable(viewDataBinding.etPeaceWx,false);
                viewDataBinding.tvPeaceQq.setText("重置");
            }
        }

        // The button text decides the action. Reset only unlocks the inputs, switches the label to
        // bind and opens the keyboard on the name input, with no server call. Bind sends type "1",
        // gameType "0", the name from etPeaceQq and the number from etPeaceWx.
        viewDataBinding.tvPeaceQq.setOnClickListener(v -> {
            // Taps that DoubleClickUtils reports as a double click are dropped, so one tap cannot
            // both reset and bind, or send the request twice.
            if (DoubleClickUtils.isDoubleClick()) return;
            if (viewDataBinding.tvPeaceQq.getText().equals("重置")){
                viewDataBinding.tvPeaceQq.setText("绑定");
                EditTextUtils.setEditEnable(viewDataBinding.etPeaceQq,true);
                EditTextUtils.setEditEnable(viewDataBinding.etPeaceWx,true);
                EditTextUtils.showSoftInputFromWindow(getActivity(), viewDataBinding.etPeaceQq);
            }else {
                setUserName("1","0",viewDataBinding.etPeaceQq.getText().toString(),viewDataBinding.etPeaceWx.getText().toString(),viewDataBinding.tvPeaceQq,viewDataBinding.etPeaceQq,viewDataBinding.etPeaceWx);
            }
        });

        // Same reset/bind toggle as the peace button, but it sends type "0", so a success is
        // stored in the WeChat fields.
        viewDataBinding.tvKingWx.setOnClickListener(v -> {
            if (DoubleClickUtils.isDoubleClick()) return;
            if (viewDataBinding.tvKingWx.getText().equals("重置")){
                viewDataBinding.tvKingWx.setText("绑定");
                EditTextUtils.setEditEnable(viewDataBinding.etKingQq,true);
                EditTextUtils.setEditEnable(viewDataBinding.etKingWx,true);
                EditTextUtils.showSoftInputFromWindow(activity, viewDataBinding.etKingQq);
            }else {
                setUserName("0","0",viewDataBinding.etKingQq.getText().toString(),viewDataBinding.etKingWx.getText().toString(),viewDataBinding.tvKingWx,viewDataBinding.etKingQq,viewDataBinding.etKingWx);
            }
        });
        initWebview();
    }





    /**
     * type goes out as districtService and gameType as gameType. The button, name input and number
     * input are passed in so one method can serve both pairs. Example: binding the peace pair with
     * name "A" and number "7" posts districtService=1, gameType=0, nickName=A, serialNumber=7. On
     * success it stores gameForPeaceQq="A" and qqSerialNumber="7".
     */
    void setUserName(String type, String gameType, String gameName, String gameCode, TextView textView, EditText nameField, EditText codeField) {
        // An empty name or number stops here with a toast and sends no request, so the inputs stay
        // editable.
        if (TextUtils.isEmpty(gameName)) {
            DToastX.showX(activity, "名字不能为空");
            return;
        }
        if (TextUtils.isEmpty(gameCode)) {
            DToastX.showX(activity, "编号不能为空");
            return;
        }
        HttpParams params = new HttpParams();
        params.put("districtService", type);
        params.put("gameType", gameType);
        if (!TextUtils.isEmpty(gameName)) {
            params.put("nickName", gameName);
        }
        if (!TextUtils.isEmpty(gameCode)) {
            params.put("serialNumber", gameCode);
        }
        // The request adds header parameters from GlobalData through an interceptor and uses the
        // class's simple name as its cache key.
        EasyHttp.post("/user/updateUserGameNickname")
                .cacheKey(this.getClass().getSimpleName())
                .addInterceptor(GlobalData.getHeadParam(getContext()))
                .params(params)
                .execute(new SimpleCallBack<String>() {
                             @Override
                             public void onError(ApiException e) {
                                 // On failure the inputs and label are left unchanged, so the user
                                 // can edit and tap bind again.
                                 DToastX.showXex(getContextActivity(), e);
                                 showContent();
                             }

                             @Override
                             public void onSuccess(String bean) {
                                 // Posts a "my_data" event on the default EventBus so that
                                 // subscribers elsewhere can react to the changed profile.
                                 EventBus.getDefault().post(MessageValueEvenbus.getInstance("my_data", "my_data"));
                                 //绑定成功弹窗
                                 if (userDataInfo!=null){
                                     // If the flag is "0", the success message mentions a novice
                                     // gift and the flag becomes "1" in memory. It is saved with
                                     // the rest of the object below, so the gift message shows
                                     // only once.
                                     if (userDataInfo.isGetNoviceGift.equals("0")){
                                         DToastX.showX(getContextActivity(), "绑定成功，获赠新手赛门票*1");
                                         userDataInfo.isGetNoviceGift="1";
                                     }else {
                                         DToastX.showX(getContextActivity(), "绑定成功");
                                     }
                                 }
                                 // After a successful bind the inputs are locked, the keyboard is
                                 // hidden and the label becomes reset, matching the bound state
                                 // initView builds.
                                 EditTextUtils.setEditEnable(nameField,false);
                                 EditTextUtils.hideSoftInputFromWindow(activity, nameField);
                                 EditTextUtils.setEditEnable(codeField,false);
                                 EditTextUtils.hideSoftInputFromWindow(activity, codeField);
                                 textView.setText("重置");
                                 if (userDataInfo==null){
                                     return;
                                 }
                                 // gameType "1" stores only the name, in the honorKings fields.
                                 // Otherwise type "1" stores the name and number in the QQ fields
                                 // and any other type stores them in the WeChat fields.
                                 if (gameType.equals("1")){
                                     if (type.equals("1")){
                                         userDataInfo.honorKingsQq=gameName;
                                     }else {
                                         userDataInfo.honorKingsWechat=gameName;
                                     }
                                 }else {
                                     if (type.equals("1")){
                                         userDataInfo.gameForPeaceQq=gameName;
                                         userDataInfo.qqSerialNumber=gameCode;
                                     }else {
                                         userDataInfo.gameForPeaceWechat=gameName;
                                         userDataInfo.wechatSerialNumber=gameCode;
                                     }
                                 }
                                 // The whole object is written back under "userInfo", the key
                                 // initView reads.
                                 MmkvHelper.getInstance().putObject("userInfo",userDataInfo);
                             }
                         }
                );
    }
    private void initWebview() {
        WebSettings settings = viewDataBinding.webView.getSettings();
        // JavaScript and DOM storage are on; the app cache and web database are off.
        settings.setJavaScriptEnabled(true);//支持js
        settings.setAppCacheEnabled(false);//是否使用缓存
        settings.setDatabaseEnabled(false);//关闭数据库存储
        settings.setDomStorageEnabled(true);//开启 DOM storage API 功能
        settings.setLoadWithOverviewMode(true);  //根据VIEWPORT调整屏幕大小
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//优先单栏显示
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        // With LOAD_NO_CACHE set just above, the page is fetched fresh on every load.
        viewDataBinding.webView.loadUrl("http://static.example/h5/game_bind/index.html");
        // A transparent colour plus a zero-alpha background lets the fragment's own background
        // show through the page.
        viewDataBinding.webView.setBackgroundColor(Color.TRANSPARENT);  // 设置背景色
        viewDataBinding.webView.getBackground().setAlpha(0); // 设置填充透明度 范围：0-255
        viewDataBinding.webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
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

            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request,
                                            WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // On any SSL error the load is cancelled, so a page with a certificate error is
                // not shown.
                handler.cancel();
            }
        });
    }


}

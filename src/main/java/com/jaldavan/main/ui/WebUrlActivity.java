/*
 * Full-screen web page opened through the "/main/Web" route. onCreate sets up screen adaptation
 * and the system bar colors, ARouter injection fills url from the intent, and initView configures
 * the WebView and loads the page. The toolbar back button closes the activity, and the toolbar
 * title follows the page's title.
 */
package com.jaldavan.main.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.base.activity.MvvmBaseActivity;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.common.adapter.ScreenAutoAdapter;
import com.jaldavan.common.utils.StringUtils;
import com.jaldavan.main.R;
import com.jaldavan.main.databinding.MainActivityWebBinding;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 描述：WebView activity
 */

@Route(path = "/main/Web")
public class WebUrlActivity extends MvvmBaseActivity<MainActivityWebBinding, IMvvmBaseViewModel> {
    /**
     * The generated ARouter injector fills this from the "url" intent extra; it stays null when
     * the extra is absent, and then nothing is loaded.
     */
    String url;

    @Override
    protected int getLayoutId() {
        return R.layout.main_activity_web;
    }

    /**
     * No binding variable and no view model are used; the screen works with viewDataBinding
     * directly.
     */
    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        return null;
    }

    /**
     * Retry and the time receiver are no-ops for this screen.
     */
    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void timeReceiver() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs ahead of super.onCreate, using a design width of 375 as the scaling basis.
        ScreenAutoAdapter.match(this, 375f); //进行初始化屏幕适配工具
        super.onCreate(savedInstanceState);
        // Must run before initView, because initView reads url to decide what to load.
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this)
                .statusBarColor(R.color.main_base_bg_color2)     //状态栏颜色，不写默认透明色
                .navigationBarColor(R.color.main_base_bg_color2) //导航栏
                .fitsSystemWindows(true)               //解决状态栏和布局重叠问题，任选其一，默认为false，当为true时一定要指定statusBarColor(),不然状态栏为透明色
                .autoDarkModeEnable(true)
                .init();

        initView();
    }


    private void initView() {
        viewDataBinding.rlyBarBack.setOnClickListener(v -> {
            finish();
        });

        WebSettings webSettings = viewDataBinding.webView.getSettings();
        //User-Agent 后追加标识
        String oldAgent = webSettings.getUserAgentString();
        // The marker is appended to the default agent string, so every request from this WebView
        // carries both.
        String newAgent = oldAgent + "match_cat/";
        webSettings.setUserAgentString(newAgent);

        // 让WebView能够执行javaScript
        webSettings.setJavaScriptEnabled(true);
        // 让JavaScript可以自动打开windows
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);// 设置允许访问文件数据
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        //设置缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // 开启DOM storage API功能
        webSettings.setDomStorageEnabled(true);//保存本地缓存 比如H5中的LocalStorage
        webSettings.setDatabaseEnabled(true);//保存本地缓存
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // A wide viewport plus overview mode lays the page out at its own width and then zooms out
        // to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //解决文字显示大小
        viewDataBinding.webView.getSettings().setTextZoom(100);
        //https 页面不加载 http 的内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Guarded because setMixedContentMode exists only from API 21; below that, the WebView
            // default applies.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        // 设置WebChromeClient，用网页标题作为标题栏文字
        viewDataBinding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                // A null or empty page title becomes an empty string, so the toolbar shows nothing
                // rather than stale text.
                if (TextUtils.isEmpty(title)) {
                    title = "";
                }
                viewDataBinding.tvBarTitle.setText(title);
            }
        });

        // 设置webviewclient
        viewDataBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                super.onPageStarted(webView, url, favicon);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels the request, so such pages are not shown.
                handler.cancel();
            }

        });
        //设置透明的方式之一
        // 设置背景色
        viewDataBinding.webView.setBackgroundColor(Color.TRANSPARENT);
        // 设置填充色
        viewDataBinding.webView.getBackground().setAlpha(0);

        //加载网页
        if (!StringUtils.isNullString(url)) {
            // Loads only when StringUtils.isNullString accepts url; otherwise the WebView stays
            // blank.
            viewDataBinding.webView.loadUrl(url);
        }
    }
}

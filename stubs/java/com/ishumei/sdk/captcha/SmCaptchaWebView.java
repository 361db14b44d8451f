// Stand-in for the Shumei captcha SDK (an outside service): instead of the remote captcha it shows
// a local slider page; dragging the slider to the end passes, with a locally made rid.
package com.ishumei.sdk.captcha;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.UUID;

public class SmCaptchaWebView extends WebView {

    public static final int SMCAPTCHA_SUCCESS = 0;

    private static final String PAGE = "<html><body style=\"margin:0;padding:16px;font-family:sans-serif;text-align:center\">"
            + "<p>向右拖动滑块完成验证</p>"
            + "<input id=\"s\" type=\"range\" min=\"0\" max=\"100\" value=\"0\" style=\"width:90%\">"
            + "<script>var s=document.getElementById('s');"
            + "s.onchange=function(){if(s.value>=100){smcaptcha.onSlideDone();}else{s.value=0;}};</script>"
            + "</body></html>";

    private ResultListener listener;

    public SmCaptchaWebView(Context context) {
        super(context);
    }

    public SmCaptchaWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public int initWithOption(SmOption option, ResultListener listener) {
        this.listener = listener;
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(this, "smcaptcha");
        loadDataWithBaseURL(null, PAGE, "text/html", "UTF-8", null);
        listener.onReady();
        return SMCAPTCHA_SUCCESS;
    }

    /** Called by the page when the slider reaches its end (on the JS thread). */
    @JavascriptInterface
    public void onSlideDone() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onSuccess("local-" + UUID.randomUUID(), true);
            }
        });
    }

    /** The account and device settings; kept as given, since no captcha server is asked here. */
    public static class SmOption {
        private String organization;
        private String appId;
        private String mode;
        private String deviceId;

        public void setOrganization(String organization) {
            this.organization = organization;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }
    }

    public interface ResultListener {
        void onReady();

        void onError(int code);

        void onSuccess(CharSequence rid, boolean pass);
    }
}

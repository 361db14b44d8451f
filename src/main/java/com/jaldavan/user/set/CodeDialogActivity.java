/*
 * Shows a slide captcha in a web view and passes the result of a successful check to the rest of
 * the app. onCreate sets up the screen and animations, then initView sets up the captcha with its
 * organization, app id, slide mode and this device's id. When the captcha reports a passed check,
 * the request id is posted on EventBus under "code_success" and the screen closes. Failures are
 * only logged.
 */
package com.jaldavan.user.set;

import android.os.Bundle;
import android.util.Log;

import com.jaldavan.base.activity.MvvmBaseActivity;
import com.jaldavan.base.model.MessageValueEvenbus;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.common.adapter.ScreenAutoAdapter;
import com.jaldavan.main.utils.DeviceIdUtil;
import com.jaldavan.user.R;
import com.jaldavan.user.databinding.UserDialogLoginCodeBinding;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.ishumei.sdk.captcha.SmCaptchaWebView;

import org.greenrobot.eventbus.EventBus;

public class CodeDialogActivity extends MvvmBaseActivity<UserDialogLoginCodeBinding, IMvvmBaseViewModel> {

    @Override
    protected int getLayoutId() {
        return R.layout.user_dialog_login_code;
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
        // Runs before super.onCreate so the 375-based screen scaling and the enter animation are
        // in place before the layout is built.
        ScreenAutoAdapter.match(this, 375);
        overridePendingTransition(R.anim.common_fade_in, R.anim.common_bottom_silent);
        super.onCreate(savedInstanceState);

        ImmersionBar.with(this)
                .titleBar(findViewById(com.jaldavan.main.R.id.top_view))
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init();

        initView();
    }


    private void initView() {
        SmCaptchaWebView.SmOption option = new SmCaptchaWebView.SmOption();
        // 设置组织标识,必填
        option.setOrganization("YOUR_ORGANIZATION");
        // 设置appId
        option.setAppId("YOUR_APP_ID");
        // 设置类型
        option.setMode("slide");

        // 设置设备id，自定义（唯一标识）
        option.setDeviceId(DeviceIdUtil.getDeviceId(this));

        // 给验证结果设置监听
        int ret = viewDataBinding.webCode.initWithOption(option, new SmCaptchaWebView.ResultListener() {
            @Override
            public void onReady() {
                // JS加载完成，可以开始调用SDK接口
            }

            @Override
            public void onError(int code) {
                Log.e("AAAAAAA", "code:" + code);
            }

            @Override
            public void onSuccess(CharSequence rid, boolean done) {
                Log.e("AAAAAAAA", "onSuccess rid:"+rid+" pass:"+done);
                // If done is false, the captcha stays open for another try. rid + "" turns the
                // CharSequence into a String, and yields "null" if rid is null.
                if (done) {
                    EventBus.getDefault().post(MessageValueEvenbus.getInstance("code_success", rid + ""));
                    CodeDialogActivity.this.finish();
                }
            }
        });

        //返回值代表初始化状态
        if (SmCaptchaWebView.SMCAPTCHA_SUCCESS != ret) {
            Log.e("AAAAAAAa", "init failed:"+ ret);
        }
    }

    @Override
    public void finish() {
        // The exit animation is set after super.finish so it replaces the default close
        // transition. The close after a passed captcha also goes through here.
        super.finish();
        overridePendingTransition(R.anim.common_bottom_silent, R.anim.common_fade_out_x);
    }


    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void timeReceiver() {

    }


}

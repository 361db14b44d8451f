/*
 * Lets the user bind an Alipay account by entering a real name, the Alipay-bound phone and an SMS
 * code. Sending the code posts the phone to /sendMessage, and only a successful reply starts the
 * shared 60-second timer that locks the send button. Submitting checks the three fields in order,
 * then posts them to /user/saveAlipayAccount. On success the phone goes back to the caller under
 * "account" with result code GlobalData.UPDATE_ALIPAY, and the screen finishes.
 */
package com.jaldavan.user.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.jaldavan.base.activity.MvvmBaseActivity;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.common.adapter.ScreenAutoAdapter;
import com.jaldavan.main.application.GlobalData;
import com.jaldavan.main.utils.DToastX;
import com.jaldavan.main.utils.DoubleClickUtils;
import com.jaldavan.user.R;
import com.jaldavan.user.databinding.UserActivityAliPaySetBinding;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

/**
 * 描述：支付宝账号设置
 */
public class AliPaySetActivity extends MvvmBaseActivity<UserActivityAliPaySetBinding, IMvvmBaseViewModel> {
    /**
     * Created in initView, started only from a successful code request and cancelled in onDestroy,
     * so initView must run before either of those.
     */
    private CountDownTimer timer;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_ali_pay_set;
    }

    @Override
    protected void onRetryBtnClick() {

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
        ImmersionBar.with(this).statusBarColor(com.jaldavan.main.R.color.main_base_bg_color2).navigationBarColor(com.jaldavan.main.R.color.main_base_bg_color2)
                .fitsSystemWindows(true).autoDarkModeEnable(true).init();
        initView();
    }

    @Override
    public void timeReceiver() {
    }

    private void initView() {
        viewDataBinding.rlyBarBack.setOnClickListener(v -> {
            finish();
        });
        // Runs 60,000 ms in 1,000 ms ticks; with 59,400 ms left, integer division shows "59 秒后重发".
        timer = new CountDownTimer(60 * 1000, 1000) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                // Disabling on every tick keeps the button locked for the whole countdown.
                viewDataBinding.sendCodeTv.setEnabled(false);
                viewDataBinding.sendCodeTv.setText(millisUntilFinished / 1000 + " 秒后重发");
                viewDataBinding.sendCodeTv.setTextColor(ContextCompat.getColor(EasyHttp.getContext(), R.color.main_text_type1));
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onFinish() {
                // Only the end of the countdown re-enables the button and restores its label and
                // colour.
                viewDataBinding.sendCodeTv.setEnabled(true);
                viewDataBinding.sendCodeTv.setText("获取验证码");
                viewDataBinding.sendCodeTv.setTextColor(ContextCompat.getColor(EasyHttp.getContext(), R.color.main_text_blue));
            }
        };
        viewDataBinding.sendCodeTv.setOnClickListener(v -> {
            // A tap that counts as a double click is dropped, so one press sends at most one
            // request.
            if (DoubleClickUtils.isDoubleClick()) return;
            sendMessageCode();
        });
        viewDataBinding.tvBarRight.setOnClickListener(v -> {
            if (DoubleClickUtils.isDoubleClick()) return;
            // Fields are checked in the order name, phone, code, and only the first empty one is
            // reported. Whitespace-only text passes here, although submitData trims the phone and
            // the code.
            if (TextUtils.isEmpty(viewDataBinding.etName.getText())) {
                DToastX.showX(this, "请输入真实姓名");
            } else if (TextUtils.isEmpty(viewDataBinding.etPhone.getText())) {
                DToastX.showX(this, "请输入支付宝绑定手机号");
            } else if (TextUtils.isEmpty(viewDataBinding.etPhoneCode.getText())) {
                DToastX.showX(this, "请输入验证码");
            } else {
                submitData();
            }
            // Logged on every tap that passes the double-click guard, whether or not validation
            // passed.
            MobclickAgent.onEvent(EasyHttp.getContext(), "ali_pay_code_set");
        });
    }


    /**
     * 发送验证码
     */
    public void sendMessageCode() {
        // A blank or whitespace-only phone stops here, before any request is made.
        if (viewDataBinding.etPhone.getText().toString().trim().equals("")) {
            DToastX.showX(this, "请输入手机号码");
            return;
        }
        String phoneNumber = viewDataBinding.etPhone.getText().toString().trim();
        EasyHttp.post("/sendMessage")
                .cacheKey(this.getClass().getSimpleName())
                .addInterceptor(GlobalData.getHeadParam(EasyHttp.getContext()))
                .params("phone", phoneNumber)
                .params("type", "1")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        DToastX.showXex(getContextActivity(), e);
                        // The timer is not started on failure, so the button stays enabled for
                        // another try.
                        showContent();
                    }

                    @Override
                    public void onSuccess(String result) {
                        DToastX.showX(getContextActivity(), "验证码发送成功");
                        // The countdown starts only after the server accepts the request.
                        timer.start();
                    }
                });

    }

    /**
     * 提交支付宝账号
     */
    public void submitData() {
        // The name is sent as typed; the phone is trimmed as when the code was sent, and so is the
        // verification code.
        String accountName = viewDataBinding.etName.getText().toString();
        String code = viewDataBinding.etPhoneCode.getText().toString().trim();
        String phoneNumber = viewDataBinding.etPhone.getText().toString().trim();
        EasyHttp.post("/user/saveAlipayAccount")
                .cacheKey(this.getClass().getSimpleName())
                .addInterceptor(GlobalData.getHeadParam(EasyHttp.getContext()))
                .params("aliPayAccountName", accountName)
                .params("aliPayAccount", phoneNumber)
                .params("verifyCode", code)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        DToastX.showXex(getContextActivity(), e);
                        showContent();
                    }

                    @Override
                    public void onSuccess(String result) {
                        DToastX.showX(getContextActivity(), "设置成功");
                        // The extra is written onto this screen's own launch intent, which is then
                        // returned as the result.
                        getIntent().putExtra("account", phoneNumber);
                        setResult(GlobalData.UPDATE_ALIPAY, getIntent());
                        finish();
                    }
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further ticks from touching the views after the screen is destroyed.
        timer.cancel();
    }
}

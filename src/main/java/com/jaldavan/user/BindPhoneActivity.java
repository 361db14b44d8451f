/*
 * Lets a user arriving with a "loginData" intent extra bind a phone number: it requests an SMS
 * code for the number entered, then posts the number, the code and the extra's openid and unionid
 * to the bind endpoint. Two text watchers share the isPhoneEmpty and isCodeEmpty flags so the
 * login button is enabled only while both fields hold text. A 60-second CountDownTimer, started
 * only once the code request succeeds, keeps the send button disabled and shows the seconds left.
 * After a successful bind, the response either carries a token that completes the login, or the
 * same LoginData is passed on to FillInInformationActivity; the activity then finishes.
 */
package com.jaldavan.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.base.activity.MvvmBaseActivity;
import com.jaldavan.base.model.MessageValueEvenbus;
import com.jaldavan.base.storage.MmkvHelper;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.common.adapter.ScreenAutoAdapter;
import com.jaldavan.common.utils.StringUtils;
import com.jaldavan.main.application.GlobalData;
import com.jaldavan.main.bean.LoginData;
import com.jaldavan.main.utils.DToastX;
import com.jaldavan.main.utils.DoubleClickUtils;
import com.jaldavan.main.utils.LoginUtils;
import com.jaldavan.main.utils.SimulatorUtil;
import com.jaldavan.user.databinding.UserActivityBindPhoneBinding;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.greenrobot.eventbus.EventBus;

/**
 * Runs on the base activity without a view model: getViewModel returns null and getBindingVariable
 * returns 0.
 */
public class BindPhoneActivity extends MvvmBaseActivity<UserActivityBindPhoneBinding, IMvvmBaseViewModel> {
    /**
     * Created in initView, started only from sendMessageCode's success callback and cancelled in
     * onDestroy.
     */
    private CountDownTimer timer;//验证码倒计时
    /**
     * isPhoneEmpty tracks the phone field and isCodeEmpty the code field. The login button is
     * enabled only while both are false.
     */
    private boolean isPhoneEmpty = true, isCodeEmpty = true;
    /**
     * Read from the intent in initView; its openid and unionid go into the bind request, and its
     * userId is overwritten from the bind response before it is forwarded.
     */
    private LoginData loginData;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_bind_phone;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ScreenAutoAdapter.match(this, 375f);
        // Sets the enter animation for this screen and a silent exit animation for the screen
        // beneath it.
        overridePendingTransition(R.anim.common_bottom_in, R.anim.common_bottom_silent);

        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarColor(com.jaldavan.main.R.color.main_base_bg_color2).navigationBarColor(com.jaldavan.main.R.color.main_base_bg_color2).fitsSystemWindows(true).autoDarkModeEnable(true).init();
        initView();
    }

    @Override
    protected int getBindingVariable() {
        // 0 matches BR._all; no view model variable is bound to the layout.
        return 0;
    }

    @Override
    public void timeReceiver() {
    }

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        return null;
    }

    private void initView() {
        loginData = (LoginData) getIntent().getSerializableExtra("loginData");
        viewDataBinding.tvLoginAgreement.setOnClickListener(view -> {
            // Taps that come too soon after the previous one are dropped, so the web page is not
            // opened twice.
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            ARouter.getInstance().build("/main/Web")
                    .withString("url", "http://docs.example/html/services_agreement.html")
                    .navigation();
        });
        viewDataBinding.tvLoginPrivacy.setOnClickListener(view -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            ARouter.getInstance().build("/main/Web")
                    .withString("url", "http://docs.example/html/privacy-clause.html")
                    .navigation();
        });
        viewDataBinding.rlyBarBack.setOnClickListener(view -> finish());
        //发送验证码
        viewDataBinding.sendCodeTv.setOnClickListener(view -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            //判断当前手机是否是模拟器
            boolean isSimulator = SimulatorUtil.isSimulator(BindPhoneActivity.this);
            // When the check reports true, only a toast is shown and no code is requested.
            if (isSimulator) {
                DToastX.showX(BindPhoneActivity.this, "不支持虚拟机登录");
            } else {
                sendMessageCode();
            }
        });
        // Runs 60000 ms in total with a tick every 1000 ms; integer division truncates, so 59999
        // ms remaining shows as 59.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Disabling the button on every tick keeps it unclickable for the whole countdown,
                // so a second request cannot restart the timer.
                viewDataBinding.sendCodeTv.setEnabled(false);
                viewDataBinding.sendCodeTv.setText(millisUntilFinished / 1000 + " 秒后重发");
                viewDataBinding.sendCodeTv.setTextColor(ContextCompat.getColor(EasyHttp.getContext(), R.color.main_text_type1));
            }

            @Override
            public void onFinish() {
                // Restores the clickable state, the original label and the blue color once the
                // minute is over.
                viewDataBinding.sendCodeTv.setEnabled(true);
                viewDataBinding.sendCodeTv.setText("获取验证码");
                viewDataBinding.sendCodeTv.setTextColor(ContextCompat.getColor(EasyHttp.getContext(), R.color.main_text_blue));

            }
        };
        // This field holds the phone number; sendMessageCode and requestLogin both read it as the
        // mobile value.
        viewDataBinding.etPhoneCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (viewDataBinding.etPhoneCode.getText().length() > 0) {
                    isPhoneEmpty = false;
                    // The button is enabled only when the code field is also non-empty; typing a
                    // number while the code is still blank leaves it grey and disabled.
                    if (!isCodeEmpty) {
                        viewDataBinding.loginBt.setBackgroundResource(R.drawable.main_shape_355adb_20dp);
                        viewDataBinding.loginBt.setEnabled(true);
                    } else {
                        viewDataBinding.loginBt.setBackgroundResource(R.drawable.main_shape_424255_20dp);
                        viewDataBinding.loginBt.setEnabled(false);
                    }
                } else {
                    // Clearing the phone field always disables the button, whatever the code field
                    // holds.
                    isPhoneEmpty = true;
                    viewDataBinding.loginBt.setBackgroundResource(R.drawable.main_shape_424255_20dp);
                    viewDataBinding.loginBt.setEnabled(false);
                }
            }
        });

        // This field holds the SMS verification code sent as verifyCode.
        viewDataBinding.etPswCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (viewDataBinding.etPswCode.getText().length() > 0) {
                    isCodeEmpty = false;
                    if (!isPhoneEmpty) {
                        viewDataBinding.loginBt.setBackgroundResource(R.drawable.main_shape_355adb_20dp);
                        viewDataBinding.loginBt.setEnabled(true);
                    } else {
                        viewDataBinding.loginBt.setBackgroundResource(R.drawable.main_shape_424255_20dp);
                        viewDataBinding.loginBt.setEnabled(false);
                    }
                } else {
                    isCodeEmpty = true;
                    viewDataBinding.loginBt.setBackgroundResource(R.drawable.main_shape_424255_20dp);
                    viewDataBinding.loginBt.setEnabled(false);
                }
            }
        });

        // The button is enabled by raw length, so input made only of spaces enables it;
        // requestLogin trims the input and rejects that case with a toast.
        viewDataBinding.loginBt.setOnClickListener(view -> {
            requestLogin();
        });
    }

    /**
     * 获取验证码接口
     */
    public void sendMessageCode() {
        // The empty check comes first so blank input gets its own message rather than the
        // wrong-format one.
        if (viewDataBinding.etPhoneCode.getText().toString().trim().equals("")) {
            DToastX.showX(getContextActivity(), "请输入手机号码");
            return;
        }
        // Only entries shorter than 11 characters are rejected; longer entries and non-digit
        // characters pass to the request.
        if (viewDataBinding.etPhoneCode.getText().toString().trim().length() < 11) {
            DToastX.showX(this, "请输入正确的手机号码");
            return;
        }
        String mobile = viewDataBinding.etPhoneCode.getText().toString().trim();
        EasyHttp.post("/sendMessage")
                .addInterceptor(GlobalData.getHeadParam(EasyHttp.getContext()))
                .params("phone", mobile)
                .params("type", "0")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        DToastX.showX(getContextActivity(), e.getMessage());
                    }

                    @Override
                    public void onSuccess(String response) {
                        DToastX.showX(getContextActivity(), "验证码发送成功");
                        // The countdown starts only on success, so after a failed request the
                        // button stays available for another try.
                        timer.start();
                    }
                });
    }

    /**
     * 请求登录接口
     */
    public void requestLogin() {
        String mobile = viewDataBinding.etPhoneCode.getText().toString().trim();
        String code = viewDataBinding.etPswCode.getText().toString().trim();
        if (mobile.equals("")) {
            DToastX.showX(getContextActivity(), "请输入手机号码");
            // Explicitly sets the button enabled again before returning, so the user can tap it
            // once the missing field is filled.
            viewDataBinding.loginBt.setEnabled(true);
            return;
        }
        if (code.equals("")) {
            DToastX.showX(getContextActivity(), "请输入验证码");
            viewDataBinding.loginBt.setEnabled(true);
            return;
        }
        // The cache key is the class's simple name, "BindPhoneActivity".
        EasyHttp.post("/bindPhone")
                .addInterceptor(GlobalData.getHeadParam(EasyHttp.getContext()))
                .cacheKey(this.getClass().getSimpleName())
                .params("phone", mobile)
                .params("verifyCode", code)
                .params("openid", loginData.openid)
                .params("type", "0")
                .params("unionid", loginData.unionid)
                .execute(new SimpleCallBack<LoginData>() {
                    @Override
                    public void onError(ApiException e) {
                        DToastX.showX(getContextActivity(), e.getMessage());
                    }

                    @Override
                    public void onSuccess(LoginData response) {
                        // A null response is handled like a response without a token: both open
                        // FillInInformationActivity.
                        if (response != null) {
                            loginData.userId = response.userId;
                            // With a non-empty token, the token is stored in MMKV under "token",
                            // user data is refreshed, a "login" event is posted on EventBus and
                            // the sign-in is reported to analytics under the response's userId.
                            if (!StringUtils.isNullString(response.token)) {
                                MmkvHelper.getInstance().getMmkv().encode("token", response.token);
                                LoginUtils.getUserDataUpdata(EasyHttp.getContext());
                                EventBus.getDefault().post(MessageValueEvenbus.getInstance("login", "login"));
                                MobclickAgent.onProfileSignIn(response.userId);
                            } else {
                                // The forwarded LoginData already carries the userId copied from
                                // the response just above.
                                startActivity(new Intent(EasyHttp.getContext(), FillInInformationActivity.class).putExtra("loginData", loginData));
                            }
                        } else {
                            startActivity(new Intent(EasyHttp.getContext(), FillInInformationActivity.class).putExtra("loginData", loginData));
                        }
                        // Every success path closes this screen; on error the activity stays open
                        // so the user can retry.
                        finish();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks, so onTick and onFinish no longer update the binding
        // after the activity is destroyed.
        timer.cancel();
    }
}

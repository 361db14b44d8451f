/*
 * Runs the phone-number login screen: the user asks for an SMS code, types it, and sends phone
 * plus code to the login endpoint, or logs in through WeChat instead, whose authorization code
 * comes back as an EventBus message and is posted to the WeChat login endpoint. Two emptiness
 * flags, kept by the text watchers, enable the login button only while both fields hold text. A
 * 60-second CountDownTimer, started after a successful code send, locks the resend control. A
 * successful login stores the token in MMKV, refreshes user data, broadcasts a "login" event, then
 * opens profile completion or phone binding as the server's flags require. In debug builds a
 * spinner rewrites the shared API base URL and reconfigures EasyHttp.
 */
package com.jaldavan.user;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.base.activity.MvvmBaseActivity;
import com.jaldavan.base.base.BaseApplication;
import com.jaldavan.base.model.MessageValueEvenbus;
import com.jaldavan.base.storage.MmkvHelper;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.common.adapter.ScreenAutoAdapter;
import com.jaldavan.common.utils.StringUtils;
import com.jaldavan.main.api.ApiUrlPath;
import com.jaldavan.main.application.GlobalData;
import com.jaldavan.main.bean.LoginData;
import com.jaldavan.main.utils.DToastX;
import com.jaldavan.main.utils.DoubleClickUtils;
import com.jaldavan.main.utils.LoginUtils;
import com.jaldavan.main.utils.SimulatorUtil;
import com.jaldavan.user.databinding.UserActivityLoginViewBinding;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.converter.GsonDiskConverter;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Other modules open this screen through ARouter with this path rather than with a direct Intent.
 */
@Route(path = "/user/Login")
public class LoginActivity extends MvvmBaseActivity<UserActivityLoginViewBinding, IMvvmBaseViewModel> {


    /**
     * isPhoneEmpty tracks whether the phone field is empty, and isCodeEmpty tracks the code field.
     * The login button is enabled only while both are false.
     */
    private boolean isPhoneEmpty = true;
    private boolean isCodeEmpty = true;


    /**
     * Created in initView, so the cancel in onDestroy relies on onCreate having run initView.
     */
    private CountDownTimer timer;
    /**
     * Set at the end of onCreate, after the listeners are attached; the WeChat listener only reads
     * it when tapped.
     */
    private IWXAPI api;


    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_login_view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Placed before super.onCreate so the width-based adaptation and the slide-in-from-bottom
        // animation are in place before the base activity's creation runs.
        ScreenAutoAdapter.match(this, 385.0F, ScreenAutoAdapter.MATCH_BASE_WIDTH);
        overridePendingTransition(R.anim.common_bottom_in, R.anim.common_bottom_silent);
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColor(com.jaldavan.main.R.color.main_base_bg_color2)//状态栏颜色，不写默认透明色
                .navigationBarColor(com.jaldavan.main.R.color.main_base_bg_color2)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)//自动状态栏字体和导航栏图标颜色
                .init();

        initView();
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
    }

    private void initView() {

        // Maps the current Base_Debug value to a spinner index: "1" to 1, "2" to 2, any other
        // value to 0, so the spinner opens on the environment already active.
        if (BaseApplication.getInstance().issDebug()) {
            viewDataBinding.spinner.setVisibility(View.VISIBLE);
            if (ApiUrlPath.Base_Debug.equals("1")) {
                viewDataBinding.spinner.setSelection(1,true);
            } else if (ApiUrlPath.Base_Debug.equals("2")) {
                viewDataBinding.spinner.setSelection(2,true);
            } else {
                viewDataBinding.spinner.setSelection(0,true);
            }
        } else {
            viewDataBinding.spinner.setVisibility(View.GONE);
        }
        viewDataBinding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each case writes Base_Url and Base_Debug together, keeping them consistent with
                // the index mapping above; a position outside 0 to 2 leaves both unchanged, but
                // EasyHttp is still reconfigured.
                switch (position) {
                    case 0:
                        ApiUrlPath.Base_Url = "http://203.0.113.1:8030";
                        ApiUrlPath.Base_Debug = "0";
                        break;
                    case 1:
                        ApiUrlPath.Base_Url = "https://mobile.example";
                        ApiUrlPath.Base_Debug = "1";
                        break;
                    case 2:
                        ApiUrlPath.Base_Url = "http://192.168.1.47:8030";
                        ApiUrlPath.Base_Debug = "2";
                        break;
                }
                // Applies the chosen base URL to the shared EasyHttp instance, with 15 * 1000 =
                // 15000 ms read, write and connect timeouts and one retry.
                EasyHttp.getInstance()
                        .setBaseUrl(ApiUrlPath.Base_Url)
                        .setReadTimeOut(15 * 1000)
                        .setWriteTimeOut(15 * 1000)
                        .setConnectTimeout(15 * 1000)
                        .setRetryCount(1)
                        .setCacheDiskConverter(new GsonDiskConverter())
                        .setCacheMode(CacheMode.DEFAULT);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        //返回
        viewDataBinding.backIv.setOnClickListener(v -> {
            finish();
        });

        // The button starts disabled because both input fields start empty, matching the initial
        // isPhoneEmpty and isCodeEmpty.
        viewDataBinding.loginBt.setEnabled(false);
        //用户协议
        viewDataBinding.tvLoginAgreement.setOnClickListener(v -> {

            // A rapid second tap is ignored, so one tap opens one web page.
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            // Both legal links use the shared /main/Web route and pass the page address in the
            // "url" extra.
            ARouter.getInstance()
                    .build("/main/Web")
                    .withString("url", "http://docs.example/html/services_agreement.html")
                    .navigation();
        });
        //隐私条款
        viewDataBinding.tvLoginPrivacy.setOnClickListener(v -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            ARouter.getInstance()
                    .build("/main/Web")
                    .withString("url", "http://docs.example/html/privacy-clause.html")
                    .navigation();
        });
        viewDataBinding.sendCodeTv.setOnClickListener(v -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            // Emulators are refused before any request; on a device, sendMessageCode still runs
            // its own phone checks.
            if (SimulatorUtil.isSimulator(this)) {
                DToastX.showX(this, "不支持虚拟机登录");
            } else {
                sendMessageCode();
            }
        });
        // 60000 ms total with 1000 ms ticks; the resend control stays disabled for the whole
        // countdown.
        timer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 倒计时中
                viewDataBinding.sendCodeTv.setEnabled(false);
                // Integer division truncates, so 59999 ms left shows 59 and 1500 ms shows 1.
                viewDataBinding.sendCodeTv.setText((millisUntilFinished / 1000) + " 秒后重发");
                viewDataBinding.sendCodeTv.setTextColor(ContextCompat.getColor(EasyHttp.getContext(), R.color.main_text_type1));
            }

            @Override
            public void onFinish() {
                // 倒计时结束
                viewDataBinding.sendCodeTv.setEnabled(true);
                // Restores the label, colour and enabled state so another code can be requested.
                viewDataBinding.sendCodeTv.setText("获取验证码");
                viewDataBinding.sendCodeTv.setTextColor(ContextCompat.getColor(EasyHttp.getContext(), R.color.main_text_blue));
            }
        };
        viewDataBinding.etPhoneCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The two watchers mirror each other: each updates its own flag, then enables the
                // button only if the other flag is false. Example: typing "138" with the code
                // empty sets isPhoneEmpty false while isCodeEmpty stays true, so the button stays
                // disabled; typing one character in the code field then makes both false and
                // enables it.
                if (viewDataBinding.etPhoneCode.getText().length() > 0) {
                    isPhoneEmpty = false;
                    if (!isCodeEmpty) {
                        viewDataBinding.loginBt.setBackgroundResource(R.drawable.main_shape_355adb_20dp);
                        viewDataBinding.loginBt.setEnabled(true);
                    } else {
                        viewDataBinding.loginBt.setBackgroundResource(R.drawable.main_shape_424255_20dp);
                        viewDataBinding.loginBt.setEnabled(false);
                    }
                } else {
                    // Clearing this field disables the button whatever the other field holds.
                    isPhoneEmpty = true;
                    viewDataBinding.loginBt.setBackgroundResource(R.drawable.main_shape_424255_20dp);
                    viewDataBinding.loginBt.setEnabled(false);
                }
            }
        });

        viewDataBinding.etPswCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same rule as the phone watcher, with the roles of the two flags swapped.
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

        //登录
        viewDataBinding.loginBt.setOnClickListener(v -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }

            // The button only checks raw length, while requestLogin trims, so a field holding only
            // spaces enables the button but still gets the empty-input toast.
            requestLogin();
        });

        viewDataBinding.wxLoginIv.setOnClickListener(v -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }

            // Checks for the WeChat app before building a request; without it a toast is shown and
            // nothing is sent.
            if (!api.isWXAppInstalled()) {
                DToastX.showX(this, "您还没有安装微信");

                return;
            }
            // Asks WeChat for authorization with the snsapi_userinfo scope; the resulting code
            // reaches this activity as a "wxlogin" message handled by onGetMessageValue.
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "match_cat";
            api.sendReq(req);
        });

    }


    /**
     * Sticky delivery means a message posted before this subscriber registered is still handed
     * over on registration; MAIN runs it on the UI thread, as the view, toast and activity calls
     * need. A "code_success" message resends the SMS code for the number currently in the field.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetMessageValue(MessageValueEvenbus messageValueEvenbus) {
        if (messageValueEvenbus.message.equals("wxlogin")) {
            wxLogin(messageValueEvenbus.value);
        } else if (messageValueEvenbus.message.equals("code_success")) {
            sendMessageCode();
        }
    }

    /**
     * Posts the WeChat code with the shared header interceptor; all three requests here use the
     * class's simple name as their cache key.
     */
    public void wxLogin(String code) {
        EasyHttp.post("/wxLogin")
                .cacheKey(this.getClass().getSimpleName())
                .addInterceptor(GlobalData.getHeadParam(EasyHttp.getContext()))
                .params("code", code)
                .execute(new SimpleCallBack<LoginData>() {
                    @Override
                    public void onError(ApiException e) {
                        DToastX.showX(EasyHttp.getContext(), e.getMessage());
                    }

                    @Override
                    public void onSuccess(LoginData loginData) {
                        // With a non-null response: phone bound and profile bound stores the
                        // token, and only if it is non-empty refreshes user data, broadcasts
                        // "login" and records the analytics sign-in; phone bound but profile not
                        // "1" opens FillInInformationActivity; phone not "1" opens
                        // BindPhoneActivity. A null response leaves the screen open.
                        if (loginData != null) {
                            if (loginData.isBindPhone.equals("1")) {
                                if (loginData.isBindUserInfo.equals("1")) {
                                    // The token is written before the emptiness check, so an empty
                                    // token still overwrites the stored value.
                                    MmkvHelper.getInstance().getMmkv().encode("token", loginData.token);
                                    if (!StringUtils.isNullString(loginData.token)) {
                                        LoginUtils.getUserDataUpdata(EasyHttp.getContext());
                                        //发送成功通知
                                        EventBus.getDefault().post(MessageValueEvenbus.getInstance("login", "login"));


                                        // Ties later analytics events to this user id.
                                        MobclickAgent.onProfileSignIn(loginData.userId);
                                    }
                                } else {
                                    // LoginData is passed whole as an Intent extra, so it must
                                    // stay Serializable or Parcelable.
                                    startActivity(new Intent(EasyHttp.getContext(), FillInInformationActivity.class)
                                            .putExtra("loginData", loginData)
                                    );
                                }
                            } else {
                                startActivity(new Intent(EasyHttp.getContext(), BindPhoneActivity.class)
                                        .putExtra("loginData", loginData)
                                );
                            }


                            // Runs for every non-null response, closing the login screen after the
                            // next screen is started, so Back from that screen does not return
                            // here.
                            finish();
                        }
                    }
                });
    }


    /**
     * Validation on the trimmed number: empty gives the first toast; fewer than 11 characters
     * gives the second, so "1380013800" (10) is rejected and any 11 or more is sent with type "0".
     */
    public void sendMessageCode() {
        if (viewDataBinding.etPhoneCode.getText().toString().trim().equals("")) {
            DToastX.showX(LoginActivity.this, "请输入手机号码");
            return;
        }
        if (viewDataBinding.etPhoneCode.getText().toString().trim().length() < 11) {
            DToastX.showX(LoginActivity.this, "请输入正确的手机号码");
            return;
        }
        String mobileValue = viewDataBinding.etPhoneCode.getText().toString().trim();
        EasyHttp.post("/sendMessage").cacheKey(this.getClass().getSimpleName())
                .addInterceptor(GlobalData.getHeadParam(EasyHttp.getContext()))
                .params("phone", mobileValue)
                .params("type", "0")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        DToastX.showX(getContextActivity(), e.getMessage());
                    }

                    @Override
                    public void onSuccess(String response) {
                        DToastX.showX(getContextActivity(), "验证码发送成功");
                        // The countdown starts only on success, so a failed send leaves the
                        // control enabled for another try.
                        timer.start();
                    }
                });
    }

    //登录
    public void requestLogin() {
        // On an empty field the button is re-enabled and the method returns without a request.
        String mobile = viewDataBinding.etPhoneCode.getText().toString().trim();
        String mobileCode = viewDataBinding.etPswCode.getText().toString().trim();

        if (mobile.equals("")) {
            DToastX.showX(getContextActivity(), "请输入手机号码");
            viewDataBinding.loginBt.setEnabled(true);
            return;
        }

        if (mobileCode.equals("")) {
            DToastX.showX(getContextActivity(), "请输入验证码");
            viewDataBinding.loginBt.setEnabled(true);
            return;
        }

        EasyHttp.post("/login")
                .addInterceptor(GlobalData.getHeadParam(EasyHttp.getContext()))
                .cacheKey(this.getClass().getSimpleName())
                .params("phone", mobile)
                .params("verifyCode", mobileCode)
                .execute(new SimpleCallBack<LoginData>() {
                    @Override
                    public void onError(ApiException e) {
                        DToastX.showX(getContextActivity(), e.getMessage());
                    }

                    @Override
                    public void onSuccess(LoginData loginData) {
                        // Unlike wxLogin there is no phone-binding step: the token is stored, and
                        // only isBindUserInfo "0" opens FillInInformationActivity.
                        if (loginData != null) {
                            MmkvHelper.getInstance().getMmkv().encode("token", loginData.token);
                            if (!StringUtils.isNullString(loginData.token)) {
                                LoginUtils.getUserDataUpdata(EasyHttp.getContext());
                                //发送成功通知
                                EventBus.getDefault().post(MessageValueEvenbus.getInstance("login", "login"));

                                MobclickAgent.onProfileSignIn(loginData.userId);
                            }
                            if (loginData.isBindUserInfo.equals("0")) {
                                startActivity(new Intent(EasyHttp.getContext(), FillInInformationActivity.class)
                                        .putExtra("loginData", loginData)
                                );
                            }
                        }
                        // Sits outside the null check, so any successful response, even one with a
                        // null body, closes the screen.
                        finish();
                    }
                });
    }

    /**
     * No retry action is defined for this screen.
     */
    @Override
    protected void onRetryBtnClick() {

    }


    /**
     * No time-based handling is done here.
     */
    @Override
    public void timeReceiver() {

    }

    /**
     * Pairs with the slide-in from onCreate; since wxLogin and requestLogin close the screen
     * through this method, they also get the slide-out.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.common_bottom_silent, R.anim.common_bottom_out);
    }

    @Override
    protected int getBindingVariable() {
        // Returns 0 because no binding variable is used; the binding serves only for view access.
        return 0;
    }


    @Override
    protected IMvvmBaseViewModel getViewModel() {
        // Returns null because this screen has no view model; all logic lives in the activity.
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from updating the resend control after the activity is
        // destroyed.
        timer.cancel();
    }
}

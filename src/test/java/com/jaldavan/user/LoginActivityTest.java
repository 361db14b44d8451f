/*
 * Drives the login screen under Robolectric against a stub server. Each test builds LoginActivity
 * with a phone typed in, then either sends and enters an SMS code or replays a WeChat answer. It
 * then checks the toasts, the user cached in MMKV under "userInfo", the login flag and which
 * screens were started. The WeChat cases send a SendAuth response through the open SDK so that
 * WXEntryActivity receives it. The login screen then either finishes by itself or hands over to
 * BindPhoneActivity or FillInInformationActivity, depending on what the server holds for that
 * identity.
 */
package com.jaldavan.user;

import static com.teldevia.test.Ui.tap;
import static com.teldevia.test.Ui.toast;
import static com.teldevia.test.Ui.type;
import static com.teldevia.test.Ui.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.jaldavan.base.storage.MmkvHelper;
import com.jaldavan.main.bean.LoginData;
import com.jaldavan.main.bean.UserDataViewModel;
import com.jaldavan.main.utils.LoginUtils;
import com.jaldavan.user.set.CodeDialogActivity;
import com.ishumei.sdk.captcha.SmCaptchaWebView;
import com.teldevia.componentapp.wxapi.WXEntryActivity;
import com.teldevia.server.ServerState;
import com.teldevia.server.StubServer;
import com.teldevia.start.AppRunner;
import com.teldevia.start.Screens;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.time.Duration;
import java.util.List;

/** Login by phone and SMS code, and by WeChat. */
@RunWith(AppRunner.class)
public class LoginActivityTest {

    /**
     * setup() takes the activity through create, start and resume, so its views are live before
     * typing. An empty phone leaves the field blank, which the send-code and WeChat tests rely on.
     */
    private static LoginActivity open(String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login.findViewById(R.id.et_phone_code), phone);
        return login;
    }

    private static String text(LoginActivity login, int id) {
        return ((TextView) login.findViewById(id)).getText().toString();
    }

    /**
     * Returns null until the login response has been stored, so callers poll it with
     * Screens.waitFor instead of reading it once.
     */
    private static UserDataViewModel cachedUser() {
        return MmkvHelper.getInstance().getObject("userInfo", UserDataViewModel.class);
    }

    /**
     * Fails unless exactly one screen was started. A hand-over test therefore also proves that
     * nothing else opened.
     */
    private static Intent onlyStarted() {
        List<Intent> started = Screens.started();
        assertEquals(1, started.size());
        return started.get(0);
    }

    @Test
    public void smsLoginStoresTheTokenAndLoadsTheUser() {
        LoginActivity login = open("13800000002");
        tap(login.findViewById(R.id.send_code_tv));
        waitForToast("验证码发送成功");
        // The code comes from the stub server's record for this phone, so the test types exactly
        // what the send step produced.
        type(login.findViewById(R.id.et_psw_code), StubServer.get().smsCode("13800000002"));
        tap(login.findViewById(R.id.login_bt));
        // Login completes asynchronously, so the test waits for the cached user before reading the
        // name.
        Screens.waitFor(() -> cachedUser() != null);
        assertEquals("李小美", cachedUser().userName);
        assertTrue(LoginUtils.isIfLogin(login, false));
        // A user who already has a profile signs in on this screen: it finishes and starts nothing
        // else, unlike the first-login and WeChat hand-over cases.
        assertTrue(login.isFinishing());
        assertTrue(Screens.started().isEmpty());
    }

    @Test
    public void sendCodeChecksThePhoneCountsDownAndRefusesEmulators() {
        LoginActivity login = open("");
        TextView send = login.findViewById(R.id.send_code_tv);
        tap(send);
        assertEquals("请输入手机号码", toast());
        // Ten digits is refused as a malformed number, while the eleven-digit number below is
        // accepted. The assertNull shows that no request reached the server.
        type(login.findViewById(R.id.et_phone_code), "1380000000");
        tap(send);
        assertEquals("请输入正确的手机号码", toast());
        assertNull(StubServer.get().smsCode("1380000000"));

        type(login.findViewById(R.id.et_phone_code), "13800000003");
        tap(send);
        waitForToast("验证码发送成功");
        // Running the main looper lets the first countdown tick post, so the label shows the
        // seconds left and the button is disabled.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(send.getText().toString().matches("\\d+ 秒后重发"));
        assertFalse(send.isEnabled());
        // Moving the clock on by 60 seconds runs the countdown out, and the label and button come
        // back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", send.getText().toString());
        assertTrue(send.isEnabled());

        // Keeps the code from the send above. After the fingerprint is switched to an
        // emulator-style build, the tap is refused, and the unchanged server code shows that no
        // new send happened.
        String code = StubServer.get().smsCode("13800000003");
        ShadowBuild.setFingerprint("generic/sdk_gphone_x86/generic_x86:11/RSR1/1:userdebug/dev-keys");
        tap(send);
        assertEquals("不支持虚拟机登录", toast());
        Screens.settle(300);
        assertEquals(code, StubServer.get().smsCode("13800000003"));
    }

    @Test
    public void loginNeedsBothFieldsAndAWrongCodeKeepsTheScreen() {
        LoginActivity login = open("13800000002");
        // The login button stays disabled until both the phone and the code field hold text.
        assertFalse(login.findViewById(R.id.login_bt).isEnabled());
        type(login.findViewById(R.id.et_psw_code), "000000");
        assertTrue(login.findViewById(R.id.login_bt).isEnabled());
        // No code was sent for this number, so "000000" is rejected by the server. The screen
        // stays open and the user stays logged out.
        tap(login.findViewById(R.id.login_bt));
        waitForToast("验证码错误或已过期");
        assertFalse(login.isFinishing());
        assertFalse(LoginUtils.isIfLogin(login, false));
    }

    @Test
    public void firstLoginOfANewPhoneHandsOverToTheProfile() {
        // The server answers this number with isBindUserInfo "0", so login hands over to the
        // profile form instead of finishing into the app.
        LoginActivity login = open("13900000009");
        tap(login.findViewById(R.id.send_code_tv));
        waitForToast("验证码发送成功");
        type(login.findViewById(R.id.et_psw_code), StubServer.get().smsCode("13900000009"));
        tap(login.findViewById(R.id.login_bt));
        Screens.waitFor(login::isFinishing);
        Intent fill = onlyStarted();
        assertEquals(FillInInformationActivity.class.getName(), fill.getComponent().getClassName());
        LoginData data = (LoginData) fill.getSerializableExtra("loginData");
        assertEquals("0", data.isBindUserInfo);
        // The token is already stored when the hand-over happens, and it equals the one carried in
        // the intent's LoginData.
        assertEquals(data.token, MmkvHelper.getInstance().getMmkv().decodeString("token"));
    }

    @Test
    public void passedCaptchaSendsTheCode() {
        LoginActivity login = open("13800000004");
        CodeDialogActivity captcha = Robolectric.buildActivity(CodeDialogActivity.class).setup().get();
        ((SmCaptchaWebView) captcha.findViewById(R.id.web_code)).onSlideDone();
        // Passing the slider alone triggers the send for the number typed on the login screen,
        // which is still open. The captcha screen finishes, a six-digit code is recorded and the
        // send button starts its countdown.
        waitForToast("验证码发送成功");
        assertTrue(captcha.isFinishing());
        assertEquals(6, StubServer.get().smsCode("13800000004").length());
        assertFalse(login.findViewById(R.id.send_code_tv).isEnabled());
    }

    @Test
    public void wechatLoginWithoutTheAppSaysSo() {
        LoginActivity login = open("");
        // No WeChat app is installed in the test environment, so the tap only toasts and opens
        // nothing.
        tap(login.findViewById(R.id.wx_login_iv));
        assertEquals("您还没有安装微信", toast());
        assertTrue(Screens.started().isEmpty());
    }

    /** WeChat answers the auth request by starting the app's entry activity with the code. */
    private static void wechatReplies(String code) {
        // ERR_OK marks the reply as successful. The code is the value the stub server maps to an
        // identity; for example, "lisi" comes back with openid "o_lisi".
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        resp.state = "match_cat";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        // The reply is addressed to this app's own package, and the check below confirms that it
        // lands on WXEntryActivity.
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        Intent reply = onlyStarted();
        assertEquals(WXEntryActivity.class.getName(), reply.getComponent().getClassName());
        // WXEntryActivity handles the reply and finishes at once. The login result arrives later,
        // which is why callers poll afterwards.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, reply).setup().get().isFinishing());
    }

    @Test
    public void wechatLoginOfACompleteIdentitySignsIn() {
        LoginActivity login = open("");
        // This identity has both a phone and a profile, so the login screen signs in directly,
        // with no hand-over.
        wechatReplies("zhangsan");
        Screens.waitFor(() -> cachedUser() != null);
        assertEquals("张小勇", cachedUser().userName);
        assertTrue(login.isFinishing());
        assertTrue(Screens.started().isEmpty());
    }

    @Test
    public void wechatLoginOfAnIdentityWithoutAPhoneOpensBindPhone() {
        LoginActivity login = open("");
        // This identity has no phone, so BindPhoneActivity opens with the openid in its LoginData
        // and the user stays logged out.
        wechatReplies("lisi");
        Screens.waitFor(login::isFinishing);
        Intent bind = onlyStarted();
        assertEquals(BindPhoneActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("o_lisi", ((LoginData) bind.getSerializableExtra("loginData")).openid);
        assertFalse(LoginUtils.isIfLogin(login, false));
    }

    @Test
    public void wechatLoginOfAnIdentityWithoutAProfileOpensFillInInformation() {
        // Links the "wangwu" identity to a phone that has no profile, so the flow ends in
        // FillInInformationActivity and not in a sign-in.
        ServerState.wechatUser("13900000010", "wangwu");
        LoginActivity login = open("");
        wechatReplies("wangwu");
        Screens.waitFor(login::isFinishing);
        assertEquals(FillInInformationActivity.class.getName(), onlyStarted().getComponent().getClassName());
        assertFalse(LoginUtils.isIfLogin(login, false));
    }
}

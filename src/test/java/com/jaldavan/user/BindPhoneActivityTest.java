/*
 * Checks BindPhoneActivity as WeChat login opens it. bind builds the LoginData that login would
 * pass, with openid "o_" plus the code, unionid "u_" plus the code, a nickname and sex "0". It
 * then types the phone, requests an SMS code, waits for the sent toast, enters the code the stub
 * server issued and submits. Three outcomes follow: a phone with a complete account signs in and
 * gets this openid on the server; a new phone goes on to FillInInformationActivity with a
 * server-assigned userId; and a phone already bound to another openid is refused.
 */
package com.jaldavan.user;

import static com.teldevia.test.Ui.tap;
import static com.teldevia.test.Ui.type;
import static com.teldevia.test.Ui.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.jaldavan.base.storage.MmkvHelper;
import com.jaldavan.main.bean.LoginData;
import com.jaldavan.main.bean.UserDataViewModel;
import com.jaldavan.main.utils.LoginUtils;
import com.teldevia.server.ServerState;
import com.teldevia.server.StubServer;
import com.teldevia.start.AppRunner;
import com.teldevia.start.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Binding a phone to a WeChat identity that has none yet. */
@RunWith(AppRunner.class)
public class BindPhoneActivityTest {

    /** The screen as WeChat login opens it for the identity the auth code names, with the code for phone sent. */
    private static BindPhoneActivity bind(String code, String phone) {
        LoginData data = new LoginData();
        data.openid = "o_" + code;
        data.unionid = "u_" + code;
        data.nickname = "微信用户" + code;
        data.sex = "0";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindPhoneActivity.class).putExtra("loginData", data);
        BindPhoneActivity page = Robolectric.buildActivity(BindPhoneActivity.class, intent).setup().get();
        type(page.findViewById(R.id.et_phone_code), phone);
        tap(page.findViewById(R.id.send_code_tv));
        waitForToast("验证码发送成功");
        // The stub server keeps the code it sent to each phone, so the test can enter the correct
        // one.
        type(page.findViewById(R.id.et_psw_code), StubServer.get().smsCode(phone));
        tap(page.findViewById(R.id.login_bt));
        return page;
    }

    @Test
    public void bindingThePhoneOfACompleteAccountSignsIn() {
        BindPhoneActivity page = bind("lisi", "13800000002");
        Screens.waitFor(page::isFinishing);
        // The user record is cached in MMKV asynchronously, after the page has finished.
        Screens.waitFor(() -> MmkvHelper.getInstance().getObject("userInfo", UserDataViewModel.class) != null);
        assertEquals("李小美", LoginUtils.getUserLocalData().userName);
        assertTrue(LoginUtils.isIfLogin(page, false));
        // The server now binds this phone to the identity's openid.
        assertEquals("o_lisi", ServerState.openid("13800000002"));
        // A complete account needs no profile step, so no further screen is started.
        assertTrue(Screens.started().isEmpty());
    }

    @Test
    public void bindingANewPhoneGoesOnToTheProfile() {
        BindPhoneActivity page = bind("lisi", "13900000011");
        Screens.waitFor(page::isFinishing);
        List<Intent> started = Screens.started();
        // A new phone has no profile yet, so the flow hands over to the profile screen.
        assertEquals(FillInInformationActivity.class.getName(), started.get(0).getComponent().getClassName());
        LoginData data = (LoginData) started.get(0).getSerializableExtra("loginData");
        assertEquals("微信用户lisi", data.nickname);
        // The server has created a user for the phone, yet nobody is signed in until the profile
        // is completed.
        assertFalse(data.userId.isEmpty());
        assertFalse(LoginUtils.isIfLogin(page, false));
    }

    @Test
    public void aPhoneBoundToAnotherWechatIsRefused() {
        BindPhoneActivity page = bind("lisi", "13800000001");
        // The refusal keeps the page open and leaves the phone's existing openid on the server.
        waitForToast("该手机号已绑定其他微信");
        assertFalse(page.isFinishing());
        assertEquals("o_zhangsan", ServerState.openid("13800000001"));
    }
}

/*
 * Checks the profile screen shown at first login. firstLogin signs a fresh phone in by SMS code on
 * LoginActivity, waits for it to finish and builds FillInInformationActivity from the first
 * started intent. cachedUser reads the "userInfo" object from MMKV, which is written only after a
 * successful submit. The tests cover a full submission with an avatar and the validation order
 * (nickname, then avatar). They also cover a WeChat profile that is prefilled and needs no avatar,
 * opening the screen without loginData as a signed-in user, and leaving with two back presses.
 */
package com.jaldavan.user;

import com.teldevia.test.Ui;
import static com.teldevia.test.Ui.tap;
import static com.teldevia.test.Ui.toast;
import static com.teldevia.test.Ui.type;
import static com.teldevia.test.Ui.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.jaldavan.base.storage.MmkvHelper;
import com.jaldavan.main.bean.LoginData;
import com.jaldavan.main.bean.UserDataViewModel;
import com.teldevia.server.ServerState;
import com.teldevia.server.StubServer;
import com.teldevia.start.AppRunner;
import com.teldevia.start.Screens;
import com.teldevia.test.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.annotation.GraphicsMode;

import java.io.IOException;

/** Completing the profile at first login. */
@RunWith(AppRunner.class)
public class FillInInformationActivityTest {

    /** Logs a new phone in by SMS code, which hands over to this screen. */
    private static FillInInformationActivity firstLogin(String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login.findViewById(R.id.et_phone_code), phone);
        tap(login.findViewById(R.id.send_code_tv));
        waitForToast("验证码发送成功");
        type(login.findViewById(R.id.et_psw_code), StubServer.get().smsCode(phone));
        tap(login.findViewById(R.id.login_bt));
        Screens.waitFor(login::isFinishing);
        // The login hands over to the profile screen as the first started activity, with its
        // loginData extra.
        return Robolectric.buildActivity(FillInInformationActivity.class, Screens.started().get(0)).setup().get();
    }

    private static UserDataViewModel cachedUser() {
        return MmkvHelper.getInstance().getObject("userInfo", UserDataViewModel.class);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void newUserFillsInNameSexAndAvatarAndIsSignedIn() throws IOException {
        FillInInformationActivity page = firstLogin("13900000012");
        // The userId login passed in; after submitting it must also be stored in MMKV under
        // "userId".
        String userId = ((LoginData) page.getIntent().getSerializableExtra("loginData")).userId;
        type(page.findViewById(R.id.et_name), "新玩家");
        // The woman option is expected to be stored as userSex "0".
        tap(page.findViewById(R.id.ly_sex_woman));
        // Picking an avatar decodes a real image, which is why this test runs in native graphics
        // mode.
        Ui.pickAvatar(page, R.id.log_iv);
        tap(page.findViewById(R.id.tv_submit));
        Screens.waitFor(page::isFinishing);
        // Both the finish and the MMKV write happen asynchronously, so the cached name is polled
        // for.
        Screens.waitFor(() -> cachedUser() != null && "新玩家".equals(cachedUser().userName));
        assertEquals("0", cachedUser().userSex);
        // The avatar was uploaded, so the stored image URL is one the stub server returned under
        // /img/up.
        assertTrue(cachedUser().userImg.contains("/img/up"));
        assertEquals(userId, MmkvHelper.getInstance().getMmkv().decodeString("userId"));
    }

    @Test
    public void aNameIsNeededAndAnAvatarWhenWechatGaveNoNickname() {
        FillInInformationActivity page = firstLogin("13900000013");
        // An empty submit checks the nickname first.
        tap(page.findViewById(R.id.tv_submit));
        assertEquals("昵称不能为空", toast());
        type(page.findViewById(R.id.et_name), "新玩家");
        tap(page.findViewById(R.id.tv_submit));
        // With a name but no avatar the avatar check fails for a new phone.
        assertEquals("头像不能为空", toast());
        // Gives a delayed finish time to happen before asserting the page is still open.
        Screens.settle(300);
        assertFalse(page.isFinishing());
    }

    @Test
    public void wechatProfileIsPrefilledAndNeedsNoAvatar() {
        LoginData data = new LoginData();
        // Registers a WeChat-created user on the stub server and uses the returned id, as
        // BindPhoneActivity would pass it.
        data.userId = ServerState.wechatUser("13900000014", "lisi");
        data.nickname = "微信用户lisi";
        data.sex = "0";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FillInInformationActivity.class).putExtra("loginData", data);
        FillInInformationActivity page = Robolectric.buildActivity(FillInInformationActivity.class, intent).setup().get();
        // The WeChat nickname is prefilled, and submitting with no avatar is accepted.
        assertEquals("微信用户lisi", ((TextView) page.findViewById(R.id.et_name)).getText().toString());
        tap(page.findViewById(R.id.tv_submit));
        Screens.waitFor(() -> cachedUser() != null);
        assertEquals("微信用户lisi", cachedUser().userName);
        assertEquals("0", cachedUser().userSex);
        assertTrue(page.isFinishing());
    }

    /** Opened without loginData by a signed-in user: an avatar is needed, then the profile is saved. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void withoutLoginDataAnAvatarIsNeededThenTheProfileIsSaved() throws IOException {
        Session.loginAs("13800000002");
        // Built with no intent extras, so it works from the signed-in user.
        FillInInformationActivity page = Robolectric.buildActivity(FillInInformationActivity.class).setup().get();
        type(page.findViewById(R.id.et_name), "新名字");
        tap(page.findViewById(R.id.tv_submit));
        // Even with a signed-in user, a new name without a picked avatar is refused.
        assertEquals("头像不能为空", toast());
        Ui.pickAvatar(page, R.id.log_iv);
        tap(page.findViewById(R.id.tv_submit));
        Screens.waitFor(page::isFinishing);
        // The saved profile replaces the cached user's name.
        Screens.waitFor(() -> "新名字".equals(cachedUser().userName));
    }

    @Test
    public void backTwiceLeavesTheApp() {
        FillInInformationActivity page = firstLogin("13900000015");
        // The first back press only shows the exit hint and keeps the screen open.
        page.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
        // A second press right after finishes the screen.
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }
}

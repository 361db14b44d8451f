/*
 * Drives the profile editor. One run changes sex, avatar and name and confirms the server kept
 * them, one leaves the name empty, and one saves with a stale token. Each run logs in, builds the
 * activity directly, then taps the top-right save.
 */
package com.jaldavan.user.ui;

import static com.teldevia.test.Ui.tap;
import static com.teldevia.test.Ui.toast;
import static com.teldevia.test.Ui.type;
import static com.teldevia.test.Ui.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.jaldavan.base.storage.MmkvHelper;
import com.jaldavan.main.utils.LoginUtils;
import com.teldevia.test.Ui;
import com.jaldavan.user.LoginActivity;
import com.jaldavan.user.R;
import com.teldevia.start.AppRunner;
import com.teldevia.start.Screens;
import com.teldevia.test.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.IOException;
import java.util.Arrays;

/** Editing the profile. */
@RunWith(AppRunner.class)
public class EditUserInfoActivityTest {

    private static String text(EditUserInfoActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * Native graphics mode gives real bitmap handling for the picked avatar image.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void editedNameSexAndAvatarAreSaved() throws IOException {
        Session.loginAs("13800000002");
        EditUserInfoActivity page = Robolectric.buildActivity(EditUserInfoActivity.class).setup().get();
        assertEquals("李小美", text(page, R.id.et_name));
        assertEquals("女", text(page, R.id.tv_sex));
        tap(page.findViewById(R.id.rly_sex));
        // The sex chooser shows its options as texts, so the one reading "男" is clicked directly.
        Screens.find(page, "男").performClick();
        assertEquals("男", text(page, R.id.tv_sex));
        Ui.pickAvatar(page, R.id.iv_head_img);
        type(page.findViewById(R.id.et_name), "李大美");
        tap(page.findViewById(R.id.tv_bar_right));
        waitForToast("修改成功");
        // A saved profile closes the editor.
        assertTrue(page.isFinishing());

        // The saved values are read back by refreshing the cached user data from the server. The
        // refresh is awaited on the name; afterwards sex is stored as "1" and the avatar path
        // holds the uploaded image's "/img/up".
        LoginUtils.getUserDataUpdata(RuntimeEnvironment.getApplication());
        Screens.waitFor(() -> "李大美".equals(LoginUtils.getUserLocalData().userName));
        assertEquals("1", LoginUtils.getUserLocalData().userSex);
        assertTrue(LoginUtils.getUserLocalData().userImg.contains("/img/up"));
    }

    @Test
    public void anEmptyNameIsRefused() {
        Session.loginAs("13800000002");
        EditUserInfoActivity page = Robolectric.buildActivity(EditUserInfoActivity.class).setup().get();
        type(page.findViewById(R.id.et_name), "");
        tap(page.findViewById(R.id.tv_bar_right));
        assertEquals("昵称不能为空", toast());
        // Letting the looper run shows that the editor does not close later either.
        Screens.settle(300);
        assertFalse(page.isFinishing());
    }

    @Test
    public void anExpiredSessionLogsOutToTheLogin() {
        Session.loginAs("13800000002");
        // Overwrites the stored token after login, so the next request carries one that the server
        // rejects.
        MmkvHelper.getInstance().getMmkv().encode("token", "expired");
        EditUserInfoActivity page = Robolectric.buildActivity(EditUserInfoActivity.class).setup().get();
        tap(page.findViewById(R.id.tv_bar_right));
        waitForToast("登录已过期，请重新登录");
        assertFalse(LoginUtils.isIfLogin(page, false));
        // The login screen is the only screen started, and the login check now fails.
        assertEquals(Arrays.asList(LoginActivity.class.getName()), Screens.startedNames());
    }
}

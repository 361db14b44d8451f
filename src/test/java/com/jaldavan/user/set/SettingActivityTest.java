/*
 * Opens SettingActivity and its pop-ups directly. Tests check cache size and clearing, youth mode,
 * the push switch against the stored "notify_mode" flag and the system notification permission,
 * the about links, the update check, CD-key redemption and log out. Pop-ups are reached through
 * Screens.windows, find and texts, because they sit in their own windows. Server outcomes are
 * steered through ServerState, or by pointing EasyHttp at an address where nothing listens.
 */
package com.jaldavan.user.set;

import static com.teldevia.test.Ui.tap;
import static com.teldevia.test.Ui.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.jaldavan.base.storage.MmkvHelper;
import com.jaldavan.user.LoginActivity;
import com.jaldavan.user.R;
import com.teldevia.server.ServerState;
import com.teldevia.start.AppRunner;
import com.teldevia.start.Screens;
import com.teldevia.test.Events;
import com.teldevia.test.Session;
import com.zhouyou.http.EasyHttp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

/** Settings and about, the manual update check, CD-key, log out. */
@RunWith(AppRunner.class)
public class SettingActivityTest {

    private static SettingActivity open() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /** The code field of the top pop-up. */
    private static EditText codeField(Activity activity) {
        // The last window is the pop-up shown most recently. Once the dialog has closed, the last
        // window no longer holds the field and null comes back, which the redemption test uses to
        // tell that the dialog is gone.
        List<View> windows = Screens.windows(activity);
        return windows.get(windows.size() - 1).findViewById(com.jaldavan.main.R.id.et_team_id);
    }

    private static void tapText(Activity activity, String text) {
        tap(Screens.find(activity, text));
    }

    @Test
    public void settingsShowVersionAndClearCacheYouthModeAndPush() throws Exception {
        // 4096 bytes in the cache directory show as "4.00KB" (4096 / 1024 = 4, two decimals).
        // After clearing, the label reads "0KB" with no decimals.
        try (FileOutputStream out = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getCacheDir(), "c.bin"))) {
            out.write(new byte[4096]);
        }
        SettingActivity page = open();
        // No one is logged in here, so the log-out entry is hidden.
        assertEquals(View.GONE, page.findViewById(R.id.tv_logout).getVisibility());
        assertEquals("v1.0.0", ((TextView) page.findViewById(R.id.tv_update_version)).getText().toString());
        TextView cache = page.findViewById(R.id.tv_cache);
        assertEquals("4.00KB", cache.getText().toString());

        tap(page.findViewById(R.id.rly_cache));
        assertEquals("成功清除缓存", toast());
        assertEquals("0KB", cache.getText().toString());
        assertEquals(0, page.getCacheDir().list().length);

        tap(page.findViewById(R.id.rly_young_mode));
        tapText(page, "开启");
        assertEquals("开启成功", toast());
        assertEquals("已开启", ((TextView) page.findViewById(R.id.tv_young_open_type)).getText().toString());
        assertTrue(MmkvHelper.getInstance().getMmkv().decodeBool("youth_mode", false));

        Switch push = page.findViewById(R.id.switch_bt);
        assertTrue(push.isChecked());
        // Turning push off asks for confirmation first. Only after "确定" is tapped is notify_mode
        // stored as false.
        push.setChecked(false);
        Screens.waitFor(() -> Screens.texts(page).contains("关闭后将无法及时接收比赛消息，确定关闭吗？"));
        tapText(page, "确定");
        assertFalse(push.isChecked());
        assertFalse(MmkvHelper.getInstance().getMmkv().decodeBool("notify_mode", true));
        // Turning push back on needs no confirmation and stores true at once.
        push.setChecked(true);
        assertTrue(MmkvHelper.getInstance().getMmkv().decodeBool("notify_mode", false));
    }

    @Test
    public void pushStaysOffWhileTheSystemBlocksNotifications() {
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // With system notifications blocked, the switch starts unchecked and snaps back when
        // turned on. The app opens the system notification settings instead, and notify_mode stays
        // false.
        shadowOf(manager).setNotificationsEnabled(false);
        SettingActivity page = open();
        Switch push = page.findViewById(R.id.switch_bt);
        assertFalse(push.isChecked());
        push.setChecked(true);
        Screens.settle(50);
        assertFalse(push.isChecked());
        assertFalse(MmkvHelper.getInstance().getMmkv().decodeBool("notify_mode", true));
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, Screens.started().get(0).getAction());
    }

    @Test
    public void aboutOpensTheAgreementAndThePrivacyPolicy() {
        tap(open().findViewById(R.id.rly_about));
        Intent about = Screens.started().get(0);
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        AboutActivity page = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        tap(page.findViewById(R.id.rly_agreement));
        tap(page.findViewById(R.id.rly_privacy));
        // Collects the url extra of both started intents in tap order: agreement first, then
        // privacy.
        String[] urls = Screens.started().stream().map(i -> i.getStringExtra("url")).toArray(String[]::new);
        assertEquals(Arrays.asList("http://docs.example/html/services_agreement.html",
                "http://docs.example/html/privacy-clause.html"), Arrays.asList(urls));
    }

    @Test
    public void updateCheckOffersANewerVersionElseSaysLatest() {
        SettingActivity page = open();
        tap(page.findViewById(R.id.rly_update));
        // The stub server reports a newer version by default, so a dialog offers v1.1.0. After
        // ServerState.version(1), a new settings screen gets the latest-version toast instead.
        Screens.waitFor(() -> Screens.texts(page).contains("发现新版本 v1.1.0"));

        ServerState.version(1);
        SettingActivity again = open();
        tap(again.findViewById(R.id.rly_update));
        Screens.waitFor(() -> "当前已是最新版本".equals(toast()));
    }

    @Test
    public void cdKeyIsRedeemedForTickets() {
        Session.loginAs("13800000001");
        // Counts the user's tickets of type "3" before redeeming. An empty code is refused with a
        // toast, and a valid code adds 2 tickets and closes the dialog.
        int before = ServerState.tickets("13800000001", "3");
        SettingActivity page = open();
        tap(page.findViewById(R.id.rly_ticket));
        tapText(page, "兑换");
        assertEquals("ckdey兑换码不能为空", toast());

        codeField(page).setText("MATCH2024");
        tapText(page, "兑换");
        Screens.waitFor(() -> toast().startsWith("兑换成功"));
        assertEquals(before + 2, ServerState.tickets("13800000001", "3"));
        assertNull(codeField(page));
    }

    @Test
    public void usedOrUnknownKeysShowTheServersMessageAndKeepTheDialog() {
        Session.loginAs("13800000001");
        SettingActivity page = open();
        tap(page.findViewById(R.id.rly_ticket));
        // The same field is reused for both tries. Each server refusal is shown as its own toast,
        // and the dialog stays open.
        EditText code = codeField(page);
        code.setText("USED001");
        tapText(page, "兑换");
        Screens.waitFor(() -> "该兑换码已被使用".equals(toast()));
        code.setText("NOPE");
        tapText(page, "兑换");
        Screens.waitFor(() -> "兑换码无效".equals(toast()));
        assertNotNull(codeField(page));
    }

    @Test
    public void logoutEndsTheSessionAndOpensLogin() {
        Session.loginAs("13800000001");
        // Starts recording posted events, so the test can check that log out posts "logout"
        // exactly once.
        Events events = Events.record();
        String token = MmkvHelper.getInstance().getMmkv().decodeString("token");
        SettingActivity page = open();
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_logout).getVisibility());
        tap(page.findViewById(R.id.tv_logout));
        Screens.waitFor(() -> Screens.texts(page).contains("退出登录后将无法及时接收比赛消息，确定退出登录吗？"));
        tapText(page, "确定");
        Screens.waitFor(page::isFinishing);
        // The token is reset to an empty string, the server ends the old session and only
        // LoginActivity is started.
        assertEquals("", MmkvHelper.getInstance().getMmkv().decodeString("token"));
        assertFalse(ServerState.session(token));
        assertEquals(Arrays.asList("logout"), events.posted);
        assertEquals(Arrays.asList(LoginActivity.class.getName()), Screens.startedNames());
    }

    @Test
    public void logoutSignsOutEvenWhenTheServerCannotBeReached() {
        Session.loginAs("13800000001");
        // Nothing answers at this address, so the server call fails. The local sign-out still
        // clears the token and opens login.
        EasyHttp.getInstance().setBaseUrl("http://127.0.0.1:1");
        SettingActivity page = open();
        tap(page.findViewById(R.id.tv_logout));
        Screens.waitFor(() -> Screens.find(page, "确定") != null);
        tapText(page, "确定");
        Screens.waitFor(page::isFinishing);
        assertEquals("", MmkvHelper.getInstance().getMmkv().decodeString("token"));
        assertEquals(Arrays.asList(LoginActivity.class.getName()), Screens.startedNames());
    }
}

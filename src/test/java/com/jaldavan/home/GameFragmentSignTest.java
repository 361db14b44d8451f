/*
 * Checks the daily lucky bag on the game tab, with the game fragment hosted in a bare activity.
 * The signed-in case opens the bag prompt from the calendar icon and checks the weekly count
 * before and after the user opens the bag. It also checks the disabled opened state and the reward
 * picked by that count, and compares the count with the server's record. The signed-out case only
 * checks that opening the bag starts the login screen.
 */
package com.jaldavan.home;

import static com.teldevia.test.Ui.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.user.LoginActivity;
import com.teldevia.server.ServerState;
import com.teldevia.start.AppRunner;
import com.teldevia.start.Screens;
import com.teldevia.test.Session;
import com.teldevia.test.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** The daily lucky bag on the game tab. */
@RunWith(AppRunner.class)
@Config(qualifiers = "h2000dp")
public class GameFragmentSignTest {
    /**
     * The account that the first test logs in as and whose weekly count it reads back from the
     * server state, so both reads refer to the same user.
     */
    private static final String PHONE = "13800000001";

    /**
     * Resolves the game fragment through its router path and commits it now into the content frame
     * of a freshly set-up activity. It then drains the main looper so the fragment's first queued
     * work has run before any view is looked up.
     */
    private static FragmentActivity gameTab() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment game = (Fragment) ARouter.getInstance().build("/game/Game").navigation();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, game).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    @Test
    public void signedInUserOpensTheBagOnceADay() {
        Session.loginAs(PHONE);
        // Read before the tab opens, so the count is the one the prompt should show and the one
        // the reward is picked from.
        int before = ServerState.weekSigns(PHONE);
        FragmentActivity host = gameTab();
        View prompt = host.findViewById(R.id.rly_dialog_content);
        // The prompt must be showing first, because the end of the test expects opening the bag to
        // hide it.
        Screens.waitFor(() -> prompt.getVisibility() == View.VISIBLE);

        tap(host.findViewById(R.id.iv_sign_rili));
        Screens.waitFor(() -> Screens.find(host, "开福袋") != null);
        assertTrue(Screens.texts(host).contains("本周已累计开袋" + before + "次"));
        assertTrue(Screens.texts(host).contains("累计开袋7次必得个人赛高级场门票*1"));

        tap(Screens.find(host, "开福袋"));
        // Advances the paused main-looper clock by one and a half seconds so delayed work queued
        // by the tap can run before the opened state is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Screens.waitFor(() -> Screens.find(host, "已开袋") != null);
        assertFalse(Screens.find(host, "已开袋").isEnabled());
        assertTrue(Screens.texts(host).contains("今日获得"));
        // Picks the expected reward by the count before opening, clamped to the last entry: with
        // before = 2 the expectation is "*1", and with before = 9 the index is min(9, 6) = 6, also
        // "*1".
        String reward = new String[]{"5", "10", "1", "15", "20", "1", "1"}[Math.min(before, 6)];
        assertTrue(Screens.texts(host).contains("*" + reward));
        assertTrue(Screens.texts(host).contains("本周已累计开袋" + (before + 1) + "次"));
        // Checks that the server's own record moved by one, not just the label.
        assertEquals(before + 1, ServerState.weekSigns(PHONE));
        assertEquals(View.GONE, prompt.getVisibility());
    }

    @Test
    public void signedOutUserIsSentToLogin() {
        // No session is set up here, so the bag button itself must lead to login.
        FragmentActivity host = gameTab();
        tap(host.findViewById(R.id.iv_sign_rili));
        tap(Screens.find(host, "开福袋"));
        assertEquals(LoginActivity.class.getName(), Ui.started().getComponent().getClassName());
    }
}

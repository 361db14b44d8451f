/*
 * Exercises MainActivity against the stub server: the bottom tabs, the pending-match float view,
 * the per-tab badge dots, back-to-exit, and the update dialog. tab(main, i) reads child i of
 * bottom_view, and dot searches a tab's views for a badge. tap waits 350 ms first so the
 * activity's 300 ms double-tap guard never swallows a tap. Events records every
 * MessageValueEvenbus post as "message=value" in arrival order, which the tab test compares with
 * the expected sequence. ServerState.version controls which version the update check sees.
 */
package com.jaldavan.main.ui;

import com.teldevia.test.Ui;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaldavan.base.model.MessageValueEvenbus;
import com.jaldavan.home.matchlist.MyMatchListActivity;
import com.jaldavan.main.R;
import com.teldevia.server.ServerState;
import com.teldevia.start.AppRunner;
import com.teldevia.start.Screens;
import com.teldevia.test.GameTab;
import com.teldevia.test.Session;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The main shell (tabs, reselect events, pending-match float, red dots, back to exit); the update check. */
@RunWith(AppRunner.class)
public class MainActivityTest {

    /**
     * Registered on the default EventBus only in the tab test; seen keeps posts in arrival order.
     */
    public static class Events {
        final List<String> seen = new ArrayList<>();

        @Subscribe
        public void on(MessageValueEvenbus e) {
            seen.add(e.message + "=" + e.value);
        }
    }

    private static View tab(MainActivity main, int i) {
        return ((ViewGroup) main.findViewById(R.id.bottom_view)).getChildAt(i);
    }

    /** The tab shows its red badge. */
    private static boolean dot(View view) {
        // Depth-first search that stops at the first shown TextView reading exactly "1"; a hidden
        // badge or other text does not count.
        if (view instanceof TextView && view.isShown()) return "1".contentEquals(((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (dot(((ViewGroup) view).getChildAt(i))) return true;
            }
        }
        return false;
    }

    private static void tap(View view) {
        Screens.settle(350); // a second tap within 300 ms is ignored as a double tap
        view.performClick();
    }

    @Test
    public void pendingMatchesFloatAndRedDotsForALoggedInUser() {
        // This captain has two pending matches and something to answer on tabs 1 and 2.
        Session.loginAs("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The float text and the tab-1 dot arrive from separate requests, so both are awaited
        // together.
        Screens.waitFor(() -> Screens.find(main, "待开赛2场") != null && dot(tab(main, 1)));
        assertTrue(dot(tab(main, 2)));
        assertFalse(dot(tab(main, 0)));

        // The pending-match float opens the user's match list on its first tab.
        main.findViewById(R.id.float_view).performClick();
        Intent list = Ui.started();
        assertEquals(MyMatchListActivity.class.getName(), list.getComponent().getClassName());
        // A default of -1 makes a missing cur_tab extra fail the check rather than pass as 0.
        assertEquals(0, list.getIntExtra("cur_tab", -1));
    }

    @Test
    public void eachFlagLightsItsOwnTabAndLogoutClearsFloatAndDots() {
        Session.loginAs("13800000002"); // an unread message, no team requests to answer
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Only tab 2's dot and a single pending match are expected for this user.
        Screens.waitFor(() -> dot(tab(main, 2)) && Screens.find(main, "待开赛1场") != null);
        assertFalse(dot(tab(main, 1)));

        // Moving to tab 2 first makes the later reset to tab 0 observable.
        tap(tab(main, 2));
        // Sticky, so the activity receives the logout even though it registered earlier.
        EventBus.getDefault().postSticky(MessageValueEvenbus.getInstance("logout", ""));
        Screens.settle(200);
        // Logout returns the pager to tab 0, empties the float view and clears the badge.
        assertEquals(0, ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.cv_content_view)).getCurrentItem());
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.float_view)).getChildCount());
        assertFalse(dot(tab(main, 2)));
    }

    @Test
    public void tabsSwitchAndReselectingPostsTheirRefreshEvents() {
        GameTab game = GameTab.open();
        MainActivity main = game.main;
        // Waits for the home tab's first load of 7 matches before the server gains one more.
        Screens.waitFor(() -> game.ids(0).size() == 7);
        // Added after the first load, so seeing it later proves the reselect refreshed the list.
        String added = ServerState.copyMatch("2001", 1);
        Events events = new Events();
        EventBus.getDefault().register(events);
        // Each tab is tapped twice; the 350 ms gap in tap keeps the second tap from being dropped
        // as a double tap.
        tap(tab(main, 1));
        tap(tab(main, 1));
        tap(tab(main, 2));
        tap(tab(main, 2));
        tap(tab(main, 0));
        tap(tab(main, 0));
        assertEquals(0, ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.cv_content_view)).getCurrentItem());
        // Every tap posts main_tab with the tab index, and the second tap on an already selected
        // tab also posts that tab's own refresh event.
        assertEquals(Arrays.asList("main_tab=1", "main_tab=1", "game_team=game_team", "main_tab=2", "main_tab=2",
                "my_data=my_data", "main_tab=0", "main_tab=0", "game_home=game_home"), events.seen);
        Screens.waitFor(() -> game.ids(0).contains(added)); // game_home reloads the match list
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first back press only shows the exit hint.
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // 2.1 s is past the two-second window, so the next press counts as a first press again.
        Screens.settle(2100);
        // Cleared so the next assertion sees a toast from the second press, not the first one.
        ShadowToast.reset();
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // This press is within two seconds of the previous one, so the activity finishes.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void newerVersionOffersTheUpdateAndDownloadsIt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With the stub server's default settings an update to 1.1.0 is offered, with a cancel
        // button and the entry icon shown.
        Screens.waitFor(() -> Screens.find(main, "发现新版本 v1.1.0") != null);
        assertNotNull(Screens.find(main, "取消"));
        assertEquals(View.VISIBLE, main.findViewById(com.jaldavan.home.R.id.iv_cuo_box).getVisibility());

        // Upgrading downloads the package and starts an ACTION_VIEW intent whose data path ends in
        // .apk.
        Screens.find(main, "升级").performClick();
        Intent install = Ui.started();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertTrue(install.getData().getPath().endsWith(".apk"));
    }

    @Test
    public void forcedUpdateCannotBeDismissed() {
        // After this server setting the dialog has no cancel button and stays up when back is
        // pressed.
        ServerState.version(2, "1", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.waitFor(() -> Screens.find(main, "升级") != null);
        assertNull(Screens.find(main, "取消"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void optionalUpdateCanBeCancelledAndTheCurrentVersionOffersNone() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.waitFor(() -> Screens.find(main, "取消") != null);
        Screens.find(main, "取消").performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // With this setting the server reports no newer version, so the second activity hides the
        // entry icon and shows no dialog.
        ServerState.version(1, "1", 0);
        MainActivity current = Robolectric.buildActivity(MainActivity.class).setup().get();
        View entry = current.findViewById(com.jaldavan.home.R.id.iv_cuo_box);
        Screens.waitFor(() -> entry.getVisibility() == View.GONE);
        // Gives a late dialog time to appear before its absence is asserted.
        Screens.settle(500);
        assertNull(Screens.find(current, "升级"));
    }
}

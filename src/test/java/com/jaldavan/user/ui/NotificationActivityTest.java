/*
 * Drives the message centre. The first load shows four messages with dots and detail links, marks
 * them read on the server and posts events. Each detail link opens the screen its link type names.
 * Back either starts the main screen or only finishes, depending on which task is running. open
 * logs in and waits for the four rows, and row reaches a laid-out row by position.
 */
package com.jaldavan.user.ui;

import static com.teldevia.test.Ui.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.home.matchinfo.MatchInfoActivity;
import com.jaldavan.home.matchinfo.MatchReportActivity;
import com.jaldavan.main.ui.MainActivity;
import com.jaldavan.main.ui.WebUrlActivity;
import com.jaldavan.user.R;
import com.teldevia.server.ServerState;
import com.teldevia.start.AppRunner;
import com.teldevia.start.Screens;
import com.teldevia.test.Events;
import com.teldevia.test.Paging;
import com.teldevia.test.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The message centre. */
@RunWith(AppRunner.class)
public class NotificationActivityTest {

    /** The messages of 10001, newest first: 8001 unread (match 2003), 8002 (report 2007), 8003 (none), 8004 (web). */
    private static NotificationActivity open() {
        Session.loginAs("13800000001");
        NotificationActivity page = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        RecyclerView list = page.findViewById(R.id.rv_notify_view);
        // Four children mean the first page has been bound.
        Screens.waitFor(() -> list.getChildCount() == 4);
        return page;
    }

    private static View row(NotificationActivity page, int position) {
        return ((RecyclerView) page.findViewById(R.id.rv_notify_view)).getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void messagesShowWithUnreadDotsThenAreMarkedRead() {
        // Recording starts before the page opens, so events posted during the first load are
        // caught.
        Events events = Events.record();
        NotificationActivity page = open();
        assertTrue(Screens.texts(page).contains("您报名的「和平精英个人赛·初级场（晚场）」即将开始，请提前进入房间"));
        assertEquals(View.VISIBLE, row(page, 0).findViewById(R.id.view_dot).getVisibility());
        // Read rows keep the dot's space by using INVISIBLE. A message without a link hides its
        // detail link entirely.
        assertEquals(View.INVISIBLE, row(page, 1).findViewById(R.id.view_dot).getVisibility());
        assertEquals(View.GONE, row(page, 2).findViewById(R.id.tv_look_detail).getVisibility());
        Screens.waitFor(() -> events.posted.contains("my_data"));
        // Exactly two events are posted, in this order, and afterwards the server no longer
        // reports unread messages.
        assertEquals(Arrays.asList("enroll", "my_data"), events.posted);
        assertFalse(ServerState.unread("13800000001"));

        // The first row's link goes to the match info screen with its match id.
        tap(row(page, 0).findViewById(R.id.tv_look_detail));
        Intent match = Screens.started().get(0);
        assertEquals(MatchInfoActivity.class.getName(), match.getComponent().getClassName());
        assertEquals("2003", match.getStringExtra("matchId"));

        // With no task set as running, back starts the main screen.
        page.findViewById(R.id.rly_bar_back).performClick();
        assertEquals(Arrays.asList(MainActivity.class.getName()), Screens.startedNames());
    }

    @Test
    public void detailLinksFollowTheLinkType() {
        NotificationActivity page = open();
        tap(row(page, 1).findViewById(R.id.tv_look_detail));
        // Row 1 links to a match report with its id, and row 3 to a web page whose url is passed
        // as an extra.
        tap(row(page, 3).findViewById(R.id.tv_look_detail));
        List<Intent> started = Screens.started();
        Intent report = started.get(0);
        assertEquals(MatchReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("2007", report.getStringExtra("matchId"));
        Intent web = started.get(1);
        assertEquals(WebUrlActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("/img/banner3.png"));
    }

    @Test
    public void leavingOverARunningMainOpensNothing() {
        NotificationActivity page = open();
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(page, MainActivity.class);
        // A task whose top activity is MainActivity makes back only finish the page, starting
        // nothing.
        shadowOf((ActivityManager) page.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(top));
        page.findViewById(R.id.rly_bar_back).performClick();
        assertTrue(page.isFinishing());
        assertEquals(Collections.emptyList(), Screens.startedNames());
    }

    @Test
    public void aPageOfMessagesThatFailedComesOnTheNextPull() {
        // Extra rows and the session go in before the activity is built, so its very first load
        // already sees them.
        ServerState.moreRows("13800000001", 10);
        Session.loginAs("13800000001");
        Paging.failedPageComesOnTheNextPull(Robolectric.buildActivity(NotificationActivity.class).setup().get(), 14);
    }
}

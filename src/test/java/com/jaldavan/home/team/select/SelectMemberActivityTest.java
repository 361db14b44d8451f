/*
 * Drives team-match enrolment from the match page through the member picker against the stub
 * server. tapEnrol taps match 2005's bottom button as a given phone and keeps that page in match.
 * picker() checks that the captain's tap started SelectMemberActivity, builds it from that same
 * intent and waits for its five rows. pick taps rows by index. The tests check the member-count
 * rules through toasts, the confirmation text, the server's entry and ticket state afterwards, and
 * that only the captain gets past the match page.
 */
package com.jaldavan.home.team.select;

import static com.teldevia.test.Ui.tap;
import static com.teldevia.test.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.home.R;
import com.jaldavan.home.matchinfo.MatchInfoActivity;
import com.jaldavan.home.matchinfo.MatchInfoActivityTest;
import com.teldevia.server.ServerState;
import com.teldevia.start.AppRunner;
import com.teldevia.start.Screens;
import com.teldevia.test.Paging;
import com.teldevia.test.Session;
import com.teldevia.test.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** A team captain enrols a team match with the members chosen. */
@RunWith(AppRunner.class)
@Config(qualifiers = "h2000dp")
public class SelectMemberActivityTest {
    /**
     * Phone of the captain of the enrolling team; onlyTheCaptainMayEnrolATeam uses a different
     * phone to be refused.
     */
    private static final String CAPTAIN = "13800000001";
    /**
     * Set by tapEnrol and read at the end of the enrol test, after the picker has finished, to see
     * the match page's bottom button change.
     */
    private MatchInfoActivity match;

    /**
     * Keeps the page tapBottom returns, so a test that goes on into the picker can still read the
     * match page that started it.
     */
    private void tapEnrol(String phone) {
        match = MatchInfoActivityTest.tapBottom(phone, "2005");
    }

    /** The member picker the captain's tap opened, with its rows loaded. */
    private SelectMemberActivity picker() {
        tapEnrol(CAPTAIN);
        // Building the picker from the intent the match page started gives it exactly the extras
        // the match page supplied.
        Intent intent = Ui.started();
        assertEquals(SelectMemberActivity.class.getName(), intent.getComponent().getClassName());
        SelectMemberActivity picker = Robolectric.buildActivity(SelectMemberActivity.class, intent).setup().get();
        RecyclerView list = picker.findViewById(R.id.rv_view);
        // Row indexes passed to pick are child indexes, so all five rows must be laid out; the
        // h2000dp qualifier on the class gives a screen tall enough for that.
        Screens.waitFor(() -> list.getChildCount() == 5);
        return picker;
    }

    /**
     * Taps each row's content view in the order given; a later tap on a sixth pick is what
     * triggers the at-most toast.
     */
    private static void pick(SelectMemberActivity picker, int... rows) {
        RecyclerView list = picker.findViewById(R.id.rv_view);
        for (int row : rows) {
            tap(list.getChildAt(row).findViewById(R.id.content));
        }
    }

    @Test
    public void captainPicksFourMembersAndEnrolsThem() {
        SelectMemberActivity picker = picker();
        assertTrue(Screens.texts(picker).contains("微信区：大力出奇迹"));
        // Three picks are one short, so the bar button answers with the need-4 toast instead of a
        // confirmation.
        pick(picker, 1, 2, 3);
        tap(picker.findViewById(R.id.tv_bar_right));
        assertEquals("报名本场比赛需选择4名队员参赛", Ui.toast());
        // Row 4 makes four picks; row 0 would be a fifth and is refused with the at-most-4 toast,
        // so the selection stays rows 1 to 4.
        pick(picker, 4, 0);
        assertEquals("报名本场比赛最多选择4名队员参赛", Ui.toast());

        tap(picker.findViewById(R.id.tv_bar_right));
        // The confirmation names the four picked members in row order, two of them with empty
        // names, and states the one ticket the entry costs.
        assertTrue(String.join("|", Screens.texts(picker))
                .contains("\"\"、\"大力出奇迹\"、\"飞行员小赵\"、\"\"的游戏账号报名参加本场比赛，需要消耗1张战队赛初级场门票"));
        tap(Screens.find(picker, "确定"));
        Screens.waitFor(picker::isFinishing);
        assertEquals("恭喜你，报名成功", Ui.toast());
        // The stub server now holds four member ids for the captain's entry in match 2005.
        assertEquals(Arrays.asList("10002", "10003", "10004", "10005"), ServerState.entry("2005", CAPTAIN));
        // The captain's ticket count under kind "7" dropped to 0, the one ticket the confirmation
        // said would be spent.
        assertEquals(0, ServerState.tickets(CAPTAIN, "7"));
        // The match page, still alive under the finished picker, switches its button to the
        // cancel-and-refund text.
        Screens.waitFor(() -> text(match, R.id.tv_bottom_bt).equals("取消报名并退票"));
    }

    @Test
    public void aFailedLoadMoreIsAskedForAgain() {
        Session.loginAs(CAPTAIN);
        SelectMemberModel<?> model = new SelectMemberModel<>();
        model.matchId = "2005";
        model.size = "3";
        // With page size 3 the expected trace is a refresh of 3, a failed load-more, then a
        // retried load-more returning 2, e.g. 3 + 2 = the five rows the picker shows.
        assertEquals(Arrays.asList("3 refresh", "failed", "2 more"), Paging.afterAFailedLoadMore(model, model::refresh, model::loadMore));
    }

    @Test
    public void kingsTeamsNeedFiveMembers() {
        // Changes match 2005's game type on the stub server, after which the picker requires five
        // members instead of four.
        ServerState.gameType("2005", "5001", "1");
        SelectMemberActivity picker = picker();
        // Four picks are one short under this game type, so the bar button gives the need-5 toast.
        pick(picker, 0, 1, 2, 3);
        tap(picker.findViewById(R.id.tv_bar_right));
        assertEquals("报名本场比赛需选择5名队员参赛", Ui.toast());
        pick(picker, 4);
        tap(picker.findViewById(R.id.tv_bar_right));
        // With the fifth pick the bar button shows the confirmation dialog instead of a toast.
        assertTrue(Screens.find(picker, "确定") != null);
    }

    @Test
    public void onlyTheCaptainMayEnrolATeam() {
        // A non-captain tapping the bottom button is stopped on the match page itself.
        tapEnrol("13800000002");
        assertEquals("战队赛仅允许战队队长报名", Ui.toast());
        // No picker was started and the server stored no entry for this phone.
        assertTrue(Screens.started().isEmpty());
        assertNull(ServerState.entry("2005", "13800000002"));
    }
}

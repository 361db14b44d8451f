/*
 * Tests TeamNotifyActivity for the captain of clan 5001, opened with the clanId and gameType
 * extras that the team header passes. Its two tabs are TeamNotifyAListFragment, which holds the
 * join requests, and TeamNotifyBListFragment, which holds the quit log. The tests cover agreeing
 * and refusing, with the last-chosen reason sent; the quit list; the spinner ending after a failed
 * refresh; paging of both models; and dismissing the team, which is refused while a match is open.
 * Constants and the tap and toast helpers come from GameTeamMemberFragmentTest.
 */
package com.jaldavan.home.team.notify;

import static com.jaldavan.home.team.GameTeamMemberFragmentTest.CAPTAIN;
import static com.jaldavan.home.team.GameTeamMemberFragmentTest.LONER;
import static com.jaldavan.home.team.GameTeamMemberFragmentTest.MEMBER;
import static com.jaldavan.home.team.GameTeamMemberFragmentTest.tap;
import static com.jaldavan.home.team.GameTeamMemberFragmentTest.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jaldavan.home.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.teldevia.server.ServerState;
import com.teldevia.start.AppRunner;
import com.teldevia.start.Screens;
import com.teldevia.test.Paging;
import com.teldevia.test.Session;
import com.zhouyou.http.EasyHttp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** The captain's team notifications (join requests, the quit log) and dismissing the team. */
@RunWith(AppRunner.class)
public class TeamNotifyActivityTest {
    /**
     * Set by open() in each test that needs the screen.
     */
    private TeamNotifyActivity screen;

    /** The captain's notification centre, opened with the extras of the team header's entry. */
    private void open() {
        Session.loginAs(CAPTAIN);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeamNotifyActivity.class)
                .putExtra("clanId", "5001").putExtra("gameType", "0");
        screen = Robolectric.buildActivity(TeamNotifyActivity.class, intent).setup().get();
    }

    private <T extends Fragment> T page(Class<T> type) {
        // Waits until a fragment of the type is attached, so the get() that follows cannot come up
        // empty.
        Screens.waitFor(() -> screen.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        return screen.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).map(type::cast).findFirst().get();
    }

    /** The join requests, once both seeded ones are shown. */
    private TeamNotifyAListFragment requests() {
        TeamNotifyAListFragment list = page(TeamNotifyAListFragment.class);
        // Row 1's tips view being laid out means both seeded requests are shown.
        Screens.waitFor(() -> list.adapter != null && list.adapter.getViewByPosition(1, R.id.tv_type_tips) != null);
        return list;
    }

    private static String text(View row) {
        return ((TextView) row).getText().toString();
    }

    @Test
    public void captainAgreesToAJoinRequest() {
        open();
        TeamNotifyAListFragment list = requests();
        assertEquals("周星星", text(list.adapter.getViewByPosition(0, R.id.tv_name)));
        assertEquals("我回来了，求收留", text(list.adapter.getViewByPosition(0, R.id.tv_apply_desc)));
        // Row 0 is still pending, so its refuse button is visible; row 1 is already refused.
        assertEquals(View.VISIBLE, list.adapter.getViewByPosition(0, R.id.tv_refuse).getVisibility());
        assertEquals("已拒绝加入战队", text(list.adapter.getViewByPosition(1, R.id.tv_type_tips)));

        tap(list.adapter.getViewByPosition(0, R.id.tv_agree));
        waitForToast("操作成功");
        Screens.waitFor(() -> "已同意加入战队".equals(text(list.adapter.getViewByPosition(0, R.id.tv_type_tips))));
        assertEquals(View.GONE, list.adapter.getViewByPosition(0, R.id.tv_agree).getVisibility());
        // Agreeing adds the requester, user id 10006, to the team.
        assertTrue(ServerState.members("5001").contains("10006"));
    }

    @Test
    public void refusingSendsTheReasonLastChosen() {
        open();
        TeamNotifyAListFragment list = requests();
        tap(list.adapter.getViewByPosition(0, R.id.tv_refuse));
        assertNotNull(Screens.find(screen, "拒绝理由"));
        // Reasons are tapped on their parent row; two are chosen in turn, and only the second must
        // be sent.
        tap((View) Screens.find(screen, "游戏账号信息不符").getParent());
        tap((View) Screens.find(screen, "战队成员已满").getParent());
        tap(screen, "确定");
        waitForToast("操作成功");
        Screens.waitFor(() -> "已拒绝加入战队".equals(text(list.adapter.getViewByPosition(0, R.id.tv_type_tips))));
        // The refused apply keeps its text, and its middle field becomes 2.
        assertEquals("5001:2:我回来了，求收留", ServerState.applies(LONER).get(0));
        // The message sent to the requester ends with the last reason chosen.
        assertTrue(ServerState.lastMessage(LONER).endsWith("：战队成员已满"));
    }

    @Test
    public void theQuitTabListsWhoLeft() {
        open();
        // The tab's text sits inside the clickable tab view, so its parent is tapped.
        tap((View) Screens.find(screen, "退队消息").getParent());
        TeamNotifyBListFragment log = page(TeamNotifyBListFragment.class);
        Screens.waitFor(() -> log.adapter != null && log.adapter.getViewByPosition(0, R.id.tv_quit_time) != null);
        assertEquals(1, log.adapter.getData().size());
        assertEquals("周星星", text(log.adapter.getViewByPosition(0, R.id.tv_name)));
        assertEquals("微信区：星仔", text(log.adapter.getViewByPosition(0, R.id.tv_wchat_name)));
        // The quit time is shown as year-month-day hours:minutes.
        assertTrue(text(log.adapter.getViewByPosition(0, R.id.tv_quit_time)).matches("退队时间：\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
    }

    @Test
    public void aFailedRefreshOfEitherTabEndsItsSpinner() {
        open();
        TeamNotifyAListFragment list = requests();
        tap((View) Screens.find(screen, "退队消息").getParent());
        TeamNotifyBListFragment log = page(TeamNotifyBListFragment.class);
        Screens.waitFor(() -> log.adapter != null && log.adapter.getViewByPosition(0, R.id.tv_quit_time) != null);
        // Both lists are loaded first; only then is the base address pointed at port 1, so the
        // refreshes that follow fail.
        EasyHttp.getInstance().setBaseUrl("http://127.0.0.1:1");
        for (Fragment tab : Arrays.asList(log, list)) {
            SmartRefreshLayout pull = tab.getView().findViewById(R.id.refreshLayout);
            pull.autoRefresh();
            // Idle 1 s, settle 300 ms, then idle 2 s more, so the failed request and the layout's
            // finish animation can both complete before the state is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Screens.settle(300);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertEquals(RefreshState.None, pull.getState());
        }
    }

    @Test
    public void aFailedLoadMoreOfEitherTabIsAskedForAgain() {
        Session.loginAs(CAPTAIN);
        // Adds a quit record for MEMBER beside the seeded one, so the quit log has two entries to
        // page through.
        ServerState.leave("5001", MEMBER);
        TeamNotifyAModel<?> requests = new TeamNotifyAModel<>();
        requests.clanId = "5001";
        // With page size 1, the two seeded requests take one refresh page and one load-more page.
        requests.size = "1";
        List<String> pages = Paging.afterAFailedLoadMore(requests, requests::refresh, requests::loadMore);
        Paging.refreshDuringLoadMore(requests::refresh, requests::loadMore);
        assertEquals(Arrays.asList("1 refresh", "failed", "1 more", "1 refresh"), pages);

        TeamNotifyBModel<?> quits = new TeamNotifyBModel<>();
        quits.clanId = "5001";
        quits.size = "1";
        // The quit log has two entries, so it yields one on refresh, a failed load-more, then one
        // more; no refresh-during-load-more step is run for it.
        assertEquals(Arrays.asList("1 refresh", "failed", "1 more"), Paging.afterAFailedLoadMore(quits, quits::refresh, quits::loadMore));
    }

    @Test
    public void captainDismissesTheTeam() {
        // Ends the team's open matches first, because an open match blocks dismissal, as the next
        // test shows.
        ServerState.endMatches();
        open();
        tap(screen, "解散战队");
        assertNotNull(Screens.find(screen, "解散战队后，所有原战队成员将成为无战队状态，您确定要解散战队吗？"));
        tap(screen, "确定");
        Screens.waitFor(screen::isFinishing);
        // After dismissal the captain has no clan.
        assertNull(ServerState.clanOf(CAPTAIN));
    }

    @Test
    public void aTeamWithAnOpenMatchIsNotDismissed() {
        // endMatches is not called here, so the open match makes the server refuse the dismissal.
        open();
        tap(screen, "解散战队");
        tap(screen, "确定");
        Screens.waitFor(() -> Screens.find(screen, "很抱歉，您的战队目前有未完结的比赛，暂时无法解散") != null);
        tap(screen, "知道了");
        assertFalse(screen.isFinishing());
        // The screen stays open and the clan is kept.
        assertEquals("5001", ServerState.clanOf(CAPTAIN));
    }
}

/*
 * Tests the team tab, the fragment behind the ARouter route "/game/Team", hosted in a plain
 * AppCompatActivity. The routed fragment holds GameTeamMemberFragment as its first child, and the
 * tests reach the header through binding and the rows through adapter. Each test logs in as
 * CAPTAIN, MEMBER or LONER, or not at all. It then checks the header and the visibility and swipe
 * state of rows, the screens that taps start, reloads driven by EventBus, the apply dialog, the
 * card check before creating, and leaving or removing a member. The public constants and the
 * static tap and waitForToast helpers are shared with the other team test classes. host and page
 * are set by openTeamTab before any helper reads them.
 */
package com.jaldavan.home.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.base.model.MessageValueEvenbus;
import com.jaldavan.base.storage.MmkvHelper;
import com.jaldavan.home.R;
import com.jaldavan.home.team.notify.TeamNotifyActivity;
import com.jaldavan.user.LoginActivity;
import com.jaldavan.user.ui.TicketsActivity;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.teldevia.server.ServerState;
import com.teldevia.start.AppRunner;
import com.teldevia.start.Screens;
import com.teldevia.test.Paging;
import com.teldevia.test.Session;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** The team tab: my team, apply to join, the card check before creating, leave, remove a member. */
@RunWith(AppRunner.class)
public class GameTeamMemberFragmentTest {
    /**
     * Login phone numbers: the captain of team 5001, a member of it, and a user in no team.
     */
    public static final String CAPTAIN = "13800000001", MEMBER = "13800000002", LONER = "13800000006";

    private AppCompatActivity host;
    private GameTeamMemberFragment page;

    /** The team tab as MainActivity gets it from its route, shown in an activity. */
    private void openTeamTab() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // navigation() without a context returns the fragment instance for a fragment route.
        Fragment team = (Fragment) ARouter.getInstance().build("/game/Team").navigation();
        // commitNow attaches the fragment at once, so its child fragments can start loading.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, team).commitNow();
        // The child fragment is added later than the routed one, so the test waits until there is
        // one.
        Screens.waitFor(() -> !team.getChildFragmentManager().getFragments().isEmpty());
        page = (GameTeamMemberFragment) team.getChildFragmentManager().getFragments().get(0);
    }

    private void openTeamOf(String phone) {
        Session.loginAs(phone);
        openTeamTab();
        // Waits for all five members in the data and for the first member row to be laid out, so
        // the header and rows can be read right away.
        Screens.waitFor(() -> page.adapter != null && page.adapter.getData().size() == 5 && row(1, R.id.tv_name) != null);
    }

    private void openEmptyView() {
        openTeamTab();
        // The create button showing means the empty view is up.
        Screens.waitFor(() -> Screens.find(host, "创建战队") != null);
    }

    /** A row's view; position 0 is the header. */
    private View row(int position, int id) {
        // Positions count the header, so data index i is position i + 1; for example row(2, …) is
        // data item 1. The call returns null while that row is not laid out.
        return page.adapter.getViewByPosition(position, id);
    }

    private String text(int position, int id) {
        return ((TextView) row(position, id)).getText().toString();
    }

    /** A user's tap: the app ignores a tap within 300 ms (wall clock) of the one before. */
    public static void tap(View view) {
        // Waiting 320 ms stays 20 ms clear of the 300 ms guard.
        Screens.settle(320);
        assertNotNull(view);
        view.performClick();
    }

    /** Taps the topmost view of the activity's windows showing this text. */
    public static void tap(Activity activity, String text) {
        Screens.settle(320);
        View view = Screens.find(activity, text);
        // The text is used as the failure message when no view shows it.
        assertNotNull(text, view);
        view.performClick();
    }

    private void tap(String text) {
        tap(host, text);
    }

    /** Waits for DToastX's toast (a view toast) with this text. */
    public static void waitForToast(String text) {
        // The toast has a custom view, so the text is read from its tips_msg TextView;
        // contentEquals compares against the CharSequence without converting it.
        Screens.waitFor(() -> ShadowToast.getLatestToast() != null && text.contentEquals(((TextView) ShadowToast.getLatestToast()
                .getView().findViewById(com.jaldavan.main.R.id.tips_msg)).getText()));
    }

    @Test
    public void captainSeesTheTeamWithItsNotificationsAndMembers() {
        openTeamOf(CAPTAIN);
        // The captain's header shows the team's name, id and a count of five, plus the
        // notifications entry with its red dot; the exit button is hidden.
        assertEquals("王者之师", page.binding.tvTeamName.getText().toString());
        assertEquals("战队ID：5001", page.binding.tvTeamId.getText().toString());
        assertEquals("战队人数：5", page.binding.tvTeamMemberNum.getText().toString());
        assertEquals(View.VISIBLE, page.binding.ivTeamLog.getVisibility());
        assertEquals(View.VISIBLE, page.binding.userNotifyRly.getVisibility());
        assertEquals(View.VISIBLE, page.binding.userNotifyRedDot.getVisibility());
        assertEquals(View.GONE, page.binding.tvExitTeam.getVisibility());

        // Row 1 is the captain: the status label is shown and the row cannot be swiped, so the
        // captain cannot be deleted.
        assertEquals("张小勇", text(1, R.id.tv_name));
        assertEquals(View.VISIBLE, row(1, R.id.tv_team_member_status).getVisibility());
        assertEquals("QQ区：小勇不怂", text(1, R.id.tv_qq_name));
        assertEquals("微信区：勇者无敌", text(1, R.id.tv_wchat_name));
        assertFalse(((SwipeMenuLayout) row(1, R.id.swipe_menu)).isSwipeEnable());
        assertEquals("李小美", text(2, R.id.tv_name));
        // Row 2 is an ordinary member: no status label, and swiping is on so the captain can reach
        // its delete button.
        assertEquals(View.GONE, row(2, R.id.tv_team_member_status).getVisibility());
        assertTrue(((SwipeMenuLayout) row(2, R.id.swipe_menu)).isSwipeEnable());

        tap(page.binding.userNotifyRly);
        // The notifications entry starts TeamNotifyActivity for clan 5001.
        Intent notify = Screens.started().get(0);
        assertEquals(TeamNotifyActivity.class.getName(), notify.getComponent().getClassName());
        assertEquals("5001", notify.getStringExtra("clanId"));
    }

    @Test
    public void memberSeesTheExitButtonAndNoRowCanBeSwiped() {
        openTeamOf(MEMBER);
        // A member gets the exit button and no notifications entry, and no row can be swiped.
        assertEquals(View.VISIBLE, page.binding.tvExitTeam.getVisibility());
        assertEquals(View.GONE, page.binding.userNotifyRly.getVisibility());
        assertEquals(View.VISIBLE, row(1, R.id.tv_team_member_status).getVisibility());
        assertFalse(((SwipeMenuLayout) row(1, R.id.swipe_menu)).isSwipeEnable());
        assertFalse(((SwipeMenuLayout) row(2, R.id.swipe_menu)).isSwipeEnable());
    }

    @Test
    public void loggedOutTheEmptyViewsButtonsAskForALogin() {
        // No login is made, so both empty-view buttons must send the user to LoginActivity.
        openEmptyView();
        assertTrue(Screens.texts(host).contains("您还没有加入任何战队"));
        for (String button : Arrays.asList("加入战队", "创建战队")) {
            tap(button);
            Screens.waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
            // On each pass through the loop the started list must name only LoginActivity.
            assertEquals(Arrays.asList(LoginActivity.class.getName()), Screens.startedNames());
        }
    }

    @Test
    public void loginTeamAndLogoutEventsReloadTheTeam() {
        openEmptyView();
        // The login event alone must make the tab reload as the captain now logged in.
        Session.loginAs(CAPTAIN);
        EventBus.getDefault().post(MessageValueEvenbus.getInstance("login", "login"));
        Screens.waitFor(() -> page.adapter.getData().size() == 5);
        assertEquals(View.VISIBLE, page.binding.userNotifyRedDot.getVisibility());

        // With the applies cleared, the next reload finds nothing pending, so the red dot must go.
        ServerState.clearApplies();
        // Keeps the current list so the wait below can tell, by identity, when the member rows
        // have been replaced.
        Object rows = page.adapter.getData();
        EventBus.getDefault().post(MessageValueEvenbus.getInstance("game_team", "game_team"));
        // the header answers first, then the member rows it asks for again
        Screens.waitFor(() -> page.binding.userNotifyRedDot.getVisibility() == View.GONE && page.adapter.getData() != rows);

        // Empties the stored token before the logout event, so the reload sees a logged-out user.
        MmkvHelper.getInstance().getMmkv().encode("token", "");
        EventBus.getDefault().post(MessageValueEvenbus.getInstance("logout", "logout"));
        Screens.waitFor(() -> Screens.find(host, "创建战队") != null);
        // The logout clears the adapter as well as showing the empty view.
        assertTrue(page.adapter.getData().isEmpty());
    }

    @Test
    public void applyingToJoinSendsTheRequestAndShowsTheSuccessDialog() {
        // Clearing the applies first leaves the new request as LONER's only entry.
        ServerState.clearApplies();
        Session.loginAs(LONER);
        openEmptyView();
        tap("加入战队");
        // The last window is taken as the apply dialog just opened.
        View top = Screens.windows(host).get(Screens.windows(host).size() - 1);
        ((EditText) top.findViewById(com.jaldavan.main.R.id.et_team_id)).setText("5001");
        ((EditText) top.findViewById(com.jaldavan.main.R.id.et_desc)).setText("带我上分");
        tap("申请");
        Screens.waitFor(() -> Screens.find(host, "申请已提交") != null);
        // The dialog is dismissed once the success message shows.
        assertFalse(top.isShown());
        // The server stores the apply as team id, a 0 and the text, joined by colons.
        assertEquals(Arrays.asList("5001:0:带我上分"), ServerState.applies(LONER));
    }

    @Test
    public void applyNeedsATeamIdAndTheServersRefusalKeepsTheDialog() {
        Session.loginAs(LONER);
        openEmptyView();
        tap("加入战队");
        View top = Screens.windows(host).get(Screens.windows(host).size() - 1);
        // Applying with no team id is refused locally with a toast.
        tap("申请");
        waitForToast("战队ID不能为空");
        ((EditText) top.findViewById(com.jaldavan.main.R.id.et_team_id)).setText("5001");
        tap("申请");
        waitForToast("您已提交过申请，请等待队长审核");
        // The server's refusal leaves the dialog open.
        assertTrue(top.isShown());
        // No applies were cleared in this test, so the count is checked against the server's held
        // entries.
        assertEquals(2, ServerState.applies(LONER).size());
    }

    @Test
    public void createWithACardOpensTheCreateScreen() {
        Session.loginAs(LONER);
        openEmptyView();
        tap("创建战队");
        Screens.waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        // With a card, the create screen starts for gameType "0".
        Intent create = Screens.started().get(0);
        assertEquals(CreateTeamActivity.class.getName(), create.getComponent().getClassName());
        assertEquals("0", create.getStringExtra("gameType"));
    }

    @Test
    public void createWithoutACardOffersTheExchange() {
        // Sets LONER's creation cards to zero, so the create button offers the exchange instead.
        ServerState.cards(LONER, 0);
        Session.loginAs(LONER);
        openEmptyView();
        tap("创建战队");
        Screens.waitFor(() -> Screens.find(host, "战队创建卡不足，是否立即前往兑换") != null);
        // Nothing starts until the offer is confirmed.
        assertTrue(Screens.started().isEmpty());
        tap("确定");
        Screens.waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent buy = Screens.started().get(0);
        assertEquals(TicketsActivity.class.getName(), buy.getComponent().getClassName());
        // Confirming opens TicketsActivity with ticketType "100".
        assertEquals("100", buy.getStringExtra("ticketType"));
    }

    @Test
    public void aFailedLoadMoreOfTheMembersIsAskedForAgainAndARefreshDropsTheLoadMoreOnItsWay() {
        Session.loginAs(CAPTAIN);
        TeamMemberModel<?> model = new TeamMemberModel<>();
        model.clanId = "5001";
        // A page size of "3" over the five members splits them 3 + 2.
        model.size = "3";
        List<String> pages = Paging.afterAFailedLoadMore(model, model::refresh, model::loadMore);
        Paging.refreshDuringLoadMore(model::refresh, model::loadMore);
        // The expected log is the first 3, a failed load-more, its retry bringing the remaining 2,
        // and then only the refresh from refreshDuringLoadMore.
        assertEquals(Arrays.asList("3 refresh", "failed", "2 more", "3 refresh"), pages);
    }

    @Test
    public void memberLeavesTheTeam() {
        openTeamOf(MEMBER);
        tap(page.binding.tvExitTeam);
        // The exit asks for confirmation first.
        assertNotNull(Screens.find(host, "确定退出此战队？"));
        tap("确定");
        waitForToast("成功退出战队");
        Screens.waitFor(() -> Screens.find(host, "创建战队") != null);
        // User id 10002 is the member who left.
        assertFalse(ServerState.members("5001").contains("10002"));
    }

    @Test
    public void captainRemovesAMemberWithTheRowsDelete() {
        openTeamOf(CAPTAIN);
        // Row 2 is the second member (data item 1), whose delete button the captain can reach.
        tap(row(2, R.id.btnDelete));
        assertNotNull(Screens.find(host, "确定将此人从战队中移除？"));
        tap("确定");
        waitForToast("移除成功");
        // Five members less one leaves four; data item 1 is now the member who was third.
        assertEquals(4, page.adapter.getData().size());
        assertEquals("王大力", ((MemberItemData) page.adapter.getData().get(1)).nickName);
        // The server's list drops 10002 and keeps the others in order.
        assertEquals(Arrays.asList("10001", "10003", "10004", "10005"), ServerState.members("5001"));
    }
}

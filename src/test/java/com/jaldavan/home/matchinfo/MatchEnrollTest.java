/*
 * Covers enrolling in personal and newbie matches and cancelling with a refund, driven from the
 * match details page. Each test logs in by phone and opens the page through the shared helper,
 * which waits for the user's tickets and taps the bottom button. It then reads the confirm
 * dialog's text, answers it, and checks the server's entry and ticket counts, the toast and the
 * new label of the bottom button. The gates covered are a password, an unbound game account, too
 * few tickets, and the daily cancel limit and captain rule.
 */
package com.jaldavan.home.matchinfo;

import static com.jaldavan.home.matchinfo.MatchInfoActivityTest.open;
import static com.jaldavan.home.matchinfo.MatchInfoActivityTest.tapBottom;
import static com.teldevia.test.Ui.tap;
import static com.teldevia.test.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.jaldavan.home.R;
import com.jaldavan.user.LoginActivity;
import com.jaldavan.user.ui.BindAccountTabActivity;
import com.jaldavan.user.ui.TicketsActivity;
import com.teldevia.server.ServerState;
import com.teldevia.start.AppRunner;
import com.teldevia.start.Screens;
import com.teldevia.test.Session;
import com.teldevia.test.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.Collections;

/** Enrolling in a personal or newbie match and its gates; cancelling with a refund and its limits. */
@RunWith(AppRunner.class)
@Config(qualifiers = "h2000dp")
public class MatchEnrollTest {
    /**
     * The phone of the account that enrols and cancels in most tests, and whose server-side
     * entries and tickets are checked.
     */
    private static final String CAPTAIN = "13800000001";

    /**
     * Joins every visible text with "|" so that a phrase split over two views can still be
     * matched, as with a name and a nickname.
     */
    private static boolean shows(MatchInfoActivity page, String text) {
        return String.join("|", Screens.texts(page)).contains(text);
    }

    /**
     * Polls until the latest toast equals the text, for toasts raised only after a server
     * response.
     */
    private static void waitForToast(String text) {
        Screens.waitFor(() -> text.equals(Ui.toast()));
    }

    @Test
    public void enrolsWithATicketAfterConfirming() {
        MatchInfoActivity page = tapBottom(CAPTAIN, "2001");
        assertTrue(shows(page, "根据平台绑定账号功能，您将使用游戏名称为\"勇者无敌\"的游戏账号报名参加本场比赛，需要消耗1张个人赛初级场门票，确定报名吗？"));
        assertTrue(shows(page, "注意：若报名账号绑定的游戏名称与实际比赛的游戏名称不一致则成绩无效"));
        tap(Screens.find(page, "确定"));
        waitForToast("恭喜你，报名成功");
        // The entry for match 2001 lists the one id "10001".
        assertEquals(Collections.singletonList("10001"), ServerState.entry("2001", CAPTAIN));
        // Afterwards one ticket of type "3" is left.
        assertEquals(1, ServerState.tickets(CAPTAIN, "3"));
        Screens.waitFor(() -> text(page, R.id.tv_bottom_bt).equals("取消报名并退票"));
    }

    @Test
    public void aGameNameWithSeparatorsShowsWholeInTheConfirmText() {
        ServerState.gameName(CAPTAIN, "勇者、无敌、王");
        MatchInfoActivity page = tapBottom(CAPTAIN, "2001");
        assertTrue(shows(page, "您将使用游戏名称为\"勇者、无敌、王\"的游戏账号报名参加本场比赛，需要消耗1张个人赛初级场门票"));
    }

    @Test
    public void loggedOutTapOpensTheLogin() {
        tap(open("2001").findViewById(R.id.tv_bottom_bt));
        assertEquals(LoginActivity.class.getName(), Ui.started().getComponent().getClassName());
    }

    @Test
    public void passwordMatchAsksForThePasswordFirst() {
        MatchInfoActivity page = tapBottom(CAPTAIN, "2002");
        tap(Screens.find(page, "确定"));
        assertEquals("报名密码不能为空", Ui.toast());
        // The dialog sits outside the page's view tree, so the field is found from the root of the
        // dialog's own confirm button.
        EditText password = Screens.find(page, "确定").getRootView().findViewById(com.jaldavan.main.R.id.et_team_id);
        password.setText("1234");
        tap(Screens.find(page, "确定"));
        waitForToast("报名密码错误");

        // The wrong-password attempt leaves no dialog, so the bottom button is tapped again and
        // the field looked up afresh.
        tap(page.findViewById(R.id.tv_bottom_bt));
        password = Screens.find(page, "确定").getRootView().findViewById(com.jaldavan.main.R.id.et_team_id);
        password.setText("8888");
        tap(Screens.find(page, "确定"));
        Screens.waitFor(() -> shows(page, "\"小勇不怂\"的游戏账号报名参加本场比赛，需要消耗1张个人赛中级场门票"));
        // A right password leads to the usual ticket confirmation, which still has to be
        // confirmed.
        tap(Screens.find(page, "确定"));
        Screens.waitFor(() -> ServerState.entry("2002", CAPTAIN) != null);
    }

    @Test
    public void unboundGameAccountIsSentToBindOne() {
        MatchInfoActivity page = tapBottom("13800000002", "2001");
        assertTrue(shows(page, "检测到您还未在比赛区服绑定游戏账号或编号"));
        tap(Screens.find(page, "去绑定"));
        Intent bind = Ui.started();
        assertEquals(BindAccountTabActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("0", bind.getStringExtra("accountType"));
    }

    @Test
    public void tooFewTicketsOffersToBuyExceptForTheNewbieMatch() {
        MatchInfoActivity page = tapBottom("13800000004", "2001");
        assertTrue(shows(page, "报名本场比赛将消耗1张个人赛初级场门票，可用门票不足，是否立即购买"));
        tap(Screens.find(page, "确定"));
        Intent buy = Ui.started();
        assertEquals(TicketsActivity.class.getName(), buy.getComponent().getClassName());
        // The buy screen is told which ticket type to offer.
        assertEquals("3", buy.getStringExtra("ticketType"));

        // The prompt is the same even after type "3" is taken off sale.
        ServerState.unlistTicketType("3");
        page = tapBottom("13800000004", "2001");
        assertTrue(shows(page, "报名本场比赛将消耗1张个人赛初级场门票，可用门票不足，是否立即购买"));

        MatchInfoActivity newbie = tapBottom("13800000005", "2004");
        assertEquals("报名参赛（新手赛门票*1）", text(newbie, R.id.tv_bottom_bt));
        assertTrue(shows(newbie, "报名本场比赛将消耗1张新手赛门票，可用门票不足"));
        tap(Screens.find(newbie, "确定"));
        Screens.settle(300);
        // For the newbie match, confirming starts no purchase screen and leaves the user without
        // an entry.
        assertTrue(Screens.started().isEmpty());
        assertNull(ServerState.entry("2004", "13800000005"));
    }

    @Test
    public void cancelWithdrawsAndRefundsTheTicket() {
        MatchInfoActivity page = tapBottom(CAPTAIN, "2006");
        // The name and nickname are separate views, joined here by the "|" from shows.
        assertTrue(shows(page, "王大力|游戏昵称：   大力出奇迹"));
        assertTrue(shows(page, "确定取消报名本场比赛并退票吗？ 每日仅有3次退票机会"));
        tap(Screens.find(page, "确定"));
        waitForToast("退票成功,今日还剩2次退票机会");
        assertNull(ServerState.entry("2006", CAPTAIN));
        // One ticket of type "8" is held after the refund.
        assertEquals(1, ServerState.tickets(CAPTAIN, "8"));
        Screens.waitFor(() -> text(page, R.id.tv_bottom_bt).equals("报名参赛（战队赛中级场门票*1）"));
    }

    @Test
    public void cancelIsLimitedToThreeADayAndToTheCaptain() {
        // Three cancels already used today block the cancel, so the toast comes straight from the
        // tap.
        ServerState.cancelsUsed(CAPTAIN, 3);
        tapBottom(CAPTAIN, "2006");
        assertEquals("您今日的退票次数已用尽", Ui.toast());

        // With match 2003 moved to start in 180, the block gives a different message.
        ServerState.startsIn("2003", 180);
        tapBottom(CAPTAIN, "2003");
        assertEquals("您的退票次数已用尽", Ui.toast());

        // Two used leaves one cancel. It succeeds, and its toast reports that none are left.
        ServerState.cancelsUsed(CAPTAIN, 2);
        MatchInfoActivity last = tapBottom(CAPTAIN, "2003");
        tap(Screens.find(last, "确定"));
        waitForToast("退票成功,您今日的退票次数已用尽");

        Session.loginAs("13800000002");
        MatchInfoActivity member = open("2006");
        // A member who is not the captain gets a disabled wait message in place of the cancel
        // button.
        assertEquals("请做好赛前准备，等待比赛开赛", text(member, R.id.tv_bottom_bt));
        assertFalse(member.findViewById(R.id.tv_bottom_bt).isEnabled());
    }
}

/*
 * Checks the coin shop for match tickets and team cards, and its ticket log, against the test
 * server. Each test signs in a seeded user, then opens TicketsActivity either through the
 * "/user/ticket_buy" route with a ticketType or directly. It drives the buy pop-up by tapping its
 * views, then checks what is shown, the toasts and, through ServerState, the server's coins,
 * tickets and cards. The log tests open TicketsRecordActivity and read its rows in order.
 */
package com.jaldavan.user.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.main.R;
import com.jaldavan.main.utils.LoginUtils;
import com.teldevia.server.ServerState;
import com.teldevia.start.AppRunner;
import com.teldevia.start.Screens;
import com.teldevia.test.Paging;
import com.teldevia.test.Session;
import com.teldevia.test.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Tickets and team cards bought with coins, the ticket log. */
@RunWith(AppRunner.class)
public class TicketsActivityTest {
    /**
     * Seeded user who starts with 560 coins; the second phone used below starts with 20.
     */
    private static final String ME = "13800000001";

    private TicketsActivity open(String ticketType) {
        // Builds the route's intent through ARouter so the ticketType extra arrives as the app
        // would send it, then starts the activity from that intent.
        Intent intent = Ui.started(() -> ARouter.getInstance().build("/user/ticket_buy").withString("ticketType", ticketType).navigation());
        return Robolectric.buildActivity(TicketsActivity.class, intent).setup().get();
    }

    private static boolean shows(Activity page, String text) {
        return Screens.texts(page).contains(text);
    }

    private static String text(Activity page, int id) {
        return ((TextView) Ui.view(page, id)).getText().toString();
    }

    /** The list row of the ticket with this name. */
    private static View row(Activity page, String name) {
        // Walks up from the view showing the name until its parent is the RecyclerView, so the
        // result is the whole row and its own buy button can be found.
        View v = Screens.find(page, name);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    @Test
    public void routeWithATicketTypeOffersThatTicketAndBuysItWithCoins() {
        Session.loginAs(ME);
        TicketsActivity page = open("3");
        // Waiting for the price line ensures the ticket list has loaded and the pop-up for type 3
        // is shown before it is read.
        Screens.waitFor(() -> shows(page, "单价：10赛事币/张"));
        assertEquals("个人赛初级场门票", text(page, R.id.tv_type_price_pop));
        assertEquals("剩余赛事币：560", text(page, R.id.tv_pop_coin_num));
        // Two taps on plus take the quantity from 1 to 3, so the button reads 3 × 10 = 30 coins.
        Ui.tap(Ui.view(page, R.id.iv_add_pop));
        Ui.tap(Ui.view(page, R.id.iv_add_pop));
        assertEquals("确认消耗（30个）", text(page, R.id.bt_right_dialog));
        Ui.tap(Ui.view(page, R.id.bt_right_dialog));
        Ui.waitForToast("兑换成功");
        // The holding goes to 5 after buying 3, so the seed has 2 of type 3; the server coins go
        // from 560 − 30 = 530.
        Screens.waitFor(() -> shows(page, "持有数量 5"));
        assertEquals(530, ServerState.coins(ME));
        assertEquals(5, ServerState.tickets(ME, "3"));
        // The cached profile must also reach 530, not only the server.
        Screens.waitFor(() -> LoginUtils.getUserLocalData().coinNum == 530);
        // A null lookup means the pop-up view is no longer shown after the purchase.
        assertTrue(Ui.view(page, R.id.tv_pop_desc) == null);
    }

    @Test
    public void ticketType100OpensTheCardTabAndBuysATeamCard() {
        Session.loginAs(ME);
        TicketsActivity page = open("100");
        // Type 100 selects the card tab, whose pop-up shows the sale price.
        Screens.waitFor(() -> shows(page, "限时兑换：100赛事币/张"));
        assertEquals("原价：200赛事币/张", text(page, R.id.tv_pop_price_or));
        // The original price must be drawn struck through.
        assertNotEquals(0, ((TextView) Ui.view(page, R.id.tv_pop_price_or)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
        assertTrue(shows(page, "持有数量 1"));
        // At the default quantity of 1 the card costs 100, so coins go 560 → 460 and cards 1 → 2.
        Ui.tap(Ui.view(page, R.id.bt_right_dialog));
        Ui.waitForToast("兑换成功");
        Screens.waitFor(() -> shows(page, "持有数量 2"));
        assertEquals(2, ServerState.cardsOf(ME));
        assertEquals(460, ServerState.coins(ME));
    }

    /** Quantities stay within 1-100; a total above the cached coins offers a top-up instead of buying. */
    @Test
    public void quantityBoundsAndTheNotEnoughCoinsOfferOpenTopUp() {
        Session.loginAs("13800000002");
        TicketsActivity page = Robolectric.buildActivity(TicketsActivity.class).setup().get();
        Screens.waitFor(() -> Screens.find(page, "个人赛中级场门票") != null);
        // The newbie ticket's row hides its buy button.
        assertEquals(View.GONE, row(page, "新手赛门票").findViewById(R.id.tv_ticket_buy).getVisibility());
        Ui.tap(row(page, "个人赛中级场门票").findViewById(R.id.tv_ticket_buy));
        assertEquals("剩余赛事币：20", text(page, R.id.tv_pop_coin_num));
        // Minus at a quantity of 1 leaves it at 1, the lower bound.
        Ui.view(page, R.id.iv_reduce_pop).performClick();
        assertEquals("1", text(page, R.id.tv_num_pop));
        // 105 taps on plus from 1 stop at 100, the upper bound.
        for (int i = 0; i < 105; i++) Ui.view(page, R.id.iv_add_pop).performClick();
        assertEquals("100", text(page, R.id.tv_num_pop));
        // 100 tickets at 20 coins each: 2000, against the 20 the user holds.
        assertEquals("确认消耗（2000个）", text(page, R.id.bt_right_dialog));
        Ui.tap(Ui.view(page, R.id.bt_right_dialog));
        // The check is made against the cached coins: 2000 > 20 brings up the top-up prompt
        // instead of a purchase request.
        Screens.waitFor(() -> shows(page, "您的赛事币不足请确定是否前往充值"));
        assertTrue(Ui.view(page, R.id.tv_num_pop) == null);
        Intent topUp = Ui.open(Screens.find(page, "确定"));
        assertEquals(CoinToAddActivity.class.getName(), topUp.getComponent().getClassName());
        // Neither the coins nor the type 4 tickets change on the server when the prompt replaces
        // the purchase.
        assertEquals(20, ServerState.coins("13800000002"));
        assertEquals(0, ServerState.tickets("13800000002", "4"));
        // Reopened after the prompt, the pop starts again from one ticket, and that one sells.
        Ui.tap(row(page, "个人赛中级场门票").findViewById(R.id.tv_ticket_buy));
        assertEquals("1", text(page, R.id.tv_num_pop));
        // 1 × 20 = 20 equals the user's coins, so this purchase goes through.
        assertEquals("确认消耗（20个）", text(page, R.id.bt_right_dialog));
        Ui.tap(Ui.view(page, R.id.bt_right_dialog));
        Ui.waitForToast("兑换成功");
        assertEquals(1, ServerState.tickets("13800000002", "4"));
    }

    @Test
    public void aTeamCardBeyondTheCoinsOffersTopUpToo() {
        Session.loginAs("13800000002");
        TicketsActivity page = open("100");
        Screens.waitFor(() -> shows(page, "剩余赛事币：20"));
        // Two cards at 100 each make 200, more than the 20 coins held.
        Ui.tap(Ui.view(page, R.id.iv_add_pop));
        Ui.tap(Ui.view(page, R.id.bt_right_dialog));
        Screens.waitFor(() -> shows(page, "您的赛事币不足请确定是否前往充值"));
        assertEquals(CoinToAddActivity.class.getName(), Ui.open(Screens.find(page, "确定")).getComponent().getClassName());
        assertEquals(0, ServerState.cardsOf("13800000002"));
        // Reopened after the prompt, the card pop starts again from one card.
        Ui.tap(Ui.view(page, R.id.tv_ticket_buy));
        assertEquals("1", text(page, R.id.tv_num_pop));
        assertEquals("确认消耗（100个）", text(page, R.id.bt_right_dialog));
    }

    /** A type the list lacks falls back to the first ticket, the free newbie one, which the server will not sell. */
    @Test
    public void unknownTypeOffersTheFirstTicketAndTheServersRefusalShows() {
        Session.loginAs(ME);
        TicketsActivity page = open("99");
        // Type 99 is not in the list, so the first ticket, priced 0, is offered.
        Screens.waitFor(() -> shows(page, "单价：0赛事币/张"));
        assertEquals("新手赛门票", text(page, R.id.tv_type_price_pop));
        Ui.tap(Ui.view(page, R.id.bt_right_dialog));
        // The server rejects the newbie ticket; its message is shown as the toast, and neither the
        // coins nor the type 1 count move.
        Ui.waitForToast("该门票不可兑换");
        assertEquals(560, ServerState.coins(ME));
        assertEquals(1, ServerState.tickets(ME, "1"));
    }

    @Test
    public void topRightOpensTheTicketLogNewestFirst() {
        Session.loginAs(ME);
        TicketsActivity page = Robolectric.buildActivity(TicketsActivity.class).setup().get();
        // The bar's right-hand button starts the log screen; the returned intent is then used to
        // build that screen.
        Intent log = Ui.open(page.findViewById(R.id.rly_bar_right));
        TicketsRecordActivity records = Robolectric.buildActivity(TicketsRecordActivity.class, log).setup().get();
        Screens.waitFor(() -> shows(records, "赛事币兑换"));
        String all = String.join("|", Screens.texts(records));
        // The screen's texts are joined with "|" so that the order can be checked: back, title,
        // then the newest row first, with the "+3" row last.
        assertTrue(all, all.startsWith("返回|门票记录|报名比赛：和平精英个人赛·初级场（周赛）|个人赛初级场门票|"));
        assertTrue(all, all.contains("|-1|赛事币兑换|个人赛初级场门票|"));
        assertTrue(all, all.endsWith("|+3"));
    }

    @Test
    public void anEmptyTicketLogShowsNoData() {
        Session.loginAs("13800000002");
        TicketsRecordActivity records = Robolectric.buildActivity(TicketsRecordActivity.class).setup().get();
        Screens.waitFor(() -> shows(records, "暂无数据"));
    }

    @Test
    public void aTicketLogPageThatFailedComesOnTheNextPull() {
        // Ten more rows make the log longer than its first ten-row page, so the pull-up has a
        // second page to fetch; 12 is the total the list must reach.
        ServerState.moreRows(ME, 10);
        Session.loginAs(ME);
        Paging.failedPageComesOnTheNextPull(Robolectric.buildActivity(TicketsRecordActivity.class).setup().get(), 12);
    }
}

/*
 * Drives the coin top-up screen and the coin record inside Robolectric, checking what each payment
 * way does to the screen, to the coins and balance the server stores, and to the locally cached
 * user data. Each test logs in through open, which starts the screen from the routed intent and
 * waits for the package list. pay then selects a package by its coin label, presses buy and picks
 * a way in the pay pop. ServerState is read after the taps to show whether the server moved
 * anything.
 */
package com.jaldavan.user.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PaidPayTask;
import com.jaldavan.main.R;
import com.jaldavan.main.bean.UserDataViewModel;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** Topping up coins (WeChat, Alipay, prize balance), the coin record. */
@RunWith(AppRunner.class)
public class CoinToAddActivityTest {
    private static final String ME = "13800000001";

    /**
     * The activity is built from the intent the route produced, so it gets whatever extras the
     * route adds. Waiting for the 6480 label makes sure the server's package list has loaded
     * before any tap.
     */
    private CoinToAddActivity open(String phone) {
        Session.loginAs(phone);
        Intent intent = Ui.started(() -> ARouter.getInstance().build("/user/add_coin").navigation());
        CoinToAddActivity page = Robolectric.buildActivity(CoinToAddActivity.class, intent).setup().get();
        Screens.waitFor(() -> Screens.find(page, "6480") != null);
        return page;
    }

    private static String text(Activity page, int id) {
        return ((TextView) Ui.view(page, id)).getText().toString();
    }

    /** Picks the package with this coin number, then pays it the given way. */
    private static void pay(Activity page, String coins, int way) {
        // The label is not the tappable row, so the loop climbs parents to the package container;
        // the label must sit inside a view with that id.
        View v = Screens.find(page, coins);
        while (v.getId() != R.id.ly_coin_content) v = (View) v.getParent();
        Ui.tap(v);
        Ui.tap(page.findViewById(R.id.bt_buy));
        Ui.tap(Ui.view(page, way));
    }

    @Test
    public void balancePayMovesTheCoinsAndShowsSuccess() {
        CoinToAddActivity page = open(ME);
        assertEquals("剩余赛事币：560", text(page, R.id.tv_coin_num_my));
        assertEquals("1元=10赛事币，首次充值额外赠送赛事币", text(page, R.id.tv_coin_alert_msg));
        // At 1 yuan for 10 coins, 300 coins cost 30.0 yuan, which the pay button shows.
        pay(page, "300", R.id.ly_balance_pop);
        assertEquals("奖金余额128.5元", text(page, R.id.tv_balance_num_pop));
        assertEquals("确认支付（30.0元）", text(page, R.id.bt_zhifu));
        Intent success = Ui.open(Ui.view(page, R.id.bt_zhifu));
        assertEquals(ShowSuccessActivity.class.getName(), success.getComponent().getClassName());
        // 560 + 300 = 860 coins, and the balance falls from 128.5 to 128.5 − 30 = 98.5.
        assertEquals(860, ServerState.coins(ME));
        assertEquals(98.5, ServerState.balanceOf(ME), 1e-9);
        assertEquals("剩余赛事币：860", text(page, R.id.tv_coin_num_my));
        // The cached user data must match the server as well, not only the label.
        UserDataViewModel cached = LoginUtils.getUserLocalData();
        assertEquals(860, cached.coinNum);
        assertEquals(98.5, cached.accountBalance, 1e-9);
        ShowSuccessActivity shown = Robolectric.buildActivity(ShowSuccessActivity.class, success).setup().get();
        assertTrue(Screens.texts(shown).containsAll(java.util.Arrays.asList("充值成功", "恭喜您，赛事币充值成功")));
    }

    @Test
    public void wechatPayReachesTheSdkWhichFindsNoWechat() {
        CoinToAddActivity page = open(ME);
        pay(page, "60", R.id.ly_wchat_pop);
        Ui.tap(Ui.view(page, R.id.bt_zhifu));
        // The SDK's own log line shows the request got as far as the WeChat SDK; after it no
        // screen starts and the 560 coins stay.
        Screens.waitFor(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(item -> item.msg.equals("sendReq failed for wechat app signature check failed")));
        assertTrue(Screens.started().isEmpty());
        assertEquals("剩余赛事币：560", text(page, R.id.tv_coin_num_my));
        assertEquals(560, ServerState.coins(ME));
    }

    @Test
    public void alipayAnswersUnpaidAndNothingChanges() {
        CoinToAddActivity page = open(ME);
        pay(page, "60", R.id.ly_ali_pop);
        Ui.tap(Ui.view(page, R.id.bt_zhifu));
        // This toast follows the unpaid answer, with nothing started and no coins moved.
        Ui.waitForToast("取消支付");
        assertTrue(Screens.started().isEmpty());
        assertEquals("剩余赛事币：560", text(page, R.id.tv_coin_num_my));
        assertEquals(560, ServerState.coins(ME));
    }

    /** Paid (by a test-only PayTask): the client adds the package and its first-recharge extra and clears the labels. */
    @Test
    @Config(shadows = PaidPayTask.class)
    public void alipayPaidAddsTheFirstRechargeExtraAndClearsTheLabels() {
        CoinToAddActivity page = open("13800000002");
        // This account has not recharged yet, so the first-recharge label shows.
        assertTrue(Screens.texts(page).contains("首充送10"));
        pay(page, "60", R.id.ly_ali_pop);
        Intent success = Ui.open(Ui.view(page, R.id.bt_zhifu));
        assertEquals("coin", success.getStringExtra("type"));
        // 20 coins held + 60 bought + 10 first-recharge extra = 90, shown on the page and cached.
        assertEquals("剩余赛事币：90", text(page, R.id.tv_coin_num_my));
        assertEquals(90, LoginUtils.getUserLocalData().coinNum);
        // Gives the page time to redraw before checking that the label has gone.
        Screens.settle(100);
        assertTrue(!Screens.texts(page).contains("首充送10"));
    }

    /** The client pays from the balance without checking it; the server refuses. */
    @Test
    public void balancePayBeyondTheBalanceIsRefused() {
        CoinToAddActivity page = open("13800000002");
        pay(page, "60", R.id.ly_balance_pop);
        // The pop shows a zero balance, yet the tap still reaches the server, whose refusal leaves
        // the 20 coins untouched.
        assertEquals("奖金余额0.0元", text(page, R.id.tv_balance_num_pop));
        Ui.tap(Ui.view(page, R.id.bt_zhifu));
        Ui.waitForToast("奖金余额不足");
        assertTrue(Screens.started().isEmpty());
        assertEquals(20, ServerState.coins("13800000002"));
        assertEquals("剩余赛事币：20", text(page, R.id.tv_coin_num_my));
    }

    @Test
    public void topRightOpensTheCoinRecordNewestFirst() {
        CoinToAddActivity page = open(ME);
        Intent log = Ui.open(page.findViewById(R.id.rly_bar_right));
        CoinRecordActivity records = Robolectric.buildActivity(CoinRecordActivity.class, log).setup().get();
        Screens.waitFor(() -> Screens.texts(records).contains("余额充值"));
        // Joining on "|" lets startsWith, contains and endsWith pin whole texts in screen order:
        // the back button and title, then the newest row, down to the oldest row, +310.
        String all = String.join("|", Screens.texts(records));
        assertTrue(all, all.startsWith("返回|充值消耗记录|兑换个人赛初级场门票*3|"));
        assertTrue(all, all.contains("|-30|余额充值|30元|"));
        assertTrue(all, all.endsWith("|+310"));
    }

    @Test
    public void aCoinRecordPageThatFailedComesOnTheNextPull() {
        // Extra rows and the session go in before the activity is built, so its very first load
        // already sees them.
        ServerState.moreRows(ME, 10);
        Session.loginAs(ME);
        Paging.failedPageComesOnTheNextPull(Robolectric.buildActivity(CoinRecordActivity.class).setup().get(), 12);
    }
}

/*
 * Drives the prize-money screen, its cash-out pop, the Alipay account form and the cash detail
 * list, comparing screen texts with the balances and accounts that ServerState holds. open logs in
 * and waits for both the amount options and the fee rate. A cash-out starts with a tap on an
 * amount. With an account on file this opens the confirm pop. Without one it opens the account
 * form for a result, and that result is fed back to the screen through
 * shadowOf(page).receiveResult.
 */
package com.jaldavan.user.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.jaldavan.main.R;
import com.jaldavan.main.application.GlobalData;
import com.teldevia.server.ServerState;
import com.teldevia.server.StubServer;
import com.teldevia.start.AppRunner;
import com.teldevia.start.Screens;
import com.teldevia.test.Paging;
import com.teldevia.test.Session;
import com.teldevia.test.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.Arrays;

/** Prize money and cash-out, setting the Alipay account, the cash detail. */
@RunWith(AppRunner.class)
public class MyAwardActivityTest {
    private static final String ME = "13800000001";

    private MyAwardActivity open(String phone) {
        Session.loginAs(phone);
        MyAwardActivity page = Robolectric.buildActivity(MyAwardActivity.class).setup().get();
        // Waits for both the amount list and the fee rate, so neither is read before it is filled
        // in.
        Screens.waitFor(() -> Screens.find(page, "500元") != null && text(page, R.id.tv_desc_shouxufei).contains("2%"));
        return page;
    }

    private static String text(Activity page, int id) {
        return ((TextView) Ui.view(page, id)).getText().toString();
    }

    /**
     * Sets the text directly, without key events.
     */
    private static void type(Activity page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    @Test
    public void cashOutTakesTheAmountFromTheBalanceAfterTheFee() {
        MyAwardActivity page = open(ME);
        assertEquals("268", text(page, R.id.tv_total_bonus));
        assertEquals("128.5", text(page, R.id.tv_cur_money));
        assertEquals("·审核通过后平台将在提现金额中收取2%的手续费，其余金额", text(page, R.id.tv_desc_shouxufei));
        // Tapping an amount with an account on file opens the pop with the account masked.
        Ui.tap(Screens.find(page, "50元"));
        assertEquals("138****0001", text(page, R.id.tv_account));
        assertEquals("50元", text(page, R.id.tv_apply_money));
        // The fee is 2% of 50 = 1.0 yuan, leaving 49.0 paid out.
        assertEquals("(2%)1.0元", text(page, R.id.tv_service_charge));
        assertEquals("49.0元", text(page, R.id.tv_real_money));
        Intent success = Ui.open(Ui.view(page, R.id.bt_right_dialog));
        assertEquals(ShowSuccessActivity.class.getName(), success.getComponent().getClassName());
        // The success screen gets no type extra here, whereas the coin top-up passes "coin".
        assertNull(success.getStringExtra("type"));
        Ui.waitForToast("申请成功");
        // The whole 50 leaves the balance: 128.5 − 50 = 78.5. The shown balance catches up after
        // the server call.
        assertEquals(78.5, ServerState.balanceOf(ME), 1e-9);
        Screens.waitFor(() -> text(page, R.id.tv_cur_money).equals("78.5"));
        ShowSuccessActivity shown = Robolectric.buildActivity(ShowSuccessActivity.class, success).setup().get();
        assertTrue(Screens.texts(shown).containsAll(Arrays.asList("提交成功", "恭喜您，提现申请提交成功")));
    }

    /** A fee-free amount charges nothing; the account can be changed from the pop; an amount above the balance is
     *  stopped before the server is asked. */
    @Test
    public void feeFreeAmountsTheAccountChangeAndAmountsAboveTheBalance() {
        MyAwardActivity page = open(ME);
        assertTrue(Screens.texts(page).contains("免手续费"));
        Ui.tap(Screens.find(page, "10元"));
        // The 10元 option is fee-free, so 0% of 10 is 0.0 and 10.0 is paid out.
        assertEquals("(0%)0.0元", text(page, R.id.tv_service_charge));
        assertEquals("10.0元", text(page, R.id.tv_real_money));
        Intent change = Ui.open(Ui.view(page, R.id.tv_update_pay));
        assertEquals(AliPaySetActivity.class.getName(), change.getComponent().getClassName());
        assertEquals(ME, change.getStringExtra("account"));
        // Opening the account form closed the pop.
        assertNull(Ui.view(page, R.id.tv_update_pay));
        // 500 is above the 128.5 balance, so the toast comes with no screen started and the
        // balance unchanged.
        Ui.tap(Screens.find(page, "500元"));
        Ui.tap(Ui.view(page, R.id.bt_right_dialog));
        Ui.waitForToast("奖金余额不足");
        assertTrue(Screens.started().isEmpty());
        assertEquals(128.5, ServerState.balanceOf(ME), 1e-9);
    }

    /** No account yet: an amount opens the account screen, which sets it with an SMS code and hands it back. */
    @Test
    public void withoutAnAccountTheAmountOpensAlipaySetWhoseResultComesBack() {
        MyAwardActivity page = open("13800000002");
        Intent set = Ui.open(Screens.find(page, "30元"));
        assertEquals(AliPaySetActivity.class.getName(), set.getComponent().getClassName());
        // The form is started for a result, with UPDATE_ALIPAY as the request code.
        assertEquals(GlobalData.UPDATE_ALIPAY, shadowOf(page).getNextStartedActivityForResult().requestCode);

        AliPaySetActivity form = Robolectric.buildActivity(AliPaySetActivity.class, set).setup().get();
        type(form, R.id.et_name, "李小美");
        type(form, R.id.et_phone, "13800000002");
        Ui.tap(form.findViewById(R.id.send_code_tv));
        Ui.waitForToast("验证码发送成功");
        // Once a code is sent, the button counts down and stays disabled.
        Screens.waitFor(() -> text(form, R.id.send_code_tv).endsWith(" 秒后重发"));
        assertTrue(!form.findViewById(R.id.send_code_tv).isEnabled());
        // The code comes from the stub server's record of the SMS sent to this number.
        type(form, R.id.et_phone_code, StubServer.get().smsCode("13800000002"));
        Ui.tap(form.findViewById(R.id.tv_bar_right));
        Ui.waitForToast("设置成功");
        assertTrue(form.isFinishing());
        // After the server stores the account, the form answers with UPDATE_ALIPAY as its result
        // code.
        assertEquals(GlobalData.UPDATE_ALIPAY, shadowOf(form).getResultCode());
        assertEquals("13800000002", ServerState.alipayOf("13800000002"));

        // Hands the form's result back to the screen. The next amount tap then opens the pop with
        // the new account masked.
        shadowOf(page).receiveResult(set, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        Ui.tap(Screens.find(page, "30元"));
        assertEquals("138****0002", text(page, R.id.tv_account));
    }

    /** Empty fields are named in order before anything is sent; a wrong code is refused by the server. */
    @Test
    public void alipaySetChecksEachFieldAndTheCode() {
        Session.loginAs("13800000002");
        AliPaySetActivity form = Robolectric.buildActivity(AliPaySetActivity.class).setup().get();
        // The send-code button checks only the phone. Save checks the name, then the phone, then
        // the code, each with a toast before any request.
        Ui.tap(form.findViewById(R.id.send_code_tv));
        assertEquals("请输入手机号码", Ui.toast());
        Ui.tap(form.findViewById(R.id.tv_bar_right));
        assertEquals("请输入真实姓名", Ui.toast());
        type(form, R.id.et_name, "李小美");
        Ui.tap(form.findViewById(R.id.tv_bar_right));
        assertEquals("请输入支付宝绑定手机号", Ui.toast());
        type(form, R.id.et_phone, "13800000002");
        Ui.tap(form.findViewById(R.id.tv_bar_right));
        assertEquals("请输入验证码", Ui.toast());
        // A well-formed but wrong code reaches the server, which refuses it, so the form stays
        // open and no account is stored.
        type(form, R.id.et_phone_code, "000000");
        Ui.tap(form.findViewById(R.id.tv_bar_right));
        Ui.waitForToast("验证码错误或已过期");
        assertTrue(!form.isFinishing());
        assertNull(ServerState.alipayOf("13800000002"));
    }

    @Test
    public void topRightOpensTheCashDetailNewestFirst() {
        MyAwardActivity page = open(ME);
        Intent detail = Ui.open(page.findViewById(R.id.rly_bar_right));
        CashRecordListActivity list = Robolectric.buildActivity(CashRecordListActivity.class, detail).setup().get();
        Screens.waitFor(() -> Screens.texts(list).contains("+80"));
        // Joining on "|" lets startsWith, contains and endsWith pin whole texts in screen order,
        // from the title and newest row down to the oldest row, -50.
        String all = String.join("|", Screens.texts(list));
        assertTrue(all, all.startsWith("返回|明细|比赛奖金：和平精英个人赛·初级场（周赛）|已到账|"));
        assertTrue(all, all.contains("|+80|提现至支付宝（手续费1元）|已完成|"));
        assertTrue(all, all.endsWith("|-50"));
    }

    @Test
    public void aCashDetailPageThatFailedComesOnTheNextPull() {
        // Extra rows and the session go in before the activity is built, so its very first load
        // already sees them.
        ServerState.moreRows(ME, 10);
        Session.loginAs(ME);
        Paging.failedPageComesOnTheNextPull(Robolectric.buildActivity(CashRecordListActivity.class).setup().get(), 12);
    }
}

/*
 * Opens BindAccountTabActivity through the "/user/account" route and works inside whichever
 * GameAccountFragment tab is shown. Tests check a first bind, the locked state of a bound area,
 * reset and the empty-field checks. The accountType extra picks the starting tab: "0" shows the
 * WeChat layout and "1" the QQ layout. Results are read back from the locally stored user through
 * LoginUtils.
 */
package com.jaldavan.user.ui;

import static com.teldevia.test.Ui.tap;
import static com.teldevia.test.Ui.toast;
import static com.teldevia.test.Ui.type;
import static com.teldevia.test.Ui.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.main.utils.LoginUtils;
import com.jaldavan.user.R;
import com.teldevia.start.AppRunner;
import com.teldevia.start.Screens;
import com.teldevia.test.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Binding a game account in the QQ or WeChat area. */
@RunWith(AppRunner.class)
public class BindAccountTabActivityTest {

    /** The screen as the /user/account route opens it, and the view of its shown tab. */
    private static View openShownTab(String accountType) {
        // The route only records a start intent, so the activity is built from that intent to
        // receive the accountType extra.
        ARouter.getInstance().build("/user/account").withString("accountType", accountType).navigation();
        Intent intent = Screens.started().get(0);
        BindAccountTabActivity page = Robolectric.buildActivity(BindAccountTabActivity.class, intent).setup().get();
        // Settling lets the ViewPager select its tab and its fragments reach resumed.
        Screens.settle(100);
        int shown = ((ViewPager) page.findViewById(R.id.vp_match_list_content)).getCurrentItem();
        // The resumed GameAccountFragment is the shown one, and its tabType argument must equal
        // the pager's current item. If no fragment is resumed, the helper fails.
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof GameAccountFragment && f.isResumed()) {
                assertEquals(shown, f.getArguments().getInt("tabType"));
                return f.getView();
            }
        }
        throw new AssertionError("no tab shown");
    }

    private static String text(View tab, int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    @Test
    public void firstBindInTheWechatAreaGivesTheNewbieTicket() {
        Session.loginAs("13800000002");
        View tab = openShownTab("0");
        assertEquals(View.VISIBLE, tab.findViewById(R.id.layout_wx).getVisibility());
        assertEquals("绑定", text(tab, R.id.tv_king_wx));
        type(tab.findViewById(R.id.et_king_qq), "小美不哭");
        type(tab.findViewById(R.id.et_king_wx), "5200000002");
        tap(tab.findViewById(R.id.tv_king_wx));
        // A first bind toasts the newbie ticket. The button turns to reset, the name field locks,
        // and the local user records the name and isGetNoviceGift "1" straight away.
        waitForToast("绑定成功，获赠新手赛门票*1");
        assertEquals("重置", text(tab, R.id.tv_king_wx));
        assertFalse(tab.findViewById(R.id.et_king_qq).isFocusable());
        assertEquals("小美不哭", LoginUtils.getUserLocalData().gameForPeaceWechat);
        assertEquals("1", LoginUtils.getUserLocalData().isGetNoviceGift);

        // Fetching the user again from the server brings the new ticket count and the serial
        // number. The fetch is asynchronous, so the test polls for the count.
        LoginUtils.getUserDataUpdata(RuntimeEnvironment.getApplication());
        Screens.waitFor(() -> "1".equals(LoginUtils.getUserLocalData().ticketNum));
        assertEquals("5200000002", LoginUtils.getUserLocalData().wechatSerialNumber);
    }

    @Test
    public void aBoundQqAreaIsLockedAndResetLetsItBeBoundAgainAfterTheChecks() {
        Session.loginAs("13800000004");
        View tab = openShownTab("1");
        assertEquals(View.VISIBLE, tab.findViewById(R.id.layout_qq).getVisibility());
        assertEquals("小飞侠", text(tab, R.id.et_peace_qq));
        assertEquals("6200000004", text(tab, R.id.et_peace_wx));
        assertFalse(tab.findViewById(R.id.et_peace_qq).isFocusable());
        assertEquals("重置", text(tab, R.id.tv_peace_qq));

        // Reset unlocks the fields. The name is checked before the number, each with its own
        // toast, and only with both filled does the bind go through.
        tap(tab.findViewById(R.id.tv_peace_qq));
        assertEquals("绑定", text(tab, R.id.tv_peace_qq));
        assertTrue(tab.findViewById(R.id.et_peace_qq).isFocusable());
        type(tab.findViewById(R.id.et_peace_qq), "");
        tap(tab.findViewById(R.id.tv_peace_qq));
        assertEquals("名字不能为空", toast());
        type(tab.findViewById(R.id.et_peace_qq), "飞侠二号");
        type(tab.findViewById(R.id.et_peace_wx), "");
        tap(tab.findViewById(R.id.tv_peace_qq));
        assertEquals("编号不能为空", toast());
        type(tab.findViewById(R.id.et_peace_wx), "6200000044");
        tap(tab.findViewById(R.id.tv_peace_qq));
        waitForToast("绑定成功");
        assertEquals("飞侠二号", LoginUtils.getUserLocalData().gameForPeaceQq);
    }
}

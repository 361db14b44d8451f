/*
 * Shows the "/user/My" fragment, resolved through ARouter, inside a bare FragmentActivity. Tests
 * check what it displays for logged-in, logged-out and high-coin users, and where each tappable
 * entry leads. page() keeps the host activity in a field so that tests can reach its clipboard and
 * the customer-service SDK afterwards. Profile data comes from the stub server asynchronously, so
 * tests poll for the name or coin text before asserting. Changing ServerState and then posting a
 * "my_data" EventBus event shows that the fragment reloads on that event.
 */
package com.jaldavan.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.base.model.MessageValueEvenbus;
import com.jaldavan.base.storage.MmkvHelper;
import com.jaldavan.home.matchlist.MyMatchListActivity;
import com.jaldavan.user.set.SettingActivity;
import com.jaldavan.user.ui.BindAccountTabActivity;
import com.jaldavan.user.ui.CoinToAddActivity;
import com.jaldavan.user.ui.EditUserInfoActivity;
import com.jaldavan.user.ui.HotRecommendActivity;
import com.jaldavan.user.ui.MyAwardActivity;
import com.jaldavan.user.ui.NotificationActivity;
import com.jaldavan.user.ui.TicketsActivity;
import com.meiqia.core.MQManager;
import com.meiqia.meiqiasdk.activity.MQConversationActivity;
import com.teldevia.server.ServerState;
import com.teldevia.start.AppRunner;
import com.teldevia.start.Screens;
import com.teldevia.test.Session;
import com.teldevia.test.Ui;
import com.zhouyou.http.EasyHttp;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** My page and its entries, the customer-service chat. */
@RunWith(AppRunner.class)
public class MyFragmentTest {
    /**
     * Set by page(). It is only valid after page() has run, and it is read for the clipboard and
     * MQManager lookups.
     */
    private FragmentActivity host;

    /**
     * commitNow attaches the fragment synchronously, so getView() is non-null when this method
     * returns.
     */
    private View page() {
        Fragment my = (Fragment) ARouter.getInstance().build("/user/My").navigation();
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, my).commitNow();
        return my.getView();
    }

    private String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheUsersDataAndEachEntryOpensItsPage() {
        Session.loginAs("13800000001");
        View page = page();
        // Waiting for the name confirms the profile response has been bound before the other
        // fields are compared.
        Screens.waitFor(() -> text(page, R.id.tv_name).equals("张小勇"));
        assertEquals("ID：10001", text(page, R.id.tv_id));
        assertEquals("560", text(page, R.id.tv_coin_num));
        assertEquals("5", text(page, R.id.tv_ticket_num));
        assertEquals("268", text(page, R.id.tv_total_bonus));
        assertEquals("2", text(page, R.id.tv_waiting_num));
        assertEquals("4", text(page, R.id.tv_total_match_num));
        assertEquals("客服微信：esports_kf", text(page, R.id.tv_kefu));
        assertEquals("", text(page, R.id.tv_account_bind));
        assertEquals(View.VISIBLE, page.findViewById(R.id.user_notify_red_dot).getVisibility());
        // Clears the record of started screens, so each Ui.open below only sees the intent of its
        // own tap.
        Screens.started();

        int[] entries = {R.id.iv_head_img, R.id.iv_setting, R.id.user_notify_rly, R.id.rly_game_account, R.id.rly_my_account,
                R.id.rly_ticket, R.id.ly_wait_match_list, R.id.ly_history_match_list, R.id.iv_add_coin, R.id.iv_av_tuijian};
        List<Class<?>> pages = Arrays.asList(EditUserInfoActivity.class, SettingActivity.class, NotificationActivity.class,
                BindAccountTabActivity.class, MyAwardActivity.class, TicketsActivity.class, MyMatchListActivity.class,
                MyMatchListActivity.class, CoinToAddActivity.class, HotRecommendActivity.class);
        // entries and pages are parallel arrays: the view at index i must open the class at index
        // i. Both match-list rows open MyMatchListActivity and are told apart by the cur_tab
        // extra, which must be 1 for history (-1 would mean it is absent).
        for (int i = 0; i < entries.length; i++) {
            Intent opened = Ui.open(page.findViewById(entries[i]));
            assertEquals(pages.get(i).getName(), opened.getComponent().getClassName());
            if (entries[i] == R.id.ly_history_match_list) assertEquals(1, opened.getIntExtra("cur_tab", -1));
        }
    }

    @Test
    public void loggedOutShowsTheLoginButtonAndEveryGatedEntryOpensLogin() {
        View page = page();
        assertEquals(View.GONE, page.findViewById(R.id.ly_login_data_content).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.ly_logout_data_content).getVisibility());
        // With no session, each of these entries opens LoginActivity instead of its own page. This
        // includes the customer-service row.
        for (int id : new int[]{R.id.tv_login_bt, R.id.rly_ticket, R.id.iv_add_coin, R.id.rly_my_account, R.id.rly_kefu}) {
            assertEquals(LoginActivity.class.getName(), Ui.open(page.findViewById(id)).getComponent().getClassName());
        }
    }

    @Test
    public void kefuOpensTheChatWithTheUsersClientInfo() {
        Session.loginAs("13800000001");
        View page = page();
        Screens.waitFor(() -> text(page, R.id.tv_name).equals("张小勇"));
        // The chat intent carries the user id as CUSTOMIZED_ID and a client-info map. The same map
        // is set on MQManager for the host, so the opened chat shows the visitor line.
        Intent chat = Ui.open(page.findViewById(R.id.rly_kefu));
        assertEquals(MQConversationActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("10001", chat.getStringExtra(MQConversationActivity.CUSTOMIZED_ID));
        @SuppressWarnings("unchecked")
        Map<String, String> info = (Map<String, String>) chat.getSerializableExtra(MQConversationActivity.CLIENT_INFO);
        assertEquals("张小勇", info.get("name"));
        assertEquals("10001", info.get("customerId"));
        assertTrue(info.get("avatar").endsWith("/img/avatar1.png"));
        assertEquals(info, MQManager.getInstance(host).getClientInfo());
        MQConversationActivity shown = Robolectric.buildActivity(MQConversationActivity.class, chat).setup().get();
        assertTrue(Screens.texts(shown).contains("访客：张小勇 客户 ID：10001"));
    }

    /** Before the profile has come (here it can't), the chat opens as for a guest. */
    @Test
    public void kefuBeforeTheProfileComesOpensTheChatAsAGuest() {
        Session.loginAs("13800000001");
        // Nothing listens on port 1 of the loopback address, so the profile request fails and the
        // row is tapped with no profile loaded.
        EasyHttp.getInstance().setBaseUrl("http://127.0.0.1:1");
        Intent chat = Ui.open(page().findViewById(R.id.rly_kefu));
        assertEquals(MQConversationActivity.class.getName(), chat.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        Map<String, String> info = (Map<String, String>) chat.getSerializableExtra(MQConversationActivity.CLIENT_INFO);
        assertTrue(info.get("name").startsWith("游客"));
    }

    /** Coins from 10000 up show in 万, cut to one decimal; the bind hint shows until the gift is had; tapping the
     *  service line copies the bare WeChat id. */
    @Test
    public void coinsInWanTheBindHintAndTheCopiedServiceId() {
        // 19999 coins display as "1.9万": 19999 / 10000 = 1.9999, cut rather than rounded to one
        // decimal. Likewise, 29000 becomes "2.9万" below.
        ServerState.coins("13800000002", 19999);
        Session.loginAs("13800000002");
        View page = page();
        Screens.waitFor(() -> text(page, R.id.tv_coin_num).equals("1.9万"));
        assertEquals("首次绑定游戏账号赠送新手赛门票*1", text(page, R.id.tv_account_bind));
        page.findViewById(R.id.tv_kefu).performClick();
        ClipboardManager clip = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the id is copied, without the label text shown before it in tv_kefu.
        assertEquals("esports_kf", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", Ui.toast());
        // The cache keeps the raw count 19999; the 万 form exists only in the view.
        assertEquals(19999, MmkvHelper.getInstance().getObject("userInfo", com.jaldavan.main.bean.UserDataViewModel.class).coinNum);
        ServerState.coins("13800000002", 29000);
        // The event makes the fragment fetch again, so the new server count appears without
        // rebuilding the page.
        EventBus.getDefault().post(MessageValueEvenbus.getInstance("my_data", "my_data"));
        Screens.waitFor(() -> text(page, R.id.tv_coin_num).equals("2.9万"));
    }

    @Test
    public void myDataEventRefreshesThePage() {
        Session.loginAs("13800000002");
        View page = page();
        // Counts under 10000 are shown as plain numbers; this user starts with 20.
        Screens.waitFor(() -> text(page, R.id.tv_coin_num).equals("20"));
        ServerState.coins("13800000002", 80);
        EventBus.getDefault().post(MessageValueEvenbus.getInstance("my_data", "my_data"));
        Screens.waitFor(() -> text(page, R.id.tv_coin_num).equals("80"));
    }
}

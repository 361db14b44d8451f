/*
 * Covers the match details page: its prizes, sponsor, rules page and sponsor video, the countdown
 * phases, the result states and the room details. It also exposes the open and tapBottom helpers
 * that MatchEnrollTest uses. Tests open the page by match id and read view texts by id, and some
 * change the server state before opening or refreshing to reach a phase.
 */
package com.jaldavan.home.matchinfo;

import static com.teldevia.test.Ui.tap;
import static com.teldevia.test.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.jaldavan.home.R;
import com.jaldavan.main.ui.WebUrlActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.teldevia.server.ServerState;
import com.teldevia.start.AppRunner;
import com.teldevia.start.Screens;
import com.teldevia.test.Session;
import com.teldevia.test.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.List;

/** The match details, their countdown phases and result states, the room info and pull to refresh. */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h2000dp-xxhdpi")
public class MatchInfoActivityTest {
    /**
     * Base URL of the server in the test environment, from a system property. Image and video URLs
     * are built from it.
     */
    private static final String BASE = System.getProperty("app.baseUrl");

    /**
     * Launches the page with the id as the matchId extra and returns only once the match data has
     * loaded. For an unknown id this would wait forever, so that case builds the activity itself.
     */
    public static MatchInfoActivity open(String matchId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchInfoActivity.class).putExtra("matchId", matchId);
        MatchInfoActivity page = Robolectric.buildActivity(MatchInfoActivity.class, intent).setup().get();
        Screens.waitFor(() -> page.matchInfoData != null);
        return page;
    }

    /** The match page of a signed-in user, once it holds the user's tickets; then its bottom button tapped. */
    public static MatchInfoActivity tapBottom(String phone, String matchId) {
        Session.loginAs(phone);
        MatchInfoActivity page = open(matchId);
        Screens.waitFor(() -> page.ticketList != null);
        tap(page.findViewById(R.id.tv_bottom_bt));
        return page;
    }

    /**
     * Reads the first clip item, so something must have been copied first or this fails on a null
     * clip.
     */
    private static String copied() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void showsTheMatchWithItsPrizesSponsorAndRules() {
        MatchInfoActivity page = open("2001");
        List<String> texts = Screens.texts(page);
        // Each expected text must equal one view's whole text, not just part of it.
        for (String shown : new String[]{"和平精英个人赛·初级场", "举办方：星火电竞", "初级场", "报名倒计时", "37", "当前奖金总额：500元",
                "冠军", "50%", "季军", "微信区 单人四排 前10名有奖", "报名参赛（个人赛初级场门票*1）"}) {
            assertTrue(shown + " in " + texts, texts.contains(shown));
        }
        String rules = shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
        // The rules page is loaded with the match id and the app version as query parameters.
        assertTrue(rules, rules.contains("match_cat_rules.html?matchId=2001&App-Version="));

        tap(page.findViewById(R.id.tv_more_prizes));
        assertTrue(Screens.texts(page).contains("参与奖：初级场门票*1"));
        tap(Screens.find(page, "我知道了"));

        tap(page.findViewById(R.id.tv_sponsorName_detail));
        Intent web = Ui.started();
        assertEquals(WebUrlActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(BASE + "/img/sponsor1.png", web.getStringExtra("url"));

        // Finds the sponsor banner page in view the same way as in GameFragmentTest, without
        // drawing first, since this banner does not turn.
        ViewGroup pager = (ViewGroup) ((ViewGroup) page.findViewById(R.id.bv_top)).getChildAt(0);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                tap(pager.getChildAt(i));
            }
        }
        Intent gallery = Ui.started();
        assertEquals(PicGalleryActivity.class.getName(), gallery.getComponent().getClassName());
        assertEquals(BASE + "/img/sponsor1.png", gallery.getStringExtra("url"));
    }

    @Test
    public void sponsorVideoPlaysAndWarnsOffWifi() {
        String video = BASE + "/files/sponsor.mp4";
        ServerState.sponsorVideo("2001", video);
        // Tells the shadow media player about the file: ten seconds long, ready 10 ms after
        // prepare, so playback can start when the clock moves.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(10_000, 10));
        MatchInfoActivity page = open("2001");
        tap(Screens.find(page, "播放"));
        // One second of clock covers the prepare delay and the toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("当前为非WIFI环境下!", Ui.toast());
        assertTrue(Screens.find(page, "暂停") != null);
    }

    @Test
    public void countdownShowsHoursUntilTheLastQuarterThenMinutesAndReloads() {
        // Far enough out that the hour field shows during the enrolment countdown.
        ServerState.startsIn("2001", 17);
        MatchInfoActivity page = open("2001");
        assertEquals("报名倒计时", text(page, R.id.tv_time_tips));
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_time_hour).getVisibility());

        ServerState.startsIn("2001", 10);
        // After the server time is moved, three minutes of clock let the page's countdown tick and
        // reload into the last phase, where the hours are hidden and the minutes stay under 15.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        Screens.waitFor(() -> text(page, R.id.tv_time_tips).equals("进入比赛倒计时"));
        assertEquals(View.GONE, page.findViewById(R.id.tv_time_hour).getVisibility());
        assertTrue(Integer.parseInt(text(page, R.id.tv_time_minute)) < 15);
    }

    @Test
    public void pullToRefreshShowsTheStartedMatchAndFinishedVoidAndFullOnesShowTheirState() {
        MatchInfoActivity started = open("2001");
        // Changed after the first load, so only the pull to refresh can show the started state.
        ServerState.startsIn("2001", -1);
        ((SmartRefreshLayout) started.findViewById(R.id.refreshLayout)).autoRefresh();
        Screens.waitFor(() -> text(started, R.id.tv_game_over_content).equals("正在进行中"));
        assertEquals("本场比赛正在进行中", text(started, R.id.tv_bottom_bt));
        String second = text(started, R.id.tv_time_second);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(second, text(started, R.id.tv_time_second)); // the countdown of the first load stopped
        assertEquals(View.GONE, started.findViewById(R.id.rly_bar_right).getVisibility());

        MatchInfoActivity over = open("2007");
        assertEquals("本场比赛已结束", text(over, R.id.tv_bottom_bt));
        assertEquals(View.GONE, over.findViewById(R.id.tv_game_over_content).getVisibility());
        // The result image of a finished match opens with its URL.
        tap(over.findViewById(R.id.iv_game_over_content));
        assertEquals(BASE + "/img/result.png", Ui.started().getStringExtra("url"));

        MatchInfoActivity flow = open("2008");
        assertEquals("本场比赛已流局", text(flow, R.id.tv_game_over_content));
        assertEquals("本场比赛已流局", text(flow, R.id.tv_bottom_bt));

        MatchInfoActivity full = open("2009");
        assertEquals("本场比赛已满人", text(full, R.id.tv_bottom_bt));
        // A full match shows a disabled bottom button.
        assertFalse(full.findViewById(R.id.tv_bottom_bt).isEnabled());
    }

    @Test
    public void roomDetailsShowAndCopyOnlyForTheEnrolledNearTheStart() {
        Session.loginAs("13800000001");
        MatchInfoActivity near = open("2003");
        // The room number and password are shown only because this user is enrolled in 2003, which
        // is inside the window.
        assertEquals("805566", text(near, R.id.tv_room_peace));
        assertEquals("1234", text(near, R.id.tv_room_peace_pw));
        assertEquals("请在游戏中搜索房间号，输入密码进入房间", text(near, R.id.tv_bottom_bt));
        tap(near.findViewById(R.id.tv_room_peace_pw_copy));
        assertEquals("1234", copied());
        assertEquals("复制成功", Ui.toast());

        MatchInfoActivity far = open("2001");
        assertEquals("开赛前15分钟公布", text(far, R.id.tv_room_peace));
        tap(far.findViewById(R.id.tv_room_peace_copy));
        // Outside the window the copy button only repeats the notice as a toast.
        assertEquals("开赛前15分钟公布", Ui.toast());
    }

    @Test
    public void unknownMatchToastsAndCloses() {
        // Built directly, not through open, which would wait forever for match data that never
        // comes.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchInfoActivity.class).putExtra("matchId", "9999");
        MatchInfoActivity page = Robolectric.buildActivity(MatchInfoActivity.class, intent).setup().get();
        // The page closes itself after the "match does not exist" toast.
        Screens.waitFor(page::isFinishing);
        assertEquals("比赛不存在", Ui.toast());
    }
}

/*
 * Covers browsing upcoming matches on the game tab through the shared tab helper, whose pages are
 * indexed 0 for personal and 1 for team. The tests compare each page's list of match ids with
 * fixed orders and drive banners, pull to refresh, load more and the app bar through their views.
 * They add banners or copy matches in the server state to see reloads. Most tests must switch to
 * the team page first, because it loads only after its tab is tapped.
 */
package com.jaldavan.home;

import com.teldevia.test.Ui;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.appbar.AppBarLayout;
import com.jaldavan.base.storage.MmkvHelper;
import com.jaldavan.home.game.TeamGameModel;
import com.jaldavan.home.matchinfo.MatchInfoActivity;
import com.jaldavan.main.ui.WebUrlActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.teldevia.server.ServerState;
import com.teldevia.start.AppRunner;
import com.teldevia.start.Screens;
import com.teldevia.test.GameTab;
import com.teldevia.test.Paging;
import com.teldevia.test.Session;
import com.zhpan.bannerview.BannerViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** Browsing upcoming matches: the personal and team pages, the banner, pull to refresh, load more, the guide. */
@RunWith(AppRunner.class)
public class GameFragmentTest {
    /**
     * Expected ids of the personal page in display order, and checked with equals, so order
     * counts. The last two entries are also the rows that a second page of load-more returns.
     */
    private static final List<String> PERSONAL = Arrays.asList("2003", "2001", "2004", "2002", "2009", "2008", "2007");
    private static final List<String> TEAM = Arrays.asList("2006", "2005");

    /**
     * Looks up a view inside the fragment of the given page, so that page's fragment must already
     * have a view.
     */
    private static View view(GameTab tab, int page, int id) {
        return tab.page(page).getView().findViewById(id);
    }

    /**
     * Waits until the banner has data, so callers may read its size or current item at once.
     */
    private static BannerViewPager<?, ?> banner(GameTab tab, int page) {
        BannerViewPager<?, ?> banner = (BannerViewPager<?, ?>) view(tab, page, R.id.bv_top);
        Screens.waitFor(() -> !banner.getData().isEmpty());
        return banner;
    }

    /** The banner page in view, once the screen has drawn (a page turn moves on as frames are drawn). */
    private static View shown(BannerViewPager<?, ?> banner) {
        // The canvas is the size of the banner, so the banner must already be laid out with a
        // non-zero width and height for the bitmap to be created.
        Canvas frame = new Canvas(Bitmap.createBitmap(banner.getWidth(), banner.getHeight(), Bitmap.Config.ARGB_8888));
        banner.draw(frame);
        banner.draw(frame);
        ViewGroup pager = (ViewGroup) banner.getChildAt(0);
        // The page in view is the child whose left edge sits at the pager's scroll offset. Any
        // page scrolled part way fails to match, and then the assertion error is thrown.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return pager.getChildAt(i);
        }
        throw new AssertionError("no banner page in view");
    }

    /**
     * Taps the team tab and waits until page 1 lists exactly the team ids, so callers can use page
     * 1's views. It returns the same tab so calls can be chained.
     */
    private static GameTab teamTab(GameTab tab) {
        GameTab.tap(Screens.find(tab.main, "战队赛"));
        Screens.waitFor(() -> tab.ids(1).equals(TEAM));
        return tab;
    }

    /**
     * Moves the paused main-looper clock forward, which is what fires the banner's timed turns.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void browseBothPagesAndOpenAMatchFromTheBanner() {
        GameTab tab = GameTab.open();
        Screens.waitFor(() -> tab.ids(0).equals(PERSONAL));
        BannerViewPager<?, ?> banner = banner(tab, 0);
        // The personal banner starts with three pages, which the refresh test below expects to
        // grow to four.
        assertEquals(3, banner.getData().size());
        GameTab.tap(shown(banner));
        Intent match = Ui.started();
        assertEquals(MatchInfoActivity.class.getName(), match.getComponent().getClassName());
        // The first page in view belongs to match 2004, and a tap passes its id as the matchId
        // extra.
        assertEquals("2004", match.getStringExtra("matchId"));

        teamTab(tab);
        // Every row on the team page has match type "1".
        assertTrue(tab.data(1).stream().allMatch(m -> m.matchType.equals("1")));
    }

    @Test
    public void bannerTurnsEveryFiveSecondsAndOpensWebLinksButNotEmptyOnes() {
        // Adds a banner with an empty second value before the tab opens, so the team banner loads
        // it with the others.
        ServerState.addBanner("1", "");
        BannerViewPager<?, ?> banner = banner(teamTab(GameTab.open()), 1);
        idle(6); // a turn takes a moment: look just after it
        assertEquals(1, banner.getCurrentItem());
        // Each further five seconds moves the banner by exactly one page: 1 becomes 2, then 3.
        idle(5);
        assertEquals(2, banner.getCurrentItem());
        GameTab.tap(shown(banner));
        Intent web = Ui.started();
        assertEquals(WebUrlActivity.class.getName(), web.getComponent().getClassName());
        // The page at item 2 links to the third banner image under the base URL from the system
        // property.
        assertEquals(System.getProperty("app.baseUrl") + "/img/banner3.png", web.getStringExtra("url"));
        idle(5);
        assertEquals(3, banner.getCurrentItem());
        // At item 3 a tap must start nothing. The half-second settle gives any start time to
        // appear before checking.
        GameTab.tap(shown(banner));
        Screens.settle(500);
        assertTrue(Screens.started().isEmpty());
    }

    @Test
    public void pullToRefreshReloadsTheListAndOnlyThePersonalPageReloadsItsBanner() {
        GameTab tab = teamTab(GameTab.open());
        BannerViewPager<?, ?> personal = banner(tab, 0), team = banner(tab, 1);
        // Each call copies one match and returns the copy's id, which is waited for after the
        // refresh. The added banner must then show up on the personal page only.
        String personalMatch = ServerState.copyMatch("2001", 1), teamMatch = ServerState.copyMatch("2005", 1);
        ServerState.addBanner("2", "2001");

        ((SmartRefreshLayout) view(tab, 1, R.id.refreshLayout)).autoRefresh();
        // Idles past the refresh animation so its request can run.
        idle(3);
        Screens.waitFor(() -> tab.ids(1).contains(teamMatch));
        GameTab.tap(Screens.find(tab.main, "个人赛"));
        ((SmartRefreshLayout) view(tab, 0, R.id.refreshLayout)).autoRefresh();
        idle(3);
        // Waits for the copied personal match and for the personal banner to go from three pages
        // to four. Then it checks that the team banner, refreshed earlier, stayed at three.
        Screens.waitFor(() -> tab.ids(0).contains(personalMatch) && personal.getData().size() == 4);
        assertEquals(3, team.getData().size());
    }

    @Test
    public void loadMoreAppendsPagesUntilOneComesBackEmpty() {
        // Five copies plus the seven personal matches make twelve rows: a first page of ten, then
        // a page of two.
        ServerState.copyMatch("2001", 5);
        GameTab tab = GameTab.open();
        Screens.waitFor(() -> tab.ids(0).size() == 10);
        SmartRefreshLayout more = (SmartRefreshLayout) tab.list(0).getView().findViewById(R.id.refreshLayout);
        // Returns true only when a load-more is started.
        assertTrue(more.autoLoadMore());
        Screens.waitFor(() -> tab.ids(0).size() == 12);
        // The second page holds the last two rows of the personal order.
        assertEquals(Arrays.asList("2008", "2007"), tab.ids(0).subList(10, 12));
        idle(2);
        // This third request comes back empty and ends paging. After it, autoLoadMore returns
        // false and the count stays at twelve.
        assertTrue(more.autoLoadMore());
        Screens.settle(1000);
        idle(2);
        assertFalse(more.autoLoadMore());
        assertEquals(12, tab.ids(0).size());

        // a first page shorter than ten rows is the whole list
        teamTab(tab);
        assertFalse(((SmartRefreshLayout) tab.list(1).getView().findViewById(R.id.refreshLayout)).autoLoadMore());
    }

    @Test
    public void aFailedLoadMoreIsAskedForAgainAndARefreshDropsTheLoadMoreOnItsWay() {
        ServerState.copyMatch("2001", 5);
        // Driven directly on the model, without the tab, so the order of responses is controlled
        // by the paging helper.
        TeamGameModel<?> model = new TeamGameModel<>();
        List<String> pages = Paging.afterAFailedLoadMore(model, model::refresh, model::loadMore);
        Paging.refreshDuringLoadMore(model::refresh, model::loadMore);
        // The helper's log, in order: a ten-row refresh, a failed load-more, a two-row load-more
        // asked again, then a refresh.
        assertEquals(Arrays.asList("10 refresh", "failed", "2 more", "10 refresh"), pages);
    }

    @Test
    public void collapsingTheBarFadesTheBannerAndTurnsPullToRefreshOff() {
        GameTab tab = teamTab(GameTab.open());
        // Page 0 and page 1 behave the same; teamTab above has made page 1's views exist.
        for (int page = 0; page < 2; page++) {
            AppBarLayout bar = (AppBarLayout) view(tab, page, R.id.scroll_appbar);
            View pull = view(tab, page, R.id.refreshLayout), banner = view(tab, page, R.id.scroll_imageBanner_layout);
            // The second argument false skips the animation, so a 100 ms settle is enough for the
            // offset listener to react.
            bar.setExpanded(false, false);
            Screens.settle(100);
            assertFalse(pull.isEnabled());
            // A delta of 0 requires the banner to be fully transparent when collapsed and fully
            // opaque when expanded.
            assertEquals(0f, banner.getAlpha(), 0f);
            bar.setExpanded(true, false);
            Screens.settle(100);
            assertTrue(pull.isEnabled());
            assertEquals(1f, banner.getAlpha(), 0f);
        }
    }

    @Test
    public void theGuideMarksTheFirstRowForALoggedInUserOnly() {
        String guide = "点击赛事卡片，查看详情并报名参赛";
        // Only a stored user id, with no session, which must still count as logged out for the
        // guide.
        MmkvHelper.getInstance().getMmkv().encode("userId", "10001");
        GameTab out = GameTab.open();
        Screens.waitFor(() -> out.ids(0).equals(PERSONAL));
        // Waits long enough for the guide to have appeared had it been going to, so its absence
        // means something.
        Screens.settle(300);
        assertFalse(Screens.texts(out.main).contains(guide));

        Session.loginAs("13800000001");
        GameTab in = GameTab.open();
        Screens.waitFor(() -> Screens.texts(in.main).contains(guide));
        // The guide's dismiss button appears along with its text.
        assertTrue(Screens.texts(in.main).contains("我知道了"));
    }
}

/*
 * Checks MyMatchListActivity as it is reached through the ARouter path "/game/matchinfo_list".
 * cur_tab 0 shows the waiting matches and 1 shows the history. Rows are found by match name and
 * tapped, and the started intent is checked for its activity and matchId. MatchModel paging is
 * driven directly through the Paging helpers. The 2000dp-tall screen gives the list room to lay
 * out the rows the tests look up by name.
 */
package com.jaldavan.home.matchlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.home.R;
import com.jaldavan.home.matchinfo.MatchInfoActivity;
import com.jaldavan.home.matchinfo.MatchReportActivity;
import com.teldevia.start.AppRunner;
import com.teldevia.start.Screens;
import com.teldevia.test.Paging;
import com.teldevia.test.Session;
import com.teldevia.test.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/** My waiting matches and my match history, each row opening its match or its report. */
@RunWith(AppRunner.class)
@Config(qualifiers = "h2000dp")
public class MyMatchListActivityTest {

    /**
     * Starting from a blank Activity lets the shadow record the intent that ARouter builds. The
     * intent is asserted to target MyMatchListActivity and then used to build it, so cur_tab
     * reaches the screen through the router as it does in the app.
     */
    private static MyMatchListActivity route(int tab) {
        Session.loginAs("13800000001");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/game/matchinfo_list").withInt("cur_tab", tab).navigation(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(MyMatchListActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MyMatchListActivity.class, intent).setup().get();
    }

    /** Taps the row of the named match and returns the screen it opened. */
    private static Intent tapRow(Activity page, String matchName) {
        // Waits for the text, then walks up from the text view to its ancestor with id
        // rly_item_view, so the tap lands on the row view itself and not on the label.
        Screens.waitFor(() -> Screens.find(page, matchName) != null);
        View row = Screens.find(page, matchName);
        while (row.getId() != R.id.rly_item_view) {
            row = (View) row.getParent();
        }
        Ui.tap(row);
        // Returns the intent the tap started.
        return Ui.started();
    }

    @Test
    public void waitingTabListsTheEnrolledMatchesAndOpensOne() {
        MyMatchListActivity page = route(0);
        Intent match = tapRow(page, "和平精英战队赛·中级场");
        // Checked after the tap; a second enrolled match must also be listed on the waiting tab.
        assertTrue(Screens.texts(page).contains("和平精英个人赛·初级场（晚场）"));
        assertEquals(MatchInfoActivity.class.getName(), match.getComponent().getClassName());
        // The match id travels as a String extra, not an int.
        assertEquals("2006", match.getStringExtra("matchId"));
    }

    @Test
    public void aFailedLoadMoreIsAskedForAgainAndARefreshDropsTheLoadMoreOnItsWay() {
        Session.loginAs("13800000001");
        // Logged in first, because the model's requests are made as that user.
        MatchModel<?> model = new MatchModel<>();
        // A page size of "1" means each refresh or load-more brings a single match.
        model.size = "1";
        List<String> pages = Paging.afterAFailedLoadMore(model, model::refresh, model::loadMore);
        Paging.refreshDuringLoadMore(model::refresh, model::loadMore);
        // The expected log is a one-item refresh, a failed load-more, its retry bringing one more,
        // and then only the refresh from refreshDuringLoadMore; the load-more it overtook leaves
        // no entry.
        assertEquals(Arrays.asList("1 refresh", "failed", "1 more", "1 refresh"), pages);
    }

    @Test
    public void historyOpensTheReportOfAPlacingAndTheMatchOtherwise() {
        MyMatchListActivity page = route(1);
        // A match with a placing opens its report screen.
        Intent report = tapRow(page, "和平精英个人赛·初级场（周赛）");
        assertEquals(MatchReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("2007", report.getStringExtra("matchId"));

        // Tapped on the same page after the first tap, without reopening it; a match without a
        // placing opens the match screen instead.
        Intent match = tapRow(page, "和平精英个人赛·初级场（午场）");
        assertEquals(MatchInfoActivity.class.getName(), match.getComponent().getClassName());
        assertEquals("2008", match.getStringExtra("matchId"));
    }
}

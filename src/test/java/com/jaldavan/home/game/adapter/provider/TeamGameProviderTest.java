/*
 * Checks the rules of a match row on the personal page: the badge picked by status and by the
 * 15-minute window, and where a tap leads. The rows are matched by id through the tab helper. A
 * tap leads to the match details, to login, or to a toast, depending on the session and on
 * enrolment. The last test also shows a login event reloading the list so that a row's enrolment
 * flag changes.
 */
package com.jaldavan.home.game.adapter.provider;

import com.teldevia.test.Ui;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.jaldavan.base.model.MessageValueEvenbus;
import com.jaldavan.home.R;
import com.jaldavan.home.matchinfo.MatchInfoActivity;
import com.jaldavan.user.LoginActivity;
import com.teldevia.start.AppRunner;
import com.teldevia.start.Screens;
import com.teldevia.test.GameTab;
import com.teldevia.test.Session;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

/** The match row's rules: the status badge and where a tap leads, by status, the 15-minute window and login. */
@RunWith(AppRunner.class)
public class TeamGameProviderTest {

    /**
     * Opens the game tab and waits for all seven personal rows, so every row checked below exists.
     */
    private static GameTab personal() {
        GameTab tab = GameTab.open();
        Screens.waitFor(() -> tab.ids(0).size() == 7);
        return tab;
    }

    /**
     * Taps the row and checks that the started intent targets the match details with the same id.
     */
    private static void opensMatch(GameTab tab, String matchId) {
        GameTab.tap(tab.row(0, matchId));
        Intent next = Ui.started();
        assertEquals(MatchInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(matchId, next.getStringExtra("matchId"));
    }

    private static int badge(GameTab tab, String matchId) {
        // Reads which drawable resource the badge's background was created from, so badges are
        // told apart by resource id, not by pixels.
        return shadowOf(tab.row(0, matchId).findViewById(R.id.tv_tag_game_status).getBackground()).getCreatedFromResId();
    }

    @Test
    public void badgesFollowTheStatusAndTheWindow() {
        GameTab tab = personal();
        assertEquals(R.mipmap.tag_wait_join_in, badge(tab, "2003")); // enrolling, starts in 10 minutes
        assertEquals(R.mipmap.join_ing_icon, badge(tab, "2001"));
        assertEquals(R.mipmap.tag_full_person, badge(tab, "2009"));
        assertEquals(R.mipmap.tag_game_over, badge(tab, "2007"));
        assertEquals(R.mipmap.tag_game_flow, badge(tab, "2008"));
    }

    @Test
    public void loggedOutTapsOpenEveryMatchButOneAboutToStart() {
        GameTab tab = personal();
        // With no session, each of these statuses still opens the match details.
        for (String id : new String[] {"2001", "2009", "2007", "2008"}) {
            opensMatch(tab, id);
        }
        // Match 2003 is the one inside the window, so logged out a tap sends the user to login.
        GameTab.tap(tab.row(0, "2003"));
        assertEquals(LoginActivity.class.getName(), Ui.started().getComponent().getClassName());
    }

    @Test
    public void aMatchAboutToStartLetsInOnlyAnEnrolledUser() {
        Session.loginAs("13800000002");
        GameTab tab = personal();
        GameTab.tap(tab.row(0, "2003"));
        Screens.settle(500);
        // The toast uses a custom layout, so its text is read from the message view inside it.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(com.jaldavan.main.R.id.tips_msg);
        assertEquals("您未报名本场比赛！", toast.getText().toString());
        assertTrue(Screens.started().isEmpty());

        // the login event reloads the list with the new user's enrolments
        Session.loginAs("13800000001");
        EventBus.getDefault().post(MessageValueEvenbus.getInstance("login", "login"));
        // Row 0 is match 2003, first in the personal order, and its enrolment flag turning to 1
        // shows that the list reloaded for the new user.
        Screens.waitFor(() -> tab.data(0).get(0).isEnroll == 1);
        opensMatch(tab, "2003");
    }
}

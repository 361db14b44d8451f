/*
 * Gives tests access to the game tab of a MainActivity built through Robolectric. The constructor
 * finds the GameFragment among the activity's fragments. page, list, rows and data then descend
 * one child fragment manager at a time to the match list's adapter. ids and row build on data to
 * locate and scroll to a match's row.
 */
package com.teldevia.test;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.home.GameFragment;
import com.jaldavan.home.R;
import com.jaldavan.home.game.PersonalTabStickFragment;
import com.jaldavan.home.game.TeamGameFragment;
import com.jaldavan.home.game.TeamTabStickFragment;
import com.jaldavan.home.game.viewmodel.TeamGameDataViewModel;
import com.jaldavan.main.ui.MainActivity;
import com.teldevia.start.Screens;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** The game tab of a started MainActivity: its personal (0) and team (1) pages and their match lists. */
public final class GameTab {
    public final MainActivity main;
    public final GameFragment game;

    private GameTab(MainActivity main) {
        this.main = main;
        // If more than one GameFragment is present, the last one wins; if there is none, game
        // stays null.
        GameFragment found = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof GameFragment) found = (GameFragment) f;
        }
        game = found;
    }

    public static GameTab open() {
        return new GameTab(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    public Fragment page(int i) {
        // Any index other than 0 selects the team page.
        Class<?> type = i == 0 ? PersonalTabStickFragment.class : TeamTabStickFragment.class;
        for (Fragment f : game.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        throw new AssertionError("no page " + i);
    }

    public TeamGameFragment list(int page) {
        // The match list is taken to be the page's first child fragment.
        return (TeamGameFragment) page(page).getChildFragmentManager().getFragments().get(0);
    }

    public RecyclerView rows(int page) {
        return list(page).getView().findViewById(R.id.rv_team_view);
    }

    @SuppressWarnings("unchecked")
    public List<TeamGameDataViewModel> data(int page) {
        List<TeamGameDataViewModel> out = new ArrayList<>();
        // A page that was never shown has no child fragments, so it has no list to read; the
        // result is empty rather than an exception.
        if (page(page).getChildFragmentManager().getFragments().isEmpty()) return out; // the page was never shown
        RecyclerView.Adapter<?> adapter = rows(page).getAdapter();
        // The adapter is cast to the multi-provider adapter so its data list can be read directly.
        for (BaseCustomViewModel m : ((com.chad.library.adapter.base.BaseProviderMultiAdapter<BaseCustomViewModel>) adapter).getData()) {
            out.add((TeamGameDataViewModel) m);
        }
        return out;
    }

    public List<String> ids(int page) {
        List<String> out = new ArrayList<>();
        for (TeamGameDataViewModel m : data(page)) out.add(m.matchId);
        return out;
    }

    /** The shown row of the match, scrolled into view. */
    public View row(int page, String matchId) {
        // indexOf gives −1 for a match that is not listed.
        int i = ids(page).indexOf(matchId);
        rows(page).scrollToPosition(i);
        // The wait lets the RecyclerView lay out and bind the row before its holder is looked up.
        Screens.settle(100);
        return rows(page).findViewHolderForAdapterPosition(i).itemView;
    }

    /** Taps the view as a finger does: the nearest view that takes clicks gets it. */
    public static void tap(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        // Ui.tap waits out the app's 300 ms double-tap guard and fails the test if the click is
        // not handled.
        Ui.tap(view);
    }
}

package com.teldevia.test;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.jaldavan.main.R;
import com.teldevia.start.Screens;

import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** A user's taps, spaced past the app's double-tap guard (300 ms), and what they bring up. */
public final class Taps {

    private Taps() {
    }

    public static void tap(View view) {
        Screens.settle(320);
        view.performClick();
    }

    /** Taps and returns the one activity the tap starts (routes may start it a little later). */
    public static Intent open(View view) {
        return started(() -> tap(view));
    }

    /** Runs the action and returns the first activity it starts. */
    public static Intent started(Runnable action) {
        Screens.started();
        action.run();
        List<Intent> started = new ArrayList<>();
        Screens.waitFor(() -> started.addAll(Screens.started()) | !started.isEmpty());
        return started.get(0);
    }

    /** The shown view with this id in the activity's windows (pop-ups first). */
    public static View view(Activity activity, int id) {
        List<View> roots = Screens.windows(activity);
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = roots.get(i).findViewById(id);
            if (found != null && found.isShown()) return found;
        }
        return null;
    }

    /** The text of the latest toast (DToast shows its own view). */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        TextView text = toast.getView() == null ? null : toast.getView().findViewById(R.id.tips_msg);
        return text != null ? text.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** Waits for a toast with this text. */
    public static void waitForToast(String text) {
        Screens.waitFor(() -> text.equals(toast()));
    }
}

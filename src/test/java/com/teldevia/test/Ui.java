package com.teldevia.test;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.teldevia.start.Screens;

import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** A user's tap, and what the app shows that Screens doesn't read: its toasts and the screen it started. */
public final class Ui {

    private Ui() {
    }

    /** Taps as a user does: not within the app's 300 ms double-tap guard (real time), then lets the app answer. */
    public static void tap(View view) {
        Screens.settle(350);
        assertTrue(view.performClick());
        Screens.settle(0);
    }

    /** The latest toast's text: the app's toasts (DToastX) carry it in their own view. */
    public static String toast() {
        if (ShadowToast.getLatestToast() == null) {
            return null;
        }
        View view = ShadowToast.getLatestToast().getView();
        TextView text = view == null ? null : view.findViewById(com.jaldavan.main.R.id.tips_msg);
        return text != null ? text.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** Waits for the next screen started (ARouter starts it after its interceptors, off the main thread). */
    public static Intent started() {
        List<Intent> started = new ArrayList<>();
        Screens.waitFor(() -> started.addAll(Screens.started()) | !started.isEmpty());
        return started.get(started.size() - 1);
    }

    /** The text of the view with this id. */
    public static String text(android.app.Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}

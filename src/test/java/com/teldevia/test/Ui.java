package com.teldevia.test;

import android.view.View;
import android.widget.TextView;

import com.teldevia.start.Screens;

import org.robolectric.shadows.ShadowToast;

/** A user's taps past the app's double-tap guard, and the text of the app's toast. */
public final class Ui {

    private Ui() {
    }

    /** Taps once the double-tap guard's 300 ms (of the real clock) are over. */
    public static void tap(View view) {
        Screens.settle(320);
        view.performClick();
    }

    /** The text of the latest toast, DToastX's own view included; null when none was shown. */
    public static String toast() {
        if (ShadowToast.getLatestToast() == null) {
            return null;
        }
        View view = ShadowToast.getLatestToast().getView();
        return view == null ? ShadowToast.getTextOfLatestToast()
                : ((TextView) view.findViewById(com.jaldavan.main.R.id.tips_msg)).getText().toString();
    }
}

package com.teldevia.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.teldevia.start.Screens;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** A user's taps and typing, and what the app shows that Screens doesn't read: its toasts and the screens it starts. */
public final class Ui {

    private Ui() {
    }

    /** Taps as a user does: not within the app's 300 ms double-tap guard (real time), then lets the app answer. */
    public static void tap(View view) {
        Screens.settle(350);
        assertTrue(view.performClick());
        Screens.settle(0);
    }

    public static void type(View field, String text) {
        ((TextView) field).setText(text);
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

    public static void waitForToast(String text) {
        Screens.waitFor(() -> text.equals(toast()));
    }

    /** Waits for the screens started next (ARouter may start them after its interceptors) and returns the last. */
    public static Intent started() {
        List<Intent> started = new ArrayList<>();
        Screens.waitFor(() -> started.addAll(Screens.started()) | !started.isEmpty());
        return started.get(started.size() - 1);
    }

    /** Runs the action and returns the first screen it starts. */
    public static Intent started(Runnable action) {
        Screens.started();
        action.run();
        List<Intent> started = new ArrayList<>();
        Screens.waitFor(() -> started.addAll(Screens.started()) | !started.isEmpty());
        return started.get(0);
    }

    /** Taps and returns the first screen the tap starts. */
    public static Intent open(View view) {
        return started(() -> tap(view));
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

    /** The text of the view with this id. */
    public static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** Picks a picture from the gallery through the avatar sheet. */
    public static void pickAvatar(Activity page, int avatarId) throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File picture = new File(page.getCacheDir(), "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        tap(page.findViewById(avatarId));
        Screens.find(page, "从相册中选择").performClick();
        Intent pick = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }
}

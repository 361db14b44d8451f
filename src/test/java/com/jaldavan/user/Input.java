package com.jaldavan.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.teldevia.start.Screens;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** A user's taps and what they see for the login and profile tests. */
public final class Input {

    private Input() {
    }

    /** Taps past the app's double-tap guard (300 ms). */
    public static void tap(View view) {
        Screens.settle(320);
        view.performClick();
    }

    public static void type(View field, String text) {
        ((TextView) field).setText(text);
    }

    /** The text of the latest toast (DToast shows its own view). */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        TextView text = toast == null ? null : toast.getView().findViewById(com.jaldavan.main.R.id.tips_msg);
        return text == null ? null : text.getText().toString();
    }

    public static void waitForToast(String text) {
        Screens.waitFor(() -> text.equals(toast()));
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

/*
 * Drives PicGalleryActivity under Robolectric, giving it the image address as its "url" extra, and
 * checks four things. The image fits and then zooms on a double tap, and a later single tap
 * finishes the activity. The download button writes the served PNG into external storage and
 * broadcasts a media scan for it. A null address and a missing file give different toasts, and a
 * denied permission leads to a permission request. The @Before method gives every test free
 * storage and granted permissions, and one test revokes them. The main looper is moved forward by
 * hand with idleFor, so taps, timers and downloads progress only inside those calls.
 */
package com.jaldavan.home.matchinfo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.jaldavan.home.R;
import com.teldevia.start.AppRunner;
import com.teldevia.start.Screens;
import com.teldevia.test.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/** The full-size image: shown, zoomed, closed on a tap, downloaded and saved. */
@RunWith(AppRunner.class)
public class PicGalleryActivityTest {
    /**
     * The same file is read from stubs/server/data/img/result.png in the save test, and the
     * downloaded bytes must match it exactly.
     */
    private static final String IMAGE = System.getProperty("app.baseUrl") + "/img/result.png";
    /**
     * These permissions are granted before every test and denied again in
     * saveWithoutPermissionAsksForIt.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** The device has room, and the user allows what the app asks. */
    @Before
    public void device() {
        // Registers 1000 total, free and available blocks for the external storage root, so any
        // free-space check made by the save path finds room.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
    }

    /**
     * setup() takes the activity through create, start and resume, so its views exist when this
     * returns; a null url is put into the extras as null.
     */
    private static PicGalleryActivity show(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PicGalleryActivity.class).putExtra("url", url);
        return Robolectric.buildActivity(PicGalleryActivity.class, intent).setup().get();
    }

    /** A finger's tap on the image, at the device's clock, followed by the given pause. */
    private static void touch(ImageView image, long pauseMs) {
        // Each event is stamped with the current uptime and followed by 50 ms of idle time. For
        // touch(image, 50) followed by touch(image, 1000): down at t, up at t+50, then the 50 ms
        // pause, so the second down comes at t+150, only 100 ms after the first up, close enough
        // to count as a double tap.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            long now = SystemClock.uptimeMillis();
            image.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 100, 100, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // A long pause of 1000 ms lets any pending single-tap timeout fire, so the next tap starts
        // a fresh gesture.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(pauseMs));
    }

    /**
     * Reads the horizontal scale factor from the matrix; this only reflects the fitted size once
     * the scale type is MATRIX, which the first test waits for.
     */
    private static float scale(ImageView image) {
        float[] values = new float[9];
        image.getImageMatrix().getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** OkDownload's writer waits on the device clock, which Robolectric moves only when told. */
    private static void waitForToast(String toast) {
        // Each poll advances the main looper by 200 ms, so the download keeps moving between
        // checks of the latest toast.
        Screens.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return toast.equals(Ui.toast());
        });
    }

    @Test
    public void showsTheImageZoomsOnADoubleTapAndClosesOnATap() {
        PicGalleryActivity page = show(IMAGE);
        ImageView image = page.findViewById(R.id.image);
        // Reading the scale before a drawable is set and the MATRIX scale type is applied would
        // give a baseline unrelated to the fitted image.
        Screens.waitFor(() -> image.getDrawable() != null && image.getScaleType() == ImageView.ScaleType.MATRIX);
        float fitted = scale(image);
        touch(image, 50);
        touch(image, 1000);
        // The double tap must triple the fitted scale, for example from 0.5 to 1.5, within 0.01.
        assertEquals(fitted * 3, scale(image), 0.01f);
        assertFalse(page.isFinishing());
        // A third tap, well after the 1000 ms pause, is a lone tap and must close the page.
        touch(image, 1000);
        assertTrue(page.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void saveDownloadsTheImageFromTheServerIntoStorage() throws Exception {
        show(IMAGE).findViewById(R.id.btn_down_img).performClick();
        waitForToast("下载成功");
        // Only .png files count, and exactly one is expected, so the save writes a single file
        // straight into the storage root.
        File[] files = Environment.getExternalStorageDirectory().listFiles((dir, name) -> name.endsWith(".png"));
        assertEquals(1, files.length);
        // The stub file is opened relative to the test's working directory.
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/data/img/result.png").toPath()), Files.readAllBytes(files[0].toPath()));
        // get() throws if no scan broadcast was sent, which fails the test.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(sent -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(sent.getAction())).findFirst().get();
        assertEquals(files[0].getAbsolutePath(), scan.getData().getPath());
    }

    @Test
    public void badAddressesAreToldApart() {
        // A null address is rejected before any request, so the toast is checked at once; the
        // missing file needs a server round trip and is polled for.
        show(null).findViewById(R.id.btn_down_img).performClick();
        assertEquals("下载地址有问题", Ui.toast());
        show(System.getProperty("app.baseUrl") + "/img/missing.png").findViewById(R.id.btn_down_img).performClick();
        waitForToast("下载失败");
    }

    @Test
    public void saveWithoutPermissionAsksForIt() {
        // Overrides the grant made in @Before for this test only.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(PERMISSIONS);
        PicGalleryActivity page = show(IMAGE);
        page.findViewById(R.id.btn_down_img).performClick();
        Screens.settle(100);
        // Robolectric records requestPermissions as an activity started for result with this
        // action.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(page).getNextStartedActivityForResult().intent.getAction());
    }
}

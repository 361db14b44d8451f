// Stand-in for GSYVideoPlayer (a video renderer, not rebuilt): turns the activity between portrait
// and landscape, on a click or, while enabled, when the device is turned. After a click the sensor is
// not followed until the device is held the way the click (or backToProtVideo) turned the screen.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class OrientationUtils {

    private final Activity activity;
    private final OrientationEventListener listener;
    private int orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    private boolean clicked;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer player) {
        this.activity = activity;
        listener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int degrees) {
                int held;
                if (degrees == ORIENTATION_UNKNOWN) {
                    return;
                } else if (degrees >= 340 || degrees <= 20) {
                    held = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                } else if (degrees >= 250 && degrees <= 290) {
                    held = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                } else if (degrees >= 70 && degrees <= 110) {
                    held = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                } else {
                    return;
                }
                boolean portrait = held == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                if (clicked) {
                    clicked = portrait != (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else if (held != orientation) {
                    setOrientation(held);
                }
            }
        };
    }

    private void setOrientation(int orientation) {
        this.orientation = orientation;
        activity.setRequestedOrientation(orientation);
    }

    /** Follows the device's turns while enabled. */
    public void setEnable(boolean enable) {
        if (enable) {
            listener.enable();
        } else {
            listener.disable();
        }
    }

    /** Turns a landscape screen back to portrait (and waits for the device to be held upright). */
    public void backToProtVideo() {
        if (orientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            clicked = true;
            setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /** Turns the screen to landscape, or back to portrait. */
    public void resolveByClick() {
        clicked = true;
        setOrientation(orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void releaseListener() {
        listener.disable();
    }
}

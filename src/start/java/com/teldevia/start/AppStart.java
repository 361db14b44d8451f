/*
 * Drives the app from its launcher activity under AppRunner and records each step. The splash runs
 * until it starts the next activity, which then opens; two dialog buttons are tapped if shown, and
 * each bottom tab is clicked in turn. Every step goes through show, which saves a numbered PNG via
 * Screens.save and prints the activity's visible texts and any toast. main runs the walk through
 * JUnit and turns its outcome into the exit code.
 */
package com.teldevia.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.chaychan.library.BottomBarLayout;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * The start: runs the backend stand-in and the app in Robolectric from its launcher, as a user
 * would see it, printing each screen's texts and saving a picture of it in target/start/.
 */
public final class AppStart {

    public static void main(String[] args) {
        // Going through JUnit lets AppRunner set up the sandbox and the server before walk runs.
        Result result = new JUnitCore().run(Walk.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // The exit code is 0 only when the walk passed; the traces of any failures are printed
        // above.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(AppRunner.class)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Walk {
        private int shot;
        /**
         * The activity being shown and tapped: open replaces it, and show and tap read it.
         */
        private Activity current;

        @Test
        public void walk() {
            Application app = RuntimeEnvironment.getApplication();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            ActivityController<? extends Activity> splash = open(launch);
            show("splash");
            // The ad counts down once a second; let it run out as a user who waits would.
            while (shadowOf(app).peekNextStartedActivity() == null) {
                shadowOf(android.os.Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
                Screens.settle(100);
            }
            // The splash is paused and stopped as the system would do once the next activity
            // covers it; getNextStartedActivity then takes the intent the loop only peeked at.
            splash.pause().stop();
            open(shadowOf(app).getNextStartedActivity());
            show("main");
            // A tap is skipped when no shown view has that exact text, so the walk goes on whether
            // or not the dialogs appeared.
            tap("同意");
            tap("取消");
            // The tabs are the BottomBarLayout's direct children; each click gets 1.5 s of
            // settling so its data can load before the picture.
            ViewGroup tabs = find(current.getWindow().getDecorView(), BottomBarLayout.class);
            for (int i = 0; i < tabs.getChildCount(); i++) {
                tabs.getChildAt(i).performClick();
                Screens.settle(1500);
                show("tab" + i);
            }
        }

        private ActivityController<? extends Activity> open(Intent intent) {
            try {
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                        .asSubclass(Activity.class);
                // setup takes the activity through create, start and resume, and makes it visible.
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
                // The window gains focus once shown, as the system reports it.
                controller.windowFocusChanged(true);
                current = controller.get();
                Screens.settle(1500);
                return controller;
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }

        private void tap(String text) {
            View view = Screens.find(current, text);
            if (view != null) {
                view.performClick();
                Screens.settle(500);
                show("after-" + text);
            }
        }

        private void show(String name) {
            // shot counts up across the run, so files sort in step order: the first call writes
            // target/start/01-splash.png and the second 02-main.png.
            File file = new File("target/start", String.format("%02d-%s.png", ++shot, name));
            Screens.save(current, file);
            System.out.println("== " + current.getClass().getSimpleName() + " (" + name + ") -> " + file);
            for (String text : Screens.texts(current)) {
                System.out.println("   " + text);
            }
            // The toast is cleared after printing, so each one is reported with one screen only.
            if (ShadowToast.getTextOfLatestToast() != null) {
                System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
                ShadowToast.reset();
            }
        }

        /**
         * Searches depth-first and returns the first match in child order, or null when there is
         * none.
         */
        private static <T> T find(View view, Class<T> type) {
            if (type.isInstance(view)) {
                return type.cast(view);
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    T found = find(((ViewGroup) view).getChildAt(i), type);
                    if (found != null) {
                        return found;
                    }
                }
            }
            return null;
        }
    }
}

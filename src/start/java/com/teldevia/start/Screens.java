/*
 * Lets the start and the tests look at the app as a user would. settle and waitFor run queued
 * main-thread work by idling the main looper, started drains the record of launched activities,
 * and windows finds every root view that belongs to an activity. texts, save and find all walk
 * those roots: texts lists visible text from the bottom window up, save paints the windows into
 * one PNG, and find searches from the top window down for a view to tap.
 */
package com.teldevia.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What a user sees: the windows on screen, their visible texts, and a picture of them. */
public final class Screens {

    private Screens() {
    }

    /** Runs the main looper while background work (network, images) comes back, for about ms. */
    public static void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            // Idling runs what is queued, and the sleep lets background threads post their results
            // before the next idle.
            shadowOf(Looper.getMainLooper()).idle();
            sleep(25);
        }
        // A last idle runs what arrived during the final sleep; with ms 0 this is the only idle.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            // The condition is checked before the deadline, so one that already holds returns
            // without idling.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            sleep(20);
        }
    }

    /** The activities started since the last call, oldest first (Robolectric hands the newest first). */
    public static List<Intent> started() {
        List<Intent> out = new ArrayList<>();
        Intent next;
        // Each call drains the queue, so a second call returns only activities started after the
        // first.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            out.add(0, next);
        }
        return out;
    }

    /** The class names of started(). */
    public static List<String> startedNames() {
        List<String> out = new ArrayList<>();
        for (Intent intent : started()) {
            out.add(intent.getComponent().getClassName());
        }
        return out;
    }

    /** The root views of the activity's windows (its own, dialogs, pop-ups), bottom to top. */
    @SuppressWarnings("unchecked")
    public static List<View> windows(Activity activity) {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            // mViews is the window manager's private list of root views, one per added window.
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            List<View> out = new ArrayList<>();
            for (View root : (List<View>) views.get(instance)) {
                Context context = root.getContext();
                // The Activity check must come first: an Activity is itself a ContextWrapper, and
                // unwrapping it would walk past it. Dialogs can hold a wrapper around the
                // activity, which this loop peels off.
                while (!(context instanceof Activity) && context instanceof ContextWrapper) {
                    context = ((ContextWrapper) context).getBaseContext();
                }
                // The decor view is also matched directly, in case its context does not unwrap to
                // the activity.
                if (context == activity || root == activity.getWindow().getDecorView()) {
                    out.add(root);
                }
            }
            return out;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts shown in the activity's windows, top window last. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        for (View root : windows(activity)) {
            if (root.isShown()) {
                collect(root, out);
            }
        }
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A hidden or fully clipped view is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            CharSequence text = tv.getText();
            // An empty EditText with a hint is listed as "[hint]", e.g. "[Phone]", so input fields
            // still show up.
            if (text.length() == 0 && view instanceof EditText && tv.getHint() != null) {
                text = "[" + tv.getHint() + "]";
            }
            if (text.length() > 0) {
                // Line breaks become spaces, so each text prints on one line.
                out.add(text.toString().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Draws the windows over each other into a PNG the size of the activity's window. */
    public static void save(Activity activity, File file) {
        View decor = activity.getWindow().getDecorView();
        // Each side is at least 1, since a Bitmap cannot be created with a zero side before
        // layout.
        int width = Math.max(decor.getWidth(), 1);
        int height = Math.max(decor.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.BLACK);
        for (View root : windows(activity)) {
            if (!root.isShown() || root.getWidth() == 0) {
                continue;
            }
            int x = 0;
            int y = 0;
            if (root != decor && root.getLayoutParams() instanceof WindowManager.LayoutParams) {
                WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
                // A dimming window darkens everything painted so far: a dimAmount of 0.5 gives
                // black at alpha 127.
                if (lp.dimAmount > 0 && (lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                    canvas.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
                }
                int vertical = lp.gravity & Gravity.VERTICAL_GRAVITY_MASK;
                // x centers the window and then adds lp.x. y follows vertical gravity: bottom sits
                // lp.y above the bottom edge, top sits lp.y below the top, and anything else is
                // centered, so a 400 px dialog in a 1280 px window lands at y = 440.
                x = (width - root.getWidth()) / 2 + lp.x;
                y = vertical == Gravity.BOTTOM ? height - root.getHeight() - lp.y
                        : vertical == Gravity.TOP ? lp.y : (height - root.getHeight()) / 2 + lp.y;
            }
            canvas.save();
            canvas.translate(x, y);
            root.draw(canvas);
            canvas.restore();
        }
        // The folder is created first so that the first picture of a run can be written.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The topmost shown view of the activity whose text is exactly the given one, for a tap. */
    public static View find(Activity activity, String text) {
        List<View> roots = windows(activity);
        // The top window is searched first, so a dialog's button wins over a view with the same
        // text beneath it.
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = find(roots.get(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        // The text must match exactly; the check above skips a hidden view's whole subtree.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children go from last to first, since later children draw on top.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Restores the interrupt flag; the calling loops keep running until their deadline.
            Thread.currentThread().interrupt();
        }
    }
}

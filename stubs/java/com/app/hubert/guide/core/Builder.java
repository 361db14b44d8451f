// Stand-in for the NewbieGuide library (com.app.hubert.guide): show() lays a full-size overlay in the page's colour
// over the anchor (or the activity's decor view), leaves the highlighted views uncovered, puts each guide layout
// beside its view, moves to the next page or goes away on a tap, and shows each label once (kept in
// SharedPreferences).
package com.app.hubert.guide.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.RelativeGuide;

import java.util.ArrayList;
import java.util.List;

/**
 * show() returns nothing and does nothing when the label is missing, whereas the library's Builder
 * throws IllegalArgumentException for an empty label and returns a Controller that can remove or
 * reset the guide.
 */
public class Builder {
    private final Activity activity;
    private final List<GuidePage> pages = new ArrayList<>();
    private String label;
    private ViewGroup anchor;

    public Builder(Activity activity) {
        this.activity = activity;
    }

    public Builder setLabel(String label) {
        this.label = label;
        return this;
    }

    public Builder addGuidePage(GuidePage page) {
        pages.add(page);
        return this;
    }

    public Builder anchor(View anchor) {
        if (anchor instanceof ViewGroup) this.anchor = (ViewGroup) anchor;
        return this;
    }

    public void show() {
        if (label == null || pages.isEmpty() || activity == null || activity.isFinishing()) return;
        SharedPreferences sp = activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
        if (sp.getBoolean(label, false)) return;
        sp.edit().putBoolean(label, true).apply();
        ViewGroup parent = anchor != null ? anchor : (ViewGroup) activity.getWindow().getDecorView();
        showPage(parent, 0);
    }

    private void showPage(ViewGroup parent, int index) {
        Overlay overlay = new Overlay(activity, pages.get(index));
        overlay.setOnClickListener(v -> {
            parent.removeView(overlay);
            if (index + 1 < pages.size()) showPage(parent, index + 1);
        });
        parent.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @SuppressLint("ViewConstructor")
    private static class Overlay extends FrameLayout {
        private final GuidePage page;
        private final List<Rect> holes = new ArrayList<>();
        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);
        private boolean placed;

        Overlay(Context context, GuidePage page) {
            super(context);
            this.page = page;
            setWillNotDraw(false);
            setClickable(true);
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            if (page.layoutRes != 0) LayoutInflater.from(context).inflate(page.layoutRes, this, true);
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            if (!placed && getWidth() > 0) {
                placed = true;
                post(this::placeGuides); // the highlighted views have their positions now
            }
        }

        private void placeGuides() {
            int[] me = new int[2], it = new int[2];
            getLocationInWindow(me);
            for (int i = 0; i < page.highLights.size(); i++) {
                View view = page.highLights.get(i);
                if (view == null || !view.isAttachedToWindow()) continue;
                view.getLocationInWindow(it);
                Rect r = new Rect(it[0] - me[0], it[1] - me[1], it[0] - me[0] + view.getWidth(), it[1] - me[1] + view.getHeight());
                holes.add(r);
                RelativeGuide guide = page.relativeGuides.get(i);
                if (guide == null || guide.layout == 0) continue;
                View g = LayoutInflater.from(getContext()).inflate(guide.layout, this, false);
                g.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
                LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                int w = g.getMeasuredWidth(), h = g.getMeasuredHeight();
                switch (guide.gravity & Gravity.VERTICAL_GRAVITY_MASK) {
                    case Gravity.TOP:
                        lp.topMargin = r.top - h;
                        break;
                    case Gravity.BOTTOM:
                        lp.topMargin = r.bottom;
                        break;
                    default:
                        lp.topMargin = r.top;
                }
                switch (guide.gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
                    case Gravity.LEFT:
                        lp.leftMargin = r.left - w;
                        break;
                    case Gravity.RIGHT:
                        lp.leftMargin = r.right;
                        break;
                    default:
                        lp.leftMargin = r.left;
                }
                lp.leftMargin = Math.max(0, Math.min(lp.leftMargin, getWidth() - w));
                lp.topMargin = Math.max(0, Math.min(lp.topMargin, getHeight() - h));
                addView(g, lp);
            }
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
            canvas.drawColor(page.backgroundColor);
            for (Rect r : holes) canvas.drawRect(r, clear);
            canvas.restoreToCount(layer);
        }
    }
}

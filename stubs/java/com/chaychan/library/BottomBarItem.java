// Stand-in for the chaychan BottomBarLayout library's BottomBarItem: one bottom tab (icon, text, unread badge) built in
// code; reads app:itemText, app:iconNormal, app:iconSelected, app:textColorNormal, app:textColorSelected by name.
package com.chaychan.library;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Reads only these five attributes, by name; the chaychan item also honours further styleable
 * attributes, such as icon size, text size and the look of the unread badge, which are ignored
 * here.
 */
public class BottomBarItem extends FrameLayout {
    private static final String NS = "http://schemas.android.com/apk/res-auto";
    private final ImageView icon;
    private final TextView text;
    private final TextView badge;
    private int iconNormal, iconSelected;
    private int colorNormal = Color.parseColor("#999999"), colorSelected = Color.parseColor("#355ADB");
    private boolean selected;

    public BottomBarItem(Context context) {
        this(context, null);
    }

    public BottomBarItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = getResources().getDisplayMetrics().density;
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        icon = new ImageView(context);
        box.addView(icon, new LinearLayout.LayoutParams((int) (24 * dp), (int) (24 * dp)));
        text = new TextView(context);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        box.addView(text);
        addView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        badge = new TextView(context);
        badge.setTextColor(Color.WHITE);
        badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        badge.setGravity(Gravity.CENTER);
        badge.setMinWidth((int) (16 * dp));
        badge.setPadding((int) (4 * dp), 0, (int) (4 * dp), 0);
        GradientDrawable red = new GradientDrawable();
        red.setColor(Color.RED);
        red.setCornerRadius(8 * dp);
        badge.setBackground(red);
        badge.setVisibility(GONE);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, (int) (16 * dp), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        lp.leftMargin = (int) (22 * dp);
        lp.topMargin = (int) (2 * dp);
        addView(badge, lp);

        if (attrs != null) {
            int textRes = attrs.getAttributeResourceValue(NS, "itemText", 0);
            text.setText(textRes != 0 ? context.getString(textRes) : attrs.getAttributeValue(NS, "itemText"));
            iconNormal = attrs.getAttributeResourceValue(NS, "iconNormal", 0);
            iconSelected = attrs.getAttributeResourceValue(NS, "iconSelected", 0);
            colorNormal = readColor(attrs, "textColorNormal", colorNormal);
            colorSelected = readColor(attrs, "textColorSelected", colorSelected);
        }
        refresh();
    }

    private int readColor(AttributeSet attrs, String name, int def) {
        int res = attrs.getAttributeResourceValue(NS, name, 0);
        if (res != 0) return getContext().getColor(res);
        String v = attrs.getAttributeValue(NS, name);
        return v != null && v.startsWith("#") ? Color.parseColor(v) : def;
    }

    public void setStatus(boolean isSelected) {
        selected = isSelected;
        refresh();
    }

    private void refresh() {
        int res = selected && iconSelected != 0 ? iconSelected : iconNormal;
        if (res != 0) icon.setImageResource(res);
        // Without a selected icon the normal one is dimmed when not selected.
        icon.setAlpha(selected || iconSelected != 0 ? 1f : 0.5f);
        text.setTextColor(selected ? colorSelected : colorNormal);
    }

    /** Shows the count in a red badge when num > 0, hides it otherwise. */
    public void setUnreadNum(int num) {
        badge.setText(num > 99 ? "99+" : String.valueOf(num));
        badge.setVisibility(num > 0 ? VISIBLE : GONE);
    }
}

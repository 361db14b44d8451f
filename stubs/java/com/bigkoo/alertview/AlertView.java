// Stand-in for the bigkoo AlertView library: an android.app.Dialog built in code that lists the
// destructive rows, then the other rows, then the cancel row; a tap dismisses it and reports the
// row's position (destructive then others from 0, cancel -1).
package com.bigkoo.alertview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Unlike the bigkoo AlertView, which lays its own view over the activity's decor view and also
 * offers an Alert style, dismiss and isShowing, this stub wraps an android.app.Dialog and offers
 * only the action sheet and show().
 */
public class AlertView {

    private static final int CANCELPOSITION = -1;

    /** Only the sheet the callers use: rows at the bottom of the screen, full width. */
    public enum Style {
        ActionSheet
    }

    private final Dialog dialog;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, OnItemClickListener onItemClickListener) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        float dp = context.getResources().getDisplayMetrics().density;
        if (title != null) {
            list.addView(row(context, title, Color.BLACK, dp));
        }
        if (msg != null) {
            list.addView(row(context, msg, Color.DKGRAY, dp));
        }
        int position = 0;
        for (String[] items : new String[][]{destructive, others}) {
            if (items == null) {
                continue;
            }
            for (String item : items) {
                addItem(list, item, items == destructive ? Color.RED : 0xFF007AFF, position++, onItemClickListener, dp);
            }
        }
        if (cancel != null) {
            addItem(list, cancel, Color.GRAY, CANCELPOSITION, onItemClickListener, dp);
        }
        dialog.setContentView(list);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView row(Context context, String text, int color, float dp) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(16);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, (int) (14 * dp), 0, (int) (14 * dp));
        return view;
    }

    private void addItem(LinearLayout list, String text, int color, int position, OnItemClickListener listener, float dp) {
        TextView item = row(list.getContext(), text, color, dp);
        item.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onItemClick(this, position);
            }
        });
        list.addView(item);
    }

    public void show() {
        dialog.show();
    }
}

package com.jaldavan.base.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shows the loading, empty and failure states over a target view. It takes the target's place
 * (and layout parameters) in the parent and holds the target. Loading covers the target and takes
 * its taps; empty and failure hide it and show a message, and a tap on the message goes back to
 * the content and retries.
 */
public class LoadStateLayout extends FrameLayout {
    private final Runnable onRetry;
    private View content;
    private View stateView;

    private LoadStateLayout(Context context, Runnable onRetry) {
        super(context);
        this.onRetry = onRetry;
    }

    /**
     * The layout holding target: a new one put in target's place, or the one already holding it.
     */
    public static LoadStateLayout wrap(View target, Runnable onRetry) {
        if (target instanceof LoadStateLayout) {
            return (LoadStateLayout) target;
        }
        if (target.getParent() instanceof LoadStateLayout) {
            return (LoadStateLayout) target.getParent();
        }
        LoadStateLayout layout = new LoadStateLayout(target.getContext(), onRetry);
        ViewGroup.LayoutParams params = target.getLayoutParams();
        if (target.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) target.getParent();
            int index = parent.indexOfChild(target);
            parent.removeViewAt(index);
            parent.addView(layout, index, params);
        } else if (params != null) {
            layout.setLayoutParams(new ViewGroup.LayoutParams(params.width, params.height));
        }
        layout.content = target;
        layout.addView(target, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return layout;
    }

    public void showContent() {
        setState(null, false);
    }

    public void showLoading() {
        FrameLayout cover = new FrameLayout(getContext());
        cover.setClickable(true);
        cover.addView(new ProgressBar(getContext()), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setState(cover, false);
    }

    public void showEmpty() {
        setState(message("暂无数据"), true);
    }

    public void showFailure(String msg) {
        setState(message((TextUtils.isEmpty(msg) ? "加载失败" : msg) + "\n点击重试"), true);
    }

    private TextView message(String text) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setTextColor(0xFF999999);
        view.setTextSize(14);
        view.setText(text);
        view.setOnClickListener(v -> {
            showContent();
            onRetry.run();
        });
        return view;
    }

    private void setState(View view, boolean hideContent) {
        if (stateView != null) {
            removeView(stateView);
        }
        stateView = view;
        content.setVisibility(hideContent ? INVISIBLE : VISIBLE);
        if (view != null) {
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }
}

/*
 * Shows a full-screen popup listing bonus entries while dimming the hosting Activity. Each
 * showDialog call builds a new PopupWindow, fills a RecyclerView through PrizesAdapter, and wires
 * a cancel button. dissmissDialog closes whichever popup was created last, so it must only run
 * after showDialog.
 */
package com.jaldavan.home.views;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.home.R;
import com.jaldavan.home.adapter.PrizesAdapter;
import com.jaldavan.home.matchinfo.BonusListItem;
import com.jaldavan.main.utils.DoubleClickUtils;
import com.jaldavan.main.utils.UtilUI;

import java.util.List;

public class PrizesDialog {


    /**
     * Factory matching the package-private constructor; it only stores the context and creates no
     * views.
     */
    public static PrizesDialog newInstance(Context context) {
        return new PrizesDialog(context);
    }

    PrizesDialog(Context context) {
        this.context = context;
    }


    /**
     * 成员属性
     **/
    private Context context;
    /**
     * Stays null until the first showDialog; every later showDialog replaces it with a fresh
     * window.
     */
    private PopupWindow pop;

    /**
     * 弹窗 奖励列表
     */
    public void showDialog(Context context, View v, List<BonusListItem> bonusList) {
        //弹窗视图
        View dialogContentView = LayoutInflater.from(context).inflate(R.layout.home_dialog_prize, null);
        //窗口对象
        pop = new PopupWindow(dialogContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The cast means the passed context must be an Activity; 0.3f dims the window behind the
        // popup to 30% alpha.
        UtilUI.setBackgroundAlpha((Activity) context, 0.3f);
        pop.setAnimationStyle(R.style.main_Dialog_Animation);
        // Focusable lets the popup take key events, so the back key can dismiss it; that path also
        // runs the dismiss listener below.
        pop.setFocusable(true);
        pop.setOutsideTouchable(false);
        pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        pop.showAtLocation(v, Gravity.CENTER, 0, 0);
        // Whatever closes the popup (cancel button, back key or dissmissDialog), the background
        // alpha is reset to 1.0f here, so the Activity never stays dimmed.
        pop.setOnDismissListener(() -> {
            UtilUI.setBackgroundAlpha((Activity) context, 1.0f);
        });

        RelativeLayout rly_dialog_content;
        TextView bt_left_dialog;

        rly_dialog_content = dialogContentView.findViewById(R.id.rly_dialog_content);
        //拦截内容区域的点击
        rly_dialog_content.setOnClickListener(view -> {
        });
        bt_left_dialog = dialogContentView.findViewById(R.id.bt_left_dialog);


        RecyclerView recyclerView;
        recyclerView = dialogContentView.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        PrizesAdapter adapter = new PrizesAdapter();
        recyclerView.setAdapter(adapter);
        // The list is handed over after the adapter is attached, so the RecyclerView renders the
        // bonus rows as soon as it lays out.
        adapter.setNewData(bonusList);

        //取消
        bt_left_dialog.setOnClickListener(view -> {
            // A rapid second tap, as judged by DoubleClickUtils, is ignored instead of dismissing
            // again.
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            pop.dismiss();
        });
    }


    /**
     * 关闭弹窗
     */
    public void dissmissDialog() {
        // Throws if showDialog has never been called, because pop is still null.
        pop.dismiss();
    }

}

/*
 * Shows a seven-day sign-in calendar with a sign button. Callers set the data with setSignData,
 * then build the window with initSignDataView, which fills the grid through toDataView, then open
 * it with showDialog. toDataView can run again later to redraw from the current data. Days 0 to 3
 * go in one row and days 4 to 6 in another, each styled by whether it is signed. The button is
 * disabled once the reward flag says it was claimed.
 */
package com.jaldavan.main.views;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jaldavan.main.R;
import com.jaldavan.main.calendar.SignDataViewModel;
import com.jaldavan.main.utils.DoubleClickUtils;

public class CalendarDialog {
    private PopupWindow pop;
    private Context context;
    private View remarkView;
    /**
     * Read only by toDataView; while it is null, the button and rows keep their inflated look.
     */
    private SignDataViewModel signData;

    public static CalendarDialog newInstance(Context context) {
        return new CalendarDialog(context);
    }

    CalendarDialog(Context context) {
        this.context = context;
    }

    public void setSignData(SignDataViewModel signData) {
        this.signData = signData;
    }

    /**
     * Must follow setSignData for the grid to be filled, and must precede showDialog, which needs
     * pop and remarkView from here. The activity is dimmed at build time, not when shown.
     */
    public void initSignDataView() {
        remarkView = LayoutInflater.from(context).inflate(R.layout.main_dialog_calendar, null);
        pop = new PopupWindow(remarkView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundAlpha((Activity) context, 0.3f);
        pop.setAnimationStyle(R.style.main_Dialog_Animation);
        pop.setFocusable(false);
        pop.setOutsideTouchable(false);
        pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Brings the activity back to full alpha when the calendar closes.
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override public void onDismiss() {
                setBackgroundAlpha((Activity)context,1f);
            }
        });
        RelativeLayout rlyContent = remarkView.findViewById(R.id.rly_dialog_content);
        // The empty listener makes the content panel clickable, so taps inside it are consumed
        // rather than passing to the views beneath.
        rlyContent.setOnClickListener(view1 -> {
        });


        /**
         *  关闭弹框窗
         */
        ImageView iv_close = remarkView.findViewById(R.id.iv_close);
        // Closing only hides the window, so showDialog can show the same built popup again.
        iv_close.setOnClickListener((View v) -> {
            pop.dismiss();
        });

        toDataView();
    }

    /**
     * Relies on remarkView from initSignDataView. It reads signData as it is at call time, so
     * calling it after the data changes refreshes the popup.
     */
    public void toDataView() {
        if (signData != null) {
            Button bt_sign = remarkView.findViewById(R.id.bt_sign);
            // signFlag "1" means the reward is taken, so the button is disabled and given the grey
            // shape. Any other value enables signing with the blue shape.
            if (signData.signFlag.equals("1")) {
                bt_sign.setText("奖励已领取");
                bt_sign.setEnabled(false);
                bt_sign.setBackgroundResource(R.drawable.main_shape_424255_20dp);
            } else {
                bt_sign.setText("签到");
                bt_sign.setEnabled(true);
                bt_sign.setBackgroundResource(R.drawable.main_shape_355adb_20dp);
            }

            LinearLayout ly_calendar_content_14 =
                    remarkView.findViewById(R.id.ly_calendar_content_14);
            LinearLayout ly_calendar_content_57 =
                    remarkView.findViewById(R.id.ly_calendar_content_57);
            // An empty list leaves both rows untouched. Otherwise indices 0 through 6 are read, so
            // a non-empty list must hold at least seven entries.
            if (signData.signList.size() > 0) {
                // Both rows are cleared before refilling so repeated toDataView calls do not stack
                // duplicate day views.
                ly_calendar_content_14.removeAllViews();
                ly_calendar_content_57.removeAllViews();
                for (int i = 0; i < 4; i++) {
                    View view = LayoutInflater.from(context).inflate(R.layout.main_dialog_calendar_item, null);
                    TextView tv_num=view.findViewById(R.id.tv_num);
                    ImageView iv_ticket=view.findViewById(R.id.iv_ticket);
                    TextView tv_num_ticket=view.findViewById(R.id.tv_num_ticket);
                    RelativeLayout rly_ticket=view.findViewById(R.id.rly_ticket);

                    tv_num.setText(signData.signList.get(i).sort);
                    // The count is shown with a leading asterisk; a num of 2 reads *2.
                    tv_num_ticket.setText("*"+signData.signList.get(i).num);
                    Glide.with(context).load(signData.signList.get(i).imgUrl).into(iv_ticket);
                    // isSign "1" picks the signed-day background; every other value gets the
                    // unsigned one.
                    if (signData.signList.get(i).isSign.equals("1"))
                    {
                        rly_ticket.setBackgroundResource(R.drawable.main_shape_31313d_2dp);
                    }else {
                        rly_ticket.setBackgroundResource(R.drawable.main_shape_424255_2dp);
                    }
                    ly_calendar_content_14.addView(view);
                }


                // Covers i = 4, 5 and 6, the last three days, in the second row.
                for (int i = 4; i < 6+1; i++) {
                    View view = LayoutInflater.from(context).inflate(R.layout.main_dialog_calendar_item, null);
                    TextView tv_num=view.findViewById(R.id.tv_num);
                    ImageView iv_ticket=view.findViewById(R.id.iv_ticket);
                    TextView tv_num_ticket=view.findViewById(R.id.tv_num_ticket);
                    RelativeLayout rly_ticket=view.findViewById(R.id.rly_ticket);

                    tv_num.setText(signData.signList.get(i).sort);
                    tv_num_ticket.setText("*"+signData.signList.get(i).num);
                    Glide.with(context).load(signData.signList.get(i).imgUrl).into(iv_ticket);

                    if (signData.signList.get(i).isSign.equals("1"))
                    {
                        rly_ticket.setBackgroundResource(R.drawable.main_shape_31313d_2dp);
                    }else {
                        rly_ticket.setBackgroundResource(R.drawable.main_shape_424255_2dp);
                    }
                    ly_calendar_content_57.addView(view);
                }
            }
        }
    }

    /**
     * Replaces the sign handler on each call. The handler neither closes the popup nor redraws the
     * grid, so the caller must update signData and call toDataView itself.
     */
    public void showDialog(View view, OnSignClickListener signClickListener) {
        //展示pop
        pop.showAtLocation(view, Gravity.CENTER, 0, 0);

        /**
         *  签到
         */
        Button bt_sign = remarkView.findViewById(R.id.bt_sign);
        bt_sign.setOnClickListener((View v) -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            signClickListener.onSignClick();
        });
    }

    //关闭弹出框
    public void dismissDialog() {
        // pop stays null until initSignDataView runs, hence the check.
        if (pop != null) pop.dismiss();
    }

    public interface OnSignClickListener {
        void onSignClick();
    }


    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public static void setBackgroundAlpha(Activity activity, float bgAlpha) {
        // Sets the window alpha. Exactly 1 clears FLAG_DIM_BEHIND and any other value adds it, so
        // 0.3f dims the activity and 1f undoes it. The exact float comparison matches because
        // callers pass the literal 1f.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);
    }
}

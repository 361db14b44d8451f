/*
 * Shows a full-screen popup for a daily lucky-bag check-in and dims the host activity while it is
 * open. Callers create it with newInstance and pass data through setSignData. They must call
 * initSignDataView before setDataView, toOpenAnimation or showDialog, because those methods read
 * pop and remarkView, which it creates. setDataView picks the opened or unopened layout from
 * signFlag, and toOpenAnimation shakes the bag image. Button taps and dismissals go to the
 * OnSignClickListener given to showDialog, and dismissal also restores full alpha and cancels both
 * animations.
 */
package com.jaldavan.main.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jaldavan.common.adapter.CommonBindingAdapters;
import com.jaldavan.main.R;
import com.jaldavan.main.calendar.DaySignData;
import com.jaldavan.main.utils.DoubleClickUtils;
import com.jaldavan.main.utils.UtilUI;

public class DaySignDialog {

    /**
     * Assigned in showDialog and read by the dismiss listener, so the popup has to be shown
     * through showDialog before it can be dismissed.
     */
    OnSignClickListener onSignClickListener;

    private PopupWindow pop;
    private View remarkView;

    private Context context;

    private DaySignData signData;

    /**
     * mShowAnimation fades in the opened content. fuDaiAnimation is the shake from
     * toOpenAnimation; setDataView fades only once it is non-null.
     */
    private Animation mShowAnimation, fuDaiAnimation;

    /**
     * The context is cast to Activity for the background dimming, so it must be an Activity.
     */
    DaySignDialog(Context context) {
        this.context = context;
    }

    public static DaySignDialog newInstance(Context context) {
        return new DaySignDialog(context);
    }

    /**
     * 福袋数据
     */
    public void setSignData(DaySignData signData) {
        this.signData = signData;
    }

    public void initSignDataView() {
        remarkView = LayoutInflater.from(context).inflate(R.layout.main_dialog_day_sign, null);
        // The popup fills the window and is neither focusable nor outside-touchable, so only views
        // in the layout handle taps.
        pop = new PopupWindow(remarkView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setAnimationStyle(R.style.main_Dialog_Animation);
        pop.setFocusable(false);
        pop.setOutsideTouchable(false);
        pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Undoes the 0.3 dimming set in showDialog, stops any running animation, then notifies the
        // listener.
        pop.setOnDismissListener(() -> {
            UtilUI.setBackgroundAlpha((Activity) context, 1f);
            toStopAnimation();
            onSignClickListener.dismissListener();
        });
        // Tapping the content area or the close icon dismisses the popup, which runs the dismiss
        // listener above.
        remarkView.findViewById(R.id.rly_dialog_content).setOnClickListener(view -> pop.dismiss());
        remarkView.findViewById(R.id.iv_close).setOnClickListener(view -> pop.dismiss());
    }

    public void toDataShowView() {
        setDataView();
    }

    @SuppressLint("SetTextI18n")
    public void setDataView() {
        TextView tv_title_dialog = remarkView.findViewById(R.id.tv_title_dialog);
        ImageView iv_fudai = remarkView.findViewById(R.id.iv_fudai);
        LinearLayout ly_signed_content = remarkView.findViewById(R.id.ly_signed_content);
        ImageView iv_signed = remarkView.findViewById(R.id.iv_signed);
        TextView tv_signed = remarkView.findViewById(R.id.tv_signed);
        TextView tv_day_signed = remarkView.findViewById(R.id.tv_day_signed);
        TextView tv_day_signed_prize = remarkView.findViewById(R.id.tv_day_signed_prize);
        Button bt_sign = remarkView.findViewById(R.id.bt_sign);

        // With no data, the views keep their inflated defaults.
        if (signData != null) {
            tv_day_signed.setText(Html.fromHtml("本周已累计开袋<font color='#A8BBFF'>" + signData.continueSignNum + "</font>次"));
            tv_day_signed_prize.setText("累计开袋7次必得" + signData.finalBonus);
            // Only the value "1" shows the opened state; any other value shows the unopened bag
            // with the button enabled.
            if (signData.signFlag.equals("1")) {//已签到
                iv_fudai.setVisibility(View.GONE);
                ly_signed_content.setVisibility(View.VISIBLE);
                // The content fades in over 1 * 1000 = 1000 ms, but only when this instance has
                // already run the shake animation.
                if (fuDaiAnimation != null) setShowAnimation(ly_signed_content, 1 * 1000);
                bt_sign.setBackgroundResource(R.drawable.main_shape_424255_20dp);
                bt_sign.setEnabled(false);
                tv_title_dialog.setText("今日获得");
                bt_sign.setText("已开袋");
                // The prize image and count are filled only when nextBonus exists; for example,
                // num 3 shows "*3".
                if (signData.nextBonus != null) {
                    CommonBindingAdapters.loadImage(iv_signed, signData.nextBonus.imgUrl);
                    tv_signed.setText("*" + signData.nextBonus.num);
                }
            } else {
                iv_fudai.setVisibility(View.VISIBLE);
                ly_signed_content.setVisibility(View.GONE);
                bt_sign.setBackgroundResource(R.drawable.main_shape_355adb_20dp);
                bt_sign.setEnabled(true);
                tv_title_dialog.setText("每日福袋");
                bt_sign.setText("开福袋");
            }
        }

    }

    /**
     * 开福袋动画
     */
    public void toOpenAnimation(OnAnimationEnd onAnimationEnd) {
        // The shake runs two cycles, and the caller's callback is invoked when it ends.
        fuDaiAnimation = shakeAnimation(2, () -> onAnimationEnd.onAnimationEnd());
        ImageView iv_fudai = remarkView.findViewById(R.id.iv_fudai);
        iv_fudai.startAnimation(fuDaiAnimation);
    }

    public interface OnAnimationEnd {
        void onAnimationEnd();
    }

    /**
     * 设置显示动画
     */
    public void setShowAnimation(View view, int animDuration) {
        // A null view or a negative duration is ignored; a zero duration is allowed.
        if (view == null || animDuration < 0) {
            return;
        }
        // Cancels the previous fade so only one instance held by this field is active.
        if (mShowAnimation != null) {
            mShowAnimation.cancel();
        }
        mShowAnimation = new AlphaAnimation(0f, 1.0f);
        mShowAnimation.setDuration(animDuration);
        //让动画结束时，保留结束时的状态
        mShowAnimation.setFillAfter(true);
        view.startAnimation(mShowAnimation);
    }

    /**
     * 画面抖动
     */
    public Animation shakeAnimation(int CycleTimes, OnAnimationEnd onAnimationEnd) {
        // The image moves between 0 and 5 pixels on both axes. CycleInterpolator(2) swings it back
        // and forth twice within the 1000 ms, ending at its starting offset.
        Animation translateAnimation = new TranslateAnimation(0, 5, 0, 5);
        translateAnimation.setInterpolator(new CycleInterpolator(CycleTimes));
        translateAnimation.setDuration(1000);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                onAnimationEnd.onAnimationEnd();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        return translateAnimation;
    }


    /**
     * 停止动画
     */
    public void toStopAnimation() {
        // Either animation may never have been created, so each is null-checked before it is
        // cancelled.
        if (null != fuDaiAnimation) {
            fuDaiAnimation.cancel();
        }

        if (null != mShowAnimation) {
            mShowAnimation.cancel();
        }



    }

    /**
     * 显示dialog
     */
    public void showDialog(View view, OnSignClickListener onSignClickListener) {
        this.onSignClickListener = onSignClickListener;
        // Dims the activity to 0.3 alpha until the dismiss listener restores it.
        UtilUI.setBackgroundAlpha((Activity) context, 0.3f);
        pop.showAtLocation(view, Gravity.CENTER, 0, 0);
        //开福袋
        remarkView.findViewById(R.id.bt_sign).setOnClickListener(clickedView -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            onSignClickListener.onSignClick();
        });
    }

    /**
     * 隐藏dialog
     */
    public void dismissDialog() {
        // pop stays null until initSignDataView runs.
        if (pop != null) {
            pop.dismiss();
        }
    }

    /**
     * onSignClick fires for accepted taps on the sign button; dismissListener fires on every
     * dismissal.
     */
    public interface OnSignClickListener {
        void onSignClick();

        void dismissListener();
    }



}

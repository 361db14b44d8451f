/*
 * Shows a full-screen popup, inflated once from main_pop_share, that offers either link sharing
 * (showSharePop) or bitmap sharing with a save-to-storage option (showSharePopBitmap). Each show
 * call rebinds the button listeners on the same inflated view, so the handlers and data from the
 * latest call replace any earlier ones. Every button handler drops rapid repeat taps, hands the
 * work to ShareUtils, dismisses the popup and logs an analytics event. The save button goes from
 * checkPermissions to saveScreenShot, which writes a JPEG and reports the outcome with a toast.
 */
package com.jaldavan.main.views;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jaldavan.main.R;
import com.jaldavan.main.bean.ShareModel;
import com.jaldavan.main.utils.DToastX;
import com.jaldavan.main.utils.DoubleClickUtils;
import com.jaldavan.main.utils.ShareUtils;
import com.jaldavan.main.utils.UtilUI;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.tencent.tauth.IUiListener;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SharePop {
    /**
     * Every newInstance call overwrites this; nothing in this class reads it back.
     */
    private static SharePop instance;

    Activity context;
    private PopupWindow pop;
    private View remarkView;

    /**
     * Each call builds a new popup bound to the given activity rather than reusing an earlier one.
     */
    public static SharePop newInstance(Activity context) {
        instance = new SharePop(context);
        return instance;
    }

    /**
     * Inflation happens here, so pop and remarkView are non-null as soon as construction returns.
     */
    SharePop(Activity context) {
        this.context = context;
        initPopDataView();
    }

    /**
     * Both dimensions are MATCH_PARENT, so the popup covers the whole window. With focus and
     * outside touch turned off, taps outside it don't dismiss it, and dismissal comes from the
     * handlers or dismissDialog.
     */
    public void initPopDataView() {
        remarkView = LayoutInflater.from(context).inflate(R.layout.main_pop_share, null);
        pop = new PopupWindow(remarkView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setAnimationStyle(R.style.main_Dialog_Animation);
        pop.setFocusable(false);
        pop.setOutsideTouchable(false);
        pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Every dismissal restores full opacity, including the dim set by showSharePopBitmap.
        pop.setOnDismissListener(() -> UtilUI.setBackgroundAlpha(context, 1.0f));
        // Taps that the child buttons don't consume fall through to this root layout and close the
        // popup.
        RelativeLayout ryParent = remarkView.findViewById(R.id.rly_dialog_content);
        ryParent.setOnClickListener(view -> dismissDialog());
    }

    /**
     * No background dim is applied here, unlike showSharePopBitmap. The four lookups return the
     * same views on every call, and setting a listener replaces the one from the previous call.
     */
    public void showSharePop(View parentView, ShareModel mShareModel, OnShareClickListener listener, OnLoadPicListener loadPicListener, IUiListener mIUiListener) {
        pop.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);

        LinearLayout ly_wchat_log = remarkView.findViewById(R.id.ly_wchat_log);
        LinearLayout ly_wchat_circle = remarkView.findViewById(R.id.ly_wchat_circle);
        LinearLayout ly_qq_log = remarkView.findViewById(R.id.ly_qq_log);
        LinearLayout ly_qq_zone = remarkView.findViewById(R.id.ly_qq_zone);

        ly_qq_zone.setOnClickListener(view -> {
            // The double-click gate runs first, so a rejected tap neither shares nor dismisses.
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            if (context == null) {
                return;
            }

            // The only difference from the QQ chat handler is the trailing argument: 1 here, 0
            // there.
            ShareUtils.shareToQQAndQQZone(context, mShareModel.shareUrl, mShareModel.shareTitle, mShareModel.shareDesc, mShareModel.shareImageUrl, mIUiListener, 1);
            dismissDialog();
            MobclickAgent.onEvent(context, "match_info_share_QQZone");
        });

        ly_qq_log.setOnClickListener(view -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            if (context == null) {
                return;
            }
            ShareUtils.shareToQQAndQQZone(context, mShareModel.shareUrl, mShareModel.shareTitle, mShareModel.shareDesc, mShareModel.shareImageUrl, mIUiListener, 0);
            dismissDialog();
            MobclickAgent.onEvent(context, "match_info_share_QQ");
        });

        // The WeChat chat handler calls listener.onShareClick before its null-context check, so
        // the caller is notified even when nothing is shared.
        ly_wchat_log.setOnClickListener(view -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            listener.onShareClick();
            if (context == null) {
                return;
            }
            // The share image loads asynchronously, and the popup is dismissed right after the
            // request is queued, so the callbacks below run after the popup is gone.
            Glide.with(context)
                    .asBitmap()
                    .load(mShareModel.shareImageUrl)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {//如果图片下载成功执行该方法
                            // onLoadFinish is called in both callbacks, so the caller's loading
                            // state always ends once the load settles.
                            loadPicListener.onLoadFinish();
                            ShareUtils.shareWeb(context, mShareModel.shareUrl, mShareModel.shareTitle, mShareModel.shareDesc, bitmap, 0);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {//如果图片下载失败执行该方法
                            super.onLoadFailed(errorDrawable);
                            loadPicListener.onLoadFinish();
                            // A failed image load still shares the link, with a null thumbnail
                            // instead of aborting.
                            ShareUtils.shareWeb(context, mShareModel.shareUrl, mShareModel.shareTitle, mShareModel.shareDesc, null, 0);
                        }
                    });
            dismissDialog();
            MobclickAgent.onEvent(context, "match_info_share_WXSceneSession");
        });


        // This matches the chat handler except that it passes 1 to shareWeb and has no
        // null-context check before Glide.with.
        ly_wchat_circle.setOnClickListener(view -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            listener.onShareClick();

            Glide.with(context)
                    .asBitmap()
                    .load(mShareModel.shareImageUrl)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {//如果图片下载成功执行该方法
                            loadPicListener.onLoadFinish();
                            ShareUtils.shareWeb(context, mShareModel.shareUrl, mShareModel.shareTitle, mShareModel.shareDesc, bitmap, 1);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {//如果图片下载失败执行该方法
                            super.onLoadFailed(errorDrawable);
                            loadPicListener.onLoadFinish();
                            ShareUtils.shareWeb(context, mShareModel.shareUrl, mShareModel.shareTitle, mShareModel.shareDesc, null, 1);
                        }
                    });
            dismissDialog();
            MobclickAgent.onEvent(context, "match_info_share_WXSceneTimeline");
        });
    }

    /**
     * Dims the window behind the popup to 0.3 alpha, which the dismiss listener restores to 1.0.
     */
    public void showSharePopBitmap(View parentView, Bitmap mShareBitmap, IUiListener mIUiListener) {
        UtilUI.setBackgroundAlpha(context, 0.3f);
        pop.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);

        LinearLayout ly_wchat_log = remarkView.findViewById(R.id.ly_wchat_log);
        LinearLayout ly_wchat_circle = remarkView.findViewById(R.id.ly_wchat_circle);
        LinearLayout ly_qq_log = remarkView.findViewById(R.id.ly_qq_log);
        LinearLayout ly_qq_zone = remarkView.findViewById(R.id.ly_qq_zone);
        LinearLayout ly_cave_photo = remarkView.findViewById(R.id.ly_cave_photo);
        // Nothing in this class hides the save button again, so it stays visible if showSharePop
        // is later called on the same instance.
        ly_cave_photo.setVisibility(View.VISIBLE);

        ly_qq_log.setOnClickListener(view -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }

            // The QQ buttons share the bitmap through ShareUtils.saveScreenShot with 0 or 1, while
            // the WeChat buttons below use ShareUtils.sharePic.
            ShareUtils.saveScreenShot(mShareBitmap, context, mIUiListener, 0);
            dismissDialog();
            MobclickAgent.onEvent(context, "match_report_share_QQ");
        });

        ly_qq_zone.setOnClickListener(view -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }

            ShareUtils.saveScreenShot(mShareBitmap, context, mIUiListener, 1);
            dismissDialog();
            MobclickAgent.onEvent(context, "match_report_share_QQZone");
        });

        ly_wchat_log.setOnClickListener(view -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }

            ShareUtils.sharePic(context, mShareBitmap, 0);
            dismissDialog();
            MobclickAgent.onEvent(context, "match_report_share_WXSceneSession");
        });


        ly_wchat_circle.setOnClickListener(view -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }

            ShareUtils.sharePic(context, mShareBitmap, 1);
            dismissDialog();
            MobclickAgent.onEvent(context, "match_report_share_WXSceneTimeline");
        });

        ly_cave_photo.setOnClickListener(view -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }

            // Dismissal happens immediately, so any permission prompt and the later save run after
            // the popup has closed.
            checkPermissions(mShareBitmap);
            dismissDialog();
        });
    }

    /**
     * Writes the bitmap to the external storage root as a JPEG named by the current time to the
     * second. The yyyyMMddHHmmss pattern gives 14 digits, so two saves in the same second target
     * the same file, and FileOutputStream truncates it, leaving only the second image.
     */
    private void saveScreenShot(Bitmap mShareBitmap) {
        String sdCardPath = Environment.getExternalStorageDirectory().toString();
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        String name = format.format(date);
        File file = new File(sdCardPath, name + ".JPEG");
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting the compress call accepts.
            mShareBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.close();
            DToastX.showX(context, "保存成功");
        } catch (Exception e) {
            e.printStackTrace();
            DToastX.showX(context, "保存失败");
        }
    }

    /**
     * The fast path checks only CAMERA and READ_EXTERNAL_STORAGE, while the request asks for
     * WRITE_EXTERNAL_STORAGE as well.
     */
    void checkPermissions(Bitmap mShareBitmap) {
        if (XXPermissions.isHasPermission(context, Permission.CAMERA, Permission.READ_EXTERNAL_STORAGE)) {
            saveScreenShot(mShareBitmap);
        } else {
            XXPermissions.with(context)
                    .constantRequest()
                    .permission(Permission.CAMERA, Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean all) {
                            // A partial grant (all false) saves nothing and gives no feedback.
                            if (all) {
                                saveScreenShot(mShareBitmap);
                            }
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean never) {
                            // Only a permanent denial opens the app's permission settings; an
                            // ordinary denial does nothing.
                            if (never) {
                                // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                XXPermissions.gotoPermissionSettings(context);
                            }
                        }
                    });
        }
    }

    /**
     * pop is set in the constructor, so this can be called at any time after construction.
     */
    public boolean isShowing() {
        return pop.isShowing();
    }

    public void dismissDialog() {
        if (pop != null) {
            pop.dismiss();
        }
    }

    /**
     * Called at the start of each WeChat tap, before the image request is made.
     */
    public interface OnShareClickListener {
        void onShareClick();
    }

    /**
     * Fires once per WeChat image load, whether it succeeds or fails.
     */
    public interface OnLoadPicListener {
        void onLoadFinish();
    }
}

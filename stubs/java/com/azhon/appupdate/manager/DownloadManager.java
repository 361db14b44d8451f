// Stand-in for the azhon AppUpdate 2.x library: when the offered version is newer than the installed one, shows an
// update dialog (version, description, "升级", "取消" unless forced), downloads the apk over HTTP on a background thread
// into the app's external cache dir with a progress bar, then opens the installer. No notification is shown.
package com.azhon.appupdate.manager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnButtonClickListener;
import com.azhon.appupdate.utils.ApkUtil;
import com.azhon.appupdate.utils.Constant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads run on a plain background thread with progress shown only in the dialog, where the
 * library hands them to its own download service and shows a progress notification.
 */
public class DownloadManager {
    private static final String TAG = "AppUpdate";
    private static DownloadManager instance;
    private Context context;
    private String apkName, apkUrl, apkVersionName = "", apkDescription = "";
    private int smallIcon, apkVersionCode;
    private boolean showNewerToast, downloading;
    private UpdateConfiguration configuration = new UpdateConfiguration();
    private final Handler main = new Handler(Looper.getMainLooper());
    private Dialog dialog;
    private ProgressBar bar;
    private Button update;
    private File downloaded;

    public static DownloadManager getInstance(Context context) {
        if (instance == null) instance = new DownloadManager();
        instance.context = context;
        Constant.AUTHORITIES = context.getPackageName() + ".fileProvider";
        return instance;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public DownloadManager setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    public DownloadManager setShowNewerToast(boolean showNewerToast) {
        this.showNewerToast = showNewerToast;
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration != null ? configuration : new UpdateConfiguration();
        return this;
    }

    public DownloadManager setApkVersionCode(int apkVersionCode) {
        this.apkVersionCode = apkVersionCode;
        return this;
    }

    public DownloadManager setApkVersionName(String apkVersionName) {
        this.apkVersionName = apkVersionName == null ? "" : apkVersionName;
        return this;
    }

    public DownloadManager setApkDescription(String apkDescription) {
        this.apkDescription = apkDescription == null ? "" : apkDescription;
        return this;
    }

    public void download() {
        if (apkUrl == null || apkUrl.isEmpty() || apkName == null || !apkName.endsWith(".apk")) {
            log("apkUrl is empty or apkName does not end with .apk");
            return;
        }
        if (context instanceof Activity && ((Activity) context).isFinishing()) return;
        if (apkVersionCode <= installedVersionCode()) {
            if (showNewerToast) Toast.makeText(context, "当前已是最新版本", Toast.LENGTH_SHORT).show();
            return;
        }
        if (downloading) {
            Toast.makeText(context, "正在下载新版本", Toast.LENGTH_SHORT).show();
            return;
        }
        showDialog();
    }

    private long installedVersionCode() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (Exception e) {
            return 0;
        }
    }

    private void showDialog() {
        UpdateConfiguration c = configuration;
        float dp = context.getResources().getDisplayMetrics().density;
        int pad = (int) (20 * dp);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        if (c.dialogImage != 0) {
            ImageView image = new ImageView(context);
            image.setImageResource(c.dialogImage);
            image.setAdjustViewBounds(true);
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            box.addView(image, new LinearLayout.LayoutParams(-1, (int) (100 * dp)));
        }
        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setPadding(pad, pad / 2, pad, pad);
        box.addView(body);
        TextView title = new TextView(context);
        title.setText("发现新版本 v" + apkVersionName);
        title.setTextSize(18);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextColor(Color.parseColor("#333333"));
        body.addView(title);
        TextView desc = new TextView(context);
        desc.setText(apkDescription);
        desc.setTextColor(Color.parseColor("#666666"));
        desc.setPadding(0, pad / 2, 0, pad / 2);
        body.addView(desc);
        bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        bar.setMax(100);
        bar.setProgressTintList(ColorStateList.valueOf(c.dialogProgressBarColor));
        bar.setVisibility(View.GONE);
        body.addView(bar);
        update = button("升级", c.dialogProgressBarColor, c.dialogButtonTextColor);
        update.setOnClickListener(v -> {
            click(OnButtonClickListener.UPDATE);
            if (downloaded != null) {
                install();
                return;
            }
            if (!c.forcedUpgrade && c.showBgdToast) {
                Toast.makeText(context, "正在后台下载新版本…", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
            start();
        });
        body.addView(update);
        if (!c.forcedUpgrade) {
            Button cancel = button("取消", Color.parseColor("#999999"), Color.WHITE);
            cancel.setOnClickListener(v -> {
                click(OnButtonClickListener.CANCEL);
                dialog.dismiss();
            });
            body.addView(cancel);
        }
        downloaded = null;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(box, new LinearLayout.LayoutParams((int) (300 * dp), -2));
        dialog.setCancelable(!c.forcedUpgrade);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private Button button(String text, int background, int textColor) {
        Button b = new Button(context);
        b.setText(text);
        b.setTextColor(textColor);
        b.setBackgroundColor(background);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -2);
        lp.topMargin = (int) (10 * context.getResources().getDisplayMetrics().density);
        b.setLayoutParams(lp);
        return b;
    }

    private void click(int id) {
        if (configuration.buttonClickListener != null) configuration.buttonClickListener.onButtonClick(id);
    }

    private void start() {
        downloading = true;
        update.setEnabled(false);
        update.setText("下载中 0%");
        bar.setProgress(0);
        bar.setVisibility(View.VISIBLE);
        // The .part file is always written from its start, whereas the library can resume a partly
        // downloaded file when resuming is enabled.
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File target = new File(dir, apkName);
        File part = new File(dir, apkName + ".part");
        String url = apkUrl;
        new Thread(() -> {
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(30000);
                try {
                    if (conn.getResponseCode() != HttpURLConnection.HTTP_OK)
                        throw new IOException("HTTP " + conn.getResponseCode());
                    long total = conn.getContentLengthLong(), done = 0;
                    int n, last = -1;
                    byte[] buf = new byte[8192];
                    try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                        while ((n = in.read(buf)) > 0) {
                            out.write(buf, 0, n);
                            done += n;
                            int percent = total > 0 ? (int) (done * 100 / total) : 0;
                            if (percent != last) {
                                last = percent;
                                main.post(() -> progress(percent));
                            }
                        }
                    }
                } finally {
                    conn.disconnect();
                }
                if (target.exists()) target.delete();
                if (!part.renameTo(target)) throw new IOException("cannot move " + part);
                log("downloaded " + target);
                main.post(() -> finished(target));
            } catch (IOException e) {
                part.delete();
                Log.e(TAG, "download failed: " + url, e);
                main.post(this::failed);
            }
        }).start();
    }

    private void progress(int percent) {
        bar.setProgress(percent);
        update.setText("下载中 " + percent + "%");
    }

    private void finished(File apk) {
        downloading = false;
        downloaded = apk;
        bar.setProgress(100);
        update.setEnabled(true);
        update.setText("安装");
        if (configuration.jumpInstallPage) install();
    }

    private void failed() {
        downloading = false;
        update.setEnabled(true);
        update.setText("重试");
        Toast.makeText(context, "下载失败，请重试", Toast.LENGTH_SHORT).show();
    }

    private void install() {
        ApkUtil.installApk(context, Constant.AUTHORITIES, downloaded);
        if (!configuration.forcedUpgrade) dialog.dismiss();
    }

    private void log(String msg) {
        if (configuration.enableLog) Log.d(TAG, msg);
    }
}

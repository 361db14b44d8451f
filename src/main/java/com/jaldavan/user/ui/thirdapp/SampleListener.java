/*
 * Drives a DownloadProgressButton from an OkDownload task for one third-party app item, and
 * installs the APK once the file is done. follow attaches this listener either to an identical
 * task that is already running or to a newly enqueued one. The start and end callbacks keep an
 * MMKV flag keyed "<thirdAppId>_download": it is true from started, and completed, canceled, error
 * and warn each clear it. The adapters read this flag to decide whether a row shows a download in
 * progress. progress paints the bar and calls completed itself at 100 percent.
 */
package com.jaldavan.user.ui.thirdapp;

import android.content.Context;

import com.azhon.appupdate.utils.ApkUtil;
import com.azhon.appupdate.utils.Constant;
import com.jaldavan.base.storage.MmkvHelper;
import com.jaldavan.common.utils.Tools;
import com.jaldavan.main.views.DownloadProgressButton;
import com.jaldavan.user.data.ThirdAppItem;
import com.jaldavan.user.utils.ThirdAppUtils;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener3;

import java.io.File;

public class SampleListener extends DownloadListener3 {

    private DownloadProgressButton tv_app_bt;
    private ThirdAppItem appItem;
    private Context context;

    public SampleListener(Context context, ThirdAppItem appItem, DownloadProgressButton tv_app_bt) {
        this.appItem = appItem;
        this.tv_app_bt = tv_app_bt;
        this.context = context;
    }

    /**
     * Starts the task; when the same download already runs, it goes on and reports to this listener
     * from where it is.
     */
    public void follow(DownloadTask task) {
        setAlwaysRecoverAssistModel(true);
        // The dispatcher is asked for a queued or running task equal to this one, so that a
        // rebound row joins that task instead of starting a second download of it.
        DownloadTask running = OkDownload.with().downloadDispatcher().findSameTask(task);
        if (running != null) {
            running.replaceListener(this);
        } else {
            task.enqueue(this);
        }
    }

    @Override
    protected void started(DownloadTask task) {
        MmkvHelper.getInstance().getMmkv().encode(appItem.getThirdAppId() + "_download", true);
        tv_app_bt.setState(0);
        tv_app_bt.setCurrentText("连接中...");
    }

    @Override
    protected void completed(DownloadTask task) {
        // When progress reaches 100 it calls this method, which then sets state 0, so the
        // library's own later completed call finds state 0 and returns; the guard keeps the
        // install step to one run per finished download.
        if (tv_app_bt.getState() == 0)
            return;
        tv_app_bt.setState(0);
        tv_app_bt.setCurrentText("安装");
        tv_app_bt.postInvalidate();
        // The flag is cleared before installing, so a rebind of the row no longer takes the
        // downloading branch.
        MmkvHelper.getInstance().getMmkv().encode(appItem.getThirdAppId() + "_download", false);
        ThirdAppUtils.downLoadApp(appItem);
        // The path is rebuilt from the download directory and the same file-name rule the adapters
        // use when checking for a finished APK.
        ApkUtil.installApk(context, Constant.AUTHORITIES,
                new File(Tools.getDownloadPath(context) + "/" + apkFileName(appItem)));
        ThirdAppUtils.toRashDataApp();
    }

    /**
     * File.getName keeps only the last path segment, so an app name of "a/b" yields "b.apk"; both
     * adapters use this same rule.
     */
    private static String apkFileName(ThirdAppItem item) {
        return new File(item.getAppName() + ".apk").getName();
    }

    @Override
    protected void canceled(DownloadTask task) {

        MmkvHelper.getInstance().getMmkv().encode(appItem.getThirdAppId() + "_download", false);
    }

    @Override
    protected void error(DownloadTask task, Exception e) {

        MmkvHelper.getInstance().getMmkv().encode(appItem.getThirdAppId() + "_download", false);

    }

    @Override
    protected void warn(DownloadTask task) {

        MmkvHelper.getInstance().getMmkv().encode(appItem.getThirdAppId() + "_download", false);

    }

    @Override
    public void retry(DownloadTask task, ResumeFailedCause cause) {

    }

    @Override
    public void connected(DownloadTask task, int blockCount, long currentOffset,
                          long totalLength) {

    }

    @Override
    public void progress(DownloadTask task, long currentOffset, long totalLength) {
        // The long product is floored before it becomes a float, so 999 of 1000 bytes gives 99.
        // The value reaches 100 only once the offset is at least the length, and an offset past
        // the length is held at 99, so completion fires only on an exact match.
        float percent = 100L * currentOffset / totalLength;
        if (percent == 100) {
            if (currentOffset == totalLength) {
                percent = 100;
            } else {
                percent = 99;
            }
        }
        // State 1 switches the button to its progress look before the value and text are set.
        tv_app_bt.setState(1);
        tv_app_bt.setProgress(percent);
        tv_app_bt.setProgressText("", tv_app_bt.getProgress());
        // Completion is triggered here from progress, with the button in state 1, so the guard in
        // completed lets it through.
        if (percent == 100) {
            completed(task);
        }
    }

}

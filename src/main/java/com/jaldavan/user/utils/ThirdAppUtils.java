/*
 * Helpers for third-party app download rewards: choosing a cache directory, timing when the reward
 * page appears, reporting downloads and claiming rewards over HTTP, and posting a "download_app"
 * EventBus event. The countingDown set links getRegDownload with its timer's onFinish, so each app
 * id has at most one countdown running at a time.
 */
package com.jaldavan.user.utils;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;

import com.blankj.utilcode.util.ActivityUtils;
import com.jaldavan.base.base.BaseApplication;
import com.jaldavan.base.model.MessageValueEvenbus;
import com.jaldavan.main.application.GlobalData;
import com.jaldavan.main.utils.DToastX;
import com.jaldavan.user.data.ThirdAppItem;
import com.jaldavan.user.ui.ShowRewardActivity;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * 广告
 */

public class ThirdAppUtils {

    /**
     * Uses the external cache directory and falls back to the internal one when the external
     * directory is null.
     */
    public static File getParentFile(Context context) {
        File cache = context.getExternalCacheDir();
        if (cache == null) {
            cache = context.getCacheDir();
        }
        return cache;
    }


    /**
     * Ids of the apps whose reward countdown runs in this process; it ends with the process.
     */
    private static final Set<String> countingDown = new HashSet<>();

    /**
     * 获取广告下载奖励数据
     */
    public static void getRegDownload(ThirdAppItem appItem) {
        // Set.add returns false when the id is already present, so a repeat call during a
        // countdown returns without starting a second timer; appending "" turns the id into a
        // string key.
        if (!countingDown.add(appItem.getThirdAppId() + "")) {
            return;
        }
        // The count is in seconds and becomes milliseconds below, so a value of 30 gives a 30000
        // ms timer ticking every 1000 ms, with the ticks ignored.
        long countDown = appItem.getCountDown();
        //倒计时结束后展示奖励页面
        new CountDownTimer(countDown * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // Freeing the id before the reward page opens lets the same app start a new
                // countdown later.
                countingDown.remove(appItem.getThirdAppId() + "");
                ActivityUtils.startActivity(new Intent(BaseApplication.getInstance(), ShowRewardActivity.class).putExtra("appItem", appItem));
            }
        }.start();

    }


    /**
     * 10秒后发送download_app事件
     */
    public static void toRashDataApp() {
        // Fixed 10-second timer whose ticks do nothing; only the final event matters.
        new CountDownTimer(1000 * 10, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                EventBus.getDefault().post(MessageValueEvenbus.getInstance("download_app", "download_app"));
            }
        }.start();
    }

    /**
     * 上报app下载
     */
    public static void downLoadApp(ThirdAppItem item) {
        // Sent on a new thread, and both the error and the success result are ignored.
        new Thread(() -> EasyHttp.post("/third/downLoadApp").addInterceptor(GlobalData.getHeadParam(
                EasyHttp.getContext())).params("thirdAppId", item.getThirdAppId()).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(String s) {

            }
        })).start();

    }

    /**
     * 下载app获得收益
     */
    public static void getThirdAppDownLoadReward(ThirdAppItem item) {
        new Thread(() -> EasyHttp.post("/third/getThirdAppDownLoadReward").addInterceptor(GlobalData.getHeadParam(
                EasyHttp.getContext())).params("thirdAppId", item.getThirdAppId()).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // Failures are shown as a toast; success posts the same "download_app" event as
                // toRashDataApp.
                DToastX.showXex(EasyHttp.getContext(), e);
            }

            @Override
            public void onSuccess(String s) {
                EventBus.getDefault().post(MessageValueEvenbus.getInstance("download_app", "download_app"));
            }
        })).start();

    }

}

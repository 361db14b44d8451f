/*
 * Holds app-wide constants (storage keys, third-party app ids, request codes and space-free OS and
 * model strings) and builds an HTTP interceptor loaded with common header values. getHeadParam
 * takes one timestamp, derives the signature from it, and resolves a client id from the stored
 * value, then the push SDK, then "0". It then hands device, channel, version and token values to
 * the builder. Every value is computed when getHeadParam runs, so the returned interceptor carries
 * the timestamp, signature and token as of that call.
 */
package com.jaldavan.main.application;

import android.content.Context;
import android.os.Build;

import com.jaldavan.base.storage.MmkvHelper;
import com.jaldavan.common.utils.MD5;
import com.jaldavan.common.utils.StringUtils;
import com.jaldavan.common.utils.Tools;
import com.jaldavan.main.utils.DeviceIdUtil;
import com.igexin.sdk.PushManager;
import com.zhouyou.http.interceptor.HttpBaseParamsLoggingInterceptor;

public class GlobalData {
    /**
     * Mutable and shared, unlike the final constants around it.
     */
    public static int showThirdAppEntrance;
    public static final String TOKEN = "token";
    public static final String SECRET = "";
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String APP_QQ_ID = "YOUR_QQ_APP_ID";
    public static final String UserId = "userId";
    public static final String IS_READ_AGREEMENT = "read_agreement";
    public static final String ANDROID = "android";
    /**
     * Spaces are removed, so a release of "10" gives "android10".
     */
    public static final String SYSTEM = (ANDROID + Build.VERSION.RELEASE).replaceAll(" ", "");
    /**
     * Spaces are removed, so a model "Pixel 4" becomes "Pixel4".
     */
    public static final String MODEL = Build.MODEL.replaceAll(" ", "");
    public static int UPDATE_ALIPAY = 100;
    public static int UPDATE_USER_INFO = 101;

    public static HttpBaseParamsLoggingInterceptor getHeadParam(Context context){
        // The same string feeds both the signature and the Time-stamp header, so the two always
        // match within one call.
        String timeStamp=System.currentTimeMillis()+"";
        // request signature: double MD5 of the timestamp and the secret key
        String sign = "timeStamp="+timeStamp+"&secretkey=YOUR_SECRET_KEY";
        sign = MD5.encode(MD5.encode(sign));

        // The client id is taken from MMKV first, then from the push SDK, and falls back to "0"
        // when both fail StringUtils.isNullString.
        String cid = MmkvHelper.getInstance().getMmkv().decodeString("clientid");
        if (StringUtils.isNullString(cid)){
            cid = PushManager.getInstance().getClientid(context);
        }

        if (StringUtils.isNullString(cid)){
            cid = "0";
        }
        // If no token is stored, the Token header gets a single space as its default.
        return new HttpBaseParamsLoggingInterceptor.Builder()
                .addHeaderParam("App-Id", DeviceIdUtil.getDeviceId(context))
                .addHeaderParam("Client-Id", cid)
                .addHeaderParam("IMEI", DeviceIdUtil.getIMEI(context))
                .addHeaderParam("AndroidId", DeviceIdUtil.getAndroidId(context))
                .addHeaderParam("Channel", DeviceIdUtil.getChannel(context))
                .addHeaderParam("Os-Type", "1")
                .addHeaderParam("Mobile-Model", MODEL)
                .addHeaderParam("Mobile-Market", DeviceIdUtil.getChannelName(context))
                .addHeaderParam("Os-Version", SYSTEM)
                .addHeaderParam("App-Version", Tools.getVersionName(context))
                .addHeaderParam("Time-stamp", timeStamp)
                .addHeaderParam("Sign", sign)
                .addHeaderParam("Token", MmkvHelper.getInstance().getMmkv().decodeString(TOKEN," "))
                .build();
    }
}

/*
 * Static helpers that hand content to the QQ and WeChat SDKs: web links and local images go to QQ
 * or QQ Zone, and web links and bitmaps go to WeChat friends or moments. Each call builds a fresh
 * SDK object, fills a Bundle or request message and sends it. QQ results come back through the
 * caller's IUiListener, while the WeChat calls return nothing. The WeChat paths shrink the picture
 * to a thumbnail through bmpToByteArray. saveScreenShot writes a bitmap to a timestamped JPEG file
 * and then passes its path to shareQQAndQQZonePic.
 */
package com.jaldavan.main.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;

import com.blankj.utilcode.util.AppUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ShareUtils {
    /**
     * Side in pixels of the square WeChat thumbnail; scaling ignores aspect ratio, so a 1080x1920
     * image becomes a squashed 150x150.
     */
    private static final int THUMB_SIZE = 150;


    /**
     * 分享到qq
     *
     * @param targetUrl  分享的跳转链接
     * @param title      分享的标题
     * @param summary    分享的内容说明
     * @param photo      分享的封面
     * @param listner
     * @param qqOrqzone  0分享到qq 其他分享到qq空间
     */
    public static void shareToQQAndQQZone(Activity activity, String targetUrl, String title, String summary, String photo, IUiListener listner, int qqOrqzone) {
        // A new Tencent instance is created on every call, bound to the application context.
        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity.getApplicationContext());
        Bundle params = new Bundle();
        // Any value other than 0 takes the QQ Zone branch, which sends the cover as a one-element
        // list under the same key and sends no app name.
        if (qqOrqzone == 0) {
            params.putInt("req_type", 1);
            params.putString("title", title);
            params.putString("summary", summary);
            params.putString("targetUrl", targetUrl);
            params.putString("imageUrl", photo);
            params.putString("appName", AppUtils.getAppName());
            mTencent.shareToQQ(activity, params, listner);
        } else {
            params.putInt("req_type", 1);
            params.putString("title", title);
            params.putString("summary", summary);
            params.putString("targetUrl", targetUrl);
            ArrayList<String> imgUrlList = new ArrayList<>();
            imgUrlList.add(photo);
            params.putStringArrayList("imageUrl", imgUrlList);
            mTencent.shareToQzone(activity, params, listner);
        }


    }


    /**
     * @param targetUrl 分享的网页链接
     * @param title     网页标题
     * @param desc      描述内容
     * @param photo     封面的bitmap
     * @param type      0分享给朋友  1分享到朋友圈
     */
    public static void shareWeb(Context context, String targetUrl, String title, String desc, Bitmap photo, int type) {
        // The install check must pass before any message is built; otherwise the user only sees a
        // toast.
        final IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        //确认是否安装了微信
        if (!api.isWXAppInstalled()) {
            DToastX.showX(context, "您还没有安装微信");
            return;
        }
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = targetUrl;
        WXMediaMessage wxMediaMessage = new WXMediaMessage(webpageObject);
        //设置标题描述等信息
        wxMediaMessage.title = title;
        wxMediaMessage.description = desc;
        //剪切成缩略图
        Bitmap thumbBitmap = Bitmap.createScaledBitmap(photo, THUMB_SIZE, THUMB_SIZE, true);
        wxMediaMessage.thumbData = bmpToByteArray(thumbBitmap, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage_cat";
        req.message = wxMediaMessage;
        // The caller's type is used unmapped as the SDK scene, so it must already be a scene code
        // the SDK accepts.
        req.scene = type;
        api.sendReq(req);
    }

    /**
     *  @param bmp， 要转换的bitmap
     *  @param needRecycle ， 要转换成功后是否删除原始bitmap
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect; the whole bitmap is encoded
        // into memory before any recycling.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            // Recycling after compress is fine because the bytes are already in output, but the
            // bitmap must not be drawn or used again.
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * @param shoterBitmap ， 要分享的bitmap
     * @param type      0分享给朋友  1分享到朋友圈
     */
    public static void sharePic(Context context, Bitmap shoterBitmap, int type) {
        final IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        //确认是否安装了微信
        if (!api.isWXAppInstalled()) {
            DToastX.showX(context, "您还没有安装微信");
            return;
        }
        WXImageObject imgObj = new WXImageObject(shoterBitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        // The thumbnail is cut before shoterBitmap is recycled, because a recycled bitmap cannot
        // be scaled; after this the caller's bitmap is unusable.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(shoterBitmap, THUMB_SIZE, THUMB_SIZE, true);
        shoterBitmap.recycle();
        msg.thumbData = bmpToByteArray(thumbBmp, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = type;
        api.sendReq(req);
    }

    /**
     * Appends the current milliseconds to type, so "img" becomes "img" followed by the clock
     * digits, and null gives the digits alone; two calls with the same type in one millisecond get
     * the same id.
     */
    public static String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * @param iUiListener ， 分享的回调
     * @param type      0分享给QQ  其他分享到QQ空间
     */
    public static void shareQQAndQQZonePic(Activity activity, String imagePath, IUiListener iUiListener, int type) {
        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity.getApplicationContext());
        Bundle b = new Bundle();
        b.putString("imageLocalUrl", imagePath);
        b.putString("appName", AppUtils.getAppName());
        b.putInt("req_type", 5);
        // The file path goes under imageLocalUrl rather than a web URL; type 0 sets cflag 2 and
        // any other value sets cflag 1.
        if (type == 0) {
            b.putInt("cflag", 2);
        } else {
            b.putInt("cflag", 1);
        }
        mTencent.shareToQQ(activity, b, iUiListener);
    }


    /**
     * @param mBitmap
     * @param activity
     * @param iUiListener ， 分享的回调
     * @param qqZone      0分享给QQ  其他分享到QQ空间
     */
    public static void saveScreenShot(Bitmap mBitmap, Activity activity, IUiListener iUiListener, int qqZone) {
        //获取SD卡根目录
        String path = Environment.getExternalStorageDirectory().toString();

        // The name is 14 digits of local time down to the second plus .JPEG, in the external
        // storage root, so two saves within one second write the same file.
        String dateString = null;
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        dateString = sdf.format(date);
        //生成图片名
        String fileName = dateString + ".JPEG";
        File file = new File(path, fileName);

        //保存图片
        try {
            // Sharing starts only after the file is written and closed; any exception here,
            // including one from the share call, ends in a failure toast.
            OutputStream fos = new FileOutputStream(file);
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
            shareQQAndQQZonePic(activity, file.getAbsolutePath(), iUiListener, qqZone);
        } catch (Exception e) {
            DToastX.showX(activity, "分享失败");
        }
    }
}

/*
 * Shows centered custom toasts through DToast, handles request errors, and copies text to the
 * clipboard. showXex turns code 1001 into a logout: it toasts the message, empties the stored
 * token, posts a logout event on the default EventBus and opens the login route. copyToReady
 * confirms the copy with a toast.
 */
package com.jaldavan.main.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dovar.dtoast.DToast;
import com.jaldavan.base.base.AppManager;
import com.jaldavan.base.model.MessageValueEvenbus;
import com.jaldavan.base.storage.MmkvHelper;
import com.jaldavan.main.R;
import com.zhouyou.http.exception.ApiException;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：DToast的使用
 */
public class DToastX {
    /**
     * 描述：DToast显示
     * @param msg
     */
    public static void showX(Context context, String msg) {
        // A null context falls back to AppManager's current activity, if one exists.
        if (context == null) {
            if(AppManager.getInstance().currentActivity()!=null) {
                context = AppManager.getInstance().currentActivity();
            }
        }
        // The message goes into tips_msg of the inflated tips layout.
        View view = View.inflate(context, R.layout.base_view_tips_toast, null);
        DToast.make(context)
                .setView(view)
                .setText(R.id.tips_msg, msg)
                .setGravity(Gravity.CENTER, 0, 0)
                .show();
    }

    /**
     * 网络请求错误处理
     * @param e
     */
    public static void showXex(Context context, ApiException e) {
        if(e.getCode()==1001) {
            DToastX.showX(context, e.getMessage());
            // The token is overwritten with an empty string rather than removed.
            MmkvHelper.getInstance().getMmkv().encode("token", "");

            //通知退出登录
            MessageValueEvenbus messageValueEvenbus = MessageValueEvenbus.getInstance("logout", "logout");
            EventBus.getDefault().post(messageValueEvenbus);
            ARouter.getInstance().build("/user/Login").navigation();
        }else {
            // Any code other than 1001 only shows the error message.
            showX(context, e.getMessage());
        }
    }

    /**
     * 描述：复制内容到剪切板
     * @param content
     */
    public static void copyToReady(Context context, String content){
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("Label", content);
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
        showX(context, "复制成功");
    }
}

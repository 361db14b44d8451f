/*
 * Receives callbacks from the GeTui push SDK in the app's own service. For a pass-through message
 * it logs the payload. When that message's id contains an underscore, it also sends a feedback
 * receipt for the message. When the SDK hands over a client id, the id is stored in MMKV under the
 * key "clientid" so other code can read it later. The remaining callbacks do nothing.
 */
package com.jaldavan.main.push;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.jaldavan.base.storage.MmkvHelper;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import java.util.List;

public class GeTuiIntentService extends GTIntentService {

    @Override
    public void onReceiveServicePid(Context context, int pid) {
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        byte[] payload = msg.getPayload();
        // The payload bytes are turned into text with the platform default charset, only for the
        // debug log.
        Log.d("GTIntentService", "receiver payload = " + new String(payload));
        String taskId = msg.getTaskId();
        String messageId = msg.getMessageId();
        // 消息id含有"_"时回执反馈
        if(messageId.contains("_")){
            // The receipt reuses the task id and message id of the same message and passes the
            // fixed action code 60002.
            PushManager.getInstance().sendFeedbackMessage(context, taskId, messageId, 60002);
        }
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Log.e("GTIntentService", "onReceiveClientId -> " + "clientid = " + clientid);
        // Each new client id overwrites the value stored earlier under the same key.
        MmkvHelper.getInstance().getMmkv().encode("clientid", clientid);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {

    }

    /**
     * Returns true only when the top activity of the most recent running task belongs to this
     * app's package. An empty task list or an empty package name gives false.
     */
    private boolean isRunningForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTasks = am.getRunningTasks(1);
        if (runningTasks.size() == 0) {
            return false;
        }

        String currentPackName = am.getRunningTasks(1).get(0).topActivity
                .getPackageName();
        return !(TextUtils.isEmpty(currentPackName) || !currentPackName
                .equals(context.getPackageName()));

    }
}

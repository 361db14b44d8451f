// Stand-in for the Getui push SDK's PushManager (com.igexin.sdk), an outside service: nothing remote. initialize
// gives the device a client id (made once, kept in SharedPreferences) and hands it on the main looper to the
// registered GTIntentService's onReceiveClientId, as the SDK does after registering; turnOn/OffPush keep the state.
// Like the SDK, initialize also starts its GTC part (com.getui.gtc.GtcService), to which the client id goes as the
// broadcast "<package>.gtc.clientid" with the extras action 10002 and clientid.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.UUID;

public class PushManager {
    private static final String TAG = "PushManager";
    private static final PushManager INSTANCE = new PushManager();

    private Context context;
    private String clientId;
    private Class<? extends GTIntentService> intentService;
    private boolean pushOn = true;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public synchronized void initialize(Context context) {
        this.context = context.getApplicationContext();
        SharedPreferences prefs = this.context.getSharedPreferences("getui_push", Context.MODE_PRIVATE);
        clientId = prefs.getString("clientid", null);
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("clientid", clientId).apply();
        }
        this.context.startService(new Intent().setClassName(this.context, "com.getui.gtc.GtcService"));
        deliverClientId();
    }

    public synchronized void registerPushIntentService(Context context, Class<? extends GTIntentService> service) {
        intentService = service;
        deliverClientId();
    }

    private void deliverClientId() {
        if (clientId == null || intentService == null) {
            return;
        }
        Context ctx = context;
        String cid = clientId;
        Class<? extends GTIntentService> service = intentService;
        new Handler(Looper.getMainLooper()).post(() -> {
            ctx.sendBroadcast(new Intent(ctx.getPackageName() + ".gtc.clientid").setPackage(ctx.getPackageName())
                    .putExtra("action", 10002).putExtra("clientid", cid));
            try {
                service.getDeclaredConstructor().newInstance().onReceiveClientId(ctx, cid);
            } catch (ReflectiveOperationException e) {
                Log.e(TAG, "cannot create " + service.getName(), e);
            }
        });
    }

    /** The client id once initialized, else null. */
    public synchronized String getClientid(Context context) {
        return clientId;
    }

    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        Log.d(TAG, "feedback " + taskId + " " + messageId + " " + actionId);
        return clientId != null;
    }

    public synchronized void turnOnPush(Context context) {
        pushOn = true;
        Log.d(TAG, "push on");
    }

    public synchronized void turnOffPush(Context context) {
        pushOn = false;
        Log.d(TAG, "push off");
    }
}

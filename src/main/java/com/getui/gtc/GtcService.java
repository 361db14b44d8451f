/*
 * Keeps the client id receiver registered for exactly the service's lifetime: onCreate registers
 * it for the package-specific action, and onDestroy unregisters it. onBind returns null, so the
 * service only runs when started.
 */
package com.getui.gtc;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

/**
 * GTC服务: 存活期间接收 clientid 广播 (action 10002, 见 ClientIdReceiver)
 */
public class GtcService extends Service {
    private ClientIdReceiver clientIdReceiver;

    @Override
    public void onCreate() {
        super.onCreate();
        clientIdReceiver = new ClientIdReceiver(this);
        // clientid 广播的 action: 包名 + ".gtc.clientid"
        IntentFilter filter = new IntentFilter(getPackageName() + ".gtc.clientid");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From Android 13 a runtime receiver must say whether it is exported; not exported
            // means other apps cannot deliver this broadcast.
            registerReceiver(clientIdReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(clientIdReceiver, filter);
        }
    }

    @Override
    public void onDestroy() {
        // Must pair with the registration in onCreate; unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        unregisterReceiver(clientIdReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

// Stand-in for the Meiqia customer-service SDK (an outside service): keeps the visitor's client info on this device;
// nothing is sent anywhere.
package com.meiqia.core;

import android.content.Context;

import com.meiqia.core.callback.OnClientInfoCallback;

import java.util.HashMap;
import java.util.Map;

public class MQManager {
    private static MQManager instance;
    private final Map<String, String> clientInfo = new HashMap<>();

    public static synchronized MQManager getInstance(Context context) {
        if (instance == null) instance = new MQManager();
        return instance;
    }

    public void updateClientInfo(Map<String, String> info, OnClientInfoCallback callback) {
        if (info != null) clientInfo.putAll(info);
        if (callback != null) callback.onSuccess();
    }

    public Map<String, String> getClientInfo() {
        return new HashMap<>(clientInfo);
    }
}

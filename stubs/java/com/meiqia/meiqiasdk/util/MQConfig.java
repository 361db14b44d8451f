// Stand-in for the Meiqia customer-service SDK (an outside service): init gives this device a client id kept in
// SharedPreferences and reports it; ui holds the look of the stand-in chat screen.
package com.meiqia.meiqiasdk.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.meiqia.core.callback.OnInitCallback;

import java.util.UUID;

public final class MQConfig {
    private MQConfig() {
    }

    public static void init(Context context, String appKey, OnInitCallback callback) {
        SharedPreferences sp = context.getSharedPreferences("meiqia_stub", Context.MODE_PRIVATE);
        String clientId = sp.getString("client_id", null);
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("client_id", clientId).apply();
        }
        if (callback != null) callback.onSuccess(clientId);
    }

    public static final class ui {
        public static int backArrowIconResId;
        public static int rightChatTextColorResId;

        private ui() {
        }
    }
}

// Stand-in for the Meiqia customer-service SDK (an outside service): builds the Intent of the stand-in chat screen.
package com.meiqia.meiqiasdk.util;

import android.content.Context;
import android.content.Intent;

import com.meiqia.meiqiasdk.activity.MQConversationActivity;

import java.util.HashMap;
import java.util.Map;

public class MQIntentBuilder {
    private final Context context;
    private final Intent intent;

    public MQIntentBuilder(Context context) {
        this.context = context;
        this.intent = new Intent(context, MQConversationActivity.class);
    }

    public MQIntentBuilder setClientInfo(Map<String, String> clientInfo) {
        intent.putExtra(MQConversationActivity.CLIENT_INFO, new HashMap<>(clientInfo));
        return this;
    }

    public MQIntentBuilder setCustomizedId(String customizedId) {
        intent.putExtra(MQConversationActivity.CUSTOMIZED_ID, customizedId);
        return this;
    }

    public Intent build() {
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}

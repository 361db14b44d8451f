// Stand-in for the QQ SDK (com.tencent.tauth.Tencent), an outside service: QQ is absent here, so no app is
// launched; a share is taken and reported to the listener as complete on the main looper.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
    private static final int REQUEST_QQ_SHARE = 10103;
    private static final int REQUEST_QZONE_SHARE = 10104;

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        share("QQ", params, listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        share("Qzone", params, listener);
    }

    /** Hands a share result (RESULT_OK: complete, else cancelled) to the listener; false for other requests. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_QQ_SHARE && requestCode != REQUEST_QZONE_SHARE) {
            return false;
        }
        if (listener != null) {
            if (resultCode == Activity.RESULT_OK) {
                listener.onComplete(result());
            } else {
                listener.onCancel();
            }
        }
        return true;
    }

    private void share(String target, Bundle params, IUiListener listener) {
        Log.d("Tencent", "share to " + target + " (app " + appId + "): " + params.getString("title"));
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(result()));
        }
    }

    private static JSONObject result() {
        try {
            return new JSONObject().put("ret", 0);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}

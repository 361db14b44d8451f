/*
 * Opens the given activity class with a "matchId" extra from AppManager's current activity, and
 * ignores the call when DoubleClickUtils reports a repeat tap within 300 ms.
 */
package com.jaldavan.main.utils;

import android.content.Intent;

import com.jaldavan.base.base.AppManager;

public class JumpUtil {
    public static void turnMatchInfoActivity(Class<?> cls, String matchId) {
        if (DoubleClickUtils.isDoubleClick()) {
            return;
        }
        Intent intent = new Intent(AppManager.getInstance().currentActivity(), cls);
        intent.putExtra("matchId", matchId);
        AppManager.getInstance().currentActivity().startActivity(intent);
    }
}

// Stand-in for the azhon AppUpdate 2.x library: opens the system installer for a downloaded apk.
package com.azhon.appupdate.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.io.File;

public final class ApkUtil {
    private ApkUtil() {
    }

    /** The stand-in hands the file over with Uri.fromFile; authorities is kept for the callers. */
    public static void installApk(Context context, String authorities, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            Log.e("AppUpdate", "cannot open the installer for " + apk, e);
        }
    }
}

package com.jaldavan.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;

public class Tools {

    /**
     * The folder downloads go to: the external cache folder, else the internal one (the same
     * folder as ThirdAppUtils.getParentFile).
     */
    public static String getDownloadPath(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getAbsolutePath();
    }

    /**
     * The app's versionName, or "" when it has none.
     */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}

/*
 * Measures and empties the app's internal and external cache directories. Sizes are summed
 * recursively over all files and reported as a two-decimal string in KB, MB or GB. Clearing
 * deletes the contents bottom-up, so each directory is already empty when it is deleted.
 */
package com.jaldavan.main.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the app's internal and external cache directories.
 */
public final class CacheDataManager {
    /**
     * Holds no state, so the one shared instance serves every caller.
     */
    public static final CacheDataManager INSTANCE = new CacheDataManager();

    private CacheDataManager() {
    }

    /**
     * Total size of both cache directories, e.g. "0KB", "12.50KB", "3.20MB".
     */
    public String getTotalCacheSize(Context context) {
        // getExternalCacheDir can be null when shared storage is unavailable; folderSize then adds
        // 0. Example: 3,355,443 bytes in total is 3276.8 KB.
        double kb = (folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir())) / 1024.0;
        if (kb < 1) {
            return "0KB";
        }
        String[] units = {"KB", "MB", "GB"};
        int unit = 0;
        // Divides until the value is below 1024 or the unit is GB, so 3276.8 KB becomes 3.20 MB,
        // and a size of five terabytes stays in GB as 5120.00GB.
        while (kb >= 1024 && unit < units.length - 1) {
            kb /= 1024;
            unit++;
        }
        // Locale.US keeps the decimal separator a period whatever the device locale is.
        return String.format(Locale.US, "%.2f%s", kb, units[unit]);
    }

    /**
     * Deletes everything inside both cache directories; the directories themselves stay.
     */
    public void clearAllCache(Context context) {
        deleteChildren(context.getCacheDir());
        deleteChildren(context.getExternalCacheDir());
    }

    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null on an I/O error, so such a directory counts as 0.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static void deleteChildren(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Children go first because File.delete fails on a non-empty directory; for a plain
            // file listFiles is null and the recursive call returns at once.
            deleteChildren(child);
            child.delete();
        }
    }
}

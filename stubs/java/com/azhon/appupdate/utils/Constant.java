// Stand-in for the azhon AppUpdate 2.x library: the file-provider authority (set from the package name by DownloadManager).
package com.azhon.appupdate.utils;

public final class Constant {
    public static String AUTHORITIES;

    private Constant() {
    }
}

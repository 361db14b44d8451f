// Stand-in for the azhon AppUpdate 2.x library: file checks.
package com.azhon.appupdate.utils;

import java.io.File;

public final class FileUtil {
    private FileUtil() {
    }

    public static boolean fileExists(String dir, String name) {
        return new File(dir, name).isFile();
    }
}

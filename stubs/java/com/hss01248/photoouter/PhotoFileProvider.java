// Stand-in for the hss01248 PhotoOut library: the FileProvider through which the camera app writes
// its photo into this app's cache dir. Manifest: <provider android:name="com.hss01248.photoouter.PhotoFileProvider"
// android:authorities="<package>.photoouter" android:exported="false" android:grantUriPermissions="true">
// with <meta-data android:name="android.support.FILE_PROVIDER_PATHS" android:resource="@xml/photoouter_paths"/>.
package com.hss01248.photoouter;

import androidx.core.content.FileProvider;

public class PhotoFileProvider extends FileProvider {
    static final String AUTHORITY_SUFFIX = ".photoouter";
}

// Stand-in for the hss01248 PhotoOut library: one photo request. start() opens the system camera
// (writing into the cache dir through PhotoFileProvider) or the system picker; PhotoUtil.onActivityResult
// finishes it. No crop screen is shown: an avatar is cut to the centre square.
package com.hss01248.photoouter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

public class BasePhotoBuilder {

    final boolean fromCamera;
    final boolean square;
    boolean oval;
    int requestCode;
    PhotoCallback callback;
    File cameraFile;

    BasePhotoBuilder(boolean fromCamera, boolean square) {
        this.fromCamera = fromCamera;
        this.square = square;
    }

    /** An oval crop mask only changes how the crop frame looks: the image stays square. */
    public BasePhotoBuilder setCropMuskOval() {
        oval = true;
        return this;
    }

    public void start(Activity activity, int requestCode, PhotoCallback callback) {
        this.requestCode = requestCode;
        this.callback = callback;
        try {
            Intent intent;
            if (fromCamera) {
                cameraFile = PhotoUtil.newFile(activity, "");
                Uri output = FileProvider.getUriForFile(activity,
                        activity.getPackageName() + PhotoFileProvider.AUTHORITY_SUFFIX, cameraFile);
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        .putExtra(MediaStore.EXTRA_OUTPUT, output)
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } else {
                intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
            }
            PhotoUtil.pending = this;
            activity.startActivityForResult(intent, requestCode);
        } catch (IllegalArgumentException | ActivityNotFoundException e) {
            PhotoUtil.pending = null;
            callback.onFail(e.getMessage(), e, requestCode);
        }
    }
}

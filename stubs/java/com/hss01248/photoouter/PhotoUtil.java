// Stand-in for the hss01248 PhotoOut library: starts photo requests and turns the camera's or the
// picker's answer into image files in the cache dir (cacheDir/photoouter), reported to the callback.
package com.hss01248.photoouter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PhotoUtil {

    private static final int MAX_SIDE = 1280;

    static BasePhotoBuilder pending;

    /** An avatar: cut to the centre square. */
    public static BasePhotoBuilder cropAvatar(boolean fromCamera) {
        return new BasePhotoBuilder(fromCamera, true);
    }

    /** A picture: kept whole. */
    public static BasePhotoBuilder cropAvPic(boolean fromCamera) {
        return new BasePhotoBuilder(fromCamera, false);
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        BasePhotoBuilder request = pending;
        if (request == null || request.requestCode != requestCode) {
            return;
        }
        pending = null;
        if (resultCode != Activity.RESULT_OK) {
            request.callback.onCancel(requestCode);
            return;
        }
        File original;
        File result;
        try {
            original = request.cameraFile;
            if (!request.fromCamera) {
                Uri uri = data == null ? null : data.getData();
                if (uri == null) {
                    throw new IOException("no image chosen");
                }
                original = newFile(activity, "");
                try (InputStream in = activity.getContentResolver().openInputStream(uri);
                     OutputStream out = new FileOutputStream(original)) {
                    if (in == null) {
                        throw new IOException("cannot read " + uri);
                    }
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
            }
            result = newFile(activity, "_crop");
            process(original, result, request.square);
        } catch (IOException | RuntimeException e) {
            request.callback.onFail(e.getMessage(), e, requestCode);
            return;
        }
        request.callback.onSuccessSingle(original.getPath(), result.getPath(), requestCode);
    }

    /** Scales the image down to MAX_SIDE, cuts the centre square if asked and writes it as JPEG. */
    private static void process(File source, File target, boolean square) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getPath(), options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), options);
        if (bitmap == null) {
            throw new IOException("not an image: " + source);
        }
        if (square) {
            int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
            bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
        }
        try (OutputStream out = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    static File newFile(Context context, String suffix) {
        File dir = new File(context.getCacheDir(), "photoouter");
        dir.mkdirs();
        return new File(dir, System.currentTimeMillis() + suffix + ".jpg");
    }
}

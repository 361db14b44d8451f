// Stand-in for the hss01248 PhotoOut library: the result callback of a photo request.
package com.hss01248.photoouter;

import java.util.List;

public interface PhotoCallback {

    /** originalPath: the image as taken or chosen; compressedPath: the processed copy to use. */
    void onSuccessSingle(String originalPath, String compressedPath, int requestCode);

    void onSuccessMulti(List<String> originalPaths, List<String> compressedPaths, int requestCode);

    void onFail(String msg, Throwable e, int requestCode);

    void onCancel(int requestCode);
}

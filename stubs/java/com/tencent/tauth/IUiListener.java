// Stand-in for the QQ SDK's result listener (com.tencent.tauth), in the older form without onWarning.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}

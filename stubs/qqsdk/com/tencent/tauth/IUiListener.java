// Stand-in for the QQ Open SDK's IUiListener (the SDK is not served here): the outcome of a share.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}

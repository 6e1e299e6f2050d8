// Stand-in for the ZX id SDK's ZXIDListener (the SDK is not served here): the answer to getZXID.
package com.zx.sdk.api;

public interface ZXIDListener {
    void onSuccess(ZXID zxid);

    void onFailed(int code, String msg);
}

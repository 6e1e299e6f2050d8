// Stand-in for the ZX id SDK's Callback (the SDK is not served here): the answer to a token request.
package com.zx.sdk.api;

public interface Callback {
    void onSuccess(String token);

    void onFailed(int code, String msg);
}

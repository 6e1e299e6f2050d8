// Stand-in for the ZX id SDK's ZXManager (the SDK is not served here, and the ZX id service is not rebuilt): a ZX id
// cannot be had, so getZXID answers that it failed.
package com.zx.sdk.api;

import android.content.Context;

public class ZXManager {
    public static final int ERROR_SERVICE_UNAVAILABLE = -1;

    private ZXManager() {
    }

    public static void init(Context context) {
    }

    /** The SDK's own debug log; this stand-in has nothing to log. */
    public static void setDebug(boolean debug) {
    }

    public static void getZXID(ZXIDListener listener) {
        listener.onFailed(ERROR_SERVICE_UNAVAILABLE, "the ZX id service is not available");
    }
}

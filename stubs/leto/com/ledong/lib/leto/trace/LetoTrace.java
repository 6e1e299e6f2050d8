// Stand-in for the Leto mini-game SDK's LetoTrace (the SDK is not served here): its log.
package com.ledong.lib.leto.trace;

import android.util.Log;

public class LetoTrace {
    private LetoTrace() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}

package app.device;

import android.util.Log;

import io.sentry.android.core.k1_2;

public class GidLog {
    public static void logDebug(String msg) {
        if (GidManager.DEBUG) {
            Log.d("GID_LOG", msg);
        }
    }

    public static void logReport(String msg) {
        k1_2.d("GID_LOG", msg);
    }
}

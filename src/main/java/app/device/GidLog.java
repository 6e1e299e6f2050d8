/*
 * Debug lines reach logcat only while GidManager.DEBUG is set, while report lines always go
 * through Sentry's logcat adapter.
 */
package app.device;

import android.util.Log;

import io.sentry.android.core.SentryLogcatAdapter;

public class GidLog {
    public static void logDebug(String msg) {
        if (GidManager.DEBUG) {
            Log.d("GID_LOG", msg);
        }
    }

    public static void logReport(String msg) {
        SentryLogcatAdapter.d("GID_LOG", msg);
    }
}

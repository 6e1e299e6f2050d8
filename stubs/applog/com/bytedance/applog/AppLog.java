// Stand-in for ByteDance AppLog (the SDK is not served here, and its analytics service is not rebuilt): nothing is
// reported; the OAID observer is told that the device gives no OAID.
package com.bytedance.applog;

import android.content.Context;

public class AppLog {
    private AppLog() {
    }

    public static void setEnableLog(boolean enableLog) {
    }

    public static void init(Context context, InitConfig config) {
    }

    public static void setOaidObserver(IOaidObserver observer) {
        if (observer != null) {
            observer.onOaidLoaded(new IOaidObserver.Oaid(null));
        }
    }
}

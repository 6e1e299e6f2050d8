// Stand-in for Tencent MTA's StatService (the SDK is not served here, and its analytics service is not rebuilt):
// custom events go to the debug log.
package com.tencent.stat;

import android.content.Context;
import android.util.Log;

import java.util.Properties;

public class StatService {
    private StatService() {
    }

    public static void trackCustomKVEvent(Context context, String eventId, Properties properties) {
        Log.d("StatService", eventId + " " + properties);
    }
}

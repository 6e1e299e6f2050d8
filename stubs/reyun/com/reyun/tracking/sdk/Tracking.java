// Stand-in for Reyun's Tracking SDK (not served here, and its tracking service is not rebuilt): no device id was
// ever issued.
package com.reyun.tracking.sdk;

public class Tracking {
    private Tracking() {
    }

    public static String getDeviceId() {
        return "";
    }
}

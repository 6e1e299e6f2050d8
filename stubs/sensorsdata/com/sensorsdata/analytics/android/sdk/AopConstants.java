// Stand-in for SensorsData's AopConstants, which the served SDK modules (common/autoTrack/push 0.1.4) lack: the
// names of the page-view properties.
package com.sensorsdata.analytics.android.sdk;

public class AopConstants {
    public static final String SCREEN_NAME = "$screen_name";
    public static final String TITLE = "$title";

    private AopConstants() {
    }
}

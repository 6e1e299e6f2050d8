// Stand-in for the Leto mini-game SDK's AppConfig (the SDK is not served here): a mini game's settings.
package com.ledong.lib.leto.config;

public class AppConfig {
    private final String mRequestedOrientation = "portrait";

    /** "portrait" or "landscape". */
    public String getRequestedOrientation() {
        return mRequestedOrientation;
    }
}

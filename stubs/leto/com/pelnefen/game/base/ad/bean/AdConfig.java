// Stand-in for the Leto ad base library's AdConfig (missing beside com.pelnefen.game.base.ad; not served here): one
// ad platform's settings, kept by platform name.
package com.pelnefen.game.base.ad.bean;

public class AdConfig {
    private final String mPlatform;

    public AdConfig(String platform) {
        mPlatform = platform;
    }

    public String getPlatform() {
        return mPlatform;
    }
}

// Stand-in for ByteDance AppLog's InitConfig (the SDK is not served here): the settings AppLog starts with.
package com.bytedance.applog;

public class InitConfig {
    private final String mAid;
    private final String mChannel;
    private int mUriConfig;
    private String mAppName;
    private boolean mEnablePlay;

    public InitConfig(String aid, String channel) {
        mAid = aid;
        mChannel = channel;
    }

    public void setUriConfig(int uriConfig) {
        mUriConfig = uriConfig;
    }

    public String getAppName() {
        return mAppName;
    }

    public void setAppName(String appName) {
        mAppName = appName;
    }

    public void setEnablePlay(boolean enablePlay) {
        mEnablePlay = enablePlay;
    }
}

// Stand-in for the QQ Open SDK's Tencent (the SDK is not served here, and QQ's services are not rebuilt): sharing
// to QQ or Qzone is not available, so each share reports an error to its listener.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Tencent {
    public static final int ERROR_QQ_NOT_AVAILABLE = -6;

    private final String mAppId;

    private Tencent(String appId) {
        mAppId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public static void setIsPermissionGranted(boolean granted) {
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(new UiError(ERROR_QQ_NOT_AVAILABLE, "QQ sharing is not available", "appId " + mAppId));
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(new UiError(ERROR_QQ_NOT_AVAILABLE, "Qzone sharing is not available", "appId " + mAppId));
    }
}

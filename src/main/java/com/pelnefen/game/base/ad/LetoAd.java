/*
 * Static entry point for the host app: it initialises the ad manager and push manager with one
 * context, stores a landing-page flag, and passes the preload and ad-init switches on to
 * AdManager.
 */
package com.pelnefen.game.base.ad;

import android.content.Context;
import android.support.annotation.Keep;

import com.ledong.lib.leto.api.adpush.PushAppManager;

@Keep
public class LetoAd {

    public static void init(Context application) {
        AdManager.init(application);
        PushAppManager.init(application);
    }

    /**
     * Only stored and returned here. Nothing in this class reads it.
     */
    private static boolean _disableLandingPage = false;

    public static boolean isDisableLandingPage(){
        return _disableLandingPage;
    }

    public static void setDisableLandingPage(boolean disableLandingPage) {
        LetoAd._disableLandingPage = disableLandingPage;
    }

    public static void setAutoPreload(boolean autoPreload){
        AdManager.setAutoPreload(autoPreload);
    }

    public static void setAdInit(boolean adInit){
        AdManager.setAdInit(adInit);
    }
}

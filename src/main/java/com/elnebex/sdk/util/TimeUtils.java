/*
 * Estimates the server's current time in whole seconds. It saves a server timestamp together with
 * the local clock reading taken when that timestamp was stored, then adds the local seconds
 * elapsed since. init fetches the server time on an IO thread and stores both values under one
 * preferences file. getTime uses the plain local clock until that has succeeded once.
 */
package com.elnebex.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;

import app.api.ApiManager;
import com.gh.zqzs.App;

import io.reactivex.schedulers.Schedulers;

public class TimeUtils {

    /**
     * 获取当前时间
     */
    public static long getTime() {
        return getTime(App.app);
    }

    /**
     * Reads the pair written by init from the same "BeierSDK" preferences file.
     */
    public static long getTime(final Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("BeierSDK", Context.MODE_PRIVATE);
        long serverTime = sharedPreferences.getLong("serverTime", 0);
        long clientTime = sharedPreferences.getLong("clientTime", 0);
        // A missing key reads as 0, so this branch also covers the case where init never finished.
        if (serverTime == 0 || clientTime == 0) {
            return System.currentTimeMillis() / 1000;
        } else {
            long time = System.currentTimeMillis() / 1000;
            // Shifts by the local time elapsed since saving: serverTime 1000, clientTime 900 and a
            // local time of 950 give 1050.
            return serverTime + (time - clientTime);
        }
    }

    /**
     * 获取时间戳
     */
    public static void init() {
        init(App.app);
    }

    public static void init(final Context context) {
        // The request runs asynchronously, so getTime may be called before this result is saved; a
        // failure only prints the stack trace and leaves any earlier pair in place.
        ApiManager.sdkService
                .getServerTime()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(serverTime -> {
                        SharedPreferences.Editor sp = context.getSharedPreferences("BeierSDK", Context.MODE_PRIVATE).edit();
                        // Both keys go into one editor, so apply commits them together and getTime
                        // never sees a new server time paired with an old client time.
                        sp.putLong("serverTime", serverTime.getCurrent());
                        sp.putLong("clientTime", System.currentTimeMillis() / 1000);
                        sp.apply();
                }, Throwable::printStackTrace);
    }
}

/*
 * Matches the Wi-Fi state-change action, reads the NetworkInfo parcelled under "networkInfo", and
 * posts an ACTION_WIFI_STATUS event with no payload.
 */
package com.gh.zqzs.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import kotlin.text.StringsKt;

import com.gh.zqzs.common.rxbus.RxEvent;
import com.gh.zqzs.common.rxbus.RxBus;

/**
 * Reports loss of a Wi-Fi connection on RxBus.
 */
public final class WiFIReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        // StringsKt.equals with ignoreCase false is a null-safe exact comparison, so a null intent
        // or action simply fails to match.
        if (StringsKt.equals(intent != null ? intent.getAction() : null, "android.net.wifi.STATE_CHANGE", false)) {
            NetworkInfo info = intent != null ? (NetworkInfo) intent.getParcelableExtra("networkInfo") : null;
            if (info == null) return;

            // Connecting, connected and other states post nothing.
            if (info.getState().equals(NetworkInfo.State.DISCONNECTED)) {
                RxBus.INSTANCE.post(RxEvent.Type.ACTION_WIFI_STATUS);
            }
        }
    }
}

/*
 * Forwards package added, removed and replaced broadcasts to RxBus as typed events carrying the
 * bare package name; any other action is ignored.
 */
package com.gh.zqzs.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import com.gh.zqzs.common.rxbus.RxEvent;
import com.gh.zqzs.common.rxbus.RxBus;

public final class PackageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        // A null intent or action posts nothing.
        String action = intent != null ? intent.getAction() : null;
        if (action != null) {
            switch (action) {
                case Intent.ACTION_PACKAGE_ADDED:
                    String packageName = intent.getDataString();
                    // A data string such as "package:com.example.app" is cut after the first
                    // colon, giving "com.example.app"; with no colon, indexOf returns -1 and the
                    // whole string is kept.
                    packageName = packageName.substring(packageName.indexOf(":") + 1);
                    RxBus.INSTANCE.post(RxEvent.Type.ACTION_PACKAGE_ADDED, packageName);
                    break;
                case Intent.ACTION_PACKAGE_REMOVED:
                    String removedPackageName = intent.getDataString();
                    removedPackageName = removedPackageName.substring(removedPackageName.indexOf(":") + 1);
                    RxBus.INSTANCE.post(RxEvent.Type.ACTION_PACKAGE_REMOVED, removedPackageName);
                    break;
                case Intent.ACTION_PACKAGE_REPLACED:
                    // getSchemeSpecificPart already drops the scheme, so for a package name
                    // without a colon the substring below keeps it whole.
                    String replacedPackageName = intent.getData().getSchemeSpecificPart();
                    replacedPackageName = replacedPackageName.substring(replacedPackageName.indexOf(":") + 1);
                    RxBus.INSTANCE.post(RxEvent.Type.ACTION_PACKAGE_REPLACED, replacedPackageName);
                    break;
            }
        }
    }
}

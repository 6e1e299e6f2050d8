// Stand-in for the Aliyun number auth SDK's AppUtils (the SDK is not served here): a resource of the app looked up
// by name and type.
package com.nirvana.tools.core;

import android.content.Context;

public class AppUtils {
    private AppUtils() {
    }

    public static int getResID(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}

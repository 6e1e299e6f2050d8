// Stand-in for the Leto mini-game SDK's ExtFeedAdModule (the SDK is not served here, and its game and ad services are not
// rebuilt): installed like the real module, it serves no calls.
package com.ledong.lib.leto.api.adext;

import android.content.Context;

import com.ledong.lib.leto.api.AbsModule;

public class ExtFeedAdModule extends AbsModule {
    public ExtFeedAdModule(Context context) {
        super(context);
    }
}

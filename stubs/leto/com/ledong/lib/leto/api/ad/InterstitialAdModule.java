// Stand-in for the Leto mini-game SDK's InterstitialAdModule (the SDK is not served here, and its game and ad services are not
// rebuilt): installed like the real module, it serves no calls.
package com.ledong.lib.leto.api.ad;

import android.content.Context;

import com.ledong.lib.leto.api.AbsModule;

public class InterstitialAdModule extends AbsModule {
    public InterstitialAdModule(Context context) {
        super(context);
    }
}

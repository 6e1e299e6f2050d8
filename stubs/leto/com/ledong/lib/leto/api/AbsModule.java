// Stand-in for the Leto mini-game SDK's AbsModule (the SDK is not served here, and its game and ad services are not
// rebuilt): an API module that a mini game's calls are routed to.
package com.ledong.lib.leto.api;

import android.content.Context;

public abstract class AbsModule {
    protected final Context mContext;

    public AbsModule(Context context) {
        mContext = context;
    }
}

// Stand-in for the Leto mini-game SDK's PushAppManager (the SDK is not served here, and its app-push service is not
// rebuilt): there is nothing to set up.
package com.ledong.lib.leto.api.adpush;

import android.content.Context;

public class PushAppManager {
    private PushAppManager() {
    }

    public static void init(Context context) {
    }
}

// Stand-in for ByteDance AppLog's IOaidObserver (the SDK is not served here): told the device's OAID once known.
package com.bytedance.applog;

public interface IOaidObserver {
    void onOaidLoaded(Oaid oaid);

    class Oaid {
        /** null when the device gives no OAID. */
        public final String id;

        public Oaid(String id) {
            this.id = id;
        }
    }
}

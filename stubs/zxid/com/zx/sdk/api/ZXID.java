// Stand-in for the ZX id SDK's ZXID (the SDK is not served here): a device's ZX id.
package com.zx.sdk.api;

public class ZXID {
    private final String mValue;

    public ZXID(String value) {
        mValue = value;
    }

    public String getValue() {
        return mValue;
    }
}

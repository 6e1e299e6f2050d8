package com.zhiqu.sdk;

import android.content.Context;

/**
 * Stands in for the Java face of the native library libzhiqusdk.so (System.loadLibrary("zhiqusdk")),
 * whose methods were native. This one is plain Java and needs no native library: it signs with
 * {@link Signer}, the HMAC the API server stand-in checks.
 */
public class utils {

    /**
     * Signs a request. Returns the URL to send (unchanged) and the signature over method, path with
     * query, and body.
     */
    public static String[] getAPISignature(Context context, String body, String url, String method) {
        return new String[]{url, Signer.sign(Signer.requestText(method, url, body))};
    }

    /** Signature of a text, e.g. "responseBody#requestSignature" for a response. */
    public static String getSignature(Context context, String text) {
        return Signer.sign(text);
    }
}

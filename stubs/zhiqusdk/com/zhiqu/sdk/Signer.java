package com.zhiqu.sdk;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stands in for the signing code of the native library libzhiqusdk.so: an HMAC-SHA256 with the app
 * key that the API server shares. Plain Java with no Android types, so the API server stand-in
 * (stubs/apiserver) checks and makes the same signatures.
 */
public final class Signer {

    /** The key the app and the server share. */
    public static final String APP_KEY = "zqzs-android-app-key";

    private Signer() {
    }

    /** Hex HMAC-SHA256 of text under the app key. */
    public static String sign(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(APP_KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] out = mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(out.length * 2);
            for (byte b : out) {
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The signed form of a request: its method, its path and query (from the URL, without scheme
     * and host, percent-decoded so both ends read it alike) and its body.
     */
    public static String requestText(String method, String url, String body) {
        String rest = url;
        int scheme = rest.indexOf("://");
        if (scheme >= 0) {
            int slash = rest.indexOf('/', scheme + 3);
            rest = slash >= 0 ? rest.substring(slash) : "/";
        }
        return method.toUpperCase() + "\n" + decode(rest) + "\n" + (body == null ? "" : body);
    }

    private static String decode(String s) {
        if (s.indexOf('%') < 0) return s;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int i = 0;
        while (i < s.length()) {
            char c = s.charAt(i);
            if (c == '%' && i + 2 < s.length() && Character.digit(s.charAt(i + 1), 16) >= 0
                    && Character.digit(s.charAt(i + 2), 16) >= 0) {
                out.write(Integer.parseInt(s.substring(i + 1, i + 3), 16));
                i += 3;
            } else {
                int next = s.indexOf('%', i + 1);
                if (next < 0) next = s.length();
                out.writeBytes(s.substring(i, next).getBytes(StandardCharsets.UTF_8));
                i = next;
            }
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}

package com.meltatec;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import app.api.ApiHostInterceptor;

/**
 * Plain HttpURLConnection with the request's headers and, for a block, its byte range. Redirects
 * are followed by the caller (PreDownloadTask), so they are not followed here. A file on the app's
 * servers is fetched from the API server the setting zqzs.api.base names, when it is set.
 */
public class HttpConnectionFactory implements ConnectionFactory {

    @Override
    public HttpURLConnection openConnection(String url, int readTimeout, int connectTimeout, long contentLength,
                                            long rangeStart, long rangeEnd, Map<String, String> headers) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(ApiHostInterceptor.rewrite(url)).openConnection();
        conn.setInstanceFollowRedirects(false);
        conn.setReadTimeout(readTimeout);
        conn.setConnectTimeout(connectTimeout);
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                if (header.getValue() != null && isHeaderText(header.getKey()) && isHeaderText(header.getValue())) {
                    conn.setRequestProperty(header.getKey(), header.getValue());
                }
            }
        }
        if (rangeStart >= 0) {
            conn.setRequestProperty("Range", "bytes=" + rangeStart + "-" + (rangeEnd >= 0 ? String.valueOf(rangeEnd) : ""));
        }
        return conn;
    }

    /**
     * Only printable ASCII can travel in a header line.
     */
    private static boolean isHeaderText(String s) {
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c < 0x20 || c > 0x7e) return false;
        }
        return true;
    }
}

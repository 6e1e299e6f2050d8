package com.meltatec;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Map;

/**
 * Opens the HTTP connections of a download: the probe before it (no range) and each block
 * (rangeStart to rangeEnd). A value of -1 leaves the matching part unset.
 */
public interface ConnectionFactory {

    HttpURLConnection openConnection(String url, int readTimeout, int connectTimeout, long contentLength,
                                     long rangeStart, long rangeEnd, Map<String, String> headers) throws IOException;
}

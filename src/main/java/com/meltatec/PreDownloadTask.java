/*
 * Probes a download before transfer: it opens a connection through the request's factory, follows
 * 301 and 302 redirects while rewriting the request URL, and works out content length and
 * byte-range support. For a new ranged file it also pre-allocates the target on disk. Results go
 * only to the ConnectionListener, and every failure inside connect is caught and reported as
 * onConnectionError, so run returns normally.
 */
package com.meltatec;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

import com.fenvifen.rdownload.DownloadError;

public class PreDownloadTask implements Runnable {

    private final DownloadRequest request;
    private final ConnectionFactory connectionFactory;
    private final ConnectionListener callback;

    public PreDownloadTask(DownloadRequest request, ConnectionListener callback) {
        this.request = request;
        this.callback = callback;
        // The connection factory comes from the request, so it is fixed at construction.
        this.connectionFactory = request.getCallback();
    }

    /**
     * Sends a HEAD request for the first two bytes; only a 206 Partial Content answer counts as
     * range support, while any other status or an I/O failure gives false.
     */
    private boolean supportsRanges(String url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("HEAD");
            conn.addRequestProperty("Accept-Ranges", "bytes");
            conn.setRequestProperty("Range", "bytes=0-1");

            conn.setConnectTimeout(request.getConnectTimeout());
            conn.setReadTimeout(request.getReadTimeout());

            return conn.getResponseCode() == HttpURLConnection.HTTP_PARTIAL;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return false;
    }

    private void connect() {
        HttpURLConnection conn = null;
        try {
            conn = connectionFactory.openConnection(request.getDownloadUrl(), request.getReadTimeout(), request.getConnectTimeout(), -1L, -1L, -1L, request.getHeaders());
            // A null connection from the factory is reported with no cause.
            if (conn == null) {
                callback.onConnectionError(DownloadError.PRE_DOWNLOAD_CONNECTION_ERROR, null);
                return;
            }
            int code = conn.getResponseCode();
            String redirect = "";
            // Every status other than 404 and 403 takes the default branch, which resolves
            // redirects first.
            switch (code) {
                default: {
                    int num_redirects = 0;
                    // onUrlRedirecting fires once, with the first redirect response. After five
                    // hops the sixth redirect is still followed, then num_redirects reaches 6 and
                    // the exception lands in the catch as an internal error.
                    while (code == HttpURLConnection.HTTP_MOVED_PERM || code == HttpURLConnection.HTTP_MOVED_TEMP) {
                        if (num_redirects == 0) {
                            callback.onUrlRedirecting(conn, request);
                        }
                        redirect = conn.getHeaderField("Location");
                        request.setUrl(redirect);

                        // Each replaced connection is closed here, because the finally block only
                        // closes the last one.
                        conn.disconnect();
                        conn = connectionFactory.openConnection(request.getDownloadUrl(), request.getReadTimeout(), request.getConnectTimeout(), -1L, -1L, -1L, request.getHeaders());
                        code = conn.getResponseCode();
                        num_redirects++;
                        if (num_redirects > 5) {
                            throw new TooManyRedirectsException("Redirect over 5 times with this " + redirect);
                        }
                    }
                    // redirect stays empty when no redirect happened or Location was missing, so
                    // onUrlRedirected gets the final connection and the last Location.
                    if (!TextUtils.isEmpty(redirect)) {
                        callback.onUrlRedirected(conn, redirect);
                    }

                    // getContentLength returns an int and gives -1 when the length is unknown or
                    // too large, so the header is parsed as a long to cover bodies over 2 GiB; a
                    // malformed header throws NumberFormatException, which becomes an internal
                    // error.
                    long contentLength = conn.getContentLength();
                    if (contentLength == -1) {
                        String contentLengthHeader = conn.getHeaderField("content-length");
                        if (contentLengthHeader != null) {
                            long length = Long.parseLong(contentLengthHeader);
                            if (length != -1) {
                                contentLength = length;
                            }
                        }
                    }

                    // A response header of Accept-Ranges: bytes is taken as is; otherwise a
                    // separate HEAD probe goes to the final URL.
                    boolean supportRanges = "bytes".equals(conn.getHeaderField("Accept-Ranges"));
                    if (!supportRanges) {
                        supportRanges = supportsRanges(TextUtils.isEmpty(redirect) ? request.getDownloadUrl() : redirect);
                    }

                    // The path is the request id followed directly by getFilePath(), with no
                    // separator added.
                    File file = new File(request.getId() + request.getFilePath());
                    // Only a new file of a ranged download is pre-allocated; an existing partial file
                    // keeps its length so a resumed download is not truncated, and a whole-body
                    // download is written from the file's first byte, so it needs no set length. If
                    // the length stays -1, setLength throws and the catch below reports it as an
                    // internal error.
                    if (supportRanges && !file.exists()) {
                        File parent = file.getParentFile();
                        // If the parent directory cannot be made, nothing is pre-allocated and
                        // completion is still reported.
                        if (parent != null && (parent.exists() || parent.mkdirs())) {
                            RandomAccessFile accessFile = new RandomAccessFile(file, "rw");
                            try {
                                accessFile.setLength(contentLength);
                            } finally {
                                accessFile.close();
                            }
                        }
                    }

                    // contentLength may still be -1 here when neither source gave a length.
                    callback.onConnectionCompleted(contentLength, supportRanges);
                    break;
                }
                case HttpURLConnection.HTTP_NOT_FOUND: {
                    callback.onConnectionError(DownloadError.HTTP_NOT_FOUND, null);
                    break;
                }
                case HttpURLConnection.HTTP_FORBIDDEN: {
                    // The 403 response body becomes the message of the cause passed to the
                    // listener.
                    String message = readStream(conn.getErrorStream());
                    callback.onConnectionError(DownloadError.RESOURCE_IS_FORBIDDEN, new Exception(message));
                    break;
                }
            }
        } catch (Throwable th) {
            // Throwables that are not Exceptions are wrapped so the listener always receives an
            // Exception.
            if (th instanceof Exception) {
                callback.onConnectionError(DownloadError.PRE_DOWNLOAD_INTERNAL_ERROR, (Exception) th);
            } else {
                callback.onConnectionError(DownloadError.PRE_DOWNLOAD_INTERNAL_ERROR, new IllegalStateException(th.getLocalizedMessage()));
            }
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Joins lines without separators, decoding with the platform default charset.
     */
    private String readStream(InputStream is) throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(is));
        StringBuilder buffer = new StringBuilder();
        String line;
        while ((line = in.readLine()) != null) buffer.append(line);
        in.close();

        return buffer.toString();
    }

    @Override
    public void run() {
        // An empty URL is rejected before any network call.
        if (TextUtils.isEmpty(this.request.getDownloadUrl())) {
            this.callback.onConnectionError(DownloadError.EMPTY_URL, null);
        } else {
            connect();
        }
    }
}

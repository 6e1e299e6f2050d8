/*
 * Holds the settings for one download: source URL, target path, id, headers, callbacks, retry
 * policy and executor. Requests are normally filled in by DownloadRequestBuilder, and setUrl is
 * the only setter. Several getters substitute defaults: a DefaultExecutionHandler for a missing
 * handler, an empty header map, an empty path, and 5000 for unset timeouts.
 */
package com.meltatec;

import java.util.HashMap;
import java.util.concurrent.Executor;

public class DownloadRequest {

    private Executor executor;
    private int retryCount = -1;

    private String url;
    /**
     * file  storage  path
     */
    private String filePath;
    /**
     * User-Agent
     */
    private String userAgent;
    /**
     * Referer
     */
    private String referer;
    private HashMap<String, String> headers;
    /**
     * download ID
     */
    private String id;
    /**
     * callback for download progress
     */
    private DownloadCallback progressListener;
    private ConnectionFactory callback;

    private RetryHandler executionHandler;

    /**
     * Nothing in this class assigns the timeouts, so they stay -1 and their getters return 5000.
     */
    private int connectTimeout = -1;

    private int readTimeout = -1;

    public DownloadRequest(String url, String filePath, String userAgent, String id, String referer, ConnectionFactory callback,
                           DownloadCallback progressListener, RetryHandler executionHandler, int retryCount, Executor executor, final HashMap<String, String> headers) {
        this.url = url;
        this.filePath = filePath;
        this.userAgent = userAgent;
        this.referer = referer;
        this.executor = executor;
        this.callback = callback;
        this.id = id;
        this.progressListener = progressListener;
        this.retryCount = retryCount;
        // A null handler falls back to DefaultExecutionHandler, so getExecutionHandler never
        // returns null.
        if (executionHandler != null) {
            this.executionHandler = executionHandler;
        } else {
            this.executionHandler = new DefaultExecutionHandler();
        }
        // Null headers become an empty map, so header lookups such as getDownloadUrl do not hit
        // null.
        if (headers != null) {
            this.headers = headers;
        } else {
            this.headers = new HashMap<>();
        }
    }

    public int getConnectTimeout() {
        // Any negative value counts as unset and gives 5000. Zero is above -1, so it is returned
        // as is.
        return connectTimeout > -1 ? connectTimeout : 5000;
    }

    public DownloadCallback getProgressListener() {
        return progressListener;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public RetryHandler getExecutionHandler() {
        return executionHandler;
    }

    public Executor getExecutor() {
        return executor;
    }

    public String getFilePath() {
        // A null path is reported as an empty string.
        return filePath != null ? filePath : "";
    }

    public String getDownloadUrl() {
        // A download_redirected_url header overrides the stored URL here, while getUrl still
        // returns the stored one.
        if (headers.containsKey("download_redirected_url")) {
            return headers.get("download_redirected_url");
        }
        return url;
    }

    public ConnectionFactory getCallback() {
        return callback;
    }

    public HashMap<String, String> getHeaders() {
        // Covers headers set to null after construction; the constructor already guarantees a map.
        if (headers == null) {
            headers = new HashMap<>();
        }
        return headers;
    }

    public String getId() {
        return id;
    }

    public int getReadTimeout() {
        return readTimeout > -1 ? readTimeout : 5000;
    }

    public String getReferer() {
        return referer;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(final String url) {
        this.url = url;
    }
}

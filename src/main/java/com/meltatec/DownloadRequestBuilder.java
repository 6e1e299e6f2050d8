/*
 * Collects request settings through chained setters that each return the builder, then passes them
 * to the DownloadRequest constructor in build. A setting that is never set stays null, or 0 for
 * the retry count, and the request applies its own fallbacks for the handler and headers. Setters
 * can be called in any order. Each build call creates a separate request, but all of them share
 * the same header map and handler objects.
 */
package com.meltatec;

import java.util.HashMap;
import java.util.concurrent.Executor;

public class DownloadRequestBuilder {

    private Executor executor;
    /**
     * Starts at 0, not the -1 that DownloadRequest declares, because build always passes this
     * value through.
     */
    private int retryCount;

    private String url;
    private String filePath;
    private String userAgent;
    private HashMap<String, String> headers;
    private String id;
    private DownloadCallback progressListener;
    private ConnectionFactory callback;
    private String referer;

    private RetryHandler executionHandler;

    public DownloadRequest build() {
        // Argument order must follow the DownloadRequest constructor, where referer comes after
        // id.
        return new DownloadRequest(url, filePath, userAgent, id, referer, callback, progressListener, executionHandler, retryCount, executor, headers);
    }

    public DownloadRequestBuilder setExecutor(Executor executor) {
        this.executor = executor;
        return this;
    }

    public DownloadRequestBuilder setProgressListener(final DownloadCallback progressListener) {
        this.progressListener = progressListener;
        return this;
    }

    public DownloadRequestBuilder setRetryCount(final int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public DownloadRequestBuilder setExecutionHandler(RetryHandler executionHandler) {
        this.executionHandler = executionHandler;
        return this;
    }

    public DownloadRequestBuilder setFilePath(final String filePath) {
        this.filePath = filePath;
        return this;
    }

    public DownloadRequestBuilder setCallback(final ConnectionFactory callback) {
        this.callback = callback;
        return this;
    }

    public DownloadRequestBuilder setHeaders(final HashMap<String, String> headers) {
        // The map is kept by reference, so later edits to it are seen by every request built from
        // this builder.
        this.headers = headers;
        return this;
    }

    public DownloadRequestBuilder setId(final String id) {
        this.id = id;
        return this;
    }

    public DownloadRequestBuilder setReferer(final String referer) {
        this.referer = referer;
        return this;
    }

    public DownloadRequestBuilder setUrl(final String url) {
        this.url = url;
        return this;
    }
}

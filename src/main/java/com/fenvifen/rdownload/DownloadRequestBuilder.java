/*
 * Collects download settings through chained setters and passes them all to DownloadRequest's full
 * constructor in build. Each build creates a new request from the current fields, so one builder
 * can produce several requests. There are no timeout setters, so built requests use the 5000 ms
 * defaults.
 */
package com.fenvifen.rdownload;

import android.content.Context;

import com.fenvifen.rdownload.httpclient.IHttpClient;

public class DownloadRequestBuilder {

    private String url;
    private String fileName;
    private String directory;
    private String checksum;
    private String requestId;
    private boolean autoRetry;
    private boolean resumable;
    private Context context;
    private IHttpClient httpClient;

    /**
     * Unset strings stay null and flags stay false. The listener and extras are not set here, and
     * a null httpClient makes the task fall back to DefaultHttpClient.
     */
    public DownloadRequest build() {
        return new DownloadRequest(url, fileName, directory, requestId, checksum, resumable, autoRetry, context, httpClient);
    }

    public DownloadRequestBuilder setContext(Context context) {
        this.context = context;
        return this;
    }


    public DownloadRequestBuilder setResumable(boolean resumable) {
        this.resumable = resumable;
        return this;
    }

    public DownloadRequestBuilder setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public DownloadRequestBuilder setChecksum(String checksum) {
        this.checksum = checksum;
        return this;
    }

    public DownloadRequestBuilder setDirectory(String directory) {
        this.directory = directory;
        return this;
    }


    public DownloadRequestBuilder setRequestId(String requestId) {
        this.requestId = requestId;
        return this;
    }

    public DownloadRequestBuilder setAutoRetry(boolean autoRetry) {
        this.autoRetry = autoRetry;
        return this;
    }


    public DownloadRequestBuilder setUrl(String url) {
        this.url = url;
        return this;
    }
}

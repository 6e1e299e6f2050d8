/*
 * Holds one download's settings and progress. The builder or constructor fills the URL, target
 * path, id and flags, while the queue and the download thread later write the total, saved and
 * downloaded lengths, the status and, after redirects, the URL. The constructor does not set the
 * listener, so it must be set before the request is queued, because the queue and the task call
 * it.
 */
package com.fenvifen.rdownload;

import android.content.Context;

import androidx.annotation.NonNull;

import com.fenvifen.rdownload.httpclient.IHttpClient;
import com.fenvifen.rdownload.listener.InnerDownloadListener;

import java.util.HashMap;
import java.util.Map;

public class DownloadRequest {


    private long totalLength;

    /**
     * Boxed so it can stay null until the task first records the on-disk length; getSavedLength
     * reports null as 0.
     */
    private Long savedLength;

    private long downloadedLength;

    private InnerDownloadListener listener;

    private String url;

    private String requestId;

    private boolean autoRetry;

    private boolean resumable;

    private Context context;

    private Map<String, String> extras;

    private String fileName;

    private String directory;

    private String checksum;

    private DownloadStatus status;

    private IHttpClient httpClient;

    /**
     * -1 means unset, and the getters then substitute 5000 ms.
     */
    private int connectTimeout = -1;
    private int readTimeout = -1;

    /**
     * if readTimeout not set, return 5000
     *
     * @return readTimeout, ms
     */
    public int getReadTimeout() {
        // Any value at or below -1 gives 5000; 0 and positive values are returned unchanged, so 0
        // passes through as 0.
        return readTimeout <= -1 ? 5000 : readTimeout;
    }

    public int getConnectTimeout() {
        return connectTimeout <= -1 ? 5000 : connectTimeout;
    }


    public DownloadRequest() {
    }

    public DownloadRequest(final String url, String fileName, String directory, String requestId, String checksum, boolean resumable, boolean autoRetry, Context context, IHttpClient httpClient) {
        this.url = url;
        this.fileName = fileName;
        this.requestId = requestId;
        this.checksum = checksum;
        this.resumable = resumable;
        this.autoRetry = autoRetry;
        this.context = context;
        this.httpClient = httpClient;
        this.directory = directory;
        extras = new HashMap<>();
    }

    public Context getContext() {
        return this.context;
    }

    public boolean isResumable() {
        return this.resumable;
    }

    public InnerDownloadListener getListener() {
        return this.listener;
    }

    public long getDownloadedLength() {
        return this.downloadedLength;
    }

    /**
     * A null name becomes empty, so the task's path, built by concatenating directory and name, is
     * then the directory alone; the directory therefore needs its own trailing separator.
     */
    public String getFileName() {
        if (this.fileName == null) {
            return "";
        } else {
            return this.fileName;
        }
    }


    public long getTotalLength() {
        return this.totalLength;
    }

    public IHttpClient getHttpClient() {
        return this.httpClient;
    }

    @NonNull
    public Map<String, String> getExtras() {
        // The no-arg constructor leaves extras null, so the map is created on first access; the
        // task reads its network-state key from it.
        if (this.extras == null) {
            this.extras = new HashMap<>();
        }

        return this.extras;
    }

    public String getChecksum() {
        return this.checksum;
    }

    public String getDirectory() {
        return this.directory;
    }

    public long getSavedLength() {
        return this.savedLength == null ? 0L : this.savedLength;
    }

    public DownloadStatus getStatus() {
        return this.status;
    }

    public String getRequestId() {
        return this.requestId;
    }

    public boolean isAutoRetry() {
        return this.autoRetry;
    }

    public String getUrl() {
        return this.url;
    }

    public void setListener(InnerDownloadListener listener) {
        this.listener = listener;
    }

    public void setDownloadedLength(long downloadedLength) {
        this.downloadedLength = downloadedLength;
    }

    public void setTotalLength(long totalLength) {
        this.totalLength = totalLength;
    }


    public void setExtras(@NonNull Map<String, String> extras) {
        this.extras = extras;
    }

    public void setSavedLength(long savedLength) {
        this.savedLength = savedLength;
    }

    /**
     * CANCELLED is final: once it is set, later writes from the download thread such as
     * DOWNLOADING or COMPLETED are dropped, though listeners may still be told of them.
     */
    public void setStatus(DownloadStatus status) {
        if (this.getStatus() != DownloadStatus.CANCELLED) {
            this.status = status;
        }
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

package com.meltatec;

import java.net.URLConnection;

import com.fenvifen.rdownload.DownloadError;
import com.fenvifen.rdownload.DownloadStatus;

/**
 * What a download task reports to its owner, each call keyed by the request's referer.
 */
public interface DownloadCallback {

    void onStatusChanged(String id, DownloadStatus status);

    void onError(String id, DownloadError error, Exception exception);

    /**
     * Bytes received per millisecond since the last report.
     */
    void onSpeedChanged(String id, float speed);

    /**
     * Downloaded share of the file, from 0 to 1.
     */
    void onProgressChanged(String id, float progress);

    /**
     * The same share, sent after it was saved.
     */
    void onProgressSaved(String id, float progress);

    void onFileSizeReceived(String id, long size);

    void onThreadCount(String id, int threadCount);

    void onElapsedTime(String id, long elapsedTime);

    void onUrlRedirecting(String id, URLConnection connection, DownloadRequest request);

    void onUrlRedirected(String id, URLConnection connection, String redirectedLocation);
}

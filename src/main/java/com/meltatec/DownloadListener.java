/*
 * Callback contract for events of one block of one task: status changes, byte progress, and errors
 * with an error code and a cause.
 */
package com.meltatec;

import com.fenvifen.rdownload.DownloadError;
import com.fenvifen.rdownload.DownloadStatus;

interface DownloadListener {

    void onStatusChanged(int taskId, int blockId, DownloadStatus status);
    void onProgress(int taskId, int blockId, long progress);
    void onError(int taskId, int blockId, DownloadError responseCode, Exception cause);
}

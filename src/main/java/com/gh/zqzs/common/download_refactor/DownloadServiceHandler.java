/*
 * Command front end for the download service: each download call forwards its URL and flag, or a
 * DownloadAction, unchanged to the ZbDownloadManager given at construction. stopService reaches
 * the service only through a weak reference. attach and detach register and clear this handler
 * with DownloadHelper.instance.
 */
package com.gh.zqzs.common.download_refactor;

import java.lang.ref.WeakReference;

public class DownloadServiceHandler {

    private final WeakReference<FileDownloadService> serviceRef;
    private final ZbDownloadManager downloadManager;

    DownloadServiceHandler(WeakReference<FileDownloadService> serviceRef, ZbDownloadManager
            downloadManager) {
        this.serviceRef = serviceRef;
        this.downloadManager = downloadManager;
    }

    public void startDownload(final String url, boolean startFlag) {
        downloadManager.start(url, startFlag);
    }

    public void pauseDownload(final String url, boolean pauseFlag) {
        downloadManager.pause(url, pauseFlag);
    }

    public void deleteDownload(final String url, boolean deleteFlag) {
        downloadManager.delete(url, deleteFlag);
    }

    public void removeDownload(final String url) {
        downloadManager.remove(url);
    }

    public void pauseAll() {
        downloadManager.pauseAll();
    }

    /**
     * Does nothing once the reference is null or the service it held has been collected.
     */
    public void stopService() {
        if (serviceRef != null && serviceRef.get() != null) {
            serviceRef.get().stopSelf();
        }
    }

    public void dispatchAction(final DownloadAction action) {
        downloadManager.dispatch(action);
    }

    /**
     * Package-private, so only code in this package can register or clear the handler.
     */
    void attach() {
        DownloadHelper.instance.bindServiceHandler(this);
    }

    void detach() {
        DownloadHelper.instance.unbindServiceHandler();
    }
}

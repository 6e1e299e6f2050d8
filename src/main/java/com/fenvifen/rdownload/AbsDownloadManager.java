package com.fenvifen.rdownload;

import com.fenvifen.rdownload.listener.InnerDownloadListener;

/**
 * base class of download Manager, manages requests add, resume, pause, cancel and so on
 */
public abstract class AbsDownloadManager implements InnerDownloadListener {

    protected DownloadRequestQueue requestQueue;


    protected AbsDownloadManager() {
        requestQueue = DownloadRequestQueue.getInstance();
    }

    /**
     * add request to queue
     */
    protected void enqueue(DownloadRequest request) {
        requestQueue.enqueue(request.getRequestId(), request);

    }

    /**
     * cancel request in queue
     */
    public void cancel(String requestId) {
        requestQueue.cancel(requestId);
    }

    /**
     * pause request in queue
     */
    public void pause(String requestId) {
        requestQueue.pause(requestId);
    }

    /**
     * resume request in queue
     */
    protected void resume(String requestId) {
        requestQueue.resume(requestId);
    }

    /**
     * resume all queued requests
     */
    public void resumeAll() {
        requestQueue.resumeQueued();
    }

}

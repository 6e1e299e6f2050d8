package com.fenvifen.rdownload;

import android.text.TextUtils;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import static com.fenvifen.rdownload.DownloadStatus.CANCELLED;
import static com.fenvifen.rdownload.DownloadStatus.PAUSED;
import static com.fenvifen.rdownload.DownloadStatus.QUEUED;

public class DownloadRequestQueue {

    private final Map<String, DownloadRequest> requests;

    private int maxConcurrent = -1;

    private Map<String, DownloadTask> tasks;

    private DownloadRequestQueue() {
        requests = new LinkedHashMap<>();
        tasks = new LinkedHashMap<>();
    }

    private synchronized void pruneFinishedTasks() {
        Map<String, DownloadTask> fresh = new LinkedHashMap<>();
        for (String id : tasks.keySet()) {
            DownloadTask task = tasks.get(id);
            if (task != null && task.isAlive()) {
                fresh.put(id, task);
            }
        }
        tasks = fresh;
    }

    private int countDownloading() {
        int count = 0;
        for (DownloadRequest req : requests.values()) {
            if (req.getStatus() == DownloadStatus.DOWNLOADING) {
                count++;
            }
        }
        return count;
    }

    public static DownloadRequestQueue getInstance() {
        return DownloadRequestQueueHolder.instance;
    }

    /**
     * DownloadRequestQueue singleton
     */
    private static class DownloadRequestQueueHolder {
        private static final DownloadRequestQueue instance = new DownloadRequestQueue();
    }

    /**
     * delete file from DownloadRequest
     */
    private void deleteFile(final DownloadRequest request) {
        ExecutorProvider.getInstance().getSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                new File(request.getDirectory() + request.getFileName()).delete();
            }
        });

    }

    /**
     * start downloadTask from queue
     */
    private synchronized void schedule(final DownloadRequest request) {
        // if request already downloading, return
        DownloadTask task = tasks.get(request.getRequestId());
        if (task != null) {
            if (task.isAlive()) {
                if (request.getStatus() != DownloadStatus.DOWNLOADING) {
                    updateStatus(request, DownloadStatus.DOWNLOADING);
                }

                return;
            }
        }

        // if request reach max limit keep its current status and report progress
        if (maxConcurrent != -1 && maxConcurrent <= countDownloading()) {
            updateStatus(request, request.getStatus());
            float percent = request.getTotalLength() == 0 ? 0 : (float) request.getDownloadedLength() / (float) request.getTotalLength();
            request.getListener().onProgressChanged(request.getRequestId(), percent);

            // start new task
        } else {
            updateStatus(request, DownloadStatus.DOWNLOADING);

            DownloadTask taskCreated = DownloadTask.create(request);
            taskCreated.start();
            tasks.put(request.getRequestId(), taskCreated);
        }
        pruneFinishedTasks();
    }

    private void updateStatus(DownloadRequest request, DownloadStatus status) {
        request.setStatus(status);
        request.getListener().onStatusChanged(request.getRequestId(), status);
    }

    /**
     * add request to queue
     */
    public void add(String requestId, DownloadRequest request) {
        this.requests.put(requestId, request);
    }


    /**
     * put request to queue,and call schedule() start task
     *
     * @param requestId   download request id
     * @param request DownloadRequest
     */
    public void enqueue(String requestId, DownloadRequest request) {
        add(requestId, request);

        request.setStatus(QUEUED);

        schedule(request);
    }

    /**
     * cancel the request, remove it and delete its local file
     *
     * @param requestId request id
     */
    public void cancel(String requestId) {
        pruneFinishedTasks();

        DownloadRequest request = this.requests.get(requestId);
        if (request != null) {
            // stop the request
            request.setStatus(CANCELLED);

            // remove request from the map
            this.remove(requestId);

            // delete the file
            this.deleteFile(request);
        }
    }

    /**
     * get request by downloadId
     *
     * @param downloadId download request id
     * @return DownloadRequest
     */
    public DownloadRequest getRequest(String downloadId) {
        return requests.get(downloadId);
    }

    /**
     * get downloadRequest status
     */
    public DownloadStatus getStatus(String requestId) {
        if (TextUtils.isEmpty(requestId)) {
            throw new IllegalArgumentException("Id cannot be null");
        }

        DownloadRequest request = requests.get(requestId);
        if (request == null) {
            return DownloadStatus.UNKNOWN;
        }
        return request.getStatus();
    }

    /**
     * pause the request
     *
     * @param requestId download request id
     */
    public void pause(String requestId) {
        pruneFinishedTasks();

        DownloadRequest request = this.requests.get(requestId);
        if (request != null) {

            //update status
            if (request.getStatus() == PAUSED) {
                updateStatus(request, PAUSED);
            } else {
                request.setStatus(PAUSED);
            }

        }
    }

    /**
     * remove the request from this Set
     *
     * @param requestId download request id
     */
    public void remove(String requestId) {
        this.requests.remove(requestId);
    }

    /**
     * resume the request
     *
     * @param requestId download request id
     */
    public void resume(String requestId) {
        pruneFinishedTasks();

        DownloadRequest request = this.requests.get(requestId);
        if (request != null) {
            request.setStatus(QUEUED);
            schedule(request);
        }
    }

    /**
     * resume all queued requests
     */
    public void resumeQueued() {
        for (DownloadRequest request : this.requests.values()) {
            if (request.getStatus() == QUEUED) {
                resume(request.getRequestId());
            }
        }
    }

    public void setMaxConcurrent(int maxConcurrent) {
        this.maxConcurrent = maxConcurrent;
    }
}

/*
 * Singleton registry of download tasks, keyed by each request's referer string, that starts a task
 * at once or queues it according to a concurrency cap. The start and resume paths both go through
 * the synchronized enqueue, which creates a VoucherStatistics for an unseen referer and then
 * starts or queues it. startQueued later promotes queued entries when slots free up. Deletion
 * removes a tracked task and its file, or else falls back to the persisted DownloadDao record and
 * its cached file.
 */
package com.meltatec;

import android.text.TextUtils;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.fenvifen.rdownload.DownloadStatus;

public class DownloadManager {

    private static class InstanceHolder {
        private static final DownloadManager instance = new DownloadManager();
    }

    public static DownloadManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Keyed by DownloadRequest.getReferer(), so every uri argument below must be that same referer
     * string; the concurrent map lets getStatus and pause read without the lock that enqueue
     * holds.
     */
    private final Map<String, VoucherStatistics> tasks = new ConcurrentHashMap<>();
    /**
     * -1 means no cap and 0 queues every task; any other value is compared with the number of
     * DOWNLOADING tasks.
     */
    private int maxConcurrent = -1;

    private DownloadManager() { }

    /**
     * Synchronized so the lookup-or-create and the cap check happen under one lock; an existing
     * entry for the referer is reused, so enqueuing it again restarts or requeues that task
     * instead of adding a second one.
     */
    private synchronized void enqueue(DownloadRequest download) {
        VoucherStatistics task = this.tasks.get(download.getReferer());

        if (task == null) {
            task = VoucherStatistics.create(download);
            this.tasks.put(download.getReferer(), task);
        }

        // Example: with a cap of 2 and two tasks DOWNLOADING, 2 > 2 is false and the task is
        // queued; with one downloading it starts.
        if (this.maxConcurrent == -1 || this.maxConcurrent > getDownloadingCount()) {
            task.start();
        } else {
            task.queue();
        }
    }

    public void deleteTask(String uri) {
        VoucherStatistics dt = this.tasks.get(uri);

        // A tracked task deletes its own file; otherwise only a persisted record is consulted, and
        // when neither exists the call does nothing.
        if (dt != null) {
            dt.deleteFile();
            this.tasks.remove(uri);
        } else {
            DownloadEntry entry = DownloadDao.getInstance().query(uri);
            if(entry != null){
                DownloadDao.getInstance().delete(uri);
                File cachedFile = new File(entry.filePath);
                boolean result = cachedFile.delete();
                DownloadLog.logMessage( "id " + entry.id + " delete cached download file, result is " + result );
            }
        }
    }

    /**
     * Scans every tracked task on each call, so the count reflects statuses at the moment of the
     * scan.
     */
    public int getDownloadingCount() {
        int count = 0;

        for (VoucherStatistics task : this.tasks.values()) {
            if (task.getStatus() == DownloadStatus.DOWNLOADING) count++;
        }
        return count;
    }

    public DownloadStatus getStatus(String uri) {
        // An unknown key gives UNKNOWN instead of null, but a null or empty key throws.
        if (TextUtils.isEmpty(uri)) throw new IllegalArgumentException("Id cannot be null");
        VoucherStatistics dt = this.tasks.get(uri);
        if (dt != null) return dt.getStatus();
        return DownloadStatus.UNKNOWN;
    }

    public void pause(String uri) {
        VoucherStatistics dt = this.tasks.get(uri);
        if (dt != null) {
            dt.pause(true);
        }
    }

    protected void removeTask(String uri) {
        if (this.tasks.get(uri) != null) {
            this.tasks.remove(uri);
        }
    }

    public void resumeTask(String uri) {
        this.resumeWithRequest(uri, null);
    }

    @Deprecated
    public void resumeWithRequest(String uri, DownloadRequest request) {
        // A tracked task is re-enqueued with its stored request and the passed one is ignored; the
        // passed request is used only when no task exists.
        VoucherStatistics dt = this.tasks.get(uri);
        if (dt != null) {
            this.enqueue(dt.getTask());
        } else if (request != null) {
            this.enqueue(request);
        } else {
            throw new IllegalArgumentException("Cannot find any task to resume");
        }
    }

    public void startQueued() {
        // With maxConcurrent -1 there is no cap, so every queued task may start.
        int remaining = this.maxConcurrent == -1 ? Integer.MAX_VALUE : this.maxConcurrent - getDownloadingCount();

        // Example: with a cap of 3 and three downloading, remaining is 0 and nothing is promoted.
        if (remaining <= 0) return;

        // ConcurrentHashMap iteration order is unspecified, so queued tasks are not promoted in
        // insertion order; enqueue rechecks the cap itself for each one.
        for (VoucherStatistics task : this.tasks.values()) {
            if (task.getStatus() != DownloadStatus.QUEUED) continue;
            this.enqueue(task.getTask());

            remaining--;
            if (remaining <= 0) break;
        }
    }

    public void setMaxConcurrent(int maxConcurrent) {
        // Only stores the value; tasks already running keep going and queued ones wait until
        // startQueued is called.
        this.maxConcurrent = maxConcurrent;
    }

    public void start(DownloadRequest request) {
        this.enqueue(request);
    }
}

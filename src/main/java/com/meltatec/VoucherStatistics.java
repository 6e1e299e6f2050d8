/*
 * Drives one download keyed by its referer. It loads or creates a DownloadEntry through
 * DownloadDao, probes the link with PreDownloadTask for size and range support, splits the file
 * into byte-range blocks and hands idle blocks to a fixed set of DownloadThread slots. Threads
 * report through onProgress, onStatusChanged and onError, and the probe through the
 * ConnectionListener methods; each updates the shared entry and per-slot arrays, and the overall
 * status is recomputed from the slot statuses. Callers use create, then start, queue, pause or
 * deleteFile. When every block is done the task leaves DownloadManager and its saved entry is
 * deleted.
 */
package com.meltatec;

import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteFullException;

import java.io.File;
import java.net.URLConnection;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;

import com.fenvifen.rdownload.DownloadError;
import com.fenvifen.rdownload.DownloadStatus;

/**
 * 下载任务
 */
public class VoucherStatistics implements DownloadListener, ConnectionListener {

    /**
     * The request this download was built from; its referer keys the database record and every
     * listener callback.
     */
    private final DownloadRequest task;
    /**
     * Executor for listener callbacks, also handed to each DownloadThread; the threads and the
     * probe themselves run on the request's executor.
     */
    private final ExecutorService executor;
    private final DownloadCallback listener;
    /**
     * Persisted download state, assigned only in the constructor and changed by every callback;
     * written back through saveEntry, or inserted in onConnectionCompleted once the size is known.
     */
    private DownloadEntry entry;
    /**
     * blockThreads, blockStatuses and blockErrorCounts are indexed by thread slot (blockPosition),
     * blockInUse by block index; all are allocated on the first dispatch.
     */
    private DownloadThread[] blockThreads;
    private DownloadStatus[] blockStatuses;
    private Boolean[] blockInUse;
    private Integer[] blockErrorCounts;
    /**
     * Base block size of 50 MiB used to pick the block count; once the size is known it holds the
     * actual bytes per block.
     */
    private long blockSize = 52428800L;
    /**
     * Connection-probe retries so far; cleared only when the probe gives up.
     */
    private int retryCount = 0;
    private Timer timer = null;
    /**
     * 手动暂停标识
     */
    private boolean paused = false;
    /**
     * 多线程文件分块个数
     */
    private int blockCount;
    /**
     * 当前线程数
     */
    private final int threadCount;
    /**
     * Rounds in which every slot failed since the last progress or start; reaching three sends the
     * next error straight to handleError.
     */
    private int errorCount = 0;
    /**
     * Time of the last retry fired by checkAndRetry, and whether another one is waiting for its
     * delay to pass.
     */
    private long lastRetryTime = 0L;
    private volatile boolean retryPending = false;
    /**
     * Volatile so Timer tasks and the other threads see the latest status.
     */
    private volatile DownloadStatus status = DownloadStatus.UNKNOWN;
    /**
     * 上一次上报进度的时间
     */
    private long lastProgressTime;
    /**
     * 自上次上报进度后累计未上报的下载大小
     */
    private long pendingProgressBytes;
    /**
     * 缓存下载状态的上一次时间
     */
    private long lastNotifyTime;
    /**
     * 上一次更新下载时段结束的时间
     */
    private long lastPeriodEndTime;
    /**
     * Set by selfDestruct; afterwards status updates and retry scheduling do nothing.
     */
    private volatile boolean destroyed = false;

    /**
     * Reuses a saved entry for the referer, whose URL (possibly one stored after a redirect)
     * replaces the request's; otherwise a fresh entry is obtained. The block count comes from the
     * entry and is laid out again only when the size is probed.
     */
    private VoucherStatistics(DownloadRequest task) {
        this.task = task;
        this.executor = CollectionUtils.getExecutor();
        this.listener = task.getProgressListener();

        this.entry = DownloadDao.getInstance().query(task.getReferer());
        if (entry == null) {
            entry = DownloadEntry.obtain(task.getReferer(), task.getDownloadUrl());
        } else {
            task.setUrl(entry.url);
        }

        // Without a stored path, the path is the request id followed by the request's file path.
        if (entry.filePath == null || "".equals(entry.filePath)) {
            entry.filePath = task.getId() + task.getFilePath();
        }

        blockCount = entry.blockCount;
        threadCount = resolveThreadCount(task, entry);
    }

    // 检查并开始重试
    private void checkAndRetry(boolean retryAgain) {
        // Only while not paused: a pending retry fires once the gap since the last one exceeds
        // retryDelay, which grows with the summed slot errors. The flag is set after this check,
        // so a retry requested now only fires on a later call; onProgress calls with false,
        // letting any progress release a waiting retry.
        if (!isPaused()) {
            if (retryPending && System.currentTimeMillis() - lastRetryTime > retryDelay()) {
                lastRetryTime = System.currentTimeMillis();
                retryPending = false;
                dispatchDownload();
            }
            if (retryAgain) {
                retryPending = true;
            }
        }
    }

    /**
     * Runs the probe on the request's executor; it answers through this object's
     * ConnectionListener methods.
     */
    private void openConnection() {
        task.getExecutor().execute(new PreDownloadTask(task, this));
    }

    /**
     * The only way to build an instance; the saved entry is read here.
     */
    public static VoucherStatistics create(DownloadRequest task) {
        return new VoucherStatistics(task);
    }

    /**
     * These helpers post the callback to the shared executor rather than invoking the listener on
     * the calling thread.
     */
    private void notifyError(DownloadError err, Exception e) {
        executor.execute(() -> onErrorCallback(err, e));
    }

    private void notifyStatus(DownloadStatus status) {
        executor.execute(() -> onStatusCallback(status));
    }

    /**
     * Example: 200000 bytes pending plus a 100000 increment arriving 600 ms after the last report
     * gives 300000 / 500 = 600.
     */
    private void notifyProgress(long increment, boolean ignoreFrequency) {
        if (ignoreFrequency || System.currentTimeMillis() - lastProgressTime > 500L) {
            // A report that fires carries all bytes gathered since the last one, including its own
            // increment, as bytes per millisecond of the 500 ms interval, the listeners' unit.
            long realIncrement = (pendingProgressBytes + increment) / 500L;
            lastProgressTime = System.currentTimeMillis();
            pendingProgressBytes = 0L;
            executor.execute(() -> onProgressCallback(realIncrement));
        } else {
            pendingProgressBytes += increment;
        }
    }

    /**
     * Recomputes the status purely from the slot statuses.
     */
    private void updateStatus() {
        applyStatus(null);
    }

    /**
     * 对应一个DownloadThread，调用一次。
     * 根据所有DownloadThread的下载状态更新下载task的状态。
     *
     * @param forceStatus 强制将task更新到指定的status，主要用于错误处理等
     */
    private void applyStatus(DownloadStatus forceStatus) {
        // After self-destruction the saved record is gone, so late reports from threads are
        // ignored.
        if (destroyed) {
            return;
        }
        boolean completed = false;
        DownloadStatus newStatus;
        if (forceStatus != null) {
            completed = forceStatus == DownloadStatus.COMPLETED;
            newStatus = forceStatus;
        } else {
            // Local count of allocated slots, shadowing the field of the same name.
            int threadCount = blockThreads.length;
            int downloadingCount = 0;
            int pausedCount = 0;

            for (DownloadStatus outerStatus : blockStatuses) {
                if (outerStatus == DownloadStatus.DOWNLOADING) {
                    downloadingCount += 1;
                } else if (outerStatus == DownloadStatus.PAUSED) {
                    pausedCount += 1;
                }
            }

            // Any downloading slot keeps the task DOWNLOADING; only when every slot is PAUSED is
            // the task PAUSED; a mix with COMPLETED or AUTOPAUSED slots falls through to the
            // completion check.
            if (downloadingCount != 0) {
                newStatus = DownloadStatus.DOWNLOADING;
            } else if (pausedCount == threadCount) {
                newStatus = DownloadStatus.PAUSED;
            } else {
                // 没有分块时不视为完成
                boolean allSubTasksCompleted = blockCount > 0;
                // Completion is taken from the persisted per-block flags, not the slot statuses,
                // because a slot marked COMPLETED may only mean no block was left for it.
                for (int i = 0; i < blockCount; i++) {
                    Boolean done = entry.blockCompletions.get(i);
                    if (done == null || !done) {
                        allSubTasksCompleted = false;
                        break;
                    }
                }
                completed = allSubTasksCompleted;
                if (completed) {
                    newStatus = DownloadStatus.COMPLETED;
                } else {
                    newStatus = status;
                }
            }
        }

        // Side effects run only on an actual change, so a repeated report of the same state emits
        // nothing.
        if (newStatus != status) {
            setStatus(newStatus);
            notifyStatus(newStatus);
            // Closing statuses fix the period's end at now; syncElapsedTime then adds the period
            // to the total and restarts it only for DOWNLOADING.
            if (newStatus != DownloadStatus.CANCELLED && newStatus != DownloadStatus.UNKNOWN) {
                if (newStatus == DownloadStatus.COMPLETED || newStatus == DownloadStatus.PAUSED || newStatus == DownloadStatus.AUTOPAUSED)
                    updatePeriodEnd(System.currentTimeMillis(), true);
                syncElapsedTime(newStatus == DownloadStatus.DOWNLOADING);
            }
            // The elapsed callback is queued before selfDestruct deletes the saved record; it
            // reads the in-memory total.
            if (completed) {
                this.executor.execute(this::onElapsedCallback);
                DownloadManager.getInstance().removeTask(task.getReferer());
                selfDestruct();
            }
        }
    }

    /**
     * Checks the persisted flags first, so a fully fetched file completes without starting
     * threads; otherwise slot assignment runs on the executor from CollectionUtils.
     */
    private void dispatchDownload() {
        boolean allSubTaskCompleted = true;
        for (int i = 0; i < blockCount; i++) {
            Boolean complete = entry.blockCompletions.get(i);
            if (complete == null || !complete) {
                allSubTaskCompleted = false;
                break;
            }
        }
        if (allSubTaskCompleted) {
            applyStatus(DownloadStatus.COMPLETED);
            return;
        }
        CollectionUtils.getExecutor().execute(this::startRangeDownload);
    }

    /**
     * 多线程分段下载执行
     */
    private void startBlocks(boolean supportRange) {
        // 多线程分段下载
        if (supportRange) {
            // Allocated once: the three slot arrays have one cell per slot and blockInUse one per
            // block, so blocks can outnumber slots and be handed out in turn as slots free up.
            if (blockThreads == null || blockThreads.length == 0) {
                blockThreads = new DownloadThread[threadCount];
                blockStatuses = new DownloadStatus[threadCount];
                blockErrorCounts = new Integer[threadCount];
                blockInUse = new Boolean[blockCount];
            }
            // Busy slots keep their block; each free slot takes the next idle block.
            for (int i = 0; i < threadCount; i++) {
                if (blockStatuses[i] == DownloadStatus.DOWNLOADING || blockStatuses[i] == DownloadStatus.QUEUED)
                    continue;

                Pair2<Integer, Pair2<Long, Long>> idlePiece = findIdleBlock();
                // No idle block is left, so this slot is marked COMPLETED and the remaining free
                // slots are not visited.
                if (idlePiece == null) {
                    blockStatuses[i] = DownloadStatus.COMPLETED;
                    DownloadLog.log(task, "no more available block to download.");
                    return;
                } else {
                    int index = idlePiece.first;
                    Pair2<Long, Long> range = idlePiece.second;
                    Long downloaded = entry.blockDownloadedRanges.get(index);
                    if (downloaded == null) downloaded = 0L;
                    // Resumes inside the block after the bytes already saved for it. Example: a
                    // block starting at 41943040 with 1048576 bytes recorded restarts at 42991616.
                    long startOffset = range.first + downloaded;
                    long endOffset = range.second;
                    if (startOffset < endOffset) {
                        // Claims the block so findIdleBlock skips it; onError and pause release
                        // it.
                        blockInUse[index] = true;
                        blockThreads[i] = new DownloadThread(task, i, index, startOffset, endOffset, executor, this);
                        task.getExecutor().execute(blockThreads[i]);
                        blockStatuses[i] = DownloadStatus.QUEUED;
                    } else {
                        // Nothing is left in the range, so the slot is left idle as COMPLETED.
                        blockStatuses[i] = DownloadStatus.COMPLETED;
                        DownloadLog.log(task, "position " + i + " startOffset is larger than endOffset");
                    }
                }
            }
        } else { // 不支持分片，按单线程下载
            // Single-slot layout for servers without range support.
            if (blockThreads == null || blockStatuses.length == 0) {
                blockThreads = new DownloadThread[1];
                blockStatuses = new DownloadStatus[1];
                blockErrorCounts = new Integer[1];
                blockInUse = new Boolean[1];
            }
            // Starts only when the single slot is not already queued, running or done.
            if (!(blockStatuses[0] == DownloadStatus.QUEUED
                    || blockStatuses[0] == DownloadStatus.DOWNLOADING
                    || blockStatuses[0] == DownloadStatus.COMPLETED)) {
                // Without ranges a partial file cannot be resumed, so earlier bytes are discarded
                // and the file deleted; if saving the reset entry fails, saveEntry has already
                // auto-paused the task.
                if (entry.currentLength != 0L) {
                    entry.reset();
                    new File(entry.filePath).delete();
                    if (!saveEntry(entry)) {
                        return;
                    }
                }
                // One thread covers the whole body, from offset 0 to contentLength.
                blockThreads[0] = new DownloadThread(task, 0, 0, 0L, entry.contentLength, executor, this);
                blockStatuses[0] = DownloadStatus.QUEUED;
                blockErrorCounts[0] = 0;
                task.getExecutor().execute(blockThreads[0]);
            }
        }
    }

    /**
     * 寻找尚未下载完且未被占用的块
     */
    private Pair2<Integer, Pair2<Long, Long>> findIdleBlock() {
        // Walks blocks in index order and returns the first incomplete one not claimed by a slot,
        // with its byte range; returns null when none is left.
        for (int i = 0; i < blockInUse.length; i++) {
            Boolean complete = entry.blockCompletions.get(i);
            Long downloaded = entry.blockDownloadedRanges.get(i);
            if (complete == null || !complete) {
                // A block whose saved byte count already equals blockLength is flagged complete
                // here and skipped.
                if (downloaded != null && downloaded == entry.blockLength) {
                    entry.blockCompletions.put(i, true);
                } else {
                    if (blockInUse[i] == null || !blockInUse[i]) {
                        return new Pair2<>(i, entry.blockRanges.get(i));
                    }
                }
            }
        }
        return null;
    }

    /**
     * fileSize:文件总大小;
     * blockSize: 每个分块的大小;
     * blockCount：分块数;
     */
    private HashMap<Integer, Pair2<Long, Long>> splitBlockRanges(long fileSize, long blockSize, int blockCount) {
        // Blocks 0 to n-2 hold blockSize bytes each, ending one byte before the next block; the
        // last starts at (n-1)*blockSize and ends at fileSize, taking the remainder of the
        // division. Example: 125829120 bytes in 6 blocks of 20971520 gives [0, 20971519] through
        // [104857600, 125829120].
        HashMap<Integer, Pair2<Long, Long>> blockRanges = new HashMap<>();
        for (int index = 0; index < blockCount; index++) {
            int i = index + 1;
            if (index + 1 != blockCount) {
                long startOffset = index * blockSize;
                long endOffset = i * blockSize - 1;
                blockRanges.put(index, new Pair2<>(startOffset, endOffset));
            } else {
                long startOffset = (i - 1) * blockSize;
                long endOffset = fileSize;
                blockRanges.put(index, new Pair2<>(startOffset, endOffset));
            }
        }
        return blockRanges;
    }

    /**
     * A stored slot count wins, so a resumed download keeps its layout; otherwise the request's
     * getRetryCount value is used.
     */
    private static int resolveThreadCount(DownloadRequest request, DownloadEntry cache) {
        return cache.downloadThreadSize > 0 ? cache.downloadThreadSize : request.getRetryCount();
    }

    /**
     * Minimum gap between internal retries in ms, about 167 ms per recorded slot error. Example:
     * slot errors 1, 2 and 0 sum to 3, giving 3 * 500 / 3 = 500 ms.
     */
    private int retryDelay() {
        return sumErrorCounts() * 500 / 3;
    }

    /**
     * Slots that never failed hold null and count as zero.
     */
    private int sumErrorCounts() {
        int count = 0;
        for (Integer errorCountOfThread : blockErrorCounts) {
            if (errorCountOfThread != null) {
                count += errorCountOfThread;
            }
        }
        return count;
    }

    /**
     * 下载错误回调
     *
     * @param err 错误类型
     * @param e   异常内容
     */
    private void onErrorCallback(DownloadError err, Exception e) {

        listener.onError(task.getReferer(), err, e);
    }

    /**
     * 下载状态回调
     *
     * @param status 下载状态
     */
    private void onStatusCallback(DownloadStatus status) {

        listener.onStatusChanged(task.getReferer(), status);
    }

    /**
     * 下载进度回调
     *
     * @param increment 下载大小
     */
    private void onProgressCallback(long increment) {

        listener.onSpeedChanged(task.getReferer(), increment);
    }

    /**
     * 下载完成消耗的总时间回调
     */
    private void onElapsedCallback() {

        listener.onElapsedTime(task.getReferer(), entry.downloadElapsedTime);
    }

    /**
     * Reads the range flag from the entry, where onConnectionCompleted stored it, so a resumed
     * download keeps the probed mode.
     */
    private void startRangeDownload() {
        this.startBlocks(entry.isRangeSupported);
    }

    private void onFileSizeCallback(long fileSize) {

        listener.onFileSizeReceived(task.getReferer(), fileSize);
    }

    /**
     * Reports the slot count, not the block count.
     */
    private void onBlockCountCallback() {

        listener.onThreadCount(task.getReferer(), threadCount);
    }

    /**
     * Retry handed to the external handler: when the Timer fires at once, it re-dispatches if the
     * task is still downloading.
     */
    private void retryRange() {
        scheduleRangeRetry(0L);
    }

    /**
     * Fallback handed to the external handler; it reports the original error through handleError.
     */
    private void fallbackError(DownloadError err, Exception e) {
        handleError(err, e);
    }

    /**
     * 进度更新回调
     *
     * @param progress 下载百分比
     */
    private void onProgressRatio(float progress) {

        listener.onProgressChanged(task.getReferer(), progress);
    }

    private void onRatioCallback(float ratio) {

        listener.onProgressSaved(task.getReferer(), ratio);
    }

    private void onRedirectCallback(URLConnection connection, String redirectUrl) {

        listener.onUrlRedirected(task.getReferer(), connection, redirectUrl);
    }

    private void onRedirectingCallback(URLConnection connection, DownloadRequest request) {

        listener.onUrlRedirecting(task.getReferer(), connection, request);
    }

    /**
     * Reports an error at most once per pause: if the task is already paused, by the user or by an
     * earlier error, the error is only logged.
     */
    private void handleError(DownloadError err, Exception e) {
        if (!isPaused()) {  // 可能已经被用户手动暂停
            pause(false);
            this.notifyError(err, e);
            DownloadLog.log(task, "task is paused, caused by error");
        } else {
            DownloadLog.log(task, "this task is already paused, no need to throw any errors");
        }
    }

    /**
     * 定时重试
     */
    private void scheduleConnectionRetry(long delay) {
        // The destroyed check also keeps schedule off the Timer cancelled by selfDestruct, which
        // would throw IllegalStateException.
        if (destroyed || paused) return;
        if (timer == null) {
            timer = new Timer();
        }
        final TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // Rechecked when the task fires: a pause, destruction or a probe that has
                // meanwhile learned the size drops the reconnect.
                if (status == DownloadStatus.DOWNLOADING
                        && entry.contentLength == 0
                        && !destroyed
                        && !paused) {
                    openConnection();
                }
            }
        };
        timer.schedule(timerTask, delay);
    }

    /**
     * Same Timer pattern as the connection retry, but it re-dispatches blocks when it fires.
     */
    private void scheduleRangeRetry(long delay) {
        if (destroyed || paused) return;
        if (timer == null) {
            timer = new Timer();
        }
        final TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                if (status == DownloadStatus.DOWNLOADING && !destroyed && !paused) {
                    dispatchDownload();
                }
            }
        };
        timer.schedule(timerTask, delay);
    }

    /**
     * Deletes the saved record and stops the Timer; once destroyed, applyStatus and both
     * schedulers do nothing.
     */
    private void selfDestruct() {
        DownloadLog.log(task, "self-destructing... see u in the next life :) ");
        DownloadDao.getInstance().delete(task.getReferer());
        destroyed = true;
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * lastDownloadPeriod holds two millisecond timestamps as "start,end". The span is added to the
     * total, then the period restarts at now or is cleared so it is not counted twice. Example: a
     * total of 5000 with period "1000,4000" becomes 8000.
     */
    private void syncElapsedTime(boolean restartPeriodTimeInterval) {
        DownloadLog.log(task, "sync elapsed time");
        long elapsedTime = entry.downloadElapsedTime;
        String period = entry.lastDownloadPeriod;
        if (period != null) {
            String[] tt = period.split(",");
            long start = Long.parseLong(tt[0]);
            long end = Long.parseLong(tt[1]);
            long elapsedTimeIncrement = end - start;
            long elapsedTimeTotal = elapsedTime + elapsedTimeIncrement;
            DownloadLog.log(task, "sync elapsed time, the elapsed time for this period is " + elapsedTimeIncrement + "ms");
            DownloadLog.log(task, "sync elapsed time, the total elapsed time is " + elapsedTimeTotal + "ms");
            entry.downloadElapsedTime = elapsedTimeTotal;
            if (restartPeriodTimeInterval) {
                updateDownloadPeriod(String.valueOf(System.currentTimeMillis()), String.valueOf(System.currentTimeMillis()));
            } else {
                entry.lastDownloadPeriod = null;
            }
        }
    }

    /**
     * Counts both user pauses and error pauses; checkAndRetry and handleError rely on this.
     */
    private boolean isPaused() {
        return status == DownloadStatus.PAUSED || status == DownloadStatus.AUTOPAUSED;
    }

    private void updateDownloadPeriod(String start, String end) {
        DownloadLog.log(task, "update download period " + start + ", " + end);
        entry.lastDownloadPeriod = start + "," + end;
    }

    /**
     * A full disk or an I/O error auto-pauses the task and reports the error; callers stop on
     * false.
     */
    private boolean saveEntry(DownloadEntry entry) {
        try {
            DownloadDao.getInstance().update(entry);
        } catch (SQLiteFullException e) {
            pause(false);
            this.notifyError(DownloadError.DISK_IS_FULL, e);
            return false;
        } catch (SQLiteDiskIOException e) {
            pause(false);
            this.notifyError(DownloadError.DISK_IO_ERROR, e);
            return false;
        }

        return true;
    }

    /**
     * Throttled to once per second unless forced. The first call on this object adds any period
     * saved by an earlier instance to the total and starts a new one; later calls keep the start
     * and move the end. Example: period "10000,10500", last end 10500, now 11600: 1100 ms have
     * passed, so it becomes "10000,11600".
     */
    private void updatePeriodEnd(long now, boolean force) {
        if (!force && lastPeriodEndTime != 0L && now - lastPeriodEndTime < 1000L) {
            return;
        }

        DownloadLog.log(task, "update the end of download period to " + now);
        String lastPeriod = entry.lastDownloadPeriod;

        if (lastPeriodEndTime == 0L) {
            if (lastPeriod != null) {
                syncElapsedTime(false);
            }
            this.updateDownloadPeriod(String.valueOf(System.currentTimeMillis()), String.valueOf(System.currentTimeMillis()));
        } else {
            if (lastPeriod != null) {
                String[] tt = lastPeriod.split(",");
                updateDownloadPeriod(tt[0], String.valueOf(now));
            } else {
                this.updateDownloadPeriod(String.valueOf(System.currentTimeMillis()), String.valueOf(System.currentTimeMillis()));
            }
        }

        this.lastPeriodEndTime = now;
    }

    private void setStatus(DownloadStatus status) {
        DownloadLog.log(task, "task status changed to " + status);
        this.status = status;
    }

    /**
     * 暂停任务并删除缓存的下载文件
     */
    public void deleteFile() {
        // Pauses as a user pause first, so threads stop and the schedulers refuse new retries,
        // then removes the file and the saved record.
        pause(true);
        try {
            boolean result = new File(entry.filePath).delete();
            DownloadLog.log(task, "delete cached download file, result is " + result);
        } catch (SecurityException e) {
            DownloadLog.log(task, "delete cached download file failed, reason is " + e.getLocalizedMessage());
        }
        selfDestruct();
    }

    public DownloadRequest getTask() {
        return task;
    }

    public DownloadStatus getStatus() {
        return status;
    }

    /**
     * 处理下载进度回调
     */
    @Override
    public void onProgress(int blockPosition, int blockIndex, long progress) {
        // Created on demand when the entry has no per-block map yet.
        if (entry.blockDownloadedRanges == null) {
            entry.blockDownloadedRanges = new HashMap<>();
        }

        // Progress counts as recovery: the round counter and this slot's error count reset, the
        // elapsed period is extended, and a waiting retry may fire.
        long blockProgress = 0;
        errorCount = 0;
        blockErrorCounts[blockPosition] = 0;
        updatePeriodEnd(System.currentTimeMillis(), false);
        checkAndRetry(false);
        if (entry.blockDownloadedRanges.get(blockIndex) != null) {
            blockProgress = entry.blockDownloadedRanges.get(blockIndex);
        }

        // Per-block byte counts drive resume offsets in startBlocks and completion in
        // findIdleBlock.
        entry.blockDownloadedRanges.put(blockIndex, blockProgress + progress);
        entry.currentLength += progress;
        // Example: 52428800 of 125829120 bytes gives a ratio of about 0.4167.
        float ratio = (float) entry.currentLength / entry.contentLength;
        // 暂停后不再通过进度回调更新界面
        if (!isPaused()) {
            executor.execute(() -> onProgressRatio(ratio));
        }

        // Saves at most every 100 ms, plus when the last byte arrives; a failed save has already
        // auto-paused the task, so the rest is skipped. The timestamp advances only when not
        // paused, so a paused task saves on every report.
        if (System.currentTimeMillis() - lastNotifyTime > 100L || entry.currentLength == entry.contentLength) {
            if (!saveEntry(entry)) {
                return;
            }
            if (!isPaused()) {
                float savedRatio = (float) entry.currentLength / entry.contentLength;
                executor.execute(() -> onRatioCallback(savedRatio));
                lastNotifyTime = System.currentTimeMillis();
            }
        }

        // 同上
        if (!isPaused()) {
            this.notifyProgress(progress, false);
        }
    }

    /**
     * Only forwards the event; the new URL is stored in onUrlRedirected.
     */
    @Override
    public void onUrlRedirecting(URLConnection connection, DownloadRequest newTask) {
        DownloadLog.log(task, "onUrlRedirecting-> " + newTask.getUrl());
        executor.execute(() -> onRedirectingCallback(connection, newTask));
    }

    /**
     * A finished block is flagged and saved, then dispatch gives the freed slot the next idle
     * block or completes the task; the aggregate status is recomputed last.
     */
    @Override
    public void onStatusChanged(int blockPosition, int blockIndex, DownloadStatus status) {
        blockStatuses[blockPosition] = status;
        if (status == DownloadStatus.COMPLETED) {
            entry.blockCompletions.put(blockIndex, true);
            if (!saveEntry(entry)) {
                return;
            }
            if (blockThreads.length >= 1) {
                dispatchDownload();
            }
        }
        DownloadLog.log(task, Arrays.toString(blockStatuses));
        this.updateStatus();
    }

    /**
     * Lays out blocks once the size is known. With range support the count follows calcThreadCount
     * and blockSize becomes fileSize / count; otherwise one block spans the file. Example: 3 slots
     * and 125829120 bytes give 6 blocks of 20971520.
     */
    @Override
    public synchronized void onConnectionCompleted(long fileSize, boolean supportRange) {
        // A resume while the link is checked checks it again: only the first answer lays out the
        // blocks, as a second layout (from the block size the first left) fetches and counts the
        // bytes the first layout's thread is fetching.
        if (entry.contentLength != 0) return;
        DownloadLog.log(task, "onConnectionCompleted-> fileSize-> " + fileSize + " isRangeSupported-> " + supportRange);
        executor.execute(() -> onFileSizeCallback(fileSize));
        entry.contentLength = fileSize;
        entry.isRangeSupported = supportRange;
        if (supportRange) { // 多线程下载
            blockCount = calcThreadCount(fileSize, threadCount, blockSize);
            blockSize = fileSize / blockCount;
            entry.downloadThreadSize = threadCount;
        } else { // 单线程下载
            blockCount = 1;
            blockSize = fileSize;
            entry.downloadThreadSize = 1;
        }
        entry.blockLength = blockSize;
        entry.blockCount = blockCount;
        entry.blockRanges = splitBlockRanges(fileSize, blockSize, blockCount);

        executor.execute(this::onBlockCountCallback);
        DownloadLog.log(task, "onConnectionCompleted-> downloadThreadSize-> " + entry.downloadThreadSize + " blockLength-> " + blockSize + " blockCount-> " + blockCount);
        DownloadLog.log(task, "onConnectionCompleted-> blockRanges-> " + entry.blockRanges);
        // Inserts the laid-out entry before dispatching, so a later instance for this referer
        // reuses the layout.
        DownloadDao.getInstance().insert(entry);
        this.dispatchDownload();
    }

    /**
     * Connection and internal probe errors are retried after 2 s up to five times (retryCount 0 to
     * 4 pass the check); other errors, or a sixth failure, auto-pause and report.
     */
    @Override
    public void onConnectionError(DownloadError err, Exception e) {
        DownloadLog.log(task, "onConnectionError-> " + err.toString());
        if ((err == DownloadError.PRE_DOWNLOAD_CONNECTION_ERROR || err == DownloadError.PRE_DOWNLOAD_INTERNAL_ERROR) && retryCount++ < 5) {
            DownloadLog.log(task, "will retry after delay, retry count is " + retryCount);
            scheduleConnectionRetry(2000);
        } else {
            pause(false);
            retryCount = 0;
            this.notifyError(err, e);
        }
    }

    /**
     * Frees the failed block for reassignment. The error goes straight to handleError when the
     * task is paused, the resource is missing or three all-slots-failed rounds passed without
     * progress; otherwise the slot is auto-paused and recovery depends on whether another slot is
     * still busy.
     */
    @Override
    public void onError(int blockPosition, int blockIndex, DownloadError err, Exception e) {
        if (blockErrorCounts[blockPosition] == null) {
            blockErrorCounts[blockPosition] = 0;
        }
        blockInUse[blockIndex] = false;
        if (isPaused() || err == DownloadError.HTTP_NOT_FOUND || errorCount >= 3) {
            this.handleError(err, e);
        } else {
            blockStatuses[blockPosition] = DownloadStatus.AUTOPAUSED;
            boolean allThreadAutoPaused = true;
            for (DownloadStatus status : blockStatuses) {
                if (status == DownloadStatus.DOWNLOADING || status == DownloadStatus.QUEUED) {
                    allThreadAutoPaused = false;
                    break;
                }
            }

            // A slot's third failure without progress stops it from requesting another internal
            // retry through checkAndRetry.
            boolean retryAgain = ++blockErrorCounts[blockPosition] >= 3;
            // With no slot busy, the request's handler decides; the internal retry waits 2 s and
            // an unknown option throws.
            if (allThreadAutoPaused) { // all are in error state
                ++errorCount;
                DownloadLog.log(task, "all threads are in error state, error count is " + errorCount + ", about to retry after some delay, stay tuned");
                int strategy = task.getExecutionHandler().selectRetryOption(task.getReferer(), e);
                // 0: 内部重试；2: 直接报错；1: 交给外部处理
                if (strategy == 0) {
                    this.scheduleRangeRetry(2000);
                } else if (strategy == 2) {
                    this.handleError(err, e);
                } else if (strategy == 1) {
                    DownloadLog.log(task, "external error handler refuse to use internal error retry");
                    task.getExecutionHandler().offerRetry(task.getReferer(), this::retryRange, () -> fallbackError(err, e));
                } else {
                    throw new IllegalStateException("Can't find any available retry option");
                }
                // Clears pending bytes and pushes a zero speed report at once, so the listener
                // sees the stall.
                this.pendingProgressBytes = 0L;
                this.notifyProgress(0L, true);
            } else {
                // Other slots still run: a retry is requested only while this slot has fewer than
                // three failures, and it fires on a later progress or error report once retryDelay
                // has passed.
                this.checkAndRetry(!retryAgain);
                DownloadLog.log(task, "encounter error, checkAndRetryDownloadErrorBlock has been called");
            }
        }
    }

    /**
     * Stores the final URL in the entry, which the constructor restores for later instances once
     * it is saved.
     */
    @Override
    public void onUrlRedirected(URLConnection connection, String redirectUrl) {
        DownloadLog.log(task, "onUrlRedirected-> " + redirectUrl);
        entry.url = redirectUrl;
        executor.execute(() -> onRedirectCallback(connection, redirectUrl));
    }

    /**
     * 暫停下載任務
     *
     * @param interrupted 是否由上层调用暂停
     */
    public void pause(boolean interrupted) {
        // Closes the current period and adds it to the elapsed total before the status changes. A
        // user pause also sets the flag that blocks scheduled retries; an error pause leaves it
        // clear.
        DownloadLog.log(task, "method pause has been called, pause is called by upperLayer -> " + interrupted);
        updatePeriodEnd(System.currentTimeMillis(), true);
        syncElapsedTime(false);
        if (interrupted) {
            paused = true;
            setStatus(DownloadStatus.PAUSED);
        } else {
            setStatus(DownloadStatus.AUTOPAUSED);
        }

        // Stops every running thread and releases all blocks, so the next dispatch can hand them
        // out again.
        if (blockThreads != null && blockThreads.length != 0) {
            for (DownloadThread downloadHttpRequest : blockThreads) {
                if (downloadHttpRequest != null) downloadHttpRequest.pause();
            }
            if (blockInUse == null) {
                DownloadLog.log(task, "mBlockInUseArray is null, upper download manager might process the wrong status");
            } else {
                Arrays.fill(blockInUse, false);
            }
        }
        notifyStatus(status);
    }

    /**
     * 将任务置为排队状态
     */
    public void queue() {
        // Only sets and reports QUEUED; nothing is started.
        setStatus(DownloadStatus.QUEUED);
        notifyStatus(status);
    }

    /**
     * 任务开始执行
     */
    public void start() {
        // Clears the error counters and the user-pause flag. If bytes were recorded but the file
        // is gone, FILE_CORRUPTED is reported and the status is left unchanged; otherwise the link
        // is probed when the size is unknown, else the saved layout is dispatched.
        DownloadLog.log(task, "method start has been called");
        errorCount = 0;
        paused = false;
        if (blockErrorCounts != null) {
            Arrays.fill(blockErrorCounts, 0);
        }

        if (!new File(entry.filePath).exists() && entry.currentLength != 0) {
            DownloadLog.log(task, "File is corrupted");
            this.notifyError(DownloadError.FILE_CORRUPTED, null);
        } else {
            setStatus(DownloadStatus.DOWNLOADING);
            notifyStatus(status);
            if (entry.contentLength == 0) {
                this.openConnection();
            } else {
                this.dispatchDownload();
            }
        }
    }

    /**
     * The result is used as the block count: 1 below baseSize, baseCount below twice it, double
     * below four times, quadruple beyond. Example: 3 slots, a 50 MiB base and a 300 MiB file give
     * 12 blocks.
     */
    private int calcThreadCount(long totalSize, int baseCount, long baseSize) {
        if (totalSize < baseSize) return 1;
        if (totalSize < 2 * baseSize) return baseCount;
        if (totalSize < 4 * baseSize) return baseCount * 2;
        return baseCount * 4;
    }
}

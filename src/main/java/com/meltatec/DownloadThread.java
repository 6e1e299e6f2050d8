/*
 * Downloads one byte range of a request over HTTP into a shared local file, on whichever thread
 * runs this object, and reports progress, status changes and errors to a listener. run lowers the
 * thread's priority and calls download. download opens a connection for the range, branches on the
 * response code, and copies the body into the file. Its finally block then closes every resource
 * and picks the final status from the autoPaused and paused flags. Progress, status and late
 * errors go through the executor, but early response errors call the listener directly on the
 * download thread.
 */
package com.meltatec;

import io.sentry.instrumentation.file.SentryFileOutputStream;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.util.concurrent.ExecutorService;
import com.fenvifen.rdownload.DownloadError;
import com.fenvifen.rdownload.DownloadStatus;

public class DownloadThread implements Runnable {

    /**
     * Receives every callback, each tagged with threadIndex and a block index; some calls arrive
     * through the executor, others straight from the download thread.
     */
    private final DownloadListener listener;

    private final ConnectionFactory connectionFactory;
    private final DownloadRequest task;
    private final ExecutorService executor;
    /**
     * Last status announced; only updateStatus reads or writes it, so repeated identical statuses
     * produce a single notice.
     */
    private DownloadStatus status;
    /**
     * Volatile because pause() sets it from another thread while the copy loops poll it after each
     * read.
     */
    private volatile boolean paused = false;
    /**
     * Marks a stop caused by failure rather than request; the finally block checks it before
     * paused and reports AUTOPAUSED.
     */
    private boolean autoPaused = false;
    /**
     * Passed to dispatchError only when autoPaused is also set at the end of download.
     */
    private Exception error = null;
    private final int threadIndex;
    private final int blockIndex;
    private final long rangeStart;
    private final long rangeEnd;
    private final File targetFile;

    /**
     * Starts at 0, so the first chunk of a 206 body is always reported at once.
     */
    private long lastUpdateTime;

    /**
     * Always builds its own HttpConnectionFactory; the target path is the request id joined
     * directly to the file path, with no separator added.
     */
    public DownloadThread(
            DownloadRequest task,
            int threadIndex,
            int blockIndex,
            long rangeStart,
            long rangeEnd,
            ExecutorService executor,
            DownloadListener downloadListener
    ) {
        this.task = task;
        this.listener = downloadListener;
        this.executor = executor;
        this.threadIndex = threadIndex;
        this.blockIndex = blockIndex;
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
        connectionFactory = new HttpConnectionFactory();
        this.targetFile = new File(task.getId() + task.getFilePath());
    }

    /**
     * Each resource is closed in its own try, so one failing close still lets the rest close;
     * failures are only printed. Any argument may be null when download stopped before creating
     * it.
     */
    private void closeStreams(BufferedInputStream bis, BufferedOutputStream bos, HttpURLConnection connection, RandomAccessFile raf) {
        if (bis != null) {
            try {
                bis.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (bos != null) {
            try {
                bos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (connection != null) {
            try {
                connection.disconnect();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (raf != null) {
            try {
                raf.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        DownloadLog.log(task, "thread " + threadIndex + " block " + blockIndex + " close stream");
    }

    private void dispatchError(int subIndex, final DownloadError error, final Exception exception) {
        executor.execute(() -> notifyError(subIndex, error, exception));
    }

    private void dispatchProgress(final int subIndex, final long downloadedSize) {
        executor.execute(() -> notifyProgress(subIndex, downloadedSize));
    }

    /**
     * Skips repeats: every chunk asks for DOWNLOADING, but only the first one schedules a notice.
     */
    private void updateStatus(final int subIndex, final DownloadStatus newStatus) {
        if (status != newStatus) {
            status = newStatus;
            executor.execute(() -> notifyStatusChanged(subIndex, newStatus));
        }
    }

    private void download() {
        DownloadLog.log(task, "thread " + threadIndex + " block " + blockIndex + " [" + rangeStart + ", " + rangeEnd + ")  download is started");
        RandomAccessFile raf = null;
        HttpURLConnection connection = null;
        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        String errorMessage = "";
        try {
            // A failure to connect or read throws into the catch below, which ends the block as
            // AUTOPAUSED with that exception.
            connection = connectionFactory.openConnection(task.getDownloadUrl(), task.getReadTimeout(), task.getConnectTimeout(), -1, rangeStart, rangeEnd, task.getHeaders());
            // Setting autoPaused makes the finally block set AUTOPAUSED. As error stays null, no
            // further error is dispatched after the direct listener call here.
            if (connection == null) {
                autoPaused = true;
                listener.onError(threadIndex, blockIndex, DownloadError.DOWNLOAD_CONNECTION_ERROR, null);
                return;
            }
            int responseCode = connection.getResponseCode();
            // Ends as AUTOPAUSED, but error stays null, so the listener hears of the 404 only
            // once, from here.
            if (responseCode == HttpURLConnection.HTTP_NOT_FOUND) {
                autoPaused = true;
                DownloadLog.log(task, "thread " + threadIndex + " block " + blockIndex + " not found error");
                listener.onError(threadIndex, blockIndex, DownloadError.HTTP_NOT_FOUND, null);
                return;
            }
            // Any other 4xx or 5xx ends the block as PAUSED, not AUTOPAUSED. paused is set and
            // autoPaused cleared, so the finally block sends no second error. A 403 gets its own
            // error kind.
            if (400 <= responseCode && responseCode <= 599) {
                paused = true;
                autoPaused = false;
                if (responseCode == 403) {
                    DownloadLog.log(task, "thread " + threadIndex + " block " + blockIndex + " resource forbidden error");
                    error = new DownloadException(String.valueOf(responseCode));
                    listener.onError(threadIndex, blockIndex, DownloadError.RESOURCE_IS_FORBIDDEN, error);
                    return;
                }
                DownloadLog.log(task, "thread " + threadIndex + " block " + blockIndex + " encounter " + responseCode + " error");
                error = new HttpStatusException(String.valueOf(responseCode));
                listener.onError(threadIndex, blockIndex, DownloadError.DOWNLOAD_CONNECTION_ERROR, error);
                return;
            }
            if (responseCode == HttpURLConnection.HTTP_PARTIAL || responseCode == HttpURLConnection.HTTP_OK) {
                // Only the 206 branch adds to this; the 200 branch reports each read directly.
                long downloadedSize = 0;
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    bis = new BufferedInputStream(connection.getInputStream());
                    String path = task.getId() + task.getFilePath();
                    // A whole-body (200) response holds the file from its first byte, so it is
                    // written from offset 0 without truncating data already in the file.
                    boolean append = targetFile.length() > 0;
                    raf = new RandomAccessFile(targetFile, "rw");
                    bos = new BufferedOutputStream(SentryFileOutputStream.Factory.create(
                            new FileOutputStream(raf.getFD()), path, append));
                    byte[] buffer = new byte[4096];
                    int bytesRead;
                    while ((bytesRead = bis.read(buffer)) != -1) {
                        // The check follows a read, so the chunk just read is neither written nor
                        // counted.
                        if (paused) {
                            updateStatus(blockIndex, DownloadStatus.PAUSED);
                            break;
                        }
                        bos.write(buffer, 0, bytesRead);
                        // Reports the bytes of this one chunk, with no 100 ms throttle, so a
                        // 4096-byte buffer yields up to one notice per 4096 bytes.
                        dispatchProgress(blockIndex, bytesRead);
                        updateStatus(blockIndex, DownloadStatus.DOWNLOADING);
                    }
                    bos.flush();
                } else {
                    // Partial content is written from rangeStart, so several blocks can fill one
                    // file, each at its own offset, through separate RandomAccessFile handles.
                    raf = new RandomAccessFile(targetFile, "rw");
                    raf.seek(rangeStart);
                    bis = new BufferedInputStream(connection.getInputStream());
                    final byte[] buffer = new byte[4096];
                    int len;
                    while ((len = bis.read(buffer)) != -1) {
                        if (paused) {
                            updateStatus(blockIndex, DownloadStatus.PAUSED);
                            break;
                        }
                        raf.write(buffer, 0, len);
                        downloadedSize += len;
                        // report progress at most every 100 ms
                        if (System.currentTimeMillis() - lastUpdateTime > 100) {
                            dispatchProgress(blockIndex, downloadedSize);
                            lastUpdateTime = System.currentTimeMillis();
                            // Reset so that each report carries only the bytes since the previous
                            // one. For example, after the first report, reads of 4096, 4096 and
                            // 2048 bytes within one 100 ms window are reported together as 10240.
                            downloadedSize = 0;
                        }
                        updateStatus(blockIndex, DownloadStatus.DOWNLOADING);
                    }
                    // Sends the remainder not yet reported. This is skipped after a pause, so
                    // written bytes still counted in downloadedSize are never reported.
                    if (!paused && downloadedSize != 0) {
                        dispatchProgress(blockIndex, downloadedSize);
                    }
                }
            } else {
                autoPaused = true;
                error = new HttpStatusException(String.valueOf(responseCode));
                errorMessage = String.valueOf(responseCode);
            }
        } catch (Exception e) {
            // Any exception, including an IO failure mid-copy, ends the block as AUTOPAUSED and is
            // dispatched as DOWNLOAD_CONNECTION_ERROR, whatever its cause.
            e.printStackTrace();
            error = e;
            autoPaused = true;
            errorMessage = e.getLocalizedMessage();
        } finally {
            // Closing first means the file is released before a COMPLETED or PAUSED notice is
            // scheduled.
            closeStreams(bis, bos, connection, raf);
            // autoPaused wins over paused. With neither set, the block counts as COMPLETED.
            // A response code that is not 200, 206 or in 400-599 sets autoPaused.
            if (autoPaused) {
                updateStatus(blockIndex, DownloadStatus.AUTOPAUSED);
                if (error != null) {
                    dispatchError(blockIndex, DownloadError.DOWNLOAD_CONNECTION_ERROR, error);
                }
                DownloadLog.log(task, "thread " + threadIndex + " block " + blockIndex + " dispatch error -> " + errorMessage);
            } else {
                if (!paused) {
                    updateStatus(blockIndex, DownloadStatus.COMPLETED);
                    DownloadLog.log(task, "thread " + threadIndex + " block " + blockIndex + " [" + rangeStart + ", " + rangeEnd + ") download complete");
                } else {
                    updateStatus(blockIndex, DownloadStatus.PAUSED);
                    DownloadLog.log(task, "thread " + threadIndex + " block " + blockIndex + " [" + rangeStart + ", " + rangeEnd + ") download paused");
                }
            }
        }
    }

    /**
     * Runs on the executor; the block index given by the caller replaces this object's blockIndex
     * in the callback.
     */
    private void notifyError(int subIndex, DownloadError error, Exception e) {
        listener.onError(threadIndex, subIndex, error, e);
    }

    private void notifyProgress(int subIndex, long downloadedSize) {
        listener.onProgress(threadIndex, subIndex, downloadedSize);
    }

    /**
     * Logs every status change that updateStatus lets through, then forwards it.
     */
    private void notifyStatusChanged(int subIndex, DownloadStatus newStatus) {
        DownloadLog.log(task, "thread " + threadIndex + " block " + subIndex + " status changed to " + newStatus);
        listener.onStatusChanged(threadIndex, subIndex, newStatus);
    }

    /**
     * A refused priority change, for example a SecurityException, is printed and the download
     * proceeds at normal priority.
     */
    private void lowerPriority() {
        try {
            Thread.currentThread().setPriority(Thread.MIN_PRIORITY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only sets the flag. The copy loop sees it after its next read. If the flag is set before the
     * body is read and the body is empty, the finally block still reports PAUSED rather than
     * COMPLETED.
     */
    public void pause() {
        paused = true;
    }

    /**
     * Blocks the calling thread until the range is finished, paused or failed.
     */
    @Override
    public void run() {
        lowerPriority();
        download();
    }
}

/*
 * Runs one download on its own thread. download creates the target file, checks what is already on
 * disk against the known total and opens a connection, following at most five redirects. It then
 * appends the body to the file in 2 KB chunks and reports progress, speed and status to the
 * request's listener. Pause and cancel arrive only through the request's status, which another
 * thread sets and the read loop checks after every chunk. On an exception it waits and then calls
 * download again on the same thread, a bounded number of times, or pauses.
 */
package com.fenvifen.rdownload;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.fenvifen.download.FileUtils;
import com.fenvifen.rdownload.httpclient.DefaultHttpClient;
import com.fenvifen.rdownload.httpclient.IHttpClient;
import com.fenvifen.rdownload.listener.InnerDownloadListener;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;

import static com.fenvifen.rdownload.DownloadError.CONNECTION_ERROR;
import static com.fenvifen.rdownload.DownloadError.CONTENT_LENGTH_IS_ZERO;
import static com.fenvifen.rdownload.DownloadError.EMPTY_URL;
import static com.fenvifen.rdownload.DownloadError.FILE_CORRUPTED;
import static com.fenvifen.rdownload.DownloadError.HTTP_NOT_FOUND;
import static com.fenvifen.rdownload.DownloadStatus.AUTOPAUSED;
import static com.fenvifen.rdownload.DownloadStatus.CANCELLED;
import static com.fenvifen.rdownload.DownloadStatus.COMPLETED;
import static com.fenvifen.rdownload.DownloadStatus.DOWNLOADING;
import static com.fenvifen.rdownload.DownloadStatus.PAUSED;

class DownloadTask extends Thread {

    private final DownloadRequest request;
    private InnerDownloadListener listener;
    private IHttpClient httpClient;
    private long lastProgressTime;
    private long lastSpeedTime;
    /**
     * Counts consecutive failures: the exception handler raises it, and any successful read resets
     * it to 0.
     */
    private int retryCount;
    private HttpURLConnection connection;
    private long bytesSinceSpeedCalc;



    /**
     * private constructor use create() method
     *
     * @param requestParam DownloadRequest
     */
    private DownloadTask(DownloadRequest requestParam) {
        request = requestParam;
        httpClient = request.getHttpClient() == null ? new DefaultHttpClient() : request.getHttpClient();
        // The listener is read once here, so calling setListener on the request after create has
        // no effect on this task.
        listener = request.getListener();
    }

    /**
     * Accumulates read sizes. Once more than 1000 ms have passed since the last report, it sends
     * the total divided by 1000 and starts a new window; for example, 250000 bytes gives 250.
     */
    private void updateSpeed(int bytesRead) {
        // speed (kb/s)
        if (System.currentTimeMillis() - lastSpeedTime > 1000L) {
            long speed = bytesSinceSpeedCalc / 1000L;
            lastSpeedTime = System.currentTimeMillis();
            bytesSinceSpeedCalc = 0;
            listener.onSpeedChanged(request.getRequestId(), speed);
        } else {
            bytesSinceSpeedCalc += bytesRead;
        }
    }


    /**
     * Each stream is closed in its own try, so a failure on the first still closes the second;
     * errors are only printed. This runs both on the retry path and in finally.
     */
    private void closeQuietly(BufferedInputStream bis, BufferedOutputStream bos) {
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
    }


    public static DownloadTask create(DownloadRequest requestParam) {
        return new DownloadTask(requestParam);
    }

    private void download() {
        if (TextUtils.isEmpty(request.getUrl())) {
            listener.onError(request.getRequestId(), EMPTY_URL);
            return;
        }

        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        File destinationFile = null;
        try {
            // create destinationFile if not exist
            destinationFile = new File(request.getDirectory() + request.getFileName());
            if (!destinationFile.exists()) {
                File parentDir = destinationFile.getParentFile();
                if (parentDir.exists()) {
                    destinationFile.createNewFile();
                } else {
                    // If the directories cannot be made, no file is created and opening the output
                    // stream later throws, which enters the retry path.
                    if (parentDir.mkdirs()) {// create parent directories
                        destinationFile.createNewFile();
                    }
                }
            }

            // Bytes already on disk are the resume point. With a known total of 1000, a 1000-byte
            // file completes at once, and a 1200-byte file pauses with FILE_CORRUPTED.
            final long previousDownloadSize = destinationFile.length();
            if (request.getTotalLength() != 0 && previousDownloadSize >= request.getTotalLength()) {
                if (previousDownloadSize == request.getTotalLength()) {
                    this.listener.onProgressChanged(request.getRequestId(), 1f);
                    updateStatus(COMPLETED);
                    return;
                }
                updateStatus(PAUSED);
                this.listener.onError(request.getRequestId(), FILE_CORRUPTED);
                return;
            }

            // set savedLength(the length before the download start)
            request.setSavedLength(previousDownloadSize);

            // set downloadLength(the length has downloaded so far)
            request.setDownloadedLength(previousDownloadSize);

            // open http connection
            connection = httpClient.openConnection(request);
            // A null connection ends the attempt with no retry and no status change.
            if (connection == null) {
                this.listener.onError(request.getRequestId(), CONNECTION_ERROR);
                return;
            }

            int responseCode = connection.getResponseCode();
            int redirectCount = 0;
            String newUrl;
            // Each 301 or 302 stores the Location value as the request URL before reopening, so
            // later attempts start from it. The sixth followed redirect throws whatever its
            // response, so a chain of five is the longest that succeeds.
            while (responseCode == 301 || responseCode == 302) {
                newUrl = connection.getHeaderField("Location");
                request.setUrl(newUrl);
                connection.disconnect();
                connection = httpClient.openConnection(request);
                responseCode = connection.getResponseCode();
                ++redirectCount;
                if (redirectCount > 5) {
                    throw new IOException("Redirect over 5 times with this " + newUrl);
                }
            }
            // Only 404 is an error here; any other code goes on to read the body.
            if (responseCode == 404) {
                this.listener.onError(request.getRequestId(), HTTP_NOT_FOUND);
                return;
            }
            // get InputStream and start reading data
            long contentLength = connection.getContentLength();
            // -1 is a length the server did not give: the total then stays 0, which the checks here
            // read as unknown.
            if (request.getTotalLength() == 0 && contentLength != -1) {
                request.setTotalLength(contentLength);
                listener.onTotalLengthChanged(request.getRequestId(), contentLength);
            }

            if (contentLength == 0) {
                listener.onError(request.getRequestId(), CONTENT_LENGTH_IS_ZERO);
                return;
            }

            bis = new BufferedInputStream(connection.getInputStream());
            // Opens in append mode when the file already has bytes, so a resumed download
            // continues after them; an empty file is written from the start.
            bos = new BufferedOutputStream(new FileOutputStream(request.getDirectory() + request.getFileName(), destinationFile.length() > 0));

            byte[] buffer = new byte[2048];
            int read;
            while ((read = bis.read(buffer)) != -1) {
                bos.write(buffer, 0, read);
                request.setDownloadedLength(request.getDownloadedLength() + read);

                // If the file on disk outgrows a known total, the request is auto-paused with
                // FILE_CORRUPTED.
                if (request.getTotalLength() != 0 && destinationFile.length() > request.getTotalLength()) {
                    updateStatus(AUTOPAUSED);
                    this.listener.onError(request.getRequestId(), FILE_CORRUPTED);
                    break;
                }


                /**
                 * 'request' will be stopped only by external calls
                 */
                if (request.getStatus() == PAUSED) {
                    // Sending PAUSED again notifies the listener; the queue's pause does this only
                    // for a request that is already paused.
                    updateStatus(PAUSED);
                    break;
                } else if (request.getStatus() == CANCELLED) {
                    // Cancel leaves without a status update, and the request refuses to leave
                    // CANCELLED anyway.
                    break;
                }

                // update progress()
                if (System.currentTimeMillis() - lastProgressTime > 5L) {
                    // Progress is sent at most every 5 ms as downloaded over total: 250 of 1000
                    // bytes gives 0.25, and an unknown total gives 0.
                    listener.onProgressChanged(request.getRequestId(), request.getTotalLength() == 0 ? 0 :
                            (float) request.getDownloadedLength() / request.getTotalLength());
                    lastProgressTime = System.currentTimeMillis();
                }

                updateSpeed(read);
                if (retryCount != 0) {
                    retryCount = 0;
                }
            }

            bos.flush();

            // A body of unknown length is whole once it was read to its end.
            if (destinationFile.length() == request.getTotalLength()
                    || request.getTotalLength() == 0 && request.getStatus() == DOWNLOADING) {
                this.listener.onProgressChanged(request.getRequestId(), 1f);
                updateStatus(COMPLETED);
            } else {
                // Reached when the lengths differ and the total is known, or when the loop was
                // left by a pause or cancel. Only a request still DOWNLOADING is auto-paused, for
                // example after a stream that closed at 800 of 1000 bytes.
                if (request.getStatus() == DOWNLOADING) {
                    updateStatus(AUTOPAUSED);
                }
            }

        } catch (Exception exception) {
            exception.printStackTrace();
            // The post-increment lets ten failures retry; the eleventh, seen with the counter at
            // 10, returns with no status change.
            if (this.retryCount++ >= 10) {
                return;
            }

            this.listener.onSpeedChanged(request.getRequestId(), 0.0F);

            try {
                closeQuietly(bis, bos);
                sleep(2000); //  wait some time for auto re-try

                // An I/O failure with under 10 MB free at the target path pauses instead of
                // retrying.
                if (exception instanceof IOException && FileUtils.getAvailableSpaceMb(destinationFile.getPath()) < 10) {
                    updateStatus(PAUSED);
                } else {
                    // Retries recursively on this thread when isWifiConnected or isMobileNetwork
                    // holds. Otherwise it checks isWifiConnected five times at 2 s intervals and
                    // then sets the counter to 10, so the next failure ends retries.
                    if (isWifiConnected(request.getContext()) || isMobileNetwork()) {
                        download();
                    } else {
                        int count = 0;
                        while (count++ < 5) {
                            sleep(2000);
                            if (isWifiConnected(request.getContext())) {
                                download();
                                break;
                            }
                        }
                        this.retryCount = 10;
                    }
                }
            } catch (InterruptedException ie) {
                ie.printStackTrace();
            }
            // After the retry path returns, a request left DOWNLOADING becomes AUTOPAUSED; one
            // that the nested attempt completed or paused stays as it is.
            if (request.getStatus() == DOWNLOADING) {
                updateStatus(AUTOPAUSED);
            }
            exception.printStackTrace();
        } finally {
            closeQuietly(bis, bos);
        }
    }

    private boolean isMobileNetwork() {
        // A missing value gives false; otherwise the result is true when the stored value appears
        // inside the literal, for example "4G" but not "WIFI".
        String currentNetwork = request.getExtras().get("download_network_status_key");
        if (currentNetwork == null) {
            return false;
        }
        return "2G3G4G5G".contains(currentNetwork);
    }

    private boolean isWifiConnected(Context context) {
        if (context != null) {
            NetworkInfo activeNetwork = ((ConnectivityManager) context.getSystemService("connectivity")).getNetworkInfo(1);
            if (activeNetwork != null) {
                return activeNetwork.isConnected();
            }
        }
        return false;
    }

    /**
     * The listener is told the requested status even when the request, already CANCELLED, keeps
     * its own.
     */
    private void updateStatus(DownloadStatus status) {
        request.setStatus(status);
        listener.onStatusChanged(request.getRequestId(), status);
    }

    @Override
    public void run() {
        download();
    }
}

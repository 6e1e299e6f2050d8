/*
 * Callbacks a connection probe uses to report a redirect, the resolved file size with range
 * support, or a failure to the download that owns it.
 */
package com.meltatec;

import java.net.URLConnection;

import com.fenvifen.rdownload.DownloadError;

interface ConnectionListener {

    void onUrlRedirecting(URLConnection connection, DownloadRequest newTask);

    void onConnectionCompleted(long fileSize, boolean supportRange);

    void onConnectionError(DownloadError err, Exception e);

    void onUrlRedirected(URLConnection connection, String redirectUrl);


}

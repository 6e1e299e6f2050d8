/*
 * Streams a file as an OkHttp request body and reports progress to a ProgressListener on the main
 * thread. writeTo copies the file in 8 KiB chunks. After each chunk it posts a ProgressNotifier,
 * holding the byte counts of that moment, to a main-looper Handler, and the notifier's run calls
 * the listener.
 */
package app.api;

import android.os.Handler;
import android.os.Looper;

import okio.BufferedSink;

import io.sentry.instrumentation.file.SentryFileInputStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.UUID;

import okhttp3.RequestBody;
import okhttp3.MediaType;

public class ProgressRequestBody<T> extends RequestBody {

    private File file;
    private int bufferSize = 8 * 1024;
    private ProgressListener<T> listener;

    public ProgressRequestBody(File file, ProgressListener<T> listener) {
        this.file = file;
        this.listener = listener;
    }

    private String randomBoundary() {
        // Removes the dashes from a random UUID, leaving 32 hex digits, and keeps the first 16. As
        // a result, contentType returns a new boundary on every call.
        return UUID.randomUUID().toString().replaceAll("-", "").substring(0, 16);
    }

    @Override
    public long contentLength() throws IOException {
        return file.length();
    }

    @Override
    public MediaType contentType() {
        return MediaType.get("multipart/form-data;boundary=" + randomBoundary());
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {

        long fileLength = file.length();
        byte[] buffer = new byte[bufferSize];

        FileInputStream in = SentryFileInputStream.Factory.create(new FileInputStream(file), file);
        try {
            // Progress is reported on the main thread
            Handler handler = new Handler(Looper.getMainLooper());
            long uploadedBytes = 0;
            int read;
            while ((read = in.read(buffer)) != -1) {
                uploadedBytes += read;
                sink.write(buffer, 0, read);
                // Each notifier captures its own counts because the loop keeps advancing
                // uploadedBytes. For a 20000-byte file, reads of 8192, 8192 and 3616 post 8192,
                // 16384 and 20000. The posted runs execute later, possibly after writeTo has
                // returned.
                handler.post(new ProgressNotifier(uploadedBytes, fileLength));
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            in.close();
        }
    }

    private class ProgressNotifier implements Runnable {
        private long bytesWritten;
        private long totalBytes;

        public ProgressNotifier(long bytesWritten, long totalBytes) {
            this.bytesWritten = bytesWritten;
            this.totalBytes = totalBytes;
        }

        @Override
        public void run() {
            // The listener receives the total first and the bytes written second.
            listener.onProgress(totalBytes, bytesWritten);
        }
    }

}

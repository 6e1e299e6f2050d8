/*
 * OkHttp request body that streams a file and posts upload progress on RxBus. writeTo copies the
 * file to the sink in 1024-byte reads and, after each write, posts an UploadProgressEntity: an
 * avatar event when progressText is null, otherwise an image event carrying the views.
 */
package com.gh.zqzs.common.network;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gh.zqzs.common.rxbus.RxBus;
import com.gh.zqzs.common.rxbus.RxEvent;
import com.gh.zqzs.data.UploadProgressEntity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

public class UploadFileRequestBody extends RequestBody {

    /**
     * A null progressText, as the one-argument constructor leaves it, selects the avatar event in
     * writeTo.
     */
    public TextView progressText;
    public ImageView progressImage;
    private View progressView;
    private File file;

    public UploadFileRequestBody(File file) {
        this.file = file;
    }

    public UploadFileRequestBody(File file, TextView progressNumber, ImageView progressImage, View progressView) {
        this.file = file;
        this.progressText = progressNumber;
        this.progressImage = progressImage;
        this.progressView = progressView;
    }

    @Override
    public long contentLength() throws IOException {
        return file.length();
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse("multipart/form-data");
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // The length is read once, so every event from one write reports the same total.
        long fileLength = file.length();
        byte[] buffer = new byte[1024];
        FileInputStream in = new FileInputStream(file);
        long uploaded = 0;
        try {
            int read;
            try {
                // Progress is cumulative: a 2500-byte file read as 1024, 1024 and 452 bytes posts
                // 1024, 2048 and 2500 of 2500, and an empty file posts nothing.
                while ((read = in.read(buffer)) != -1) {
                    uploaded += read;
                    sink.write(buffer, 0, read);
                    if (progressText == null) {
                        RxBus.instance.post(RxEvent.Type.ACTION_AVATAR_UPLOAD_PROGRESS,
                                new UploadProgressEntity(uploaded, fileLength));
                    } else {
                        RxBus.instance.post(RxEvent.Type.ACTION_IMAGE_UPLOAD_PROGRESS,
                                new UploadProgressEntity(uploaded, fileLength, progressText, progressImage, progressView));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                throw e;
            }
        } finally {
            in.close();
        }
    }
}

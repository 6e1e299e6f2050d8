/*
 * Streams a file as an OkHttp request body and publishes upload progress on RxBus. writeTo copies
 * the file to the sink in 1024-byte chunks and posts an UploadProgressEntity after each chunk.
 * With the one-argument constructor the view fields stay null and events go to the avatar-upload
 * action. With the four-argument constructor each event also carries the TextView, ImageView and
 * anchor View, on the image-upload action.
 */
package app.api;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gh.zqzs.data.UploadProgressEntity;

import com.gh.zqzs.common.rxbus.RxBus;
import com.gh.zqzs.common.rxbus.RxEvent;

import okio.BufferedSink;

import io.sentry.instrumentation.file.SentryFileInputStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.RequestBody;
import okhttp3.MediaType;

public class FileRequestBody extends RequestBody {

    private File file;
    public ImageView previewImage;
    public TextView progressText;
    private View anchorView;

    public FileRequestBody(File file) {
        this.file = file;
    }

    public FileRequestBody(File file, TextView progressText, ImageView previewImage, View anchorView) {
        this.file = file;
        this.progressText = progressText;
        this.previewImage = previewImage;
        this.anchorView = anchorView;
    }

    @Override
    public long contentLength() throws IOException {
        return file.length();
    }

    @Override
    public MediaType contentType() {
        return MediaType.get("multipart/form-data");
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long fileLength = file.length();
        byte[] buffer = new byte[1024];
        long uploadedBytes = 0;
        // The Sentry factory wraps the plain stream for file I/O instrumentation, and the finally
        // block closes it whether the copy ends normally or throws.
        FileInputStream in = SentryFileInputStream.Factory.create(new FileInputStream(file), file);
        try {
            int read;
            while ((read = in.read(buffer)) != -1) {
                uploadedBytes += read;
                sink.write(buffer, 0, read);
                // Only progressText decides the action. Example: a 2500-byte file read as 1024,
                // 1024 and 452 bytes posts 1024/2500, 2048/2500 and 2500/2500.
                if (progressText == null)
                    RxBus.INSTANCE.post(RxEvent.ActionConstants.ACTION_AVATAR_UPLOAD_PROGRESS, new UploadProgressEntity(uploadedBytes, fileLength));
                else
                    RxBus.INSTANCE.post(RxEvent.ActionConstants.ACTION_IMAGE_UPLOAD_PROGRESS, new UploadProgressEntity(uploadedBytes, fileLength, progressText, previewImage, anchorView));
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            in.close();
        }
    }

}

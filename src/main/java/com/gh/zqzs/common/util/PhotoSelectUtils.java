/*
 * Lets a FragmentActivity pick an image from the gallery, optionally crop it into a square with a
 * circular dimmed overlay using UCrop, and passes the resulting file to a listener. Static helpers
 * also stamp a watermark onto an image and recompress an image in place. pickImage starts the
 * gallery with request code 10002. The host must forward its activity results to
 * handleActivityResult, which copies or crops the pick into a new file under the assistance
 * directory. photoFile carries that file from the pick step to the crop result.
 */
package com.gh.zqzs.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.beieryouxi.zqyxh.R;
import com.yalantis.ucrop.UCrop;

import io.sentry.instrumentation.file.SentryFileOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.DecimalFormat;

import app.storage.AppDirectories;

public class PhotoSelectUtils {
    private FragmentActivity host;
    OnPhotoSelectedListener callback;
    private boolean cropEnabled = false;
    /**
     * Set to a new file when a gallery result arrives; the crop result reports this same file.
     */
    private File photoFile = null;

    /**
     * Leaves host and callback null; such an instance can still use compressImage, which needs
     * neither.
     */
    public PhotoSelectUtils() {
    }

    public PhotoSelectUtils(FragmentActivity host, OnPhotoSelectedListener callback, boolean cropEnabled) {
        this.host = host;
        this.callback = callback;
        this.cropEnabled = cropEnabled;
    }

    public PhotoSelectUtils(FragmentActivity host, OnPhotoSelectedListener callback) {
        this(host, callback, false);
    }

    /**
     * Decodes only the image bounds, so no pixel memory is allocated; an outWidth or outHeight of
     * -1 means the file could not be decoded.
     */
    private static boolean isInvalidImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options.mCancel || options.outWidth == -1 || options.outHeight == -1;
    }

    /**
     * The gaps pass through ScreenUtils' screen-width scaling and place the watermark's
     * bottom-right corner that far from the image's bottom-right corner. For example, a 1080x1920
     * image, a 200x80 watermark and gaps that scale to 30 and 40 px give startX 850 and startY
     * 1800. Returns "" when the image can't be decoded.
     */
    public static String addWatermark(Context context, String path, int res, int rightBottomGapPx, int bottomGapPx) {
        final Bitmap original = BitmapFactory.decodeFile(path);
        Bitmap watermark = BitmapFactory.decodeResource(context.getResources(), res);
        if (isInvalidImage(path)) return "";
        int startX = original.getWidth() - watermark.getWidth() - ScreenUtils.dpToPxWithContext(context, rightBottomGapPx);
        int startY = original.getHeight() - watermark.getHeight() - ScreenUtils.dpToPxWithContext(context, bottomGapPx);
        return drawAndSave(original, watermark, startX, startY);
    }

    /**
     * The original and watermark bitmaps are recycled here, so callers must not use them
     * afterwards. A write failure is logged, and an empty string is returned.
     */
    private static String drawAndSave(Bitmap original, Bitmap watermark, int startX, int startY) {
        if (original == null) {
            return null;
        }

        // A fresh ARGB_8888 bitmap the size of the original. The original is drawn first so the
        // watermark lies on top of it.
        Bitmap alteredBitmap = Bitmap.createBitmap(original.getWidth(), original.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(alteredBitmap);
        canvas.drawBitmap(original, 0, 0, null);
        canvas.drawBitmap(watermark, startX, startY, null);
        canvas.save();
        canvas.restore();

        ByteArrayOutputStream newStream = new ByteArrayOutputStream();
        // The whole JPEG is encoded into memory at quality 80 before any file is opened.
        alteredBitmap.compress(Bitmap.CompressFormat.JPEG, 80, newStream);

        File draftFile = createOutputFile();
        try (FileOutputStream fos = SentryFileOutputStream.Factory.create(new FileOutputStream(draftFile), draftFile)) {
            fos.write(newStream.toByteArray());
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
            // The partly written file is removed so that no truncated JPEG is left behind.
            draftFile.delete();
            return "";
        } finally {
            original.recycle();
            alteredBitmap.recycle();
            watermark.recycle();
        }
        return draftFile.getAbsolutePath();
    }

    private static File createOutputFile() {
        // Names the file with the current time in milliseconds. It is used for watermark output
        // and for every picked photo.
        return new File(AppDirectories.getAssistanceDir(), System.currentTimeMillis() + ".jpg");
    }

    /**
     * Crops to a 1:1 ratio with a result of at most 1024x1024. The result comes back to the host
     * under UCrop.REQUEST_CROP, which handleActivityResult handles.
     */
    private void startCrop(Uri uri, Uri destinationUri) {
        UCrop.Options options = new UCrop.Options();
        options.setCircleDimmedLayer(true);//圆形裁剪
        options.setToolbarColor(host.getResources().getColor(R.color.colorBlueTheme));
        options.setStatusBarColor(host.getResources().getColor(R.color.colorBlueTheme));
        options.setShowCropGrid(false);
        options.setShowCropFrame(false);
        options.setActiveWidgetColor(host.getResources().getColor(R.color.colorBlueTheme));
        UCrop.of(uri, destinationUri)
                .withAspectRatio(1, 1)
                .withMaxResultSize(1024, 1024)
                .withOptions(options)
                .start(host, UCrop.REQUEST_CROP);
    }

    /**
     * Only RESULT_OK results are handled; cancelled or failed results and unknown request codes
     * are ignored.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case UCrop.REQUEST_CROP:
                    if (data != null && callback != null) {
                        // If this instance recorded no pick, the file is rebuilt from the output
                        // URI that UCrop puts into the result intent.
                        if (photoFile == null) {
                            Uri uri = data.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
                            photoFile = new File(uri.getPath());
                        }
                        // After a crop, the listener gets a null URI, unlike the no-crop path,
                        // which also passes the file's URI.
                        callback.onPhotoSelected(photoFile, null);
                    }
                    break;
                case 10002: {
                    if (data == null) break;
                    final Uri uri = data.getData();
                    if (uri == null) break;
                    try {
                        photoFile = createOutputFile();
                        if (cropEnabled) {
                            startCrop(uri, Uri.fromFile(photoFile));
                        } else {
                            // Without cropping, the picked content is copied into the new file
                            // before the listener is called.
                            AppDirectories.copyUriToFile(uri, photoFile);
                            if (callback != null)
                                callback.onPhotoSelected(photoFile, Uri.fromFile(photoFile));
                        }
                    } catch (IllegalArgumentException ill) {
                        ToastUtils.showShortToastAsync("选择图片失败,请重试");
                        ill.printStackTrace();
                    } catch (Exception e) {
                        LogUtils.logException(e);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Re-encodes the image at path as JPEG quality 80, decoded at a reduced sample size, and
     * overwrites the same file. A write failure is only printed.
     */
    public void compressImage(String path, int targetWidth, int targetHeight) {
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        bitmapOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bitmapOptions);
        int outWidth = bitmapOptions.outWidth;
        int outHeight = bitmapOptions.outHeight;

        bitmapOptions.inDither = false;
        bitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
        bitmapOptions.inSampleSize = 1;

        // If any source dimension or target is zero, the sample size stays 1 and the image is
        // re-encoded at full size.
        if (outWidth != 0 && outHeight != 0 && targetWidth != 0 && targetHeight != 0) {
            int actualSize;
            DecimalFormat decimalFormat = new DecimalFormat("0");
            double widthScale = (outWidth * 1.0) / (targetWidth * 1.0);
            double heightScale = (outHeight * 1.0) / (targetHeight * 1.0);
            // The two scale ratios are summed, divided by 1.5 and rounded to a whole number.
            // Scaling 4000x3000 to 1000x750 gives (4+4)/1.5 = 5.33, so the sample size is 5, which
            // the decoder rounds down to the power of two 4.
            double comparison = (widthScale + heightScale) / 1.5d;
            String sampleSize = decimalFormat.format(comparison);
            actualSize = Integer.parseInt(sampleSize);
            Log.d("PhotoSelectUtils", "sampleSize = " + actualSize);
            bitmapOptions.inSampleSize = actualSize;
        }
        bitmapOptions.inJustDecodeBounds = false;
        Bitmap scaledBitmap = BitmapFactory.decodeFile(path, bitmapOptions);
        // If the full decode fails, the file is left untouched.
        if (scaledBitmap == null) return;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);

        try (FileOutputStream fos = SentryFileOutputStream.Factory.create(new FileOutputStream(path), path)) {
            fos.write(baos.toByteArray());
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            scaledBitmap.recycle();
            app.io.StreamUtils.closeQuietly(baos);
        }
    }

    /**
     * Request code 10002 must match the case in handleActivityResult. If no activity can handle
     * the pick intent, a toast is shown instead of throwing.
     */
    public void pickImage() {
        try {
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            host.startActivityForResult(intent, 10002);
        } catch (Exception e) {
            ToastUtils.showLongToastAsync("找不到图库");
        }
    }

    public interface OnPhotoSelectedListener {
        /**
         * uri is null when the photo came through the crop step.
         */
        void onPhotoSelected(File photo, Uri uri);
    }
}

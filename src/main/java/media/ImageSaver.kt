/*
 * Stores images in the shared MediaStore image collection by wrapping each source as a producer
 * that writes to an OutputStream. insertImage builds the row's metadata, inserts the row, then
 * opens the row's stream and runs the producer. If anything fails, it deletes the row again. Each
 * call returns true only when the producer finished without throwing.
 */
package media

import android.content.ContentValues
import android.graphics.Bitmap
import android.provider.MediaStore
import com.gh.zqzs.App
import java.io.File
import java.io.FileInputStream
import java.io.OutputStream

object ImageSaver {

    fun saveBitmap(image: Bitmap): Boolean {
        return insertImage({ stream: OutputStream ->
            image.compress(Bitmap.CompressFormat.PNG, 100, stream)
        }, ImageType.PNG, "image_${System.currentTimeMillis()}.png")
    }

    /**
     * Missing or empty files are rejected before any row exists, and a detected type whose MIME
     * type is the wildcard is refused by insertImage.
     */
    fun saveFile(image: File): Boolean{
        if (!image.exists() || image.length() == 0L) return false
        return insertImage({ stream: OutputStream ->
            FileInputStream(image).use { it.copyTo(stream) }
        }, ImageType.detectFromFile(image),
                image.name, ImageSizeReader.measure(image),
                image.length())
    }

    /**
     * The file name falls back to insertImage's default, which is built from the enum name, e.g.
     * image_<millis>.GIF for GIF.
     */
    fun saveImage(fileType: ImageType, producer: (OutputStream) -> Unit): Boolean{
        return insertImage(producer, fileType)
    }

    private fun insertImage(block: (OutputStream) -> Unit,
                            fileType: ImageType,
                            fileName: String = "image_${System.currentTimeMillis()}.${fileType.name}",
                            imageSize: ImageSize? = null,
                            fileLength: Long = -1L): Boolean {
        // Unknown and the other types without an image MIME type have the wildcard, which cannot
        // describe a stored image.
        if (fileType.mimeType == MimeType.wildcard) return false

        val displayName = fileName
        // DATE_TAKEN gets milliseconds while DATE_ADDED and DATE_MODIFIED get whole seconds, e.g.
        // 1234567 ms becomes 1234 s through truncating division.
        val timestamp = System.currentTimeMillis()
        val seconds = timestamp / 1000

        val values = ContentValues()
        val contentResolver = App.app.contentResolver

        values.put("title", displayName)
        values.put("_display_name", displayName)
        values.put(MediaStore.Images.Media.DATE_TAKEN, timestamp)
        values.put(MediaStore.Images.Media.DATE_ADDED, seconds)
        values.put(MediaStore.Images.Media.DATE_MODIFIED, seconds)
        values.put(MediaStore.Images.Media.MIME_TYPE, fileType.mimeType.toString())
        imageSize?.let {
            // A measured size of 0 x 300 fails this check, so neither WIDTH nor HEIGHT is written.
            if (it.width > 0 && it.height > 0) {
                values.put(MediaStore.Images.Media.WIDTH, it.width)
                values.put(MediaStore.Images.Media.HEIGHT, it.height)
            }
        }

        // The default of -1 means the length is unknown, so SIZE is left out.
        if (fileLength > 0){
            values.put(MediaStore.Images.Media.SIZE, fileLength)
        }

        // The row is inserted before any bytes are written; a later failure returns false and
        // removes that row again.
        val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                ?: return false

        try {
            // The stream is closed here once the producer has finished writing.
            val stream = contentResolver.openOutputStream(uri) ?: run {
                contentResolver.delete(uri, null, null)
                return false
            }
            stream.use { block(it) }
        } catch (e: Throwable) {
            // The delete is wrapped so its own failure cannot escape, and this catch also covers
            // exceptions thrown while opening the stream.
            runCatching { contentResolver.delete(uri, null, null) }
            return false
        }
        return true
    }
}

package media

import android.graphics.BitmapFactory
import java.io.File

/**
 * Reads an image file's pixel size from its header, without decoding the pixels.
 */
object ImageSizeReader {

    fun measure(file: File): ImageSize {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(file.absolutePath, options)
        return ImageSize(options.outWidth, options.outHeight)
    }
}

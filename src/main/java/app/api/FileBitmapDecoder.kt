/*
 * A Glide decoder that reads an image file's header to get its dimensions without allocating
 * pixels. Its Options result is consumed by BitmapOptionsTransformer.
 */
package app.api

import android.graphics.BitmapFactory
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import java.io.File
import java.io.IOException

class FileBitmapDecoder : ResourceDecoder<File, BitmapFactory.Options> {
    @Throws(IOException::class)
    override fun handles(file: File, options: Options): Boolean {
        // Accepts every file, so any file routed to this decoder is attempted.
        return true
    }

    override fun decode(file: File, width: Int, height: Int, options: Options): Resource<BitmapFactory.Options> {
        // 只读取图片尺寸，不解码像素
        val sourceOptions = BitmapFactory.Options()
        // With inJustDecodeBounds set, decodeFile returns null and only fills in the Options' size
        // fields. The requested width and height are ignored.
        sourceOptions.inJustDecodeBounds = true
        BitmapFactory.decodeFile(file.absolutePath, sourceOptions)
        return SimpleResource(sourceOptions)
    }
}

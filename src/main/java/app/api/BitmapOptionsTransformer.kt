/*
 * Converts the bounds-only BitmapFactory.Options produced by FileBitmapDecoder into a GlideSize
 * holding the image's width and height, so Glide can load just an image's dimensions.
 */
package app.api

import android.graphics.BitmapFactory
import app.model2.GlideSize
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder

class BitmapOptionsTransformer : ResourceTranscoder<BitmapFactory.Options, GlideSize> {
    override fun transcode(resource: Resource<BitmapFactory.Options>, options: Options): Resource<GlideSize> {
        val sourceOptions = resource.get()
        // When BitmapFactory could not read the file it sets both sizes to -1, and those values
        // pass through unchanged.
        return SimpleResource(GlideSize(sourceOptions.outWidth, sourceOptions.outHeight))
    }
}

/*
 * Opens a URL in MediaExtractor, preferring the address VideoCache returns for it and using the
 * URL itself when that is null.
 */
package app.media

import android.content.Context
import android.media.MediaExtractor
import app.videoplayer.VideoCache
import java.io.IOException

class UrlMediaSource(private val context: Context, val url: String) : BaseMediaExtractor() {

    @Throws(IOException::class)
    override fun setDataSource(extractor: MediaExtractor) {
        val cacheUrl = VideoCache.getCacheUrl(context, url)
        if (cacheUrl != null) {
            extractor.setDataSource(cacheUrl)
        } else {
            extractor.setDataSource(url)
        }

    }

    /**
     * Equality and the hash depend only on url, so two sources for the same URL match whatever
     * their context.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UrlMediaSource) return false

        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        return url.hashCode()
    }
}

/*
 * Wraps one lazily created MediaExtractor whose source each subclass supplies through
 * setDataSource. prepare must run first; every forwarding method except findVideoTrack throws
 * RuntimeException while no extractor exists, before prepare or after releaseExtractor, which lets
 * prepare run again.
 */
package app.media

import android.media.MediaExtractor
import android.media.MediaFormat
import java.io.IOException
import java.nio.ByteBuffer

abstract class BaseMediaExtractor {
    private var extractor: MediaExtractor? = null

    fun advance(): Boolean {
        val ext = extractor ?: throw RuntimeException("extractor is null")
        return ext.advance()
    }

    /**
     * Returns the index of the first track whose MIME starts with video/, or -1 when none does or
     * there is no extractor; with audio at 0 and video/avc at 1 it returns 1.
     */
    fun findVideoTrack(): Int {
        val ext = extractor ?: return -1
        for (i in 0 until ext.trackCount) {
            val MIME = ext.getTrackFormat(i).getString(MediaFormat.KEY_MIME) ?: ""
            if (MIME.startsWith("video/")) {
                return i
            }
        }
        return -1
    }

    fun getSampleTime() = extractor?.sampleTime ?: throw RuntimeException("extractor is null")

    fun getTrackFormat(track: Int) = extractor?.getTrackFormat(track) ?: throw RuntimeException("extractor is null")

    @Throws(IOException::class)
    fun prepare() {
        // A second call does nothing; if setDataSource throws, the new extractor is released and
        // the field stays null, so prepare can be retried.
        if (extractor != null) return
        extractor = MediaExtractor().also {
            try {
                setDataSource(it)
            } catch (e: Throwable) {
                it.release()
                throw e
            }
        }
    }

    @Throws(IOException::class)
    protected abstract fun setDataSource(extractor: MediaExtractor)

    fun readSampleData(byteBuffer: ByteBuffer, offset: Int) =
            extractor?.readSampleData(byteBuffer, offset) ?: throw RuntimeException("extractor is null")

    open fun releaseExtractor() {
        extractor?.release()
        extractor = null
    }

    fun seekTo(timeUs: Long, mode: Int) = extractor?.seekTo(timeUs, mode)
            ?: throw RuntimeException("extractor is null")

    fun selectTrack(track: Int) = extractor?.selectTrack(track) ?: throw RuntimeException("extractor is null")

}

/*
 * Interface through which the video decoder reports a new video format and size, errors, the first
 * frame, each rendered frame, codec release and stop.
 */
package app.videoplayer

import android.media.MediaFormat

interface DecoderCallback {
    @Throws(PlayerException::class)
    fun onFormatChanged(format: MediaFormat?, width: Int, height: Int)
    fun onError(error: PlayerException)
    fun onFirstFrame()
    fun onFrameRendered(presentationTimeUs: Int)
    fun onReleased()
    fun onStopped()
}

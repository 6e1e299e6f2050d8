/*
 * Decodes the video track of a BaseMediaExtractor onto the player's surface with MediaCodec, on
 * the player's IO thread. start discards any earlier job and codec, prepares the extractor,
 * reports the format, then configures a decoder and launches the decode loop as a separate job.
 * The loop feeds samples in, releases output buffers for rendering paced by VideoSpeedControl, and
 * rewinds at the end while the player is enabled. stop and stopDecoding share the running,
 * stopPending and stopRequested flags with that loop, and releaseCodec resets state and sends the
 * callbacks.
 */
package app.videoplayer

import android.media.MediaCodec
import android.media.MediaFormat
import app.media.BaseMediaExtractor
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import java.util.concurrent.CancellationException

class VideoDecoder(private val player: VideoPicturePlayer) {
    /**
     * Set by stop; while true, every releaseCodec call also sends onStopped.
     */
    private var stopPending = false
    private var running = false
    /**
     * Polled by the decode loop at each iteration; cleared again by start.
     */
    private var stopRequested = false
    private var decodeJob: Job? = null
    private var codec: MediaCodec? = null
    /**
     * Video dimensions from the track format; releaseCodec resets them to 0.
     */
    var width: Int = 0
    var height: Int = 0
    private val timer: VideoSpeedControl by lazy {
        VideoSpeedControl()
    }

    private val info: MediaCodec.BufferInfo by lazy {
        MediaCodec.BufferInfo()
    }

    fun start(data: BaseMediaExtractor) {
        // Flags are reset synchronously before the work is posted, so a stop() right after start
        // sees running = true.
        stopRequested = false
        stopPending = false
        running = true
        player.runOnIoThread {
            val job = decodeJob
            if (job != null && !job.isCancelled) {
                job.cancel()
                decodeJob = null
            }
            val oldCodec = codec
            if (oldCodec != null) {
                releaseCodec(oldCodec, true)
                codec = null
            }
            var format: MediaFormat? = null
            try {
                data.prepare()
                val index = data.findVideoTrack()
                if (index >= 0) {
                    data.selectTrack(index)
                    format = data.getTrackFormat(index)
                    width = format!!.getInteger(MediaFormat.KEY_WIDTH)
                    height = format.getInteger("height")
                    player.notifyFormatChanged(format, width, height)
                } else {
                    throw RuntimeException("No video track found")
                }
            } catch (e: Throwable) {
                player.reportError(10001, "" + e.javaClass.name + ": " + e.message)

                // The codec field was already cleared above, so this only resets dimensions,
                // running and the timer, and may send onStopped.
                releaseCodec(codec, false)
                return@runOnIoThread
            }

            try {
                // A missing MIME type becomes an empty string; any exception from
                // createDecoderByType or configure is reported below with code 10002.
                var mime = format!!.getString(MediaFormat.KEY_MIME)
                if (mime == null) {
                    mime = ""
                }
                val newCodec = MediaCodec.createDecoderByType(mime)
                newCodec.configure(format, player.getSurface(), null, 0)
                newCodec.start()
                // The decode loop runs as a separate job; codec is assigned only after launch, so
                // the loop checks its own job rather than relying on it.
                decodeJob = player.runOnIoThread {
                    try {
                        startDecode(data, newCodec)
                    } catch (_: CancellationException) {
                        // This releases whatever the codec field holds at that moment, which is
                        // newCodec once assignment below has run.
                        releaseCodec(codec, true)
                    } catch (e: Throwable) {
                        player.reportError(10002, "" + e.javaClass.name + ": " + e.message)

                        releaseCodec(codec, false)
                    }
                    Unit
                }
                codec = newCodec
                Unit
            }catch (e: Throwable){
                player.reportError(10002, "" + e.javaClass.name + ": " + e.message)
                releaseCodec(codec, false)
            }
            Unit
        }
    }

    /**
     * If nothing is running, onStopped is sent at once; otherwise stopPending makes the release
     * path send it.
     */
    fun stop() {
        if (running) {
            stopPending = true
            stopDecoding()
        } else {
            player.getCallback()?.onStopped()
        }
    }

    fun stopDecoding(){
        stopRequested = true
        val job = decodeJob
        if (job != null && !job.isCancelled) {
            job.cancel()
            decodeJob = null
        }
        // Resets state and sends callbacks without touching any codec; the real codec is then
        // stopped and released on the IO thread without notifying again.
        releaseCodec(null, true)
        val oldCodec = codec
        if (oldCodec != null) {
            player.runOnIoThread {
                releaseCodec(oldCodec, false)
            }
        }
    }

    /**
     * Errors from stop or release are swallowed. notify controls only onReleased, and onStopped
     * follows stopPending regardless.
     */
    private fun releaseCodec(codec: MediaCodec?, notify: Boolean = true) {
        width = 0
        height = 0
        codec?.apply {
            try {
                stop()
                release()
            }catch (_: Throwable){}
        }
        running = false
        timer.reset()
        if (notify) {
            player.getCallback()?.onReleased()
        }
        if(stopPending) {
            player.getCallback()?.onStopped()
        }
    }

    private suspend fun startDecode(data: BaseMediaExtractor, codec: MediaCodec) {
        var hasSeenInputEOS = false
        var hasRenderedOutput = true
        var presentIndex = 0
        var outputEOS = false
        var currentPresentIndex = presentIndex
        var inputEOS = hasSeenInputEOS
        var hasSeenOutputEOS = outputEOS
        // isFirstFrame starts true, so onFirstFrame fires once per decode run, not after each
        // rewind.
        var isFirstFrame = hasRenderedOutput
        val inputBuffers = codec.getInputBuffers()
        while (!hasSeenOutputEOS) {
            // On cancellation the loop returns without releasing; stopDecoding releases the codec
            // itself.
            if (!currentCoroutineContext().isActive) {
                return
            }
            if (stopRequested) {
                releaseCodec(codec, true)
                return
            }
            if (!inputEOS) {
                // Waits up to 10 ms for a free input buffer. If none is free, it goes straight on
                // to draining output.
                val inputBufIndex = codec.dequeueInputBuffer(10000)
                if (inputBufIndex >= 0) {
                    val dstBuf = inputBuffers.get(inputBufIndex)
                    val sampleSize = data.readSampleData(dstBuf, 0)
                    if (sampleSize < 0) {
                        // Flag 4 is MediaCodec.BUFFER_FLAG_END_OF_STREAM: an empty buffer marks
                        // the end of input once the extractor has no more samples.
                        codec.queueInputBuffer(inputBufIndex, 0, 0, 0L, 4)
                        inputEOS = true
                    } else {
                        codec.queueInputBuffer(inputBufIndex, 0, sampleSize, data.getSampleTime(), 0)

                        data.advance()
                        presentIndex++
                    }
                }
            }
            // Status codes are ignored, and the loop simply polls again.
            when (val outputBufIndex = codec.dequeueOutputBuffer(info, 10000L)) {
                MediaCodec.INFO_TRY_AGAIN_LATER,
                MediaCodec.INFO_OUTPUT_FORMAT_CHANGED,
                MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED -> {
                }

                else -> {
                    if (outputBufIndex >= 0) {
                        val endOfStream = (info.flags and 4) != 0
                        if (endOfStream) {
                            // The loop ends at the end of the stream only if the player is
                            // disabled; otherwise the end-of-stream buffer is rendered and
                            // playback rewinds below.
                            hasSeenOutputEOS = !player.isEnabled()
                        }
                        val doRender = !hasSeenOutputEOS

                        if (doRender) {
                            timer.preRender(info.presentationTimeUs)
                        }

                        // Passing true sends the frame to the configured surface; false drops it.
                        codec.releaseOutputBuffer(outputBufIndex, doRender)

                        if (currentPresentIndex == 0 && isFirstFrame) {
                            player.getCallback()?.onFirstFrame()
                            isFirstFrame = false
                        }
                        // Reports the number of output buffers since the start or the last rewind,
                        // including a final buffer that was not rendered.
                        player.getCallback()?.onFrameRendered(currentPresentIndex)

                        currentPresentIndex++

                        // rewind to the start after the end of the stream
                        if (player.isEnabled() && endOfStream) {
                            // Flushing drops buffers still queued from the old position, and
                            // resetting the timer restarts pacing from the new first frame.
                            data.seekTo(0L, 2)
                            codec.flush()
                            timer.reset()
                            inputEOS = false
                            currentPresentIndex = 0
                        }
                        if (hasSeenOutputEOS) {
                            releaseCodec(codec, true)
                        }
                    } else {
                        // Any other negative index is unexpected; the exception is caught by the
                        // job wrapper and reported as 10002.
                        throw RuntimeException("unexpected result from decoder.dequeueOutputBuffer: $outputBufIndex")
                    }
                }
            }
        }
    }

    companion object
}

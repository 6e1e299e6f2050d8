/*
 * Plays video onto a TextureView through a lazily created VideoDecoder that receives the current
 * extractor when start() runs. The SurfaceTexture can appear or vanish at any time, so start() is
 * deferred through pendingStart until the available callback fires, and destroying the surface
 * stops the decoder. Errors of any type are turned into PlayerException before they reach the
 * DecoderCallback. Format changes go to the callback and then to the size listener. runOnIoThread
 * launches callers' work on an IO coroutine scope.
 */
package app.videoplayer

import android.graphics.SurfaceTexture
import android.media.MediaFormat
import android.view.Surface
import android.view.TextureView
import app.media.BaseMediaExtractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class VideoPicturePlayer(private val textureView: TextureView) {
    private val renderer: VideoDecoder by lazy {
        VideoDecoder(this)
    }
    /**
     * SupervisorJob keeps one failing launched job from cancelling the others in this scope.
     */
    private val ioScope by lazy { CoroutineScope(Dispatchers.IO + SupervisorJob()) }
    private var enabled = false
    private var dataSource: BaseMediaExtractor? = null
    /**
     * Set when start() is called before a surface exists; onSurfaceTextureAvailable replays
     * start() if it is still set.
     */
    private var pendingStart = false
    private var callback: DecoderCallback? = null
    private var sizeListener: ((width: Int, height: Int) -> Unit)? = null
    @Volatile
    private var surfaceAvailable = false

    init {
        // The SurfaceTexture may already exist when the player is built, so its available callback
        // has already fired and the flag must be set here.
        if (textureView.isAvailable) {
            synchronized(Any::javaClass) {
                surfaceAvailable = true
            }
        }

        textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                synchronized(Any::javaClass) {
                    surfaceAvailable = true
                }
                if(pendingStart){
                    start()
                }
            }
            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}
            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                // The decoder is stopped here, before returning true lets the TextureView release
                // the SurfaceTexture itself; renderer.stop() does not block, as the codec is
                // released on the IO scope.
                synchronized(Any::javaClass) {
                    surfaceAvailable = false
                }
                // Clearing it means a start requested while no surface existed is not replayed on
                // a later surface.
                pendingStart = false
                renderer.stop()
                return true
            }
            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
        }
    }

    fun getCallback():DecoderCallback?{
        return callback
    }

    /**
     * Wraps the current SurfaceTexture in a new Surface on each call, and throws if the texture is
     * not available yet or has been destroyed.
     */
    fun getSurface():Surface{
        return textureView.surfaceTexture?.let {
            Surface(it)
        } ?: throw RuntimeException("render create fail")
    }

    fun isEnabled():Boolean{
        return enabled
    }

    fun reportError(errorCode:Int, errorMessage:String) {
       dispatchError(PlayerException(errorCode, errorMessage))
    }

    /**
     * A foreign exception becomes code -1, e.g. IOException("x") becomes "java.io.IOException: x";
     * with no callback set, the error is dropped.
     */
    fun dispatchError(error: Exception){
        val playerError = if(error is PlayerException){
            error
        }else{
            PlayerException(-1, "${error.javaClass.name}: ${error.message}")
        }
        callback?.onError(playerError)
    }

    @Throws(PlayerException::class)
    fun notifyFormatChanged(format: MediaFormat, width: Int, height: Int) {
        callback?.onFormatChanged(format, width, height)
        sizeListener?.invoke(width, height)
    }

    fun release(){
        renderer.stopDecoding()
        renderer.stop()
        dataSource?.releaseExtractor()
    }

    fun runOnIoThread(block: suspend () -> Unit):Job{
        // The returned Job lets the caller cancel or join the block.
        return ioScope.launch(Dispatchers.IO) {
            block()
        }
    }
    fun setDataSource(dataSource: BaseMediaExtractor):VideoPicturePlayer{
        // Passing the same extractor again is a no-op; a different one releases the previous
        // extractor first.
        if(dataSource != this.dataSource){
            this.dataSource?.releaseExtractor()
            this.dataSource = dataSource
        }
        return this
    }

    fun setEnabled(enabled:Boolean):VideoPicturePlayer{
        this.enabled = enabled
        return this
    }


    fun setCallback(callback: DecoderCallback?):VideoPicturePlayer{
        this.callback = callback
        return this
    }

    fun setSizeListener(listener: (width: Int, height: Int) -> Unit):VideoPicturePlayer{
        this.sizeListener = listener
        // A listener registered after the decoder knows its size gets that size at once.
        if (renderer.width > 0 && renderer.height > 0) {
            sizeListener?.invoke(renderer.width, renderer.height)
        }
        return this
    }

    fun start(){
        // With no data source, start() does nothing and leaves no start pending.
        val dataSource = dataSource ?: return
        synchronized(Any::javaClass) {
            if(!surfaceAvailable){
                pendingStart = true
                return
            }
        }
        pendingStart = false
        renderer.start(dataSource)
    }

    /**
     * Only stops decoding; unlike release(), it neither calls renderer.stop() nor releases the
     * extractor.
     */
    fun stop(){
        renderer.stopDecoding()
    }

    companion object

}

/*
 * Shows a zoomable image that, while at its default zoom, can be dragged vertically to shrink it
 * and either dismiss it or spring back. Images come from a URL, downloaded into a disk directory
 * keyed by the URL's md5, or from raw bytes decoded into a bitmap on an IO thread. Single-finger
 * moves go through dispatchTouchEvent into handleDrag, which moves and scales the view and reports
 * progress to a DragListener. onDragReleased then either reports dismissal or animates back.
 * loadImage sets defaultScale, which the drag check depends on, and the bitmap or file kept from
 * loading is what hasValidImage hands to ImageSaver.
 */
package com.gh.zqzs.common.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.PointF
import android.net.Uri
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.gh.zqzs.App
import com.gh.zqzs.common.util.LogUtils
import com.gh.zqzs.common.util.ParamRequestCache
import com.gh.zqzs.common.util.autoDispose
import com.gh.zqzs.common.util.createFile
import com.gh.zqzs.common.util.deleteFile
import com.gh.zqzs.common.util.md5
import com.gh.zqzs.common.util.screenHeight
import com.gh.zqzs.common.util.screenWidth
import app.account2.autoDispose
import app.io.StreamUtils
import app.storage.AppDirectories
import media.ImageSaver
import media.ImageSize
import media.ImageSizeReader
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.DataInputStream
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlin.math.absoluteValue
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sqrt

class DragPhotoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : SubsamplingScaleImageView(context, attrs) {
    /**
     * 首次downX
     */
    private var touchDownX = 0f
    /**
     * 首次downY
     */
    private var touchDownY = 0f
    /**
     * 拖动开始的Y值, 拖动松手时复原
     */
    private var dragStartY = 0f
    private var dragListener: DragListener? = null
    private var imageLoaded = false
    /**
     * Set only by setImage(ByteArray); hasValidImage tries it before cachedFile.
     */
    private var previewBitmap: Bitmap? = null
    /**
     * Cleared when loadImage starts and set only after the downloaded file is displayed.
     */
    private var cachedFile: File? = null
    /**
     * Stays NaN until loadImage succeeds; until then dispatchTouchEvent allows dragging only at a
     * scale of exactly 1.
     */
    private var defaultScale = Float.NaN
    private val scaledTouchSlop by lazy { ViewConfiguration.get(context).scaledTouchSlop }
    /**
     * Lazy, so it keeps the height from its first use; a 2000 px tall view gives a 240 px dismiss
     * distance.
     */
    private val dismissEdge by lazy { height * 0.12 }
    /**
     * Becomes false when a second finger lands and true again on release, so a pinch never turns
     * into a drag.
     */
    private var singleTouchActive = true
    private val storageDir by lazy { AppDirectories.getFilesSubDir("image_preview") }
    private val fileLoader = ParamRequestCache.createIo<String, Result<File>> { url ->
        var input: DataInputStream? = null
        val type = url.substringBefore("?").substringAfterLast('.', "image")
        val file = File(storageDir, "${url.md5()}.$type")
        if (file.exists() && file.length() > 0) {
            return@createIo Result.success(file)
        }
        // 缓存超过 50 个文件时, 删除最旧的文件
        if (storageDir.exists() && storageDir.isDirectory) {
            val children = storageDir.listFiles() ?: emptyArray()
            if (children.size > 50) {
                children.sortedWith { o1, o2 ->
                    o1.lastModified().compareTo(o2.lastModified())
                }.subList(0, children.size - 50).forEach {
                    it.delete()
                }
            }
        }
        // A non-200 response gives a failure and leaves no file; an exception also deletes any
        // partly written file, so the exists-and-non-empty check never returns it.
        return@createIo try {
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.requestMethod = "GET"
            connection.connectTimeout = 5000
            connection.readTimeout = 5000
            connection.connect()
            if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                input = DataInputStream(connection.inputStream)
                // Deleting and recreating gives the copy an empty file to write into.
                file.absolutePath.deleteFile()
                file.createFile()
                StreamUtils.copyToFile(input, file)
                Result.success(file)
            } else {
                Result.failure(IOException())
            }
        } catch (e: Throwable) {
            LogUtils.logError(e)
            file.delete()
            Result.failure(IOException())
        } finally {
            input?.let { StreamUtils.closeQuietly(it) }
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val actualScale = scale
        // Rounding to thousandths absorbs float noise: with defaultScale 0.5, a scale of 0.4996
        // counts as default (500 ≤ 500), but 0.52 (520) counts as zoomed and skips drag handling.
        val scaleEquals = if (actualScale.isNaN().not() && defaultScale.isNaN().not()) {
            actualScale == defaultScale || (actualScale * 1000f).roundToInt() <= (defaultScale * 1000f).roundToInt()
        } else {
            actualScale == 1f
        }
        if (!scaleEquals) {
            return super.dispatchTouchEvent(event)
        }
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                if (singleTouchActive) {
                    // The start point is taken on the first move, not on ACTION_DOWN, with 0
                    // meaning unset; onDragReleased resets it.
                    if (touchDownX == 0f) {
                        touchDownX = event.rawX
                    }
                    if (touchDownY == 0f) {
                        touchDownY = event.rawY
                    }
                    handleDrag(event.rawX - touchDownX, event.rawY - touchDownY)
                }
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> onDragReleased()

            // Cancels the drag and animates the view back, while super still gets the event for
            // pinch zooming.
            MotionEvent.ACTION_POINTER_DOWN -> {
                setSingleTouch(false)
                animate().apply {
                    translationX(0f)
                    translationY(0f)
                    scaleX(1f)
                    scaleY(1f)
                    duration = 200
                }.start()
            }
        }
        // Every event still reaches the base view, so its own pan and zoom handling keeps working
        // during a drag.
        return super.dispatchTouchEvent(event)
    }

    private fun onDragReleased() {
        parent?.requestDisallowInterceptTouchEvent(false)
        // 松手
        setSingleTouch(true)
        dragStartY = 0f
        touchDownX = 0f
        touchDownY = 0f
        // On dismissal the view keeps its offset and scale and the listener decides what happens
        // next.
        if (translationY.absoluteValue > dismissEdge) {
            dragListener?.onDragDismissed(this, scaleX)
            return
        }
        // 300 px down in a 2000 px view gives 0.15; an upward drag gives a negative value, since
        // only the upper bound is capped.
        val restoreFraction = min(1f, translationY / height)
        dragListener?.onDragRestored(this, restoreFraction)
        animate().apply {
            translationX(0f)
            translationY(0f)
            scaleX(1f)
            scaleY(1f)
            duration = 200
        }.start()
    }

    /**
     * 设置是否允许单指拖拽
     */
    private fun setSingleTouch(isSingleTouch: Boolean) {
        singleTouchActive = isSingleTouch
    }

    /**
     * Receives offsets from the first move and turns them into translation and scale, ending once
     * no drag has started.
     */
    private fun handleDrag(spinDx: Float, spinDy: Float) {
        // 尚未开始拖动且以纵向移动为主时, 超过触摸阈值才开始拖动
        if (dragStartY == 0f && spinDy.absoluteValue / sqrt(3f) > spinDx.absoluteValue) {
            if (spinDy > scaledTouchSlop) {
                // Subtracting the slop makes the view start moving from 0 instead of jumping: with
                // slop 24 and dy 30, dragY is 6.
                dragStartY = scaledTouchSlop.toFloat()
            } else if (spinDy < -scaledTouchSlop) {
                dragStartY = -scaledTouchSlop.toFloat()
            }
        }
        if (dragStartY == 0f) {
            return
        }
        val dragY = spinDy - dragStartY
        // Keeps the parent from taking over the gesture until onDragReleased releases it.
        parent?.requestDisallowInterceptTouchEvent(true)
        // Factor is |dragY/height| capped at 1, and scale is 1 minus at most 0.4. A 500 px drag in
        // a 2000 px view gives factor 0.25 and scale 0.75, and the view never shrinks below 0.6.
        val factor = max(-1F, min(1F, dragY / height)).absoluteValue
        val exactScale = 1 - min(0.4F, factor)
        scaleX = exactScale
        scaleY = exactScale
        translationY = dragY
        translationX = spinDx / 2
        dragListener?.onDragProgress(this, factor)
    }

    /**
     * 是否成功存储
     */
    fun hasValidImage(): Boolean {
        // The file is tried only when there is no bitmap or saving the bitmap returns false.
        val bitmap = previewBitmap
        if (bitmap != null && ImageSaver.saveBitmap(bitmap)) {
            return true
        }
        val file = cachedFile
        return file != null && ImageSaver.saveFile(file)
    }

    fun loadImage(originalUrl: String, thumbnailUrl: String, onProgress: (Int) -> Unit, onSuccess: () -> Unit) {
        imageLoaded = false
        cachedFile = null
        // Errors become a failure Result and failures are ignored, so onSuccess runs only once an
        // image is shown.
        val disposable = fileLoader.request(originalUrl)
                .subscribeOn(Schedulers.io())
                .onErrorReturnItem(Result.failure(IOException()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    it.onSuccess { file ->
                        val size: ImageSize = ImageSizeReader.measure(file)
                        setImage(ImageSource.uri(Uri.fromFile(file)).dimensions(size.width, size.height))
                        // Takes the smaller of the two ratios, so the tighter dimension decides
                        // the starting scale.
                        defaultScale = min(App.screenHeight * 1f / size.width, App.screenWidth * 1f / size.height)
                        super.setScaleAndCenter(defaultScale, PointF(App.screenHeight * 1f / 2, App.screenWidth * 1f / 2))
                        setMinimumScaleType(3)
                        val currentMinScale = minScale
                        // The larger 30% ratio, capped by the view's current minScale or by 0.5
                        // when that is infinite or not positive. Taking the min with defaultScale
                        // keeps the default scale reachable.
                        val newMinimumScale =
                                min(max(App.screenHeight * 0.3f / size.width, App.screenWidth * 0.3f / size.height),
                                        if (!currentMinScale.isInfinite() && currentMinScale > 0f) {
                                            currentMinScale
                                        } else {
                                            0.5f
                                        })
                        this.minScale = min(newMinimumScale, defaultScale)
                        // The view's current maxScale is the lower bound, and double tap then
                        // zooms all the way to it.
                        this.maxScale = max(max(App.screenHeight * 2f / size.width, App.screenWidth * 2f / size.height), maxScale)
                        setDoubleTapZoomScale(maxScale)
                        cachedFile = file
                        imageLoaded = true
                        onSuccess()
                    }
                }, {
                    // do nothing
                })
        disposable.autoDispose(context)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops a running restore animation from acting on a detached view.
        animate().cancel()
    }

    fun setDragListener(listener: DragListener) {
        dragListener = listener
    }

    fun setImage(imageData: ByteArray) {
        imageLoaded = false
        // A null result from decodeByteArray makes the map throw in RxJava, and the empty error
        // handler drops it.
        val disposable = Single.just(imageData).observeOn(Schedulers.io()).map {
            BitmapFactory.decodeByteArray(imageData, 0, imageData.size)
        }.observeOn(AndroidSchedulers.mainThread()).subscribe({
            setImage(ImageSource.bitmap(it))
            previewBitmap = it
            imageLoaded = true
        }, {

        })
        disposable.autoDispose(context)
    }

    /**
     * onDragProgress gets a factor from 0 to 1, onDragRestored gets the release fraction, and
     * onDragDismissed gets the view's scaleX.
     */
    interface DragListener {
        fun onDragRestored(view: DragPhotoView, restoreFraction: Float)
        fun onDragDismissed(view: DragPhotoView, restoreFraction: Float)
        fun onDragProgress(view: DragPhotoView, progress: Float)
    }
}

package com.gh.zqzs.common.widget.blur

import android.content.Context
import android.graphics.Canvas
import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A frame whose content is drawn blurred (on Android 12 and later, through a render effect). The
 * draw-blur callback runs once, after the first blurred frame is drawn.
 */
open class BlurView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        FrameLayout(context, attrs) {

    private var onDrawBlur: (() -> Unit)? = null

    init {
        setWillNotDraw(false)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            setRenderEffect(RenderEffect.createBlurEffect(BLUR_RADIUS, BLUR_RADIUS, Shader.TileMode.CLAMP))
        }
    }

    fun setOnDrawBlurCallback(callback: () -> Unit) {
        onDrawBlur = callback
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        onDrawBlur?.let {
            onDrawBlur = null
            it()
        }
    }

    companion object {
        private const val BLUR_RADIUS = 25f
    }
}

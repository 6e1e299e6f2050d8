/*
 * Catches any RuntimeException thrown while the image view draws, so a failing draw is skipped
 * instead of crashing, and only the first failure per view is sent to Sentry.
 */
package com.gh.zqzs.common.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import io.sentry.Sentry

/**
 * 在 onDraw 方法中捕获绘制时发生的异常，只上报第一次
 */
class BitmapRecycledImageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {
    /**
     * Set after the first report; later draw failures are swallowed without being reported.
     */
    private var lastDrawError: RuntimeException? = null
    override fun onDraw(canvas: Canvas) {
        try {
            super.onDraw(canvas)
        } catch (e: RuntimeException) {
            if (lastDrawError == null) {
                Sentry.captureException(e)
                lastDrawError = e
            }
        }
    }
}

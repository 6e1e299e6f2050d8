/*
 * Draws a stroked circle spun by a ValueAnimator beside a label whose trailing dots cycle. Each
 * animator update stores the angle and invalidates, onDraw draws the rotated circle and the text,
 * and each repeat advances the dots. setLoading and the attach and detach hooks start and cancel
 * the animator; onMeasure fixes the size and onLayout sets the center and shaders.
 */
package com.gh.zqzs.common.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import app.styles.StyleableAttrs
import com.gh.zqzs.common.util.ScreenUtils

class LoadingView @JvmOverloads constructor(context: Context,
                                            attrs: AttributeSet? = null,
                                            defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Milliseconds per full turn, and also the dot interval, since the dots change on each
         * repeat.
         */
        private const val ANIMATION_DURATION = 500
    }

    private val textPaint = Paint()
    private val circlePaint = Paint()

    private val dotRadius = ScreenUtils.dpToPxWithContext(context, 7f)
    private val textSize = ScreenUtils.dpToPxWithContext(context, 14f).toFloat()
    private val textPadding = ScreenUtils.dpToPxWithContext(context, 10f).toFloat()
    private val strokeWidth = ScreenUtils.dpToPxWithContext(context, 1.5f).toFloat()

    private val textBounds = Rect()

    private val textGradient = LinearGradient(40F + dotRadius * 2 + textPadding + 2 * strokeWidth, height.toFloat(),
            width - 40f, 0F,
            Color.parseColor("#219bfd"), Color.parseColor("#219bfd"), Shader.TileMode.CLAMP)

    /**
     * Circle stroke shader, set in onLayout; drawSpinner rotates the canvas, so this gradient
     * turns with it and a plain circle appears to spin.
     */
    private val circleGradient = LinearGradient(5f + dotRadius, 2 * strokeWidth - 5f, 5f, 15f, Color.parseColor("#d3e4ff"),
            Color.parseColor("#219bfd"), Shader.TileMode.CLAMP)

    /**
     * What is drawn: the label plus one to three dots.
     */
    private var displayedText = "".toString()
    private var centerX = 0
    private var centerY = 0


    private var rotation = 0f
    private val animator: ValueAnimator

    /**
     * Label without dots; changing it does not request a new layout.
     */
    var text: String = "加载中".toString()

    init {
        val ta = context.obtainStyledAttributes(attrs, StyleableAttrs.LoadingView)
        // Index 0 is the label; if it is absent, the default stays.
        text = ta.getString(0) ?: "加载中"
        ta.recycle()

        with(textPaint) {
            // Inside with(textPaint) a bare textSize is the paint's own property, so the view's
            // field needs the qualifier.
            textSize = this@LoadingView.textSize
            isAntiAlias = true
            color = Color.BLACK
        }
        with(circlePaint) {
            isAntiAlias = true
            color = Color.BLACK
            style = Paint.Style.STROKE
            strokeWidth = this@LoadingView.strokeWidth
        }

        // Infinite and linear, so the angle grows steadily; it starts at construction, before the
        // view is attached.
        animator = ValueAnimator.ofFloat(0f, 360f).apply {
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            duration = ANIMATION_DURATION.toLong()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                    // Any text other than text + "." or text + ".." goes back to one dot,
                    // otherwise a dot is added. This gives ".", "..", "...", then back to ".".
                    displayedText = if (!displayedText.contentEquals(text + ".") && !displayedText.contentEquals(text + "..")) {
                        text + "."
                    } else {
                        displayedText + "."
                    }
                }

                override fun onAnimationEnd(animation: Animator) {}

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationStart(animation: Animator) {
                    // Each start, including the restart from showSpinner, resets the label to one
                    // dot.
                    displayedText = text + "."
                }
            })
            addUpdateListener {
                updateRotation(it)
            }
            start()
        }
    }

    fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            showSpinner()
        } else {
            hideSpinner()
        }
    }

    /** The spinner shows while a request is under way and goes once it has answered. */
    fun setNetworkConnected(isConnected: Boolean) {
        setLoading(isConnected)
    }

    private fun updateRotation(animator: ValueAnimator) {
        rotation = animator.animatedValue as Float
        invalidate()
    }

    private fun hideSpinner() {
        visibility = GONE
        // Cancelling stops the update and repeat callbacks, so no further redraws are requested.
        animator.cancel()
    }

    private fun showSpinner() {
        visibility = VISIBLE
        // Starting a running animator restarts it from 0 and fires onAnimationStart again.
        animator.start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Only a visible spinner restarts on attach; detaching cancels it, so a view off the
        // window stays idle.
        if (visibility == VISIBLE && !animator.isStarted) {
            animator.start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawSpinner(canvas)
        drawText(canvas)
    }

    private fun drawSpinner(canvas: Canvas) {
        canvas.apply {
            save()
            // save and restore keep the rotation to the circle, so the text drawn afterwards stays
            // upright; the pivot is the circle's center.
            rotate(rotation, dotRadius + strokeWidth, centerY.toFloat())
            drawCircle(dotRadius + strokeWidth, centerY.toFloat(), dotRadius.toFloat(), circlePaint)
            restore()
        }
    }

    private fun drawText(canvas: Canvas) {
        val textToDraw = displayedText
        // The text starts after the circle, the padding and two strokes: with 14, 20 and 3 px, x =
        // 28 + 20 + 6 = 54.
        val x = dotRadius * 2 + textPadding + strokeWidth * 2
        // Ascent is negative and descent positive; subtracting half their sum centers the glyphs,
        // so ascent -26 and descent 7 give y = centerY + 9.5.
        val y = centerY - (textPaint.descent() + textPaint.ascent()) / 2
        canvas.drawText(textToDraw, x, y, textPaint)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val width: Int = this.width
        val height: Int = this.height
        centerX = width / 2
        centerY = height / 2

        textPaint.shader = textGradient
        circlePaint.shader = circleGradient
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measuring with four dots keeps the width fixed while the drawn text cycles through one
        // to three.
        textPaint.getTextBounds(text + "....", 0, (text + "....").length, textBounds)
        val ourWidth = (dotRadius * 2 + textBounds.width() + 2 * strokeWidth + textPadding).toInt()
        // The measure specs are ignored; the height is only the circle diameter plus two strokes,
        // e.g. 28 + 6 = 34 px.
        val ourHeight = (dotRadius * 2 + 2 * strokeWidth).toInt()
        setMeasuredDimension(ourWidth, ourHeight)
    }
}

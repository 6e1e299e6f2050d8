/*
 * Scrolls a horizontal row of children sideways when their combined width is wider than the view,
 * by animating scrollX with value animators. onMeasure sums the padding and each visible child's
 * natural width into contentWidth. Attach, layout, size and focus callbacks then run
 * updateScrolling, which builds the animators and starts the loop only once content overflows. In
 * InAndOut mode, scrollAnimator runs once, then hands off to the endlessly repeating
 * shuttleAnimator. In Shuttled mode, sequenceAnimator goes out, pauses and comes back, and
 * shuttleRunnable restarts it after each delay.
 */
package com.gh.zqzs.common.widget.marquee

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import androidx.core.view.children
import app.styles.StyleableAttrs

class MarqueeLinearLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * The integer value is matched against the loop-mode attribute read in init.
     */
    enum class LoopMode(val value: Int) {
        InAndOut(1),    // 出去后才进来
        Shuttled(2);    // 来回往复

        companion object {
            /**
             * Returns null for any unknown value, so the caller must supply a fallback.
             */
            fun fromValue(value: Int): LoopMode? {
                for (m in values()) {
                    if (m.value == value) return m
                }
                return null
            }
        }
    }

    /**
     * All three animators are built lazily by createAnimators and set to null on reset or detach,
     * so the next start rebuilds them from the current sizes.
     */
    private var scrollAnimator: Animator? = null
    private var shuttleAnimator: Animator? = null
    private var sequenceAnimator: Animator? = null
    /**
     * Set by startLoop, and cleared by resetState and detach; updateScrolling only starts a new
     * loop while this is false.
     */
    private var running = false

    /**
     * Milliseconds per pixel scrolled; every animator duration is this value times a pixel
     * distance.
     */
    var playSpeed: Int = 10
    var autoPlay: Boolean = true
    /**
     * Used both as the wait before the first scroll and as the pause between back-and-forth
     * passes.
     */
    var beginDelayDuration: Int = 1000
    var loopMode: LoopMode = LoopMode.InAndOut

    private val interpolator by lazy { LinearInterpolator() }

    /**
     * Stays -1 until the first measure; the start checks treat that as no overflow.
     */
    private var contentWidth = -1

    private val startScrollRunnable = Runnable {
        startScrollAnimator()
    }

    private val startShuttleRunnable = Runnable {
        startShuttleAnimator()
    }

    /**
     * It is lazy because its listener posts this same runnable again.
     */
    private val shuttleRunnable: Runnable by lazy { Runnable {
        sequenceAnimator?.apply {
            // Old listeners are cleared first, so each pass registers only one end listener and
            // does not post the runnable twice.
            removeAllListeners()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    postDelayed(shuttleRunnable, beginDelayDuration.toLong())
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }

            })
            start()
        }
    } }

    init {
        val array = context.obtainStyledAttributes(attrs, StyleableAttrs.MarqueeLinearLayout)
        playSpeed = array.getInt(3, playSpeed)
        autoPlay = array.getBoolean(1, autoPlay)
        beginDelayDuration = array.getInt(0, beginDelayDuration)
        // -1 matches no mode, so a missing attribute keeps the default InAndOut.
        loopMode = LoopMode.fromValue(array.getInt(2, -1))
                ?: loopMode
        array.recycle()
    }

    private fun updateScrolling() {
        if (running) {
            // While running, the loop stops and scrollX returns to 0 as soon as the content fits
            // again.
            if (contentWidth == 0 || contentWidth <= width) {
                resetState()
            }
        } else {
            if (autoPlay) {
                stopAnimations()
                scrollAnimator = null
                shuttleAnimator = null
                sequenceAnimator = null
                // The view scrolls from its resting position before any new loop is built.
                scrollX = 0
                if (contentWidth != 0 && contentWidth > width && contentWidth > 0) {
                    createAnimators()
                    startLoop()
                }
            }
        }
    }

    /**
     * Pending runnables and listeners are removed before cancel, because cancelling fires the end
     * callbacks, and those would post the next stage again.
     */
    private fun stopAnimations() {
        removeCallbacks(startShuttleRunnable)
        removeCallbacks(startScrollRunnable)
        removeCallbacks(shuttleRunnable)
        scrollAnimator?.removeAllListeners()
        shuttleAnimator?.removeAllListeners()
        sequenceAnimator?.removeAllListeners()
        clearAnimation()
        scrollAnimator?.cancel()
        shuttleAnimator?.cancel()
        sequenceAnimator?.cancel()
    }

    private fun createAnimators() {
        // 出去后才进来
        if (scrollAnimator == null) {
            // With contentWidth 300 and playSpeed 10, the content scrolls fully off to the left in
            // 3000 ms, once.
            scrollAnimator = ValueAnimator.ofInt(0, contentWidth).apply {
                duration = (playSpeed * contentWidth).toLong()
                interpolator = this@MarqueeLinearLayout.interpolator
                addUpdateListener { updateScrollForward(it) }
            }
        }
        // 之后从右侧进入、左侧移出，无限重复
        if (shuttleAnimator == null) {
            // A negative scrollX puts the content to the right of the view; with contentWidth 300
            // each pass covers 600 px in 6000 ms and repeats forever.
            shuttleAnimator = ValueAnimator.ofInt(-contentWidth, contentWidth).apply {
                duration = (playSpeed * Math.abs(contentWidth + contentWidth)).toLong()
                repeatCount = ValueAnimator.INFINITE
                interpolator = this@MarqueeLinearLayout.interpolator
                addUpdateListener { updateShuttle(it) }
            }
        }
        // 来回往复
        if (sequenceAnimator == null) {
            // With contentWidth 300 and a measured width of 200, the end is scrolled 100 px into
            // view over 1000 ms, the view holds for beginDelayDuration, then scrolls back.
            val animAtoB = ValueAnimator.ofInt(0, contentWidth - measuredWidth).also {
                it.duration = (playSpeed * Math.abs(contentWidth - measuredWidth)).toLong()
                it.interpolator = interpolator
                it.addUpdateListener {
                    updateSequenceForward(it)
                }
            }
            val delayAnim = ValueAnimator.ofFloat(0f, 1f).also {
                it.duration = beginDelayDuration.toLong()
            }
            val animBtoA = ValueAnimator.ofInt(contentWidth - measuredWidth, 0).also {
                it.duration = (playSpeed * Math.abs(contentWidth - measuredWidth)).toLong()
                it.interpolator = interpolator
                it.addUpdateListener {
                    updateSequenceReverse(it)
                }
            }
            sequenceAnimator = AnimatorSet().also {
                it.playSequentially(animAtoB, delayAnim, animBtoA)
            }
        }
    }

    private fun updateSequenceReverse(value: ValueAnimator) {
        scrollX = value.animatedValue as Int
    }

    private fun updateScrollForward(value: ValueAnimator) {
        scrollX = value.animatedValue as Int
    }

    private fun updateShuttle(value: ValueAnimator) {
        scrollX = value.animatedValue as Int
    }

    private fun updateSequenceForward(value: ValueAnimator) {
        scrollX = value.animatedValue as Int
    }

    private fun startScrollAnimator() {
        if (scrollAnimator != null) {
            scrollAnimator?.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Once the single exit pass ends, the endless right-to-left shuttle takes over
                    // on the next frame.
                    scrollAnimator?.cancel()
                    post(startShuttleRunnable)
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }

            })
            scrollAnimator?.start()
        }
    }

    private fun startShuttleAnimator() {
        shuttleAnimator?.start()
    }

    private fun measureContentWidth(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With an UNSPECIFIED width, contentWidth stays at just the padding, so no scrolling
        // starts.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            return
        }
        if (childCount > 0) {
            children.filter { it.visibility == View.VISIBLE }.forEach { child ->
                val lp = child.layoutParams as LinearLayout.LayoutParams
                val myPadding = paddingLeft + paddingRight
                val childMeasureSpec = getChildMeasureSpec(heightMeasureSpec, paddingTop + paddingBottom, lp.height)
                // Measuring children with an UNSPECIFIED width gives their natural width even when
                // it is wider than this view.
                child.measure(MeasureSpec.makeMeasureSpec(measuredWidth - myPadding, MeasureSpec.UNSPECIFIED), childMeasureSpec)
                // Margins count as content, so a child that fits only without its margins still
                // triggers scrolling.
                contentWidth += child.measuredWidth + lp.leftMargin + lp.rightMargin
            }
        }
    }

    /**
     * Any running animation is cleared first, so calling this twice does not stack loops; nothing
     * starts unless the content is wider than the current width.
     */
    fun startLoop() {
        stopAnimations()
        if (contentWidth != 0 && contentWidth > width) {
            createAnimators()
            when (loopMode) {
                LoopMode.InAndOut -> postDelayed(startScrollRunnable, beginDelayDuration.toLong())
                LoopMode.Shuttled -> postDelayed(shuttleRunnable, beginDelayDuration.toLong())
            }
            running = true
        }
    }

    /**
     * Stops everything and returns the content to its start; a later updateScrolling with autoPlay
     * can start it again.
     */
    fun resetState() {
        stopAnimations()
        scrollAnimator = null
        shuttleAnimator = null
        sequenceAnimator = null
        scrollX = 0
        running = false
        invalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateScrolling()
    }

    /**
     * The animators are dropped so they cannot keep updating scrollX after detach; attaching again
     * rebuilds them.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimations()
        scrollAnimator = null
        shuttleAnimator = null
        sequenceAnimator = null
        running = false
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        updateScrolling()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // super.onMeasure runs first so measuredWidth is set before children are measured against
        // it; contentWidth is reset here on every measure pass.
        contentWidth = paddingLeft + paddingRight
        // 只支持水平方向
        if (orientation == HORIZONTAL) {
            measureContentWidth(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateScrolling()
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        updateScrolling()
    }

}

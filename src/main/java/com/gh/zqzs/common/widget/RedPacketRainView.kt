/*
 * Draws a short burst of coin bitmaps that fall and spin across the view. startRain builds a fresh
 * list of RedPacket items, each with a scaled bitmap, a random x, a fall distance and a spin. It
 * then runs a two-second accelerating ValueAnimator whose updates move every item and redraw, and
 * onDraw paints the items through one shared Matrix. When the animation ends, the items' bitmaps
 * are recycled, the list is emptied and the view is hidden.
 */
package com.gh.zqzs.common.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.ScreenUtils
import java.util.Random

class RedPacketRainView : View {
    private lateinit var  matrix: Matrix
    private lateinit var    paint: Paint
    private lateinit var    animator: ValueAnimator
    private val coinDrawables = intArrayOf(
        R.drawable.coin1,
        R.drawable.coin2,
        R.drawable.coin3,  R.drawable.coin5,
        R.drawable.coin6 , R.drawable.coin7,
        R.drawable.coin8, R.drawable.coin9,
        R.drawable.coin10)

    private var redPacketList = ArrayList<RedPacket>()
    private var measuredWidth: Int = 0
    private var redPacketCount = 0
    private var minScale: Float = 0f
    private var maxScale: Float = 0f

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        // Attributes are read by index within the RedPacketRainView styleable: index 0 is the
        // count (default 20), index 2 the smallest scale (default 0.5) and index 1 the largest
        // (default 1.2).
        val ta = context.obtainStyledAttributes(attrs, R.styleable.RedPacketRainView)
        redPacketCount = ta.getInt(0, 20)
        minScale = ta.getFloat(2, 0.5f)
        maxScale = ta.getFloat(1, 1.2f)
        ta.recycle()
        init()
    }

    private fun clearRedPackets() {
        for (r in redPacketList) {
            r.recycle()
        }
        redPacketList.clear()
    }

    private fun init() {
        paint = Paint()
        matrix = Matrix()
        paint.isFilterBitmap = true
        paint.isDither = true
        paint.isAntiAlias = true
        animator = ValueAnimator.ofFloat(0f, 1.0f)
        setLayerType(View.LAYER_TYPE_HARDWARE, null)
        setupAnimator()
    }

    private fun setupAnimator() {
        // Move each packet down by its fall speed and keep it spinning
        animator.addUpdateListener { animation ->
            for (redPacket in redPacketList) {
                val speed = redPacket.fallSpeed
                // y is the animated fraction times the item's fall distance. Since fallSpeed is at
                // least the screen height, an item is off the bottom when the fraction reaches 1,
                // and the accelerate interpolator makes the drop start slow.
                redPacket.y = speed * (animation.animatedValue as Float)
                // rotationSpeed lies in [-45, 45), so each update turns an item by less than 1.35
                // degrees either way.
                redPacket.rotation += redPacket.rotationSpeed * 0.03f
            }
            invalidate()
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {
                visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator?) {
                stopRain()
                visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator?) {

            }

            override fun onAnimationRepeat(animation: Animator?) {

            }
        })
        animator.interpolator = AccelerateInterpolator()
        animator.duration = 2000
    }

    fun startRain() {

        // Clearing first drops items left from an earlier run, so the counts don't add up.
        clearRedPackets()
        setRedpacketCount(redPacketCount)
        animator.start()
    }

    fun stopRain() {
        clearRedPackets()
        invalidate()
        animator.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        for(redPacket in redPacketList){
            // Moving the bitmap's centre to the origin, rotating, then moving it back out spins
            // each item about its own centre and leaves its unrotated top-left corner at (x, y).
            matrix.setTranslate((-redPacket.width / 2).toFloat(), (-redPacket.height / 2).toFloat())
            matrix.postRotate(redPacket.rotation)
            matrix.postTranslate(redPacket.width / 2 + redPacket.x, redPacket.height / 2 + redPacket.y)
            val bitmap = redPacket.bitmap
            canvas.drawBitmap(bitmap, matrix, paint)
        }

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        measuredWidth = getMeasuredWidth()
    }

    fun setOnRedPacketClickListener(onRedPacketClickListener: OnRedPacketClickListener) {
    }

    fun setRedpacketCount(count: Int) {
        if(coinDrawables.isEmpty()){
            return
        }
        var r = Random()

        for (i in 0 until count) {
            // nextInt(9) covers the nine entries of coinDrawables. A new bitmap is decoded for
            // each item because RedPacket recycles the one it is given.
            var opt=  BitmapFactory.decodeResource(resources, coinDrawables[r.nextInt(9)])
            var  screenHeight = ScreenUtils.getScreenHeight(context)
            var red = RedPacket(
                context, opt,screenHeight,maxScale, minScale,measuredWidth)
            redPacketList.add(red)
        }
    }

    class RedPacket(context: Context, originalBitmap: Bitmap, maxHeight: Int, maxScale: Float, minScale: Float, width: Int) {
        var width: Int
        var height: Int
        var bitmap: Bitmap
        var x: Float = 0.toFloat()
        var y: Float = 0.toFloat()
        var rotation: Float = 0.toFloat()
        var fallSpeed: Float = 0.toFloat()
        var rotationSpeed: Float = 0.toFloat()

        init {
            // A random scale outside [minScale, maxScale] falls back to maxScale
            var scale = Math.random()
            if (scale < minScale || scale > maxScale) {
                scale = maxScale.toDouble()
            }

            // With the default scales, a draw of 0.3 is below 0.5 and becomes 1.2, while 0.7 is
            // kept. Height follows width so the aspect ratio holds: a 100x80 bitmap at 0.7 gives
            // 70x56.
            this.width = (originalBitmap.width * scale).toInt()
            this.height = this.width * originalBitmap.height / originalBitmap.width
            var screenWidth = width
            // measuredWidth is 0 before the first measure pass, so the display width is used
            // instead.
            if (screenWidth == 0) {
                val dm = context.resources.displayMetrics
                screenWidth = dm.widthPixels
            }
            this.bitmap = Bitmap.createScaledBitmap(originalBitmap, this.width, this.height, true)
            originalBitmap.recycle()
            var r = Random()
            val randomWidth = r.nextInt(screenWidth)
            // Subtracting the item's width keeps its right edge inside the width. With a width of
            // 1080 and a 100-wide item, a draw of 600 gives x 500, while a draw of 50 goes
            // negative and clamps to 0.
            val widthOffset = randomWidth - this.width
            if (widthOffset > 0) {
                this.x = widthOffset.toFloat()
            } else {
                this.x = 0f
            }
            this.y = (-this.height).toFloat()
            this.fallSpeed = maxHeight + Math.random().toFloat() * 1000
            this.rotation = Math.random().toFloat() * 180 - 90
            this.rotationSpeed = Math.random().toFloat() * 90 - 45
            randomFlag()
        }

        fun randomFlag(): Boolean {
            var r = Random()
            var mRandom = r.nextInt(10) + 1
            return mRandom % 2 == 0
        }

        fun recycle() {
            if (!bitmap.isRecycled) {
                bitmap.recycle()
            }
        }
    }

    interface OnRedPacketClickListener {
    }
}

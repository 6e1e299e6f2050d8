/*
 * Draws a floating button showing the app icon of the package named by LinkFloatManager.link.
 * Tapping it hides the float, clears the link and finishes the activity's task affinity. Dragging
 * moves the button vertically by setting its top margin to the touch's raw screen Y, clamped to a
 * safe band. The new margin is stored in LinkFloatManager.floatTopMargin.
 */
package com.gh.zqzs.view.float_

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.floaticon.LinkFloatManager
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.ScreenUtils

class LinkFloatView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The larger of the status bar height and 30dp. It is lazy, so it is computed on first touch
     * and then cached.
     */
    private val minY: Int by lazy {
        val safetyZoneTop = ScreenUtils.dpToPx(30f)
        val statusBarHeight = ScreenUtils.getStatusBarHeight(resources)
        statusBarHeight.coerceAtLeast(safetyZoneTop)
    }
    private val maxY: Int by lazy {
        // Read from the content view's bottom on first touch, then kept for the life of this view.
        val contentView = rootView.findViewById<View>(android.R.id.content)
        val safetyZoneBottom = ScreenUtils.dpToPx(30f)
        contentView.bottom - safetyZoneBottom
    }

    init {
        val mView = LayoutInflater.from(context).inflate(R.layout.link_float_view, this)
        val icon = mView.findViewById<ImageView>(R.id.link_float_icon)
        try {
            // getApplicationIcon throws if the package is not installed. The layout's default
            // image then stays.
            val iconDrawable = context.packageManager.getApplicationIcon(LinkFloatManager.link)
            icon.setImageDrawable(iconDrawable)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        mView.setOnClickListener {
            try {
                // This assumes the view was inflated with an Activity context. A failed cast is
                // caught and logged.
                LinkFloatManager.hideFloatView(context as Activity)
                LinkFloatManager.link = ""
                context.finishAffinity()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event ?: return super.onTouchEvent(event)
        val y = event.rawY.toInt()
        when (event.action) {
            MotionEvent.ACTION_DOWN,
            MotionEvent.ACTION_MOVE,
            MotionEvent.ACTION_UP -> {

                // Clamps the position; with minY 80 and maxY 1800, rawY 40 becomes 80 and rawY
                // 2000 becomes 1800.
                var newY = y
                if (newY < minY) {
                    newY = minY
                }
                if (newY > maxY) {
                    newY = maxY
                }

                // This requires the parent to supply MarginLayoutParams.
                val layoutParams = layoutParams as MarginLayoutParams
                layoutParams.setMargins(layoutParams.leftMargin, newY, layoutParams.rightMargin, layoutParams.bottomMargin)
                LinkFloatManager.floatTopMargin = newY
                requestLayout()
            }
        }
        // Returns super's result so that a tap still reaches the click listener after the position
        // update.
        return super.onTouchEvent(event)
    }
}

/*
 * A view built only from a Context that stores where it was last touched and picks its click and
 * long-click handling by an integer mode, reporting clicks to the SensorsData auto-track helper.
 */
package com.gh.zqzs.common.widget.guide

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * Only the Context constructor exists, so this view cannot be inflated from XML and the lint
 * warning is suppressed.
 */
@SuppressLint("ViewConstructor")
class LightView(context: Context) : View(context), View.OnClickListener, View.OnLongClickListener {

    /**
     * 图标提示操作模式
     * 0 同时响应layout的点击和高亮区域透点击点
     * 1 只响应layout的点击
     * 2 只响应高亮区域的点击
     */
    private var mode = 0

    /**
     * Position of the latest touch in this view's own coordinates, copied from the event by
     * onTouchEvent.
     */
    private var touchX = 0f
    private var touchY = 0f

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        throw NullPointerException()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        touchX = event.x
        touchY = event.y
        throw NullPointerException()
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        when (mode) {
            1 -> throw NullPointerException()
            2 -> throw NullPointerException()
            else -> {
            }
        }
        // With mode 0 the switch does nothing, so control comes straight here.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onLongClick(v: View): Boolean {
        var consumed = false
        when (mode) {
            2 -> throw NullPointerException()
            else -> {
            }
        }
        // Modes 0 and 1 leave consumed false, so the long click is reported as not handled.
        return consumed
    }

    companion object
}

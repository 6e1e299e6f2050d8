/*
 * Works as a standard ViewPager, except that an IllegalArgumentException thrown while intercepting
 * or handling a touch is printed and swallowed.
 */
package com.gh.zqzs.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

/**
 *  自定义viewPager , 捕获触摸事件处理中抛出的 IllegalArgumentException
 *
 */
class CustomViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return try {
            super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            // Returning false reports the event as not intercepted, so it keeps going to the child
            // views.
            false
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return try {
            super.onTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            false
        }
    }
}

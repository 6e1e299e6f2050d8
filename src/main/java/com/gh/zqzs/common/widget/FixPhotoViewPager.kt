/*
 * Lets a ViewPager treat an IllegalArgumentException thrown while intercepting touches as no
 * interception.
 */
package com.gh.zqzs.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * 拦截触摸事件时忽略抛出的IllegalArgumentException
 */
class FixPhotoViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        var isIntercepted = false
        try {
            // If super throws, false is returned and the children keep the event.
            isIntercepted = super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            // ignore
        }
        return isIntercepted
    }
}

/*
 * Keeps a scrollable ancestor from stealing touch gestures while the web content scrolls, then
 * hands the gesture back once the content reaches an edge. On ACTION_DOWN, onTouchEvent finds the
 * nearest ancestor that can scroll either way and asks it not to intercept. When scrolling is
 * clamped, onOverScrolled finds the same ancestor and lifts that request so the ancestor can take
 * over the drag.
 */
package com.gh.zqzs.common.widget.webview

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import com.gh.zqzs.common.js.DWebView

/**
 * 嵌套在可滚动父 View 中的 WebView: 按下时禁止可滚动的父 View 截断触摸事件, 滚动到边缘时再交还给父 View 处理
 */
class EmbeddedWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        DWebView(context, attrs) {

    companion object {

        /**
         * canScrollHorizontally and canScrollVertically look only at the sign, so this value just
         * picks the direction being probed.
         */
        private const val THRESHOLD = 100
    }

    private fun isHorizontallyScrollable(view: View): Boolean {
        return view.canScrollHorizontally(THRESHOLD) || view.canScrollHorizontally(-THRESHOLD)
    }

    private fun isVerticallyScrollable(view: View): Boolean {
        // Vertical scrollability counts only from Lollipop up, so below that only horizontally
        // scrollable ancestors are found.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP &&
                (view.canScrollVertically(THRESHOLD) || view.canScrollVertically(-THRESHOLD))
    }

    /**
     * Climbs one parent at a time. A depth of 20 inspects up to 21 ancestors, and the search
     * returns null at the first parent that is not a ViewGroup View.
     */
    private fun findScrollableParent(view: View, depth: Int): ViewParent? {
        if (depth < 0) return null

        val parent = view.parent ?: return null
        if (parent is ViewGroup && parent is View) {
            return if (isHorizontallyScrollable(parent) || isVerticallyScrollable(parent)) {
                parent
            } else {
                findScrollableParent(parent, depth - 1)
            }
        }

        return null
    }

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        if (clampedX || clampedY) {
            findScrollableParent(this, 20)?.requestDisallowInterceptTouchEvent(false)
        }
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            findScrollableParent(this, 20)?.requestDisallowInterceptTouchEvent(true)
        }
        return super.onTouchEvent(event)
    }
}

/*
 * Slowly scrolls every RecyclerView child in both directions while the container is attached and
 * its lifecycle owner is resumed. AutoScrollTask reposts itself every 13 ms while scrolling and
 * resumed are both true. pauseScrolling clears scrolling and removes the pending post, and
 * resumeScrolling starts a new chain 400 ms later. Window attach and detach call these, as do the
 * pause and resume events of a lifecycle registered through setLifeCycleOwner.
 */
package com.gh.zqzs.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import com.gh.zqzs.common.util.ScreenUtils
import java.lang.ref.WeakReference

class AutoScrollRecyclerViewContainerView(context: Context, attributeSet: AttributeSet?)
    : LinearLayout(context, attributeSet), LifecycleObserver {
    var autoScrollTask: AutoScrollTask = AutoScrollTask(this)
    private var touchListener: RecyclerView.OnItemTouchListener? = null
    private var scrolling: Boolean = false
    private var resumed: Boolean = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (touchListener == null) {
            touchListener = ScrollTouchListener()
        }
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is RecyclerView) {
                // Removing the listener before adding it keeps it from being registered twice when
                // the view is attached again.
                child.removeOnItemTouchListener(touchListener!!)
                child.addOnItemTouchListener(touchListener!!)
            }
        }
        resumeScrolling()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        pauseScrolling()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun pauseScrolling() {
        scrolling = false
        removeCallbacks(autoScrollTask)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun resumeScrolling() {
        val currentScrolling = scrolling
        // Already scrolling means a chain is already pending, so returning here avoids posting a
        // second chain and doubling the speed.
        if (currentScrolling) {
            return
        }
        if (currentScrolling) {
            pauseScrolling()
        }
        resumed = true
        scrolling = true
        postDelayed(autoScrollTask, 400L)
    }


    class ScrollTouchListener : RecyclerView.OnItemTouchListener {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            // Intercepts only during a drag, so child item views get no touch events while the
            // user drags.
            return rv.scrollState == RecyclerView.SCROLL_STATE_DRAGGING
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

        }
    }

    class AutoScrollTask(view: AutoScrollRecyclerViewContainerView?) : Runnable {
        private val viewRef = WeakReference(view)
        /**
         * Pixels moved per tick; for example, a 1080 px wide screen gives 1080 / 1000 + 1 = 2.
         */
        private val scrollStep = ScreenUtils.getScreenWidth(view?.context) / 1000 + 1

        override fun run() {
            val view = viewRef.get()
            if (view != null && view.scrolling && view.resumed) {
                for (i in 0 until view.childCount) {
                    val child = view.getChildAt(i)
                    if (child is RecyclerView) {
                        child.scrollBy(scrollStep, scrollStep)
                    }
                }
                // Reposts whichever autoScrollTask the view holds now, which is also the instance
                // that pauseScrolling removes.
                view.postDelayed(view.autoScrollTask, 13L)
            }

        }
    }

    companion object

    fun setLifeCycleOwner(lifeCycleOwner: Lifecycle) {
        lifeCycleOwner.addObserver(this)
    }
}

/*
 * Replaces LinearLayoutManager's smooth scroll with one that stops when the target item's start
 * edge lines up with the list's start edge. When no context is passed, the default constructor
 * uses the application context.
 */
package com.gh.zqzs.common.widget.recyclerview

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.gh.zqzs.App

open class SnapToStartLayoutManager(context: Context = App.getAppContext()) : LinearLayoutManager(context) {

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        // The scroller is built with the RecyclerView's context, not the context given to this
        // manager.
        val smoothScroller = StartSmoothScroller(recyclerView.context)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }

    /**
     * SNAP_TO_START is returned on both axes, so vertical and horizontal lists align the same way.
     */
    class StartSmoothScroller(context: Context) : LinearSmoothScroller(context) {

        override fun getHorizontalSnapPreference(): Int {
            return SNAP_TO_START
        }

        override fun getVerticalSnapPreference(): Int {
            return SNAP_TO_START
        }

    }
}

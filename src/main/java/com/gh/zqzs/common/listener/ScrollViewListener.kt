/*
 * Callback receiving an ObservableScrollView's new and previous scroll offsets whenever it
 * scrolls.
 */
package com.gh.zqzs.common.listener

import com.gh.zqzs.common.widget.ObservableScrollView

interface ScrollViewListener {
    fun onScrollChanged(scrollView: ObservableScrollView, x: Int, y: Int, oldX: Int, oldY: Int)
}

/*
 * Forwards both draw and global-layout callbacks to one lambda, passing the current view. It does
 * nothing while either the view or the lambda is null, so setting either one to null detaches the
 * wrapper without unregistering it.
 */
package com.gh.zqzs.common.util

import android.view.View
import android.view.ViewTreeObserver

/**
 * 对 ViewTreeObserver.OnDrawListener 以及 ViewTreeObserver.OnGlobalLayoutListener 的简单包装类
 *
 */
internal class ViewDrawListener(private var view: android.view.View?, private var listener: ((android.view.View) -> Unit)?) : ViewTreeObserver.OnDrawListener, ViewTreeObserver.OnGlobalLayoutListener {
    fun setListener(listener: ((android.view.View) -> Unit)?) {
        this.listener = listener
    }

    fun setView(view: android.view.View?) {
        this.view = view
    }

    override fun onDraw() {
        view?.let { listener?.invoke(it) }
    }

    override fun onGlobalLayout() {
        view?.let { listener?.invoke(it) }
    }
}

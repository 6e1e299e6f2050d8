/*
 * Shows a Glide load's drawables on a view of any kind and reports how it ended: every callback
 * Glide makes (loading, ready, failed, cleared) ends in setDrawable, which chooses the image or
 * the background by the view's type, and only ready and failed go on to the caller's lambdas.
 */
package com.gh.zqzs.common.util

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

/**
 * A Glide target for any view: an ImageView shows the drawable as its image, another view as its
 * background. [onSuccess] and [onFailed] hear how the load ended.
 */
class DrawableTarget private constructor(
        view: View,
        private val onSuccess: (Drawable) -> Unit,
        private val onFailed: () -> Unit
) : CustomViewTarget<View, Drawable>(view) {

    /**
     * A null drawable, such as a missing placeholder or error drawable, empties the image or
     * background.
     */
    fun setDrawable(drawable: Drawable?) {
        val target = getView()
        if (target is ImageView) {
            target.setImageDrawable(drawable)
        } else {
            target.background = drawable
        }
    }

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        setDrawable(resource)
        onSuccess(resource)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        setDrawable(errorDrawable)
        onFailed()
    }

    /**
     * Showing the placeholder here drops the view's hold on the cleared resource, which Glide may
     * reuse.
     */
    override fun onResourceCleared(placeholder: Drawable?) {
        setDrawable(placeholder)
    }

    override fun onResourceLoading(placeholder: Drawable?) {
        setDrawable(placeholder)
    }

    companion object {
        @JvmStatic
        fun create(view: View, onSuccess: (Drawable) -> Unit, onFailed: () -> Unit) = DrawableTarget(view, onSuccess, onFailed)
    }
}

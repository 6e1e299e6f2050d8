package com.gh.zqzs.common.util

import android.graphics.drawable.Drawable

import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.target.Target

/**
 * Sets drawables on Glide targets of the supported target types.
 */
internal object TargetDrawableHelper {
    /**
     * Sets [drawable] on [target]. Targets of other types are left unchanged.
     */
    @JvmStatic
    fun setDrawable(target: Target<Drawable>, drawable: Drawable?) {
        applyDrawable(target, drawable)
    }

    private fun applyDrawable(target: Target<Drawable>, drawable: Drawable?) {
        // A target of any other type is left unchanged and the drawable is dropped.
        if (target is ImageViewTarget<*>) {
            target.setDrawable(drawable)
        } else if (target is DrawableTarget) {
            target.setDrawable(drawable)
        }
    }
}

package com.gh.zqzs.common.util

import android.graphics.drawable.Drawable

import x3.f_2
import x3.j_2

/**
 * Sets drawables on Glide targets of the supported target types.
 */
internal object TargetDrawableHelper {
    /**
     * Sets [drawable] on [target]. Targets of other types are left unchanged.
     */
    @JvmStatic
    fun setDrawable(target: j_2<Drawable>, drawable: Drawable?) {
        applyDrawable(target, drawable)
    }

    private fun applyDrawable(target: j_2<Drawable>, drawable: Drawable?) {
        // A target of any other type is left unchanged and the drawable is dropped.
        if (target is f_2) {
            target.p(drawable)
        } else if (target is DrawableTarget) {
            target.setDrawable(drawable)
        }
    }
}

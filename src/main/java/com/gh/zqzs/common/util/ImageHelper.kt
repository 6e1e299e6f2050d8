/*
 * Wraps Glide for the older screens: some methods hand off to ImageLoader, and the others build
 * the Glide request here. Those built here return early, loading nothing, when an argument they
 * need is null. loadRoundedImage, loadRoundImage, displayRoundImage and load all end in
 * loadRoundCornerImage, while the size listener loads into a bare target instead of a view.
 */
package com.gh.zqzs.common.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.beieryouxi.zqyxh.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.gh.zqzs.data.GlideSize

/**
 * Image loading in the forms the older screens call, on the same Glide requests as ImageLoader.
 * Radii are in pixels.
 */
object ImageHelper {

    /**
     * Called only when the bitmap loads; a failed load never reaches it.
     */
    interface OnImageLoadListener {
        fun onImageLoaded(imageUrl: String, size: GlideSize)
    }

    @JvmStatic
    fun loadImage(context: Context?, url: String?, imageView: ImageView?) = ImageLoader.loadImageNoCrossFade(context, url, imageView)

    /** Loads [url] only to learn the image's size, which [listener] gets. */
    @JvmStatic
    fun loadImage(context: Context?, url: String?, listener: OnImageLoadListener) {
        if (context == null || url.isNullOrEmpty()) return
        // CustomTarget's no-argument constructor asks for the original size, so the GlideSize
        // reports the image's own pixel width and height rather than a view's.
        Glide.with(context).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                listener.onImageLoaded(url, GlideSize(resource.width, resource.height))
            }

            // Nothing here keeps the bitmap, so there is nothing to release when Glide clears it.
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    @JvmStatic
    fun loadPreviewImage(context: Context?, url: String?, imageView: ImageView?) = loadImageFitCenter(context, url, imageView)

    @JvmStatic
    fun loadImageFitCenter(context: Context?, url: String?, imageView: ImageView?) {
        if (context == null || imageView == null) return
        // FitCenter scales the whole image into the view without cropping and keeps its aspect
        // ratio.
        Glide.with(context).load(url).apply(RequestOptions().transform(FitCenter())).into(imageView)
    }

    @JvmStatic
    fun loadImageWithPlaceholder(context: Context?, url: String?, imageView: ImageView?, placeholder: Int) =
            ImageLoader.loadImageWithPlaceholder(context, url ?: "", imageView, placeholder)

    @JvmStatic
    fun loadCircleImage(context: Context?, url: String?, imageView: ImageView?) = ImageLoader.loadCircleImage(context, url, imageView)

    @JvmStatic
    fun loadCircleImageNoDefault(context: Context?, url: String?, imageView: ImageView?) {
        if (context == null || imageView == null || url.isNullOrEmpty()) return
        // A null or empty url returns before Glide is called, so the view keeps its current image.
        Glide.with(context).load(url).apply(RequestOptions().transform(CircleCrop())).into(imageView)
    }

    @JvmStatic
    fun loadRoundCornerImage(context: Context?, url: String?, imageView: ImageView?, radius: Int) {
        if (context == null || imageView == null) return
        // CenterCrop runs first so that the corners are rounded on the cropped bitmap; Glide's
        // RoundedCorners needs a radius above 0, so a radius of 0 or -4 becomes 1.
        Glide.with(context).load(url).apply(RequestOptions().transform(CenterCrop(), RoundedCorners(radius.coerceAtLeast(1)))).into(imageView)
    }

    /**
     * Uses the same radius floor as loadRoundCornerImage, with ic_pikaqiu passed to ImageLoader as
     * the default image.
     */
    @JvmStatic
    fun loadRoundCornerImageWithDefault(context: Context?, url: String?, imageView: ImageView?, radius: Int) =
            ImageLoader.loadRoundedImage(context, url, imageView, radius.coerceAtLeast(1), R.drawable.ic_pikaqiu)

    @JvmStatic
    fun loadRoundedImage(context: Context?, url: String?, imageView: ImageView?, radius: Int) = loadRoundCornerImage(context, url, imageView, radius)

    @JvmStatic
    fun loadRoundImage(context: Context?, url: String?, imageView: ImageView?, radius: Int) = loadRoundCornerImage(context, url, imageView, radius)

    @JvmStatic
    fun displayRoundImage(context: Context?, url: String?, imageView: ImageView?, radius: Int) = loadRoundCornerImage(context, url, imageView, radius)

    @JvmStatic
    fun load(context: Context?, url: String?, imageView: ImageView?, radius: Int) = loadRoundCornerImage(context, url, imageView, radius)
}

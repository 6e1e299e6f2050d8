/*
 * Wraps Glide image loads behind null and lifecycle guards, so a missing context or view, or a
 * destroyed or finishing Activity, turns a call into a silent return instead of a Glide request.
 * Most entry points resize the URL through ImageUrlResizer first, then apply a circle, rounded or
 * plain transform. loadImageInto and downloadDrawable report results through callbacks, which
 * default to the empty singleton objects below. loadImageInto hands its target to
 * TargetDrawableHelper to show a placeholder when no request is started.
 */
package com.gh.zqzs.common.util

import android.app.Activity
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide

import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * The object holds no mutable state; each call builds a fresh request from its arguments.
 */
@Suppress("MemberVisibilityCanBePrivate", "unused")
object ImageLoader {

    /** Default success callback for [loadImageInto]. */
    private object DefaultSuccessCallback : (Drawable) -> Unit {
        /**
         * A load that omits onSuccess lands here and the drawable is dropped.
         */
        override fun invoke(drawable: Drawable) {
            onDrawableLoaded(drawable)
        }

        private fun onDrawableLoaded(drawable: Drawable) {
            // Default no-op.
        }
    }

    /** Default failure callback for [loadImageInto]. */
    private object DefaultFailedCallback : () -> Unit {
        /**
         * Runs on the early-return path of loadImageInto and, in downloadDrawable, also when Glide
         * reports a failure.
         */
        override fun invoke() {
            onFailedNoop()
        }

        private fun onFailedNoop() { /* no-op by default */ }
    }

    /** Default success callback for [downloadDrawable]. */
    private object DefaultSuccessCallback2 : (Drawable) -> Unit {
        override fun invoke(drawable: Drawable) {
            onDrawableLoaded(drawable)
        }

        private fun onDrawableLoaded(drawable: Drawable) {
            // Default no-op.
        }
    }

    /** Default failure callback for [downloadDrawable]. */
    private object DefaultFailedCallback2 : () -> Unit {
        override fun invoke() {
            onFailedNoop()
        }

        private fun onFailedNoop() { /* no-op by default */ }
    }

    /**
     * 判断 Context 是否仍然存活。
     * 如果是 Activity 且已经被销毁或正在结束，则返回 false。
     */
    private fun isContextAlive(context: Context): Boolean {
        // Non-Activity contexts, such as the Application, are always treated as alive.
        if (context is Activity) {
            // Glide rejects loads started for a destroyed Activity, and a finishing one is skipped
            // as well.
            return !context.isDestroyed && !context.isFinishing
        }
        return true
    }

    @JvmStatic
    fun loadCircleImage(context: Context?, url: String?, imageView: ImageView?) {
        if (context == null || imageView == null) {
            return
        }

        if (!isContextAlive(context)) {
            return
        }

        val options = RequestOptions()
            .transform(CircleCrop())

        // TextUtils.isEmpty is true for both null and "", so either case shows ic_pikaqiu, cropped
        // round.
        if (TextUtils.isEmpty(url)) {
            Glide.with(context)
                .load(R.drawable.ic_pikaqiu)
                .apply(options)
                .into(imageView)
        } else {
            // isEmpty returned false, so url is non-null here.
            Glide.with(context)
                .load(ImageUrlResizer.getResizedUrl(url!!, imageView))
                .apply(options)
                .into(imageView)
        }
    }

    @JvmStatic
    fun loadCircleImageWithPlaceholder(context: Context?, url: String?, imageView: ImageView?, resId: Int) {
        if (context == null || imageView == null) {
            return
        }

        if (!isContextAlive(context)) {
            return
        }

        val options = RequestOptions().transform(CircleCrop())
        // A null url loads nothing, so the placeholder resId stays shown.
        Glide.with(context)
            .load(url?.let { ImageUrlResizer.getResizedUrl(it, imageView) })
            .apply(options)
            .placeholder(resId)
            .into(imageView)
    }

    @JvmStatic
    fun loadImageOrHide(context: Context?, url: String?, imageView: ImageView) {
        if (context == null) {
            return
        }

        if (!isContextAlive(context)) {
            return
        }

        // A null or empty url hides the view with GONE, giving up its layout space; a non-empty
        // url sets VISIBLE again, so a view hidden by an earlier call shows once more.
        if (TextUtils.isEmpty(url)) {
            imageView.visibility = View.GONE
        } else {
            imageView.visibility = View.VISIBLE
            val options = RequestOptions().transform(CircleCrop())
            Glide.with(context)
                    .load(ImageUrlResizer.getResizedUrl(url!!, imageView))
                    .apply(options)
                    .into(imageView)
        }
    }

    /**
     * 将图片加载到 View
     */
    @JvmStatic
    fun loadImageInto(
        context: Context?,
        imageUrl: String?,
        intoView: View,
        placeholder: Int = -1,
        resize: Boolean = false,
        size: Int = App.getScreenHeight(),
        screenWidth: Int = App.getScreenWidth(),
        onSuccess: (Drawable) -> Unit = DefaultSuccessCallback,
        onFailed: () -> Unit = DefaultFailedCallback
    ) {
        // The target is built before the guard so that the no-load path can write its placeholder
        // into it.
        val target = DrawableTarget.create(intoView, onSuccess, onFailed)
        // isNullOrBlank also treats a whitespace-only URL as missing.
        if (context == null || imageUrl.isNullOrBlank() || !isContextAlive(context)) {
            when {
                // Both the default -1 and 0 mean no placeholder, in which case the drawable is
                // cleared to null, so the view does not keep an earlier image.
                placeholder != -1 && placeholder != 0 ->
                    TargetDrawableHelper.setDrawable(target, ContextCompat.getDrawable(intoView.context, placeholder))
                else -> TargetDrawableHelper.setDrawable(target, null)
            }
            // onFailed runs synchronously on the caller's thread, after the drawable has been set.
            onFailed()
            return
        }

        // With resize set, size (screen height by default) and screenWidth go to resizeImageUrl;
        // otherwise the URL is loaded unchanged.
        val resizedUrlToLoad = if (resize) ImageUrlResizer.resizeImageUrl(imageUrl, size, screenWidth, false) else imageUrl
        var request = Glide.with(context)
            .asDrawable()

        // The same resource serves as the loading placeholder and as the error drawable.
        if (placeholder != 0 && placeholder != -1) {
            request = request.placeholder(placeholder).error(placeholder)
        }

        request
            .load(resizedUrlToLoad)
            .into(target)
    }

    /**
     * 异步下载图片
     * @param imageUrl 需要下载的图片链接
     */
    @JvmStatic
    fun downloadDrawable(
        context: Context?,
        imageUrl: String?,
        resize: Boolean = false,
        size: Int = App.getScreenHeight(),
        screenWidth: Int = App.getScreenWidth(),
        onSuccess: (Drawable) -> Unit = DefaultSuccessCallback2,
        onFailed: () -> Unit = DefaultFailedCallback2
    ) {
        // No Glide request is made, and onFailed runs at once on the caller's thread.
        if (context == null || imageUrl.isNullOrBlank() || !isContextAlive(context)) {
            onFailed()
            return
        }

        val resizedUrlToLoad = if (resize) ImageUrlResizer.resizeImageUrl(imageUrl, size, screenWidth, false) else imageUrl
        // CustomTarget built without a size asks Glide for the original image size, since no view
        // bounds exist.
        val target = object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                onSuccess(resource)
            }

            // The target holds no view, so there is nothing to clear.
            override fun onLoadCleared(placeholder: Drawable?) {}

            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                onFailed()
            }
        }

        Glide.with(context)
                .asDrawable()
                .load(resizedUrlToLoad)
                .into(target)
    }

    /**
     * 将图片加载到 ImageView，链接为空时加载占位图
     */
    @JvmStatic
    fun loadImageWithPlaceholder(context: Context?, imageUrl: String, imageView: ImageView?, placeholder: Int) {
        if (context == null || imageView == null || !isContextAlive(context)) {
            return
        }
        // imageUrl is non-null here, and an empty one loads the placeholder resource instead;
        // neither branch resizes, and dontAnimate turns off the crossfade.
        if (imageUrl.isEmpty()) {
            Glide.with(context)
                    .load(placeholder)
                    .dontAnimate()
                    .into(imageView)
        } else {
            Glide.with(context)
                    .load(imageUrl)
                    .dontAnimate()
                    .into(imageView)
        }
    }

    @JvmStatic
    fun loadImageNoCrossFade(context: Context?, url: String?, view: ImageView?) {
        context ?: return
        view ?: return
        if (!isContextAlive(context)) {
            return
        }

        // The url goes to Glide unresized and with no placeholder or transform.
        Glide.with(context)
                .load(url)
                .dontAnimate()
                .into(view)
    }

    /** The resized load under the names the list holders call it by. */
    fun loadImage(context: Context?, url: String?, view: ImageView?) = loadImageWithDefaults(context, url, view)

    /**
     * Same as loadImage.
     */
    fun load(context: Context?, url: String?, view: ImageView?) = loadImageWithDefaults(context, url, view)

    @JvmStatic
    fun loadImageWithDefaults(context: Context?, url: String?, view: ImageView?) {
        // An empty url returns without touching the view, so any image it already shows stays.
        if (context == null || !isContextAlive(context) || TextUtils.isEmpty(url)) {
            return
        }
        // loadImageInto runs with its defaults: no placeholder, no second resize and no-op
        // callbacks.
        loadImageInto(
                context,
                ImageUrlResizer.getResizedUrl(url!!, view!!),
                view
        )
    }

    @JvmStatic
    fun loadRoundedImage(context: Context?, url: String?, imageView: ImageView?, radius: Int, resId: Int) {
        if (context == null || imageView == null) {
            return
        }

        if (!isContextAlive(context)) {
            return
        }

        // CenterCrop fills the bounds first, so the radius, in pixels, rounds the corners of the
        // cropped image.
        val options = RequestOptions()
                .transform(CenterCrop(), RoundedCorners(radius))
        Glide.with(context)
                .load(url)
                .apply(options)
                .placeholder(resId)
                .into(imageView)
    }

    /**
     * The image currently on the view is kept as the placeholder, so the view is not left blank
     * while the new URL loads.
     */
    fun loadImageWithCurrentPlaceholder(context: Context?, url: String?, view: ImageView?) {
        if (context == null || !isContextAlive(context) || TextUtils.isEmpty(url)) {
            return
        }
        val placeholder: BitmapDrawable?
        val oldDrawable = view!!.drawable
        // Only a BitmapDrawable whose bitmap is present and not recycled is reused; any other
        // drawable leaves no placeholder.
        if (oldDrawable is BitmapDrawable) {
            val bitmap = oldDrawable.bitmap
            if (bitmap != null && !bitmap.isRecycled) {
                // The copy keeps the placeholder off the pixels of the bitmap being replaced; a
                // bitmap whose config is null is copied as ARGB_8888, and the copy is mutable.
                placeholder = BitmapDrawable(context.resources, bitmap.copy(bitmap.config ?: android.graphics.Bitmap.Config.ARGB_8888, true))
            } else {
                placeholder = null
            }
        } else {
            placeholder = null
        }

        val optimized = ImageUrlResizer.getResizedUrl(url!!, view)
        // The placeholder is applied only when a copy was made.
        val request = Glide.with(context).load(optimized)

        (if (placeholder != null) request.placeholder(placeholder) else request)
                .dontAnimate()
                .into(view)
    }
}

package com.gh.zqzs.common.util

import android.widget.ImageView
import com.gh.zqzs.App

/**
 * Image urls as the lists load them: the image service's webp conversion suffix, and urls bounded
 * to the width of the place they are shown in (through ImageUrlResizer's image settings).
 */
object ImageUtils {

    private const val WEBP_SUFFIX = "?x-oss-process=image/format,webp"

    @JvmField val instance: ImageUtils = this

    val webpSuffix: String
        @JvmName("webpSuffixValue") get() = WEBP_SUFFIX

    fun getWebpSuffix(): String = WEBP_SUFFIX

    fun getTinyImageUrl(url: String?): String = sized(url, 100)

    fun getSmallImageUrl(url: String?): String = sized(url, 200)

    fun getMediumImageUrl(url: String?): String = sized(url, 400)

    fun getBannerImageUrl(url: String?): String = sized(url, App.getScreenWidth())

    fun getDetailImageUrl(url: String?): String = sized(url, App.getScreenWidth())

    @JvmStatic
    fun loadImage(imageView: ImageView, url: String?) {
        ImageHelper.loadImage(imageView.context, url, imageView)
    }

    private fun sized(url: String?, width: Int): String {
        if (url.isNullOrBlank()) return ""
        return ImageUrlResizer.resizeImageUrl(url, width, 0, false)
    }
}

/*
 * Appends a size suffix from remote image settings to an image url. resizeImageUrl matches the
 * url's host to a setting and fills that setting's template with a width and height. getResizedUrl
 * takes those sizes from an ImageView's layout params, and resizeImageUrls runs each url of a list
 * through it with the same view.
 */
package com.gh.zqzs.common.util

import android.net.Uri
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import app.popup.RemoteRepo

object ImageUrlResizer {

    /**
     * Views whose tag equals this string get the minimum-size path in getResizedUrl.
     */
    private val GAME_ICON_TAG = App.app.getString(R.string.game_icon_tag)

    /**
     * Negative sizes become 0 before the placeholders are filled, e.g. template
     * "w{width}h{height}" with -2 and 300 gives "w0h300".
     */
    private fun applyImageSize(ossStr: String, width: Int, height: Int): String {
        var widthCopy = width
        var heightCopy = height
        if (widthCopy < 0) widthCopy = 0
        if (heightCopy < 0) heightCopy = 0
        return ossStr
            .replace("{width}", widthCopy.toString())
            .replace("{height}", heightCopy.toString())
    }

    private fun appendSize(url: String, ossStr: String, width: Int, height: Int): String {
        return url + applyImageSize(ossStr, width, height)
    }

    private fun appendMinSize(url: String, ossStr: String, width: Int, height: Int): String {
        // Each side is raised to at least the value of dpToPxInt(80); if that is 240, a width of
        // 100 becomes 240 and a width of 300 stays 300.
        val fixedWidth = width.takeIf { it > dpToPxInt(80) } ?: dpToPxInt(80)
        val fixedHeight = height.takeIf { it > dpToPxInt(80) } ?: dpToPxInt(80)
        return url + applyImageSize(ossStr, fixedWidth, fixedHeight)
    }

    /**
     * 每张图片都有自己的符合条件的oss配置，根据图片url的host找到符合条件的oss配置，
     * 再根据图片宽高补齐oss参数，拼接到图片url后面
     */
    @JvmStatic
    fun resizeImageUrl(url: String, width: Int, height: Int, isMinSize: Boolean): String {
        // A missing host, setting list or matching setting returns the url unchanged.
        val imageHost = Uri.parse(url).host ?: return url
        val imageSettings = RemoteRepo.getSetting().imageSettingList ?: return url
        val imageSetting = imageSettings.find {
            imageHost.contains(it.host)
        } ?: return url
        // With no positive size, the setting's fixed defaultHost suffix is appended instead of a
        // filled template.
        if (width <= 0 && height <= 0) return url + imageSetting.defaultHost
        // The template key is the url's text after its last '.', such as "png". An empty or absent
        // template also falls back to defaultHost.
        val ossStr = url.substringAfterLast('.')
        val ossTemplate = imageSetting.ossMap[ossStr]
        return if (ossTemplate.isNullOrEmpty()) url + imageSetting.defaultHost
        else if (isMinSize) {
            appendMinSize(url, ossTemplate, width, height)
        } else {
            appendSize(url, ossTemplate, width, height)
        }
    }

    @JvmStatic
    fun getResizedUrl(url: String, imageView: ImageView): String {
        var width = imageView.layoutParams?.width ?: WRAP_CONTENT
        var height = imageView.layoutParams?.height ?: WRAP_CONTENT
        // Parent sizes are used only when both sizes are non-positive. A width of 300 with a
        // WRAP_CONTENT height is passed on as it is, and the height is then clamped to 0.
        if (width <= 0 && height <= 0) {
            if (width == MATCH_PARENT || height == MATCH_PARENT) {
                // ImageView的宽或高为match_parent时，改用父View的宽高
                val parent = imageView.parent
                if (parent is View) {
                    parent.layoutParams?.let {
                        width = it.width
                        height = it.height
                    }
                }
            }
        }
        return resizeImageUrl(url, width, height, GAME_ICON_TAG == imageView.tag)
    }

    @JvmStatic
    fun resizeImageUrls(urls: List<String>, imageView: ImageView): ArrayList<String> {
        return arrayListOf<String>().apply {
            urls.forEach {
                add(getResizedUrl(it, imageView))
            }
        }
    }

}

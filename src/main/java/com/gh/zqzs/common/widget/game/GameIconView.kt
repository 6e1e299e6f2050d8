/*
 * Renders a game icon with an optional corner-mark image and a superscript tag image, and keeps
 * all three square and sized to the view. The fluent setters store the icon URL, corner mark and
 * corner text in fields. Each setter can then reload the icon through BindingAdapters with the
 * latest values of the others. onMeasure sizes the child views to the shorter measured side and
 * derives both corner radii from it.
 */
package com.gh.zqzs.common.widget.game

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import app.binding.ViewGameIconBinding
import app.model2.Tag
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.BindingAdapters
import kotlin.math.min

class GameIconView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        RelativeLayout(context, attrs) {

    companion object

    private val binding = ViewGameIconBinding.inflate(LayoutInflater.from(context), this)

    private var iconUrl: String? = null

    private var cornerMark: String? = null

    private var cornerText: String? = null

    /**
     * Last side length applied. The value -1 means none yet, so the first positive measurement
     * always triggers a resize.
     */
    private var cornerMarkSize: Int = -1

    init {
        context.obtainStyledAttributes(attrs, R.styleable.GameIconView).apply {
            // Styleable index 0 gives an optional icon background; without it the icon falls back
            // to the color_f5f5f5 resource.
            val background = getDrawable(0)
            recycle()

            if (background != null) {
                binding.gameIcon.background = background
            } else {
                binding.gameIcon.setBackgroundResource(R.color.color_f5f5f5)
            }
        }
    }

    fun setCornerText(text: String?): GameIconView {
        cornerText = text
        // Reloads the icon with the stored URL and corner mark, since setMarks and this setter may
        // be called in either order.
        BindingAdapters.loadImageWithFallback(binding.gameIcon, iconUrl, cornerMark, text)
        BindingAdapters.setImageOrHide(binding.cornerMarks, cornerMark, text)
        // Runs after setImageOrHide, so the corner mark's visibility is decided only by whether
        // the text is blank.
        binding.cornerMarks.isVisible = !text.isNullOrBlank()
        return this
    }

    fun setCornerMarkRadius(radius: Int): GameIconView {
        BindingAdapters.setCornerRadius(binding.cornerMarks, radius)
        return this
    }

    fun setMarks(iconUrl: String?, cornerMark: String?): GameIconView {
        this.iconUrl = iconUrl
        this.cornerMark = cornerMark
        // Uses the corner text stored by setCornerText. Unlike that setter, it leaves visibility
        // to setImageOrHide.
        BindingAdapters.loadImageWithFallback(binding.gameIcon, iconUrl, cornerMark, cornerText)
        BindingAdapters.setImageOrHide(binding.cornerMarks, cornerMark, cornerText)
        return this
    }

    fun setIconRadius(radius: Int): GameIconView {
        BindingAdapters.setCornerRadius(binding.gameIcon, radius)
        return this
    }

    fun setSuperscript(tag: Tag?): GameIconView {
        BindingAdapters.loadRawImage(binding.ivSuperscript, tag?.icon)
        BindingAdapters.setVisibleIfNotEmpty(binding.ivSuperscript, tag)
        return this
    }

    // Resize icon, corner marks and superscript to the smaller measured side
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val minSize = min(measuredWidth, measuredHeight)
        // Only a changed positive size is applied. The requestLayout below causes one more measure
        // pass, which finds the same size and stops.
        if (cornerMarkSize != minSize && minSize > 0) {
            cornerMarkSize = minSize
            val iconSize = (minSize * 1.0).toInt()
            binding.gameIcon.updateLayoutParams {
                width = iconSize
                height = iconSize
            }
            binding.cornerMarks.updateLayoutParams {
                width = cornerMarkSize
                height = cornerMarkSize
            }
            binding.ivSuperscript.updateLayoutParams {
                width = iconSize
                height = iconSize
            }
            // For a 100 px side, the icon radius is 20 and the corner mark radius is 15 (15.71
            // truncated).
            val iconRadius = (cornerMarkSize * 0.2).toInt()
            setIconRadius(iconRadius)
            setCornerMarkRadius((cornerMarkSize * 0.15714285714285714).toInt())
            requestLayout()
        }
    }

}

/*
 * Shows a discount tag either as an icon image or as a coloured pill of text whose digits are
 * drawn larger and bold. The text and image child views are created lazily and added to this frame
 * on first access. Creating the text view also sets up the shared gradient background. bindData
 * picks the image when the tag has a non-blank icon, otherwise the text. It hides the whole view
 * when the tag has neither an icon nor a name. In the layout preview, it shows sample text but
 * leaves the view invisible.
 */
package com.gh.zqzs.common.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.DimensionUtils
import com.gh.zqzs.common.util.ImageLoader
import com.gh.zqzs.common.util.ResourceUtils
import app.html.HtmlBuilder
import app.html.HtmlTextStyle
import app.html.setHtml
import java.util.regex.Pattern
import app.model2.Tag

class DiscountTagView : FrameLayout {

    private val textView: TextView by lazy {
        TextView(context).also {
            val layoutParams = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.START or Gravity.CENTER_VERTICAL
            ).apply {
                setMargins(dpToPixels(6f), dpToPixels(14f), dpToPixels(6f), dpToPixels(14f))
            }
            addView(it, layoutParams)
            // A 25dp radius on all eight radii, together with the 14dp vertical margins, makes the
            // background a rounded pill.
            val radius = dpToPixels(25f).toFloat()
            textBackground.cornerRadii =
                floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
            it.background = textBackground
            it.setTextColor(Color.WHITE)
            it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            it.gravity = Gravity.CENTER
        }
    }

    private val textBackground by lazy {
        GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(0, 0))
    }

    private val imageView: ImageView by lazy {
        ImageView(context).also {
            val layoutParams = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.START or Gravity.CENTER_VERTICAL
            )
            addView(it, layoutParams)
            it.scaleType = ImageView.ScaleType.FIT_CENTER
        }
    }

    /**
     * In the layout preview, a fixed factor of 1.8 pixels per dp is used instead of
     * DimensionUtils.
     */
    private fun dpToPixels(dp: Float): Int {
        return if (isInEditMode) {
            (dp * 1.8f).toInt()
        } else {
            DimensionUtils.scaleFloatToPx(dp)
        }
    }

    /**
     * A null or malformed colour string makes parseColor throw, and the tag then falls back to the
     * color_ff9f69 resource.
     */
    private fun parseColorOrDefault(color: String?): Int {
        return try {
            Color.parseColor(color)
        } catch (e: Throwable) {
            ResourceUtils.getContextColor(
                App.getContext(),
                R.color.color_ff9f69
            )
        }
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        if (isInEditMode) {
            val color = parseColorOrDefault("#123f12")
            textBackground.colors = intArrayOf(color, color)
            textView.text = "0.2折"
            visibility = View.INVISIBLE
        }
    }

    fun bindData(tag: Tag?) {
        // A null tag makes both checks true, so the view is hidden.
        if (tag?.icon.isNullOrBlank() && tag?.name.isNullOrBlank()) {
            visibility = View.GONE
            return
        } else {
            visibility = View.VISIBLE
        }
        if (!tag?.icon.isNullOrBlank()) {
            textView.visibility = View.GONE
            imageView.visibility = View.VISIBLE
            // The icon is non-blank here because the branch condition checked it.
            val icon = tag?.icon!!
            ImageLoader.loadImageInto(
                context,
                icon,
                imageView,
                resize = true,
                size = ResourceUtils.dpToPxInt(67),
                screenWidth = ResourceUtils.dpToPxInt(56)
            )
        } else {
            textView.visibility = View.VISIBLE
            imageView.visibility = View.GONE
            setBackgroundResource(R.color.transparent)
            val color = parseColorOrDefault(tag?.color)
            textBackground.colors = intArrayOf(color, color)
            // The name is split into runs. Digits and digit-anything-digit sequences become bold
            // 14dp runs, and the text between them becomes normal 11dp runs.
            val htmlBuilder = HtmlBuilder.getInstance()
            val name = tag?.name ?: ""
            // The dot matches any character. For "满100减", the first alternative matches "100",
            // which gives the runs "满", "100" and "减". For "0.2折", it matches "0.2".
            val pattern = Pattern.compile("([0-9].[0-9])|[0-9]")
            val matcher = pattern.matcher(name)
            var lastEnd = 0
            while (matcher.find()) {
                htmlBuilder.addText(
                    name.substring(lastEnd, matcher.start()),
                    HtmlTextStyle(isBold = false, fontSize = dpToPixels(11f))
                )
                // lastEnd marks where the next plain run starts, so text between matches is never
                // dropped or repeated.
                lastEnd = matcher.end()
                htmlBuilder.addText(
                    matcher.group(),
                    HtmlTextStyle(isBold = true, fontSize = dpToPixels(14f))
                )
            }
            // The text after the last match, or the whole name if nothing matched, is added as a
            // final plain run.
            htmlBuilder.addText(
                name.substring(lastEnd, name.length),
                HtmlTextStyle(isBold = false, fontSize = dpToPixels(11f))
            )
            textView.setHtml(htmlBuilder)
        }
    }
}

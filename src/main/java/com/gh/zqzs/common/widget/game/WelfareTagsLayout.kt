/*
 * Lays out a list of Tag objects as small rounded label views in a FlowLayout with maxLines set to
 * 1. setTags copies the tags into a private list. refreshTags then reuses the existing child
 * TextViews, adding or removing views until there is one per tag. It colours each view from the
 * tag's font and color fields. Sizes go through dp and scaledPx, which double the value in the
 * layout editor instead of converting it.
 */
package com.gh.zqzs.common.widget.game

import android.content.Context
import android.graphics.Color
import android.graphics.RectF
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import app.model2.Tag
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.dpToPx as dp2px
import com.gh.zqzs.common.util.getContextColor
import com.gh.zqzs.common.util.scaleToPx as scaleDoubleToPx
import com.gh.zqzs.common.util.scaleToPx
import com.gh.zqzs.common.widget.layout.FlowLayout

class WelfareTagsLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        FlowLayout(context, attrs) {

    /**
     * Own copy of the tags, so later changes to the caller's collection do not reach the views
     * until setTags is called again.
     */
    private val tags = mutableListOf<Tag>()

    /**
     * Used as every corner radius and also as the tag view height set in createTagView.
     */
    private val cornerRadius = dp(17)

    init {
        horizontalSpace = dp(4)
        verticalSpace = dp(4)
        maxLines = 1

        if (isInEditMode) {
            // In the layout editor, eleven sample tags are shown.
            val demo = (0..10).map {
                Tag(name = "畅玩卡可用")
            }
            setTags(demo)
        }
    }

    private fun dp(dp: Int): Int {
        // dp(17) gives 34 in the editor; at runtime the value comes from dp2px.
        return if (isInEditMode) dp * 2 else dp.dp2px()
    }

    private fun scaledPx(dp: Double): Int {
        return if (isInEditMode) dp.times(2).toInt() else dp.scaleToPx()
    }

    fun setTags(tags: Collection<Tag>?): WelfareTagsLayout {
        this.tags.clear()
        // A null or empty collection leaves the list empty, and refreshTags then removes every
        // child.
        if (tags.isNullOrEmpty().not()) {
            this.tags.addAll(tags!!)
        }
        refreshTags()
        return this
    }

    private fun refreshTags() {
        // 先删多余的子 View，再补齐缺少的
        while (tags.size < childCount) removeViewAt(childCount - 1)
        // After these loops childCount equals tags.size, so tags[index] below stays in range.
        while (tags.size > childCount) addView(createTagView())

        for (index in 0 until childCount) {
            val child = getChildAt(index)
            if (child is TextView) {
                val tag = tags[index]
                // A "solid" font gets a shape with zero inset and white text. Any other value gets
                // a shape inset by the scaled 0.6 stroke and text in the tag color.
                val (background, fontColor) = if (tag.font == "solid") {
                    ShapeDrawable(createRoundRect(0f)).apply {
                        paint.isAntiAlias = true
                        paint.color = parseTagColor(tag.color)
                    } to Color.WHITE
                } else {
                    val tint = parseTagColor(tag.color)
                    // In the editor 0.6 becomes 1 (1.2 truncated).
                    val stroke = scaledPx(0.6).toFloat()
                    ShapeDrawable(createRoundRect(stroke)).apply {
                        paint.isAntiAlias = true
                        paint.color = tint
                    } to tint
                }
                child.run {
                    text = tag.name
                    setTextColor(fontColor)
                    this.background = background
                }
            }
        }
    }

    private fun createTagView(): TextView {
        return TextView(context).apply {
            setPadding(dp(5), 0, dp(5), 0)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 9.5.scaleDoubleToPx().toFloat())
            includeFontPadding = false
            maxLines = 1
            gravity = Gravity.CENTER
            // This starting background is replaced by the tag shape within the same refreshTags
            // call.
            background = this@WelfareTagsLayout.background
            // The height is cornerRadius, so each tag is 17 dp tall and its width wraps the text.
            layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, cornerRadius)
        }
    }

    private fun parseTagColor(colorString: String?): Int {
        // Null, malformed or unknown color strings throw, and the tag falls back to color_219bfd.
        return try {
            Color.parseColor(colorString)
        } catch (ignore: Throwable) {
            getContextColor(App.instance, R.color.color_219bfd)
        }
    }

    private fun createRoundRect(inset: Float): RoundRectShape {
        // The eight outer radii are x/y pairs for the four corners, all set to cornerRadius.
        return RoundRectShape(
            floatArrayOf(
                cornerRadius.toFloat(), cornerRadius.toFloat(), cornerRadius.toFloat(),
                cornerRadius.toFloat(), cornerRadius.toFloat(), cornerRadius.toFloat(),
                cornerRadius.toFloat(), cornerRadius.toFloat()
            ),
            RectF(inset, inset, inset, inset),
            if (inset > 0) {
                // With a positive inset, the inner radii repeat the outer ones, so the inner edge
                // follows the same rounded corners.
                floatArrayOf(
                    cornerRadius.toFloat(), cornerRadius.toFloat(), cornerRadius.toFloat(),
                    cornerRadius.toFloat(), cornerRadius.toFloat(), cornerRadius.toFloat(),
                    cornerRadius.toFloat(), cornerRadius.toFloat()
                )
            } else {
                // Zero inset is paired with zero inner radii.
                floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
            }
        )
    }

}

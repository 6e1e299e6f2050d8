/*
 * A horizontal LinearLayout that, after its normal measure pass, caps the width of its visible
 * TextViews so that their combined width fits the layout's own width, with a trailing ellipsis on
 * the shortened ones. onMeasure runs the work only when the joined visible texts differ from the
 * previous run and no run is already in progress. It resets contentWidth to the horizontal padding
 * and then calls applyEllipsis. applyEllipsis adds up the children's natural widths, trims a
 * working copy of the widest text until the estimate fits, then gives each trimmed TextView a
 * maxWidth with single-line end ellipsizing while its full text stays set.
 */
package com.gh.zqzs.common.widget.layout

import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children

class ShrinkWrapLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /**
     * Set only while applyEllipsis runs, so that measure calls made from inside it that land back
     * in onMeasure return early.
     */
    private var isMeasuring = false
    /**
     * Running total of the padding plus each visible child's width and horizontal margins.
     * onMeasure resets it before each applyEllipsis call.
     */
    private var contentWidth = -1
    /**
     * Signature from collectVisibleText at the last run. When the signature is unchanged, the caps
     * set by that run are kept.
     */
    private var lastText = ""

    /**
     * Takes the larger of the measured width and, for a TextView, the width of its full text, so a
     * TextView measured at 0 with 120px of text reports 120. A nested layout of this type that
     * still has no width is measured unconstrained first.
     */
    private fun measureChildWidth(view: View): Int {
        var width = view.measuredWidth
        if (view is TextView) {
            width = Math.max(width, measureTextWidth(view, view.text).toInt())
        }
        if (width <= 0 && view is ShrinkWrapLinearLayout) {
            view.measure(
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
            width = view.measuredWidth
        }
        return width
    }

    /**
     * fullText and fullTextWidth never change. currentText is the trimmed working copy, and after
     * the first trim lastTextWidth is the width of currentText plus "...". showMore records that
     * the text was trimmed at least once.
     */
    private data class TextViewItem(
        val textView: TextView,
        val fullText: String,
        var currentText: String,
        val fullTextWidth: Float,
        var lastTextWidth: Float,
        var showMore: Boolean = false
    )

    /**
     * Joins the visible TextView texts with '#', with any '#' inside a text turned into '_'. For
     * example, "ab" and "c" become "ab#c".
     */
    private fun collectVisibleText(): String {
        val texts = children
            .filter { it.visibility == View.VISIBLE }
            .filterIsInstance<TextView>()
            .map { it.text.toString().replace("#", "_") }
        return texts.joinToString("#")
    }

    private fun applyEllipsis(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // An UNSPECIFIED width sets no limit to fit into, so no text is shortened.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            return
        }
        // The layout's width from super.onMeasure, or its unconstrained width when that is 0.
        val maxWidth = measureChildWidth(this)
        if (childCount > 0) {
            children
                .filter { it.visibility == View.VISIBLE }
                .forEach { child ->
                    val lp = child.layoutParams as LayoutParams
                    val horizontalPadding = paddingLeft + paddingRight
                    val verticalPadding = paddingTop + paddingBottom
                    val cWidth = maxWidth - horizontalPadding
                    val cHeight = verticalPadding
                    // Children are measured without a width limit so that each TextView reports
                    // its whole text. Its maxWidth is reset first, so a cap from an earlier run
                    // doesn't shrink that width.
                    val cWidthMeasureSpec = MeasureSpec.makeMeasureSpec(cWidth, MeasureSpec.UNSPECIFIED)
                    val cHeightMeasureSpec =
                        getChildMeasureSpec(heightMeasureSpec, cHeight, lp.height)
                    if (child is TextView) {
                        //width设置为-1时(match_parent)，重新设置值为包裹内容
                        if (lp.width <= 0) {
                            lp.width = LayoutParams.WRAP_CONTENT
                        }
                        //测量前还原textview的maxWidth
                        child.maxWidth = Int.MAX_VALUE
                    }
                    child.measure(cWidthMeasureSpec, cHeightMeasureSpec)
                    contentWidth += measureChildWidth(child) + lp.leftMargin + lp.rightMargin
                }
            // Both widths start as the full text width; only the working copy is trimmed below.
            val textsWidth = children
                .filter { it.visibility == View.VISIBLE }
                .filterIsInstance<TextView>()
                .map {
                    TextViewItem(
                        it,
                        it.text.toString(),
                        it.text.toString(),
                        measureTextWidth(it, it.text),
                        measureTextWidth(it, it.text)
                    )
                }
                .toList()
            // Estimated total width. Each trim lowers it by the width the trimmed text saved.
            var proposal = contentWidth.toFloat()
            // keep shortening the widest text until the content fits
            while (proposal > maxWidth) {
                var lw = 0f
                // Without a visible TextView nothing can be shortened, so the loop stops.
                var lt = textsWidth.firstOrNull() ?: break
                // Picks the TextView whose current text is widest. On a tie the first one is kept.
                textsWidth.forEach {
                    val w = measureTextWidth(it.textView, it.currentText)
                    if (w > lw) {
                        lt = it
                        lw = w
                    }
                }
                // remove trailing characters
                val rt = lt.currentText
                // The widest text being empty means every text is empty, so trimming stops even if
                // the estimate still exceeds maxWidth.
                if (rt.isEmpty()) {
                    break
                }
                // The first trim drops two characters and from then on counts "..." in the width;
                // later trims drop one character each. For example, "abcdef" becomes "abcd..." and
                // then "abc...".
                if (!lt.showMore) {
                    val new = rt.substring(0, Math.max(rt.length - 2, 0))
                    // measure again
                    val newWidth = measureTextWidth(lt.textView, "$new...")
                    proposal -= (lt.lastTextWidth - newWidth)
                    lt.lastTextWidth = newWidth
                    lt.currentText = new
                    lt.showMore = true
                } else {
                    val new = rt.substring(0, Math.max(rt.length - 1, 0))
                    // measure again
                    val newWidth = measureTextWidth(lt.textView, "$new...")
                    proposal -= (lt.lastTextWidth - newWidth)
                    lt.lastTextWidth = newWidth
                    lt.currentText = new
                }
            }
            // Turns each item's trimmed width into a maxWidth on its TextView.
            textsWidth.forEach {
                val lp = it.textView.layoutParams as LayoutParams
                val horizontalPadding = paddingLeft + paddingRight
                val verticalPadding = paddingTop + paddingBottom
                val cWidth = it.lastTextWidth + horizontalPadding
                val cHeight = verticalPadding
                val cWidthMeasureSpec =
                    MeasureSpec.makeMeasureSpec(cWidth.toInt(), MeasureSpec.UNSPECIFIED)
                val cHeightMeasureSpec =
                    getChildMeasureSpec(heightMeasureSpec, cHeight, lp.height)

                // Measured width minus the width removed from the text. For example, measured 130
                // with a full text of 120 and a trimmed width of 80 gives 90. An untrimmed
                // TextView gets no cap.
                val wd = if (it.showMore) {
                    it.textView.measure(cWidthMeasureSpec, cHeightMeasureSpec)
                    val n = measureChildWidth(it.textView)
                    n - (it.fullTextWidth - it.lastTextWidth).toInt()
                } else {
                    Int.MAX_VALUE
                }

                // With a single line and END ellipsizing, the TextView draws the cut-off itself
                // once its full text exceeds maxWidth.
                it.textView.setSingleLine()
                it.textView.ellipsize = TextUtils.TruncateAt.END
                it.textView.maxWidth = wd
                it.textView.measure(
                    MeasureSpec.makeMeasureSpec(
                        it.textView.maxWidth,
                        MeasureSpec.AT_MOST
                    ), cHeightMeasureSpec
                )
            }
        }
    }

    /**
     * Larger of the advance width and the glyph bounds, so neither overhanging glyphs nor trailing
     * spacing is undercounted.
     */
    private fun measureTextWidth(textView: TextView, sequence: CharSequence): Float {
        val s = sequence.toString()
        val rect = Rect()
        textView.paint.getTextBounds(s, 0, sequence.length, rect)
        return Math.max(textView.paint.measureText(s), rect.width().toFloat())
    }

    /**
     * super.onMeasure runs first so that measuredWidth is available to applyEllipsis.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val text = collectVisibleText()
        if (lastText == text) {
            return
        }
        lastText = text

        if (isMeasuring) {
            return
        }
        isMeasuring = true

        contentWidth = paddingLeft + paddingRight
        if (orientation == HORIZONTAL) {
            applyEllipsis(widthMeasureSpec, heightMeasureSpec)
        }

        isMeasuring = false
    }
}

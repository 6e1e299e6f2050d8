/*
 * A horizontal LinearLayout that shows tag chips after its other children, adding up to
 * maxTagCount of them while the estimated total width stays below the layout's width. setTags
 * stores the list and flags a pending layout. The next onLayout consumes the flag, hides every
 * TagView and measures the other children to get a starting width. It then walks the usable tags
 * in order, showing or creating a TagView for each one that fits, and stops adding once one
 * doesn't fit. After such a pass it schedules another layout request 50 ms later.
 */
package com.gh.zqzs.common.widget.layout

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import com.gh.zqzs.common.util.ScreenUtils
import com.gh.zqzs.common.util.autoDispose
import app.account2.autoDispose
import com.gh.zqzs.common.widget.TagView
import java.util.concurrent.TimeUnit
import app.model2.Tag
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

class TagLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /**
     * Never added as a child. It only supplies a Paint with the tag text size, so tag names can be
     * measured before their views exist.
     */
    private val measureTagView by lazy { createTagView() }
    /**
     * Set by setTags and cleared by the first onLayout that follows, so tags are rebuilt once per
     * setTags call.
     */
    private var pendingLayout = false
    /**
     * Pixel values converted from dp; they feed both the width estimate and createTagView.
     */
    private var tagMargin = ScreenUtils.dpToPx(4f)
    private var tagPaddingHorizontal = ScreenUtils.dpToPx(4f)
    private var tagHeight = ScreenUtils.dpToPx(17f)
    private val tagTextSize by lazy {
        ScreenUtils.dpToPxFromContext(context, 10f)
    }

    /**
     * Tags at index 3 or later are never shown.
     */
    private var maxTagCount = 3
    private var tags: Collection<Tag> = emptyList()

    init {
        // Goes through super because this class's setOrientation ignores every call.
        super.setOrientation(HORIZONTAL)
    }

    /** Shows the given tags after the other children from the next layout pass on. */
    fun setTags(tags: Collection<Tag>) {
        this.tags = tags
        pendingLayout = true
        requestLayout()
    }

    override fun setOrientation(orientation: Int) {
        //not allow
    }

    /**
     * Builds a single-line tag with a pixel text size, horizontal padding and a fixed height. It
     * is used both for measureTagView and for new children.
     */
    private fun createTagView() = TagView(context).apply {
        maxLines = 1
        setTextSize(TypedValue.COMPLEX_UNIT_PX, tagTextSize.toFloat())
        setPadding(tagPaddingHorizontal, 0, tagPaddingHorizontal, 0)
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, tagHeight)
    }

    /**
     * Same rule as the text-aware width in ShrinkWrapLinearLayout, but applied to a nested
     * TagLayout.
     */
    private fun measureChildWidth(view: View): Int {
        var width = view.measuredWidth
        if (view is TextView) {
            width = Math.max(width, measureTextWidth(view, view.text).toInt())
        }
        if (width <= 0 && view is TagLayout) {
            view.measure(
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
            width = view.measuredWidth
        }
        return width
    }

    private fun measureTextWidth(textView: TextView, sequence: CharSequence): Float {
        val s = sequence.toString()
        val rect = Rect()
        textView.paint.getTextBounds(s, 0, sequence.length, rect)
        return Math.max(textView.paint.measureText(s), rect.width().toFloat())
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        if (!pendingLayout) {
            return
        }

        pendingLayout = false

        val maxWidth = measureChildWidth(this)

        // Tags with status "off" or an empty name are skipped before indexing, so they don't count
        // toward maxTagCount.
        val validTags = tags.filter { it.status != "off" && it.name.isNotEmpty() }

        // All TagViews are hidden first, so only the ones chosen in this pass end up visible.
        children.filter { it is TagView }.forEach { it.visibility = View.GONE }

        if (validTags.isNotEmpty()) {
            // Tag i goes at child index tagStart + i, after every non-tag child, including GONE
            // ones.
            val tagStart = children.count { it !is TagView }
            var contentWidth = paddingLeft + paddingRight
            children
                .filter { it !is TagView && it.visibility == View.VISIBLE }
                .forEach { child ->
                    val lp = child.layoutParams as LayoutParams
                    // Measured without a width limit to get each child's natural width for the
                    // starting total.
                    child.measure(
                        MeasureSpec.makeMeasureSpec(
                            maxWidth - (paddingLeft + paddingRight),
                            MeasureSpec.UNSPECIFIED
                        ),
                        MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.UNSPECIFIED)
                    )
                    contentWidth += measureChildWidth(child) + lp.leftMargin + lp.rightMargin
                }
            var proposal = contentWidth.toFloat()
            var valid = true
            // Once valid turns false it never turns back, so every later tag is skipped.
            validTags.forEachIndexed { index, tag ->
                if (index >= maxTagCount) {
                    valid = false
                }
                // For example, take maxWidth 300, content 200, 30px names and 4px margin and
                // padding. The first tag gives 238 and is shown, the second gives 280 and is
                // shown, and the third gives 322 and ends the run.
                if (proposal < maxWidth && valid) {
                    val margin = if (index == 0) {
                        0
                    } else {
                        tagMargin
                    }
                    proposal += margin + tagPaddingHorizontal * 2 + measureTextWidth(
                        measureTagView,
                        tag.name
                    )
                    if (proposal < maxWidth) {
                        // A TagView already at this index is reused; only a newly created one is
                        // added. TagViews left over from earlier, longer tag lists stay hidden.
                        val tagView = getChildAt(tagStart + index) as? TagView ?: createTagView()
                        tagView.text = tag.name
                        // A font of "solid" gives a filled tag; any other value gives an outlined
                        // one.
                        if ("solid" == tag.font) {
                            tagView.setSolidColor(tag.color)
                        } else {
                            tagView.setHollowColor(tag.color)
                        }
                        val layoutParams = tagView.layoutParams as LayoutParams
                        layoutParams.marginStart = margin
                        tagView.layoutParams = layoutParams
                        tagView.visibility = View.VISIBLE
                        // A view with no parent is newly created and is inserted at its tag
                        // position.
                        if (tagView.parent == null) {
                            addView(tagView, tagStart + index, tagView.layoutParams)
                        }
                    } else {
                        valid = false
                    }
                }
            }
        }
        // Requests one more layout so the TagViews shown or added during this onLayout get
        // measured and placed. The subscription is tied to the context through autoDispose.
        Single.timer(50, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { _ ->
                requestLayout()
            }
            .autoDispose(context)
    }
}

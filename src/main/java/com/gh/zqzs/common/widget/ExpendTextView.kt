/*
 * Shows text cut to a set number of lines, ending in a tappable suffix that reveals the rest.
 * setText marks the text for checking. Once the line count is known, onLayout saves the full text
 * and calls truncateText, which rebuilds it as a clipped copy ending in the suffix, with a click
 * span on that suffix. Tapping the span restores the saved text with no line limit and sets
 * expanded, which stops later layouts from clipping.
 */
package com.gh.zqzs.common.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.ScreenUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * 功能描述：自带<b>更多</b>按钮的TextView
 */
class ExpendTextView : AppCompatTextView {

    /**
     * The leading dots are drawn but not clickable, because the click span starts after them.
     */
    private var moreSuffix = "...更多"
    private var collapsedMaxLines = 3
    private var needsTruncation: Boolean = false
    private var expandCallback: (() -> Unit)? = null
    /**
     * While true, onLayout never truncates, so any new text is shown in full until
     * setStatusByPosition(false).
     */
    private var expanded: Boolean = false
    /**
     * Holds the full text, saved in onLayout before clipping, and restored by the suffix click.
     */
    private var originalText: CharSequence? = null
    private var linkMovement: ClickSpanMovementMethod? = null
    private var strokeWidth: Float = 0.2f

    constructor(context: Context) : super(context) {
        includeFontPadding = false
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Uses the line limit set in XML as the collapsed limit.
            collapsedMaxLines = maxLines
        }
        val array = context.obtainStyledAttributes(attrs, R.styleable.CustomPainSizeTextView)
        // 值越大，字体越粗，单位 px
        strokeWidth = array.getFloat(1, 0.2f)
        // When true, the paint draws fill and stroke, which thickens glyphs by strokeWidth.
        val digs = array.getBoolean(0, true)
        array.recycle()
        if (digs) {
            paint.apply {
                isAntiAlias = true
                style = Paint.Style.FILL_AND_STROKE
                strokeWidth = this@ExpendTextView.strokeWidth
            }
        }
    }

    private fun truncateText() {
        val layout = this.layout
        val keepStart = layout.getLineStart(0)
        // These are the span of the kept lines and the start of the last kept line. They need a
        // layout longer than collapsedMaxLines lines, which onLayout checks.
        val keepEnd = layout.getLineEnd(collapsedMaxLines - 1)
        val keepFinishedStart = layout.getLineStart(collapsedMaxLines - 1)
        // 文字最右边的x坐标
        val right = layout.getLineRight(collapsedMaxLines - 1)

        // View真正的宽度
        val viewWidth = width - paddingRight - paddingLeft
        val paint = paint
        val expandWidth = paint.measureText(moreSuffix)
        // 若view剩余宽度大于moreSuffix的宽度，图文混排
        val truncated: CharSequence = if (viewWidth - right > expandWidth) {
            originalText!!.subSequence(keepStart, keepEnd).toString().trim { it <= ' ' } + moreSuffix
        } else {
            // 逐个截掉末尾字符，检测剩余宽度是否足够放下moreSuffix
            val truncateTrailingStart = originalText!!.subSequence(keepFinishedStart, keepEnd)
            // Drops one character at a time from the last kept line. With eight characters it
            // first measures seven, and stops at the first prefix that leaves more than the suffix
            // width plus 5dp. If no prefix fits, ret keeps the lines without the suffix.
            var keepLength = truncateTrailingStart.length - 1
            var ret: CharSequence = originalText!!.subSequence(keepStart, keepEnd)

            while (keepLength > 0) {
                val font = truncateTrailingStart.subSequence(0, keepLength).toString()
                val remainFont = viewWidth - paint.measureText(font)
                if (remainFont - ScreenUtils.dpToPx(5f) > expandWidth) {
                    ret = originalText!!.subSequence(keepStart, keepFinishedStart + keepLength)
                        .toString() + moreSuffix
                    break
                }
                keepLength--
            }
            ret
        }
        // 构建一个和原数据一样的ssb，替换掉后面的字符，并加上moreSuffix
        val ssb = SpannableStringBuilder(originalText)
        val length = ssb.length
        // This is the length of the kept prefix. Replacing from here keeps the original spans on
        // that prefix. With "...更多", the click span starts three characters later.
        var index = truncated.length - moreSuffix.length
        if (index < 0) index = 0
        ssb.replace(index, length, moreSuffix)

        // 定义一个ClickableSpan，点击后更新TextView内容
        ssb.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Set before the text changes, so the layout that follows does not clip again.
                expanded = true

                maxLines = Integer.MAX_VALUE
                text = originalText
                expandCallback?.invoke()

                SensorsDataAutoTrackHelper.trackViewOnClick(widget)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(context, R.color.colorBlueTheme)
                ds.isUnderlineText = false
            }
        }, index + (moreSuffix.length - moreSuffix.trimStart('.').length), ssb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 设置后面字符的背景颜色为透明
        ssb.setSpan(BackgroundColorSpan(Color.TRANSPARENT), index, ssb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Goes through setText, which sets needsTruncation again. onLayout clips again only if the
        // result still exceeds collapsedMaxLines lines.
        text = ssb

        // 使用自定义的movementMethod分发span点击
        setLinkTouchMovementMethod(ClickSpanMovementMethod.getInstance())
        // The same instance is stored for onTouchEvent and installed to dispatch span clicks.
        movementMethod = ClickSpanMovementMethod.getInstance()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // needsTruncation limits clipping to once per setText.
        if (needsTruncation && !expanded && lineCount > collapsedMaxLines) {
            originalText = text
            needsTruncation = false
            truncateText()
        }
    }

    override fun setText(text: CharSequence, type: TextView.BufferType) {
        // Raised before the text is set, so the next layout checks the new text.
        needsTruncation = true
        super.setText(text, type)
    }

    fun setExpendMaxLines(maxLines: Int){
        collapsedMaxLines = maxLines
        // Text that is already clipped stays as it is until the next setText.
        setMaxLines(collapsedMaxLines)
    }

    fun setExpendText(text: String){
        moreSuffix = text
    }

    /**
     * 根据传入状态展开或收起文字
     */
    fun setStatusByPosition(expand: Boolean) {
        // Only the line limit and the flag change; the current text, clipped or full, stays.
        if (expand) {
            if (!expanded) {
                maxLines = Integer.MAX_VALUE
                expanded = true
            }
        } else if (expanded) {
            maxLines = collapsedMaxLines
            expanded = false
        }
    }

    /**
     * 设置用于判断span点击的movementMethod
     */
    fun setLinkTouchMovementMethod(clickSpanMovementMethod: ClickSpanMovementMethod?) {
        linkMovement = clickSpanMovementMethod
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        var handled = super.onTouchEvent(event)
        if (linkMovement != null) {
            // Replaces super's result, so touches without a pressed span are not consumed and
            // parent views can handle them.
            handled = linkMovement!!.hasPressedSpan()
        }
        return handled
    }

    fun setExpandCallback(callback: () -> Unit) {
        this.expandCallback = callback
    }

}

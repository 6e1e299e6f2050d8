/*
 * Shows text cut after a given number of lines, followed by a "...更多" link that expands it to the
 * full text when tapped. setCollapsibleText finds the cut point with findNewlineIndex and builds a
 * spannable with a blue clickable span. It installs ClickSpanMovementMethod both as movementMethod
 * and in linkMovementMethod. Once that field is set, onTouchEvent returns the movement method's
 * hasPressedSpan() instead of the default result, so taps outside the span are not reported as
 * handled.
 */
package com.gh.zqzs.common.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.beieryouxi.zqyxh.R
import java.util.regex.Pattern

/**
 * 自定义可加入收起点击事件的TextView
 */
class AppendClickableSpanTextView : AppCompatTextView {
    private var strokeWidth = 0.2F
    private var linkMovementMethod: ClickSpanMovementMethod? = null

    constructor(context: Context) : super(context) {
        includeFontPadding = false
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomPainSizeTextView)

        // Index 1 of the CustomPainSizeTextView attributes is the stroke width, default 0.2;
        // together with FILL_AND_STROKE below, it thickens each glyph's outline.
        strokeWidth = typedArray.getFloat(1, 0.2F)

        typedArray.recycle()

        this.paint.apply {
            isAntiAlias = true
            style = Paint.Style.FILL_AND_STROKE
            strokeWidth = this@AppendClickableSpanTextView.strokeWidth
        }
    }

    //查找字符串中第几个"\n"的位置并返回其位置下标
    private fun findNewlineIndex(s: String, times: Int): Int {
        // Returns the start index of the times-th newline, or 0 when the text has fewer newlines
        // than times or times is not positive. Example: for "a\nb\nc" with times 2, the matches
        // are at 1 and 3, the loop breaks on the second match, and 3 is returned.
        var index = 0
        var repeat = 0
        var start = 0
        val matcher = Pattern.compile("\n").matcher(s)
        while (matcher.find()) {
            repeat++
            start = matcher.start()
            if (repeat == times) {
                break
            }
        }
        if (repeat > 0 && repeat == times) {
            try {
                index = matcher.start()
            } catch (e: IllegalStateException) {
                index = start
            }
        }
        return index
    }

    //记录用于判断Span是否被点击的MovementMethod
    private fun setLinkTouchMovementMethod(method: ClickSpanMovementMethod?) {
        linkMovementMethod = method
    }

    fun setCollapsibleText(content: String, collapsibleLines: Int, callback: () -> Unit) {
        val dotStr = "..."
        val originStr = "更多"
        //text分为两段显示，第一段新行的个数小于collapsibleLines时，直接返回原文本
        val endIndex = findNewlineIndex(content, collapsibleLines)
        // An endIndex of 0 means there is no cut point, so the whole content is shown with no link
        // and the movement method is left as it was.
        if (endIndex == 0) {
            text = content
            return
        }

        val str = content.substring(0, endIndex)
        var expendStr = "$str$dotStr$originStr"
        // Example: content "a\nb\nc" with collapsibleLines 2 is cut at 3, giving "a\nb...更多"; the
        // clickable span then covers positions 6 to 8, which is just "更多".
        val spannableString = SpannableStringBuilder(expendStr)
        //使"更多"两个字呈现蓝色
        spannableString.setSpan(object : ClickableSpan() {
            // Tapping swaps in the whole content before running callback; the movement method
            // stays installed afterwards.
            override fun onClick(widget: View) {
                text = content
                callback.invoke()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(context, R.color.colorBlueTheme)
                ds.isUnderlineText = false
            }
        }, str.length + dotStr.length, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        //点击"更多"两个字时，背景设为透明
        spannableString.setSpan(BackgroundColorSpan(Color.TRANSPARENT), spannableString.length - 2, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text = spannableString
        setLinkTouchMovementMethod(ClickSpanMovementMethod.getInstance())
        movementMethod = ClickSpanMovementMethod.getInstance()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        var onTouchResult = super.onTouchEvent(event)
        if (linkMovementMethod != null) {
            //Check whether any clickableSpan's touch event happened
            onTouchResult = linkMovementMethod!!.hasPressedSpan()
        }
        return onTouchResult
    }

}

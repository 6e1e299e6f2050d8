/*
 * Simulates font weights on a TextView by changing its paint's style, stroke width and fake-bold
 * flag instead of loading weighted typefaces. The setter for the fontWeight extension stores the
 * weight in a view tag and applies it through applyFontWeight. Width helpers measure text with the
 * view's paint. setLetterSpacing wraps each character in a ScaledTextSpan through a TextWatcher
 * kept in a view tag, so a later call replaces the earlier watcher.
 */
package font

import android.annotation.SuppressLint
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import app.span.ScaledTextSpan
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.DimensionUtils
import com.gh.zqzs.common.util.LogUtils
import com.gh.zqzs.common.widget.text.FontWeight

/**
 * Stroke widths scale with textSize relative to scaleIntToPx(10). For example, if that gives 30 px
 * and textSize is 45, the ratio is 1.5, so Medium strokes at 0.9 and Bold at max(1, 1.95) = 1.95.
 * Weights not listed here leave the paint unchanged.
 */
private fun TextPaint.applyFontWeight(fontWeight: FontWeight) {
    when (fontWeight) {
        // Thin, ExtraLight and Light set identical paint values, so they draw the same.
        FontWeight.Thin -> {
            style = Paint.Style.FILL
            strokeWidth = 0.0001f
        }

        FontWeight.ExtraLight -> {
            style = Paint.Style.FILL
            strokeWidth = 0.0001f
        }

        FontWeight.Light -> {
            style = Paint.Style.FILL
            strokeWidth = 0.0001f
        }

        FontWeight.Normal -> {
            style = Paint.Style.FILL
            strokeWidth = 1f
        }

        FontWeight.Medium -> {
            style = Paint.Style.FILL_AND_STROKE
            // Unlike the heavier weights, Medium has no 1.0 floor, so small text can get a stroke
            // under one pixel.
            strokeWidth = (0.6f * (textSize * 1.0 / DimensionUtils.scaleIntToPx(10))).toFloat()
        }

        // SemiBold and Bold thicken through isFakeBoldText while keeping FILL style.
        FontWeight.SemiBold -> {
            style = Paint.Style.FILL
            isFakeBoldText = true
            strokeWidth = maxOf(1.0, 0.9f * (textSize * 1.0 / DimensionUtils.scaleIntToPx(10))).toFloat()
        }

        FontWeight.Bold -> {
            style = Paint.Style.FILL
            isFakeBoldText = true
            strokeWidth = maxOf(1.0, 1.3f * (textSize * 1.0 / DimensionUtils.scaleIntToPx(10))).toFloat()
        }

        FontWeight.ExtraBold -> {
            style = Paint.Style.FILL_AND_STROKE
            strokeWidth = maxOf(1.0, 1.6f * (textSize * 1.0 / DimensionUtils.scaleIntToPx(10))).toFloat()
        }

        FontWeight.Heavy -> {
            style = Paint.Style.FILL_AND_STROKE
            strokeWidth = maxOf(1.0, 1.9f * (textSize * 1.0 / DimensionUtils.scaleIntToPx(10))).toFloat()
        }

        else -> {

        }
    }
}

var TextView.fontWeight: FontWeight
    get() {
        // Views that were never given a weight report Normal.
        return (getTag(R.id.id_tag_font_weight) as? FontWeight) ?: FontWeight.Normal
    }
    set(value) {
        // The tag is stored before the paint work, so the getter returns the new weight even if
        // applying it throws.
        setTag(R.id.id_tag_font_weight, value)
        try {
            // Resets the typeface style to plain or italic, dropping any bold style, so only the
            // paint settings below control the weight.
            setTypeface(typeface, if (typeface?.isItalic == true) Typeface.ITALIC else Typeface.NORMAL)
            paint.isAntiAlias = true
            // Cleared first because applyFontWeight only sets fake bold for SemiBold and Bold;
            // otherwise switching away from those would keep it.
            paint.isFakeBoldText = false
            paint.applyFontWeight(value)
        } catch (e: Throwable) {
            LogUtils.logError(e.stackTraceToString())
        }
        invalidate()
    }


/**
 * Uses the larger of the advance width and the drawn glyph bounds, since glyphs can reach past
 * their advance.
 */
fun TextPaint.measureTextWidth(text: CharSequence): Float {
    var advanceWidth = measureText(text.toString())

    val rect = Rect()
    getTextBounds(text.toString(), 0, text.length, rect)
    val boundsWidth = rect.width().toFloat()

    return maxOf(advanceWidth, boundsWidth)
}

fun TextView.measureText(): Float {
    return paint.measureTextWidth(text)
}

@SuppressLint("ResourceType")
fun TextView.setLetterSpacing(lp: Float) {
    // A watcher from an earlier call is kept under this tag id; it is removed first so only one
    // spacing watcher is active.
    val lastSpanWatcher = getTag(R.id.tag_on_tab_selected_listener) as? TextWatcher
    if (lastSpanWatcher != null) {
        removeTextChangedListener(lastSpanWatcher)
    }
    // A value of zero or less only removes the old watcher. Spacing is applied on the next text
    // change, not to the current text.
    if (lp > 0) {
        var lastText = ""
        val spanWatcher = object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                val newText = text?.toString() ?: ""
                // Setting the spaced text below fires this callback again with the same string.
                // This check turns that second pass into a relayout instead of endless re-setting.
                if (lastText == newText) {
                    requestLayout()
                } else {
                    lastText = newText

                    // The selection is saved because replacing the text resets it in an EditText.
                    var selectionStart = 0
                    var selectionEnd = 0
                    if (this@setLetterSpacing is EditText) {
                        selectionStart = this@setLetterSpacing.selectionStart
                        selectionEnd = this@setLetterSpacing.selectionEnd
                    }
                    val spacedText = SpannableStringBuilder(newText)
                    spacedText.clearSpans()
                    var index = 0
                    // One span per character; for "abc" the spans cover [0,1), [1,2) and [2,3).
                    newText.forEach {
                        spacedText.setSpan(ScaledTextSpan(lp), index, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        index++
                    }
                    this@setLetterSpacing.text = spacedText
                    if (this@setLetterSpacing is EditText) {
                        // The end is clamped to the new length so the restored selection stays
                        // inside the text.
                        this@setLetterSpacing.setSelection(maxOf(selectionStart, 0), minOf(selectionEnd, newText.length))
                    }

                }
            }

            override fun afterTextChanged(s: Editable?) {}
        }
        setTag(R.id.tag_on_tab_selected_listener, spanWatcher)
        addTextChangedListener(spanWatcher)
    }
}

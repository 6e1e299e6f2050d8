/*
 * Draws a horizontal progress bar on a 0 to 1000 scale, with centred text whose colour splits at
 * the edge of the filled part. onLayout records the width and centre. Each onDraw rebuilds a
 * horizontal gradient sized to the measured label. setProgressByPixels then slides that gradient
 * right by the filled width, so its white stops sit over the filled bar. Text, continue-download
 * mode and appendStatus are shared state read on every draw. Changing text redraws at once, while
 * mode and status take effect on the next draw.
 */
package com.gh.zqzs.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.ProgressBar

import androidx.core.content.ContextCompat

import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.ScreenUtils
import com.gh.zqzs.common.util.addPressScaleAnimation

import app.styles.StyleableAttrs

class ProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ProgressBar(context, attrs, defStyle) {
    companion object {
        /**
         * Progress runs in thousandths, so progress 500 fills half the width.
         */
        private const val MAX_PROGRESS = 1000
    }

    var text: String? = null
        set(value) {
            field = value
            postInvalidate()//当text发生变化时重新绘制
        }

    @JvmName("updateText")
    fun setText(text: String?) {
        this.text = text
    }

    @JvmName("textValue")
    fun getText(): String? = text

    private var appendStatus = ""
    private val textPaint: Paint
    private var viewWidth = 0
    private var centerX = 0
    private var textGradient: LinearGradient? = null
    private val shaderMatrix: Matrix
    private var halfTextWidth = 0f
    private val textBounds = Rect()
    private var continueDownload = false

    /**
     * Reads attribute index 0 as the continue-download flag and index 8 as text size, with a 14dp
     * default. Index 5 is the bar style: 1, also the default, picks the first progress drawable,
     * and any other value picks the second.
     */
    init {
        max = MAX_PROGRESS
        addPressScaleAnimation()
        val typedArray = context.theme.obtainStyledAttributes(attrs, StyleableAttrs.ProgressView1, defStyle, 0)
        continueDownload = typedArray.getBoolean(0, false)
        val textSize = typedArray.getDimension(8, ScreenUtils.dpToPxWithContext(context, 14f).toFloat())
        val progressBarStyle = typedArray.getInt(5, 1)
        progressDrawable = if (progressBarStyle == 1) ContextCompat.getDrawable(context, R.drawable.layer_download_progressbar_style) else ContextCompat.getDrawable(context, R.drawable.layer_download_progressbar_style_second)
        typedArray.recycle()
        shaderMatrix = Matrix()
        textPaint = Paint()
        textPaint.isAntiAlias = true
        textPaint.style = Paint.Style.FILL_AND_STROKE
        textPaint.textSize = textSize
        textPaint.textAlign = Paint.Align.CENTER//居中绘制文字
    }

    /**
     * Measures the label and stores its half width in halfTextWidth, which setProgressByPixels
     * needs afterwards. In continue-download mode it measures the fixed prefix plus appendStatus,
     * padded with a suffix while under 10 chars, rather than text. The gradient starts a ninth of
     * the label width left of the label and ends at its right edge, white only over its first
     * stops.
     */
    private fun getTextShader(): LinearGradient {
        return if (continueDownload) {
            var textResult = "继续下载$appendStatus"
            if (textResult.length < 10) {
                textResult += "游戏"
            }
            textPaint.getTextBounds(textResult, 0, textResult.length, textBounds)
            halfTextWidth = textBounds.width() / 2.0f
            LinearGradient(
                    centerX - halfTextWidth - textBounds.width() / 9, 0f,
                    centerX + halfTextWidth, 0f,
                    intArrayOf(Color.WHITE, Color.WHITE, Color.parseColor("#219bfd"), Color.parseColor("#219bfd")),
                    floatArrayOf(0f, 0.01f, 0.03f, 1.0f), Shader.TileMode.CLAMP)

        } else {
            // Only reached from onDraw after text was checked non-empty, so the non-null assertion
            // holds there.
            textPaint.getTextBounds(text, 0, text!!.length, textBounds)
            halfTextWidth = textBounds.width() / 2.0f
            LinearGradient(
                    centerX - halfTextWidth - textBounds.width() / 9, 0f,
                    centerX + halfTextWidth, 0f,
                    intArrayOf(Color.WHITE, Color.WHITE, Color.parseColor("#219bfd"), Color.parseColor("#219bfd")),
                    floatArrayOf(0f, 0.10f, 0.13f, 1.0f), Shader.TileMode.CLAMP)
        }
    }

    /**
     * Shifts the gradient so its white stops follow the filled width. Example: width 300 and
     * progress 500 give 150. With a 90px label centred at 150, the gradient starts at 95 and the
     * threshold is 105, so the shift is 45. That moves the white end, a tenth of the 100px span,
     * to 150, the progress edge.
     */
    private fun setProgressByPixels(widthInPixels: Int) {
        if (continueDownload) {
            if (widthInPixels >= centerX - halfTextWidth - textBounds.width() / 9) {
                shaderMatrix.setTranslate(widthInPixels - (centerX - halfTextWidth - textBounds.width() / 9), 0f)//进度不断增加，着色器也往右移动
            } else {
                // Before progress reaches the label the gradient stays in place, so the text keeps
                // its base colour.
                shaderMatrix.setTranslate(0f, 0f)
            }
        } else
            if (widthInPixels >= centerX - halfTextWidth) {
                shaderMatrix.setTranslate(widthInPixels - (centerX - halfTextWidth), 0f)//进度不断增加，着色器也往右移动
            } else {
                shaderMatrix.setTranslate(0f, 0f)
            }

        // Null until the first draw with text, so calls before then only update the matrix.
        textGradient?.setLocalMatrix(shaderMatrix)
    }

    /**
     * Returns this so calls can be chained; the new mode is used on the next draw.
     */
    fun setContinueDownload(continueDownload: Boolean): ProgressView {
        this.continueDownload = continueDownload
        return this
    }

    fun setAppendStatus(appendStatus: String) {
        this.appendStatus = appendStatus
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The gradient is rebuilt on every draw with text, so it follows the current text, mode
        // and centerX.
        if (!TextUtils.isEmpty(text)) {
            textGradient = getTextShader()
            // Applies the previous matrix; setProgressByPixels below replaces it with one for the
            // current progress.
            textGradient?.setLocalMatrix(shaderMatrix)
        }

        // draw text
        text?.run {
            //我们在根据进度在当前进度的百分比处设置文字颜色
            val processWidth = viewWidth * progress / MAX_PROGRESS
            setProgressByPixels(processWidth)
            textPaint.shader = textGradient
            val fontMetricsInt = textPaint.fontMetricsInt
            // fontMetricsInt.top is negative, so this puts the baseline where the text box is
            // vertically centred.
            val baseline = (height - fontMetricsInt.bottom - fontMetricsInt.top) / 2
            canvas.drawText(text, centerX.toFloat(), baseline.toFloat(), textPaint)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        viewWidth = width
        // Integer halving drops the odd pixel, e.g. width 301 gives 150.
        centerX = width / 2
    }
}

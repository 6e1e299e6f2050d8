/*
 * Shows a centered text label on a small rounded background in one of two styles. The solid style
 * uses a filled background with white text. The hollow style uses a thin outline whose color also
 * tints the text. Colors are passed as strings and parsed with ColorUtils2.parseColorOrDefault.
 * Each setter builds a new GradientDrawable and replaces the background, so the last call wins.
 * Construction applies the solid style with a default blue.
 */
package com.gh.zqzs.common.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.ColorUtils2
import com.gh.zqzs.common.util.ScreenUtils

class TagView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        this.gravity = Gravity.CENTER
        // Padding is 4dp on the left and right only. Vertical padding is zero, so the height
        // follows the text and the layout.
        this.setPadding(ScreenUtils.dpToPxWithContext(context, 4F), 0, ScreenUtils.dpToPxWithContext(context, 4F), 0)
        this.setTextColor(ContextCompat.getColor(context, R.color.colorWhite))

        setSolidColor("#219bfd")
    }

    /**
     * 设置背景色 空心
     */
    fun setHollowColor(color: String) {
        // The text and the 0.5dp stroke share the parsed color. No fill color is set on this
        // drawable.
        this.setTextColor(ColorUtils2.parseColorOrDefault(color))
        val drawable = GradientDrawable()
        //设置形状
        drawable.shape = GradientDrawable.RECTANGLE
        //设置边框宽度和颜色
        drawable.setStroke(ScreenUtils.dpToPx(0.5f), ColorUtils2.parseColorOrDefault(color))
        //设置圆角  四角弧度为2dp
        drawable.cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, context?.applicationContext?.resources?.displayMetrics)
        this.background = drawable
    }

    /**
     * 设置背景色 实心
     */
    fun setSolidColor(color: String) {
        // Resets the text to white, undoing any text color applied by setHollowColor.
        this.setTextColor(ContextCompat.getColor(this.context!!, R.color.colorWhite))
        val drawable = GradientDrawable()
        //设置颜色
        drawable.setColor(ColorUtils2.parseColorOrDefault(color))
        // Uses the same 2dp corner radius as the hollow style.
        drawable.cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, context?.applicationContext?.resources?.displayMetrics)
        this.background = drawable
    }
}

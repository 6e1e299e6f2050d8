/*
 * A small label view for tags on the game detail page. The init block fixes its look: 11sp centred
 * text, a 20dp height, 10dp side padding, white text and a filled blue background. Both setters
 * later replace the background with a new GradientDrawable that has 2dp corners. setSolidColor
 * fills the shape and leaves the text colour alone. setHollowColor draws only a 1dp outline and
 * gives the text the same colour.
 */
package com.gh.zqzs.common.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView

import com.gh.zqzs.R
import com.gh.zqzs.common.util.DisplayUtils

/**
 * 游戏详细页标签
 */
class GameDetailTagView @JvmOverloads constructor(
        context: Context?,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {

    init {
        // The float overload of setTextSize reads its value in sp.
        setTextSize(11f)
        gravity = Gravity.CENTER
        height = DisplayUtils.dpToPxWithContext(context, 20f)
        setPadding(DisplayUtils.dpToPxWithContext(context, 10f), 0, DisplayUtils.dpToPxWithContext(context, 10f), 0)
        setTextColor(ContextCompat.getColor(context!!, R.color.colorWhite))
        setSolidColor("#219bfd")
    }

    fun setSolidColor(color: String) {
        val drawable = GradientDrawable()
        // Color.parseColor takes strings such as "#219bfd" and throws IllegalArgumentException on
        // text it cannot parse.
        drawable.setColor(Color.parseColor(color))
        val radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f,
                context?.applicationContext?.resources?.displayMetrics)
        drawable.cornerRadius = radius
        background = drawable
    }

    fun setHollowColor(color: String) {
        setTextColor(Color.parseColor(color))
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        // Stroke width comes from DisplayUtils.dpToPx without a context, while height and padding
        // in init go through dpToPxWithContext.
        drawable.setStroke(DisplayUtils.dpToPx(1f), Color.parseColor(color))
        val radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f,
                context?.applicationContext?.resources?.displayMetrics)
        drawable.cornerRadius = radius
        background = drawable
    }

}

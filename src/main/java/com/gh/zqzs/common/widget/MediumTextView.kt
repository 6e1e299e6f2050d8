/*
 * A text view that switches to the font bundled as the asset square_and_round.ttf when it is
 * created. Otherwise it behaves like AppCompatTextView.
 */
package com.gh.zqzs.common.widget

import android.content.Context
import android.graphics.Typeface
import androidx.appcompat.widget.AppCompatTextView
import android.util.AttributeSet

class MediumTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        typeface = Typeface.createFromAsset(context?.assets, "square_and_round.ttf")
    }
}

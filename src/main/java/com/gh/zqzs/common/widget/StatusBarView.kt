package com.gh.zqzs.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.gh.zqzs.common.util.ScreenUtils

/** A view as tall as the status bar, for screens drawn under it. */
open class StatusBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        View(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), ScreenUtils.getStatusBarHeight(resources))
    }
}

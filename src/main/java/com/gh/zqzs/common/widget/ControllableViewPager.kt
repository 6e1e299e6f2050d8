package com.gh.zqzs.common.widget

import android.content.Context
import android.util.AttributeSet
import com.fenvifen.view.NoScrollableViewPager

/** A ViewPager whose swiping can be turned off (setScrollable). */
open class ControllableViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        NoScrollableViewPager(context, attrs)

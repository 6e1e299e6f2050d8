package com.gh.zqzs.common.widget.materialdesign.ratingbar

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRatingBar

/** The star rating bar of the score screen. */
open class MaterialRatingBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        AppCompatRatingBar(context, attrs)

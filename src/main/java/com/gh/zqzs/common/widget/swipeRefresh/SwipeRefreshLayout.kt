package com.gh.zqzs.common.widget.swipeRefresh

import android.content.Context
import android.util.AttributeSet

/** The pull-to-refresh container of the list screens. */
open class SwipeRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout(context, attrs) {

    /** Called when the user pulls the list down to refresh it. */
    interface OnRefreshListener : androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
}

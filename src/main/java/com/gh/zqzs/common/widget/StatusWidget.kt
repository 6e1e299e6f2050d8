/*
 * Switches one FrameLayout between three placeholder states, or hides it. The states are an
 * empty-content image, a loading indicator and a network-error panel with a retry button. Each
 * show method first removes the child added by the previous state and makes the container visible.
 * This lets the states replace each other instead of stacking, and they can be called in any
 * order. Sizes go through the DimensionUtils scaling helpers rather than fixed pixels, and colors
 * and texts come from the App context helpers. The widget holds no state besides its current
 * children.
 */
package com.gh.zqzs.common.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.DimensionUtils
import com.gh.zqzs.common.util.getContextColor
import com.gh.zqzs.common.util.getContextString

class StatusWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Removing the children as well as hiding means a later show call starts from an empty
     * container. GONE also gives up the layout space.
     */
    fun hide() {
        removeAllViews()
        visibility = View.GONE
    }

    fun showEmptyState() {
        removeAllViews()
        visibility = View.VISIBLE
        val emptyView = ImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
            setImageResource(R.drawable.ic_game648_no_content)
        }
        // The image sits in a fixed 117 by 116 scaled box centered in the container, and
        // FIT_CENTER keeps its aspect ratio inside that box.
        val layoutParams = LayoutParams(DimensionUtils.scaleIntToPx(117), DimensionUtils.scaleIntToPx(116), Gravity.CENTER)
        addView(emptyView, layoutParams)
    }

    fun showLoading() {
        removeAllViews()
        visibility = View.VISIBLE
        LoadingView(context).also { loading ->
            val layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER)
            addView(loading, layoutParams)
            // Loading is switched on right after the view is added, so the indicator is active as
            // soon as this state appears.
            loading.setLoading(true)
        }
    }

    /**
     * onRefresh is only stored in the retry button's click listener. The widget does not switch to
     * loading on its own, so the caller decides what to show next.
     */
    fun showNetworkError(onRefresh: () -> Unit) {
        removeAllViews()
        visibility = View.VISIBLE
        val errorView = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            val errorIcon = ImageView(context).apply {
                scaleType = ImageView.ScaleType.FIT_CENTER
                setImageResource(R.drawable.ic_game648_network_error)
            }
            val errorIconParams = LinearLayout.LayoutParams(DimensionUtils.scaleIntToPx(70), DimensionUtils.scaleIntToPx(70))
            addView(errorIcon, errorIconParams)
            val errorTip = TextView(context).apply {
                // The size is given in raw pixels because the scaling helper already returns
                // pixels. A sp unit here would scale the value a second time.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensionUtils.scaleIntToPxAlt(12).toFloat())
                setTextColor(App.getContextColor(R.color.color_b2b2b2))
                gravity = Gravity.CENTER
                text = App.getContextString(R.string.dialog_game_648_label_network_error)
            }
            val errorTipParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                topMargin = DimensionUtils.scaleIntToPx(10)
            }
            addView(errorTip, errorTipParams)
            val retryButton = TextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensionUtils.scaleIntToPxAlt(11).toFloat())
                setTextColor(App.getContextColor(R.color.color_ffffff))
                setBackgroundResource(R.drawable.bg_219bfd_corner_45dp)
                gravity = Gravity.CENTER
                text = App.getContextString(R.string.dialog_game_648_btn_refresh)
                setOnClickListener {
                    onRefresh.invoke()
                }
            }
            val buttonVerityParams = LinearLayout.LayoutParams(DimensionUtils.scaleIntToPx(66), DimensionUtils.scaleIntToPx(27)).apply {
                topMargin = DimensionUtils.scaleIntToPx(16)
            }
            addView(retryButton, buttonVerityParams)
        }
        // The panel wraps its content and is centered, unlike the loading view, which fills the
        // whole container.
        val layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        addView(errorView, layoutParams)
    }

}

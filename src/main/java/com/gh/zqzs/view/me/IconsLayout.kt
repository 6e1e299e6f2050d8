package com.gh.zqzs.view.me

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

import androidx.core.content.ContextCompat
import androidx.core.view.setPadding

import app.home2.BadgeType
import app.home2.Icon as Icon2

import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.ScreenUtils
import com.gh.zqzs.common.util.dpToPxInt
import com.gh.zqzs.common.widget.layout.FlowLayout
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * Shows a list of Icon2 entries as fixed-width tiles inside a FlowLayout. Each tile is a
 * FrameLayout that holds a vertical image-and-text column, plus at most one badge view placed over
 * its top-end corner.
 */
class IconsLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null
) : FlowLayout(context, attrs) {

    companion object {
        /**
         * Computed once for the class and shared by createItemView, which sizes the tile column,
         * and by onMeasure, which uses it to split the free width. Both must use the same value
         * for the four-per-row spacing to come out right.
         */
        private val itemWidth = dpToPxInt(58)

        /**
         * Used after children were added or removed with the in-layout variants, which do not
         * request a new layout themselves.
         */
        private fun relayout(iconsLayout: IconsLayout) {
            iconsLayout.requestLayout()
            iconsLayout.invalidate()
        }

        @JvmStatic
        @SensorsDataInstrumented
        private fun onIconClick(icon: Icon2, view: View) {
            icon.onClick()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    /**
     * Index i of this list is bound to child i once refreshChildren has run.
     */
    private val icons = mutableListOf<Icon2>()

    /**
     * The ids set here are the ones bindItem looks up with findViewById, so the ids must stay in
     * step with bindItem.
     */
    private fun createItemView() = FrameLayout(context).apply {
        addView(LinearLayout(context).apply {
            id = R.id.id_icons_content
            setBackgroundResource(R.drawable.selector_clickable_background)
            gravity = Gravity.CENTER_HORIZONTAL
            orientation = LinearLayout.VERTICAL

            addView(ImageView(context).apply {
                id = R.id.id_icons_image
                setPadding(dp(6))
                scaleType = ImageView.ScaleType.FIT_CENTER
            }, LinearLayout.LayoutParams(dp(40), dp(40)))

            addView(TextView(context).apply {
                id = R.id.id_icons_text
                setTextColor(ContextCompat.getColor(context, R.color.color_222426))
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                gravity = Gravity.CENTER
            }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 0, 1f))
        }, ViewGroup.MarginLayoutParams(itemWidth, ViewGroup.MarginLayoutParams.WRAP_CONTENT))
    }

    // The layout editor has no real screen metrics, so a fixed factor is used there
    private fun dp(int: Int): Int = if (isInEditMode) int * 2 else ScreenUtils.dpToPx(int.toFloat())

    /**
     * Reuses existing tiles instead of rebuilding them. Extra children are trimmed from the end
     * and missing ones are appended, then every tile is rebound. For example, with 8 children and
     * 5 icons, 3 views are removed starting at index 5; with 5 children and 8 icons, 3 tiles are
     * appended.
     */
    private fun refreshChildren() {

        if (icons.size < childCount) {
            removeViewsInLayout(icons.size, childCount - icons.size)
        }

        while (icons.size > childCount) {
            // Index -1 appends the tile at the end, so tile order follows the order of icons.
            addViewInLayout(createItemView(), -1, generateDefaultLayoutParams())
        }

        repeat(childCount) {
            // The cast holds as long as every child comes from createItemView.
            val child = getChildAt(it) as ViewGroup
            bindItem(child, it)
        }

        // Deferred until after the current pass, so the layout request is not lost while a layout
        // may be in progress.
        post {
            relayout(this)
        }
    }

    /**
     * Tiles are recycled, so this method must undo whatever badge a previous bind left behind.
     * Badge views are created lazily the first time they are needed and reused after that, and at
     * most one badge stays on a tile.
     */
    private fun bindItem(container: ViewGroup, position: Int) {
        val icon = icons[position]
        val content = container.findViewById<ViewGroup>(R.id.id_icons_content)
        val image = container.findViewById<ImageView>(R.id.id_icons_image)
        val text = container.findViewById<TextView>(R.id.id_icons_text)

        // The listener captures this icon, so rebinding a tile replaces the action of the icon it
        // showed before.
        content.setOnClickListener { view ->
            onIconClick(icon, view)
           }
        image.setImageResource(icon.iconResId)
        text.setText(icon.text)

        when (icon.badge) {
            BadgeType.ReadPoint -> {
                // If a dot already exists it is reused; otherwise a 7dp dot is added at the
                // top-end, pulled 12dp in from the edge.
                val dot = container.findViewById<View>(R.id.id_icons_badge_dot)
                        ?: View(context).also { dot ->
                            dot.id = R.id.id_icons_badge_dot
                            container.addView(dot, FrameLayout.LayoutParams(
                                    dp(7), dp(7)
                            ).also { params ->
                                params.marginEnd = dp(12)
                                params.gravity = Gravity.TOP or Gravity.END
                            })
                        }

                dot.setBackgroundResource(R.drawable.oval_hint_red_bg)
                // Removed so that a tile switching from Invite to ReadPoint does not show both
                // badges.
                container.findViewById<View>(R.id.id_icons_badge_invite)?.apply {
                    container.removeView(this)
                }
            }
            BadgeType.Invite -> {
                // The 34x12dp banner has no margin, so it sits flush in the tile's top-end corner.
                val invite = container.findViewById<ImageView>(R.id.id_icons_badge_invite)
                        ?: ImageView(context).also { iv ->
                            iv.id = R.id.id_icons_badge_invite
                            container.addView(iv, FrameLayout.LayoutParams(
                                    dp(34), dp(12)
                            ).also { params ->
                                params.gravity = Gravity.TOP or Gravity.END
                            })
                        }

                invite.scaleType = ImageView.ScaleType.FIT_CENTER
                invite.setImageResource(R.drawable.ic_earn_money)

                container.findViewById<View>(R.id.id_icons_badge_dot)?.apply {
                    container.removeView(this)
                }
            }
            else -> {
                // Any other badge value leaves the tile with no badge view at all.
                container.findViewById<View>(R.id.id_icons_badge_invite)?.also {
                    container.removeView(it)
                }
                container.findViewById<View>(R.id.id_icons_badge_dot)?.also {
                    container.removeView(it)
                }
            }
        }
    }

    /**
     * Copies the entries into the internal list, so later changes to the caller's collection have
     * no effect. An empty collection removes every tile.
     */
    fun setIcons(icons: Collection<Icon2>) {
        this.icons.clear()
        if (icons.isNotEmpty()) {
            this.icons.addAll(icons)
        }
        refreshChildren()
    }

    init {
        // Sample icons for the layout editor preview
        if (isInEditMode) {
            // The sample entries exercise both badge kinds and the case with no badge.
            setIcons(listOf(
                    Icon2(
                            R.drawable.ic_save_money_card_icon,
                            context.getString(R.string.fragment_me_save_money_card),
                            BadgeType.ReadPoint,
                            {}
                    ),
                    Icon2(
                            R.drawable.ic_rebate_history,
                            context.getString(R.string.fragment_me_rebate_record),
                            BadgeType.ReadPoint,
                            {}
                    ),
                    Icon2(
                            R.drawable.ic_contact_service,
                            context.getString(R.string.fragment_me_customer_service),
                            onClick = {}
                    ),
                    Icon2(
                            R.drawable.ic_recharged_history,
                            context.getString(R.string.fragment_me_recharge_record),
                            onClick = {}
                    ),
                    Icon2(
                            R.drawable.ic_dorsania,
                            context.getString(R.string.fragment_me_gift_package_center),
                            onClick = {}
                    ),
                    Icon2(
                            R.drawable.ic_invite_friends,
                            context.getString(R.string.fragment_me_invite_friends),
                            BadgeType.Invite,
                            {}
                    ),
                    Icon2(
                            R.drawable.ic_hof,
                            context.getString(R.string.fragment_me_hall_of_fame),
                            onClick = {}),
                    Icon2(
                            R.drawable.ic_feedback,
                            context.getString(R.string.fragment_me_feedback),
                            onClick = {}),
            ))
        }
    }

    /**
     * The gap fields belong to FlowLayout and are set before super.onMeasure so that this pass
     * already uses them. For example, a 1080px width with no padding and a 174px itemWidth gives
     * (1080 - 696) / 3 = 128px per gap.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        // Four items per row, the remaining width shared by the three gaps
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // Integer division drops any remainder; for instance, 304 / 3 gives 101 and loses 1px.
        // When four items do not fit, the gap is clamped to 0 rather than going negative.
        val horizontalSpace = ((width - paddingLeft - paddingRight - itemWidth * 4) / 3).coerceAtLeast(0)

        this.horizontalSpace = horizontalSpace
        // Row spacing is fixed, unlike the horizontal gap, which changes with width.
        verticalSpace = dp(6)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}

/*
 * Shows a list of strings as a dropdown PopupWindow backed by a RecyclerView, reports the tapped
 * string through onItemSelected, and then closes. The constructor adds padding to the requested
 * size. For more than five options it caps the height at five rows and moves a custom scrollbar
 * whose top margin follows the list's scroll position, as computed by computeScrollRatio.
 * showAsDropDown and dismiss go through updateWindowAttributes to change the host window's alpha,
 * which happens only while attributesEnabled is set.
 */
package app.dialog

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemCommonOptionBinding
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.ScreenUtils
import com.gh.zqzs.common.util.findActivity
import com.gh.zqzs.common.view.DividerItemDecoration

class OptionsPopup(
    context: Context,
    width: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    options: List<String>,
    private val onItemSelected: ((String) -> Unit)? = null
) : PopupWindow(
    View.inflate(context, R.layout.popup_common_options, null),
    if (width > 0) {
        /**
         * Positive sizes get PADDING added on both sides, so a 160dp width becomes 172dp;
         * WRAP_CONTENT (-2) and MATCH_PARENT (-1) are not positive and pass through unchanged.
         */
        width + PADDING * 2
    } else {
        width
    },
    if (height > 0) {
        height + PADDING * 2
    } else {
        height
    }
) {

    companion object {

        private const val MAX_VISIBLE_ITEMS = 5

        private val PADDING = ScreenUtils.dpToPx(6f)

        private val ITEM_HEIGHT = ScreenUtils.dpToPx(30f)

        fun show(
            anchor: View,
            xoff: Int,
            yoff: Int,
            gravity: Int,
            options: Collection<String>,
            onSelected: ((String) -> Unit)?
        ) {
            // The content width is a fixed 160dp, and the height stays WRAP_CONTENT unless the
            // option count triggers the cap in init.
            OptionsPopup(
                anchor.context,
                ScreenUtils.dpToPx(160f),
                options = options.toList(),
                onItemSelected = onSelected
            ).showAsDropDown(anchor, xoff, yoff, gravity)
        }
    }

    private val cardView = contentView.findViewById<View>(R.id.cardview_parent)
    private val scrollbarView = contentView.findViewById<View>(R.id.view_scrollbar)
    private val recyclerView = contentView.findViewById<RecyclerView>(R.id.rv_options)
    private val layoutManager = LinearLayoutManager(context)
    private val adapter = OptionsAdapter(options, this)

    private var attributesEnabled = false

    init {
        setOutsideTouchable(true)
        setFocusable(true)
        recyclerView.setLayoutManager(layoutManager)
        // 默认展示 5 条选项
        if (options.size > MAX_VISIBLE_ITEMS) {
            val params = cardView.layoutParams
            // Caps the window at five rows plus padding, for example 5 × 30dp + 2 × 6dp = 162dp;
            // lists of five or fewer options keep the constructor height.
            setHeight(MAX_VISIBLE_ITEMS * ITEM_HEIGHT + PADDING * 2)
            cardView.layoutParams = params
            scrollbarView.setVisibility(View.VISIBLE)
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Maps the ratio onto the scrollbar's travel: at ratio 0 its top sits at
                    // PADDING, and at ratio 1 it sits at the list height minus the bar height
                    // minus PADDING, which keeps the bar inside the padded track.
                    val ratio =
                        (this@OptionsPopup.recyclerView.height - scrollbarView.height - PADDING * 2) * computeScrollRatio() + PADDING
                    val layoutParams = scrollbarView.getLayoutParams() as ViewGroup.MarginLayoutParams
                    layoutParams.setMargins(
                        layoutParams.leftMargin,
                        ratio.toInt(),
                        layoutParams.rightMargin,
                        layoutParams.bottomMargin
                    )
                    scrollbarView.layoutParams = layoutParams
                }
            })
        }
        recyclerView.addItemDecoration(DividerItemDecoration(OrientationHelper.VERTICAL))
        recyclerView.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    // Returns the scrolled distance as a fraction of the scrollable range, assuming every row is
    // exactly ITEM_HEIGHT tall. It returns 0.0 when nothing is laid out, when the first visible
    // view is missing, or when the lookup throws. It is called only from the listener installed
    // for more than five options, so the divisor is positive.
    private fun computeScrollRatio(): Double {
        if (layoutManager.childCount == 0) {
            return 0.0
        }

        val firstVisibleItemPosition: Int
        val firstVisibleView: View?

        try {
            firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            firstVisibleView = layoutManager.findViewByPosition(firstVisibleItemPosition)
            if (firstVisibleView == null) {
                return 0.0
            }
        } catch (e: Exception) {
            return 0.0
        }

        // 已滑过的距离
        val visibleHeadCount = firstVisibleItemPosition * ITEM_HEIGHT - firstVisibleView.y
        // 可滑动的总距离
        val totalHeadCount = (adapter.itemCount - MAX_VISIBLE_ITEMS) * ITEM_HEIGHT

        return visibleHeadCount * 1.0 / totalHeadCount
    }

    // Edits the host activity window's attributes in place and writes them back so the change
    // takes effect; does nothing when there is no activity or window.
    private fun updateWindowAttributes(block: (WindowManager.LayoutParams) -> Unit) {
        if (!attributesEnabled) {
            return
        }

        findActivity(contentView.context)?.let {
            val window = it.window
            if (window != null) {
                val attributes = window.attributes
                block(attributes)
                window.attributes = attributes
            }
        }
    }

    override fun dismiss() {
        super.dismiss()
        // Restores full opacity after the popup closes, undoing the dim applied in showAsDropDown.
        updateWindowAttributes { it.alpha = 1f }
    }

    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int, gravity: Int) {
        // The dim is applied before super is called, so the host is already faded when the popup
        // appears.
        updateWindowAttributes { it.alpha = 0.5f }
        super.showAsDropDown(anchor, xoff, yoff, gravity)
    }

    class OptionsAdapter(
        private val options: List<String>,
        private val popup: OptionsPopup
    ) : RecyclerView.Adapter<OptionViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
            val binding = ItemCommonOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return OptionViewHolder(binding)
        }

        override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
            val option = options[position]
            holder.binding.tvOption.text = option
            holder.binding.tvOption.setOnClickListener {
                // The callback runs before the popup closes, and a null listener still closes it.
                popup.onItemSelected?.invoke(option)
                popup.dismiss()
            }
        }

        override fun onViewAttachedToWindow(holder: OptionViewHolder) {
            super.onViewAttachedToWindow(holder)
            // A TextView runs its marquee only while selected, so the row is made focusable and
            // selected each time it attaches, and invalidate redraws it in the new state.
            holder.binding.tvOption.ellipsize = TextUtils.TruncateAt.MARQUEE
            holder.binding.tvOption.isFocusable = true
            holder.binding.tvOption.isSelected = true
            holder.binding.tvOption.invalidate()
        }

        override fun getItemCount() = options.size
    }

    class OptionViewHolder(val binding: ItemCommonOptionBinding) :
        RecyclerView.ViewHolder(binding.root)
}

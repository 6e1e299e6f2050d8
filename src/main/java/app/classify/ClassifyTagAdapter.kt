/*
 * Builds a vertical list of filter rows, each with its own horizontal strip of tag chips. The
 * outer adapter maps each SolreMex entry to a row holder, which passes the entry's tags and row
 * index to a nested TagAdapter and installs a click listener. The TagAdapter records which chip is
 * selected, both from tags flagged checked during binding and from clicks. A click restyles the
 * old and new chips, scrolls the strip ahead of the click, and reports the tag, row and position
 * to the fragment.
 */
package app.classify

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.TextBaseBinding
import app.model2.SolreMex
import app.model2.Tag
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.ScreenUtils
import com.gh.zqzs.common.view.SpacingItemDecoration
import com.gh.zqzs.common.widget.ScrollSpeedLinearLayoutManger
import com.gh.zqzs.view.game.classify.ClassifyGameListFragment
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class ClassifyTagAdapter(private val fragment: ClassifyGameListFragment, private val singleSelect: Boolean, private var items: List<SolreMex>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Swaps the rows without any notify call, so nothing here redraws the list after the swap.
     */
    fun setList(list: List<SolreMex>) {
        items = list
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is ClassifyRowHolder) {
            // The first row hides its divider. Other rows show it again, because a recycled holder
            // may have had it hidden.
            if (position == 0) {
                viewHolder.view.findViewById<View>(R.id.divider).visibility = View.GONE
            } else {
                viewHolder.view.findViewById<View>(R.id.divider).visibility = View.VISIBLE
            }
            viewHolder.bindTags(items[position].tags, position)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val mInflater = (viewGroup.context as Activity).layoutInflater
        val itemView = mInflater.inflate(R.layout.item_classify_row, viewGroup, false)
        return ClassifyRowHolder(singleSelect, fragment, itemView)
    }

    /**
     * The holder's tag strip, layout manager and TagAdapter are created once and reused each time
     * a recycled holder is rebound.
     */
    class ClassifyRowHolder(val singleSelect: Boolean, val fragment: ClassifyGameListFragment, val view: View) : RecyclerView.ViewHolder(view) {

        val tagRecycler: RecyclerView = view.findViewById(R.id.container_classify)
        private val layoutManager = ScrollSpeedLinearLayoutManger(fragment.context)
        val tagAdapter: TagAdapter = TagAdapter()

        /**
         * Spacing is added once here rather than in bindTags, so rebinding a recycled holder does
         * not stack extra decorations.
         */
        init {
            tagRecycler.addItemDecoration(SpacingItemDecoration(firstOnly = true, left = ScreenUtils.dpToPxWithContext(fragment.context, 4f)))
        }

        /**
         * The TagAdapter gets its data and listener before it is assigned to the strip, because
         * both fields are lateinit and reading either one earlier would throw.
         */
        fun bindTags(list: List<Tag>, rowIndex: Int) {
            layoutManager.updateScrollSpeed()
            layoutManager.orientation = RecyclerView.HORIZONTAL
            tagRecycler.layoutManager = layoutManager
            tagAdapter.setData(list, rowIndex)
            tagAdapter.setOnItemClickListener(object : OnTagClickListener {
                override fun onTagClick(tag: Tag, rowIndex: Int, position: Int, view: TextView) {
                    // Clicking the chip that is already selected does nothing, so the same tag is
                    // not reported twice.
                    if (tagAdapter.selectedPosition == position) {
                        return
                    }
                    // The strip scrolls up to three chips past the click in the direction of
                    // travel, limited by the list end. With 10 tags and the selection at 2,
                    // clicking 5 scrolls to 8. Clicking 8 scrolls to 9, because 11 and 10 are out
                    // of range. Clicking 9 scrolls nowhere.
                    if (position > tagAdapter.selectedPosition) {
                        if (position + 3 < list.size) {
                            tagRecycler.smoothScrollToPosition(position + 3)
                        } else {
                            if (position + 2 < list.size) {
                                tagRecycler.smoothScrollToPosition(position + 2)
                            } else {
                                if (position + 1 < list.size) {
                                    tagRecycler.smoothScrollToPosition(position + 1)
                                }
                            }
                        }
                    } else {
                        // Moving left mirrors this: with the selection at 6, clicking 1 finds 1-3
                        // and 1-2 negative, so it scrolls to 0.
                        if (position - 3 >= 0)
                            tagRecycler.smoothScrollToPosition(position - 3)
                        else {
                            if (position - 2 >= 0)
                                tagRecycler.smoothScrollToPosition(position - 2)
                            else {
                                if (position - 1 >= 0)
                                    tagRecycler.smoothScrollToPosition(position - 1)
                            }
                        }
                    }

                    // The previous chip gets the unselected look back before the new one is
                    // styled. selectedView stays null until a checked tag is bound or a chip is
                    // clicked, and in that case nothing is restored.
                    tagAdapter.selectedView?.setBackgroundColor(Color.WHITE)
                    tagAdapter.selectedView?.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.recommendColor))

                    view.apply {
                        setBackgroundResource(R.drawable.bg_border_blue_solid_style)
                        setTextColor(Color.WHITE)
                    }
                    tagAdapter.setSelectedTag(position, view)
                    // The fragment is told only after the local selection is updated, along with
                    // whether this strip uses single selection.
                    fragment.onTagSelected(singleSelect, tag, rowIndex, position)
                }
            })
            tagRecycler.adapter = tagAdapter
        }
    }

    class TagAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private lateinit var mDataList: List<Tag>

        private var rowIndex: Int = 0

        /**
         * Starts at 0, so before any checked tag is bound or any chip is clicked, a click on the
         * first chip is ignored.
         */
        var selectedPosition = 0
            private set

        var selectedView: TextView? = null
            private set

        private lateinit var mOnItemClickListener: OnTagClickListener

        fun setOnItemClickListener(onItemClickListener: OnTagClickListener) {
            mOnItemClickListener = onItemClickListener
        }

        override fun getItemCount(): Int {
            return mDataList.size
        }

        fun setSelectedTag(position: Int, view: TextView) {
            this.selectedPosition = position
            this.selectedView = view
        }

        fun setData(list: List<Tag>, rowIndex: Int) {
            this.mDataList = list
            this.rowIndex = rowIndex
        }

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            if (viewHolder is TagViewHolder) {
                val tag = mDataList[position]
                viewHolder.binding.setViewModel(tag)
                // A checked tag registers itself as the selection while it is bound, so the click
                // handler later knows which chip to reset. If several tags are checked, the last
                // one bound wins.
                if (tag.isChecked) {
                    viewHolder.binding.tvClassify.let {
                        setSelectedTag(position, it)
                        it.setTextColor(Color.WHITE)
                        it.setBackgroundResource(R.drawable.bg_border_blue_solid_style)
                    }
                } else {
                    // Unchecked chips are reset explicitly, because a recycled holder may still
                    // show the selected colors.
                    viewHolder.binding.tvClassify.apply {
                        setTextColor(
                            ContextCompat.getColor(
                                viewHolder.binding.root.context,
                                R.color.recommendColor
                            )
                        )
                        setBackgroundColor(Color.WHITE)
                    }
                }
                viewHolder.binding.root.setOnClickListener { view ->
                    mOnItemClickListener.onTagClick(tag, rowIndex, position, viewHolder.binding.tvClassify)
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
            }
        }

        override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
            val mInflater = (viewGroup.context as Activity).layoutInflater
            val mBinding = DataBindingUtil.inflate<TextBaseBinding>(mInflater, R.layout.item_classify, viewGroup, false)
            return TagViewHolder(mBinding)
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        class TagViewHolder(val binding: TextBaseBinding) : RecyclerView.ViewHolder(binding.root) {

        }
    }

    interface OnTagClickListener {
        fun onTagClick(tag: Tag, rowIndex: Int, position: Int, view: TextView)
    }
}

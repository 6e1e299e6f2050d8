/*
 * Renders the classify filter panel as vertical rows, each row being a horizontal RecyclerView of
 * tag chips. ClassifyRowAdapter hands each row's tags and row index to a ClassifyItemHolder, which
 * sets up a horizontal layout manager and a ClassifyItemAdapter. The item adapter tracks one
 * selected chip per row through selectedPosition and selectedView, and forwards taps through
 * OnRecyclerItemClickListener. On a tap the holder scrolls toward the chip, restyles the old and
 * new chips, records the new selection and calls fragment.selectTag with isTop, the tag, the row
 * index and the chip index.
 */
package com.gh.zqzs.view.game.classify

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.DisplayUtils
import com.gh.zqzs.common.util.MtaHelper
import com.gh.zqzs.common.view.SpacingItemDecoration
import com.gh.zqzs.common.widget.ScrollSpeedLinearLayoutManger
import com.gh.zqzs.data.SolreMex
import com.gh.zqzs.data.Tag
import com.gh.zqzs.databinding.ItemClassifyBinding
import com.gh.zqzs.databinding.ItemClassifyBindingImpl

//分类一行循环加载器
class ClassifyRowAdapter(private val fragment: ClassifyGameListFragment,
                         private val isTop: Boolean,
                         private var list: List<SolreMex>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only swaps the reference. Nothing is redrawn until the adapter is notified.
     */
    fun setList(list: List<SolreMex>) {
        this.list = list
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Row 0 hides its divider. Rows are recycled, so every other row makes its divider visible again.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ClassifyItemHolder) {
            if (position == 0) {
                holder.view.findViewById<View>(R.id.divider).visibility = View.GONE
            } else {
                holder.view.findViewById<View>(R.id.divider).visibility = View.VISIBLE
            }
            // The row index is passed along so chip taps can report which row they came from.
            holder.bindTags(list[position].tags, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = (parent.context as Activity).layoutInflater.inflate(R.layout.item_classify_row, parent, false)
        // isTop is the same for every holder and is forwarded unchanged with each tap.
        return ClassifyItemHolder(isTop, fragment, view)
    }

    class ClassifyItemHolder(val isTop: Boolean, val fragment: ClassifyGameListFragment, val view: View) : RecyclerView.ViewHolder(view) {
        val recyclerView: RecyclerView = view.findViewById(R.id.container_classify)
        /**
         * Each row holder owns one layout manager and one item adapter, and reuses them across
         * rebinds.
         */
        private val layoutManager: ScrollSpeedLinearLayoutManger = ScrollSpeedLinearLayoutManger(fragment.context)
        val itemAdapter: ClassifyItemAdapter = ClassifyItemAdapter()

        init {
            // Added once in init rather than in bindTags, because addItemDecoration on every
            // rebind of a recycled row would stack decorations.
            recyclerView.addItemDecoration(SpacingItemDecoration(onlyDecorateTheFirstItem = true, left = DisplayUtils.dpToPxWithContext(fragment.context, 4F)))
        }

        fun bindTags(tags: List<Tag>, position: Int) {
            layoutManager.updateScrollSpeed()
            layoutManager.orientation = RecyclerView.HORIZONTAL
            recyclerView.layoutManager = layoutManager
            itemAdapter.setData(tags, position)
            // A new listener is set on each bind so that it captures this row's current tags list.
            itemAdapter.setOnItemClickListener(object : OnRecyclerItemClickListener {
                // The selectedPosition argument receives the row index from the item adapter, not
                // a chip index.
                override fun onItemClick(classify: Tag, selectedPosition: Int, position: Int, selectedView: TextView) {
                    MtaHelper.onEvent("分类页筛选项点击事件", classify.classifyName, classify.name)
                    val currentPosition = itemAdapter.selectedPosition
                    // The analytics event above is logged first. Re-tapping the current chip still
                    // logs it but changes nothing else.
                    if (currentPosition == position) {
                        return
                    }
                    //滚动到选中标签附近的位置
                    if (position > currentPosition) {
                        // Scrolls up to three chips past the tapped one, clamped to the end. With
                        // 10 tags, a tap on 5 scrolls to 8 and a tap on 8 scrolls to 9. A tap on 9
                        // matches no branch, so nothing scrolls.
                        when {
                            (position + 3) < tags.size -> recyclerView.smoothScrollToPosition(position + 3)
                            (position + 2) < tags.size -> recyclerView.smoothScrollToPosition(position + 2)
                            (position + 1) < tags.size -> recyclerView.smoothScrollToPosition(position + 1)
                        }
                    } else {
                        // Mirrors the forward case toward the start. A tap on 4 scrolls to 1 and a
                        // tap on 1 scrolls to 0. A tap on 0 does not scroll.
                        when {
                            (position - 3) >= 0 -> recyclerView.smoothScrollToPosition(position - 3)
                            (position - 2) >= 0 -> recyclerView.smoothScrollToPosition(position - 2)
                            (position - 1) >= 0 -> recyclerView.smoothScrollToPosition(position - 1)
                        }
                    }
                    // The ?. calls skip restyling when setData has cleared selectedView and no
                    // checked chip has been bound since.
                    itemAdapter.selectedView?.setBackgroundColor(Color.WHITE)
                    itemAdapter.selectedView?.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.recommendColor))
                    selectedView.setBackgroundResource(R.drawable.bg_border_blue_solid_style)
                    selectedView.setTextColor(Color.WHITE)
                    // This must come after the restyle, because the lines above read the previous
                    // selectedView.
                    itemAdapter.setSelected(position, selectedView)
                    fragment.selectTag(isTop, classify, selectedPosition, position)
                }
            })
            recyclerView.adapter = itemAdapter
        }
    }

    interface OnRecyclerItemClickListener {
        fun onItemClick(classify: Tag, selectedPosition: Int, position: Int, selectedView: TextView)
    }

    class ClassifyItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * getItemCount throws until setData has run. bindTags therefore calls setData before
         * attaching the adapter.
         */
        private lateinit var dataList: List<Tag>
        /**
         * Set by setData to the checked tag, or 0 when no tag is checked, until a checked tag is
         * bound or a tap happens.
         */
        var selectedPosition: Int = 0
            private set
        /**
         * The view of the selected chip, kept so a later tap can restore its white background and
         * recommendColor text.
         */
        var selectedView: TextView? = null
            private set
        /**
         * The row index, passed as the second argument of every click callback.
         */
        private var position: Int = 0
        /**
         * Must be set before any chip is tapped. bindTags sets it right after setData.
         */
        private lateinit var clickListener: OnRecyclerItemClickListener

        fun setSelected(position: Int, view: TextView) {
            this.selectedPosition = position
            this.selectedView = view
        }

        override fun getItemCount(): Int {
            return dataList.size
        }

        fun setData(dataList: List<Tag>, position: Int) {
            this.dataList = dataList
            this.position = position
            // indexOfFirst gives -1 when no tag is checked, and coerceAtLeast turns that into 0.
            // With the third tag checked, the result is 2.
            this.selectedPosition = dataList.indexOfFirst { it.isCheck }.coerceAtLeast(0)
            // Any earlier view belonged to the old data. Binding the checked chip records it
            // again.
            this.selectedView = null
        }

        fun setOnItemClickListener(listener: OnRecyclerItemClickListener) {
            clickListener = listener
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is ClassifyItemHolder) {
                val classify = dataList[position]
                holder.binding.tag = classify

                // Both branches set text and background colors because recycled chip views keep
                // the previous chip's colors.
                if (classify.isCheck) {
                    setSelected(position, holder.binding.tvClassify)
                    holder.binding.tvClassify.setTextColor(Color.WHITE)
                    holder.binding.tvClassify.setBackgroundResource(R.drawable.bg_border_blue_solid_style)
                } else {
                    holder.binding.tvClassify.setTextColor(ContextCompat.getColor(holder.binding.root.context, R.color.recommendColor))
                    holder.binding.tvClassify.setBackgroundColor(Color.WHITE)
                }

                holder.binding.root.setOnClickListener {
                    // this.position is the adapter's row index. position is the chip index
                    // captured when this chip was bound.
                    clickListener.onItemClick(classify, this.position, position, holder.binding.tvClassify)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding: ItemClassifyBinding = ItemClassifyBindingImpl(DataBindingUtil.getDefaultComponent(), (parent.context as Activity).layoutInflater.inflate(R.layout.item_classify, parent, false))
            return ClassifyItemHolder(binding)
        }

        class ClassifyItemHolder(val binding: ItemClassifyBinding) : RecyclerView.ViewHolder(binding.root)

        /**
         * Each id is simply the chip's position.
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }
    }
}

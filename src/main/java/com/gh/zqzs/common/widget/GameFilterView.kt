/*
 * Builds a filter panel for a game list from a list of FilterItem definitions and reports what the
 * user picked. setContents clears the container and adds one section per item: a grid of checkable
 * labels, or a rating range bar for RATING items. Each section's container holds its FilterItem as
 * a tag, and each label holds its option value as a tag, so later reads need only the views. On
 * confirm, collectSelectedData turns the checked labels and moved range bars back into
 * FilterItems, and collectSelectedMap flattens them into request-style key/value pairs for the
 * listener. Reset rebuilds from the last contents with nothing selected.
 */
package com.gh.zqzs.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.iterator
import androidx.gridlayout.widget.GridLayout

import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.BindingAdapters
import com.gh.zqzs.common.util.DimensionUtils
import com.gh.zqzs.common.util.dpToPx
import com.gh.zqzs.common.util.logMessageOrDefault
import com.gh.zqzs.view.MainActivity
import com.jaygoo.widget.RangeSeekBar

class GameFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Vertical holder for every section; all collect, restore and lookup code walks its direct
     * children.
     */
    private val container: LinearLayout
    private var listener: FilterSelectListener? = null
    /**
     * Stored only after a full build, so reset does nothing before the first setContents call.
     */
    private var currentContents: List<FilterItem>? = null

    init {
        // The layout chosen depends only on whether the hosting context is MainActivity; both
        // layouts must supply content_container, reset and confirm.
        val rootView =
            if (context is MainActivity) {
                LayoutInflater.from(context)
                    .inflate(R.layout.game_filter_container_for_home_page, this)
            } else {
                LayoutInflater.from(context).inflate(R.layout.game_filter_container, this)
            }
        container = rootView.findViewById(R.id.content_container)
        rootView.findViewById<View>(R.id.reset).setOnClickListener {
            // No selection is passed, so every label is unchecked and every range bar returns to
            // the range in its definition.
            currentContents?.let { setContents(it) }
        }
        rootView.findViewById<View>(R.id.confirm).setOnClickListener {
            // The selected data is collected twice here, because collectSelectedMap builds its own
            // list by calling collectSelectedData again.
            listener?.onSelect(collectSelectedData(), collectSelectedMap())
        }
    }

    /**
     * Runs after the click toggle, so only a label that has just become checked clears its
     * siblings; unchecking in single-select mode can leave none checked.
     */
    private fun clearOtherChecked(multiSelect: Boolean, labelView: CheckedTextView, labelGroup: GridLayout) {
        if (!multiSelect && labelView.isChecked) {
            for (index in 0 until labelGroup.childCount) {
                val childView = labelGroup.getChildAt(index)
                // 标签选中时清除其他标签
                if (childView != labelView && childView is CheckedTextView) {
                    childView.isChecked = false
                }
            }
        }
    }

    @SuppressLint("UseCompatLoadingForColorStateLists")
    private fun addLabelGroup(filterItem: FilterItem) {
        // 设置样式
        val rootView = LayoutInflater.from(context).inflate(R.layout.game_filter_item, null)
        val title = rootView.findViewById<TextView>(R.id.title)
        title.text = filterItem.title
        BindingAdapters.setTextStroke(title, 1.2F)
        // The group's tag is read back by collectSelectedData to rebuild the item's type, title,
        // key and mode.
        val labelGroup = rootView.findViewById<GridLayout>(R.id.label_container).apply {
            tag = filterItem // 给标签容器设置一个标记，方便选中后按需求获取数据
            columnCount = filterItem.columnCount
        }
        // 添加标签
        filterItem.options?.forEach { (name, key) ->
            val labelView = CheckedTextView(context).apply {
                // The option value is stored as the tag and the display name as the text;
                // collection pairs them again as text to tag.
                tag = key
                text = name
                setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensionUtils.scaleIntToPxAlt(11).toFloat())
                gravity = Gravity.CENTER
                textAlignment = TEXT_ALIGNMENT_GRAVITY
                setTextColor(resources.getColorStateList(R.color.game_filter_label_text_selector))
                setBackgroundResource(R.drawable.game_filter_label_selector)
            }
            val params = GridLayout.LayoutParams()
            params.setMargins(dpToPx(4F).toInt(), dpToPx(5F).toInt(), dpToPx(4F).toInt(), dpToPx(5F).toInt())
            params.height = dpToPx(25F).toInt()
            // Each cell takes one column with weight 1, so all columns share the row width
            // equally.
            params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1, 1f)
            params.rowSpec = GridLayout.spec(GridLayout.UNDEFINED, 1)
            labelGroup.addView(labelView, params)

            // 标签点击事件
            labelView.setOnClickListener {
                labelView.isChecked = !labelView.isChecked
                // 单选时清除其他
                clearOtherChecked(filterItem.multiSelect, labelView, labelGroup)
                // Runs for every group, but updateLabelStates only acts on the group whose title
                // is "游戏状态".
                updateLabelStates(title, labelGroup)
            }
        }
        // 标签数少于列数时用占位视图补齐
        for (index in 0 until (labelGroup.columnCount - labelGroup.childCount)) {
            val spaceHolderView = TextView(context).apply {
                isEnabled = false
            }
            val params = GridLayout.LayoutParams()
            params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1, 1f) // 水平方向占1个网格, 权重为1
            params.rowSpec = GridLayout.spec(GridLayout.UNDEFINED, 1) // 垂直方向占1个网格
            labelGroup.addView(spaceHolderView, params)
        }
        container.addView(rootView)
    }

    private fun addRatingItem(filterItem: FilterItem) {
        val rootView = LayoutInflater.from(context).inflate(R.layout.game_filter_rating_item, null)
        val title = rootView.findViewById<TextView>(R.id.title)
        title.text = filterItem.title
        BindingAdapters.setTextStroke(title, 1.2F)

        // The tag marks this bar as a rating section for collectSelectedData.
        rootView.findViewById<RangeSeekBar>(R.id.rating_range).apply {
            tag = filterItem
            setRange(0F, 10F)
            // The "0" pattern makes the indicator and the collected values whole numbers.
            setIndicatorTextDecimalFormat("0")
            // A missing range puts both thumbs at 0.
            setProgress(filterItem.range?.first ?: 0F, filterItem.range?.second ?: 0F)
        }
        container.addView(rootView)
    }

    @SuppressLint("UseCompatLoadingForColorStateLists")
    private fun updateLabelStates(title: TextView, labelGroup: GridLayout) {
        // Links the "预约" label of the status group to the size group: while it is checked, every
        // size label is unchecked, disabled and shown in a fixed colour; once it is unchecked they
        // are enabled again with the selector colours.
        when (title.text) {
            "游戏状态" -> {
                var downloadLabel: CheckedTextView? = null
                for (index in 0 until labelGroup.childCount) {
                    val view = labelGroup.getChildAt(index)
                    if (view is CheckedTextView && view.text == "预约") {
                        downloadLabel = view
                        break
                    }
                }

                // Returns quietly when the status group has no "预约" label or no size section
                // exists.
                if (downloadLabel == null) return

                val sizeLabelGroup = findSizeLabelContainer()
                if (sizeLabelGroup == null) return

                for (labelView in sizeLabelGroup) {
                    if (labelView is CheckedTextView) {
                        labelView.isEnabled = !downloadLabel.isChecked
                        if (downloadLabel.isChecked) {
                            labelView.isChecked = false
                            labelView.setTextColor(resources.getColor(R.color.colorCountDown))
                        } else {
                            labelView.setTextColor(resources.getColorStateList(R.color.game_filter_label_text_selector))
                        }
                    } else {
                        logMessageOrDefault("labelView must be CheckedTextView")
                    }
                }
            }
            else -> return
        }
    }

    /**
     * Builds a fresh FilterItem per section instead of changing the definitions: label sections
     * get the checked labels as selectedOptions, in grid order, and are left out when none is
     * checked.
     */
    private fun collectSelectedData(): MutableList<FilterItem> {
        val data = mutableListOf<FilterItem>()
        //label group
        for (index in 0 until container.childCount) {
            val item = container.getChildAt(index)
            item.findViewById<ViewGroup>(R.id.label_container)?.let { labelGroup ->
                val filterItem = labelGroup.tag
                val selectedFilterItem = if (filterItem is FilterItem) {
                    FilterItem(
                        filterItem.type,
                        filterItem.title, filterItem.key,
                        filterItem.multiSelect,
                        filterItem.columnCount
                    )
                } else {
                    // Fallback when the tag is missing or of another type.
                    FilterItem(FilterType.COMMON)
                }
                val options = LinkedHashMap<String, String>()
                for (labelIndex in 0 until (labelGroup.childCount)) {
                    val labelView = labelGroup.getChildAt(labelIndex)
                    if (labelView is CheckedTextView && labelView.isChecked) {
                        options[labelView.text.toString()] = labelView.tag.toString()
                    }
                }
                if (options.isNotEmpty()) {
                    selectedFilterItem.selectedOptions = options
                    data.add(selectedFilterItem)
                }
            }
            //rating item
            val ratingRange = item.findViewById<RangeSeekBar>(R.id.rating_range)
            val range = ratingRange?.tag
            // Each value is formatted with the "0" pattern and parsed again, so 7.6 becomes 8.0
            // before the checks below.
            if (range is FilterItem && ratingRange != null) {
                val leftValue = ratingRange.getLeftSeekBar().indicatorTextDecimalFormat.format(
                    ratingRange.rangeSeekBarState[0].value
                ).toFloat()
                val rightValue = ratingRange.getLeftSeekBar().indicatorTextDecimalFormat.format(
                    ratingRange.rangeSeekBarState[1].value
                ).toFloat()
                // 列表为0-10的范围, 其他情况即为选择
                if (leftValue == 0f && rightValue == 0f || leftValue == 0f && rightValue == 10f) {
                    continue
                }
                data.add(
                    FilterItem(
                        range.type,
                        range.title,
                        range = leftValue to rightValue
                    )
                )
            }
        }
        return data
    }

    /**
     * Rating items become a start and an end entry; other items join the option values under their
     * key with commas, so "on" and "reservation" under "download_status" give "on,reservation".
     */
    private fun collectSelectedMap(): HashMap<String, Any> {
        val data = collectSelectedData()
        val map = hashMapOf<String, Any>()
        data.forEach {
            if (it.type == FilterType.RATING) {
                map["official_score_float:start"] = it.range?.first ?: 0F
                map["official_score_float:end"] = it.range?.second ?: 0F
            } else {
                val ops = it.options ?: mapOf()
                ops.keys.forEach { key ->
                    if (map[it.key] != null) {
                        map[it.key] = "${map[it.key]},${ops[key]}"
                    } else {
                        // The first value is stored as it is, so a key with one selected option
                        // holds no comma.
                        map[it.key] = ops[key]!!
                    }
                }
            }
        }
        return map
    }

    /**
     * Rating selections are applied to the first section whose title matches; label selections are
     * matched only by label text and are tried in every label group.
     */
    private fun setSelectedData(data: List<FilterItem>) {
        data.forEach { selected ->
            for (itemIndex in 0 until container.childCount) {
                val item = container.getChildAt(itemIndex)
                val ratingRange = item.findViewById<RangeSeekBar>(R.id.rating_range)
                val labelGroup = item.findViewById<GridLayout>(R.id.label_container)
                val title = item.findViewById<TextView>(R.id.title)
                if (selected.type == FilterType.RATING) {
                    if (title.text == selected.title) {
                        ratingRange?.setProgress(selected.range?.first ?: 0F, selected.range?.second ?: 0F)
                        break
                    }
                } else if (labelGroup != null) {
                    val options = selected.options ?: mapOf()
                    options.forEach { option ->
                        for (labelIndex in 0 until labelGroup.childCount) {
                            val labelView = labelGroup.getChildAt(labelIndex)
                            if (labelView is CheckedTextView && labelView.text == option.key) {
                                labelView.isChecked = true
                                // 标签联动关系的初始化设置
                                updateLabelStates(title, labelGroup)
                                break
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The selection is applied after every section exists, because setSelectedData finds labels
     * and bars through the container.
     */
    fun setContents(contents: List<FilterItem>, selectData: List<FilterItem>? = null) {
        container.removeAllViews()
        contents.forEach {
            if (it.type == FilterType.RATING) {
                addRatingItem(it)
            } else {
                addLabelGroup(it)
            }
        }
        selectData?.let {
            setSelectedData(it)
        }
        this.currentContents = contents
    }

    fun setOnSelectListener(listener: FilterSelectListener) {
        this.listener = listener
    }

    // 找到游戏大小标签的容器
    private fun findSizeLabelContainer(): GridLayout? {
        for (index in 0 until container.childCount) {
            val view = container.getChildAt(index)
            val title = view.findViewById<TextView>(R.id.title)
            if (title?.text == "游戏大小") {
                return view.findViewById(R.id.label_container)
            }
        }
        return null
    }

    companion object {
        /**
         * Defines the filter set in display order; the type and special feature sections appear
         * only when isGameCenter is true. The rating item's column count of -1 is never used,
         * because RATING items are built by addRatingItem.
         */
        fun createFilters(isGameCenter: Boolean = false): List<FilterItem> {
            val list = mutableListOf<FilterItem>()
            val statusFilter = linkedMapOf<String, String>()
            statusFilter["下载"] = "on"
            statusFilter["预约"] = "reservation"
            list.add(FilterItem(FilterType.COMMON, "游戏状态", "download_status", true, 4, statusFilter))

            if (isGameCenter) {
                // 只有游戏中心有游戏类型
                val classFilter = linkedMapOf<String, String>()
                classFilter["单机"] = "stand_alone,gj_stand_alone"
                classFilter["网游"] = "welfare,common"
                classFilter["国际服"] = "gj_online_game"
                list.add(FilterItem(FilterType.COMMON, "游戏类型", "class", false, 3, classFilter))

                val specialFilter = linkedMapOf<String, String>()
                specialFilter["变态版"] = "5e006850182f175e3b4fd8eb"
                specialFilter["满V版"] = "5e00686c182f170b90023273,5e00687a182f176f8c032770"
                specialFilter["GM版"] = "5d6f10b86fc1f800145c90d3"
                specialFilter["MOD版"] = "5f2bc047625277000d3cd196"
                specialFilter["加速版"] = "5d6f10966fc1f800117f62b4"
                list.add(FilterItem(FilterType.COMMON, "特色功能", "original_tags", true, 4, specialFilter))
            }

            // 游戏大小
            val sizeFilter = linkedMapOf<String, String>()
            sizeFilter["20M以下"] = "0-20"
            sizeFilter["20-50M"] = "20-50"
            sizeFilter["50-100M"] = "50-100"
            sizeFilter["100-500M"] = "100-500"
            // The top size bucket has a single bound, unlike the ranged values above it.
            sizeFilter["500M以上"] = "500"
            list.add(FilterItem(FilterType.COMMON, "游戏大小", "size", false, 3, sizeFilter))

            list.add(FilterItem(FilterType.RATING, "游戏评分", "", true, -1, range = 0F to 10F))

            val sortFilter = linkedMapOf<String, String>()
            sortFilter["过去3天"] = "3"
            sortFilter["过去7天"] = "7"
            sortFilter["过去15天"] = "15"
            sortFilter["过去30天"] = "30"
            sortFilter["过去半年"] = "180"
            list.add(FilterItem(FilterType.COMMON, "发布时间", "publish_time", true, 3, sortFilter))

            return list
        }

        /**
         * Each rating item adds one and each other item adds its option count, so two checked
         * labels plus a rating give 3.
         */
        fun countSelected(selectData: List<FilterItem>): Int {
            var counter = 0
            selectData.forEach {
                if (it.type == FilterType.RATING) {
                    counter += 1
                } else {
                    counter += it.options?.size ?: 0
                }
            }
            return counter
        }
    }
}

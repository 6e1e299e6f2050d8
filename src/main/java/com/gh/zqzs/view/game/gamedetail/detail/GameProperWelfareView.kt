/*
 * Renders a vertical stack of welfare rows, each with an icon, a title, an optional action button,
 * function tags and collapsible content. setData stores the rows, the host fragment and the page
 * track, then bindRows makes the number of child views match the number of rows and rebinds every
 * child through bindRow. The action button either opens a dialog built from the fragment's VIP
 * table or passes the row's link to LinkRouter. Flags kept on the row objects (isExpandTags,
 * isShowingTips, isExpandContent), together with two shared-preference keys, decide whether tags
 * show as a vertical list or a collapsed horizontal strip, and whether the content is collapsed.
 */
package com.gh.zqzs.view.game.gamedetail.detail

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.binding.GameDetailProperWelfareContentBinding
import app.binding.MarqueeTextBinding
import app.binding.ProperWelfareBinding
import app.model2.RowData as WelfareItem
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.ImageLoader
import com.gh.zqzs.common.util.LinkRouter
import com.gh.zqzs.common.util.ResourceUtils
import com.gh.zqzs.common.util.SharedPrefsUtils
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.view.game.gamedetail.GameDetailFragment

class GameProperWelfareView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Inflating with this view as root adds the layout's views directly to this FrameLayout.
     */
    private val binding = ProperWelfareBinding.inflate(LayoutInflater.from(context), this)
    private var welfares: List<WelfareItem> = emptyList()
    private var pageTrack = PageTrack.fromString()
    /**
     * Read once, when the view is created. bindRow later writes false to the same key, but this
     * field keeps the value read at construction, so every row bound by this instance sees the
     * same answer.
     */
    private val isFirstTimeOpen = SharedPrefsUtils.getBooleanWithDefault("sp_key_is_first_time_open_game_detail", true)
    /**
     * Supplies the VIP table and the game id. It is null until setData runs.
     */
    private var fragment: GameDetailFragment? = null

    private fun addRow() {
        // attachToRoot true appends the new row as the last child of llWelfares.
        GameDetailProperWelfareContentBinding.inflate(LayoutInflater.from(context), binding.llWelfares, true)
    }

    private fun bindRows() {
        // Example: with 5 children and 3 rows, this removes 2 views starting at index 3.
        if (welfares.size < binding.llWelfares.childCount) {
            //remove the unnecessary child views which are out of range
            binding.llWelfares.removeViews(welfares.size, binding.llWelfares.childCount - welfares.size)
        }
        // Example: with 1 child and 3 rows, this adds 2. After these steps the child count equals
        // welfares.size, which bindRow relies on when it indexes welfares.
        while (welfares.size > binding.llWelfares.childCount) {
            addRow()
        }
        for (index in 0 until binding.llWelfares.childCount) {
            // Children are reused across setData calls, so a child can still hold views and
            // listeners from the row it showed before.
            val rowItemBinding = GameDetailProperWelfareContentBinding.bind(binding.llWelfares.getChildAt(index))
            bindRow(rowItemBinding, index)
        }
    }

    private fun bindRow(rowItemBinding: GameDetailProperWelfareContentBinding, index: Int) {
        val column = welfares[index]
        rowItemBinding.divider.visibility = if (column.position == 1 || column.position == 2) View.VISIBLE else View.GONE
        ImageLoader.loadImageWithDefaults(rowItemBinding.titleIcon.context, column.icon?.icon, rowItemBinding.titleIcon)
        rowItemBinding.titleText.text = column.title
        rowItemBinding.btnDeal.text = column.subtitle
        rowItemBinding.btnDeal.visibility = if (column.subtitle.isBlank()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        // Captured at bind time, so the click uses this table. It is null if there is no fragment
        // or the game has no table.
        val vipTable = fragment?.viewModel?.game?.vipTable //VIP表格

        //点击事件
        rowItemBinding.btnDeal.setOnClickListener { view ->
            if ("vip_table" == column.link?.type) {
                // A table without rows has nothing to show, so the tap is ignored.
                if (vipTable?.rows == null) return@setOnClickListener
                val tabledialog = LayoutInflater.from(rowItemBinding.btnDeal.context).inflate(R.layout.dialog_table, null)// 填充视图
                val vipTableDialog = AlertDialog.Builder(rowItemBinding.btnDeal.context).setView(tabledialog).create()
                val container = tabledialog.findViewById<LinearLayout>(R.id.container_table)!!
                val rows = vipTable.rows
                val title = tabledialog.findViewById<TextView>(R.id.tv_title)!!
                val note = tabledialog.findViewById<TextView>(R.id.tv_note)!!
                note.visibility = View.GONE
                title.text = vipTable.title
                //关闭dialog
                tabledialog.findViewById<TextView>(R.id.btn_ensure)!!.setOnClickListener { v -> dismissDialog(vipTableDialog, v) }
                container.removeAllViews()
                // Needs the button's context to be an Activity, because the cast throws otherwise.
                val inflater = (container.context as Activity).layoutInflater
                rows?.forEachIndexed { i, row ->
                    val rowView = inflater.inflate(R.layout.piece_game_detail_dialog_row_item, null)
                    val dividerView = rowView.findViewById<View>(R.id.view_divider)!!
                    val firstDividerView = rowView.findViewById<View>(R.id.view_first_divider)!!
                    // The first row shows its own top divider in place of the separator used
                    // between rows.
                    if (i == 0) {
                        dividerView.visibility = View.GONE
                        firstDividerView.visibility = View.VISIBLE
                    } else {
                        dividerView.visibility = View.VISIBLE
                        firstDividerView.visibility = View.GONE
                    }
                    val leftView = rowView.findViewById<TextView>(R.id.tv_left)!!
                    val rightView = rowView.findViewById<TextView>(R.id.tv_right)!!
                    leftView.text = row.key
                    rightView.text = row.value
                    container.addView(rowView)
                }
                vipTableDialog.show()
            } else {
                // Every other link type goes to LinkRouter. The link and name are each passed
                // twice, and the page track gets this row's title appended.
                LinkRouter.routeLink(
                        rowItemBinding.btnDeal.context,
                        column.link?.type,
                        column.link?.link,
                        column.link?.name,
                        column.link?.showType,
                        column.link?.link,
                        column.link?.name,
                        pageTrack.merge("游戏详情-自定义栏目[${column.title}]"),
                        fragment?.gameId
                )
            }
        }
        // Both tag containers start hidden. The tag branch below shows one of them again when the
        // row has tags.
        rowItemBinding.functionTagContainerV.visibility = View.GONE
        rowItemBinding.functionTagContainerH.visibility = View.GONE

        //提示
        if (column.isShowingTips) {
            rowItemBinding.hintText.visibility = View.VISIBLE
        } else {
            rowItemBinding.hintText.visibility = View.GONE
        }

        //功能标签
        if (column.tags != null && column.tags.isNotEmpty()) { //不为空
            // Cleared first so that a reused child does not stack a second set of tags.
            rowItemBinding.functionTagContainerV.removeAllViews()
            rowItemBinding.functionTagContainerH.removeAllViews()
            // Example: if isFirstTimeOpen is true, every row with tags shows them vertically, even
            // though the first such row already writes false to the key. Only a new instance reads
            // false.
            if (isFirstTimeOpen || column.isExpandTags) { //第一次打开游戏详情或用户已展开
                SharedPrefsUtils.putBoolean2("sp_key_is_first_time_open_game_detail", false)
                column.tags.forEach { tag ->
                    val tagName = DataBindingUtil.inflate<MarqueeTextBinding>(LayoutInflater.from(rowItemBinding.root.context), R.layout.item_column_function_tag, null, false)
                    tagName.setMarqueeItem(tag)
                    if (!tag.color.isBlank()) {//设置tag文本颜色
                        tagName.label.setTextColor(parseColor(tag.color))
                    }
                    rowItemBinding.functionTagContainerV.addView(tagName.root)
                    rowItemBinding.functionTagContainerV.visibility = View.VISIBLE
                }
            } else { //非第一次打开游戏详情且用户未展开，加载横向列表
                // This key is set to false the first time it reads true, so the hint is offered
                // once, on the first row that reaches this branch.
                if (SharedPrefsUtils.getBooleanWithDefault("sp_key_is_first_time_hide_function_tag", true)) {
                    SharedPrefsUtils.putBoolean2("sp_key_is_first_time_hide_function_tag", false)
                    //显示提示
                    rowItemBinding.hintText.visibility = View.VISIBLE
                    column.isShowingTips = true
                    rowItemBinding.hintText.setOnClickListener { view ->
                        expandTags(rowItemBinding.hintText, column, rowItemBinding, rowItemBinding, view)
                    }
                }
                column.tags.forEach { tag ->
                    val tagName = DataBindingUtil.inflate<MarqueeTextBinding>(LayoutInflater.from(rowItemBinding.root.context), R.layout.item_column_function_tag, null, false)
                    tagName.setMarqueeItem(tag)
                    if (!tag.color.isBlank()) {//设置tag文本颜色
                        tagName.label.setTextColor(parseColor(tag.color))
                    }
                    tagName.marqueeText.visibility = View.GONE
                    // Set again on every loop pass with the same action, so the last setting is
                    // the one that stays.
                    rowItemBinding.functionTagContainerH.setOnClickListener { view ->
                        expandTagsOnClick(column, rowItemBinding, rowItemBinding, view)
                    }
                    rowItemBinding.functionTagContainerH.addView(tagName.root)
                    rowItemBinding.functionTagContainerH.visibility = View.VISIBLE
                }
            }
        }

        //文本内容
        if (column.intercept && column.line > 0 && !column.isExpandContent) { //收起
            rowItemBinding.contentText.setCollapsibleText(column.content, column.line) {
                column.isExpandContent = true
            }
        } else {
            rowItemBinding.contentText.text = column.content
        }

    }

    private fun dismissDialog(vipTableDialog: AlertDialog, view: View) {
        vipTableDialog.dismiss()
    }

    //展开
    private fun expandTags(hintText: TextView, column: WelfareItem, binding: GameDetailProperWelfareContentBinding, rowItemBinding: GameDetailProperWelfareContentBinding, view: View) {
        // Hides the hint, marks the row as expanded and appends new tag views to the vertical
        // container, then swaps out the horizontal strip for it. bindRow passes the same row
        // binding for both binding parameters.
        hintText.visibility = View.GONE
        column.isShowingTips = false
        column.isExpandTags = true
        column.tags?.forEach { tag ->
            val tagName = DataBindingUtil.inflate<MarqueeTextBinding>(LayoutInflater.from(binding.root.context), R.layout.item_column_function_tag, null, false)
            tagName.setMarqueeItem(tag)
            if (!tag.color.isBlank()) {//设置tag文本颜色
                tagName.label.setTextColor(parseColor(tag.color))
            }
            rowItemBinding.functionTagContainerV.addView(tagName.root)
        }
        rowItemBinding.functionTagContainerH.visibility = View.GONE
        rowItemBinding.functionTagContainerV.visibility = View.VISIBLE
    }

    private fun expandTagsOnClick(column: WelfareItem, binding: GameDetailProperWelfareContentBinding, rowItemBinding: GameDetailProperWelfareContentBinding, view: View) {
        // Does the same as expandTags but starts from a tap on the horizontal strip. isExpandTags
        // makes later binds of this row take the vertical branch.
        column.isExpandTags = true
        column.tags?.forEach { tag ->
            rowItemBinding.hintText.visibility = View.GONE
            column.isShowingTips = false
            val tagName = DataBindingUtil.inflate<MarqueeTextBinding>(LayoutInflater.from(view.context), R.layout.item_column_function_tag, null, false)
            tagName.setMarqueeItem(tag)
            if (!tag.color.isBlank()) {//设置tag文本颜色
                tagName.label.setTextColor(parseColor(tag.color))
            }
            binding.functionTagContainerV.addView(tagName.root)
        }
        rowItemBinding.functionTagContainerH.visibility = View.GONE
        rowItemBinding.functionTagContainerV.visibility = View.VISIBLE
    }

    private fun parseColor(tagColor: String): Int {
        return try {
            // The color string is trimmed before parsing. Any value Color.parseColor rejects falls
            // back to the color_219bfd resource.
            Color.parseColor(tagColor.trim())
        } catch (e: IllegalArgumentException) {
            ResourceUtils.getContextColor(App, R.color.color_219bfd)
        }
    }

    fun setData(welfares: List<WelfareItem>, fragment: GameDetailFragment, pageTrack: PageTrack) {
        // The fragment and the page track are set before bindRows, because bindRow reads the
        // fragment's VIP table and game id and its click handler uses the page track.
        this.fragment = fragment
        this.pageTrack = pageTrack
        this.welfares = welfares
        bindRows()
    }

}

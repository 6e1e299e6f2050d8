/*
 * Handles a click on the game detail notice. It first records a tracking event with the notice
 * title, then acts on the notice link. A "vip_table" link opens a dialog listing the chart rows as
 * key/value pairs, with a confirm button that closes it. Other links open a page through
 * PageUtils.openPage, with the adapter's page track extended by a notice suffix. The chart is read
 * from a shared mutable holder at click time rather than fixed at construction.
 */
package com.gh.zqzs.view.game.gamedetail

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.MtaHelper
import com.gh.zqzs.common.util.PageUtils
import com.gh.zqzs.common.widget.MarqueeTextView
import com.gh.zqzs.data.Chart
import com.gh.zqzs.data.GameDetailItemData
import kotlin.jvm.internal.Ref

internal class NoticeClickListener(
        private val textView: MarqueeTextView,
        private val adapter: GameDetailAdapter,
        private val data: GameDetailItemData,
        private val chartRef: Ref.ObjectRef<Chart?>) : View.OnClickListener {
    @SuppressLint("InflateParams")
    override fun onClick(view: View?) {
        // The event is tracked before the link is checked, so it is recorded even when a null link
        // opens nothing.
        MtaHelper.trackEvent("游戏详情页点击事件", "公告", data.notice.title)
        val link = data.notice.link
        // "vip_table" shows the chart as a table dialog; any other type goes to the page-opening
        // branch, and a null link opens nothing.
        when (link?.type) {
            "vip_table" -> {
                // 弹出表格
                val v = LayoutInflater.from(textView.context).inflate(R.layout.dialog_table, null)
                val dialog = AlertDialog.Builder(textView.context).setView(v).create()
                val containerTable: LinearLayout = v.findViewById(R.id.container_table)
                // Requires the holder to contain a chart with non-null rows; a null in either
                // throws here, before the title is read.
                val rows = chartRef.element?.rows!!
                val tvNote = v.findViewById<TextView>(R.id.tv_note)
                tvNote.visibility = View.GONE
                val tvTitle = v.findViewById<TextView>(R.id.tv_title)
                tvTitle.text = chartRef.element?.title
                val bEnsure = v.findViewById<TextView>(R.id.btn_ensure)
                bEnsure.setOnClickListener(DialogDismissClickListener(dialog))
                containerTable.removeAllViews()
                // The dialog view was inflated from textView's context, so that context must
                // itself be an Activity for this cast to succeed.
                val inflater = (containerTable.context as Activity).layoutInflater
                rows.forEachIndexed { index, it ->
                    val piece: View = inflater.inflate(R.layout.piece_game_detail_dialog_row_item, null)
                    val pieceDivider: View = piece.findViewById(R.id.view_divider)
                    val txtViewDivider: View = piece.findViewById(R.id.view_first_divider)
                    // Row 0 shows only view_first_divider; every other row shows only
                    // view_divider.
                    when (index) {
                        0 -> {
                            pieceDivider.visibility = View.GONE
                            txtViewDivider.visibility = View.VISIBLE
                        }
                        else -> {
                            pieceDivider.visibility = View.VISIBLE
                            txtViewDivider.visibility = View.GONE
                        }
                    }
                    val tvLeft: TextView = piece.findViewById(R.id.tv_left)
                    val tvRight: TextView = piece.findViewById(R.id.tv_right)
                    tvLeft.text = it.key
                    tvRight.text = it.value
                    containerTable.addView(piece)
                }
                dialog.show()
            }
            else -> if (link != null) PageUtils.openPage(textView.context, link.type, link.link, link.name, adapter.getPageTrack().merge("${adapter.getPageTitle()}-公告"))
        }
    }
}

/*
 * Handles a click on a custom column of the game detail page. When the column link's type is
 * "vip_table", it builds an AlertDialog from dialog_table and titles it with the chart. It fills
 * the dialog's table container with one key/value row per chart row, then shows it; the confirm
 * button closes it through DialogDismissClickListener. Any other link type, including a null link,
 * goes to PageUtils.openPageDetailed, with the page track extended by the adapter's page title and
 * a custom-column suffix.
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
import com.gh.zqzs.common.util.PageUtils
import com.gh.zqzs.common.widget.CustomPainSizeTextView
import com.gh.zqzs.data.Chart
import com.gh.zqzs.data.GameDetailItemData

/**
 * The chart reference is fixed when the listener is built, not looked up again on each click.
 */
internal class ColumnClickListener(
        private val textView: CustomPainSizeTextView,
        private val adapter: GameDetailAdapter,
        private val data: GameDetailItemData,
        private val chart: Chart?) : View.OnClickListener {
    @SuppressLint("InflateParams")
    override fun onClick(view: View?) {
        when (data.column.link?.type) {
            "vip_table" -> {
                // 弹出表格
                val v = LayoutInflater.from(textView.context).inflate(R.layout.dialog_table, null)
                val dialog = AlertDialog.Builder(textView.context).setView(v).create()

                val containerTable: LinearLayout = v.findViewById(R.id.container_table)
                // The vip_table branch requires chart and its rows to be non-null; either null
                // throws here, before the dialog is shown.
                val rows = chart?.rows!!
                val tvNote = v.findViewById<TextView>(R.id.tv_note)
                tvNote.visibility = View.GONE
                val tvTitle = v.findViewById<TextView>(R.id.tv_title)
                tvTitle.text = chart!!.title
                val bEnsure = v.findViewById<TextView>(R.id.btn_ensure)
                bEnsure.setOnClickListener(DialogDismissClickListener(dialog))

                containerTable.removeAllViews()
                // The dialog view was inflated from textView's context, so this cast needs that
                // context to be an Activity itself.
                val inflater = (containerTable.context as Activity).layoutInflater
                rows.forEachIndexed { index, it ->
                    val piece: View = inflater.inflate(R.layout.piece_game_detail_dialog_row_item, null)
                    val pieceDivider: View = piece.findViewById(R.id.view_divider)
                    val txtViewDivider: View = piece.findViewById(R.id.view_first_divider)
                    // Only the first row shows view_first_divider, and every later row shows
                    // view_divider instead; for example, three rows give one first divider and two
                    // regular ones.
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
            else -> PageUtils.openPageDetailed(textView.context, data.column.link?.type, data.column.link?.link, data.column.link?.name, data.column.link?.showType, data.column.link?.link, data.column.link?.name, adapter.getPageTrack().merge("${adapter.getPageTitle()}-自定义栏目"))
        }
    }
}

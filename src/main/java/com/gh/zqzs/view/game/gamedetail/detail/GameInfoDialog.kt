/*
 * Builds a sheet dialog that lists the given info rows. The content layout is inflated against the
 * dialog's container, the adapter gets the rows before it is attached, and the list is added as
 * content with full width and a fixed height.
 */
package com.gh.zqzs.view.game.gamedetail.detail

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.binding.GameInfoDetailDialogBinding
import app.dialog.SheetDialog
import com.beieryouxi.zqyxh.R

class GameInfoDialog(context: Context, infoContents: List<GameInfoContent>) : SheetDialog(context) {

    /**
     * Inflated with attachToParent false, because addContentView in init attaches it.
     */
    private val infoBinding = GameInfoDetailDialogBinding.inflate(LayoutInflater.from(context), binding.flContainer, false)

    init {
        val adapter = GameInfoAdapter()
        adapter.setItems(infoContents)
        infoBinding.gameInfoList.adapter = adapter

        setTitleRes(R.string.game_info_detail_title)
        setTitleGravity(Gravity.START or Gravity.CENTER_VERTICAL)
        setPeekHeight(context.resources.getDimensionPixelSize(R.dimen.sw_462dp))
        this.addContentView(infoBinding.root, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                context.resources.getDimensionPixelSize(R.dimen.sw_410dp)))
    }

}

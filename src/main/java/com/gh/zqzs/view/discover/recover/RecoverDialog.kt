package com.gh.zqzs.view.discover.recover

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import app.account.GameListAdapter
import app.binding.AccountRecoverTipsBinding
import app.model2.GameIcon

/**
 * Tells a seller which games' accounts can be recycled, listing those games; the OK button closes
 * it.
 */
object RecoverDialog {

    fun show(activity: Activity, games: List<GameIcon>): Dialog {
        val dialog = Dialog(activity)
        val binding = AccountRecoverTipsBinding.inflate(LayoutInflater.from(activity), null, false)
        binding.gamesList.layoutManager = GridLayoutManager(activity, 4)
        binding.gamesList.adapter = GameListAdapter(games)
        binding.okText.setOnClickListener { dialog.dismiss() }
        dialog.setContentView(binding.root)
        dialog.show()
        return dialog
    }
}

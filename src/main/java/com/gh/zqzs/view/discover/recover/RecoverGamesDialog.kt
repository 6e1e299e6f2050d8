/*
 * Shows a dialog that lists the given games one row each, bound through
 * AccountRecoverTipsGameBinding, with an OK text that dismisses it. show builds a fresh dialog and
 * adapter on every call and returns nothing, so the caller keeps no handle to close it.
 */
package com.gh.zqzs.view.discover.recover

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.AccountRecoverTipsBinding
import app.binding.AccountRecoverTipsGameBinding
import app.model2.GameIcon

/**
 * The recycling screen's tips: the games of no-score-pay-login-games, listed one row each, and a
 * button that closes the dialog.
 */
object RecoverGamesDialog {

    fun show(activity: Activity, games: List<GameIcon>) {
        val dialog = Dialog(activity)
        val binding = AccountRecoverTipsBinding.inflate(activity.layoutInflater, null, false)
        binding.gamesList.layoutManager = LinearLayoutManager(activity)
        binding.gamesList.adapter = GamesAdapter(games)
        binding.okText.setOnClickListener { dialog.dismiss() }
        dialog.setContentView(binding.root)
        dialog.show()
    }

    /**
     * Holds the list handed to show. Nothing here adds or removes entries, so getItemCount stays
     * at games.size.
     */
    private class GamesAdapter(private val games: List<GameIcon>) : RecyclerView.Adapter<GamesAdapter.GameHolder>() {

        override fun getItemCount(): Int = games.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameHolder =
            GameHolder(AccountRecoverTipsGameBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: GameHolder, position: Int) {
            // executePendingBindings applies the game at once, so a recycled row does not show its
            // previous game until the next frame.
            holder.binding.setGameInfo(games[position])
            holder.binding.executePendingBindings()
        }

        class GameHolder(val binding: AccountRecoverTipsGameBinding) : RecyclerView.ViewHolder(binding.root)
    }
}

/*
 * Shows a list of games in a RecyclerView using the item_game_simple data-binding layout, and
 * passes a tapped game to the listener supplied by the caller. The list is used as given, and the
 * adapter never changes it.
 */
package com.gh.zqzs.view.me.feedback.appbugfeedback

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.beieryouxi.zqyxh.R
import com.gh.zqzs.data.Game
import com.gh.zqzs.databinding.ItemGameSimpleBinding

class SearGameAdapter(private val gameList: List<Game>, private val context: Context, val listener: (Game) -> Unit) : RecyclerView.Adapter<SearGameAdapter.MyViewHolder>() {


    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val game = gameList[position]
        // The click listener is reset on every bind, so a recycled row reports the game that is
        // bound to it now.
        holder.binding.root.setOnClickListener { listener.invoke(game) }
        holder.binding.game = game
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // context must be an Activity, because any other Context makes this cast throw.
        val binding = DataBindingUtil.inflate<ItemGameSimpleBinding>(
                (context as Activity).layoutInflater, R.layout.item_game_simple, parent, false)
        return MyViewHolder(binding)
    }


    override fun getItemCount(): Int {
        return gameList.size
    }

    class MyViewHolder(val binding: ItemGameSimpleBinding) : RecyclerView.ViewHolder(binding.root)

}

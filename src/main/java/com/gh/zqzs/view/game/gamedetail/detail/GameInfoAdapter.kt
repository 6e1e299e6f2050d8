/*
 * Shows GameInfoContent rows in a RecyclerView. Each row has a name, a value and an optional
 * operation text, and a tap on the value or the operation calls that item's own callback. setItems
 * only stores the list and does not notify the adapter, so it has to be called before the adapter
 * is attached or be followed by a refresh.
 */
package com.gh.zqzs.view.game.gamedetail.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.GameInfoContentBinding

class GameInfoAdapter : RecyclerView.Adapter<GameInfoAdapter.GameInfoViewHolder>() {

    private var items: List<GameInfoContent> = emptyList()

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: GameInfoViewHolder, position: Int) {
        val data = items[position]
        holder.binding.tvInfoName.text = data.name
        // An empty value is INVISIBLE and keeps its space, while an empty operation below is GONE
        // and takes no space.
        holder.binding.tvInfoValue.visibility = if (data.value.isNotEmpty()) View.VISIBLE else View.INVISIBLE
        holder.binding.tvInfoValue.text = data.value
        holder.binding.tvInfoValue.setOnClickListener {
            data.onClickValue()
        }
        holder.binding.tvInfoOperation.visibility = if (data.operation.isNotEmpty()) View.VISIBLE else View.GONE
        holder.binding.tvInfoOperation.text = data.operation
        holder.binding.tvInfoOperation.setOnClickListener {
            data.onClickOperation()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameInfoViewHolder {
        val binding = GameInfoContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GameInfoViewHolder(binding)
    }

    class GameInfoViewHolder(val binding: GameInfoContentBinding) : RecyclerView.ViewHolder(binding.root)

    fun setItems(datas: List<GameInfoContent>) {
        this.items = datas
    }

}

/*
 * Turns a list of icon URLs into an effectively endless horizontal strip by reporting a huge item
 * count and mapping each adapter position back onto the list with a modulo. Each view holder wraps
 * a data-bound icon item, and binding only sets the icon.
 */
package com.gh.zqzs.view.game

import android.app.Activity
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.databinding.ItemHorizontalGameIconBinding
import com.gh.zqzs.di.CompositeDataBindingComponent

/**
 * 自动轮播
 */
class AutoScrollAdapter(private val iconList: List<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Index into iconList for the current bind; it is derived from the adapter position on each
     * bind.
     */
    private var currentIndex = 0

    /**
     * Reporting Int.MAX_VALUE lets the list keep scrolling. An empty list reports 0 items, so
     * onBindViewHolder never runs the modulo with a zero divisor.
     */
    override fun getItemCount(): Int = if (iconList.isNotEmpty()) Int.MAX_VALUE else 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is IconViewHolder) {
            // The position wraps around the list, so with 3 icons, position 7 maps to index 1.
            currentIndex = position % iconList.size
            if (currentIndex >= iconList.size) {
                currentIndex = iconList.size - 1
            }
            holder.binding.icon = iconList[currentIndex++]

            // wrap back to the first icon after each full round of the list
            if (position + 1 >= iconList.size && (position + 1) % iconList.size == 0) {
                currentIndex = 0
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The parent's context is cast to Activity, so this adapter only works inside an
        // Activity-hosted RecyclerView, or it throws ClassCastException.
        val binding = DataBindingUtil.inflate<ItemHorizontalGameIconBinding>(
                (parent.context as Activity).layoutInflater,
                R.layout.item_horizontal_game_icon, parent, false, CompositeDataBindingComponent())

        return IconViewHolder(binding)
    }

    class IconViewHolder(val binding: ItemHorizontalGameIconBinding) : RecyclerView.ViewHolder(binding.root)

}

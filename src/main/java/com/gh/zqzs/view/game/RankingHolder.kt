/*
 * View holder that only exposes the ranking item's data binding.
 */
package com.gh.zqzs.view.game

import androidx.recyclerview.widget.RecyclerView
import com.gh.zqzs.databinding.ItemRankingBinding

class RankingHolder(val binding: ItemRankingBinding) : RecyclerView.ViewHolder(binding.root)

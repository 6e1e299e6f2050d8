/*
 * Row holder that keeps only the ItemTopicBinding whose root view it wraps.
 */
package com.gh.zqzs.view.game

import androidx.recyclerview.widget.RecyclerView

import com.gh.zqzs.databinding.ItemTopicBinding

class TopicHolder(val binding: ItemTopicBinding) : RecyclerView.ViewHolder(binding.root)

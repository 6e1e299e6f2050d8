/*
 * Shows a list of Search entries in a RecyclerView, using a single hot-game row type.
 * onCreateViewHolder inflates the data-bound row with the parent Activity's inflater.
 * onBindViewHolder puts the Search on the binding and sets a click that logs an analytics event.
 * The click then opens the game page, extending the shared PageTrack with the game's name.
 */
package com.gh.zqzs.view.search

import android.app.Activity
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.IntentUtils
import com.gh.zqzs.common.util.MtaHelper
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.data.Search
import com.gh.zqzs.databinding.ItemHotGameBinding

class HotSearchAdapter(private var mList: List<Search>, private val mPageTrack: PageTrack) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return mList.size
    }

    class HotGameItemHolder(val binding: ItemHotGameBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HotGameItemHolder) {
            val search = mList[position]
            holder.binding.search = search
            holder.binding.root.setOnClickListener {
                MtaHelper.onEvent("搜索页点击事件", "热门搜索", search.name)
                IntentUtils.openGameInfoPage(holder.binding.root.context, search.gameId, mPageTrack.merge("搜索-热门游戏-游戏[${search.name}]"))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The parent's context must be an Activity, or this cast throws.
        val binding = DataBindingUtil.inflate<ItemHotGameBinding>((parent.context as Activity).layoutInflater, R.layout.item_hot_game, parent, false)
        return HotGameItemHolder(binding)
    }
}

/*
 * Shows a fixed list of games in data-bound rows. Tapping a row does one of two things: if the
 * game's comment status is "hide" or "filter", it shows a toast and stops; otherwise it opens the
 * score screen through IntentUtils.openScoreWithSwitch and then finishes the host fragment's
 * activity.
 */
package com.gh.zqzs.view.game.evreVo.searchGame

import android.app.Activity
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.IntentUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.data.Game
import com.gh.zqzs.databinding.ItemGameForBravimexBinding
import com.gh.zqzs.databinding.ItemGameForBravimexBindingImpl

class PlayedGameListAdapter(private var mList: MutableList<Game>, private val fragment: Fragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PlayedGameItemHolder -> {
                val vdb = holder.binding
                vdb.game = mList[position]
                // The listener reads vdb.game when the row is tapped, so a recycled holder acts on
                // the game it was most recently bound to.
                vdb.root.setOnClickListener {
                    if (vdb.game?.comment?.status == "hide" || vdb.game?.comment?.status == "filter") {
                        ToastUtils.showLocalizedToast("抱歉，该游戏暂不支持发表安利哦")
                        return@setOnClickListener
                    }
                    IntentUtils.openScoreWithSwitch(fragment.context, vdb.game?.id, vdb.game?.name, vdb.game?.icon, vdb.game?.comment?.status, true)
                    // The activity is finished only after the launch call; the toast path returns
                    // earlier and leaves the screen open.
                    fragment.activity?.finish()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The parent's context must be an Activity, otherwise this cast throws.
        val binding: ItemGameForBravimexBinding = ItemGameForBravimexBindingImpl(DataBindingUtil.getDefaultComponent(), (parent.context as Activity).layoutInflater.inflate(R.layout.item_game_for_bravimex_row, parent, false))
        return PlayedGameItemHolder(binding)
    }

    class PlayedGameItemHolder(val binding: ItemGameForBravimexBinding) : RecyclerView.ViewHolder(binding.root)
}

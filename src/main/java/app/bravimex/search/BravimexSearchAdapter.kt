/*
 * Binds each Game of a list to the item_game_for_bravimex layout and turns a tap on a row into
 * either a toast or a jump to the score editor. The list comes in through the constructor and is
 * only read. The hosting fragment supplies the context, page track and activity that the click
 * handler uses.
 */
package app.bravimex.search

import android.app.Activity
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.GameDataBinding
import app.model2.Game
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.view.game.evreVo.searchGame.SearchGameForBravimexFragment

/**
 * Shows a fixed list of games the user can pick to write an bravimex post about; picking one opens
 * the publish screen and closes this screen.
 */
class BravimexSearchAdapter(private var mList: List<Game>, private val fragment: SearchGameForBravimexFragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class BindingViewHolder(val binding: GameDataBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = mList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The parent's context is cast to Activity, so this adapter only works in a RecyclerView
        // whose context is an Activity; any other context throws ClassCastException here.
        return BindingViewHolder(DataBindingUtil.inflate(((parent.context) as Activity).layoutInflater, R.layout.item_game_for_bravimex, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BindingViewHolder) {
            holder.binding.data = mList[position]
            holder.binding.root.setOnClickListener {
                // The game is read back from the binding when the tap happens, not captured from
                // mList, so a recycled holder opens the game it currently shows.
                val game = holder.binding.data
                // Both "hide" and "filter" block posting with the same toast. A null game or null
                // comment falls through to the editor with null arguments.
                if (game?.comment?.status == "hide") {
                    ToastUtils.showShortToastAsync("抱歉，该游戏暂不支持发表安利哦")
                } else if (game?.comment?.status == "filter") {
                    ToastUtils.showShortToastAsync("抱歉，该游戏暂不支持发表安利哦")
                } else {
                    IntentNavigator.openScoreEditor(context = fragment.context,
                            gameId = game?.gameId,
                            gameName = game?.gameName,
                            gameIconUrl = game?.icon,
                            originalIconUrl = game?.originalIcon,
                            cornerMarks = game?.cornerMark,
                            commentStatus = game?.comment?.status,
                            publishBravimex = true,
                            pageTrack = fragment.pageTrack.merge("搜索想要安利的游戏"))
                    // The editor is launched first and this screen is then finished, so pressing
                    // back from the editor does not return here.
                    fragment.activity?.finish()
                }
            }
        }
    }
}

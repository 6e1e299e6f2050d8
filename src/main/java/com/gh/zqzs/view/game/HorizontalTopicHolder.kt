/*
 * Shows a horizontal row of games from a plain list. bind installs a horizontal layout manager and
 * hands the list, page track and page name to the inner adapter before attaching it. The adapter
 * sets each item's icon, marks and name. A tap opens the game page with a merged track and, when
 * the holder was built with isLikeGame, first records an analytics event.
 */
package com.gh.zqzs.view.game

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.DisplayUtils
import com.gh.zqzs.common.util.IntentUtils
import com.gh.zqzs.common.util.MtaHelper
import com.gh.zqzs.data.Game
import com.gh.zqzs.data.PageTrack
import app.binding.ItemHorizontalGameBinding

class HorizontalTopicHolder(val view: View, isLikeGame: Boolean = false) : RecyclerView.ViewHolder(view) {

    private val gameContainer: RecyclerView
    private val layoutManager: LinearLayoutManager = LinearLayoutManager(view.context)
    private val gameAdapter: HorizontalGameAdapter

    init {
        val gameContainer = view.findViewById<View>(R.id.container_game)
        this.gameContainer = gameContainer as RecyclerView
        // The isLikeGame flag is fixed at construction, so it applies to every bind of this
        // holder.
        gameAdapter = HorizontalGameAdapter(isLikeGame)
    }

    fun bind(list: List<Game>?, pageTrack: PageTrack, pageName: String) {
        layoutManager.orientation = OrientationHelper.HORIZONTAL
        gameContainer.layoutManager = layoutManager
        // A null list throws here, because bind requires data.
        gameAdapter.setData(list!!, pageTrack, pageName)
        gameContainer.adapter = gameAdapter
    }

    class HorizontalGameAdapter(private val isLikeGame: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Until setData runs, games is uninitialized and getItemCount would throw, so bind must
         * call setData before attaching the adapter.
         */
        private lateinit var games: List<Game>
        private var pageTrack: PageTrack? = null
        private var pageName: String? = null

        fun setData(list: List<Game>, pageTrack: PageTrack, pageName: String) {
            games = list
            this.pageTrack = pageTrack
            this.pageName = pageName
        }

        override fun getItemCount(): Int {
            return games.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is HorizontalGameHolder) {
                val game = games[position]
                val binding = holder.binding
                binding.gameIconView.setMarks(game.icon, game.cornerMark)
                binding.tvName.text = game.name
                val layoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
                // Every item except the last gets a 12dp right gap, so the row ends flush. The
                // margin is set on each bind because views are recycled.
                if (position == games.size - 1) {
                    layoutParams.rightMargin = 0
                } else {
                    layoutParams.rightMargin = DisplayUtils.dpToPx(12f)
                }
                binding.root.layoutParams = layoutParams

                binding.root.setOnClickListener {
                    // The analytics event is sent only for the guess-you-like variant, before the
                    // page opens.
                    if (isLikeGame) {
                        MtaHelper.trackEvent("游戏详情页点击事件", "猜你喜欢的游戏", game.name)
                    }
                    // If setData never supplied a track, the safe call passes null instead of a
                    // merged track.
                    IntentUtils.openGameInfoPage(holder.binding.root.context,
                            game.id, pageTrack?.merge(pageName + "-游戏[" + game.name + "]"))
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Inflation casts the parent context to Activity, so the host must be an Activity.
            val binding = ItemHorizontalGameBinding.inflate(
                    (parent.context as Activity).layoutInflater, parent, false)
            return HorizontalGameHolder(binding)
        }

        class HorizontalGameHolder(val binding: ItemHorizontalGameBinding) : RecyclerView.ViewHolder(binding.root)
    }

}

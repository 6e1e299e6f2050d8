/*
 * Shows a fixed list of games as data-bound rows and reports a tapped game to the caller. Each
 * bound row gets its Game as viewModel and a click handler that calls listener and then records
 * the click for analytics.
 */
package app.ui.list

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding.ViewModelBinding
import app.model2.Game
import com.beieryouxi.zqyxh.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class GameListAdapter(
        private val gameList: List<Game>,
        private val context: Context,
        private val listener: (Game) -> Unit
) : RecyclerView.Adapter<GameListAdapter.GameViewHolder>() {

    class GameViewHolder(val binding: ViewModelBinding) : RecyclerView.ViewHolder(binding.root)

    @SensorsDataInstrumented
    private fun onGameClicked(game: Game, view: View) {
        listener(game)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameViewHolder {
        // context must be an Activity and item_game_simple must produce a ViewModelBinding, or
        // these casts throw ClassCastException.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
                (context as Activity).layoutInflater,
                R.layout.item_game_simple, parent, false
        ) as ViewModelBinding
        return GameViewHolder(binding)
    }

    override fun getItemCount(): Int = gameList.size

    override fun onBindViewHolder(holder: GameViewHolder, position: Int) {

        val game = gameList[position]
        // The handler is set on every bind, so a recycled row reports the game now at its
        // position, not the one it showed before.
        holder.binding.root.setOnClickListener { onGameClicked(game, it) }
        holder.binding.viewModel = game
    }
}

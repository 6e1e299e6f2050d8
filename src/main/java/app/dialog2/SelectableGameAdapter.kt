/*
 * Shows the games offered in the reservation dialog and tracks which of them the user has ticked.
 * Tapping a row's icon or name opens that game's detail page. When the list has more than one
 * game, each row shows either a status label or a toggle icon, chosen with GameFilters and
 * DownloadManager2. selectedGames starts from the games that GameFilters.isHidden rejects. Each
 * toggle edits that list, rebinds the row and then calls onSelectionChanged so the owner can read
 * the new selection.
 */
package app.dialog2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.GameReservationItemBinding
import app.download3.DownloadManager2
import app.model2.Game
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.data.PageTrack
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class SelectableGameAdapter(
    private val gameList: List<Game>,
    private val pageTrack: PageTrack
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Built on first read from every game that is neither installed without a pending update nor
     * already in DownloadManager2. In a one-game list no checkbox is shown, but that game is still
     * in this list unless it is hidden.
     */
    val selectedGames: ArrayList<Game> by lazy {
        ArrayList(
            gameList.filterNot { GameFilters.isHidden(it) }.toMutableList()
        )
    }

    /**
     * Called after every checkbox toggle, once selectedGames already holds the new state; the
     * default does nothing.
     */
    var onSelectionChanged: () -> Unit = {}

    class GameViewHolder(val binding: GameReservationItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = gameList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return GameViewHolder(
            GameReservationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is GameViewHolder) return

        val game = gameList[position]

        holder.binding.gameIconView.apply {
            setCornerText(game.cornerMark)
            setMarks(game.icon, game.originalIcon)
            setSuperscript(game.superscriptTags?.firstOrNull())
        }
        holder.binding.tvGameName.text = game.showName
        holder.binding.gameIconView.setOnClickListener {
            IntentNavigator.openGameDetail(
                it.context,
                game.gameId,
                pageTrack.merge("(首页预约游戏弹窗-游戏[${game.gameName}])")
            )
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // A tap on the name reuses the icon's listener, so both views open the same detail page
        // with the same track string.
        holder.binding.tvGameName.setOnClickListener {
            holder.binding.gameIconView.performClick()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // Installed games that need no update show the "already installed" label
        val isInstalled = GameFilters.isReservable(game)

        // Holders are recycled, so both views are reset to hidden here and at most one branch
        // below shows one of them.
        holder.binding.tvStatus.visibility = View.GONE
        holder.binding.cbSelect.visibility = View.GONE

        // A list with only one game shows neither a label nor a checkbox.
        if (gameList.size > 1) {
            when {
                // The order matters: an installed game that also has a download entry gets the
                // installed label, because this branch is checked first.
                isInstalled -> {
                    holder.binding.tvStatus.visibility = View.VISIBLE
                    holder.binding.tvStatus.setText(R.string.dialog_reservation_notification_label_already_install)
                }
                DownloadManager2.findEntity(game.gameId) != null -> {
                    holder.binding.tvStatus.visibility = View.VISIBLE
                    holder.binding.tvStatus.setText(R.string.dialog_reservation_notification_label_downloading)
                }
                else -> {
                    holder.binding.cbSelect.visibility = View.VISIBLE
                    holder.binding.cbSelect.apply {
                        // Membership is matched by gameId, not by object identity.
                        val isSelected = selectedGames.any { it.gameId == game.gameId }
                        setImageResource(
                            if (isSelected) R.drawable.check_layer
                            else R.drawable.uncheck_layer_
                        )
                        setOnClickListener {
                            val found = selectedGames.find { it.gameId == game.gameId }
                            if (found != null)
                                selectedGames.remove(game)
                            else
                                selectedGames.add(game)
                            // Rebinding the same holder redraws the check icon from the updated
                            // list, using the position captured when this row was bound.
                            onBindViewHolder(holder, position)
                            onSelectionChanged()
                            SensorsDataAutoTrackHelper.trackViewOnClick(it)
                        }
                    }
                }
            }
        }
    }
}

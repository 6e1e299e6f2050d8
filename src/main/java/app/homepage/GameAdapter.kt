/*
 * Binds a user's played games into a list. Each row shows the game, opens its detail on tap and
 * hosts a download button. onBindViewHolder sets the Game and the row's click listener, then
 * bindGame builds the download controls for that game.
 */
package app.homepage

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.binding.ProgressItemBinding2
import app.download2.DownloadButtonController
import app.install.DownloadController
import app.model2.AppInfo
import app.model2.Game
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.data.PageTrack
import ui.list.BaseListAdapter

class GameAdapter(private val fragment: GameFragment, private val mPageTrack: PageTrack) : BaseListAdapter<Game>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Game, position: Int) {
        when (holder) {
            is GameViewHolder -> {
                holder.binding.viewModel = item
                // A game with status "off" shows a toast each time its row is bound, including
                // rebinds while scrolling, and its row gets no click listener.
                if (item.status == "off") {
                    ToastUtils.showShortToastAsync("该游戏已经下架")
                    holder.binding.root.setOnClickListener(null)
                } else {
                    // The listener is only set in the else branch; the off branch clears any
                    // listener left on a recycled holder.
                    holder.binding.root.setOnClickListener {
                        // Uses the fragment's context, so the row has to be tapped while the
                        // fragment is attached, or requireContext throws.
                        IntentNavigator.openGameDetail(fragment.requireContext(), item.id, mPageTrack.merge("个人主页-游戏Tab-游戏[${item.name}]"))
                    }
                }
                holder.bindGame(fragment, item, mPageTrack)
            }
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return GameViewHolder(DataBindingUtil.inflate(fragment.layoutInflater, R.layout.item_game_for_social, parent, false))
    }

    class GameViewHolder(val binding: ProgressItemBinding2) : RecyclerView.ViewHolder(binding.root) {

        fun bindGame(fragment: Fragment, game: Game, pageTrack: PageTrack) {
            // Missing apk data becomes an empty package name and an empty version string.
            val appInfo = AppInfo(
                    game.id,
                    game.apk?.packageName ?: "",
                    game.apk?.version ?: "",
                    game.updateStatus
            )
            val controller = DownloadButtonController(binding.containerDownload, game, pageTrack.merge("个人主页-游戏Tab-游戏[${game.name}]-下载按钮"))
            // A DownloadController is built from the fragment, the app info and the button
            // controller on every bind; the holder keeps no reference to it.
            DownloadController(fragment, appInfo, controller)
        }
    }
}

/*
 * Binds the user's played games, each with its play time, a download button and a nested list of
 * sub accounts. In select mode, a tap on a game's info toggles it in selectedItems and reports the
 * new count to the fragment. Outside select mode, the same tap opens the game detail and logs
 * click events. Only one row at a time shows all its sub accounts: expandedPosition holds that
 * row. New data resets the expanded row, clears the selection and drops games whose id repeats.
 */
package mygame

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.SensorsAnalytics
import app.binding.MyGamePlayedBinding
import app.download2.ButtonState
import app.download2.DownloadButtonController
import app.install.DownloadController
import app.model2.AppInfo
import app.model2.Game
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.ResourceUtils
import com.gh.zqzs.data.PageTrack
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import ui.list.BaseListAdapter

class PlayedGameAdapter(mFragment: MyGameFragment, mPageTrack: PageTrack) : BaseListAdapter<Game>() {

    private var selectMode = false
    private var fragment = mFragment
    private val pageTrack = mPageTrack
    /**
     * contains and remove match entries by Game's equals. The list is emptied when select mode
     * turns off and when new data is set.
     */
    private var selectedItems = mutableListOf<Game>()

    /**
     * Returns the adapter's own list rather than a copy, so later taps change what the caller
     * holds.
     */
    fun getSelectedItems(): List<Game> {
        return selectedItems
    }

    fun clearSelection() {
        // Unlike setSelectMode(false), this neither reports a zero count to the fragment nor
        // redraws the check marks.
        selectedItems.clear()
    }

    /**
     * This does not rebind rows itself, so the check and download visibility change only on the
     * next bind.
     */
    fun setSelectMode(selectMode: Boolean) {
        if (!selectMode) {
            selectedItems.clear()
            fragment.updateCountColor(0)
        }
        this.selectMode = selectMode
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, item: Game, position: Int) {

        if (holder is MyGameViewHolder) {
            holder.binding.containerDownload.visibility = if (selectMode) View.GONE else View.VISIBLE
            holder.binding.ivCheck.visibility = if (selectMode) View.VISIBLE else View.GONE
            // The check state is restored from selectedItems because holders are reused across
            // rows.
            holder.binding.ivCheck.isSelected = selectedItems.contains(item)

            holder.binding.titleText.text = item.showName
            holder.binding.tvTitleVersionSuffix.visibility = if (!item.versionSuffix.isNullOrBlank()) View.VISIBLE else View.GONE
            holder.binding.tvTitleVersionSuffix.text = item.versionSuffix
            if (item.onlineTime <= 0){
                holder.binding.playedDurationText.text = ResourceUtils.getContextFormattedString(App.instance,R.string.fragment_me_label_game_play_duration_minute,0)
            }else{
                // onlineTime is divided by 60 and rounded up. For example, 90 gives ceil(1.5) = 2
                // minutes, and 3700 gives ceil(61.67) = 62.
                val minutes = Math.ceil(item.onlineTime.toDouble()*1/(60)).toInt()
                if (minutes < 60) {
                    holder.binding.playedDurationText.text = ResourceUtils.getContextFormattedString(App.instance,R.string.fragment_me_label_game_play_duration_minute,minutes)
                }else{
                    // A value of 62 minutes shows as 1 hour and 2 minutes.
                    holder.binding.playedDurationText.text = ResourceUtils.getContextFormattedString(App.instance,R.string.fragment_me_label_game_play_duration_hour_and_minute,minutes/60,minutes%60)
                }
            }

            holder.binding.gameIconView.setCornerText(item.cornerMark)
            holder.binding.gameIconView.setMarks(item.icon, item.originalIcon)
            // Only the first tag is shown; an empty tag list shows none.
            holder.binding.gameIconView.setSuperscript(item.peculiarityTag?.firstOrNull())

            holder.adapter.onItemClickListener = {
                IntentNavigator.openOrderLogsForGame(it.context, item.gameId, item.showName, pageTrack)
            }

            // only the first two sub accounts are shown until the item is expanded
            val isCollapse = (item.subAccounts?.size ?: 0) > 2 && expandedPosition != position
            // For example, a row with three sub accounts that is not the expanded row shows two
            // accounts plus this "more" control.
            holder.binding.llMore.visibility = if (isCollapse) View.VISIBLE else View.GONE
            holder.binding.llMore.setOnClickListener {
                onExpandClick(item, position, it)
            }

            // subList(0, 2) is safe here because isCollapse already requires more than two
            // entries.
            val dataList = if (isCollapse) item.subAccounts?.subList(0, 2) else item.subAccounts
            holder.adapter.items = dataList ?: emptyList()
            // The nested list is fully redrawn on every bind of the row.
            holder.adapter.notifyDataSetChanged()

            // The same path prefixes both the download button's page track and the track passed to
            // the detail page.
            val trackPath = "我的游戏-玩过的-游戏[${item.gameName}]"
            val downloadPageTrack = pageTrack.merge("$trackPath-下载按钮")
            val downloadView = holder.binding.containerDownload
            // Installed, unknown and downloaded states each log the download-click event with a
            // different button type. Only the first two also log a fragment click, and any other
            // state logs nothing.
            val controller = DownloadButtonController(downloadView, item, downloadPageTrack) { status ->
                if (status is ButtonState.InstalledState) {
                    SensorsAnalytics.trackEvent("mypage_game_download_click", mapOf("my_game_type" to "正在玩", "game_button_type" to "启动"))
                    fragment.trackClick("area_name" to "启动按钮", "game_id" to item.gameId, "game_name" to item.gameName)
                } else
                    if (status is ButtonState.UnknownState) {
                        SensorsAnalytics.trackEvent("mypage_game_download_click", mapOf("my_game_type" to "正在玩", "game_button_type" to "下载"))
                        fragment.trackClick("area_name" to "下载按钮", "game_id" to item.gameId, "game_name" to item.gameName)
                    } else if (status is ButtonState.DownloadedState) {
                        SensorsAnalytics.trackEvent("mypage_game_download_click", mapOf("my_game_type" to "正在玩", "game_button_type" to "安装"))
                    }
            }
            // A game with no apk gets an empty version and an empty package name.
            DownloadController(fragment, AppInfo(item.gameId, if (item.apk == null) "" else item.apk.version, if (item.apk == null) "" else item.apk.packageName, item.updateStatus), controller)
            holder.binding.gameInfoLayout.setOnClickListener {
                onItemClick(item, holder, trackPath, it)
            }
        }
    }

    /**
     * A value of -1 means no row is expanded.
     */
    private var expandedPosition = -1

    @SensorsDataInstrumented
    private fun onExpandClick(item: Game, position: Int, view: View) {
        fragment.trackClick("area_name" to "小号下箭头", "game_id" to item.gameId, "game_name" to item.gameName)
        // Only one position is stored, so expanding a row collapses any row expanded before it.
        expandedPosition = position
        // All rows are rebound so that the previously expanded row collapses too.
        notifyItemRangeChanged(0, itemCount)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onItemClick(item: Game, holder: RecyclerView.ViewHolder, currentPath: String,v:View) {
        if (selectMode) {
            if (selectedItems.contains(item)) {
                selectedItems.remove(item)
            } else {
                selectedItems.add(item)
            }
            (holder as MyGameViewHolder).binding.ivCheck.isSelected = selectedItems.contains(item)
            fragment.updateCountColor(selectedItems.size)
        } else {
            // The detail page receives the page track extended with this game's path.
            IntentNavigator.openGameDetail(fragment.context, item.gameId, pageTrack.merge(currentPath))
            SensorsAnalytics.trackEvent("mypage_game_click", mapOf("my_game_type" to "正在玩"))
            fragment.trackClick("area_name" to "游戏详情", "game_id" to item.gameId, "game_name" to item.gameName)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun createItemViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        return MyGameViewHolder(MyGamePlayedBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    // drops games whose id is already in the list
    override fun setData(list: List<Game>) {
        // Reset so that the new rows bind collapsed, since an old position may point to a
        // different game now.
        expandedPosition = -1
        val newList = mutableListOf<Game>()
        // The first game seen for each id is kept. For example, ids 1, 2, 1 become 1, 2.
        list.forEach { listItem ->
            if (newList.none { it.gameId == listItem.gameId }) {
                newList.add(listItem)
            }
        }
        super.setData(newList)
        // The selection is cleared without reporting a new count to the fragment.
        selectedItems.clear()
    }
}

/*
 * Binds reserved games into rows that show either a download or launch button or, in edit mode, a
 * check mark for choosing several games. setData removes games with a repeated id before the list
 * reaches the base adapter. In normal mode, tapping a row opens the game's detail page and sends
 * analytics. In edit mode, tapping toggles the game in selectedItems and reports the new count to
 * the fragment, which reads the selection through getSelectedItems. Turning edit mode off clears
 * the selection and resets the fragment's count to 0.
 */
package app.reservation

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.SensorsAnalytics
import app.binding.ItemMygameReservedBinding
import app.download2.ButtonState
import app.download2.DownloadButtonController
import app.install.DownloadController
import app.model2.AppInfo
import app.model2.Game
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.data.PageTrack
import ui.list.BaseListAdapter

class ReservedGameAdapter(
    private var mFragment: ReservedGameFragment,
    private var mViewModel: ReservationViewModel,
    private val mPageTrack: PageTrack) : BaseListAdapter<Game>() {

    /**
     * Holds the Game objects chosen in edit mode; contains and remove rely on Game's equality.
     */
    private val selectedItems: MutableList<Game> = arrayListOf()
    /**
     * The setter does not rebind rows; a row shows the new mode the next time bindItem runs for
     * it.
     */
    var isEditMode = false
        set(value) {
            if (!value) {
                selectedItems.clear()
                mFragment.updateCountColor(0)
            }
            field = value
        }

    override fun bindItem(holder: RecyclerView.ViewHolder, item: Game, position: Int) {
        // A holder of any other type is left as it is.
        if (holder !is ReservedGameViewHolder) return
        holder.binding.apply {
            containerDownload.visibility = if (isEditMode) View.GONE else View.VISIBLE
            ivCheck.visibility = if (isEditMode) View.VISIBLE else View.GONE
            // Because rows are recycled, each bind restores the check state from selectedItems and
            // not from the view.
            ivCheck.isSelected = selectedItems.contains(item)

            tvTitle.text = item.showName
            // The suffix view is hidden when versionSuffix is null or blank.
            tvTitleVersionSuffix.visibility=if(item.versionSuffix.isNullOrBlank()) View.GONE else View.VISIBLE
            tvTitleVersionSuffix.text=item.versionSuffix
            gameIconView.apply {
                setCornerText(item.cornerMark)
                setMarks(item.icon, item.originalIcon)
                // Only the first peculiarity tag is shown; a null or empty list passes null.
                setSuperscript(item.peculiarityTag?.firstOrNull())
            }

            // This tracking path names the row; "-下载按钮" is appended for the button, and the plain
            // path is used when opening the detail page.
            val gameNamePath = "我的游戏-已预约-游戏[${item.gameName}]"
            // A game without apk data gets an empty version and an empty package name instead of
            // null.
            val appInfo = AppInfo(item.gameId, item.apk?.version ?: "", item.apk?.packageName
                    ?: "", item.updateStatus)
            DownloadController(mFragment, appInfo,
                    DownloadButtonController(containerDownload, item,
                            mPageTrack.merge("$gameNamePath-下载按钮"),
                            stateCallback = { buttonState ->
                                when (buttonState) {
                                    is ButtonState.InstalledState -> {
                                        // The installed state is tracked as a launch click and the
                                        // unknown state as a download click, both in
                                        // SensorsAnalytics and through trackClick. The downloaded
                                        // state goes to SensorsAnalytics only, and every other
                                        // state sends nothing.
                                        SensorsAnalytics.trackEvent("mypage_game_download_click", mapOf(
                                                Pair("my_game_type", "已预约"),
                                                Pair("game_button_type", "启动")
                                        ))
                                        mFragment.trackClick(
                                                Pair("area_name", "启动按钮"),
                                                Pair("game_id", item.gameId),
                                                Pair("game_name", item.gameName)
                                        )
                                    }
                                    is ButtonState.UnknownState -> {
                                        SensorsAnalytics.trackEvent("mypage_game_download_click", mapOf(
                                                Pair("my_game_type", "已预约"),
                                                Pair("game_button_type", "下载")
                                        ))
                                        mFragment.trackClick(
                                                Pair("area_name", "下载按钮"),
                                                Pair("game_id", item.gameId),
                                                Pair("game_name", item.gameName)
                                        )
                                    }
                                    is ButtonState.DownloadedState -> {
                                        SensorsAnalytics.trackEvent("mypage_game_download_click", mapOf(
                                                Pair("my_game_type", "已预约"),
                                                Pair("game_button_type", "安装")
                                        ))
                                    }
                                    else -> {}
                                }
                            }
                    ))

            clGameInfo.setOnClickListener {
                if (isEditMode) {
                    // A game that is already selected is removed and any other game is added; the
                    // check icon and the count update at once.
                    if (selectedItems.contains(item))
                        selectedItems.remove(item)
                    else
                        selectedItems.add(item)
                    ivCheck.isSelected = selectedItems.contains(item)
                    mFragment.updateCountColor(selectedItems.size)
                } else {
                    IntentNavigator.openGameDetail(mFragment.context, item.gameId, mPageTrack.merge(gameNamePath))
                    SensorsAnalytics.trackEvent("mypage_game_click", mapOf(
                            Pair("my_game_type", "已预约")
                    ))
                    mFragment.trackClick(
                            Pair("area_name", "游戏详情"),
                            Pair("game_id", item.gameId),
                            Pair("game_name", item.gameName)
                    )
                }
            }
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        // The parent's context is cast to Activity to get its layoutInflater, so this fails unless
        // the list is shown in an Activity context.
        val binding = ItemMygameReservedBinding.inflate((parent.context as Activity).layoutInflater, parent, false)
        return ReservedGameViewHolder(binding)
    }

    override fun setData(list: List<Game>) {
        //去重
        val reserved = arrayListOf<Game>()
        list.forEach {
            // Keeps the first game seen for each gameId, e.g. ids [5, 8, 5] become [5, 8]; each
            // game is compared against all games kept so far.
            reserved.firstOrNull { game -> it.gameId == game.gameId } ?: reserved.add(it)
        }
        super.setData(reserved)
    }

    /**
     * Returns the live list, not a copy, so later toggles show up in what the caller holds.
     */
    fun getSelectedItems() = selectedItems
}

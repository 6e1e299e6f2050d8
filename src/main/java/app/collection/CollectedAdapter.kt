/*
 * Shows collected games in a list that has an edit mode, where tapping a row toggles its selection
 * instead of opening the game. setData drops repeated gameIds before handing the list to the base
 * adapter. bindItem draws each row and routes clicks to onItemClick, which either updates
 * selectedItems and reports the count to the fragment, or navigates and records analytics. After
 * setEditMode the owner must rebind every row, because check icons are only updated during
 * binding.
 */
package app.collection

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.SensorsAnalytics
import app.binding.MyGameCollectedBinding
import app.model2.Game
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.data.PageTrack
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import ui.list.BaseListAdapter

class CollectedAdapter(private val mFragment: CollectedFragment, private val mPageTrack: PageTrack) : BaseListAdapter<Game>() {

    private var editMode: Boolean = false

    /**
     * Read by the fragment when cancelling; contains and remove depend on how Game defines
     * equality.
     */
    val selectedItems = mutableListOf<Game>()

    override fun setData(list: List<Game>) {
        //去重
        val tempList = mutableListOf<Game>()
        // Keeps the first game for each gameId, so ids [5, 7, 5] become [5, 7]; each check scans
        // the kept list, so the cost grows quadratically.
        for (game in list) {
            val result = tempList.firstOrNull { it.gameId == game.gameId }
            if (result == null) tempList.add(game)
        }
        super.setData(tempList)
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = MyGameCollectedBinding.inflate((parent.context as Activity).layoutInflater, parent, false)
        return CollectedViewHolder(binding)
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, item: Game, position: Int) {
        if (holder is CollectedViewHolder) {
            holder.binding.run {
                // Both the visibility and the selected state are recomputed on every bind because
                // recycled holders keep the previous row's state.
                ivCheck.visibility = if (editMode) View.VISIBLE else View.GONE
                ivCheck.isSelected = selectedItems.contains(item)

                tvTitle.text = item.showName
                if (item.versionSuffix.isNullOrBlank()) {
                    tvTitleVersionSuffix.visibility = View.GONE
                } else {
                    tvTitleVersionSuffix.visibility = View.VISIBLE
                }
                // Set even when hidden so a recycled row never shows an older suffix.
                tvTitleVersionSuffix.text = item.versionSuffix

                gameIconView.setCornerText(item.cornerMark)
                gameIconView.setMarks(item.icon, item.originalIcon)
                // Only the first superscript tag is shown; an empty list shows none.
                gameIconView.setSuperscript(item.peculiarityTag?.firstOrNull())

                // Merged into the page track only when the detail page is opened.
                val currentPath = "我的游戏-已收藏-游戏[${item.gameName}]"
                clGameInfo.setOnClickListener {
                    onItemClick(item, holder, currentPath, it)
                }
            }
        }
    }

    @SensorsDataInstrumented
    private fun onItemClick(item: Game, holder: RecyclerView.ViewHolder, currentPath: String, it: View?) {
        // A second tap on the same game deselects it, and the fragment's count follows the list
        // size.
        if (editMode) {
            if (selectedItems.contains(item)) {
                selectedItems.remove(item)
            } else {
                selectedItems.add(item)
            }
            (holder as CollectedViewHolder).binding.ivCheck.isSelected = selectedItems.contains(item)
            mFragment.updateCountColor(selectedItems.size)
        } else {
            IntentNavigator.openGameDetail(mFragment.context, item.gameId, mPageTrack.merge(currentPath))

            SensorsAnalytics.trackEvent("mypage_game_click", mapOf("my_game_type" to "已收藏"))

            mFragment.trackClick(
                "area_name" to "游戏详情",
                "game_id" to item.gameId,
                "game_name" to item.gameName
            )
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }

    /**
     * Leaving edit mode clears the selection and resets the count to 0, while entering it keeps
     * any earlier selection; no rebind happens here.
     */
    fun setEditMode(isEditMode: Boolean) {
        if (!isEditMode) {
            selectedItems.clear()
            mFragment.updateCountColor(0)
        }
        this.editMode = isEditMode
    }
}

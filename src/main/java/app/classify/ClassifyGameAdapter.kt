/*
 * Binds each game row of a category list: it fills the card from the Game, sets the icon's corner
 * text, marks and first peculiarity tag, and wires two tracked entry points. Both the card click
 * and the download button carry a page path built from the fragment's selected tag text.
 */
package app.classify

import android.app.Activity
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemGameBinding
import app.model2.Game
import app.ui.card.GameOpenServerViewHolder
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.view.game.classify.ClassifyGameListFragment
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import ui.list.BaseListAdapter

class ClassifyGameAdapter(
    private val fragment: ClassifyGameListFragment,
    private val pageTrack: PageTrack
) : BaseListAdapter<Game>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Game, i: Int) {
        if (holder is GameOpenServerViewHolder) {
            val selectedTagText = fragment.getSelectedText()
            // The tag text is read at bind time, so a row bound before a tag change keeps the old
            // label until it is rebound. With empty text, the tag segment is left out of the path.
            val pathName = if (selectedTagText.isNotEmpty())
                "分类-$selectedTagText-游戏[${item.gameName}]"
            else
                "分类-游戏[${item.gameName}]"
            holder.binding.setGame(item)
            holder.binding.gameIconView.apply {
                setCornerText(item.cornerMark)
                setMarks(item.icon, item.originalIcon)
                setSuperscript(item.peculiarityTag?.firstOrNull())
            }
            holder.binding.root.setOnClickListener { view ->
                IntentNavigator.openGameDetail(
                    holder.binding.root.context, item.gameId,
                    pageTrack.merge(pathName)
                )
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            // The download button gets the same path with a suffix added, so its clicks are told
            // apart from clicks on the card.
            holder.bindGame(fragment, item, pageTrack.merge("$pathName-下载按钮"))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemGameBinding = DataBindingUtil.inflate(
            (parent.context as Activity).layoutInflater,
            R.layout.item_game, parent, false
        )
        return GameOpenServerViewHolder(binding)
    }
}

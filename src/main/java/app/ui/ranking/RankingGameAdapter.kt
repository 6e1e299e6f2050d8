/*
 * Adapter for a ranking list of games, binding each Game to a data-binding card with its icon
 * marks, genre tags, count label, up to two welfare tags, a rank badge and a download button. The
 * count label exists twice: one copy sits with the tags and is shown only when welfare tags are
 * present, and the other sits in the count row and is shown only when they are absent. Visibility
 * of the divider and the rows is computed from these earlier choices, so the order of the steps in
 * onBindViewHolder matters. A tap runs the optional onItemClick callback and then opens the game
 * detail page with pageTrack.
 */
package app.ui.ranking

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemGameCardBinding
import app.download2.DownloadButtonController
import app.install.DownloadController
import app.model2.AppInfo
import app.model2.Game
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.setTagsText
import com.gh.zqzs.common.view.BaseLoadingFragment
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.view.game.gamedetail.GameInfoLabelFormatter

class RankingGameAdapter(
    private var mFragment: BaseLoadingFragment,
    private var mList: List<Game>,
    private val pageTrack: PageTrack,
    private val onItemClick: ((game: Game) -> Unit)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = mList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is RankingGameViewHolder) {
            return
        }
        with(holder.binding) {
            val item = mList[position]

            setViewModel(item)
            gameIcon.setCornerText(item.cornerMark) //设置角标文本
            gameIcon.setMarks(item.icon, item.originalIcon)
            gameIcon.setSuperscript(item.superscriptTags?.firstOrNull())
            setTagsText(
                tvGameTags,
                item.themeTags, item.playTags, item.styleTags
            )
            tvGamePlayerCount.text =
                GameInfoLabelFormatter.formatCountLabel(
                    item.mixedServer, item.androidStatus,
                    item.reservedCount, item.playerCount
                )
            // The same count text goes into both labels, and the visibility rules below pick which
            // one is shown.
            tvGamePlayerCount2.text = tvGamePlayerCount.text
            // Entries with status "off" or an empty name are removed and the rest are capped at
            // two; a null list yields false for hasWelfareTags.
            val welfareTags = item.welfareTags?.filter { tag ->
                tag.status != "off" && tag.name.isNotEmpty()
            }?.let {
                if (it.size > 2) it.subList(0, 2)
                else it
            }
            val hasWelfareTags = welfareTags.isNullOrEmpty().not()
            welfareTags.run {
                llWelfareTags.visibility = if (hasWelfareTags) View.VISIBLE else View.GONE
                llWelfareTags.setTags(welfareTags)
            }
            val hasDescription = tvGamePlayerCount.text.isNotEmpty()
            // With a non-empty count and welfare tags, the count shows in the description row;
            // with no welfare tags it moves to tvGamePlayerCount2 in the count row, and an empty
            // count hides both labels.
            tvGamePlayerCount.visibility = if (hasDescription && hasWelfareTags) View.VISIBLE else View.GONE
            tvGamePlayerCount2.visibility =
                if (hasDescription && !hasWelfareTags) View.VISIBLE else View.GONE
            // These read the visibilities set just above; count and tags both shown give a
            // divider, while either one alone keeps the description row without it.
            viewDividerGameTags.visibility =
                if (tvGamePlayerCount.visibility == View.VISIBLE && tvGameTags.text.isNotEmpty()) View.VISIBLE else View.GONE
            llGameDescription.visibility =
                if (tvGamePlayerCount.visibility == View.VISIBLE || tvGameTags.text.isNotEmpty()) View.VISIBLE else View.GONE
            llGamePlayerCount.visibility =
                if (tvGamePlayerCount2.visibility == View.VISIBLE || llWelfareTags.visibility == View.VISIBLE) View.VISIBLE else View.GONE
            // The first three positions get the gold, silver and copper drawables; any later
            // position shows its 1-based rank, so position 3 shows 4. Every branch sets both views
            // because holders are recycled across positions.
            when (position) {
                0 -> {
                    fourthText.visibility = View.GONE
                    iconImage.visibility = View.VISIBLE
                    iconImage.setBackgroundResource(R.drawable.ic_gold)
                }
                1 -> {
                    fourthText.visibility = View.GONE
                    iconImage.visibility = View.VISIBLE
                    iconImage.setBackgroundResource(R.drawable.ic_silver)
                }
                2 -> {
                    fourthText.visibility = View.GONE
                    iconImage.visibility = View.VISIBLE
                    iconImage.setBackgroundResource(R.drawable.ic_copper)
                }
                else -> {
                    iconImage.visibility = View.GONE
                    fourthText.visibility = View.VISIBLE
                    fourthText.text = "${position + 1}"
                }
            }
            // Applies the bindings from setViewModel right away rather than on the next frame.
            executePendingBindings()
            // The optional callback runs before navigation and receives the same item that is
            // opened.
            root.setOnClickListener {
                onItemClick?.invoke(item)
                IntentNavigator.openGameDetail(root.context, item.gameId, pageTrack)
            }
            // A null apk gives an empty version and package name.
            val appInfo = AppInfo(
                item.gameId,
                item.apk?.version ?: "",
                item.apk?.packageName ?: "",
                item.updateStatus
            )
            // The button's track is pageTrack extended with a label of its own, separate from the
            // track used for row taps.
            val buttonController = DownloadButtonController(
                containerDownload,
                item,
                pageTrack.merge("下载按钮")
            )
            // Links appInfo to the button controller with mFragment; the instance is not kept by
            // this adapter.
            DownloadController(mFragment, appInfo, buttonController)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The parent's context is cast directly to Activity, so a context of any other type throws
        // ClassCastException here.
        val inflater =
            (parent.context as Activity).layoutInflater
        // The binding class given as the type argument must match the layout's generated binding,
        // or the returned binding cannot be cast.
        val binding = DataBindingUtil.inflate<ItemGameCardBinding>(
            inflater,
            R.layout.item_ranking_game,
            parent,
            false
        )
        return RankingGameViewHolder(binding)
    }


    class RankingGameViewHolder(val binding: ItemGameCardBinding) :
        RecyclerView.ViewHolder(binding.root)
}

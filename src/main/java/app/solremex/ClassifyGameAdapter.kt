/*
 * Binds the games of a classification tab into ranked list rows and opens a game's detail page on
 * click. bindViewHolder builds a page-track path from the fragment's type, logs an analytics event
 * with the game's id and name, and then hands the row to GameViewHolder. bindGame styles the top
 * three ranks apart from the rest. It also decides which count, welfare-tag and tag-text views
 * show, based on which data the game has.
 */
package app.solremex

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.SensorsAnalytics
import app.binding.ItemGameMiniBinding
import app.model2.Game
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.BindingAdapters
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.dpToPxInt
import com.gh.zqzs.common.util.getAppString
import com.gh.zqzs.common.util.setSelectableBackground
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.view.game.classify.newClassify.ClassifyFragment
import com.gh.zqzs.view.game.gamedetail.GameInfoLabelFormatter
import ui.list.BaseListAdapter

class ClassifyGameAdapter(private var mFragment: ClassifyFragment, private var mPageTrack: PageTrack): BaseListAdapter<Game>() {

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: Game, i: Int) {
        if (holder is GameViewHolder) {
            // Only the tab whose type equals the app string R.string.all adds the selected tag
            // labels: type "A" with labels "x" gives "ATab[x]", any other type "B" gives "BTab".
            val path = if (mFragment.type == getAppString(R.string.all)) {
                "${mFragment.type}Tab[${mFragment.selectedTagsLabel}]"
            } else {
                "${mFragment.type}Tab"
            }
            holder.binding.root.setOnClickListener {
                SensorsAnalytics.trackEvent("classification_gameicon_click", mapOf("one_category_name" to mFragment.type,
                    "game_id" to item.gameId, "game_name" to item.gameName))
                IntentNavigator.openGameDetail(holder.binding.root.context, item.gameId, mPageTrack.merge("$path-游戏[${item.name}]"))
            }
            holder.bindGame(item, i)
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Casts the parent's context to Activity to reach its layoutInflater, so a parent hosted
        // in another context type throws ClassCastException.
        val binding = ItemGameMiniBinding.inflate((parent.context as Activity).layoutInflater, parent, false)
        return GameViewHolder(binding)

    }

    private class GameViewHolder(val binding: ItemGameMiniBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindGame(game: Game, i: Int) {
            binding.gameItem = game
            // The first three ranks show a medal icon, the rest show their number
            binding.ivRankNumber.visibility = if (i < 3) View.VISIBLE else View.GONE
            binding.tvRankNumber.visibility = if (i >= 3) View.VISIBLE else View.GONE
            // The label is one-based, so position 3 shows "4". It is set even while the view is
            // hidden.
            binding.tvRankNumber.text = (i + 1).toString()
            binding.flRecommendIntro.visibility = View.GONE

            // Every branch sets the background and both vertical paddings, because a recycled
            // holder may still carry another rank's styling. Positions 0 to 2 get a tinted
            // background with 7dp top and 10dp bottom padding. Later rows get a selectable
            // background and no vertical padding.
            if (i == 0) {
                binding.ivRankNumber.setImageResource(R.drawable.ic_rank_1)
                binding.llGameInfo.setBackgroundResource(R.drawable.bg_left_fffdf0_right_fffae2_corner_10dp)
                binding.llGameInfo.setPadding(binding.llGameInfo.paddingLeft, 7.dpToPxInt(), binding.llGameInfo.paddingRight, 10.dpToPxInt())
                binding.clContainer.setPadding(binding.clContainer.paddingLeft, binding.clContainer.paddingTop, binding.clContainer.paddingRight, 9.dpToPxInt())
            } else if (i == 1) {
                binding.ivRankNumber.setImageResource(R.drawable.ic_rank_2)
                binding.llGameInfo.setBackgroundResource(R.drawable.bg_left_f3f3f6_right_f2f2fa_corner_10dp)
                binding.llGameInfo.setPadding(binding.llGameInfo.paddingLeft, 7.dpToPxInt(), binding.llGameInfo.paddingRight, 10.dpToPxInt())
                binding.clContainer.setPadding(binding.clContainer.paddingLeft, binding.clContainer.paddingTop, binding.clContainer.paddingRight, 9.dpToPxInt())
            } else if (i == 2) {
                binding.ivRankNumber.setImageResource(R.drawable.ic_rank_3)
                binding.llGameInfo.setBackgroundResource(R.drawable.bg_left_fff8f0_right_fef0df_corner_10dp)
                binding.llGameInfo.setPadding(binding.llGameInfo.paddingLeft, 7.dpToPxInt(), binding.llGameInfo.paddingRight, 10.dpToPxInt())
                // From position 2 onward the container's bottom padding is 12dp instead of 9dp.
                binding.clContainer.setPadding(binding.clContainer.paddingLeft, binding.clContainer.paddingTop, binding.clContainer.paddingRight, 12.dpToPxInt())
            } else {
                binding.llGameInfo.setSelectableBackground()
                binding.llGameInfo.setPadding(binding.llGameInfo.paddingLeft, 0, binding.llGameInfo.paddingRight, 0)
                binding.clContainer.setPadding(binding.clContainer.paddingLeft, binding.clContainer.paddingTop, binding.clContainer.paddingRight, 12.dpToPxInt())
            }

            binding.gameIcon.setMarks(game.icon, game.originalIcon)
            binding.gameIcon.setCornerText(game.cornerMark)
            // A null or empty tag list leaves the superscript empty.
            binding.gameIcon.setSuperscript(game.peculiarityTag?.firstOrNull())
            binding.tvGamePlayerCount.text = GameInfoLabelFormatter.formatCountLabel(game.mixedServer, game.androidStatus, game.reservedCount, game.playerCount)
            binding.tvGamePlayerCount2.text = binding.tvGamePlayerCount.text
            // Keeps tags whose status isn't "off" and whose name is non-empty, then at most the
            // first two. For four tags with one off, three pass the filter and two are shown. A
            // null list stays null and hides the row.
            val welfareTags = game.welfareTags?.filter { tag ->
                tag.status != "off" && tag.name.isNotEmpty()
            }?.run {
                if (size > 2) {
                    subList(0, 2)
                } else {
                    return@run this
                }
            }
            binding.llWelfareTags.visibility = if (welfareTags != null && welfareTags.isNotEmpty()) View.VISIBLE else View.GONE
            binding.llWelfareTags.setTags(welfareTags)
            BindingAdapters.setTagsText(binding.tvGameTags, game.themeTags, game.playTags, game.styleTags)
            // The same count text goes to one of two views: tvGamePlayerCount beside the welfare
            // tags when any remain, tvGamePlayerCount2 in their place when none do. With empty
            // text, neither view shows.
            binding.tvGamePlayerCount.visibility = if (binding.tvGamePlayerCount.text.isNotEmpty() && (welfareTags != null && welfareTags.isNotEmpty())) View.VISIBLE else View.GONE
            binding.tvGamePlayerCount2.visibility = if (binding.tvGamePlayerCount.text.isNotEmpty() && (welfareTags == null || welfareTags.isEmpty())) View.VISIBLE else View.GONE
            // The divider needs both the inline count and tag text. The description row shows if
            // either one is present.
            binding.viewDividerGameTags.visibility = if (binding.tvGamePlayerCount.visibility == View.VISIBLE && binding.tvGameTags.text.isNotEmpty()) View.VISIBLE else View.GONE
            binding.llGameDescription.visibility = if (binding.tvGamePlayerCount.visibility == View.VISIBLE || binding.tvGameTags.text.isNotEmpty()) View.VISIBLE else View.GONE
            // The count row shows when it holds the standalone count or welfare tags.
            binding.llGamePlayerCount.visibility = if (binding.tvGamePlayerCount2.visibility == View.VISIBLE || binding.llWelfareTags.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        }
    }
}

/*
 * Shows a ranked game list in which an image header row can come before the game cards.
 * getItemType returns 1 for an item with an image but no game and 2 otherwise.
 * createItemViewHolder inflates the matching layout, and onBindViewHolder fills either the header
 * image or the game card. For a card it works out welfare tags and the visibility of the player
 * count and description, then styles the first three ranks with medal icons while later rows show
 * a number. The hasHeader flag shifts every game row's rank down by one once a header has been
 * bound, and a click logs an event and opens the game detail.
 */
package app.ranking

import app.analytics.SensorsAnalytics
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.GameCardBinding
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.BindingAdapters
import com.gh.zqzs.common.util.ImageLoader
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.dpToPx
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.view.game.gamedetail.GameInfoLabelFormatter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import ui.list.BaseListAdapter
import app.model2.Tag

class RankAdapter(mViewModel: RankListViewModel, mPageTrack: PageTrack) : BaseListAdapter<RankGameListItemData>() {

    /**
     * Set to true only when an image row is bound and never cleared. Game rows bound before that
     * see false and are not shifted.
     */
    private var hasHeader = false

    private var viewModel = mViewModel

    private var pageTrack = mPageTrack

    override fun getItemType(item: RankGameListItemData): Int {
        // Examples: game null with an image gives 1. A game present gives 2 even if an image is
        // also set. Both null gives 2, and that card binds a null game.
        return if (item.game == null && item.image != null) 1 else 2
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: RankGameListItemData, pos: Int) {
        var position = pos
        when (holder) {
            is RankImageViewHolder -> {
                hasHeader = true
                // The `!!` relies on getItemType sending only items with an image to this holder.
                holder.loadImage(item.image!!)
            }
            is RankGameViewHolder -> {
                holder.binding.game = item.game
                val game = item.game
                val gameIcon = holder.binding.gameIconView
                gameIcon.setCornerText(game?.cornerMark)
                gameIcon.setMarks(game?.icon, game?.originalIcon)
                // Uses the first peculiarity tag, or null when the list is null or empty.
                gameIcon.setSuperscript(game?.peculiarityTag?.let { it.firstOrNull() })

                var tags: List<Tag>? = null

                // Drops tags whose status is "off" or whose name is empty, then keeps at most the
                // first two. Four tags with one "off" leave three, of which two are shown. With
                // welfareTags null, tags stays null.
                game?.welfareTags?.let {
                    tags = it.filter {
                        it.status != "off" && it.name.isNotEmpty()
                    }
                    tags?.let {
                        tags = if (it.size > 2) it.subList(0, 2) else tags
                    }
                }

                BindingAdapters.setTagsText(holder.binding.tvGameTags,
                        game?.themeTags,
                        game?.playTags,
                        game?.styleTags)

                holder.binding.tvGamePlayerCount.text = GameInfoLabelFormatter.formatCountLabel(
                        game?.mixedServer, game?.androidStatus,
                        game?.reservedCount, game?.playerCount)
                // The same label goes into both count views; the rules below show at most one of
                // them.
                holder.binding.tvGamePlayerCount2.text = holder.binding.tvGamePlayerCount.text

                // Null tags count as having no welfare tags.
                val showWelfare = tags?.isNotEmpty() ?: false

                holder.binding.llWelfareTags.visibility = if (showWelfare) View.VISIBLE
                else View.GONE

                holder.binding.llWelfareTags.setTags(tags)
                // The first count view shows only next to welfare tags. The second one below shows
                // only when there are none. Both require a non-empty label.
                holder.binding.tvGamePlayerCount.visibility = if (holder.binding.tvGamePlayerCount.text.isNotEmpty() && showWelfare) {
                    View.VISIBLE
                } else View.GONE

                holder.binding.tvGamePlayerCount2.visibility = if (holder.binding.tvGamePlayerCount.text.isNotEmpty() && !showWelfare) {
                    View.VISIBLE
                } else View.GONE

                // The divider appears only when the first count and the tags text are both
                // showing.
                holder.binding.viewDividerGameTags.visibility = if (holder.binding.tvGamePlayerCount.visibility == View.VISIBLE
                        && holder.binding.tvGameTags.text.isNotEmpty()) View.VISIBLE else View.GONE

                // The description row stays visible if either the first count or the tags text has
                // content.
                holder.binding.llGameDescription.visibility = if (holder.binding.tvGamePlayerCount.visibility == View.VISIBLE
                        || holder.binding.tvGameTags.text.isNotEmpty()) View.VISIBLE else View.GONE

                // This row holds the second count and the welfare tags, so it hides when both are
                // gone.
                holder.binding.llGamePlayerCount.visibility = if (holder.binding.tvGamePlayerCount2.visibility == View.VISIBLE ||
                        holder.binding.llWelfareTags.visibility == View.VISIBLE) View.VISIBLE else View.GONE

                // the header image row does not count as a rank
                if (hasHeader) {
                    // Example: header at adapter position 0 and first game at position 1 give rank
                    // index 0, the first medal.
                    position -= 1
                }

                // Every branch sets the status text, arrow, background and icon margins, because
                // recycled holders keep whatever an earlier row applied. A former medal row would
                // otherwise keep its medal.
                when (position) {
                    0 -> {
                        holder.binding.tvStatus.visibility = View.GONE
                        holder.binding.ivArrow.visibility = View.VISIBLE
                        holder.binding.ivArrow.setBackgroundResource(R.drawable.ic_rank_1)
                        holder.binding.llTags.setBackgroundResource(R.drawable.bg_left_fffdf0_right_fffae2_corner_10dp)
                        (holder.binding.gameIconView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                            // Keeps the left and right margins and replaces only the top and
                            // bottom. The params are assigned back so the change takes effect.
                            setMargins(leftMargin, 10.dpToPx(), rightMargin, 10.dpToPx())
                        }.let {
                            holder.binding.gameIconView.layoutParams = it
                        }
                    }
                    1 -> {
                        holder.binding.tvStatus.visibility = View.GONE
                        holder.binding.ivArrow.visibility = View.VISIBLE
                        holder.binding.ivArrow.setBackgroundResource(R.drawable.ic_rank_2)
                        holder.binding.llTags.setBackgroundResource(R.drawable.bg_left_f3f3f6_right_f2f2fa_corner_10dp)
                        (holder.binding.gameIconView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                            setMargins(leftMargin, 10.dpToPx(), rightMargin, 10.dpToPx())
                        }.let {
                            holder.binding.gameIconView.layoutParams = it
                        }
                    }
                    2 -> {
                        holder.binding.tvStatus.visibility = View.GONE
                        holder.binding.ivArrow.visibility = View.VISIBLE
                        holder.binding.ivArrow.setBackgroundResource(R.drawable.ic_rank_3)
                        holder.binding.llTags.setBackgroundResource(R.drawable.bg_left_fff8f0_right_fef0df_corner_10dp)
                        (holder.binding.gameIconView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                            setMargins(leftMargin, 10.dpToPx(), rightMargin, 10.dpToPx())
                        }.let {
                            holder.binding.gameIconView.layoutParams = it
                        }
                    }
                    else -> {
                        holder.binding.ivArrow.visibility = View.GONE
                        holder.binding.tvStatus.visibility = View.VISIBLE
                        // Shows a one-based rank: index 3 displays "4".
                        holder.binding.tvStatus.text = (position + 1).toString()
                        holder.binding.llTags.setBackgroundResource(R.color.transparent)
                        (holder.binding.gameIconView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                            // Zero vertical margins undo the 10 dp that medal rows set.
                            setMargins(leftMargin, 0.dpToPx(), rightMargin, 0.dpToPx())
                        }.let {
                            holder.binding.gameIconView.layoutParams = it
                        }
                    }
                }
                // Binds the first discount tag, or null when there is none.
                holder.binding.discountTag.bindData(game?.discountTags?.let { it.firstOrNull() })

                holder.binding.executePendingBindings()

                // keyword and topicTab are read from the view model at click time, so the event
                // carries their values when tapped, not when bound.
                holder.binding.root.setOnClickListener { view ->
                    SensorsAnalytics.trackEvent("home_gamecard_click", mapOf(
                            "topic_id" to viewModel.keyword,
                            "topic_name" to viewModel.topicTab,
                            "game_id" to game?.gameId,
                            "game_name" to game?.showName
                    ))
                    IntentNavigator.openGameDetail(
                            holder.binding.root.context, game?.gameId,
                            pageTrack.merge("${viewModel.topicTab}Tab-游戏[${game?.gameName}]"))
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
            }
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return if (viewType == 1) {
            // Casting to Activity throws ClassCastException if the parent's context is not an
            // Activity.
            val inflater = (parent.context as Activity).layoutInflater
            val view = inflater.inflate(R.layout.item_rank_image, parent, false)
            RankImageViewHolder(view)
        } else {
            val inflater = (parent.context as Activity).layoutInflater
            val binding = DataBindingUtil.inflate<GameCardBinding>(
                    inflater, R.layout.item_rank_game, parent, false)
            RankGameViewHolder(binding)
        }
    }

    class RankImageViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        /**
         * `!!` throws at construction if item_rank_image has no view with this id.
         */
        private val rankImage: ImageView = view.findViewById(R.id.iv_rank_image)!!

        fun loadImage(url: String) {
            // Reloads the image on every bind, since the same holder may show different urls over
            // time.
            ImageLoader.loadImageWithDefaults(view.context, url, rankImage)
        }
    }

    class RankGameViewHolder(val binding: GameCardBinding) : RecyclerView.ViewHolder(binding.root)

    companion object
}

/*
 * Adapts a topic's list items to a RecyclerView: an item that carries a topic becomes a header
 * with a cover image and description, and any other item becomes a game card. getItemType picks
 * the view type from whether item.topic is set, createItemViewHolder inflates the matching
 * binding, and bindViewHolder fills whichever holder it receives. Game card clicks and header
 * cover clicks both merge into mPageTrack a path naming the topic taken from mViewModel, so
 * topicName must be set on the view model before items are bound.
 */
package app.topicdetail

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.SensorsAnalytics
import app.binding.GameListItemBinding2
import app.binding.TopicImageBinding
import app.model2.IconWallItemListData
import com.gh.zqzs.App
import com.gh.zqzs.common.util.BindingAdapters
import com.gh.zqzs.common.util.parseColorOrDefault
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.LinkRouter
import com.gh.zqzs.common.util.ScreenUtils
import com.gh.zqzs.common.util.dpToPxInt
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.view.MainActivity
import ui.list.BaseListAdapter

class TopicAdapter(
    private var mFragment: TopicDetailFragment, private var mViewModel: TopicDetailListViewModel,
    private val mPageTrack: PageTrack, private val mTopicTab: String
) : BaseListAdapter<IconWallItemListData>() {

    /**
     * View types returned by getItemType and compared again in createItemViewHolder.
     */
    companion object {
        const val VIEW_TYPE_TOPIC = 0
        const val VIEW_TYPE_GAME = 1
    }

    /**
     * Height of the inset 16:9 cover shown inside MainActivity, which is the screen width minus
     * 32dp of side margins, times 9/16. On a 1080px screen where 32dp is 96px: 984 * 9 / 16 = 553.
     * It calls requireContext at construction, so the adapter must be built while the fragment is
     * attached.
     */
    private val mainCoverHeight =
        (ScreenUtils.getScreenWidth(mFragment.requireContext()) - ScreenUtils.dpToPx(32f)) * 9 / 16
    /**
     * Full-width 16:9 cover height, for example 1080 * 9 / 16 = 607 on a 1080px-wide screen.
     */
    private val coverHeight = ScreenUtils.getScreenWidth(App.instance) * 9 / 16

    override fun getItemType(item: IconWallItemListData): Int {
        return if (item.topic != null) VIEW_TYPE_TOPIC else VIEW_TYPE_GAME
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: IconWallItemListData, position: Int) {
        if (holder is GameCardViewHolder) {
            // Game holders are only created for items whose topic is null, and this line expects
            // such items to carry a game; a null game throws here.
            val app = item.game!!
            // With a tab, the track path names the tab between the topic and the game.
            val path = if (mTopicTab.isNotEmpty()) {
                "专题详情[${mViewModel.topicName}]-$mTopicTab" + "Tab-游戏[${app.gameName}]"
            } else {
                "专题详情[${mViewModel.topicName}]-游戏[${app.gameName}]"
            }
            val binding = holder.binding
            binding.viewModel = app
            binding.root.setOnClickListener {
                // A click reports the topic and game ids and names, then opens game detail with
                // the merged track path.
                SensorsAnalytics.trackEvent("gamecard_game_click",
                    mapOf("topic_id" to mViewModel.topicId,
                        "topic_name" to mViewModel.topicName,
                        "game_id" to app.gameId,
                        "game_name" to app.showName))
                IntentNavigator.openGameDetail(binding.root.context, app.gameId, mPageTrack.merge(path))
            }
            // Applies the bound values now, so the direct view changes made by holder.bind come
            // after them.
            binding.executePendingBindings()
            holder.bind(app)
        } else if (holder is HeaderViewHolder) {
            val binding = holder.binding
            binding.model = item.topic
            // Inside the main screen the cover is inset and rounded, elsewhere it spans the full width
            binding.topImage.run {
                val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
                // MainActivity gets the inset height; any other host gets the full-width height.
                layoutParams.height = if (mFragment.requireActivity() is MainActivity) mainCoverHeight else coverHeight
                if (mFragment.requireActivity() is MainActivity) {
                    val margin = 16.dpToPxInt()
                    layoutParams.setMargins(margin, margin, margin, 0)
                    BindingAdapters.setCornerRadius(this, 6.dpToPxInt())
                }
                // Assigns the params back so the new height and margins take effect.
                setLayoutParams(layoutParams)
            }
            item.topic?.top?.run {
                // The cover is clickable only when its link is not blank.
                if (!hrefLink.isBlank()) {
                    binding.topImage.setOnClickListener {
                        LinkRouter.routeLink(binding.root.context, hrefType, hrefLink, hrefName, hrefType, hrefLink, hrefName,
                            mPageTrack.merge("专题详情[${mViewModel.topicName}]顶部大图"),
                            sortType = mViewModel.topic?.sortType)
                    }
                }
                if (!color.isBlank()) {
                    binding.contentText.setTextColor(parseColorOrDefault(color))
                }
                // The text is collapsed to `line` lines only when interception is on, line is
                // positive and the text has not been expanded. The callback sets isExpand on the
                // topic's top object, so a later rebind takes the full-text branch.
                if (intercept && line > 0 && !isExpand) {
                    binding.contentText.setCollapsibleText(content1, line) {
                        this.isExpand = true
                    }
                } else {
                    binding.contentText.text = content1
                }
            }
        }
    }

    class HeaderViewHolder(val binding: TopicImageBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Any view type other than VIEW_TYPE_TOPIC produces a game card.
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_TOPIC) {
            HeaderViewHolder(TopicImageBinding.inflate(mFragment.layoutInflater, parent, false))
        } else {
            GameCardViewHolder(GameListItemBinding2.inflate(mFragment.layoutInflater, parent, false))
        }
    }
}

/*
 * Shows a mixed feed of four row kinds: a rotating game banner, a topic card, a three-column game
 * grid and ranked game rows. getItemType turns each ListItem subclass into a numeric view type,
 * and createItemViewHolder picks the holder for that type. bindItem then branches on the holder's
 * class and casts the item to the matching subclass, so the two mappings must stay in step. Each
 * branch builds a tracking path from the topic name and merges it into pageTrack. Game clicks send
 * a "classification_gameicon_click" event and then open the game detail page. The banner holder
 * observes the fragment's lifecycle so its auto-turning stops on pause and restarts on resume.
 */
package com.gh.zqzs.view.game.classify.newClassify

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.analytics.SensorsAnalytics
import app.binding.ItemGameSmallBinding as ItemBannerGameBinding
import app.binding.ItemGameMiniBinding
import app.binding.ItemGameIconBinding as ItemGridGameBinding
import app.binding.TopicBinding as TopicItemBinding
import app.model2.ChoiceCategory
import app.model2.Game
import app.model2.ListItem
import app.ui.card.GameCardViewHolder
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.BindingAdapters
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.ScreenUtils
import com.gh.zqzs.common.util.dpToPx
import com.gh.zqzs.common.util.dpToPxInt
import com.gh.zqzs.common.util.setSelectableBackground
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.view.game.gamedetail.GameInfoLabelFormatter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.to.aboomy.pager2banner.Banner
import ui.list.BaseListAdapter

/**
 * The fragment supplies the lifecycle and context the banner rows need, and pageTrack is the base
 * path that every row extends with its topic and game segments.
 */
class ChoiceClassifyListAdapter(
    private val fragment: ChoiceClassifyFragment,
    private val pageTrack: PageTrack,
) : BaseListAdapter<ListItem>() {

    /**
     * These numbers must match the cases in createItemViewHolder: 1 is the banner, 2 the grid, 3
     * the topic card and 4 a ranked row. Any other item gets the base adapter's type.
     */
    override fun getItemType(data: ListItem): Int {
        return when (data) {
            is ListItem.RotationItemData -> {
                1
            }
            is ListItem.TopicItemData -> {
                3
            }
            is ListItem.GridGameListItemData -> {
                2
            }
            is ListItem.RankingGameItemData -> {
                4
            }
            else -> super.getItemType(data)
        }
    }

    /**
     * Dispatch goes by holder class, so each cast below holds only while getItemType and
     * createItemViewHolder pair every data subclass with its holder.
     */
    override fun bindItem(holder: RecyclerView.ViewHolder, data: ListItem, position: Int) {
        if (holder is RotationGameViewHolder) {
            data as ListItem.RotationItemData
            val dataBean = data.rotationDates
            val path = "精选Tab-专题[${data.topic?.topicName}]"
            holder.bind(dataBean, pageTrack.merge(path), fragment)
        } else if (holder is GameCardViewHolder) {
            val topic = (data as ListItem.TopicItemData).topic
            val path = "精选Tab-专题[${topic.topicName}]"
            // Unlike the other branches, the card gets the unmerged pageTrack and the path as
            // separate arguments.
            holder.bind(topic, pageTrack, path)
        } else if (holder is GridTopicViewHolder) {
            val datas = (data as ListItem.GridGameListItemData).games
            // A grid row takes its topic name from the item just before it, which is expected to
            // be its topic card. At position 0, getOrNull(-1) gives null, and a predecessor that
            // is not a topic card also gives null through as?.
            val data = getData().getOrNull(position - 1) as? ListItem.TopicItemData
            val path = "精选Tab-专题[${data?.topic?.topicName}]"
            holder.bindGames(datas, pageTrack.merge(path))
        } else if (holder is RankGameViewHolder) {
            val item = data as ListItem.RankingGameItemData
            val path = "精选Tab-专题[${item.topic?.topicName}]"
            // The listener is replaced on every bind, so a recycled holder always opens the game
            // it currently shows.
            holder.binding.root.setOnClickListener { view ->
                SensorsAnalytics.trackEvent(
                    "classification_gameicon_click",
                    mapOf("one_category_name" to "精选", "game_id" to item.game.gameId, "game_name" to item.game.showName)
                )
                IntentNavigator.openGameDetail(
                    holder.binding.root.context,
                    item.game.gameId,
                    pageTrack.merge("$path-游戏[${item.game.gameName}]")
                )
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            // rankingNumber is passed as the zero-based rank, and the adapter position is passed
            // as currentIndex for the top-padding check.
            holder.bindGame(item.game, item.rankingNumber, position)
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The cast requires the RecyclerView to sit in an Activity context.
        val inflater = (parent.context as Activity).layoutInflater
        return when (viewType) {
            0x1 -> {
                val view = inflater.inflate(R.layout.item_viewpager_for_new_classify, parent, false)
                RotationGameViewHolder(view)
            }
            0x2 -> {
                val view = inflater.inflate(R.layout.item_grid_topic, parent, false)
                GridTopicViewHolder(view)
            }
            0x3 -> GameCardViewHolder(TopicItemBinding.inflate(inflater, parent, false))
            // Unlike the other cases, the inflater here comes from LayoutInflater.from on the
            // parent context.
            0x4 -> RankGameViewHolder(ItemGameMiniBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> GridTopicViewHolder(inflater.inflate(R.layout.item_grid_topic, parent, false))
        }
    }

    /**
     * Holder for one ranked game row whose look depends on the rank: the top three get medal
     * styling and the rest get a plain numbered row.
     */
    private class RankGameViewHolder(val binding: ItemGameMiniBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Holders are recycled, so every rank branch resets the background, padding and blurb
         * visibility it depends on. For example, rank 4 shows the text "5" and hides the medal
         * image and blurb.
         */
        fun bindGame(gameCard: Game, position: Int, currentIndex: Int) {
            binding.gameItem = gameCard

            // The medal image and the numeric label are complementary, so exactly one of them
            // shows for any rank.
            binding.ivRankNumber.visibility =
                if (position < 3) View.VISIBLE else View.GONE
            binding.tvRankNumber.visibility =
                if (position >= 3) View.VISIBLE else View.GONE
            binding.tvRankNumber.text = (position + 1).toString()
            when (position) {
                0 -> {
                    binding.ivRankNumber.setImageResource(R.drawable.ic_rank_1)
                    binding.llGameInfo.setBackgroundResource(R.drawable.bg_left_fffdf0_right_fffae2_corner_10dp)
                    binding.llGameInfo.setPadding(
                        binding.llGameInfo.paddingLeft,
                        7.dpToPxInt(),
                        binding.llGameInfo.paddingRight,
                        10.dpToPxInt()
                    )
                    // The extra 9dp top padding is applied only when the first-ranked game is also
                    // at the same adapter position as its rank, otherwise the top padding is 0.
                    binding.clContainer.setPadding(
                        binding.clContainer.paddingLeft,
                        if (position == currentIndex) 9.dpToPxInt() else 0,
                        binding.clContainer.paddingRight,
                        9.dpToPxInt()
                    )

                    // A publicity blurb appears for ranks 0–2 only when the text is non-blank.
                    // Each rank pairs it with its own badge background.
                    binding.flRecommendIntro.visibility =
                        if (!gameCard.publicity.isNullOrBlank()) View.VISIBLE else View.GONE
                    binding.tvRecommendIntro.setBackgroundResource(R.drawable.bg_ffc736_corner_4dp)
                    binding.tvRecommendIntro.text = gameCard.publicity
                }
                1 -> {
                    binding.ivRankNumber.setImageResource(R.drawable.ic_rank_2)
                    binding.llGameInfo.setBackgroundResource(R.drawable.bg_left_f3f3f6_right_f2f2fa_corner_10dp)
                    binding.llGameInfo.setPadding(
                        binding.llGameInfo.paddingLeft,
                        7.dpToPxInt(),
                        binding.llGameInfo.paddingRight,
                        10.dpToPxInt()
                    )
                    binding.clContainer.setPadding(
                        binding.clContainer.paddingLeft,
                        binding.clContainer.paddingTop,
                        binding.clContainer.paddingRight,
                        9.dpToPxInt()
                    )
                    binding.flRecommendIntro.visibility =
                        if (!gameCard.publicity.isNullOrBlank()) View.VISIBLE else View.GONE
                    binding.tvRecommendIntro.setBackgroundResource(R.drawable.bg_c8c8dc_corner_4dp)
                    binding.tvRecommendIntro.text = gameCard.publicity
                }
                2 -> {
                    binding.ivRankNumber.setImageResource(R.drawable.ic_rank_3)
                    binding.llGameInfo.setBackgroundResource(R.drawable.bg_left_fff8f0_right_fef0df_corner_10dp)
                    binding.llGameInfo.setPadding(
                        binding.llGameInfo.paddingLeft,
                        7.dpToPxInt(),
                        binding.llGameInfo.paddingRight,
                        10.dpToPxInt()
                    )
                    binding.clContainer.setPadding(
                        binding.clContainer.paddingLeft,
                        binding.clContainer.paddingTop,
                        binding.clContainer.paddingRight,
                        12.dpToPxInt()
                    )
                    binding.flRecommendIntro.visibility =
                        if (!gameCard.publicity.isNullOrBlank()) View.VISIBLE else View.GONE
                    binding.tvRecommendIntro.setBackgroundResource(R.drawable.bg_e5bc8c_corner_4dp)
                    binding.tvRecommendIntro.text = gameCard.publicity
                }
                else -> {
                    // Ranks from 3 up get a selectable background and zero vertical padding on the
                    // info block, which undoes any medal styling left over from a recycled
                    // top-three row.
                    binding.llGameInfo.setSelectableBackground()
                    binding.llGameInfo.setPadding(
                        binding.llGameInfo.paddingLeft,
                        0,
                        binding.llGameInfo.paddingRight,
                        0
                    )
                    binding.clContainer.setPadding(
                        binding.clContainer.paddingLeft,
                        binding.clContainer.paddingTop,
                        binding.clContainer.paddingRight,
                        12.dpToPxInt()
                    )
                    binding.flRecommendIntro.visibility = View.GONE
                }
            }
            binding.gameIcon.setMarks(gameCard.icon, gameCard.originalIcon)
            binding.gameIcon.setCornerText(gameCard.cornerMark)
            // Only the first peculiarity tag becomes the superscript. A null list passes null.
            binding.gameIcon.setSuperscript(gameCard.peculiarityTag?.let { it.firstOrNull() })

            // One count label feeds two TextViews. The visibility rules below decide which one
            // shows.
            binding.tvGamePlayerCount.text = GameInfoLabelFormatter.formatCountLabel(
                gameCard.mixedServer,
                gameCard.androidStatus,
                gameCard.reservedCount,
                gameCard.playerCount
            )
            binding.tvGamePlayerCount2.text = binding.tvGamePlayerCount.text
            // Drops welfare tags whose status is "off" or whose name is empty, then keeps at most
            // the first two. Example: three valid tags become the first two.
            val tags = gameCard.welfareTags
                ?.filter { it.status != "off" && it.name.length > 0 }
                ?.let {
                    // 最多显示两个福利标签
                    if (it.size > 2) it.subList(0, 2) else it
                }
            val hasWelfareTags = !tags.isNullOrEmpty()
            binding.llWelfareTags.visibility =
                if (hasWelfareTags) View.VISIBLE else View.GONE
            binding.llWelfareTags.setTags(tags)
            BindingAdapters.setTagsText(
                binding.tvGameTags,
                gameCard.themeTags,
                gameCard.playTags,
                gameCard.styleTags
            )
            // These visibilities read ones set just above, so the order matters. With welfare
            // tags, the count sits in the description line beside the tags text. Without them it
            // moves to the second line. Example: no welfare tags and a non-empty count show
            // tvGamePlayerCount2 and llGamePlayerCount and hide tvGamePlayerCount and the divider.
            binding.tvGamePlayerCount.visibility =
                if (binding.tvGamePlayerCount.text.isNotEmpty() && hasWelfareTags) View.VISIBLE else View.GONE
            binding.tvGamePlayerCount2.visibility =
                if (binding.tvGamePlayerCount.text.isNotEmpty() && !hasWelfareTags) View.VISIBLE else View.GONE
            binding.viewDividerGameTags.visibility =
                if (binding.tvGamePlayerCount.visibility == View.VISIBLE && binding.tvGameTags.text.isNotEmpty()) View.VISIBLE else View.GONE
            // The description line is hidden only when there is neither a visible count nor any
            // tags text.
            binding.llGameDescription.visibility =
                if (binding.tvGamePlayerCount.visibility == View.VISIBLE || binding.tvGameTags.text.isNotEmpty()) View.VISIBLE else View.GONE
            binding.llGamePlayerCount.visibility =
                if (binding.tvGamePlayerCount2.visibility == View.VISIBLE || binding.llWelfareTags.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        }
    }

    /**
     * Banner row holder. It also implements LifecycleObserver so the hosting fragment's pause and
     * resume drive the banner's auto-turning.
     */
    class RotationGameViewHolder(private val view: View) : RecyclerView.ViewHolder(view),
        LifecycleObserver {

        /**
         * The !! makes construction throw if the inflated layout lacks either id.
         */
        private val banner = view.findViewById<Banner>(R.id.looping_banner)!!
        private val indicatorContainer = view.findViewById<LinearLayout>(R.id.container_indicator)!!
        /**
         * dotMargin serves both as the size of an inactive dot and as the gap between dots.
         * dotWidth is the width of the active dot.
         */
        private val dotMargin = 5f.dpToPx()
        private val dotWidth = 20f.dpToPx()

        init {
            // On each page change, the dot at the selected index is widened and given the theme
            // background, and the rest are shrunk back. Reassigning layoutParams makes the change
            // take effect. With no dots (one item) the loop does nothing.
            banner.setOuterPageChangeListener(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    for (i in 0 until indicatorContainer.childCount) {
                        val child = indicatorContainer.getChildAt(i)
                        val layoutParams = child.layoutParams
                        if (i == position) {
                            layoutParams.width = dotWidth
                            child.setBackgroundResource(R.drawable.bg_blue_theme_fillet_retangle)
                        } else {
                            layoutParams.width = dotMargin
                            child.setBackgroundResource(R.drawable.shape_bg_gray_oval)
                        }
                        child.layoutParams = layoutParams
                    }

                }
            })
        }

        fun bind(
            dataList: List<ChoiceCategory.Data>?,
            pageTrack: PageTrack,
            fragment: ChoiceClassifyFragment
        ) {
            // Null or empty data returns early, leaving the banner and indicators as they were
            // last bound.
            if (dataList.isNullOrEmpty()) {
                return
            }
            // Registering here means onLifeCyclePause and onLifeCycleResume receive the fragment's
            // ON_PAUSE and ON_RESUME events.
            fragment.lifecycle.addObserver(this)
            // Auto-turning interval passed to the banner is 5000.
            banner.setAutoTurningTime(5000)
            banner.setAdapter(BannerAdapter(dataList, pageTrack, fragment))

            // Indicators are rebuilt from scratch on each bind and exist only for two or more
            // items. The first dot starts wide and highlighted to match the initial page 0, and
            // each later dot gets a left margin of dotMargin.
            if (dataList.size > 1) {
                indicatorContainer.removeAllViews()
                for (i in 0 until dataList.size) {
                    val dot = View(view.context)
                    val params = LinearLayout.LayoutParams(dotMargin, dotMargin)
                    if (i != 0) {
                        params.leftMargin = dotMargin
                        dot.setBackgroundResource(R.drawable.shape_bg_gray_oval)
                    } else {
                        params.width = dotWidth
                        dot.setBackgroundResource(R.drawable.bg_blue_theme_fillet_retangle)
                    }
                    dot.layoutParams = params
                    indicatorContainer.addView(dot)
                }
            } else {
                indicatorContainer.removeAllViews()
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun onLifeCyclePause() {
            banner.stopTurning()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onLifeCycleResume() {
            banner.startTurning()
        }

        /**
         * Adapter for the banner pages. It keeps the list, the already merged pageTrack and the
         * fragment used for context.
         */
        class BannerAdapter(
            private var dataList: List<ChoiceCategory.Data>,
            private val pageTrack: PageTrack,
            private val fragment: ChoiceClassifyFragment
        ) : RecyclerView.Adapter<BannerAdapter.BannerViewHolder>() {

            /**
             * Gives a 16:9 image height from the screen width minus 95dp. Example: a 1080px screen
             * at density 3 gives (1080 − 285) × 9 / 16 ≈ 447px.
             */
            private val itemHeight =
                (ScreenUtils.getScreenWidth(fragment.requireContext()) - 95f.dpToPx()) * 9 / 16

            override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
                val binding = holder.binding
                // Forces every page's image to the same computed height before binding, so each
                // page has the same image height.
                if (dataList.isNotEmpty()) {
                    val layoutParams = binding.ivIcon.layoutParams
                    layoutParams.height = itemHeight
                    binding.ivIcon.layoutParams = layoutParams

                    val data = dataList[position]
                    // Every banner item must carry a non-null game, or this throws.
                    data.game!!.let { game ->
                        binding.setPresenter(data)
                        binding.root.setOnClickListener { view ->
                            SensorsAnalytics.trackEvent(
                                "classification_gameicon_click",
                                mapOf("one_category_name" to "精选", "game_id" to game.gameId, "game_name" to game.showName)
                            )
                            // The banner click uses the pageTrack as passed in, already merged
                            // with the topic path by bindItem. Unlike the ranked and grid rows, no
                            // game segment is appended.
                            IntentNavigator.openGameDetail(
                                fragment.requireContext(),
                                game.gameId,
                                pageTrack
                            )
                            SensorsDataAutoTrackHelper.trackViewOnClick(view)
                        }
                    }
                }
            }

            override fun getItemCount(): Int {
                return dataList.size
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
                // Inflates with the fragment's activity, falling back to App.app when the fragment
                // has no activity.
                val binding = ItemBannerGameBinding.inflate(
                    LayoutInflater.from(fragment.activity ?: App.app), parent, false
                )
                return BannerViewHolder(binding)
            }

            class BannerViewHolder(val binding: ItemBannerGameBinding) :
                RecyclerView.ViewHolder(binding.root)
        }

    }

    /**
     * The inflated item view must itself be a RecyclerView, because the cast below fails
     * otherwise.
     */
    class GridTopicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val recyclerView = itemView as RecyclerView

        /**
         * Each bind installs a fresh three-column grid layout manager and a new adapter over the
         * given games.
         */
        fun bindGames(data: List<Game>, pageTrack: PageTrack) {
            recyclerView.layoutManager = GridLayoutManager(itemView.context, 3)
            recyclerView.adapter = GameGridAdapter(data, pageTrack)
        }

        class GameGridAdapter(private val dataList: List<Game>, private val pageTrack: PageTrack) :
            RecyclerView.Adapter<RecyclerView.ViewHolder>() {

            override fun getItemCount(): Int {
                return dataList.size
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                if (holder is GameItemViewHolder) {
                    // The listener is rebound with the current game on each bind, so recycled
                    // cells open the right game.
                    val horizontalGame = dataList[position]
                    val binding = holder.binding
                    binding.setViewModel(horizontalGame)
                    binding.root.setOnClickListener { view ->
                        SensorsAnalytics.trackEvent(
                            "classification_gameicon_click",
                            mapOf("one_category_name" to "精选", "game_id" to horizontalGame.gameId, "game_name" to horizontalGame.showName)
                        )
                        // The game segment is appended to the pageTrack that bindItem already
                        // merged with the topic path, giving topic then game.
                        IntentNavigator.openGameDetail(
                            holder.binding.root.context,
                            horizontalGame.gameId,
                            pageTrack.merge("游戏[${horizontalGame.gameName}]")
                        )
                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    }
                }
            }

            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): RecyclerView.ViewHolder {
                // Like the outer adapter, this cast requires an Activity context for inflation.
                val inflater = (parent.context as Activity).layoutInflater
                val binding = DataBindingUtil.inflate<ItemGridGameBinding>(
                    inflater,
                    R.layout.item_grid_game,
                    parent,
                    false
                )
                return GameItemViewHolder(binding)
            }


            class GameItemViewHolder(val binding: ItemGridGameBinding) :
                RecyclerView.ViewHolder(binding.root)

        }
    }

    companion object
}

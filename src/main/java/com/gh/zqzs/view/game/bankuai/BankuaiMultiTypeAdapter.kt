/*
 * Lays out a sectioned game feed as one RecyclerView list. The adapter maps each ListItem subtype
 * to a view-type constant, inflates the matching holder, and on bind casts the item back and hands
 * it a tracking path built from the page's top-bar tab or section name. It keeps references to the
 * latest banner and topic-card holders, so the host can pause and resume their carousels in
 * onPause and onResume. The nested sort-header holder shows a three-option popup, shares the
 * chosen sort type with HomeViewModel and the fragment's labels, and scrolls the list back to just
 * above the header.
 */
package com.gh.zqzs.view.game.bankuai

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.gamelist.EvreVoData
import app.gamelist.BankuaiData
import app.gamelist.BigImageGameData
import app.gamelist.CardBigImageData
import app.gamelist.GameData
import app.gamelist.HomeViewModel
import app.gamelist.HorizontalGameListData
import app.gamelist.IconWallData
import app.gamelist.IntroduceData
import app.gamelist.ListItem
import app.gamelist.NewGameData
import app.gamelist.RankingData
import app.gamelist.RecommendItem
import app.gamelist.ReserveData
import app.gamelist.SectionHeaderItem
import app.gamelist.SortHeaderData
import app.gamelist.TimeAxisData
import app.gamelist.TopicCardData
import app.gamelist.TopicData
import app.gamelist.VideoGameData
import app.home.topic.BankuaiBannerHolder
import app.home.topic.GameCardHolder
import app.home.topic.GameCardViewHolder
import app.home.topic.GameCardViewHolder2
import app.home.topic.GameReserveViewHolder
import app.home.topic.HorizontalGameListViewHolder
import app.home.topic.IconWallViewHolder
import app.home.topic.IntroduceViewHolder
import app.home.topic.RankingViewHolder
import app.home.topic.RecommendSectionViewHolder
import app.home.topic.TimeAxisHolder
import app.home.topic.TopicCardViewHolder
import app.home.topic.TopicHeaderViewHolder
import app.home.topic.TopicViewHolder
import app.home.topic.EvreVoViewHolder
import app.binding.AccountSelectBinding
import app.binding.BankuaiAtlasBinding
import app.binding.BankuaiGameBinding
import app.binding.BankuaiGameWithVideoItemBinding
import app.binding.BankuaiIntroduceBinding
import app.binding.BankuaiNewGameBinding
import app.binding.BankuaiTopicBinding
import app.binding.BigImageBankuaiCardBinding
import app.binding.BlockRecommendBinding
import app.binding.IconWallBinding
import app.binding.ItemBankuaiEvreVoBinding
import app.binding.ItemBankuaiBigImageGameBinding
import app.binding.ItemBankuaiRankingBinding
import app.binding.ItemBankuaiReserveBinding
import app.binding.ItemBankuaiTimeAxisBinding
import app.binding.ItemBankuaiTopicBinding
import app.binding.ItemBankuaiTopicCardBinding
import app.binding.PainSizeItemBinding
import app.model2.Topic
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.ScreenUtils
import com.gh.zqzs.common.video.VideoAutoPlayDriver
import com.gh.zqzs.common.widget.CheckableRelativeLayout
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.view.MainActivity
import com.gh.zqzs.view.game.bankuai.holder.BankuaiBigImageGameHolder
import com.gh.zqzs.view.game.bankuai.holder.BankuaiVideoGameHolder
import ui.list.BaseListAdapter

/**
 * The fragment supplies the inflater, labels and scroll helpers; the view model receives sort
 * switches; playDriverProvider is invoked once per video-capable holder created, so each holder
 * gets whatever driver the provider returns at that moment.
 */
class BankuaiMultiTypeAdapter(private val mFragment: BankuaiListFragment, private val mViewModel: HomeViewModel, private val mPageTrack: PageTrack,
                              private val playDriverProvider: () -> VideoAutoPlayDriver) : BaseListAdapter<ListItem>(), BaseListAdapter.FooterListener {
    /**
     * Overwritten each time a BANNER holder is created, so only the most recently created banner
     * is paused or resumed by onPause and onResume.
     */
    private var viewPagerHolder: BankuaiBannerHolder? = null
    private var rotationAtlasHolder: TopicCardViewHolder? = null
    /**
     * Assigned only when a NEW_TOPIC_SORT_HEADER holder is created; reading it earlier throws
     * because the property is lateinit.
     */
    lateinit var anotherTopicHolder: TopicSortHeaderHolder

    /**
     * Recomputed on every read. For a fragment hosted in MainActivity with tab X this yields
     * "顶栏[X]", and a null tab gives "顶栏[null]"; elsewhere section S yields "版块[ S]", with the
     * space kept after the bracket.
     */
    private val trackPrefix: String
        get() {
            return if (mFragment.activity is MainActivity) {
                "顶栏[" + mFragment.homeTab?.name + "]"
            } else {
                "版块[ " + mFragment.bankuaiName + "]"
            }
        }

    /**
     * Registers this adapter as its own footer listener, so footer taps reach onFooterClick.
     */
    init {
        footerCallback = this
    }

    /**
     * Used as an expression without an else branch, so this compiles only while every ListItem
     * subtype has a branch; adding a subtype means adding a constant, a case here, a holder in
     * createItemViewHolder and a bind case.
     */
    override fun getItemType(item: ListItem): Int = when (item) {
        is BankuaiData -> BANNER
        is RecommendItem -> RECOMMEND_HEADER
        is SectionHeaderItem -> TOPIC_HEADER
        is IntroduceData -> BPINTRODUCE
        is NewGameData -> NEW_GAME
        is ReserveData -> RESERVE
        is TopicCardData -> TOPIC_CARD
        is HorizontalGameListData -> HORIZONTAL_GAME_LIST
        is RankingData -> RANKING
        is TopicData -> TOPIC
        is TimeAxisData -> TIME_AXIS
        is BigImageGameData -> BIG_IMAGE_GAME
        is EvreVoData -> BRAVIMEX_WALL
        is IconWallData -> ICON_WALL
        is CardBigImageData -> CARD_BIG_IMAGE
        is SortHeaderData -> NEW_TOPIC_SORT_HEADER
        is GameData -> GAME
        is VideoGameData -> VIDEO_GAME
    }

    /**
     * Pauses the auto-scrolling carousels of the tracked banner and topic-card holders; either may
     * still be null if no such row has been created.
     */
    fun onPause() {
        viewPagerHolder?.pauseBanner()
        rotationAtlasHolder?.pauseBanner()
    }

    fun onResume() {
        viewPagerHolder?.resumeBanner()
        rotationAtlasHolder?.resumeBanner()
    }

    /**
     * Dispatches on the holder's class, not the item, then casts the item to the type that view
     * type was built for; a mismatch between getItemType and createItemViewHolder would surface
     * here as a ClassCastException.
     */
    override fun bindItem(holder: RecyclerView.ViewHolder, item: ListItem, position: Int) {
        if (holder is GameCardHolder) {
            item as GameData
            // In the initializer the name still refers to the property, so this local extends the
            // page prefix, e.g. "顶栏[X]-专题[T]-游戏[G]" for topic T and game G.
            val trackPrefix = "${trackPrefix}-专题[${item.game.topicName}]-游戏[${item.game.gameName}]"
            // The previous and next items are passed alongside the item; getOrNull yields null for
            // the first row's predecessor and the last row's successor.
            holder.bindGameCard(item, items.getOrNull(position - 1), items.getOrNull(position + 1), mPageTrack.merge(trackPrefix))
        } else if (holder is BankuaiVideoGameHolder) {
            item as VideoGameData
            val trackPrefix = "${trackPrefix}-专题[${item.game.topicName}]-游戏[${item.game.gameName}]"
            holder.bindGame(mFragment, item, items.getOrNull(position - 1), items.getOrNull(position + 1), mPageTrack.merge(trackPrefix))
        } else if (holder is GameCardViewHolder2) {
            item as NewGameData
            val trackPrefix = "${trackPrefix}-专题[${item.topic.topicName}]-游戏[${item.game.gameName}]"
            holder.bind(item, items.getOrNull(position - 1), items.getOrNull(position + 1), mPageTrack.merge(trackPrefix))
        } else if (holder is GameReserveViewHolder) {
            item as ReserveData
            val trackPrefix = "${trackPrefix}-专题[${item.game.topicName}]-游戏[${item.game.gameName}]"
            holder.bindReserveData(item, items.getOrNull(position - 1), items.getOrNull(position + 1), mPageTrack.merge(trackPrefix))
        } else if (holder is RecommendSectionViewHolder) {
            // This holder receives the bare page prefix and the unmerged track, not a per-item
            // extension.
            holder.bind(item as RecommendItem, mPageTrack, trackPrefix)
        } else if (holder is TopicHeaderViewHolder) {
            item as SectionHeaderItem
            val trackPrefix = "${trackPrefix}-专题[${item.topic.topicName}]"
            holder.bind(item, items.getOrNull(position - 1), items.getOrNull(position + 1), mPageTrack, trackPrefix)
        } else if (holder is BankuaiBannerHolder) {
            holder.bindBanners(item as BankuaiData)
        } else if (holder is HorizontalGameListViewHolder) {
            item as HorizontalGameListData
            val trackPrefix = "${trackPrefix}-专题[${item.topic.topicName}]"
            holder.bind(item, mPageTrack, trackPrefix)
        } else if (holder is TimeAxisHolder) {
            item as TimeAxisData
            // The boolean is true only when the topic's showType is exactly "manual_time_axis".
            holder.bindTimeAxis(item.topic, item.topic.showType == "manual_time_axis")
        } else if (holder is RankingViewHolder) {
            item as RankingData
            holder.bind(item, mFragment)
        } else if (holder is EvreVoViewHolder) {
            item as EvreVoData
            // The path segment comes from the holder's current tvAll label text, so it reflects
            // whatever that view displays at bind time.
            val trackPrefix = "${trackPrefix}-安利墙-${holder.binding.tvAll.text}"
            holder.bind(item, mPageTrack.merge(trackPrefix))
        } else if (holder is BankuaiBigImageGameHolder) {
            item as BigImageGameData
            holder.bindGame(mFragment, item, items.getOrNull(position - 1), items.getOrNull(position + 1), mPageTrack, trackPrefix)
        } else if (holder is TopicViewHolder) {
            item as TopicData
            holder.bindTopic(item.topic)
        } else if (holder is TopicSortHeaderHolder) {
            item as SortHeaderData
            // Records the header's adapter position on the fragment; the sort handlers later
            // scroll to one row above it.
            mFragment.currentPosition = position
            holder.binding.setItem(item.topic)
            holder.bindTopic(item.topic, mViewModel, mFragment)
        } else if (holder is IconWallViewHolder) {
            item as IconWallData
            val trackPrefix = "${trackPrefix}-图标墙[${item.topic.topicName}]"
            holder.bind(item.topic, mPageTrack.merge(trackPrefix))
        } else if (holder is TopicCardViewHolder) {
            item as TopicCardData
            val topic = item.topic
            val trackPrefix = "${trackPrefix}-专题[${topic.topicName}]"

            val topicAtlasContents = topic.atlas
            val atlasImageLimit = topic.atlasImageLimit
            // Caps how many atlas images are shown: with a limit of 3 and 5 entries only the first
            // three are bound, while a limit of 5 or more binds all 5.
            if(atlasImageLimit < topicAtlasContents!!.size){
                holder.bindAtlas(topicAtlasContents.subList(0, item.topic.atlasImageLimit), topic, trackPrefix)
            }else{
                holder.bindAtlas(topic.atlas, topic, trackPrefix)
            }

        } else if (holder is GameCardViewHolder) {
            item as CardBigImageData
            val trackPrefix = "${trackPrefix}-卡片式大图[${item.topic.topicName}]"
            holder.bind(item, mPageTrack, trackPrefix)
        } else if (holder is IntroduceViewHolder) {
            item as IntroduceData
            holder.bind(item)
        }
    }

    /**
     * A tap on the footer scrolls the fragment's list back to the top.
     */
    override fun onFooterClick() {
        mFragment.scrollToTop()
    }

    /**
     * Holder classes are created per view type; the trackPrefix read here is captured at creation
     * time, so recycled holders keep the prefix from when they were made.
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = mFragment.layoutInflater
        when (viewType) {
            GAME -> {
                val binding = BankuaiGameBinding.inflate(inflater, parent, false)
                return GameCardHolder(binding)
            }
            BANNER -> {
                val itemView = inflater.inflate(R.layout.item_banner_viewpager, parent, false)
                // Kept so onPause and onResume can control this banner's paging.
                viewPagerHolder = BankuaiBannerHolder(itemView, mFragment, mPageTrack, trackPrefix)
                return viewPagerHolder as BankuaiBannerHolder
            }
            TOPIC_HEADER -> {
                val binding = BankuaiTopicBinding.inflate(inflater, parent, false)
                return TopicHeaderViewHolder(binding)
            }
            RECOMMEND_HEADER -> {
                val binding = BlockRecommendBinding.inflate(inflater, parent, false)
                return RecommendSectionViewHolder(binding)
            }
            HORIZONTAL_GAME_LIST -> {
                val binding = ItemBankuaiTopicBinding.inflate(inflater, parent, false)
                return HorizontalGameListViewHolder(binding)
            }
            RANKING -> {
                val binding = ItemBankuaiRankingBinding.inflate(inflater, parent, false)
                return RankingViewHolder(binding, mPageTrack, trackPrefix)
            }
            TOPIC -> {
                val binding = ItemBankuaiTopicCardBinding.inflate(inflater, parent, false)
                return TopicViewHolder(mFragment, binding, mPageTrack, trackPrefix)
            }
            TIME_AXIS -> {
                val binding = ItemBankuaiTimeAxisBinding.inflate(inflater, parent, false)
                return TimeAxisHolder(binding, mPageTrack, trackPrefix)
            }
            CARD_BIG_IMAGE -> {
                val binding = BigImageBankuaiCardBinding.inflate(inflater, parent, false)
                return GameCardViewHolder(binding)
            }
            ICON_WALL -> {
                val binding = IconWallBinding.inflate(inflater, parent, false)
                return IconWallViewHolder(binding)
            }
            NEW_TOPIC_SORT_HEADER -> {
                // Inflated through DataBindingUtil with an explicit layout, unlike the generated
                // inflate calls used for the other types.
                val binding = DataBindingUtil.inflate<PainSizeItemBinding>(inflater, R.layout.item_topic_new, parent, false)
                anotherTopicHolder = TopicSortHeaderHolder(binding)
                return anotherTopicHolder
            }
            BIG_IMAGE_GAME -> {
                val binding = ItemBankuaiBigImageGameBinding.inflate(inflater, parent, false)
                // Each video-capable holder asks the provider for a driver when it is created.
                return BankuaiBigImageGameHolder(binding, playDriverProvider.invoke())
            }
            VIDEO_GAME -> {
                val binding = BankuaiGameWithVideoItemBinding.inflate(inflater, parent, false)
                return BankuaiVideoGameHolder(binding, playDriverProvider.invoke())
            }
            TOPIC_CARD -> {
                val binding = BankuaiAtlasBinding.inflate(inflater, parent, false)
                // Kept so onPause and onResume can control this atlas carousel.
                rotationAtlasHolder = TopicCardViewHolder(binding, mPageTrack, trackPrefix)
                return rotationAtlasHolder as TopicCardViewHolder
            }
            BRAVIMEX_WALL -> {
                val binding = ItemBankuaiEvreVoBinding.inflate(inflater, parent, false)
                return EvreVoViewHolder(binding, mPageTrack, trackPrefix)
            }
            NEW_GAME -> {
                val binding = BankuaiNewGameBinding.inflate(inflater, parent, false)
                return GameCardViewHolder2(binding)
            }
            RESERVE -> {
                val binding = ItemBankuaiReserveBinding.inflate(inflater, parent, false)
                return GameReserveViewHolder(binding)
            }
            BPINTRODUCE -> {
                val binding = BankuaiIntroduceBinding.inflate(inflater, parent, false)
                return IntroduceViewHolder(binding)
            }
            else -> {
                val binding = BankuaiGameBinding.inflate(inflater, parent, false)
                return GameCardHolder(binding)
            }
        }
    }

    /**
     * Fixed text shown in the list footer; tapping it triggers onFooterClick.
     */
    override fun getFooterHint(): String {
        return "这里已经是我的底线了~点击回顶部↑"
    }

    /**
     * Holder for the sort header row: it keeps the active sort type between binds, mirrors it into
     * the fragment's labels and the view model, and offers a popup to change it.
     */
    class TopicSortHeaderHolder(val binding: PainSizeItemBinding) : RecyclerView.ViewHolder(binding.root) {
        private var topic: Topic? = null
        private lateinit var viewModel: HomeViewModel
        private lateinit var fragment: BankuaiListFragment
        lateinit var sortPopup: PopupWindow
        private val sortOptions = ArrayList<CheckableRelativeLayout>()
        /**
         * Empty until the first bind; because holders are reused, a value picked by the user
         * survives later binds and takes precedence over the topic's own sort type.
         */
        private var sortType: String = ""

        /**
         * Must run before the popup can be shown, because the selection handlers read the lateinit
         * viewModel and fragment set here.
         */
        fun bindTopic(topic: Topic, viewModel: HomeViewModel, fragment: BankuaiListFragment) {
            this.topic = topic
            this.viewModel = viewModel
            this.fragment = fragment

            // Fall back to the topic's own sort type until the user picks one
            if (sortType.isBlank()) {
                sortType = topic.sortType!!
            }

            // Publishes the topic to the view model before switching its sort type.
            viewModel.currentTopic = topic
            // Maps the stored type onto a label and a view-model type: "updated" and "score" pass
            // through, and "as_created", "hot", "created" and "download" all become "hot". Any
            // other value changes no label and triggers no switch.
            when (sortType) {
                "updated" -> {
                    fragment.gameCountTv.text = "共" + topic.count + "款游戏"
                    fragment.sortTypeTv.text = fragment.getString(R.string.update_newest)
                    binding.tvSortType.text = fragment.getString(R.string.update_newest)
                    viewModel.switchType("updated")
                }
                "score" -> {
                    fragment.gameCountTv.text = "共" + topic.count + "款游戏"
                    fragment.sortTypeTv.text = fragment.getString(R.string.highest_score)
                    binding.tvSortType.text = fragment.getString(R.string.highest_score)
                    viewModel.switchType("score")
                }
                "as_created", "hot", "created", "download" -> {
                    fragment.gameCountTv.text = "共" + topic.count + "款游戏"
                    fragment.sortTypeTv.text = fragment.getString(R.string.hot_recommend)
                    binding.tvSortType.text = fragment.getString(R.string.hot_recommend)
                    viewModel.switchType("hot")
                }
            }
            // The listener is set on every bind, replacing the previous one rather than adding
            // another.
            binding.tvSortType.setOnClickListener { onSortClick() }
        }

        private fun onSortClick() {
            showSortPopup(binding.tvSortType)
        }

        fun showSortPopup(relativeView: View) {
            // The popup and its option list are built only once per holder, so sortOptions never
            // collects duplicate entries across repeated opens.
            if (!::sortPopup.isInitialized) {
                val popupView = DataBindingUtil.inflate<AccountSelectBinding>((binding.root.context as Activity).layoutInflater, R.layout.dialog_show_sort_type, null, false)
                // The popup is 75 dp wide and wraps its content vertically.
                sortPopup = PopupWindow(popupView.root, ScreenUtils.dpToPx(75f), ViewGroup.LayoutParams.WRAP_CONTENT)
                popupView.accountLayout1.toggleInvertBackground()
                popupView.accountLayout2.toggleInvertBackground()
                popupView.accountLayout3.toggleInvertBackground()

                sortOptions.add(popupView.accountLayout1)
                sortOptions.add(popupView.accountLayout2)
                sortOptions.add(popupView.accountLayout3)

                // Option order is fixed: titleText is index 0 (hot), descText index 1 (updated),
                // subtitleText index 2 (score), matching the indices passed to selectSortOption.
                popupView.titleText.setOnClickListener { onHotRecommendSelected() }
                popupView.descText.setOnClickListener { onUpdateNewestSelected() }
                popupView.subtitleText.setOnClickListener { onHighestScoreSelected() }

                sortPopup.contentView = popupView.root
                sortPopup.isOutsideTouchable = true
                sortPopup.isFocusable = true
            }
            // Checks the option matching the current sort type each time the popup opens; an
            // unrecognised type leaves the previous check marks unchanged.
            when (sortType) {
                "updated" -> selectSortOption(1)
                "as_created", "hot", "created", "download" -> selectSortOption(0)
                "score" -> selectSortOption(2)
            }
            // Anchored below the given view, shifted 3 dp left and 10 dp up.
            sortPopup.showAsDropDown(relativeView, -ScreenUtils.dpToPx(3f), -ScreenUtils.dpToPx(10f))
        }

        private fun onHotRecommendSelected() {
            binding.tvSortType.text = fragment.getString(R.string.hot_recommend)
            fragment.sortTypeTv.text = fragment.getString(R.string.hot_recommend)
            // Scrolls to the row above the header recorded during bind; with the header at
            // position 7 this targets position 6.
            fragment.postScrollToPosition(fragment.currentPosition - 1)
            selectSortOption(0)
            viewModel.switchType("hot")
            // Stored after the switch so the next bind keeps this choice instead of falling back
            // to the topic's sort type.
            sortType = "hot"
            sortPopup.dismiss()
        }

        private fun onUpdateNewestSelected() {
            binding.tvSortType.text = fragment.getString(R.string.update_newest)
            fragment.sortTypeTv.text = fragment.getString(R.string.update_newest)
            fragment.postScrollToPosition(fragment.currentPosition - 1)
            selectSortOption(1)
            viewModel.switchType("updated")
            sortType = "updated"
            sortPopup.dismiss()
        }

        private fun onHighestScoreSelected() {
            binding.tvSortType.text = fragment.getString(R.string.highest_score)
            fragment.sortTypeTv.text = fragment.getString(R.string.highest_score)
            fragment.postScrollToPosition(fragment.currentPosition - 1)
            selectSortOption(2)
            viewModel.switchType("score")
            sortType = "score"
            sortPopup.dismiss()
        }

        /**
         * Checks exactly the option at the given index and unchecks the others; an index outside 0
         * to 2 unchecks all three.
         */
        private fun selectSortOption(position: Int) {
            for (i in sortOptions.indices) {
                sortOptions[i].setChecked(i == position)
            }
        }
    }

    /**
     * View-type ids returned by getItemType and matched in createItemViewHolder. They need not be
     * contiguous but must stay distinct: a duplicate would map two item kinds to one holder class,
     * and the casts in bindItem would fail.
     */
    companion object {
        const val BANNER = 2
        const val RECOMMEND_HEADER = 4
        const val TOPIC_HEADER = 3
        const val BPINTRODUCE = 18
        const val NEW_GAME = 19
        const val RESERVE = 20
        const val RANKING = 6
        const val TOPIC = 7
        const val TIME_AXIS = 8
        const val TOPIC_CARD = 15
        const val CARD_BIG_IMAGE = 17
        const val HORIZONTAL_GAME_LIST = 5
        const val NEW_TOPIC_SORT_HEADER = 12
        const val BRAVIMEX_WALL = 11
        const val BIG_IMAGE_GAME = 10
        const val ICON_WALL = 13
        const val GAME = 1
        const val VIDEO_GAME = 16
    }
}

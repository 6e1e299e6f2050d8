/*
 * Feeds a RecyclerView with mixed BankuaiListItemData rows, picking one of fourteen view types
 * from whichever field of a row is non-null and binding each type to its own holder. getViewType
 * chooses the type in a fixed priority order, createItemViewHolder inflates the matching layout,
 * and bindItem dispatches on the holder's class to fill it and attach click handlers. Those
 * handlers open pages with a PageTrack extended by a label path rooted at pageName. Nested
 * adapters drive the banner carousel, the horizontal atlas strip and the ranking list.
 * AnotherTopicHolder links the bottom topic row's sort menu to the view model and fragment, so
 * picking a sort reloads the list; pauseBanner and resumeBanner reach only the most recently
 * created carousel holder.
 */
package com.gh.zqzs.view.game.bankuai

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.asksira.loopingviewpager.LoopingPagerAdapter
import com.asksira.loopingviewpager.LoopingViewPager
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.arch.paging.ListAdapter
import com.gh.zqzs.common.download.DownloadButtonHelper
import com.gh.zqzs.common.listener.AutoUnregisteredListener
import com.gh.zqzs.common.util.DisplayUtils
import com.gh.zqzs.common.util.ImageHelper
import com.gh.zqzs.common.util.ImageUtils
import com.gh.zqzs.common.util.IntentUtils
import com.gh.zqzs.common.util.MtaHelper
import com.gh.zqzs.common.util.PageUtils
import com.gh.zqzs.common.util.dpToPx
import com.gh.zqzs.common.widget.CheckableRelativeLayout
import com.gh.zqzs.data.AppInfo
import com.gh.zqzs.data.Game
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.data.Recommends
import com.gh.zqzs.data.Rotation
import com.gh.zqzs.data.Topic
import com.gh.zqzs.databinding.DialogShowSortTypeBinding
import com.gh.zqzs.databinding.ItemAtlasBinding
import com.gh.zqzs.databinding.ItemBigImageGameBinding
import com.gh.zqzs.databinding.ItemDividerBinding
import com.gh.zqzs.databinding.ItemGameBinding
import com.gh.zqzs.databinding.ItemIconWallBinding
import com.gh.zqzs.databinding.ItemRankingBinding
import com.gh.zqzs.databinding.ItemRankingGameBinding
import com.gh.zqzs.databinding.ItemRecommendBinding
import com.gh.zqzs.databinding.ItemTopicBinding
import com.gh.zqzs.databinding.ItemTopicNewBinding
import com.gh.zqzs.di.CompositeDataBindingComponent
import com.gh.zqzs.view.MainActivity
import com.gh.zqzs.view.game.GameItemHolder
import com.gh.zqzs.view.game.HorizontalBgTopicHolder
import com.gh.zqzs.view.game.HorizontalTopicHolder
import com.gh.zqzs.view.game.RankingHolder
import com.gh.zqzs.view.game.TimeAxisTopicHolder
import com.gh.zqzs.view.game.selected.DividerViewHolder
import com.gh.zqzs.view.game.selected.SelectedGameListAdapter.EvreVoHolder
import com.gh.zqzs.view.game.holder.BigImageGameHolder

/**
 * Paging list adapter for one section page; it also acts as its own reach-the-end handler, so the
 * footer shows the text below and tapping it scrolls the fragment back to the top.
 */
class BankuaiListAdapter constructor(private val fragment: BankuaiListFragment, private val viewModel: BankuaiListViewModel,
                                     private val pageTrack: PageTrack, bankuaiName: String) : ListAdapter<BankuaiListItemData>(), ListAdapter.ReachTheEndHandler {

    /**
     * Only the last carousel holder created is remembered, so with several carousel rows only the
     * latest is paused or resumed; it stays null until a carousel row is created.
     */
    private var viewPagerHolder: BankuaiListAdapter.ViewPagerHolder? = null

    /**
     * Root of every tracking label: a MainActivity host gets a fixed label, any other host gets
     * one that embeds bankuaiName, e.g. name X gives 版块[X].
     */
    private val pageName: String = if (fragment.activity is MainActivity) "游戏库" else "版块[$bankuaiName]"
    /**
     * Shared by the recommend and icon-wall bindings, the two layouts inflated with a custom
     * DataBindingComponent.
     */
    private val dataBindingComponent = CompositeDataBindingComponent()
    /**
     * Reassigned each time a bottom-topic holder is created; reading it before any such row exists
     * throws UninitializedPropertyAccessException.
     */
    lateinit var anotherTopicHolder: AnotherTopicHolder

    override fun onFooterClick() {
        fragment.scrollToTop()
    }

    init {
        // Registers this adapter with the base ListAdapter as the handler for reaching the end of
        // the list.
        setReachTheEndHandler(this)
    }

    /**
     * Every branch casts parent.context to Activity, so the list must be hosted in an Activity
     * context or the cast fails; unknown view types fall back to the plain game row.
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_ROTATION -> {
                val view = (parent.context as Activity).layoutInflater.inflate(R.layout.item_banner_viewpager, parent, false)
                val holder = ViewPagerHolder(view, pageTrack, pageName)
                // Kept so pauseBanner and resumeBanner can reach the carousel's auto-scroll.
                viewPagerHolder = holder
                holder
            }

            VIEW_TYPE_GAME -> GameItemHolder(DataBindingUtil.inflate<ItemGameBinding>((parent.context as Activity).layoutInflater, R.layout.item_game, parent, false))
            VIEW_TYPE_TOPIC -> TopicHolder(DataBindingUtil.inflate<ItemTopicBinding>((parent.context as Activity).layoutInflater, R.layout.item_topic, parent, false))
            VIEW_TYPE_RECOMMEND -> RecommendHolder(DataBindingUtil.inflate<ItemRecommendBinding>((parent.context as Activity).layoutInflater, R.layout.item_recommend, parent, false, dataBindingComponent))
            VIEW_TYPE_HORIZONTAL_TOPIC -> {
                val view = (parent.context as Activity).layoutInflater.inflate(R.layout.item_horizontal_topic, parent, false)
                HorizontalTopicHolder(view)
            }
            VIEW_TYPE_RANK -> RankingHolder(DataBindingUtil.inflate<ItemRankingBinding>((parent.context as Activity).layoutInflater, R.layout.item_ranking, parent, false))

            VIEW_TYPE_ATLAS -> {
                val view = (parent.context as Activity).layoutInflater.inflate(R.layout.item_atlas_topic, parent, false)
                AtlasTopicHolder(fragment, view, pageTrack, pageName)
            }
            VIEW_TYPE_TIME_AXIS -> {
                val view = (parent.context as Activity).layoutInflater.inflate(R.layout.item_time_axis, parent, false)
                TimeAxisTopicHolder(view, pageTrack, pageName)
            }
            VIEW_TYPE_HORIZONTAL_BG_TOPIC -> {
                val view = (parent.context as Activity).layoutInflater.inflate(R.layout.item_horizontal_bg_topic, parent, false)
                HorizontalBgTopicHolder(view, pageTrack, pageName)
            }
            VIEW_TYPE_BIG_IMAGE_GAME -> BigImageGameHolder(DataBindingUtil.inflate<ItemBigImageGameBinding>((parent.context as Activity).layoutInflater, R.layout.item_big_image_game, parent, false))
            VIEW_TYPE_BRAVIMEX_WALL -> {
                val view = (parent.context as Activity).layoutInflater.inflate(R.layout.item_bravimex_wall, parent, false)
                EvreVoHolder(view, pageTrack, pageName)
            }
            VIEW_TYPE_BOTTOM_TOPIC -> {
                val binding = DataBindingUtil.inflate<ItemTopicNewBinding>((parent.context as Activity).layoutInflater, R.layout.item_topic_new, parent, false)
                // Overwrites any earlier bottom-topic holder, so the field always points at the
                // newest one.
                anotherTopicHolder = AnotherTopicHolder(binding)
                anotherTopicHolder
            }

            VIEW_TYPE_ICON_WALL -> IconWallViewHolder(DataBindingUtil.inflate<ItemIconWallBinding>((parent.context as Activity).layoutInflater, R.layout.item_icon_wall, parent, false, dataBindingComponent))
            VIEW_TYPE_DIVIDER -> DividerViewHolder(DataBindingUtil.inflate<ItemDividerBinding>((parent.context as Activity).layoutInflater, R.layout.item_divider, parent, false))

            else -> GameItemHolder(DataBindingUtil.inflate<ItemGameBinding>((parent.context as Activity).layoutInflater, R.layout.item_game, parent, false))
        }
    }

    /**
     * The first non-null field wins, so a row carrying both rotationList and game becomes a
     * carousel. A row with none of these fields is treated as a game row, and binding it then hits
     * item.game!!.
     */
    override fun getViewType(item: BankuaiListItemData): Int {
        return when {
            item.rotationList != null -> VIEW_TYPE_ROTATION
            item.recommendList != null -> VIEW_TYPE_RECOMMEND
            item.game != null -> VIEW_TYPE_GAME
            item.topic != null -> VIEW_TYPE_TOPIC
            item.rankingTopic != null -> VIEW_TYPE_RANK
            item.horizontalTopic != null -> VIEW_TYPE_HORIZONTAL_TOPIC
            item.atlas != null -> VIEW_TYPE_ATLAS
            item.timeAxis != null -> VIEW_TYPE_TIME_AXIS
            item.horizontalBgTopic != null -> VIEW_TYPE_HORIZONTAL_BG_TOPIC
            item.bigImageGame != null -> VIEW_TYPE_BIG_IMAGE_GAME
            item.evreVo != null -> VIEW_TYPE_BRAVIMEX_WALL
            item.bottomTopic != null -> VIEW_TYPE_BOTTOM_TOPIC
            item.iconWall != null -> VIEW_TYPE_ICON_WALL
            item.divider != null -> VIEW_TYPE_DIVIDER
            else -> VIEW_TYPE_GAME
        }
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, item: BankuaiListItemData, position: Int) {
        when (holder) {
            is GameItemHolder -> {
                // Label nests topic and game names; a missing name is printed as the text null.
                val pageNameTemp = pageName + "-专题[" + item.game?.topicName + "]-游戏[" + item.game?.name + "]"
                holder.binding.let {
                    it.game = item.game
                    // Tags the progress view with the game object, using the app_name string id as
                    // the tag key.
                    it.downloadProgress.setTag(R.string.app_name, item.game)
                    it.root.setOnClickListener {
                        val context = holder.binding.root.context
                        IntentUtils.openGameInfoPage(context, item.game?.id, pageTrack.merge(pageNameTemp))
                    }
                    it.executePendingBindings()
                }
                // The click label gets a download-button suffix; item.game!! throws for a fallback
                // row that has no game.
                holder.bindGame(fragment, item.game!!, viewModel.apkController, pageTrack.merge("$pageNameTemp-下载按钮"))
            }
            is RecommendHolder -> {
                // The !! holds because getViewType only yields this type when recommendList is
                // non-null.
                holder.binding.recommends = Recommends(item.recommendList!!)
                holder.binding.pageTitle = pageName
                holder.binding.pageTrack = pageTrack
            }
            is TopicHolder -> {
                val pageNameTemp = "$pageName-专题[${item.topic?.topicName}]"
                holder.binding.let { binding ->
                    binding.topic = item.topic
                    val pictureLayoutParams = binding.ivTopic.layoutParams as LinearLayout.LayoutParams
                    item.topic!!.run {
                        // The picture's bottom margin is 13dp only for a horizontal topic that
                        // hides its name, and 16dp in every other case.
                        pictureLayoutParams.setMargins(0, 0, 0, if (!showName && showType == "horizontal") DisplayUtils.dp2px(13f) else DisplayUtils.dp2px(16f))
                        // The more label and container click appear only when count exceeds set,
                        // e.g. count 12 with set 8 shows them and count 8 with set 8 hides them.
                        if (count > set) {
                            binding.tvAll.visibility = View.VISIBLE
                            // 点击跳转到更多
                            binding.containerTopic.setOnClickListener {
                                PageUtils.openPage(binding.root.context, hrefType, hrefLink, hrefName, type, topicId, topicName,
                                        pageTrack.merge("$pageNameTemp-${binding.tvAll.text}"))
                            }
                        } else {
                            binding.tvAll.visibility = View.GONE
                            // Recycled holders may keep a listener from an earlier bind, so the
                            // container is made unclickable; a view that is not clickable does not
                            // deliver clicks.
                            binding.containerTopic.isClickable = false
                        }
                        // 点击跳转到专题大图
                        binding.ivTopic.setOnClickListener {
                            // pictureHref and pictureName are passed both as the link arguments
                            // and as the id and name arguments.
                            PageUtils.openPage(binding.root.context, pictureType, pictureHref, pictureName, pictureShowType, pictureHref, pictureName,
                                    pageTrack.merge("$pageNameTemp-专题大图"))
                        }
                    }
                }
            }

            is ViewPagerHolder -> holder.bindRotations(item.rotationList)
            is HorizontalTopicHolder -> {
                // Bottom padding is forced to 0 on every bind, keeping the left, top and right
                // padding from the layout.
                holder.view.setPadding(holder.view.paddingLeft, holder.view.paddingTop, holder.view.paddingRight, 0)
                holder.bind(item.horizontalTopic?.games, pageTrack, "$pageName-专题[${item.horizontalTopic?.topicName}]")
            }
            is HorizontalBgTopicHolder -> {
                // Only RecyclerView.LayoutParams get their bottom margin zeroed; a missing or
                // different params object is left unchanged.
                holder.view.layoutParams?.let {
                    if (it is RecyclerView.LayoutParams) {
                        it.bottomMargin = 0
                    }
                }
                holder.bind(item.horizontalBgTopic)
            }
            is TimeAxisTopicHolder -> {
                holder.view.setPadding(holder.view.paddingLeft, holder.view.paddingTop, holder.view.paddingRight, 0)
                holder.bind(item.timeAxis!!)
            }
            is RankingHolder -> {
                holder.binding.let { binding ->
                    val topic = item.rankingTopic
                    binding.topic = topic
                    // games!! throws when the ranking topic or its game list is null, so topic!!
                    // on the next line always sees a non-null topic.
                    val games = topic?.games!!
                    // More is offered only when count exceeds the games delivered, e.g. count 20
                    // with 10 games. The null listener in the first branch clears a click left by
                    // an earlier bind of this recycled holder.
                    if (topic!!.count <= games.size) {
                        binding.tvMore.visibility = View.GONE
                        binding.root.setOnClickListener(null)
                    } else {
                        binding.tvMore.visibility = View.VISIBLE
                        binding.root.setOnClickListener {
                            PageUtils.openPage(binding.root.context, topic.hrefType, topic.hrefLink, topic.hrefName, topic.type,
                                    topic.topicId, topic.topicName, null)
                        }
                    }
                    // A new layout manager and RankingAdapter are built on every bind, so the
                    // inner list always shows this row's games.
                    binding.containerGameList.layoutManager = LinearLayoutManager(binding.root.context)
                    binding.containerGameList.adapter = RankingAdapter(fragment, viewModel, games)
                }
            }
            is EvreVoHolder -> {
                holder.view.setPadding(holder.view.paddingLeft, holder.view.paddingTop, holder.view.paddingRight, 0)
                // Listener is set on every bind; its label uses whatever text the more view shows
                // at click time.
                holder.tvMore.setOnClickListener {
                    IntentUtils.openEvreVo(it.context,
                            pageTrack.merge("$pageName-安利墙-${holder.tvMore.text}"))
                }
                // A null wall list is bound as an empty list.
                holder.bind(item.evreVo ?: emptyList())
            }
            is BigImageGameHolder -> {
                holder.binding.let {
                    it.topic = item.bigImageGame
                    // Passes the big-image topic's topicId as the game id to the game info page.
                    it.root.setOnClickListener { view ->
                        IntentUtils.openGameInfoPage(view.context,
                                item.bigImageGame?.topicId, pageTrack.merge("$pageName-游戏大图[${item.bigImageGame?.topicName}]"))
                    }
                }
            }
            is AtlasTopicHolder -> {
                holder.view.setPadding(holder.view.paddingLeft, holder.view.paddingTop, holder.view.paddingRight, 0)
                holder.bindTopic(item.atlas!!)
            }
            // 底部专题
            is AnotherTopicHolder -> {
                // Reports this row's adapter position to the fragment before the holder is bound.
                fragment.setBottomTopicPosition(position)
                holder.binding.topic = item.bottomTopic
                // Binding the topic also switches the view model to topic mode and reloads it, so
                // each rebind of this row triggers a reload.
                holder.bindTopic(item.bottomTopic!!, viewModel, fragment)
            }

            is IconWallViewHolder -> {
                holder.binding.root.layoutParams?.let {
                    if (it is RecyclerView.LayoutParams) {
                        it.bottomMargin = 0
                    }
                }
                val topic = item.iconWall!!
                val pageNameTemp = "$pageName-图标墙[${topic.topicName}]"
                val track = pageTrack.merge(pageNameTemp)
                // The whole row is one click target; the target page depends on topic.type.
                holder.binding.icons = topic.iconWall
                holder.binding.root.setOnClickListener {
                    // icon_wall and game both open the icon-wall page and pass that type string;
                    // vertical and any unknown type open the topic game page.
                    when (topic.type) {
                        "vertical" -> IntentUtils.openTopicGame(it.context, topic.topicId, topic.topicName, track)
                        "icon_wall" -> IntentUtils.openIconWallTopic(it.context, topic.topicId, topic.topicName, "icon_wall", track)
                        "tab" -> IntentUtils.openTopicTabGame(it.context, topic.topicId, topic.topicName, track)
                        "game" -> IntentUtils.openIconWallTopic(it.context, topic.topicId, topic.topicName, "game", track)
                        else -> {
                            IntentUtils.openTopicGame(it.context, topic.topicId, topic.topicName, track)
                        }
                    }
                }
            }
            is DividerViewHolder -> {
                // The !! holds because getViewType only yields the divider type when divider is
                // non-null.
                holder.bindDivider(item.divider!!)
            }
        }
    }

    /**
     * Does nothing until a carousel holder has been created.
     */
    fun pauseBanner() {
        viewPagerHolder?.pauseLoop()
    }

    /**
     * Does nothing until a carousel holder has been created.
     */
    fun resumeBanner() {
        viewPagerHolder?.resumeLoop()
    }

    /**
     * Footer label shown by the base adapter at the end of the list.
     */
    override fun getFooterText(): String {
        return "这里已经是我的底线了~点击回顶部↑"
    }

    /**
     * Bare holders: every field is set in bindItem through the exposed binding.
     */
    class RecommendHolder(val binding: ItemRecommendBinding) : RecyclerView.ViewHolder(binding.root)
    class TopicHolder(val binding: ItemTopicBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Keeps one LinearLayoutManager per holder, built from the fragment's context, and gives the
     * inner RecyclerView a new AtlasAdapter on each bind.
     */
    class AtlasTopicHolder(fragment: Fragment, val view: View, private val pageTrack: PageTrack, private val pageName: String) : RecyclerView.ViewHolder(view) {
        private val atlasContainer = view.findViewById<RecyclerView>(R.id.container_atlas)
        private val layoutManager = LinearLayoutManager(fragment.context)

        fun bindTopic(topic: Topic) {

            // Orientation is set before the manager is attached, and it is reapplied on every
            // bind.
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            atlasContainer.layoutManager = layoutManager
            atlasContainer.adapter = AtlasAdapter(view.context, topic, pageTrack, pageName)
        }
    }

    /**
     * Bare holder; icons, margin and the click target are all set in bindItem.
     */
    class IconWallViewHolder(val binding: ItemIconWallBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Carousel row: fixes its own size from the screen width and rebuilds the looping pager only
     * when the banner icons change.
     */
    class ViewPagerHolder(private val view: View, private val pageTrack: PageTrack, private val pageName: String) : RecyclerView.ViewHolder(view) {
        private val viewPager: LoopingViewPager = view.findViewById(R.id.looping_viewpager)
        /**
         * Copy of the last bound list, compared against new lists in updateRotations.
         */
        private var rotations = ArrayList<Rotation>()

        init {
            //设置viewpager的长宽，长度等于屏幕宽度，宽度为长度的7/16
            val width = view.context.resources.displayMetrics.widthPixels
            // Integer arithmetic truncates, e.g. a 1080 px wide screen gives 1080 * 7 / 16 = 472
            // px.
            val height = width * 7 / 16
            val params = ViewGroup.LayoutParams(width, height)
            // Replaces whatever params the inflater set, so the carousel is exactly screen-wide.
            view.layoutParams = params
        }

        /**
         * Returns true and caches a copy when the pager needs a new adapter. An empty list returns
         * false. For equal sizes it compares icons pairwise: cached [a,b] with new [a,c] returns
         * true at index 1, and new [a,b] returns false. A null list falls to the last branch,
         * where rotations!! throws.
         */
        private fun updateRotations(rotations: List<Rotation>?): Boolean {
            if (rotations != null && rotations.size == 0) {
                return false
            } else if (rotations != null && rotations.size == this.rotations.size) {
                rotations.indices.forEach {
                    if (rotations[it].icon != this.rotations[it].icon) {
                        this.rotations = ArrayList(rotations)
                        return true
                    }
                }

                return false
            } else {
                this.rotations = ArrayList(rotations!!)
                return true
            }
        }

        fun pauseLoop() {
            viewPager.pauseAutoScroll()
        }

        fun resumeLoop() {
            viewPager.resumeAutoScroll()
        }

        fun bindRotations(rotations: List<Rotation>?) {
            // Skipping unchanged lists keeps the existing pager adapter when the same banners are
            // bound again.
            if (updateRotations(rotations)) {
                viewPager.adapter = ViewPagerAdapter(view.context, ArrayList(rotations!!), true, pageTrack, pageName)
                // The 8dp gap, clipChildren false and the scaling transformer let pages draw past
                // their own bounds.
                viewPager.pageMargin = DisplayUtils.dp2px(8f)
                viewPager.clipChildren = false
                viewPager.setPageTransformer(true, RotationTransformer())
                // Keeps every banner page alive off screen, e.g. five banners give a limit of 5.
                if (!rotations.isNullOrEmpty()) viewPager.offscreenPageLimit = rotations.size
            }
        }
    }

    /**
     * Always built with isLoop true by ViewPagerHolder; listPosition indexes the real rotations
     * list.
     */
    class ViewPagerAdapter(private val context: Context, private val rotations: ArrayList<Rotation>, isLoop: Boolean,
                           private val pageTrack: PageTrack, private val pageName: String) : LoopingPagerAdapter<Rotation>(context, rotations, isLoop) {


        override fun inflateView(viewType: Int, container: ViewGroup, listPosition: Int): View {
            // Inflates with a null root, so layout params from item_banner's root are not applied
            // by the inflater.
            return (context as Activity).layoutInflater.inflate(R.layout.item_banner, null)
        }

        override fun bindView(convertView: View?, listPosition: Int, viewType: Int) {
            // An empty list leaves the page unbound: no listener and no image.
            if (rotations.size == 0) {
                return
            }

            val bannerImageView = convertView!!.findViewById<ImageView>(R.id.banner_iv)
            bannerImageView.setOnClickListener {
                // The rotation is read at click time from the captured listPosition.
                val rotation = rotations[listPosition]
                // Events report a one-based index, e.g. listPosition 0 is sent as 1.
                MtaHelper.onEvent("点击轮播图事件", "展示序号", "${listPosition + 1}")
                MtaHelper.onEvent("点击轮播图事件", "展示序号_内容名称", "${listPosition + 1}_${rotation.name}")
                PageUtils.openPage(convertView.context, rotation.type, rotation.link, rotation.name, rotation.showType, rotation.link, rotation.name,
                        pageTrack.merge("$pageName-轮播图[${rotation.name}]"))
                // Sends one extra event keyed by rotation.type; h5 links report only for two
                // specific link values, and other types send nothing extra.
                when (rotation.type) {
                    "article" -> MtaHelper.onEvent("点击轮播图事件", "轮播图类型", "文章", "文章", rotation.name)
                    "h5" -> when (rotations[listPosition].link) {
                        "2020_spring_festival" -> MtaHelper.onEvent("点击轮播图事件", "轮播图类型", "活动", "活动类型", "春节活动")
                        "2020_labor_day" -> MtaHelper.onEvent("点击轮播图事件", "轮播图类型", "活动", "活动类型", "五一活动")
                    }
                    "url" -> MtaHelper.onEvent("点击轮播图事件", "轮播图类型", "网页", "网页", rotation.name)
                    "game" -> MtaHelper.onEvent("点击轮播图事件", "轮播图类型", "游戏", "游戏名称", rotation.name)
                    "topic" -> MtaHelper.onEvent("点击轮播图事件", "轮播图类型", "专题", "专题名字", rotation.name)
                }
            }

            // Appends the suffix from ImageUtils.getWebpSuffix to the icon URL before loading it
            // with 6dp rounded corners.
            val imageUrl = rotations[listPosition].icon + ImageUtils.getWebpSuffix()
            ImageHelper.loadRoundImage(bannerImageView.context, imageUrl, bannerImageView, DisplayUtils.dp2px(6f))
        }
    }

    /**
     * Lays out the atlas images of one topic in a horizontal strip, sizing each item from the
     * screen width.
     */
    class AtlasAdapter(private val context: Context, private val topic: Topic, private val pageTrack: PageTrack, private val pageName: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int {
            // Throws if the topic has no atlas list.
            return topic.atlas!!.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is AtlasHolder) {
                val atlas = topic.atlas!![position]
                val params = holder.binding.root.layoutParams as ViewGroup.MarginLayoutParams
                val layoutParams: ViewGroup.LayoutParams = holder.binding.ivAtlas.layoutParams
                // Only the first item gets a 16dp left inset; later items rely on the previous
                // item's right margin.
                if (position == 0) {
                    params.leftMargin = DisplayUtils.dp2px(16f)
                } else {
                    params.leftMargin = DisplayUtils.dp2px(0f)
                }
                // A single image spans the width inside 16dp margins on both sides, and its height
                // is half of the screen width less 32dp, so the picture is about twice as wide as
                // it is tall.
                if (topic.atlas!!.size == 1) {//如果是单个的情况下 带入几何计算
                    params.rightMargin = DisplayUtils.dp2px(16f)
                    //以宽度为基础，全部包含
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT
                    holder.binding.root.layoutParams = params
                    layoutParams.height = (DisplayUtils.getScreenWidth(context) - dpToPx(32f)) / 2
                    holder.binding.ivAtlas.layoutParams = layoutParams
                    ImageHelper.loadRoundImage(context, atlas.image, holder.binding.ivAtlas, DisplayUtils.dp2px(6f))
                } else {
                    // Several images show at 316/720 of the screen width with a 212/316 height
                    // ratio, e.g. a 1080 px screen gives 474 x 318 px, with an 8dp gap and smaller
                    // 3dp corners.
                    params.rightMargin = DisplayUtils.dp2px(8f)
                    params.width = context.resources.displayMetrics.widthPixels * 316 / 720
                    holder.binding.root.layoutParams = params
                    layoutParams.height = params.width * 212 / 316
                    holder.binding.ivAtlas.layoutParams = layoutParams
                    ImageHelper.loadRoundImage(context, atlas.image, holder.binding.ivAtlas, DisplayUtils.dp2px(3f))
                }
                holder.binding.atlas = atlas
                holder.binding.root.setOnClickListener {
                    //图集点击事件
                    PageUtils.openPage(context, atlas.linkType, atlas.linkId, atlas.linkName,
                            atlas.showType, atlas.linkId, atlas.linkName, pageTrack.merge("$pageName-图集[${topic.topicName}]-大图[${atlas.linkName}]"))
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = DataBindingUtil.inflate<ItemAtlasBinding>((parent.context as Activity).layoutInflater, R.layout.item_atlas, parent, false)
            return AtlasHolder(binding)
        }

        class AtlasHolder(val binding: ItemAtlasBinding) : RecyclerView.ViewHolder(binding.root)

    }

    /**
     * Fills the ranking row's inner list, showing medal icons for the top three places and numbers
     * for the rest, with a download button per game.
     */
    class RankingAdapter(private val fragment: BankuaiListFragment,
                         private val viewModel: BankuaiListViewModel,
                         private val games: List<Game>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


        override fun getItemCount(): Int {
            return games.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is RankingGameViewHolder) {
                val binding = holder.binding
                val game = games[position]
                binding.game = game
                // Both rank views have their visibility set in every branch so that recycled rows
                // never show both; position 3 and beyond show position + 1, e.g. 3 shows 4.
                when (position) {
                    0 -> {
                        binding.tvRank.visibility = View.GONE
                        binding.ivRank.visibility = View.VISIBLE
                        binding.ivRank.setBackgroundResource(R.drawable.ic_gold)
                    }
                    1 -> {
                        binding.tvRank.visibility = View.GONE
                        binding.ivRank.visibility = View.VISIBLE
                        binding.ivRank.setBackgroundResource(R.drawable.ic_silver)
                    }
                    2 -> {
                        binding.tvRank.visibility = View.GONE
                        binding.ivRank.visibility = View.VISIBLE
                        binding.ivRank.setBackgroundResource(R.drawable.ic_copper)
                    }
                    else -> {
                        binding.ivRank.visibility = View.GONE
                        binding.tvRank.visibility = View.VISIBLE
                        binding.tvRank.text = (position + 1).toString()
                    }
                }
                binding.executePendingBindings()
                binding.root.setOnClickListener {
                    // Opens the game page with a null PageTrack, unlike the outer rows, which pass
                    // a merged track.
                    IntentUtils.openGameInfoPage(binding.root.context, game.id, null)
                }

                // Missing apk version, package name or update status become empty strings.
                val info = AppInfo(game.id,
                        game.apk?.version ?: "", game.apk?.packageName ?: "",
                        game.updateStatus ?: "")
                // A new helper and listener pair is made on every bind; the listener is tied to
                // the fragment and this game's AppInfo.
                val downloadButtonHelper = DownloadButtonHelper(binding.containerDownload, viewModel.apkController, game, null)
                AutoUnregisteredListener(fragment, info, downloadButtonHelper)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = DataBindingUtil.inflate<ItemRankingGameBinding>((parent.context as Activity).layoutInflater, R.layout.item_ranking_game, parent, false)
            return RankingGameViewHolder(binding)
        }

        class RankingGameViewHolder(val binding: ItemRankingGameBinding) : RecyclerView.ViewHolder(binding.root)

    }

    /**
     * Bottom topic row whose sort label and popup switch the view model between hot, updated and
     * score order and copy the chosen label into the fragment's sort view.
     */
    class AnotherTopicHolder(val binding: ItemTopicNewBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Built lazily on the first showSortMenu call and reused afterwards.
         */
        lateinit var sortPopup: PopupWindow
        private lateinit var viewModel: BankuaiListViewModel
        private lateinit var fragment: BankuaiListFragment
        private val items = ArrayList<CheckableRelativeLayout>()
        /**
         * Empty until the first bind; after that it holds the current choice, so rebinding keeps
         * the user's pick.
         */
        private var sortType: String = ""
        fun bindTopic(topic: Topic, viewModel: BankuaiListViewModel, fragment: BankuaiListFragment) {
            this.viewModel = viewModel
            this.fragment = fragment
            // Only the first bind takes the topic's default, and topic.sortType!! throws if that
            // default is null.
            if (this.sortType.isBlank()) {
                sortType = topic.sortType!!
            }
            // Topic mode and topic id are set before any reload below, so the reload targets this
            // topic.
            viewModel.setTopicMode(true)
            viewModel.setTopicId(topic.topicId)
            // as_created, created, download and hot all map to the hot order; an unrecognised
            // sortType changes no labels and triggers no reload.
            when (sortType) {
                "updated" -> {
                    fragment.getGameCountView().text = "共" + topic.count + "款游戏"
                    fragment.getSortTypeView().text = "最新更新"
                    binding.tvSortType.text = "最新更新"
                    viewModel.reloadByType("updated")
                }
                "score" -> {
                    fragment.getGameCountView().text = "共" + topic.count + "款游戏"
                    fragment.getSortTypeView().text = "最高评分"
                    binding.tvSortType.text = "最高评分"
                    viewModel.reloadByType("score")
                }
                "as_created", "hot", "created", "download" -> {
                    fragment.getGameCountView().text = "共" + topic.count + "款游戏"
                    fragment.getSortTypeView().text = "热门推荐"
                    binding.tvSortType.text = "热门推荐"
                    viewModel.reloadByType("hot")
                }
            }

            // Listener is set on every bind; it opens the sort popup anchored under the label.
            binding.tvSortType.setOnClickListener {
                showSortMenu(binding.tvSortType)
            }
        }

        fun showSortMenu(relativeView: View) {
            // The popup and the items list are built only once, so indexes 0, 1 and 2 always mean
            // the first, second and third entries.
            if (!::sortPopup.isInitialized) {
                val mainView = DataBindingUtil.inflate<DialogShowSortTypeBinding>((binding.root.context as Activity).layoutInflater, R.layout.dialog_show_sort_type, null, false)
                // Fixed 75dp wide, with height wrapping its three entries.
                sortPopup = PopupWindow(mainView.root, DisplayUtils.dp2px(75f), ViewGroup.LayoutParams.WRAP_CONTENT)

                mainView.firstContainer.initCheckable()
                mainView.secondContainer.initCheckable()
                mainView.thirdContainer.initCheckable()
                items.add(mainView.firstContainer)
                items.add(mainView.secondContainer)
                items.add(mainView.thirdContainer)
                // Each entry updates both labels, moves the check mark, reloads with its order,
                // records sortType and closes the popup.
                mainView.firstTypeText.setOnClickListener {
                    binding.tvSortType.text = "热门推荐"
                    fragment.getSortTypeView().text = "热门推荐"
                    checkSortItem(0)
                    viewModel.reloadByType("hot")
                    sortType = "hot"
                    sortPopup.dismiss()
                }

                mainView.secondTypeText.setOnClickListener {
                    binding.tvSortType.text = "最新更新"
                    fragment.getSortTypeView().text = "最新更新"
                    checkSortItem(1)
                    viewModel.reloadByType("updated")
                    sortType = "updated"
                    sortPopup.dismiss()
                }

                mainView.thirdTypeText.setOnClickListener {
                    binding.tvSortType.text = "最高评分"
                    fragment.getSortTypeView().text = "最高评分"
                    checkSortItem(2)
                    viewModel.reloadByType("score")
                    sortType = "score"
                    sortPopup.dismiss()
                }

                sortPopup.let {
                    it.contentView = mainView.root
                    it.isOutsideTouchable = true
                    it.isFocusable = true
                }
            }

            // Marks the current order before showing the popup; an unrecognised sortType leaves
            // the check marks as they were.
            when (sortType) {
                "updated" -> {
                    checkSortItem(1)
                }
                "score" -> {
                    checkSortItem(2)
                }
                "as_created", "hot", "created", "download" -> {
                    checkSortItem(0)
                }
            }
            // Shifted 3dp left and 10dp up from the anchor's bottom-left corner.
            sortPopup.showAsDropDown(relativeView, -DisplayUtils.dp2px(3f), -DisplayUtils.dp2px(10f))
        }

        private fun checkSortItem(i: Int) {
            // Exactly one entry ends up checked when i is 0 to 2; any other i unchecks all three.
            items.forEachIndexed { index, view ->
                view.setChecked(index == i)
            }
        }
    }

    /**
     * Scales banner pages vertically only: the centred page is full height and neighbours shrink
     * toward 0.8.
     */
    class RotationTransformer : ViewPager.PageTransformer {

        override fun transformPage(page: View, position: Float) {

            if (position <= 1) {
                // Linear in the distance from centre: position 0 gives 1.0, 0.5 gives 0.9, 1 gives
                // 0.8.
                val scaleFactor = 0.80f + (1 - Math.abs(position)) * (1 - 0.80f)
                page.scaleY = scaleFactor
            } else {
                // Pages beyond one full page to the right stay at 0.8.
                page.scaleY = 0.80f
            }
        }
    }

    companion object {
        /**
         * Only the distinctness of these values matters to the adapter; VIEW_TYPE_GAME (1) also
         * serves as the fallback type.
         */
        private const val VIEW_TYPE_ROTATION = 2

        private const val VIEW_TYPE_GAME = 1

        private const val VIEW_TYPE_TOPIC = 3

        private const val VIEW_TYPE_RECOMMEND = 4

        private const val VIEW_TYPE_HORIZONTAL_TOPIC = 5//大卡片模式 ，可横向滑动
        private const val VIEW_TYPE_RANK = 6

        private const val VIEW_TYPE_ATLAS = 7//图集模式
        private const val VIEW_TYPE_TIME_AXIS = 8//时间轴模式
        private const val VIEW_TYPE_HORIZONTAL_BG_TOPIC = 9//带背景图的大卡片模式
        private const val VIEW_TYPE_BIG_IMAGE_GAME = 10//游戏大图类型
        private const val VIEW_TYPE_BRAVIMEX_WALL = 11//安利墙
        private const val VIEW_TYPE_BOTTOM_TOPIC = 12//底部专题
        private const val VIEW_TYPE_ICON_WALL = 13//带边框的竖向双排带更多专题

        private const val VIEW_TYPE_DIVIDER = 14//分割线
    }
}

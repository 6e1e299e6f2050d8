/*
 * Binds search results in a RecyclerView, choosing either a full game card or a compact lite row
 * for each item. Full cards may carry foldGames. foldStates remembers, per adapter position,
 * whether the sub-game list is open, and a tap flips the flag and rebinds that position, so
 * setData must clear it. Both card types open game detail through openGameDetail, which records
 * the game name on the view model, logs two analytics events and passes a page track built from
 * the search type and keyword.
 */
package app.search

import android.app.Activity
import android.content.Context
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import ui.list.BaseListAdapter
import app.analytics.SensorsAnalytics
import app.binding.ContentPageBinding2
import app.binding.GameViewBinding
import app.binding.PieceSearchGameBinding
import app.model2.Game
import app.model2.Tag
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.BindingAdapters
import com.gh.zqzs.common.util.EventTracker
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.getContextColor
import com.gh.zqzs.common.util.getContextString
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.view.game.gamedetail.GameInfoLabelFormatter
import androidx.recyclerview.widget.RecyclerView

class SearchResultAdapter(private var viewModel: SearchViewModel, private val pageTrack: PageTrack) :
    BaseListAdapter<SearchListItemData>() {

    /**
     * Keyed by adapter position, not by game; a missing entry reads as false, which shows
     * foldCloseContainer and no sub-game rows.
     */
    private val foldStates = hashMapOf<Int, Boolean>()

    class GameViewHolder(var binding: ContentPageBinding2) : RecyclerView.ViewHolder(binding.root)
    class LiteGameViewHolder(var binding: GameViewBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * View types returned by getItemType and tested in createItemViewHolder.
     */
    companion object {
        const val TAG_FOR_LITE = 2
        const val TAG_FOR_GAME = 1
    }

    override fun areItemsTheSame(
        oldItem: SearchListItemData,
        newItem: SearchListItemData
    ): Boolean {
        return true
    }

    /**
     * normalGame is checked first, so an item with both games becomes a full card; with neither
     * set, the base class decides the type.
     */
    override fun getItemType(item: SearchListItemData): Int {
        return when {
            item.normalGame != null -> {
                TAG_FOR_GAME
            }
            item.liteGame != null -> {
                TAG_FOR_LITE
            }
            else -> super.getItemType(item)
        }
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, item: SearchListItemData, position: Int) {
        // Picks the game that matches the holder's kind; if that field is null, binding stops and
        // nothing is set.
        val data = when (holder) {
            is GameViewHolder -> {
                item.normalGame
            }
            is LiteGameViewHolder -> {
                item.liteGame
            }
            else -> {
                null
            }
        } ?: return


        if (holder is GameViewHolder) {
            bindGame(data, holder.binding.pieceGame)

            val subGames = data.foldGames
            // Null or empty foldGames hides the fold area and ends binding for this row.
            if ((subGames?.size ?: 0) <= 0) {
                holder.binding.foldContainer.visibility = View.GONE
                return
            }

            holder.binding.foldContainer.visibility = View.VISIBLE

            // Holders are reused and each toggle rebinds this position, so earlier sub-game rows
            // are removed first; otherwise they would pile up.
            holder.binding.mLayoutD.removeAllViews()

            // When true, foldOpenContainer is shown with one inflated row per sub-game; when
            // false, only foldCloseContainer is shown.
            val isFolded = foldStates[position] ?: false
            if (isFolded) {
                holder.binding.foldOpenContainer.visibility = View.VISIBLE
                holder.binding.foldCloseContainer.visibility = View.GONE

                // The listener captures the position at bind time; tapping stores false and
                // rebinds, which takes the else branch below.
                holder.binding.mLayoutB.setOnClickListener {
                    foldStates[position] = false
                    notifyItemChanged(position)
                }

                data.foldGames!!.let { gameList ->
                    for (subGame in gameList) {
                        // Inflated without attaching, then added by hand once bindGame has filled
                        // it.
                        PieceSearchGameBinding.inflate(LayoutInflater.from(holder.itemView.context), holder.binding.mLayoutD, false)
                            .apply {
                                bindGame(subGame, this)
                                holder.binding.mLayoutD.addView(root)
                            }
                    }
                }

            } else {
                holder.binding.foldOpenContainer.visibility = View.GONE
                holder.binding.foldCloseContainer.visibility = View.VISIBLE

                holder.binding.mTvTitle.setOnClickListener {
                    foldStates[position] = true
                    notifyItemChanged(position)
                }
            }

        }


        if (holder is LiteGameViewHolder) {
            with(holder) {
                binding.viewModel = data
                val gameName = data.showName
                val keyword = item.keyword!!
                // Wraps each occurrence of the keyword in a red font tag, with case-sensitive
                // matching, and Html.fromHtml turns the tags into colored spans. Example: the name
                // "Super Hero" with the keyword "Hero" becomes "Super <font
                // color="#ff3333">Hero</font>".
                val highlightedText = gameName.replace(keyword, "<font color=\"#ff3333\">" + item.keyword + "</font>")

                binding.tvName.text = Html.fromHtml(highlightedText)
                holder.itemView.setOnClickListener {
                    openGameDetail(it.context, data)
                }
            }
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every viewType other than TAG_FOR_GAME gets the lite layout; parent.context must be an
        // Activity, or the cast throws.
        return if (viewType == TAG_FOR_GAME) {
            GameViewHolder(
                DataBindingUtil.inflate<ContentPageBinding2>(
                    (parent.context as Activity).layoutInflater,
                    R.layout.item_game_for_search, parent, false
                )
            )
        } else {
            LiteGameViewHolder(
                DataBindingUtil.inflate<GameViewBinding>(
                    (parent.context as Activity).layoutInflater,
                    R.layout.item_search_game_lite_or_history, parent, false
                )
            )
        }
    }

    override fun setData(list: List<SearchListItemData>) {
        super.setData(list)

        // After a new list, positions refer to different items, so the saved fold flags are
        // dropped before the full redraw.
        foldStates.clear()
        notifyDataSetChanged()
    }

    /**
     * Fills one full-card piece; it is used for the top-level game and for each inflated sub-game
     * row.
     */
    fun bindGame(game: Game, binding: PieceSearchGameBinding) {
        binding.viewModel = game
        binding.gameIcon.setCornerText(game.cornerMark)
        binding.gameIcon.setMarks(game.icon, game.originalIcon)
        binding.gameIcon.setSuperscript(game.peculiarityTag?.let { it.firstOrNull() })
        binding.discountTag.bindData(game.discountTags?.let { it.firstOrNull() })
        BindingAdapters.setTagsText(binding.tvDesc, game.themeTags, game.playTags, game.styleTags)
        if (game.played) {
            val titleContent = binding.tvDesc.text
            val extraContent = getContextString(App, R.string.game_search_played_tag)
            with(binding.tvDesc) {
                text = SpannableStringBuilder().apply {
                    if (titleContent.isNotEmpty()) {
                        append(titleContent)
                        append("｜")
                    }
                    // Kotlin evaluates arguments left to right, so the span starts at the length
                    // before extraContent is appended and ends at the length after it, coloring
                    // only the played tag. Example: the description "RPG" becomes "RPG｜" (length
                    // 4); a two-character tag then gives a span from 4 to 6.
                    setSpan(
                        ForegroundColorSpan(getContextColor(App, R.color.color_FF8050)),
                        length,
                        this.append(extraContent).length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
        // Visibility is decided from the final text, after the played tag may have been added.
        binding.tvDesc.visibility = if (binding.tvDesc.text.isNotEmpty()) View.VISIBLE else View.GONE
        binding.tvGamePlayerCount.text = GameInfoLabelFormatter.formatCountLabel(
            game.mixedServer, game.androidStatus,
            game.reservedCount, game.playerCount
        )
        binding.tvGamePlayerCount.visibility = if (binding.tvGamePlayerCount.text.isNotEmpty()) View.VISIBLE else View.GONE
        // Keeps tags whose status is not "off" and whose name is non-empty, then at most the first
        // two. Example: four tags with one off leave three, and two are shown. Null welfareTags
        // leaves displayWelfare null, which hides the row.
        val displayWelfare = game.welfareTags?.let { tags ->
            val filteredTags = mutableListOf<Tag>()
            for (tag in tags) {
                if (tag.status != "off" && tag.name.isNotEmpty()) {
                    filteredTags.add(tag)
                }
            }
            if (filteredTags.size > 2) {
                filteredTags.subList(0, 2)
            } else {
                filteredTags
            }
        }
        binding.llWelfareTags.visibility =
            if (!displayWelfare.isNullOrEmpty()) View.VISIBLE else View.GONE
        binding.llWelfareTags.setTags(displayWelfare)
        binding.root.setOnClickListener {
            openGameDetail(it.context, game)
        }
    }

    /**
     * Called from the click listeners of both card types.
     */
    fun openGameDetail(context: Context, game: Game) {
        viewModel.setGameName(game.showName)
        val searchTitle = buildSearchTitle()
        // Maps the search type to a label for the analytics properties; the when is exhaustive, so
        // a new SearchType fails to compile until it is handled here.
        val dwTypeLocal =
            when (viewModel.searchType) {
                SearchType.DEFAULT -> "默认搜索"
                SearchType.HISTORY -> "历史搜索"
                SearchType.ACTIVE -> "主动搜索"
            }
        // The same mapping, sent as search_type to SensorsAnalytics.
        val entrance =
            when (viewModel.searchType) {
                SearchType.DEFAULT -> "默认搜索"
                SearchType.HISTORY -> "历史搜索"
                SearchType.ACTIVE -> "主动搜索"
            }
        // properties is sent to EventTracker together with a fresh click_id, and is also passed to
        // the detail screen as log data.
        val properties = mapOf(
            "search_type" to dwTypeLocal,
            "search_key" to viewModel.keyword,
            "game_name" to game.gameName,
            "game_id" to game.gameId
        )
        EventTracker.getInstance().trackMap("search_list_click", mapOf("click_id" to EventTracker.randomId()) + properties)
        SensorsAnalytics.trackEvent(
            "search_result_list_click_game",
            mapOf(
                "search_type" to entrance,
                "key_words" to viewModel.keyword,
                "game_name" to game.gameName,
                "game_id" to game.gameId
            )
        )
        // Page track example: an ACTIVE search for "abc" that opens "Foo" merges
        // "搜索-主动搜索[abc]-游戏[Foo]".
        IntentNavigator.openGameDetailWithLog(
            context,
            game.gameId,
            pageTrack.merge("$searchTitle-游戏[${game.gameName}]"),
            properties
        )
    }

    /**
     * Uses the keyword the view model holds at click time.
     */
    private fun buildSearchTitle(): String {
        return when (viewModel.searchType) {
            SearchType.DEFAULT -> "搜索-默认搜索[${viewModel.keyword}]"
            SearchType.HISTORY -> "搜索-历史搜索[${viewModel.keyword}]"
            SearchType.ACTIVE -> "搜索-主动搜索[${viewModel.keyword}]"
        }
    }
}

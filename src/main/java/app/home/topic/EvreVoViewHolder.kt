/*
 * Shows a home-topic row holding a horizontally scrolling strip of game cards, plus an "all" link
 * that opens the full list page. The outer holder's bind sets up the strip and installs a nested
 * adapter. That adapter inflates one card per entry in data.evreVo, sizes and spaces each card,
 * and fills its icon, open-server time and tags. Header clicks send a card-click event and open
 * game detail; content clicks open comment detail. Both build a page-track path from pageName and
 * the game name and report the click to the auto-track helper.
 */
package app.home.topic

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.BindingAdapters
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.dpToPxInt
import com.gh.zqzs.common.util.getScreenWidth
import com.gh.zqzs.data.PageTrack
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.analytics.SensorsAnalytics
import app.binding.GameItemBinding7
import app.binding.ItemBankuaiEvreVoBinding
import app.gamelist.EvreVoData
import app.model2.WallEntity

class EvreVoViewHolder(val binding: ItemBankuaiEvreVoBinding, private val pageTrack: PageTrack, private val pageName: String) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Created once per holder and reused on every bind; bind sets its orientation and attaches it
     * to the recycler view each time.
     */
    private val layoutManager = LinearLayoutManager(binding.root.context)

    /**
     * Each call installs a new EvreVoAdapter built from data. The pageTrack passed here, not the
     * constructor's, is what the "all" link and the cards receive.
     */
    fun bind(data: EvreVoData, pageTrack: PageTrack) {
        binding.tvAll.setOnClickListener { openPage(pageTrack, it) }

        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = EvreVoAdapter(data, binding.root.context, pageTrack, pageName)
    }

    private fun openPage(pageTrack: PageTrack, view: View) {
        IntentNavigator.openEvreVo(view.context, pageTrack)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    class EvreVoAdapter(private val data: EvreVoData, private val context: Context, private val pageTrack: PageTrack, private val pageName: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Card width is three quarters of the screen width minus 32dp; e.g. 720px width and
         * 32dp = 64px gives (720 - 64) * 0.75 = 492px.
         */
        private val itemWidth = ((getScreenWidth(App.instance) - dpToPxInt(32)).toDouble() * 0.75).toInt()

        class GameCardViewHolder(val binding: GameItemBinding7) : RecyclerView.ViewHolder(binding.root)

        override fun getItemCount() = data.evreVo.size

        /**
         * Only GameCardViewHolder instances are filled, and onCreateViewHolder creates no other
         * kind.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
            if (holder is GameCardViewHolder) {
                val binding = holder.binding
                // RecyclerView child layout params extend MarginLayoutParams, which this cast
                // relies on.
                val params = binding.root.layoutParams as ViewGroup.MarginLayoutParams
                params.width = itemWidth
                params.leftMargin = dpToPxInt(12)
                // Every card gets a 12dp left margin, and only the last card also gets 12dp on the
                // right. Setting 0 on the others matters because recycled holders could otherwise
                // keep a previous last card's right margin.
                if (i == data.evreVo.size - 1) params.rightMargin = dpToPxInt(12) else params.rightMargin = 0
                binding.root.layoutParams = params
                val wallEntity = data.evreVo[i]
                binding.setGame(wallEntity)
                binding.gameIcon.setCornerText(wallEntity.game?.cornerMark)
                binding.gameIcon.setMarks(wallEntity.game?.icon, wallEntity.game?.originalIcon)
                binding.gameIcon.setSuperscript(wallEntity.game?.peculiarityTag?.firstOrNull())
                binding.tvGameOpenServerTime.text = wallEntity.serverSchedule?.formattedTime
                BindingAdapters.setTagsText(binding.tvGameTags, wallEntity.game?.themeTags, wallEntity.game?.playTags, wallEntity.game?.styleTags)
                // The divider needs both texts non-empty, while the description row needs at least
                // one. For example, with a time but no tags, the row shows and the divider is
                // hidden.
                binding.viewDividerGameTags.visibility = if (binding.tvGameOpenServerTime.text.isNotEmpty() && binding.tvGameTags.text.isNotEmpty()) View.VISIBLE else View.GONE
                binding.llGameDescription.visibility = if ((binding.tvGameOpenServerTime.text.isNotEmpty() || binding.tvGameTags.text.isNotEmpty())) View.VISIBLE else View.GONE
                binding.rlHeader.setOnClickListener { onCardClick(this, wallEntity, holder, it) }
                binding.rlContent.setOnClickListener { onCommentClick(holder, wallEntity, this, it) }
            }
        }

        private fun onCommentClick(holder: GameCardViewHolder, wallEntity: WallEntity, evreVoAdapter: EvreVoAdapter, view: View) {
            // The path is "<pageName>-安利墙-游戏[<gameName>]-评论正文"; if game is null, the Kotlin
            // template inserts "null" as the name.
            IntentNavigator.openCommentDetail(holder.binding.root.context, wallEntity.id, evreVoAdapter.pageTrack.merge("${evreVoAdapter.pageName}-安利墙-游戏[${wallEntity.game?.gameName}]-评论正文"))
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        /**
         * The analytics event is sent before navigating; game id and name may be null when game is
         * null.
         */
        private fun onCardClick(evreVoAdapter: EvreVoAdapter, wallEntity: WallEntity, holder: GameCardViewHolder, view: View) {
            SensorsAnalytics.trackEvent(
                    "home_gamecard_click", mapOf("topic_id" to evreVoAdapter.data.topic.topicId,
                    "topic_name" to evreVoAdapter.data.topic.topicName,
                    "topic_style" to "图标墙",
                    "game_id" to wallEntity.game?.gameId,
                    "game_name" to wallEntity.game?.showName)
            )
            IntentNavigator.openGameDetail(holder.binding.root.context, wallEntity.game?.gameId, evreVoAdapter.pageTrack.merge("${evreVoAdapter.pageName}-安利墙-游戏[${wallEntity.game?.gameName}]"))
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
            // Requires the parent's context to be an Activity, otherwise the cast throws
            // ClassCastException.
            val binding: GameItemBinding7 = DataBindingUtil.inflate((viewGroup.context as Activity).layoutInflater, R.layout.item_bravimex_wall_for_home_page, viewGroup, false)
            return GameCardViewHolder(binding)
        }
    }
}

/*
 * Binds one game row of a reservation list and handles taps on its reserve button and on the row
 * itself. bindReserveData stores the ReserveData as a tag on the icon view. An attach listener
 * registered in init reads that tag back to record a "seen" marker once the icon is visible. The
 * previous and next list items decide the row's padding and top margin. Both click paths end by
 * calling bindReserveData again with the same arguments, so the row redraws from the updated
 * reservation and marker state.
 */
package app.home.topic

import android.graphics.Rect
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.RecyclerView
import app.account3.UserManager
import app.analytics.SensorsAnalytics
import app.api.ApiRepository
import app.binding.ItemBankuaiReserveBinding
import app.database.dao.MarkerDao
import app.dialog2.Video
import app.format.NumberFormatter
import app.gamelist.IntroduceData
import app.gamelist.ListItem
import app.gamelist.ReserveData
import app.gamelist.SectionHeaderItem
import app.model2.Game
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.BindingAdapters
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.LogUtils
import com.gh.zqzs.common.util.PackageUtils
import com.gh.zqzs.common.util.ReservationUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.util.bindDisposable
import com.gh.zqzs.common.util.dpToPxInt
import com.gh.zqzs.common.util.getContextColor
import com.gh.zqzs.common.util.getContextFormattedString
import com.gh.zqzs.common.util.getContextString
import com.gh.zqzs.common.util.mapToJsonRequestBody
import com.gh.zqzs.data.PageTrack
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GameReserveViewHolder(private val binding: ItemBankuaiReserveBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The listener is added once per holder. Because it reads the data from the tag, a recycled
     * holder acts on whatever was bound last.
     */
    init {
        // 图标可见时添加标记
        binding.gameIconView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // post defers the check until after layout, so getGlobalVisibleRect reflects where
                // the icon actually sits.
                v.post {
                    val data = v.getTag(R.id.id_tag_data) as? ReserveData
                    // The marker is added only once the icon is really on screen and has none yet.
                    if (data != null && !MarkerDao.hasMarker(data.game.gameId) && v.getGlobalVisibleRect(Rect())) {
                        MarkerDao.addMarkerIfAbsent(data.game.gameId)
                    }
                }
            }

            override fun onViewDetachedFromWindow(v: View) {}
        })
    }

    fun bindReserveData(reserveData: ReserveData, lastItem: ListItem?, nextItem: ListItem?, pageTrack: PageTrack) {
        // This is true when the next item is null or is any other type of item.
        val nextItemNotReserveData = nextItem !is ReserveData
        // A null previous item also counts here, so the first row in a list is treated as the
        // start of a game list.
        val isGameList = lastItem !is SectionHeaderItem && lastItem !is ReserveData
        // For example, a first row at position 0 with a null previous item gets top padding but no
        // top margin.
        val needShowMargin = isGameList && lastItem !is IntroduceData && bindingAdapterPosition != 0

        // This is the tag the attach listener in init reads.
        binding.gameIconView.setTag(R.id.id_tag_data, reserveData)

        // 游戏UI展示
        val game = reserveData.game
        binding.tvGameName.text = game.showName
        binding.tvNewMarker.visibility = if (reserveData.showNewMarker) VISIBLE else GONE
        binding.gameIconView.setCornerText(game.cornerMark)
        binding.gameIconView.setMarks(game.icon, game.originalIcon)
        binding.gameIconView.setSuperscript(game.peculiarityTag?.firstOrNull())
        binding.tvGameMixedServer.visibility = if (game.mixedServer == "large") VISIBLE else GONE
        BindingAdapters.setTagsText(binding.tvGameTags, game.themeTags, game.playTags, game.styleTags)
        // The divider shows only when both the mixed-server label and the tags are shown. The
        // container below shows when either of them is.
        binding.viewDividerGameTags.visibility = if (binding.tvGameMixedServer.visibility == VISIBLE && binding.tvGameTags.text.isNotEmpty()) VISIBLE else GONE
        binding.llGameDescription.visibility = if (binding.tvGameMixedServer.visibility == VISIBLE || binding.tvGameTags.text.isNotEmpty()) VISIBLE else GONE

        val ctx = App
        // A null reservation count is shown as 0.
        val reservation = game.reservedCount ?: 0
        binding.tvGamePlayerCount.text = ctx.getContextFormattedString(R.string.fragment_game_info_label_reservation_count, NumberFormatter.formatCount(reservation))
        binding.tvGamePlayerCount.visibility = if (binding.tvGamePlayerCount.text.isNotEmpty()) VISIBLE else GONE
        val launchTime = game.formatLaunchTime()
        binding.tvGameMaybeLaunchTime.text = launchTime
        // The launch text is orange when it contains the localized "today" or "tomorrow" string,
        // and grey otherwise.
        binding.tvGameMaybeLaunchTime.setTextColor(ctx.getContextColor(if (launchTime.contains(ctx.getContextString(R.string.fragment_game_info_nowadays)) || launchTime.contains(ctx.getContextString(R.string.fragment_game_info_tomorrow))) R.color.color_FF8050 else R.color.color_919499)
        )
        binding.tvGameMaybeLaunchTime.visibility = if (launchTime.isNotEmpty()) VISIBLE else GONE
        // The same pattern as the tag row applies here: the divider needs both texts, and the
        // container needs either one.
        binding.viewDividerPlayerCount.visibility = if (binding.tvGameMaybeLaunchTime.visibility == VISIBLE && binding.tvGamePlayerCount.visibility == VISIBLE) VISIBLE else GONE
        binding.llGamePlayerCount.visibility = if (binding.tvGameMaybeLaunchTime.visibility == VISIBLE || binding.tvGamePlayerCount.visibility == VISIBLE) VISIBLE else GONE

        // 预约按钮
        binding.tvReserve.visibility = GONE
        // The button is hidden first on every bind, so only games whose androidStatus is
        // "reserved" show it.
        if (game.androidStatus == "reserved") {
            binding.tvReserve.visibility = VISIBLE

            if (ReservationUtils.isReserved(game.gameId)) {
                // For a game already reserved and a logged-in user, the id is recorded again. The
                // button then shows the reserved style and has no click handler.
                if (UserManager.isLoggedIn()) {
                    ReservationUtils.addReservedGameId(game.gameId)
                }

                binding.tvReserve.text = ctx.getContextString(R.string.item_bankuai_reserve_btn_reserved)
                binding.tvReserve.setBackgroundResource(R.drawable.bg_transparent_corner_45dp_border_fff2ec)
                binding.tvReserve.setOnClickListener(null)
            } else {
                binding.tvReserve.text = ctx.getContextString(R.string.item_bankuai_reserve_btn_reserve)
                binding.tvReserve.setBackgroundResource(R.drawable.bg_fff2ec_corner_45dp)
                // The lambda captures this bind's arguments, and onReserveClick passes them back
                // to bindReserveData after success.
                binding.tvReserve.setOnClickListener {
                    onReserveClick(game, reserveData, lastItem, nextItem, pageTrack, it)
                }
            }
        }

        // UI适配
        itemView.updatePadding(top = if (isGameList) 12.dpToPxInt() else 0, bottom = if (nextItemNotReserveData) 12.dpToPxInt() else 18.dpToPxInt())
        // The root's layout params must be MarginLayoutParams, because updateLayoutParams casts to
        // that type.
        itemView.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = if (needShowMargin) 12.dpToPxInt() else 0 }

        // 点击事件
        itemView.setOnClickListener {
            onGameClick(game, reserveData, lastItem, nextItem, pageTrack, it)
        }
    }

    @SensorsDataInstrumented
    private fun onReserveClick(
        game: Game,
        reserveData: ReserveData,
        lastItem: ListItem?,
        nextItem: ListItem?,
        pageTrack: PageTrack,
        view: View
    ) {
        // When the user is logged out, no request is sent. The user only sees a toast and is taken
        // to login.
        if (!UserManager.isLoggedIn()) {
            ToastUtils.showShortToastAsync(App.getContextString(R.string.need_login))
            IntentNavigator.openLogin(view.context)
        } else {
            // The body is JSON holding the game id and the app's version name. The request runs on
            // the io scheduler and its results arrive on the main thread.
            ApiRepository.reserveGame(
                mapOf(
                    "game_id" to game.gameId,
                    "version" to PackageUtils.getVersionName(view.context)
                ).mapToJsonRequestBody()
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Success records the id, redraws the row so the button state is recomputed,
                    // and then shows the Video dialog.
                    ReservationUtils.addReservedGameId(game.gameId)
                    bindReserveData(reserveData, lastItem, nextItem, pageTrack)
                    Video.show(view.context)
                }, {
                    // On failure the error is logged and a toast is shown, and the button keeps
                    // its unreserved state.
                    LogUtils.logThrowable(it)
                    ToastUtils.showShortToastAsync(App.getContextString(R.string.subscribe_fail))
                })
                .bindDisposable(view)
        }

        //神策自动埋点-SensorsDataAOP-
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onGameClick(
        game: Game,
        reserveData: ReserveData,
        lastItem: ListItem?,
        nextItem: ListItem?,
        pageTrack: PageTrack,
        view: View
    ) {
        // 标记已读
        MarkerDao.addMarkerIfAbsent(game.gameId)
        // Clearing the flag before the rebind hides the "new" label immediately.
        reserveData.showNewMarker = false
        bindReserveData(reserveData, lastItem, nextItem, pageTrack)

        // topic_style is always sent as "榜单", whatever the topic's actual style.
        SensorsAnalytics.trackEvent(
            "home_gamecard_click",
            mapOf(
                "topic_id" to reserveData.topic.topicId,
                "topic_name" to reserveData.topic.topicName,
                "topic_style" to "榜单",
                "game_id" to game.gameId,
                "game_name" to game.showName
            )
        )

        IntentNavigator.openGameDetail(binding.root.context, game.gameId, pageTrack)

        //神策自动埋点-SensorsDataAOP-
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}

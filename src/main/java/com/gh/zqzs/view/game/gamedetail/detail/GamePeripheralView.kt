/*
 * Shows the welfare strip on a game's detail page. It shows counts for gifts, rebates, vouchers
 * and trade listings, plus a starter-account entry, a relieved-play entry, the open-server
 * schedule and a rotating notice bar. bind stores the game, starts four async count loads (work on
 * the io scheduler, results on the main thread, disposed when the view detaches), wires the click
 * handlers and chooses which top blocks are visible and how they are constrained. The gift, rebate
 * and voucher loaders leave a Boolean in their number view's tag, and the matching click handler
 * reads it to choose between navigating and showing a toast. The companion's bindNotices fills the
 * notice flipper from filtered, weight-ordered rows plus an optional private-beta notice.
 */
package com.gh.zqzs.view.game.gamedetail.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible

import app.analytics.SensorsAnalytics
import app.api.AppRepo
import app.model2.Game
import app.model2.GameInitAccount
import app.model2.RowData
import app.rebate.SubAccount

import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.DateUtils
import com.gh.zqzs.common.util.DimensionUtils
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.LinkRouter
import com.gh.zqzs.common.util.ReservationUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.util.disposeOnDetach
import com.gh.zqzs.common.util.getContextColor
import com.gh.zqzs.common.util.getContextFormattedString
import com.gh.zqzs.common.util.getContextString
import com.gh.zqzs.common.util.subscribeSingle
import com.gh.zqzs.common.widget.MarqueeTextView
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.view.game.gamedetail.GameDetailFragment
import com.elnebex.sdk.util.TimeUtils

import app.binding.ItemGameDetailPeripheralBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class GamePeripheralView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    /**
     * Inflated once in init with this view as parent, so every child view is reached through it.
     */
    private val binding: ItemGameDetailPeripheralBinding

    /**
     * Set by bind; every count loader returns early while it is null, so calling a loader before
     * bind does nothing.
     */
    private var game: Game? = null

    init {
        binding = ItemGameDetailPeripheralBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Must run on the main thread because it touches views directly; the count loads it starts
     * finish later and overwrite the number texts when they arrive.
     */
    fun bind(game: Game, fragment: GameDetailFragment, mPageTrack: PageTrack) {
        this.game = game
        loadBadgeCount()
        loadTotalCount()
        loadVoucherCount()
        loadAccountCount()
        binding.llVoucherContainer.setOnClickListener { onVoucherClick(game, fragment, mPageTrack, it) }
        binding.llRebateContainer.setOnClickListener { onRebateClick(game, mPageTrack, fragment, it) }
        binding.llDorsaniaContainer.setOnClickListener { onGiftClick(game, fragment, mPageTrack, it) }
        binding.llTradeContainer.setOnClickListener { onTransactionClick(game, fragment, mPageTrack, it) }

        val initAccount = game.welfareSetting?.gameInitAccount
        val serverSchedule = game.getCurrentServerSchedule()
        val isDelRelieved = game.relievedPlayStatus == "on"
        // The starter account and the open-server schedule share one row (left and right) only
        // when both exist and relieved play is off. With relieved play on, the relieved block
        // takes the left slot, and a visible starter account falls back to its own full-width row.
        val isShowDorsaniaSchudle = initAccount?.isVisible() == true && !isDelRelieved && serverSchedule != null
        val isShowInitAccount = initAccount?.isVisible() == true && !isShowDorsaniaSchudle

        binding.llGameInitAccount.isVisible = isShowInitAccount
        binding.clGameLeftInitAccount.isVisible = isShowDorsaniaSchudle && initAccount?.isVisible() == true
        binding.clGameRelievedPlay.isVisible = isDelRelieved
        // The right-hand open-server block is used in both side-by-side layouts: next to the
        // relieved-play block, or next to the left starter-account block.
        binding.clGameRightOpenServer.isVisible =
            (isDelRelieved && serverSchedule != null) || isShowDorsaniaSchudle
        // Full-width open-server row, used only when there is a schedule, relieved play is off and
        // the shared row is not in use. Example: no starter account and relieved off, so only this
        // row shows.
        binding.llGameOpenServer.isVisible =
            !isDelRelieved && serverSchedule != null && !isShowDorsaniaSchudle
        (binding.clGameRightOpenServer.layoutParams as LayoutParams).apply {
            // Aligns the right open-server block vertically with whichever block sits to its left
            // in the current layout.
            topToTop = if (isShowDorsaniaSchudle) {
                R.id.cl_game_left_init_account
            } else {
                R.id.cl_game_relieved_play
            }
            bottomToBottom = if (isShowDorsaniaSchudle) {
                R.id.cl_game_left_init_account
            } else {
                R.id.cl_game_relieved_play
            }
            // Reassigning the params makes the view request a new layout so the changed
            // constraints take effect.
            binding.clGameRightOpenServer.layoutParams = this
        }

        (binding.clWelfareContainer.layoutParams as LayoutParams).apply {
            // The welfare container hangs below the lowest visible top block, checked in this
            // order: left starter account, then full-width open server, then the relieved-play
            // block.
            topToBottom = if (binding.clGameLeftInitAccount.isVisible) {
                R.id.cl_game_left_init_account
            } else if (binding.llGameOpenServer.isVisible) {
                R.id.ll_game_open_server
            } else {
                R.id.cl_game_relieved_play
            }
            binding.clWelfareContainer.layoutParams = this
        }

        //绑定开局号
        if (initAccount?.isVisible() == true) {
            // Both starter-account views get the same text because, per the flags above, at most
            // one of the two is visible.
            binding.gameInitAccountText.text = initAccount.description
            binding.gameLeftInitAccountText.text = initAccount.description
            binding.llGameInitAccount.setOnClickListener {
                onOpenAccountClick(initAccount, game, mPageTrack, it)
            }
            // The left block forwards to the full-row block's listener, so tracking and routing
            // for the starter account live in one handler.
            binding.clGameLeftInitAccount.setOnClickListener {
                onLeftInitAccountClick(it)
            }
        }
        //绑定免解包
        if (isDelRelieved) {
            binding.relievedPlayText.text = game.relievedPlayLabel
            binding.clGameRelievedPlay.setOnClickListener {
                onGameDetailClick(game, mPageTrack, it)
            }
        }
        //绑定开服
        if (serverSchedule != null) {
            // The full-row block forwards to the right-hand block's listener, which is set further
            // down in this branch.
            binding.llGameOpenServer.setOnClickListener {
                triggerRightOpenServer(it)
            }
            // A real schedule needs a positive time and a non-empty name; only then are both text
            // pairs filled and the "more" arrows shown. Otherwise the default title and
            // description are used.
            if (serverSchedule.time > 0 && serverSchedule.name.isNotEmpty()) {
                val currentServerSchedule = serverSchedule.scheduleText
                binding.openServerTimeText.text = currentServerSchedule
                binding.rightOpenServerTimeText.text = currentServerSchedule
                binding.openServerDescriptionText.text = serverSchedule.name
                binding.rightOpenServerDescriptionText.text = serverSchedule.name
                //显示点击按钮
                binding.ivGameRightOpenServerMore.isVisible = true
                binding.ivGameOpenServerMore.isVisible = true
            } else {
                val app = App
                binding.openServerTimeText.text =
                    app.getContextString(R.string.fragment_game_info_server_open_default_title)
                binding.rightOpenServerTimeText.text =
                    app.getContextString(R.string.fragment_game_info_server_open_default_title)
                var openServerDescription =
                    app.getContextString(R.string.fragment_game_info_server_open_description)
                // A non-empty note from the server table replaces the default description; a null
                // table, null note or empty note keeps the default.
                game.serverTable?.note?.takeIf { it.isNotEmpty() }?.let {
                    openServerDescription = it
                }
                binding.openServerDescriptionText.text = openServerDescription
            }
            binding.clGameRightOpenServer.setOnClickListener { onOpenServerClick(game, mPageTrack, it) }
        }

        //显示优惠相关
        val showRebateContent = game.gameType == "welfare"
                || game.gameType == "common"
                || game.gameType == "discount"
                || game.gameType == "zero_one_fold"
        // Rebate, voucher and gift entries appear only for these four game types. The trade entry
        // depends only on the trade-tab flag, and the container shows if either applies.
        binding.llRebateContainer.isVisible = showRebateContent
        binding.llVoucherContainer.isVisible = showRebateContent
        binding.llDorsaniaContainer.isVisible = showRebateContent
        binding.llTradeContainer.isVisible = game.isShowTradeTab == "on"
        binding.clWelfareContainer.isVisible = showRebateContent || game.isShowTradeTab == "on"

        //显示公告
        bindNotices(binding.llNotice, binding.viewFlipperNotice, game, mPageTrack)


        // Hides the whole section only when no block has content. bindNotices must run before this
        // because it sets the notice bar's visibility, which is read here.
        binding.clOpenServerAndWelfareContainer.isGone =
            !isDelRelieved && serverSchedule == null && (initAccount?.isVisible() != true)
                    && !showRebateContent && game.isShowTradeTab != "on" && !binding.llNotice.isVisible
    }

    /**
     * Gift count: a positive count turns the number blue and stores true in its tag, which
     * onGiftClick checks. Zero stores false and uses grey.
     */
    fun loadBadgeCount() {
        val gameId = this.game?.id ?: return

        val source = AppRepo.getGameDorsaniaStatus(gameId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        subscribeSingle(source, onSuccess = {
            val isEnable = it.count > 0
            binding.dorsaniaNumberText.setTextColor(App.getContextColor(
                when {
                    isEnable -> R.color.color_219bfd
                    else -> R.color.color_919499
                }))
            binding.dorsaniaNumberText.tag = isEnable
            binding.dorsaniaNumberText.text = "${it.count}"
        }).disposeOnDetach(this)
    }

    /**
     * For rebate version "v2", the count comes straight from the rebate-number call. Otherwise the
     * default sub-account is fetched first, and a failure there becomes a SubAccount with a null
     * id. That id, or "" when null, is passed to the rebate-entry call, whose count is used.
     * Example: the sub-account call errors, so getRebateEnter(gameId, "") is made.
     */
    fun loadAccountCount() {
        val gameId = this.game?.id ?: return

        val source = when {
            game?.rebateVersion == "v2" -> AppRepo.getRebateNum(gameId)
            else -> AppRepo.getDefaultSubUserId(gameId)
                .onErrorReturnItem(SubAccount(null, null))
                .flatMap {
                    AppRepo.getRebateEnter(gameId, it.id ?: "")
                }
                .map {
                    it.count
                }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // Same colour and tag rule as the gift count; onRebateClick reads this tag.
        subscribeSingle(source, onSuccess = {
            val isEnable = it > 0
            binding.rebateNumberText.setTextColor(
                App.getContextColor(
                    if (isEnable) R.color.color_219bfd else R.color.color_919499
                )
            )
            binding.rebateNumberText.tag = isEnable
            binding.rebateNumberText.text = it.toString()
        }).disposeOnDetach(this)
    }

    /**
     * The trade count is read from the response's X-Total-Count header, not from the body.
     * Example: "12" gives 12, while a missing, blank or non-numeric header such as "abc" gives 0.
     * No tag is set here, and onTransactionClick does not check one.
     */
    fun loadTotalCount() {
        val gameId = game?.id ?: return

        val source = AppRepo
            .getSellingAccountCount(gameId, "sale")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        subscribeSingle(source, onSuccess = { response ->
            val countHeader = response.headers()["X-Total-Count"]
            val count = when {
                countHeader == null -> 0
                countHeader.isBlank() -> 0
                else -> countHeader.toIntOrNull() ?: 0
            }
            binding.tradeNumberText.text = "$count"
        }).disposeOnDetach(this)
    }

    /**
     * The voucher count arrives as a string. It is shown unchanged but parsed to decide the colour
     * and tag. Example: "3" enables the entry; "" or "x" disables it while the raw text is still
     * shown.
     */
    fun loadVoucherCount() {
        val gameId = this.game?.id ?: return

        val source = AppRepo.getGameVoucherCount(gameId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        subscribeSingle(source, onSuccess = {
            val isVoucher = (it.count.toIntOrNull() ?: 0) > 0
            binding.voucherNumberText.setTextColor(App.getContextColor(
                when {
                    isVoucher -> R.color.color_219bfd
                    else -> R.color.color_919499
                }))
            binding.voucherNumberText.tag = isVoucher
            binding.voucherNumberText.text = it.count
        }).disposeOnDetach(this)
    }

    /**
     * The tag comparison is true only after a successful load stored true. A null tag, before the
     * load finishes or after it fails, leads to the toast.
     */
    private fun onVoucherClick(game: Game, fragment: GameDetailFragment, mPageTrack: PageTrack, v: View) {
        SensorsAnalytics.trackEvent(
            "gamepage_voucher_click", mapOf(Pair("game_id", game.id), Pair("game_name", game.showName))
        )
        if (binding.voucherNumberText.tag == true) {
            IntentNavigator.openGameVoucherForResult(
                fragment,
                game.id,
                game.gameName,
                game.apk?.packageName,
                mPageTrack.merge("游戏详情[${game.gameName}]")
            )
        } else {
            ToastUtils.showShortToastAsync(App.getContextString(R.string.fragment_game_info_toast_no_voucher))
        }
    }

    private fun onRebateClick(game: Game, mPageTrack: PageTrack, fragment: GameDetailFragment, v: View) {
        SensorsAnalytics.trackEvent(
            "gamepage_rebate_click", mapOf(Pair("game_id", game.id), Pair("game_name", game.showName))
        )
        // Checks the tag set by loadAccountCount, so a zero or not-yet-loaded rebate count only
        // shows a toast.
        if (binding.rebateNumberText.tag == true) {
            // An empty link, or one that cannot be parsed, is treated as no link, which opens the
            // in-app rebate activities list.
            val rebateUri = try {
                game.rebateLink.takeIf { it.isNotEmpty() }?.let { Uri.parse(it) }
            } catch (ignore: Throwable) {
                null
            }
            // Routes on the link's scheme: http and https open the in-app browser. Any other
            // parsed link goes out as a VIEW intent, and no link at all opens the rebate
            // activities list.
            when (rebateUri?.scheme ?: "") {
                "https" -> IntentNavigator.openBrowser(
                    context = context,
                    url = rebateUri.toString(),
                    pageTrack = mPageTrack.merge("游戏详情[${game.gameName}]")
                )
                "http" -> IntentNavigator.openBrowser(
                    context = context,
                    url = rebateUri.toString(),
                    pageTrack = mPageTrack.merge("游戏详情[${game.gameName}]")
                )
                else -> {
                    if (rebateUri != null) {
                        Intent(Intent.ACTION_VIEW).apply {
                            // Links with the "zhiqu" scheme are limited to this app's own package,
                            // so no other app can receive them.
                            if (rebateUri.scheme == "zhiqu") {
                                `package` = App.instance.packageName
                            }
                            data = rebateUri
                            // NEW_TASK lets the intent start from a context that is not an
                            // Activity.
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }.also {
                            context?.startActivity(it)
                        }
                    } else {
                        IntentNavigator.openGameRebateActivities(
                            fragment = fragment,
                            gameId = game.id,
                            gameName = game.gameName,
                            pageTrack = mPageTrack.merge("游戏详情[${game.gameName}]")
                        )
                    }

                }
            }
        } else {
            ToastUtils.showShortToastAsync(App.getContextString(R.string.fragment_game_info_toast_no_rebate))
        }

    }

    private fun onGiftClick(game: Game, fragment: GameDetailFragment, mPageTrack: PageTrack, v: View) {
        SensorsAnalytics.trackEvent(
            "gamepage_gift_click", mapOf(Pair("game_id", game.id), Pair("game_name", game.showName))
        )
        // Checks the tag set by loadBadgeCount.
        if (binding.dorsaniaNumberText.tag == true) {
            IntentNavigator.openGameGiftForResult(
                fragment,
                game.id,
                game.gameName,
                game.apk?.packageName,
                mPageTrack.merge("游戏详情[${game.gameName}]")
            )
        } else {
            ToastUtils.showShortToastAsync(App.getContextString(R.string.fragment_game_info_toast_no_dorsania))
        }
    }

    /**
     * Unlike the other three entries, this one always navigates, whatever the loaded trade count.
     */
    private fun onTransactionClick(game: Game, fragment: GameDetailFragment, mPageTrack: PageTrack, v: View) {
        SensorsAnalytics.trackEvent(
            "gamepage_transaction_click", mapOf(Pair("game_id", game.id), Pair("game_name", game.showName))
        )
        IntentNavigator.openAccountTradingForResult(fragment, game.id, mPageTrack.merge("游戏详情[${game.gameName}]"))
    }

    /**
     * Lets the full-width open-server row share the right-hand block's click behaviour, including
     * its tracking event.
     */
    private fun triggerRightOpenServer(v: View) {
        binding.clGameRightOpenServer.performClick()
    }

    private fun onLeftInitAccountClick(view: View) {
        binding.llGameInitAccount.performClick()
    }

    /**
     * A blank link type makes the click a no-op: nothing is tracked and nothing is routed.
     */
    private fun onOpenAccountClick(initAccount: GameInitAccount, game: Game, mPageTrack: PageTrack, v: View) {
        if (!initAccount.link.type.isBlank()) {
            SensorsAnalytics.trackEvent(
                "gamepage_openaccount_click", mapOf(Pair("game_id", game.id), Pair("game_name", game.gameName))
            )
            LinkRouter.dispatchLink(v.context, initAccount.link.type, initAccount.link.url, mPageTrack.merge("游戏详情-开局号"))
        }
    }

    private fun onOpenServerClick(game: Game, mPageTrack: PageTrack, v: View) {
        SensorsAnalytics.trackEvent("gamepage_opemserver_click", mapOf(Pair("game_id", game.id), Pair("game_name", game.gameName)))
        IntentNavigator.openGameServerTime(v.context, game.id, game.gameName, mPageTrack.merge("游戏详情[${game.gameName}]"))
    }

    /**
     * Reached from the relieved-play block.
     */
    private fun onGameDetailClick(game: Game, mPageTrack: PageTrack, view: View) {
        IntentNavigator.openEasePlay(
            view.context,
            game.id,
            mPageTrack.merge("游戏详情[${game.gameName}]")
        )
    }

    companion object {

        /**
         * Keeps only rows whose status is "on" and whose hideTime is 0 (never hidden) or not yet
         * passed. They are sorted ascending by weight and then reversed, so the heaviest row comes
         * first. Example: weights [1, 3, 2] sort to [1, 2, 3] and end as [3, 2, 1]. A null
         * rebateContent yields an empty list.
         */
        fun bindNotices(llNotice: ViewGroup, viewFlipperNotice: ViewFlipper, game: Game, pageTrack: PageTrack) {
            val rowDatas = game.rebateContent?.let { rowDataList ->
                val rowDatas = rowDataList
                    .filter {
                        it.status == "on" && (it.hideTime == 0L || it.hideTime >= TimeUtils.getTime())
                    }
                    .toMutableList()
                if (rowDatas.size > 1) {
                    rowDatas.sortWith(NoticeComparator())
                }
                rowDatas.reverse()
                rowDatas
            } ?: mutableListOf<RowData>()

            // For this test type, one extra notice goes to the front. If the end time has passed,
            // the game is "reserved" and the user has not reserved it, the stop notice may be
            // shown. In every other case, including a future end time, the formatted end time is
            // shown.
            if (game.testType == "delete_private_beta") {
                // Normalised to milliseconds so it can be compared with
                // System.currentTimeMillis().
                val timeStamp = DateUtils.normalizeMillis(game.testEndTime)
                val current = System.currentTimeMillis()
                val isReserved = game.androidStatus == "reserved" && !ReservationUtils.isReserved(game.id)

                if (timeStamp <= current && isReserved) {
                    // the "test stopped" notice only shows during the first 7 days after the end time
                    if (current - timeStamp < 7.toDuration(DurationUnit.DAYS).toLong(DurationUnit.MILLISECONDS)) {
                        rowDatas.add(
                            0, RowData(
                                title = App.getContextString(R.string.fragment_game_info_label_test_is_stop)
                            )
                        )
                    }
                } else {
                    rowDatas.add(
                        0, RowData(
                            title = App.getContextFormattedString(
                                R.string.fragment_game_info_label_test_end_time,
                                DateUtils.formatDateMinute(timeStamp)
                            )
                        )
                    )
                }
            }

            // This visibility is what bind reads when deciding whether to hide the whole section.
            llNotice.isVisible = rowDatas.isNotEmpty()
            if (rowDatas.isNotEmpty()) {
                // Each notice becomes a single-line marquee text filling the flipper, in list
                // order, so the first row added is shown first.
                rowDatas.forEach { noticeItem ->
                    val marqueeTextView = MarqueeTextView(llNotice.context)
                    marqueeTextView.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        DimensionUtils.scaleIntToPxAlt(12).toFloat()
                    )
                    marqueeTextView.setTextColor(
                        ContextCompat.getColor(
                            marqueeTextView.context,
                            R.color.color_ff8050
                        )
                    )
                    marqueeTextView.isSingleLine = true
                    marqueeTextView.gravity = Gravity.CENTER_VERTICAL
                    marqueeTextView.text = noticeItem.title

                    // Only notices whose link has a non-blank type are clickable; the rest are
                    // plain text.
                    if (noticeItem.link != null && noticeItem.link?.type?.isNotBlank() == true) {
                        marqueeTextView.setOnClickListener {
                            onNoticeItemClick(noticeItem, marqueeTextView, game, pageTrack, it)
                        }

                    }
                    viewFlipperNotice.addView(
                        marqueeTextView,
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    )
                }

                // Flipping and the push-up animations are used only with two or more notices; a
                // single notice stays still.
                if (rowDatas.size > 1) {
                    viewFlipperNotice.setInAnimation(viewFlipperNotice.context, R.anim.push_up_in)
                    viewFlipperNotice.setOutAnimation(viewFlipperNotice.context, R.anim.push_up_out)
                    viewFlipperNotice.startFlipping()
                }
            }
        }

        /**
         * A "vip_table" link opens a dialog built from the game's VIP table; every other link type
         * is handed to LinkRouter.
         */
        private fun onNoticeItemClick(noticeItem: RowData, textView: MarqueeTextView, game: Game, pageTrack: PageTrack, view: View) {
            if (noticeItem.link?.type == "vip_table") {
                val dialogContainer =
                    LayoutInflater
                        .from(textView.context)
                        .inflate(R.layout.dialog_table, null)
                val vipTableDialog = AlertDialog.Builder(textView.context).setView(dialogContainer).create()
                dialogContainer.findViewById<LinearLayout>(R.id.container_table)!!.apply {
                    // The "vip_table" branch expects the game to carry a VIP table; the non-null
                    // assertion throws if it is absent.
                    val table = game.vipTable!!
                    val rows = table.rows
                    dialogContainer.findViewById<TextView>(R.id.tv_note)!!.isGone = true
                    dialogContainer.findViewById<TextView>(R.id.tv_title)!!.text = table.title

                    dialogContainer.findViewById<TextView>(R.id.btn_ensure)!!.setOnClickListener {
                        dismissDialog(vipTableDialog, it)
                    }

                    // Clears the container before filling it, so the dialog shows only this
                    // table's rows.
                    removeAllViews()
                    val linearLayout = this
                    val inflater = (linearLayout.context as Activity).layoutInflater
                    rows?.forEachIndexed { index, data ->
                        val rowView = inflater.inflate(R.layout.piece_game_detail_dialog_row_item, null)
                        val dividerView = rowView.findViewById<View>(R.id.view_divider)!!
                        val firstDividerView = rowView.findViewById<View>(R.id.view_first_divider)!!
                        // The first row shows its own top divider and hides the between-rows
                        // divider; later rows do the reverse, so dividers never double up.
                        if (index == 0) {
                            dividerView.isGone = true
                            firstDividerView.isVisible = true
                        } else {
                            dividerView.isVisible = true
                            firstDividerView.isGone = true
                        }
                        val leftText = rowView.findViewById<TextView>(R.id.tv_left)!!
                        val rightText = rowView.findViewById<TextView>(R.id.tv_right)!!
                        leftText.text = data.key
                        rightText.text = data.value
                        linearLayout.addView(rowView)
                    }

                    // Shown only after all rows are added, so the dialog opens fully filled.
                    vipTableDialog.show()
                }
            } else {
                // The link's url and title are each passed in two slots (value/topicId and
                // value2/params), and the game id goes in as pathTemplate. LinkRouter uses
                // whichever the link type needs.
                LinkRouter.routeLink(
                    context = textView.context,
                    type = noticeItem.link?.type,
                    value = noticeItem.link?.url,
                    value2 = noticeItem.link?.title,
                    value3 = noticeItem.link?.content,
                    topicId = noticeItem.link?.url,
                    params = noticeItem.link?.title,
                    pageTrack = pageTrack.merge("游戏详情-公告"),
                    pathTemplate = game.id
                )
            }
        }

        /**
         * Called from the dialog's confirm button.
         */
        private fun dismissDialog(vipTableDialog: AlertDialog, view: View) {
            vipTableDialog.dismiss()
        }

        /**
         * Orders rows by ascending weight; bindNotices reverses the sorted list to put the
         * heaviest first.
         */
        private class NoticeComparator : Comparator<RowData> {
            override fun compare(o1: RowData, o2: RowData): Int {
                return compareValues(o1.weight, o2.weight)
            }

        }
    }
}

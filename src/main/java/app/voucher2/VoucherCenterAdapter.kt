/*
 * Renders a vertical list of games, each with a horizontal row of vouchers that the user can
 * claim. VoucherCenterAdapter binds each VoucherCenter row and builds a fresh VoucherListAdapter
 * over that game's vouchers. Each VoucherItemHolder picks its label, background and tap action
 * from the voucher's status and type, and shows a countdown to endTime. Claims go through
 * receiveVoucher, which calls ApiRepository.redeemVoucher, then changes the Voucher object in
 * place and notifies the inner adapter. Countdown tickers and network subscriptions are added to
 * the view model's compositeDisposable; tickers are also removed when a holder is rebound or
 * recycled.
 */
package app.voucher2

import app.analytics.SensorsAnalytics
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiRepository
import app.api.UserApiImpl
import com.gh.zqzs.common.rxbus.RxBus
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.EventTracker
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.ResourceUtils
import com.gh.zqzs.common.util.StringUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.util.addTo
import com.gh.zqzs.common.util.withLifecycle
import com.gh.zqzs.data.PageTrack
import app.model2.Voucher
import app.model2.VoucherCenter
import com.gh.zqzs.view.game.rebate.SubAccountDialog
import com.elnebex.sdk.util.TimeUtils
import app.binding.ItemVoucherForVoucherCenterBinding
import app.binding.VoucherCenterBinding
import app.error.handleError
import app.error.toErrorInfo
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import app.rebate.SubAccountSelector
import ui.list.BaseListAdapter
import app.account3.UserManager
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

/**
 * Outer adapter with one row per game. The shared viewModel supplies the voucherType filter,
 * gameClickEvent, and the compositeDisposable that receives every subscription started below.
 */
class VoucherCenterAdapter(private val viewModel: VoucherListViewModel, private val pageTrack: PageTrack, private val pageName: String) : BaseListAdapter<VoucherCenter>() {

    override fun areContentsTheSame(oldItem: VoucherCenter, newItem: VoucherCenter): Boolean {
        // The whole item is compared, so a change of voucher status or end time counts as a
        // content change here.
        return oldItem == newItem
    }

    /**
     * Binds a game row: sets the data-binding variable, sends taps on the divider view to the game
     * detail page, and hands the vouchers to a new inner adapter. Holders of any other type are
     * left untouched.
     */
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, item: VoucherCenter, position: Int) {
        val voucherItem = item
        if (holder is VoucherCenterHolder) {
            holder.binding.viewModel = voucherItem
            //游戏点击事件
            holder.binding.divider.setOnClickListener {
                IntentNavigator.openGameDetail(holder.binding.root.context, voucherItem.gameId, pageTrack)
            }
            // emptyText is shown only when the filter is exactly "all"; any other voucherType
            // hides it.
            if (viewModel.voucherType != "all") {
                holder.binding.emptyText.visibility = View.GONE
            } else {
                holder.binding.emptyText.visibility = View.VISIBLE
            }
            holder.bindVoucherList(voucherItem, viewModel, voucherItem.gameId, pageTrack)
        }
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // parent.context is cast to Activity, so this adapter must be attached to a RecyclerView
        // whose context is an Activity; any other context throws ClassCastException.
        val binding = VoucherCenterBinding.inflate((parent.context as Activity).layoutInflater, parent, false)
        return VoucherCenterHolder(viewModel, binding)
    }

    class VoucherCenterHolder(private val viewModel: VoucherListViewModel, val binding: VoucherCenterBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Every bind creates a new horizontal LinearLayoutManager and a new VoucherListAdapter, so
         * no inner adapter is carried over from the game this row showed before.
         */
        fun bindVoucherList(voucherCenter: VoucherCenter, viewModel: VoucherListViewModel, gameId: String, pageTrack: PageTrack) {
            val voucherList = voucherCenter.vouchers
            binding.list.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            // vouchers is cast to ArrayList because the inner adapter removes and inserts entries
            // in place when a countdown ends; the cast throws if the model holds another List
            // type.
            val adapter = VoucherListAdapter(viewModel, voucherCenter, voucherList as ArrayList<Voucher>, viewModel, gameId, pageTrack)
            binding.list.adapter = adapter
        }

        /**
         * Inner adapter for one game's vouchers. It reads and edits voucherList directly, so
         * positions follow the list order after any countdown move. bindVoucherList passes the
         * same view model instance as both viewModel and gameViewModel.
         */
        class VoucherListAdapter(private val viewModel: VoucherListViewModel, private val voucherCenter: VoucherCenter, val voucherList: ArrayList<Voucher>, val gameViewModel: VoucherListViewModel, private val gameId: String, private val pageTrack: PageTrack) : RecyclerView.Adapter<VoucherListAdapter.VoucherItemHolder>() {

            inner class VoucherItemHolder(val binding: ItemVoucherForVoucherCenterBinding) : RecyclerView.ViewHolder(binding.root) {
                /**
                 * Ticker for the voucher this holder currently shows, kept so that onViewRecycled
                 * can cancel it.
                 */
                private var countdownDisposable: Disposable? = null

                /**
                 * Turns a remaining time in seconds into the tertiary text. From one day up only a
                 * day, month or year count is shown: 90061 s gives days 1 and "1天"; 45 days gives
                 * 45/30 = 1.5, rounded to 2 months; 400 days gives 400/365 ≈ 1.1, rounded to 1
                 * year. Below a day, 3725 s gives hour 1, minute 2, second 5 and "01:02:5". Hours
                 * and minutes are zero-padded, seconds are not.
                 */
                private fun updateCountdown(second: Long, textView: TextView) {
                    // Zero or negative time shows the finished text without the after-time suffix.
                    if (second <= 0) {
                        textView.text = ResourceUtils.getAppString(R.string.finished)
                        return
                    }

                    val secondsInMinute = 60
                    val secondsInHour = 60 * secondsInMinute
                    val secondsInDay = 24 * secondsInHour

                    val days = (second / secondsInDay).toInt()
                    val leftHour = second - days * secondsInDay
                    val hour = (leftHour / secondsInHour).toInt()
                    val leftMinute = leftHour - hour * secondsInHour
                    val minute = (leftMinute / secondsInMinute).toInt()
                    val leftSecond = leftMinute - minute * secondsInMinute.toLong()
                    // This local second shadows the parameter from here on and holds only the 0–59
                    // remainder used in the formats below.
                    val second = leftSecond.toInt()

                    val hourStr = if (hour < 10) "0$hour" else hour.toString()
                    val minuteStr = if (minute < 10) "0$minute" else minute.toString()

                    val timeStr = when {
                        // 31 days or more switch to months and 366 or more to years; 31 to 365
                        // days round to 1 to 12 months.
                        days > 0 -> when {
                            days < 31 -> String.format("%d天", days)
                            days in 31 until 366 -> String.format("%d个月", (days / 30f).roundToInt())
                            else -> String.format("%d年", (days / 365f).roundToInt())
                        }

                        // Leading units are dropped when they are zero: 125 s shows "02:5" and 45
                        // s shows "45".
                        hour > 0 -> String.format("%s:%s:%d", hourStr, minuteStr, second)
                        minute > 0 -> String.format("%s:%d", minuteStr, second)
                        else -> String.format("%d", second)
                    }
                    // The after-time suffix is appended in every case that is not finished.
                    textView.text = timeStr + ResourceUtils.getAppString(R.string.after_time_finish)
                }

                /**
                 * Shows the time left to claim one voucher. With a day or more left the label is
                 * static; under a day a ticker updates it once per second. remaining is endTime
                 * minus TimeUtils.getTime(), so both must be in seconds for the 24 * 3600
                 * threshold and the one-second ticks to match.
                 */
                fun bindCountdown(voucher: Voucher) {
                    val y = binding
                    var remaining = voucher.endTime - TimeUtils.getTime()
                    // The tag on tertiaryText holds the ticker from an earlier bind of this view.
                    // Removing it from the CompositeDisposable also disposes it, so a reused view
                    // does not run two tickers.
                    if (y.tertiaryText.getTag() != null) {
                        gameViewModel.compositeDisposable.remove(y.tertiaryText.getTag() as Disposable)
                    }
                    if (remaining <= 0) {
                        y.tertiaryText.text = ResourceUtils.getAppString(R.string.finished)
                    } else {
                        // With exactly 86400 s left the static label is used, and it is not
                        // refreshed until the item is bound again.
                        if (remaining >= 24 * 3600) {
                            // 超过一天的游戏代金券，显示完整时间
                            updateCountdown(remaining, y.tertiaryText)
                        } else {
                            // intervalRange emits remaining values, the first at once and then one
                            // per second, so the ticks bring remaining down to exactly 0: with 5 s
                            // left they leave 4, 3, 2, 1, 0. Ticks are observed on the main
                            // thread, so editing voucherList and notifying the adapter happen on
                            // the UI thread.
                            val disposable = Observable.intervalRange(0, remaining, 0, 1, TimeUnit.SECONDS)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe {
                                        remaining -= 1
                                        if (remaining == 0L) {
                                            // 倒计时结束，移到最后一个可领取的代金券之后
                                            voucherList.remove(voucher)
                                            // Scans from the end for the last voucher that is
                                            // still unused or unclaimed, then reinserts the ended
                                            // voucher after it as unable with type finish, which
                                            // onBindViewHolder shows through its type fallback
                                            // branch. Example: [A unclaimed, B claimed, V] with V
                                            // ending becomes [A, V, B].
                                            var i = voucherList.size - 1
                                            while (i > -1) {
                                                if (voucherList[i].status == "unused" || voucherList[i].status == "unclaimed") {
                                                    voucher.status = "unable"
                                                    voucher.type = "finish"
                                                    voucherList.add(i + 1, voucher)
                                                    notifyDataSetChanged()
                                                    break
                                                }
                                                i--
                                            }
                                            // When no such voucher exists, the loop ends with i =
                                            // -1 and the ended voucher is not put back; the list
                                            // is only redrawn.
                                            if (i < 0) {
                                                notifyDataSetChanged()
                                            }
                                        }
                                        // On the last tick remaining is 0, so this writes the
                                        // finished text.
                                        updateCountdown(remaining, y.tertiaryText)
                                    }
                            // The ticker is kept on the view tag for the next bindCountdown of
                            // this view, on the holder for onViewRecycled, and in the view model's
                            // composite so that it is disposed with the view model.
                            y.tertiaryText.tag = disposable
                            countdownDisposable = disposable
                            gameViewModel.compositeDisposable.add(disposable)
                        }
                    }
                }

                /**
                 * Removing the ticker from the CompositeDisposable disposes it. The field is not
                 * cleared, and a second call does nothing because the ticker is no longer in the
                 * composite.
                 */
                fun disposeCountdown() {
                    countdownDisposable?.let { gameViewModel.compositeDisposable.remove(it) }
                }
            }

            override fun getItemCount(): Int {
                return voucherList.size
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoucherItemHolder {
                val binding = ItemVoucherForVoucherCenterBinding.inflate((parent.context as Activity).layoutInflater, parent, false)
                return VoucherItemHolder(binding)
            }

            override fun onViewRecycled(holder: VoucherItemHolder) {
                holder.disposeCountdown()
            }

            /**
             * Binds one voucher: margin and footer from getText(), then the countdown, then a
             * label, background and tap action chosen by status. Every branch sets a click
             * listener, which replaces the listener left from the holder's previous voucher.
             */
            override fun onBindViewHolder(holder: VoucherItemHolder, position: Int) {
                val y = holder.binding
                val voucherItem = voucherList[position]
                y.viewModel = voucherItem
                y.constraintRoot.apply {
                    val params = (layoutParams as ViewGroup.MarginLayoutParams)
                    // A non-empty getText() both moves the card right by 20 dp and shows the
                    // footer; an empty one removes both.
                    params.leftMargin = if (voucherItem.getText().isNotEmpty()) ResourceUtils.dp2Px(20) else 0
                    layoutParams = params
                }
                y.footerText.apply {
                    visibility = if (voucherItem.getText().isNotEmpty()) View.VISIBLE else View.GONE
                    // Each piece returned by DigitSplitter.split goes on its own line of the
                    // footer.
                    y.footerText.text = DigitSplitter.split(voucherItem.getText()).joinToString("\n")
                }
                // This runs before the status branches, so the two branches below that write
                // tertiaryText replace the countdown text set here, until a running ticker writes
                // it again.
                holder.bindCountdown(voucherItem)


                when (voucherItem.status) {
                    "unclaimed" -> {
                        y.secondaryText.text = ResourceUtils.getAppString(R.string.item_daily_mission_receive)
                        y.linearContainer.setBackgroundResource(R.drawable.selector_receive_voucher)
                        // Only a tap while logged in logs both analytics events and sends the
                        // claim; otherwise the user sees a toast and the login screen, and no
                        // request is sent.
                        y.linearContainer.setOnClickListener {
                            if (UserManager.isLoggedIn()) {
                                EventTracker.getInstance().logEvent("center_get_voucher",
                                        "game_id", voucherCenter.gameId,
                                        "game_name", voucherCenter.name,
                                        "voucher_id", voucherItem.id,
                                        "voucher_name", voucherItem.name)
                                EventTracker.getInstance().logEvent("app_get_voucher",
                                        "source_page", "领券中心",
                                        "game_id", voucherCenter.gameId,
                                        "game_name", voucherCenter.name,
                                        "voucher_id", voucherItem.id,
                                        "voucher_name", voucherItem.name)
                                receiveVoucher(voucherItem, gameId, viewModel, y.root.context)
                            } else {
                                ToastUtils.showShortToastAsync(ResourceUtils.getAppString(R.string.need_login))
                                IntentNavigator.openLogin(y.root.context)
                            }
                        }
                    }

                    "claimed" -> {
                        // A claimed voucher's tap opens the game detail page rather than sending a
                        // second claim.
                        y.secondaryText.text = ResourceUtils.getAppString(R.string.piece_sign_item_received)
                        y.linearContainer.setBackgroundResource(R.drawable.seletor_already_receive_voucher)
                        y.linearContainer.setOnClickListener {
                            IntentNavigator.openGameDetail(y.root.context, gameId, pageTrack)
                        }
                    }

                    "unable" -> {
                        // For unable vouchers the type chooses which unmet condition is shown;
                        // every type keeps the unavailable background.
                        when (voucherItem.type) {
                            "total_login" -> {
                                y.secondaryText.apply {
                                    textSize = 10f
                                    // totalLoginDay fills the placeholder in the format string;
                                    // the tap toast shows progress as currentAmount against
                                    // totalAmount, formatted by StringUtils.formatFloat.
                                    val text = String.format(ResourceUtils.getAppString(R.string.total_login_day_can_receive), voucherItem.totalLoginDay)
                                    y.secondaryText.text = text
                                }
                                y.linearContainer.setBackgroundResource(R.drawable.ic_already_receive_voucher)
                                y.linearContainer.setOnClickListener {
                                    if (UserManager.isLoggedIn()) {
                                        ToastUtils.showShortToastAsync(
                                                String.format(
                                                        ResourceUtils.getAppString(R.string.no_satisfy_total_login),
                                                        StringUtils.formatFloat(voucherItem.currentAmount),
                                                        StringUtils.formatFloat(voucherItem.totalAmount)
                                                )
                                        )
                                    } else {
                                        IntentNavigator.openLogin(y.root.context)
                                    }
                                }
                            }

                            "limited_login" -> {
                                y.secondaryText.apply {
                                    textSize = 10f
                                    y.secondaryText.text = ResourceUtils.getAppString(R.string.not_up_to_standard)
                                }
                                y.linearContainer.setBackgroundResource(R.drawable.ic_already_receive_voucher)
                                y.linearContainer.setOnClickListener {
                                    // This type sends the game id through gameClickEvent instead
                                    // of showing a message; whatever observes that event handles
                                    // it.
                                    viewModel.gameClickEvent.setValue(gameId)
                                }
                            }

                            "first_login" -> {
                                y.secondaryText.apply {
                                    textSize = 10f
                                    y.secondaryText.text = ResourceUtils.getAppString(R.string.not_up_to_standard)
                                }
                                y.linearContainer.setBackgroundResource(R.drawable.ic_already_receive_voucher)
                                y.linearContainer.setOnClickListener {
                                    // This type still sends the claim on tap and lets the server
                                    // decide; error code 4000473 in receiveVoucher sets this same
                                    // status and type.
                                    receiveVoucher(voucherItem, gameId, viewModel, y.root.context)
                                }
                            }

                            "real_pay", "game_pay" -> {
                                // Both payment types share one layout showing rechargeMoney, and
                                // their tap toast compares currentAmount with totalAmount.
                                y.secondaryText.apply {
                                    textSize = 10f
                                    val text = String.format(ResourceUtils.getAppString(R.string.total_recharge_can_receive), StringUtils.formatFloat(voucherItem.rechargeMoney))
                                    y.secondaryText.text = text
                                }
                                y.linearContainer.setBackgroundResource(R.drawable.ic_already_receive_voucher)
                                y.linearContainer.setOnClickListener {
                                    if (UserManager.isLoggedIn()) {
                                        ToastUtils.showShortToastAsync(
                                                String.format(
                                                        ResourceUtils.getAppString(R.string.did_not_make_it),
                                                        StringUtils.formatFloat(voucherItem.currentAmount),
                                                        StringUtils.formatFloat(voucherItem.totalAmount)
                                                )
                                        )
                                    } else {
                                        IntentNavigator.openLogin(y.root.context)
                                    }
                                }
                            }

                            else -> {
                                // Any other unable type, including the finish type set when a
                                // countdown ends, shows the finished label in both texts and asks
                                // the user to refresh on tap.
                                y.secondaryText.apply {
                                    textSize = 10f
                                    y.secondaryText.text = ResourceUtils.getAppString(R.string.already_finish)
                                }
                                y.tertiaryText.text = ResourceUtils.getAppString(R.string.already_finish)
                                y.linearContainer.setBackgroundResource(R.drawable.ic_voucher_already_finish)
                                y.linearContainer.setOnClickListener {
                                    ToastUtils.showShortToastAsync(ResourceUtils.getAppString(R.string.voucher_already_finish_please_refresh))
                                }
                            }
                        }
                    }

                    "expired" -> {
                        // The expired and timeout branches differ only in their label; both show
                        // the same toast on tap.
                        y.secondaryText.apply {
                            textSize = 10f
                            y.secondaryText.text = ResourceUtils.getAppString(R.string.already_finish)
                        }
                        y.linearContainer.setBackgroundResource(R.drawable.ic_voucher_already_finish)
                        y.linearContainer.setOnClickListener {
                            ToastUtils.showShortToastAsync(ResourceUtils.getAppString(R.string.collection_time_has_passed))
                        }
                    }

                    "timeout-unclaimed", "timeout-claimed" -> {
                        y.secondaryText.apply {
                            textSize = 10f
                            y.secondaryText.text = ResourceUtils.getAppString(R.string.voucher_status_timeout)
                        }
                        y.linearContainer.setBackgroundResource(R.drawable.ic_voucher_already_finish)
                        y.linearContainer.setOnClickListener {
                            ToastUtils.showShortToastAsync(ResourceUtils.getAppString(R.string.collection_time_has_passed))
                        }
                    }

                    else -> {
                        // Any status not listed, including "over" set for code 4000478 in
                        // receiveVoucher, shows the raw status after a fixed prefix, and taps do
                        // nothing.
                        y.secondaryText.apply {
                            textSize = 10f
                            y.secondaryText.text = "未知状态:" + voucherItem.status
                        }
                        y.tertiaryText.text = ResourceUtils.getAppString(R.string.already_finish)
                        y.linearContainer.setBackgroundResource(R.drawable.ic_voucher_already_finish)
                        y.linearContainer.setOnClickListener {
                        }
                    }
                }
            }

            /**
             * Sends a claim for one voucher of gameId and, on success or on some error codes,
             * changes that Voucher object in place. Both callbacks run on the main thread, and the
             * subscription is added to viewModel.compositeDisposable.
             */
            private fun receiveVoucher(voucherItem: Voucher, gameId: String, viewModel: VoucherListViewModel, context: Context) {
                ApiRepository.redeemVoucher(gameId, voucherItem.id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .withLifecycle(context)
                        .subscribe({
                            // game_name falls back to the voucher's range when the voucher has no
                            // game; game_id is then null.
                            SensorsAnalytics.instance.trackEvent(
                                    "app_receive_award", mapOf(
                                    "award_type" to "代金券",
                                    "award_name" to voucherItem.name,
                                    "award_id" to voucherItem.id,
                                    "game_name" to (voucherItem.game?.gameName
                                            ?: voucherItem.range),
                                    "game_id" to voucherItem.game?.gameId
                            ) + SensorsAnalytics.getCurrentPageProperties()
                            )

                            // The response counts choose the toast: voucherCount 3 with userCount
                            // 3 gives 0 ≤ 0 and the first message; voucherCount 0, or voucherCount
                            // 3 with userCount 1, gives the second.
                            if (it.voucherCount != 0 && (it.voucherCount - it.userCount) <= 0) {
                                ToastUtils.showShortToastAsync(ResourceUtils.getAppString(R.string.dialog_dorsania_receive_received_successfully))
                            } else {
                                ToastUtils.showShortToastAsync(ResourceUtils.getAppString(R.string.voucher_received_successfully_repeat))
                            }
                            voucherItem.status = "claimed"
                            // Local fields are changed without fetching the data again, and only
                            // this voucher's position is redrawn.
                            voucherItem.getCount -= 1

                            notifyItemChanged(voucherList.indexOf(voucherItem))
                        }, {
                            val code = it.toErrorInfo().code
                            // 以下错误码单独处理，不走通用错误提示
                            if (code != 4000534 && code != 4000473 && code != 4000474 && code != 4000658 && code != 4000526) {
                                handleError(it)
                            }
                            // Codes that change the status edit the voucher and redraw the whole
                            // inner list.
                            when (code) {
                                4000478 -> {
                                    voucherItem.status = "over"
                                    notifyDataSetChanged()
                                }

                                //您已领取过
                                4000541 -> {
                                    voucherItem.status = "claimed"
                                    notifyDataSetChanged()
                                }

                                //已超过代金券领取时间
                                4000353 -> {
                                    voucherItem.status = "expired"
                                    voucherItem.endTime = 0
                                    notifyDataSetChanged()
                                }

                                //仅限新用户领取
                                4000473 -> {
                                    ToastUtils.showShortToastAsync(ResourceUtils.getAppString(R.string.receive_only_new_user))
                                    voucherItem.status = "unable"
                                    voucherItem.type = "first_login"
                                    notifyDataSetChanged()
                                }

                                4000474 -> {
                                    viewModel.gameClickEvent.setValue(gameId)
                                }

                                //请选择领取礼包的子帐号
                                4000526 -> {
                                    // When context is not an Activity, the lambda returns here and
                                    // no dialog or retry follows.
                                    val activity = if (context is Activity) context else return@subscribe
                                    SubAccountDialog.showCreateDialog(activity, gameId, null, {
                                        // Confirming registers a sub account under the default
                                        // name, then calls receiveVoucher again, which starts a
                                        // fresh claim for the same voucher.
                                        UserApiImpl.instance.registerSubAccount(ResourceUtils.getString(App.instance, R.string.common_label_default_sub_account_name), gameId)
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe({
                                                    receiveVoucher(voucherItem, gameId, viewModel, context)
                                                }, {
                                                    handleError(it)
                                                }).also { viewModel.compositeDisposable.add(it) }
                                    }, {
                                    }
                                    )
                                }

                                //还没选择代充帐号
                                4000534 -> {
                                    ToastUtils.showLongToastAsync(ResourceUtils.getAppString(R.string.dialog_select_sub_account_toast_no_default_sub_account))
                                    // Posts VoucherRefreshType.Refresh on RxBus instead of
                                    // changing local state; listeners for that event handle it.
                                    RxBus.post(VoucherRefreshType.Refresh)
                                }

                                //请重新选择领取礼包的子帐号
                                4000658 -> {
                                    val activity = if (context is Activity) context else return@subscribe
                                    // Uses the same register-then-retry path as 4000526, but opens
                                    // it through SubAccountSelector instead of the create dialog.
                                    SubAccountSelector.show(activity, {
                                        UserApiImpl.instance.registerSubAccount(ResourceUtils.getString(App.instance, R.string.common_label_default_sub_account_name), gameId)
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe({
                                                    receiveVoucher(voucherItem, gameId, viewModel, context)
                                                }, {
                                                    handleError(it)
                                                }).also { viewModel.compositeDisposable.add(it) }
                                    })
                                }

                                else -> {
                                }
                            }
                        }).also { viewModel.compositeDisposable.add(it) }
            }
        }
    }
}

/*
 * A paging view model for voucher center rows, 20 per page, loaded by voucherType. transform
 * inverts and formats each voucher's rate and forces "unclaimed" when logged out. It then
 * schedules delayed handler messages that switch a voucher's status when its claim or use window
 * ends within the hour. Login, logout and VoucherRefreshType bus events each trigger refresh().
 */
package app.voucher2

import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Pair
import app.api.ApiManager
import app.model2.Voucher
import app.model2.VoucherCenter
import com.gh.zqzs.common.rxbus.BusEvent
import com.gh.zqzs.common.rxbus.RxBus
import com.gh.zqzs.common.util.OnceLiveData
import com.elnebex.sdk.util.TimeUtils
import java.math.BigDecimal
import io.reactivex.Observable
import io.reactivex.Single
import ui.list.BasePagingViewModel
import app.account3.UserManager

class VoucherListViewModel(application: Application) : BasePagingViewModel<VoucherCenter, VoucherCenter>(application, 20) {

    val dataChangedEvent = OnceLiveData<Any>()

    val gameClickEvent = OnceLiveData<String>()

    // Applies the scheduled status change to the matching vouchers
    private val delayHandler = Handler(Handler.Callback { msg ->
        if (msg.what == 112) {
            val data = msg.data
            val voucherId = data.getString("voucherId")
            val status = data.getString("status")
            listData.value?.let { list ->
                var index = -1
                for (i in list.indices) {
                    // Each row updates its first voucher with the id; index keeps the last row
                    // that matched, and only a match touches dataChangedEvent.
                    list[i].vouchers?.firstOrNull { it.id == voucherId }?.let {
                        it.status = status!!
                        index = i
                    }
                }
                if (index >= 0) {
                    dataChangedEvent.clearValue()
                }
            }
        }
        false
    })

    init {
        compositeDisposable.add(Observable.merge(RxBus.toObservable(BusEvent.LoginEvent::class.java), RxBus.toObservable(BusEvent.LogoutEvent::class.java))
                .subscribe {
                    refresh()
                })
        RxBus.toObservable(VoucherRefreshType::class.java).subscribe {
            refresh()
        }.run { addDisposable() }
    }

    /**
     * The fragment overwrites this default from its arguments before the first page loads.
     */
    var voucherType: String = "all"

    /**
     * 返回过期类型和剩余的时间(秒)
     */
    private fun computeExpiryDelay(v: Voucher,
                                   responseDelay: Long,
                                   useTimeDelay: Long): Pair<String, Long>? {
        // responseDelay counts seconds to endTime and useTimeDelay seconds to invalidTime. For
        // example, 600 and 300 yield a timeout status after 300, while 300 and -5 yield "expired"
        // after 300.
        if (useTimeDelay < 0 && responseDelay <= 0) return null
        if (useTimeDelay < 0 && responseDelay > 0) return Pair("expired", responseDelay)

        return when {
            useTimeDelay > 0 && responseDelay < 0 -> Pair("timeout-claimed".takeIf { v.status == "claimed" }
                    ?: "timeout-unclaimed", useTimeDelay)
            responseDelay < 0 -> null
            useTimeDelay < responseDelay -> Pair("timeout-claimed".takeIf { v.status == "claimed" }
                    ?: "timeout-unclaimed", useTimeDelay)
            else -> Pair("expired", responseDelay)
        }
    }

    @Synchronized
    fun scheduleExpiryChecks(listData: List<VoucherCenter>) {
        // Clears all pending messages first, so each call replaces the whole schedule.
        delayHandler.removeCallbacksAndMessages(null)
        listData.forEach {
            it.vouchers?.forEach {
                val time = TimeUtils.getTime()
                val responseDelay = it.endTime - time
                val useTimeDelay = it.invalidTime - time
                computeExpiryDelay(it, responseDelay, useTimeDelay)?.takeIf {
                    // Only delays of 1 to 3599 seconds are scheduled; zero, past or farther events
                    // are skipped.
                    it.second > 0 && it.second < 3600
                }?.let { delayData ->
                    val msg = Message()
                    msg.what = 112
                    msg.obj = it
                    val bundle = Bundle()
                    bundle.putString("voucherId", it.id)
                    bundle.putString("status", delayData.first)
                    msg.data = bundle
                    // The delay is in seconds and is converted to milliseconds here.
                    delayHandler.sendMessageDelayed(msg, delayData.second * 1000)
                }
            }
        }
    }

    fun cancelExpiryChecks() {
        delayHandler.removeCallbacksAndMessages(null)
    }

    override fun loadPage(page: Int): Single<List<VoucherCenter>> {
        return ApiManager.appService
                .getVoucherCenterList(voucherType, page, 20)
    }

    override fun isLastPage(page: Int): Boolean {
        return page < 1
    }

    override fun transform(listData: List<VoucherCenter>): List<VoucherCenter> {

        listData.forEach {
            it.vouchers?.forEach {
                // Inverts the rate (the share still to claim) before turning it into a one-decimal
                // percentage, e.g. 0.25 becomes 0.75 and "75.0"; once only: the pager posts the same
                // list again (after each page), and a voucher whose progress is set was inverted then.
                if (it.progress.isEmpty()) it.getRate = 1 - it.getRate
                it.progress = BigDecimal(100.0 * it.getRate)
                        .setScale(1, BigDecimal.ROUND_HALF_UP)
                        .toString()

                // When logged out, every voucher is shown as unclaimed, whatever the server sent.
                if (!UserManager.isLogin()) {
                    it.status = "unclaimed"
                }
            }
        }
        // The expiry schedule is rebuilt from the full transformed list on each pass.
        scheduleExpiryChecks(listData)
        return listData
    }
}

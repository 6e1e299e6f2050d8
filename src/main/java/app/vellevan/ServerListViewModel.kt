package app.vellevan

import android.app.Application
import app.api.ApiManager
import app.model2.ServerSchedule
import com.gh.zqzs.common.rxbus.BusEvent
import com.gh.zqzs.common.rxbus.RxBus
import com.elnebex.sdk.util.TimeUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import io.reactivex.Single
import ui.list.BasePagingViewModel

/**
 * Pages hold 20 items; loadPage asks for the same count.
 */
class ServerListViewModel(application: Application) : BasePagingViewModel<ServerSchedule, ServerSchedule>(application, 20) {


    private fun getTimeFilter(): String {
        // "hasOpen" sorts with time:-1, and every other type with time:1.
        return if ("hasOpen" == typeName) "time:-1" else "time:1"
    }

    init {
        // After login, the "openSoon" list is reloaded so subscribe states match the user.
        compositeDisposable.add(RxBus.toObservable(BusEvent.LoginEvent::class.java).subscribe { loginEvent -> checkOpenSoon() })
    }

    private fun checkOpenSoon(){
        if (typeName == "openSoon") {
            refresh()
        }
    }
    var typeName = "opening"
    /**
     * Fills fields used for display on each item in place, and returns the same list.
     */
    override fun transform(listData: List<ServerSchedule>): List<ServerSchedule> {
        for (serverSchedule in listData) {
            serverSchedule.pageName = "总开服表页"
            serverSchedule.relativeTime = formatTime(serverSchedule.time)
        }

        return listData
    }

    // openTime1 is in seconds; describes it relative to the current time
    fun formatTime(openTime1: Long): String {
        var openTime = openTime1
        var date = ""
        // A positive diff means the time is in the past. For example, now minus 150 s gives 2 min,
        // shown as "2分钟前".
        val timeDiff = TimeUtils.getTime() - openTime
        val isAfter = timeDiff > 0
        var delta = (Math.abs(timeDiff) / 60).toInt()

        openTime = openTime * 1000
        val min = delta

        delta /= 60
        // A difference of exactly 0 seconds matches no branch, falls through to the date compare,
        // and shows "0小时前/后".
        if ( min==0 &&  1<=Math.abs(timeDiff) &&  Math.abs(timeDiff) < 60) {
            date = if (isAfter) "刚刚"else "一分钟内"
        } else if (delta  == 0 && 1 <= min && min < 60) {
            date = min.toString() + if (isAfter) "分钟前"else "分钟后"
        } else {
            val newsdf = SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault())
            val lastTime = newsdf.format(Date(openTime))
            val nowTime = newsdf.format(Date(TimeUtils.getTime() * 1000))
            // The names are swapped: lastTimeDate is today at midnight and nowDate is the open
            // day. interval is positive for past days.
            val lastTimeDate:Date = newsdf.parse(nowTime)
            val nowDate:Date =  newsdf.parse(lastTime)

            val interval = lastTimeDate.time - nowDate.time
            // On the same calendar day but an hour or more away, it shows whole hours. For
            // example, 150 minutes gives "2小时前".
            if(interval == 0L) {
                val str = if(isAfter) "小时前"else   "小时后"
                date =  ""+delta+str
            }else if (interval == 1000 * 3600 * 24L) {
                date = "昨天"
            } else if (interval == -1000 * 3600 * 24L) {
                date = "明天"
            } else if (interval == -1000 * 3600 * 24L * 2) {
                date = "后天"
            }
        }
        return date
    }


    override fun loadPage(page: Int): Single<List<ServerSchedule>> {
        return ApiManager.appService
                .getServerList(typeName, getTimeFilter(), page, 20)
    }

    /**
     * After each refresh, hasDataFlag is set to true.
     */
    override fun refresh() {
        super.refresh()
        hasDataFlag.postValue(true)
    }
}

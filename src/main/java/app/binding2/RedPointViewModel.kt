/*
 * Fetches both red point flags once, when the view model is built, and posts them to redPoints on
 * the main thread; markTabRead reports a read tab without touching redPoints.
 */
package app.binding2

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.ApiManager
import app.base.BaseViewModel
import com.gh.zqzs.common.util.mapToJsonRequestBody
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

/**
 * The red points of the voucher tabs: whether there are unseen expiring ("time_out") and
 * low-threshold ("low_threshold") vouchers. Opening a tab marks its kind read.
 */
class RedPointViewModel(application: Application) : BaseViewModel(application) {

    /**
     * first is time_out and second is low_threshold; it holds no value until the request succeeds,
     * and a failure is only printed.
     */
    val redPoints = MutableLiveData<Pair<Boolean, Boolean>>()

    init {
        ApiManager.appService.getVoucherRedPoint()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ body ->
                val json = JSONObject(body.string())
                // A missing key reads as false, so {"time_out":true} gives (true, false).
                redPoints.value = json.optBoolean("time_out") to json.optBoolean("low_threshold")
            }, { it.printStackTrace() })
            .autoDispose()
    }

    fun markTabRead(type: String) {
        ApiManager.appService.readVoucherRedPoint(mapOf("type" to type).mapToJsonRequestBody())
            .subscribeOn(Schedulers.io())
            .subscribe({ }, { it.printStackTrace() })
            .autoDispose()
    }
}

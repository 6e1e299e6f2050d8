/*
 * Submits one rebate application and reports the result. On success, true is posted to
 * submitSuccess. A failure that carries a message is mapped to a localized text, stored in
 * lastError and shown as a toast. The request is added to disposables along with the view model's
 * other subscriptions.
 */
package com.gh.zqzs.view.rebate

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.NetworkViewModel
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.common.network.Response
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.data.NetworkError
import com.gh.zqzs.data.PostRebate
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody

class RebateViewModel(
        application: Application,
        apiService: ApiService,
        appExecutor: AppExecutor
) : NetworkViewModel(application, appExecutor, apiService) {

    /**
     * Set to true once the server accepts a submission; nothing here ever sets it to false.
     */
    val submitSuccess = MutableLiveData<Boolean>()


    fun submitRebate(id: String, rebate: PostRebate?) {
        // A null rebate returns with no request and no error, and submitSuccess is not touched.
        if (rebate == null) return

        val disposable = apiService.postRebate(id, rebate)
                .subscribeOn(Schedulers.io()).subscribeWith(object : Response<ResponseBody>() {
                    override fun onError(error: NetworkError) {
                        // An empty or null message shows nothing and leaves lastError as it was.
                        if (!TextUtils.isEmpty(error.message)) {
                            // Known server codes are mapped to localized messages. An unknown
                            // message is stored in lastError as is, and that value is
                            // what the toast shows.
                            when (error.message) {
                                "NO Useful Order" -> lastError = "没有可用订单"
                                "Bad Order Amount" -> lastError = "提交不成功，数据有误"
                                "Repeat Activity" -> lastError = "提交不成功，暂不支持重复参加活动"
                                "Repeat Day Activity" -> lastError = "提交不成功，暂不支持重复参加活动"
                                "Repeat Level" -> lastError = "提交不成功，暂不支持重复参加活动"
                                "Pay Not Enough" -> lastError = "提交不成功，数据有误"
                                "Repeat Day Level" -> lastError = "提交不成功，暂不支持重复参加活动"
                                "Order Over Days" -> lastError = "提交不成功，数据有误"
                                "Bad Rebate ID" -> lastError = "提交不成功，数据有误"
                                else -> lastError = error.message ?: ""
                            }
                            ToastUtils.showLocalizedToast(lastError)
                        }
                    }

                    override fun onSuccess(data: ResponseBody) {
                        submitSuccess.postValue(true)
                    }
                })

        disposables.add(disposable)
    }
}

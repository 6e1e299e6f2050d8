/*
 * Loads invite data from the app service on an IO thread and publishes each result to LiveData on
 * the main thread. It also posts a channel as a JSON body. Every subscription is added to
 * compositeDisposable so it is disposed with the view model, and only the success callbacks are
 * overridden.
 */
package app.home3

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.ApiCallback
import app.api.ApiManager
import com.gh.zqzs.common.util.JsonUtils
import com.gh.zqzs.common.util.ToastUtils
import app.model2.InviteCode
import app.model2.InviteInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import app.base.BaseViewModel

class HomeViewModel(application: Application) : BaseViewModel(application) {

    val listData = MutableLiveData<InviteInfo?>()
    val homeData = MutableLiveData<InviteCode?>()


    /**
     * 加载邀请码
     */
    fun loadHomeData() {
        compositeDisposable.add(ApiManager.appService
            .getInviteCode()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : ApiCallback<InviteCode>() {

                override fun onSuccess(data: InviteCode) {
                    homeData.value = data
                }
            }))
    }

    fun loadListData() {
        // Without a connection no request is made: a toast is shown and listData keeps its
        // previous value.
        if (isNetworkConnected()) {
            compositeDisposable.add(ApiManager.appService
                .getInviteInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ApiCallback<InviteInfo>() {
                    override fun onSuccess(data: InviteInfo) {
                        listData.value = data
                    }
                }))
        } else {
            ToastUtils.showLongToastAsync("无网络连接，请检查网络设置后再试")
        }
    }

    /**
     * 提交渠道信息
     */
    fun postChannel(channel: String) {
        val params = HashMap<String, String>()
        params["channel"] = channel
        // The map serializes to a one-key JSON object, for example {"channel":"abc"} for channel
        // "abc".
        val body = RequestBody.create(MediaType.parse("application/json"),JsonUtils.toJson(params))


        compositeDisposable.add(ApiManager.appService
            .shareDaily(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : ApiCallback<ResponseBody>() {

                // The response body is never read.
                override fun onSuccess(data: ResponseBody) {

                }
            }))

    }
}

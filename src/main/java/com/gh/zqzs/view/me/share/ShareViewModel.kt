/*
 * Fetches the user's invite code and invite info for the share screen and reports a finished share
 * by channel. Each request runs on the io scheduler and delivers on the main thread, because
 * results are stored with setValue. Errors are shown as long toasts, and every subscription is
 * added to disposables.
 */
package com.gh.zqzs.view.me.share

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.NetworkViewModel
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.common.network.Response
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.data.InviteCode
import com.gh.zqzs.data.InviteInfo
import com.gh.zqzs.data.NetworkError
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONObject

class ShareViewModel(application: Application,
                     appExecutor: AppExecutor,
                     apiService: ApiService) : NetworkViewModel(application, appExecutor, apiService) {

    val inviteInfoLiveData = MutableLiveData<InviteInfo>()
    val inviteCodeLiveData = MutableLiveData<InviteCode>()

    fun requestInviteCode() {
        // Unlike requestInviteInfo, this sends the request without first checking the connection.
        disposables.add(apiService.getInviteCode()
                .subscribeOn(Schedulers.io())//网络可以在子线程跑
                .observeOn(AndroidSchedulers.mainThread())//切换回主线程
                .subscribeWith(object : Response<InviteCode>() {
                    override fun onSuccess(data: InviteCode) {
                        // setValue is only allowed on the main thread, which is why observeOn
                        // switches to the main thread above.
                        inviteCodeLiveData.setValue(data)
                    }

                    override fun onError(error: NetworkError) {
                        ToastUtils.showLongToast(error.message)
                    }
                }))
    }

    fun requestInviteInfo() {
        if (isNetworkConnected()) {
            disposables.add(apiService.getInviteInfo()
                    .subscribeOn(Schedulers.io())//网络可以在子线程跑
                    .observeOn(AndroidSchedulers.mainThread())//切换回主线程
                    .subscribeWith(object : Response<InviteInfo>() {
                        override fun onSuccess(data: InviteInfo) {
                            inviteInfoLiveData.setValue(data)
                        }

                        override fun onError(error: NetworkError) {
                            ToastUtils.showLongToast(error.message)
                        }
                    }))
        } else {
            // When offline, only the toast is shown and no request is made, so inviteInfoLiveData
            // keeps its old value.
            ToastUtils.showLongToast("无网络连接，请检查网络设置后再试")
        }
    }

    fun postShareSuccess(channel: String) {
        val map = HashMap<String, String>()
        map["channel"] = channel
        // The map becomes a one-key JSON body, e.g. channel "wechat" sends {"channel":"wechat"}.
        val body = RequestBody.create(MediaType.parse("application/json"), JSONObject(map).toString())

        disposables.add(apiService.postShareSuccess(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : Response<ResponseBody>() {
                    // The response body is not used, and errors fall back to Response's default
                    // handling.
                    override fun onSuccess(data: ResponseBody) {

                    }
                }))
    }
}

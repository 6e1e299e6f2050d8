/*
 * Holds the red-point flag for the message screens and sends two mark-as-read requests. Each
 * request is a network call subscribed on the IO scheduler, with its result delivered on the main
 * thread. Every subscription is added to the inherited disposables collection. loadNotifyRedPoint
 * is the only call that publishes a result, through notifyRedPoint.
 */
package com.gh.zqzs.view.me.message

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.NetworkViewModel
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.common.network.Response

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.ResponseBody

import org.json.JSONObject

import javax.inject.Inject

class MessageFragmentViewModel @Inject constructor(
        application: Application,
        appExecutor: AppExecutor,
        apiService: ApiService
) : NetworkViewModel(application, appExecutor, apiService) {

    /**
     * Stays null until the first successful loadNotifyRedPoint; after that, observers receive the
     * server's flag on the main thread.
     */
    val notifyRedPoint = MutableLiveData<Boolean>()

    fun loadNotifyRedPoint() {
        disposables.add(apiService.getNotifyRedPoint()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : Response<ResponseBody>() {
                    override fun onSuccess(data: ResponseBody) {
                        // The body is read once as a string and parsed, and getBoolean needs the
                        // notify_read_point key to hold a boolean value.
                        val jsonObject = JSONObject(data.string())
                        notifyRedPoint.value = jsonObject.getBoolean("notify_read_point")
                    }
                }))
    }

    /**
     * Success is ignored and notifyRedPoint is not touched, so callers must call
     * loadNotifyRedPoint again to see any change in the red point.
     */
    fun setMsgHaveRead() {
        disposables.add(apiService.putMessageHaveRead()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : Response<ResponseBody>() {
                    override fun onSuccess(data: ResponseBody) {
                        // the response body is not used
                    }
                }))
    }

    /**
     * Same pattern as setMsgHaveRead, against the notification endpoint, and it also leaves
     * notifyRedPoint unchanged.
     */
    fun setNotifyHaveRead() {
        disposables.add(apiService.putNotifyHaveRead()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : Response<ResponseBody>() {
                    override fun onSuccess(data: ResponseBody) {
                        // the response body is not used
                    }
                }))
    }
}

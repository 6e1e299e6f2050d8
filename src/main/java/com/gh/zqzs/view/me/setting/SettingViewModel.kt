/*
 * Loads update information for the settings screen through two requests that fill separate
 * LiveData. The first posts the newest settings update rule, or null when there is none. The
 * second, made only when the network is connected, posts the first update rule for this version
 * name and channel. Results arrive off the main thread, so both use postValue.
 */
package com.gh.zqzs.view.me.setting

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.ApiManager
import com.gh.zqzs.App
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.NetworkViewModel
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.common.network.Response
import com.gh.zqzs.common.util.PackageUtils
import com.gh.zqzs.data.NetworkError
import com.gh.zqzs.data.UpdateRule
import com.gh.zqzs.data.UpdateStatus
import io.reactivex.schedulers.Schedulers

class SettingViewModel(application: Application, apiService: ApiService, appExecutor: AppExecutor) : NetworkViewModel(application, appExecutor, apiService) {

    /**
     * This LiveData holds the data-package UpdateRule type, while latestVersionData holds the
     * app.model2 type.
     */
    val updateRuleLiveData = MutableLiveData<UpdateRule>()
    private val latestVersionData = MutableLiveData<app.model2.UpdateRule?>()

    fun getLatestVersionData(): MutableLiveData<app.model2.UpdateRule?> = latestVersionData

    /**
     * The newest update rule of the settings page for this version and channel; an empty list
     * posts null.
     */
    fun loadData() {
        disposables.add(ApiManager.appService.getUpdatingSettings()
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : Response<List<app.model2.UpdateRule>>() {
                    override fun onSuccess(data: List<app.model2.UpdateRule>) {
                        // An empty list posts null, so observers can tell that no rule was
                        // returned.
                        latestVersionData.postValue(data.firstOrNull())
                    }
                }))
    }

    fun checkUpdate(updateStatus: UpdateStatus) {
        //不能连网就不访问网络
        if (!isNetworkConnected()) return
        // The subscription is made from the disk IO executor, and the request itself runs on the
        // io scheduler.
        appExecutor.diskIO().execute {
            disposables.add(apiService.getUpdateRule(PackageUtils.getVersionName(getApplication()), App.channel, "on")
                    .subscribeOn(Schedulers.io())
                    .subscribeWith(object : Response<List<UpdateRule>>() {
                        override fun onError(error: NetworkError) {
                            // If the connection dropped during the request, the error is
                            // swallowed; otherwise Response's default error handling runs.
                            if (!isNetworkConnected()) return
                            super.onError(error)
                        }

                        override fun onSuccess(data: List<UpdateRule>) {
                            // An empty list posts nothing, so observers keep whatever value they
                            // had before.
                            if (data.isNotEmpty()) {
                                updateRuleLiveData.postValue(data[0])
                            }
                        }
                    }))
        }
    }


}

package com.gh.zqzs.common.arch

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.paging.LoadingStatus
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.common.util.NetworkUtils

/**
 * Base of the view models that call the API: holds the API service and the executors, and the
 * message of the last failed request, which the screens show.
 */
open class NetworkViewModel(application: Application, val appExecutor: AppExecutor, val apiService: ApiService) :
        DisposableViewModel(application) {

    @JvmField
    var lastError: String = ""

    val loadingStatus = MutableLiveData<LoadingStatus>()

    fun setLastError(error: String) {
        lastError = error
    }

    fun isNetworkConnected(): Boolean {
        return NetworkUtils.isNetworkConnected(getApplication())
    }
}

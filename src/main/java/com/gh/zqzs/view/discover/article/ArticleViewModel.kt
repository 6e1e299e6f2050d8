/*
 * Fetches the article classifies on each loadClassifies call and exposes them through LiveData.
 * The request runs on the IO scheduler and the result is posted to LiveData. Errors go to the base
 * error handling only while the network is connected.
 */
package com.gh.zqzs.view.discover.article

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.NetworkViewModel
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.common.network.Response
import com.gh.zqzs.data.ArticleClassify
import com.gh.zqzs.data.NetworkError
import io.reactivex.schedulers.Schedulers

class ArticleViewModel(
        application: Application,
        apiService: ApiService,
        appExecutor: AppExecutor
) : NetworkViewModel(application, appExecutor, apiService) {

    private val classifyLiveData = MutableLiveData<List<ArticleClassify>>()

    fun loadClassifies() {
        val disposable = apiService.getArticleClassify()
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : Response<List<ArticleClassify>>() {
                    override fun onError(error: NetworkError) {
                        // When the device is offline, the error is swallowed, so observers keep
                        // their last value and see no failure.
                        if (this@ArticleViewModel.isNetworkConnected())
                            super.onError(error)
                    }

                    override fun onSuccess(data: List<ArticleClassify>) {
                        // postValue is used because the callback runs on a background thread.
                        classifyLiveData.postValue(data)
                    }
                })
        disposables.add(disposable)
    }

    /**
     * The mutable instance is returned, so callers can also write to it, not just observe it.
     */
    fun getClassifyLiveData(): MutableLiveData<List<ArticleClassify>> {
        return classifyLiveData
    }
}

/*
 * Loads one article's detail and publishes it through LiveData. Call setArticleId before
 * loadArticleDetail, because the request reads articleId at call time and it starts empty.
 * Observers get the result from getArticleData.
 */
package com.gh.zqzs.view.discover.article

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.NetworkViewModel
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.common.network.Response
import com.gh.zqzs.data.Article
import com.gh.zqzs.data.NetworkError
import io.reactivex.schedulers.Schedulers

class ArticleDetailViewModel(
        application: Application,
        apiService: ApiService,
        appExecutor: AppExecutor
): NetworkViewModel(application, appExecutor, apiService) {

    private val articleLiveData = MutableLiveData<Article>()
    private var articleId = ""

    fun loadArticleDetail() {
        // The request runs on the IO scheduler, so the success callback arrives off the main
        // thread.
        val disposable = apiService.getArticlesDetail(articleId)
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : Response<Article>() {
                    override fun onError(error: NetworkError) {
                        // Failures reach the base error handling only while the network is
                        // connected; offline failures are dropped without a message.
                        if (this@ArticleDetailViewModel.isNetworkConnected())
                            super.onError(error)
                    }

                    override fun onSuccess(data: Article) {
                        // postValue is used instead of setValue because this runs on a background
                        // thread.
                        articleLiveData.postValue(data)
                    }
                })
        // The subscription is kept in the view model's disposables set rather than left untracked.
        disposables.add(disposable)
    }

    fun setArticleId(articleId: String) {
        this.articleId = articleId
    }

    fun getArticleData(): MutableLiveData<Article> {
        return articleLiveData
    }
}

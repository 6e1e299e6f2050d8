/*
 * Loads the article classifies for one game on an IO thread and publishes them through LiveData. A
 * successful response goes to classifyLiveData. A failure first runs the callback's default
 * failure handling and then signals loadErrorLiveData. Each subscription is added to the inherited
 * compositeDisposable so that it can be disposed with the view model.
 */
package app.article

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.ApiCallback
import app.api.ApiManager
import app.base.BaseViewModel
import app.model2.ArticleClassify
import app.model2.NetworkError
import io.reactivex.schedulers.Schedulers

class ArticleClassifyViewModel(application: Application) : BaseViewModel(application) {
    val classifyLiveData = MutableLiveData<List<ArticleClassify>>()

    /** Posted when the classifies could not be loaded, so the page can offer a retry. */
    val loadErrorLiveData = MutableLiveData<Unit>()

    private fun onLoadError() {
        loadErrorLiveData.postValue(Unit)
    }

    fun getArticleClassify(gameId: String) {
        val disposable = ApiManager.appService.getArticleClassifys(gameId)
            .subscribeOn(Schedulers.io())
            .subscribeWith(object : ApiCallback<List<ArticleClassify>>() {
                // No observeOn is set, so this callback runs off the main thread, which is why
                // postValue is used rather than setValue.
                override fun onSuccess(data: List<ArticleClassify>) {
                    classifyLiveData.postValue(data)
                }

                override fun onFailure(error: NetworkError) {
                    super.onFailure(error)
                    onLoadError()
                }
            })

        compositeDisposable.add(disposable)
    }

}

/*
 * Fetches a single topic by topicId on an IO thread and delivers the result on the main thread. A
 * result goes to topicLiveData and a failure goes to errorLiveData. topicId must be set before
 * loadTopic is called, and the request is held in compositeDisposable.
 */
package app.topicdetail

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.ApiCallback
import app.api.ApiManager
import app.model2.NetworkError
import app.model2.Topic
import com.gh.zqzs.common.util.NetworkUtils
import io.reactivex.schedulers.Schedulers
import app.base.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import ui.list.ErrorResponse

class TopicInfoViewModel(application: Application) : BaseViewModel(application) {

     var topicId: String = ""
     private val topicResult = MutableLiveData<Topic>()
     val errorLiveData = MutableLiveData<ErrorResponse>()

    fun loadTopic() {
        compositeDisposable.add(ApiManager.appService
            .getTopic(topicId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : ApiCallback<Topic>() {

                override fun onFailure(error: NetworkError) {
                    super.onFailure(error)
                    // With no network a success response is posted; otherwise an error status
                    // carrying the description is posted.
                    if (!NetworkUtils.isNetworkAvailable(getApplication())) {
                        errorLiveData.value = ErrorResponse.success()
                    } else {
                        errorLiveData.value = ErrorResponse(ErrorResponse.Status.ERROR, error.description)
                    }
                }

                override fun onSuccess(data: Topic) {
                    topicLiveData.value = data
                }
            }))
    }

    /**
     * This getter returns the same MutableLiveData object each time, so onSuccess writes to the
     * instance that observers watch.
     */
    val topicLiveData get() = topicResult
}

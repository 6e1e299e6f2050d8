/*
 * Requests notification and order status from the server with RxJava. Each of the three calls runs
 * on the io scheduler, delivers its result on the main thread through an ApiCallback, and is added
 * to compositeDisposable from BaseViewModel. Only fetchNotifyReadPoint passes a result on, to
 * notifyReadPoint; the other two discard their response bodies.
 */
package app.notify

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.ApiCallback
import app.api.ApiManager
import app.base.BaseViewModel
import org.json.JSONObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody

class NotifyViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Holds the notify_read_point flag from the last successful fetch and has no value before
     * that.
     */
    val notifyReadPoint = MutableLiveData<Boolean>()

    fun fetchNotifyReadPoint() {
        compositeDisposable.add(ApiManager.getInstance()
                .notifyReadPoint()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ApiCallback<ResponseBody>() {
                    public override fun onSuccess(data: ResponseBody) {
                        // The body can be read only once. If the key is missing or not a boolean,
                        // getBoolean throws and nothing is posted.
                        val json = JSONObject(data.string())
                        notifyReadPoint.postValue(json.getBoolean("notify_read_point"))
                    }
                }))
    }

    fun fetchUnreadCount() {
        compositeDisposable.add(ApiManager.getInstance().notifyUnreadCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ApiCallback<ResponseBody>() {
                    // the response is not used
                    public override fun onSuccess(data: ResponseBody) {}
                }))
    }


    public fun fetchOrderCount(){
        compositeDisposable.add(ApiManager.getInstance().getOrderCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ApiCallback<ResponseBody>() {
                    // the response is not used
                    public override fun onSuccess(data: ResponseBody) {}
                }))
    }



}

package app.notify

import android.app.Application
import androidx.lifecycle.x_2
import app.api.ApiCallback
import app.api.ApiManager
import app.base.BaseViewModel
import org.json.JSONObject
import ri.d0_2

class NotifyViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Posts the server's notify_read_point flag after each successful fetchNotifyReadPoint call.
     */
    val notifyReadPoint = x_2<Boolean>()

    fun fetchNotifyReadPoint() {
        // The subscription is added to compositeDisposable so the request is held with the view
        // model's other subscriptions.
        compositeDisposable.a(ApiManager.getInstance()
                .notifyReadPoint()
                .A(mh.a_2.b())
                .s(sg.a_2.a())
                .w(object : ApiCallback<d0_2>() {
                    public override fun onSuccess(data: d0_2) {
                        // The body must be a JSON object with a boolean notify_read_point.
                        // Otherwise JSONObject or getBoolean throws JSONException and nothing is
                        // posted.
                        val json = JSONObject(data.b0())
                        notifyReadPoint.o(json.getBoolean("notify_read_point"))
                    }
                }))
    }

    fun fetchUnreadCount() {
        compositeDisposable.a(ApiManager.getInstance().notifyUnreadCount()
                .A(mh.a_2.b())
                .s(sg.a_2.a())
                .w(object : ApiCallback<d0_2>() {
                    // the response is not used
                    public override fun onSuccess(data: d0_2) {}
                }))
    }


    public fun fetchOrderCount(){
        compositeDisposable.a(ApiManager.getInstance().getOrderCount()
                .A(mh.a_2.b())
                .s(sg.a_2.a())
                .w(object : ApiCallback<d0_2>() {
                    // the response is not used
                    public override fun onSuccess(data: d0_2) {}
                }))
    }



}

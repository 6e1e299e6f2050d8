package app.home3

import android.app.Application
import androidx.lifecycle.x_2
import app.api.ApiCallback
import app.api.ApiManager
import com.gh.zqzs.common.util.JsonUtils
import com.gh.zqzs.common.util.ToastUtils
import app.model2.InviteCode
import app.model2.InviteInfo
import ri.b0_2
import ri.d0_2
import ri.v_2
import app.base.BaseViewModel

/**
 * Each load method writes its result into the matching field below, and only from onSuccess; every
 * other outcome is left to ApiCallback.
 */
class HomeViewModel(application: Application) : BaseViewModel(application) {

    val listData = x_2<InviteInfo?>()
    val homeData = x_2<InviteCode?>()


    /**
     * 加载邀请码
     */
    fun loadHomeData() {
        compositeDisposable.a(ApiManager.getAppService()
            .getInviteCode()
            .A(mh.a_2.b())
            .s(sg.a_2.a())
            .w(object : ApiCallback<InviteCode>() {

                override fun onSuccess(data: InviteCode) {
                    homeData.o(data)
                }
            }))
    }

    fun loadListData() {
        // Checked before any request is built; when offline no request is made, listData keeps its
        // old value and only the toast appears.
        if (isNetworkConnected()) {
            compositeDisposable.a(ApiManager.getAppService()
                .getInviteInfo()
                .A(mh.a_2.b())
                .s(sg.a_2.a())
                .w(object : ApiCallback<InviteInfo>() {
                    override fun onSuccess(data: InviteInfo) {
                        listData.o(data)
                    }
                }))
        } else {
            ToastUtils.showLongToastAsync("无网络连接，请检查网络设置后再试")
        }
    }

    /**
     * 提交渠道信息
     */
    fun postChannel(channel: String) {
        val params = HashMap<String, String>()
        params["channel"] = channel
        // The body is a JSON object holding one key, e.g. channel "wx" is sent as
        // {"channel":"wx"}.
        val body = b0_2.e(v_2.d("application/json"),JsonUtils.toJson(params))


        compositeDisposable.a(ApiManager.getAppService()
            .shareDaily(body)
            .A(mh.a_2.b())
            .s(sg.a_2.a())
            .w(object : ApiCallback<d0_2>() {

                // The response body is never read.
                override fun onSuccess(data: d0_2) {

                }
            }))

    }
}

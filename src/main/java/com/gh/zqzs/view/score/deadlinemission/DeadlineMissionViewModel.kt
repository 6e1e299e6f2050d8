/*
 * Loads deadline missions, claims rewards for a list of installed package names, checks whether
 * the app runs in a multi-instance environment, and reports risk events. Every call builds an Rx
 * chain that runs the request on the IO scheduler and observes on the main thread, so the LiveData
 * `value` assignments in the callbacks always run on the main thread. Each subscription is added
 * to `disposables`, which is not declared here. Screens observe the four LiveData fields, and
 * `messageLiveData` carries both the offline notice and the mapped reward errors.
 */
package com.gh.zqzs.view.score.deadlinemission

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.NetworkViewModel
import com.gh.zqzs.common.download.ApkController
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.common.network.Response
import com.gh.zqzs.data.DeadlineMission
import com.gh.zqzs.data.DeadlineMissionReward
import com.gh.zqzs.data.NetworkError
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONObject

class DeadlineMissionViewModel(application: Application, apiService: ApiService, appExecutor: AppExecutor) : NetworkViewModel(application, appExecutor, apiService) {


    val missionsLiveData = MutableLiveData<List<DeadlineMission>>()

    val rewardsLiveData = MutableLiveData<List<DeadlineMissionReward>>()

    val messageLiveData = MutableLiveData<String>()

    val multipleRunLiveData = MutableLiveData<Boolean>()

    val apkController = ApkController(application, appExecutor)

    fun loadDeadlineMissions() {
        // Nothing is requested when offline; observers get the offline message instead, and
        // `missionsLiveData` keeps its previous value.
        if (isNetworkConnected()) {
            disposables.add(apiService.getDeadlineMissionList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : Response<List<DeadlineMission>>() {
                        override fun onSuccess(data: List<DeadlineMission>) {
                            missionsLiveData.value = data
                        }
                    }))
        } else {
            messageLiveData.value = "No NetWork"
        }
    }

    /**
     * Unlike the other loaders, this one has no connectivity check, so an offline request fails
     * through `onError` below.
     */
    fun requestPackageRewards(pakList: List<String>) {
        val json = mapOf(
                "packages" to pakList
        )
        // Android's JSONObject wraps the list value as a JSON array, so `["a.b", "c.d"]` is sent
        // as `{"packages":["a.b","c.d"]}`.
        val body = RequestBody.create(MediaType.parse("application/json"), JSONObject(json).toString())
        disposables.add(apiService.postPackageNameGetReward(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : Response<List<DeadlineMissionReward>>() {
                    override fun onSuccess(data: List<DeadlineMissionReward>) {
                        rewardsLiveData.value = data
                    }

                    // Checks run in order and the first match wins. The message text is tested
                    // before any code, and an error with code 400144 yields "Finish Mission Fail
                    // No Mobile". Only errors matching none of the cases reach the base handling.
                    override fun onError(error: NetworkError) {
                        if (error.message == "RealName Not Set"){
                            messageLiveData.value = "RealName Not Set"
                        }else if (error.code == 400145){
                            messageLiveData.value = "Function Update"
                        }else if(error.code == 400144){
                            messageLiveData.value = "Finish Mission Fail No Mobile"
                        }else if (error.code == 40088){
                            messageLiveData.value = "Mission Invalid"
                        }else {
                            super.onError(error)
                        }
                    }
                }))
    }

    fun checkMultipleRun() {
        if (isNetworkConnected()) {
            disposables.add(apiService.checkIsMultipleRun()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : Response<ResponseBody>() {
                        // A successful response of any content counts as not multi-run, and the
                        // body is ignored.
                        override fun onSuccess(data: ResponseBody) {
                            multipleRunLiveData.value = false
                        }

                        // Any error, including a plain network failure, is treated as multi-run
                        // before the base error handling runs.
                        override fun onError(error: NetworkError) {
                            multipleRunLiveData.value = true
                            super.onError(error)
                        }
                    }))
        } else {
            messageLiveData.value = "No NetWork"
        }
    }


    fun reportRiskLog(rule: String) {
        val json = mapOf(
                "type" to "account",
                "rule" to rule
        )
        // Both subscribe callbacks are empty, so success and failure of the report are both
        // ignored.
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSONObject(json).toString())
        disposables.add(apiService.postRiskLog(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, {}))
    }

}

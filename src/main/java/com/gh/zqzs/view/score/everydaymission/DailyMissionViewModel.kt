/*
 * Backs the mission screens. It loads the daily, novice or achievement mission list, claims their
 * rewards, opens the weekly chest, checks for multiple runs and posts account risk logs, all
 * through ApiService with Rx. Every request runs on the io scheduler, is observed on the main
 * thread and is added to the base class's disposables. Results reach the UI only through LiveData
 * fields: lists go to missionListData, rewards to signInRewardData, and failures to errorData as
 * short string keys. missionType, set from outside, picks which list the login event in init
 * reloads.
 */
package com.gh.zqzs.view.score.everydaymission

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.NetworkViewModel
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.common.network.Response
import com.gh.zqzs.common.rxbus.RxBus
import com.gh.zqzs.common.rxbus.RxEvent
import com.gh.zqzs.data.DailyMission
import com.gh.zqzs.data.NetworkError
import com.gh.zqzs.data.SignInMissionReward
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONObject

class DailyMissionViewModel(application: Application, apiService: ApiService, appExecutor: AppExecutor) : NetworkViewModel(application, appExecutor, apiService) {

    /**
     * Mission list and reward calls go through missionApiService, while the multiple-run check and risk
     * log use the constructor parameter; both refer to the same instance as passed in.
     */
    private var missionApiService: ApiService = apiService

    /**
     * Shared by the three claim methods, so an observer cannot tell from this value alone which
     * kind of mission the reward came from; openChest never posts here.
     */
    val signInRewardData = MutableLiveData<SignInMissionReward>()

    /**
     * All three load methods write here, so if two loads overlap, the response that arrives last
     * replaces the other list.
     */
    val missionListData = MutableLiveData<List<DailyMission>>()
    /**
     * Carries keys rather than display text: "loadingError" for failed loads or no network, and
     * the mapped refusal keys from the claim handlers.
     */
    val errorData = MutableLiveData<String>()
    /**
     * Set to true when the check request fails and false when it succeeds; it is left untouched
     * when there is no network.
     */
    val multipleRunData = MutableLiveData<Boolean>()
    /**
     * Written only by openChest, and only with true.
     */
    private val chestResultData = MutableLiveData<Boolean>()

    /**
     * Read only by the login handler in init. "daily" and "novice" select their own loaders, and
     * any other value, including the empty default, reloads achievement missions.
     */
    var missionType = ""

    fun checkMultipleRun() {
        // When offline, no request is made and only errorData is set, so multipleRunData keeps its
        // previous value.
        if (isNetworkConnected()) {
            disposables.add(apiService.checkIsMultipleRun()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : Response<ResponseBody>() {
                        override fun onError(e: NetworkError) {
                            // Any failure, whatever its code, counts as a multiple run; the value
                            // is set before the base handler runs.
                            multipleRunData.value = true
                            super.onError(e)
                        }

                        override fun onSuccess(data: ResponseBody) {
                            // The response body is not read; only the fact of success matters.
                            multipleRunData.value = false
                        }
                    })

            )
        } else {
            errorData.value = "loadingError"
        }
    }

    fun loadAchievementMissions() {
        disposables.add(missionApiService.getAchievementMissionList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : Response<List<DailyMission>>() {
                    override fun onError(e: NetworkError) {
                        // The base handler runs first, then the key is posted; the list in
                        // missionListData is left as it was.
                        super.onError(e)
                        errorData.value = "loadingError"
                    }

                    override fun onSuccess(data: List<DailyMission>) {
                        missionListData.value = data
                    }
                })
        )
    }

    fun claimAchievementReward(kind: String) {
        // Builds a one-field JSON body; for kind "share" the request body is {"kind":"share"}. The
        // two other claim methods build the same body.
        val map = mapOf("kind" to kind)
        val json = JSONObject(map).toString()
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
        disposables.add(missionApiService.getAchievementReward(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : Response<SignInMissionReward>() {
                    // Unlike the loaders, this handler does not call the base onError. The checks
                    // run top to bottom, so the first message test wins over the codes: an error
                    // with message "Device Have Been Receive Prize" and code 400145 yields
                    // "DeviceHaveBeenReceivePrize", not "Function Update". Anything unmatched
                    // becomes "getRewardError".
                    override fun onError(e: NetworkError) {
                        if (e.message == "Device Have Been Receive Prize") {
                            errorData.value = "DeviceHaveBeenReceivePrize"
                        } else if(e.code == 400145){
                            errorData.value = "Function Update"
                        } else if(e.code == 400144){
                            errorData.value = "Finish Mission Fail No Mobile"
                        }else if (e.message == "Wait SomeTime"){
                            errorData.value = "Wait SomeTime"
                        }else if (e.message == "Mission Dont Attain"){
                            errorData.value = "Mission Dont Attain"
                        }else if (e.message == "User Have Been Receive Prize"){
                            errorData.value = "User Have Been Receive Prize"
                        }else {
                            errorData.value = "getRewardError"
                        }
                    }

                    override fun onSuccess(data: SignInMissionReward) {
                        signInRewardData.value = data
                    }
                })
        )
    }

    fun loadDailyMissions() {
        disposables.add(missionApiService.getDailyMissionList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : Response<List<DailyMission>>() {
                    override fun onError(e: NetworkError) {
                        super.onError(e)
                        errorData.value = "loadingError"
                    }

                    override fun onSuccess(data: List<DailyMission>) {
                        missionListData.value = data
                    }
                })
        )
    }

    fun claimDailyReward(kind: String) {
        val map = mapOf("kind" to kind)
        val json = JSONObject(map).toString()
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
        disposables.add(missionApiService.getDayMissionReward(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : Response<SignInMissionReward>() {
                    // Same mapping as claimAchievementReward. A change to one list of cases must
                    // be made in all three claim methods to keep them matching.
                    override fun onError(e: NetworkError) {
                        if (e.message == "Device Have Been Receive Prize") {
                            errorData.value = "DeviceHaveBeenReceivePrize"
                        } else if(e.code == 400145){
                            errorData.value = "Function Update"
                        } else if(e.code == 400144){
                            errorData.value = "Finish Mission Fail No Mobile"
                        } else if (e.message == "Wait SomeTime"){
                            errorData.value = "Wait SomeTime"
                        }else if (e.message == "Mission Dont Attain"){
                            errorData.value = "Mission Dont Attain"
                        }else if (e.message == "User Have Been Receive Prize"){
                            errorData.value = "User Have Been Receive Prize"
                        } else {
                            errorData.value = "getRewardError"
                        }
                    }

                    override fun onSuccess(data: SignInMissionReward) {
                        signInRewardData.value = data
                    }
                })
        )
    }

    fun loadNoviceMissions() {
        disposables.add(missionApiService.getNoviceMissionList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : Response<List<DailyMission>>() {
                    override fun onError(e: NetworkError) {
                        super.onError(e)
                        errorData.value = "loadingError"
                    }

                    override fun onSuccess(data: List<DailyMission>) {
                        missionListData.value = data
                    }
                })

        )
    }

    fun claimNoviceReward(kind: String) {
        val map = mapOf("kind" to kind)
        val json = JSONObject(map).toString()
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
        disposables.add(missionApiService.getNoviceReward(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : Response<SignInMissionReward>() {
                    // Same mapping as the other two claim methods, with the same order of checks.
                    override fun onError(e: NetworkError) {
                        if (e.message == "Device Have Been Receive Prize") {
                            errorData.value = "DeviceHaveBeenReceivePrize"
                        } else if(e.code == 400145){
                            errorData.value = "Function Update"
                        } else if(e.code == 400144){
                            errorData.value = "Finish Mission Fail No Mobile"
                        }else if (e.message == "Wait SomeTime"){
                            errorData.value = "Wait SomeTime"
                        }else if (e.message == "Mission Dont Attain"){
                            errorData.value = "Mission Dont Attain"
                        }else if (e.message == "User Have Been Receive Prize"){
                            errorData.value = "User Have Been Receive Prize"
                        } else {
                            errorData.value = "getRewardError"
                        }
                    }

                    override fun onSuccess(data: SignInMissionReward) {
                        signInRewardData.value = data
                    }
                })
        )
    }

    /**
     * Returns the private field itself, typed as MutableLiveData, so callers can also set its
     * value.
     */
    fun chestResultLiveData(): MutableLiveData<Boolean> = chestResultData

    /**
     * Opens the weekly chest: claims the reward of the "week_mission" daily mission. Success posts
     * true to chestResultData; a refusal goes to errorData like the other claims.
     */
    fun openChest() {
        // The kind is fixed and the request goes to the same endpoint as claimDailyReward. Only
        // the result handling differs.
        val json = JSONObject(mapOf("kind" to "week_mission")).toString()
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
        disposables.add(missionApiService.getDayMissionReward(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : Response<SignInMissionReward>() {
                    // Only the device-prize message has its own key. Codes 400145 and 400144, and
                    // the other messages that claimDailyReward maps, all fall to "getRewardError"
                    // here.
                    override fun onError(e: NetworkError) {
                        if (e.message == "Device Have Been Receive Prize") {
                            errorData.value = "DeviceHaveBeenReceivePrize"
                        } else {
                            errorData.value = "getRewardError"
                        }
                    }

                    override fun onSuccess(data: SignInMissionReward) {
                        // The returned reward is discarded; observers get only the fact that the
                        // chest opened.
                        chestResultData.value = true
                    }
                })
        )
    }

    /**
     * Both subscribe callbacks are empty, so neither the response nor an error reaches any
     * LiveData.
     */
    fun postAccountRiskLog(rule: String) {
        // Sends {"type":"account","rule":rule}. For rule "r1" that is
        // {"type":"account","rule":"r1"}.
        val map = mapOf("type" to "account", "rule" to rule)
        val json = JSONObject(map).toString()
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)

        disposables.add(apiService.postRiskLog(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, { })
        )
    }

    /**
     * Declared after every property, so all fields, missionType included, are initialized before
     * this subscription exists.
     */
    init {
        // Reload the current mission list after a successful login
        disposables.add(
                RxBus.toObservable(RxEvent.Type.ACTION_LOGIN_SUCCESS, RxEvent::class.java)
                        .subscribe(object : Consumer<RxEvent<*>> {
                            override fun accept(t: RxEvent<*>) {
                                // missionType is read when each event arrives, not when
                                // subscribing, so a later change to it still takes effect.
                                when (missionType) {
                                    "daily" -> loadDailyMissions()
                                    "novice" -> loadNoviceMissions()
                                    else -> loadAchievementMissions()
                                }
                            }
                        })
        )

    }
}

/*
 * Backs the score screen. It loads mission types into a list and turns each page into rows: an
 * optional activity banner first, then the missions, then an optional lottery row built from the
 * activity response. Both loadInitial and refresh also fetch activity info, which updates
 * activityInfos and lotteryMission and then calls refreshResult. Other calls publish user info,
 * the mission description, the novice-mission state and novice-reward results through LiveData
 * fields. A login-success event from RxBus re-runs the list load, the user-info load and the
 * novice-mission check, and every subscription is added to disposables.
 */
package com.gh.zqzs.view.score

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.paging.ListViewModel
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.common.network.Response
import com.gh.zqzs.common.rxbus.RxBus
import com.gh.zqzs.common.rxbus.RxEvent
import app.account3.UserManager
import com.gh.zqzs.common.util.TokenUtils
import com.gh.zqzs.data.ActivityInfo
import com.gh.zqzs.data.DailyMission
import com.gh.zqzs.data.Mission
import com.gh.zqzs.data.NetworkError
import com.gh.zqzs.data.SignInMissionReward
import com.gh.zqzs.data.UserInfo
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * loadPage ignores the page index it is given, so every page request issues the same mission-type
 * call.
 */
class MainScoreViewModel(
        application: Application,
        val apiService: ApiService,
        appExecutor: AppExecutor) : ListViewModel<Mission, MainTalvoTroListItemData>(application, 20) {

    val userInfo = MutableLiveData<UserInfo>()
    val missionDesc = MutableLiveData<String>()
    val firstLoginAttained = MutableLiveData<Boolean>()
    val noviceReward = MutableLiveData<SignInMissionReward>()
    /**
     * Null until activity info arrives with a visible lottery, and set back to null when the
     * lottery is hidden; a status change replaces the whole object rather than editing it.
     */
    var lotteryMission: Mission? = null
    val rewardMessage = MutableLiveData<String>()

    /**
     * Holds at most one entry, because entries are only added to an empty list or after clear;
     * convert reads only index 0.
     */
    val activityInfos = ArrayList<ActivityInfo>()

    init {

        // This stays subscribed for the view model's lifetime, and each login success triggers
        // three separate requests.
        disposables.add(RxBus.observe(RxEvent.Type.ACTION_LOGIN_SUCCESS, RxEvent::class.java)
                .subscribe {
                    loadInitial()
                    loadUserInfo()
                    refreshNoviceMissions()
                })
    }

    override fun loadPage(page: Int): Single<List<Mission>> {
        return apiService.getMissionType()
    }

    /**
     * Rows are built in a fixed order: banner, then missions in server order, then lottery. For
     * example, one stored activity, three missions and a visible lottery give five rows.
     */
    override fun convert(listData: List<Mission>): List<MainTalvoTroListItemData> {
        val list: MutableList<MainTalvoTroListItemData> = ArrayList()

        if (activityInfos.isNotEmpty()) {
            list.add(0, MainTalvoTroListItemData(activityInfos[0], null))
        }
        for (item in listData) {
            list.add(MainTalvoTroListItemData(null, item))
        }
        if (lotteryMission != null) {
            list.add(MainTalvoTroListItemData(null, lotteryMission))
        }
        return list
    }

    /**
     * Activity info is requested together with every initial load so that the banner and lottery
     * rows can be updated next to the mission list.
     */
    override fun loadInitial() {
        super.loadInitial()
        loadActivityInfo()
    }

    /**
     * Refresh repeats the activity fetch for the same reason as loadInitial.
     */
    override fun refresh() {
        super.refresh()
        loadActivityInfo()
    }

    fun loadActivityInfo() {
        disposables.add(apiService.getActivityInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : Response<ActivityInfo>() {
                    // Only an "on" activity is stored; any other status leaves an earlier stored
                    // activity in place. A stored activity is replaced only when molecule or times
                    // differ, so an identical response causes no refreshResult.
                    override fun onSuccess(data: ActivityInfo) {
                        val status = data.status
                        if (status == "on") {
                            if (activityInfos.isNotEmpty()) {
                                val first = activityInfos[0]
                                if (data.molecule != first.molecule || data.times != first.times) {
                                    activityInfos.clear()
                                    activityInfos.add(data)
                                    refreshResult()
                                }
                            } else {
                                activityInfos.add(data)
                                refreshResult()
                            }
                        }
                        // The first visible lottery status creates the row; its description
                        // depends on whether the status is exactly "on".
                        if (lotteryMission == null) {
                            if (data.lotteryStatus != "hide") {
                                lotteryMission = Mission("666666666", "积分转盘", data.lotteryIcon, "lottery",
                                        if (data.lotteryStatus == "on")
                                            "积分抽奖，最多10万积分到手"
                                        else
                                            "积分抽奖正在更新维护中",
                                            data.lotteryStatus)
                                refreshResult()
                            }
                        } else {
                            if (data.lotteryStatus != "hide") {
                                // The row is rebuilt only when the status changes; a new icon with
                                // the same status keeps the old row and icon.
                                if (lotteryMission?.status != data.lotteryStatus) {
                                    lotteryMission = Mission("666666666", "积分转盘", data.lotteryIcon, "lottery",
                                            if (data.lotteryStatus == "on")
                                                "积分抽奖，最多10万积分到手"
                                            else
                                                "积分抽奖正在更新维护中",
                                                data.lotteryStatus)
                                    refreshResult()
                                }
                            } else {
                                // A "hide" status drops an existing lottery row and rebuilds the
                                // list without it.
                                lotteryMission = null
                                refreshResult()
                            }
                        }
                    }

                }))
    }

    /**
     * Sends {"kind": kind} as a JSON body. On success the reward goes to noviceReward; on failure
     * a result key goes to rewardMessage.
     */
    fun receiveNoviceReward(kind: String) {
        val map = LinkedHashMap<String, String>()
        map["kind"] = kind
        // The cast makes the call pick JSONObject's Map constructor, and LinkedHashMap keeps the
        // keys in insertion order.
        val jsonString = JSONObject(map as Map<*, *>).toString()
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString)

        disposables.add(apiService.getNoviceReward(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : Response<SignInMissionReward>() {
                    override fun onSuccess(data: SignInMissionReward) {
                        noviceReward.value = data
                    }

                    override fun onError(error: NetworkError) {
                        // The cases are checked top to bottom and the first match wins. An error
                        // whose message equals the first text is reported as that case, whatever
                        // its code; anything that matches no case becomes getRewardError.
                        when {
                            error.message == "Device Have Been Receive Prize" -> rewardMessage.value = "DeviceHaveBeenReceivePrize"
                            error.code == 400145 -> rewardMessage.value = "Function Update"
                            error.code == 400144 -> rewardMessage.value = "Finish Mission Fail No Mobile"
                            error.message == "Wait SomeTime" -> rewardMessage.value = "Wait SomeTime"
                            error.message == "Mission Dont Attain" -> rewardMessage.value = "Mission Dont Attain"
                            error.message == "User Have Been Receive Prize" -> rewardMessage.value = "User Have Been Receive Prize"
                            else -> rewardMessage.value = "getRewardError"
                        }
                    }
                }))
    }

    /**
     * When no user is logged in and no stored account has the listed gameId, firstLoginAttained
     * becomes true. When a user is logged in, the server's novice list decides the value. When no
     * user is logged in but such an account exists, nothing is published.
     */
    fun refreshNoviceMissions() {
        val accounts = TokenUtils.getAllAccounts()
        var gzzhOfficialHaveLogged = false
        accounts.forEach {
            if (it.gameId == "5b8e4b6de1aad351e97ff3f4") {
                gzzhOfficialHaveLogged = true
                // return@forEach only ends this lambda call, so the loop still visits every
                // account; the flag stays true either way.
                return@forEach
            }
        }
        if (!UserManager.isLoggedIn() && !gzzhOfficialHaveLogged) {
            firstLoginAttained.value = true
        } else if (UserManager.isLoggedIn()) {
            disposables.add(apiService.getNoviceMissionList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : Response<List<DailyMission>>() {
                        override fun onSuccess(data: List<DailyMission>) {
                            // Any mission of kind first_login_app with target attain publishes
                            // true and stops the loop; an empty list or no match publishes false.
                            for (mission in data) {
                                if (mission.kind == "first_login_app" && mission.target == "attain") {
                                    firstLoginAttained.value = true
                                    return
                                }
                            }
                            firstLoginAttained.value = false
                        }
                    }))
        }
    }

    fun loadMissionDesc() {
        disposables.add(apiService.getMissionDesc()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : Response<ResponseBody>() {
                    override fun onSuccess(data: ResponseBody) {
                        // The body is read once as a string; if the desc key is missing, getString
                        // throws JSONException inside onSuccess.
                        val responseBody = JSONObject(data.string())
                        missionDesc.value = responseBody.getString("desc")
                    }
                }))
    }

    fun loadUserInfo() {
        disposables.add(apiService.getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : Response<UserInfo>() {
                    override fun onSuccess(data: UserInfo) {
                        userInfo.value = data
                    }
                }))
    }
}

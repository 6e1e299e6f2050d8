/*
 * Drives a paged score-mission list. Each page load fetches today's sign status first and then the
 * mission sections, and transform flattens them into rows: user info, a sign header with its sign
 * row, then each other section's title and its available missions. Clicks pass through
 * onMissionClick, which verifies the account, may report a missing-SIM risk, and then dispatches
 * to time-limit claiming, signing in or a generic claim. Successful actions update listData in
 * place, republish it and call onRewardRefresh. signStatus is shared state: loadPage and
 * getSignMissionReward write it, and transform reads it.
 */
package app.talvotro

import app.analytics.SensorsAnalytics
import android.app.Application
import androidx.lifecycle.MutableLiveData
import ui.list.ListViewModel
import ui.list.LoadType
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.LoginUtils
import com.gh.zqzs.common.util.OnceLiveData
import com.gh.zqzs.common.util.ResourceUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.util.subscribeSuccess
import device.brand.DeviceBrand
import app.error.ErrorHandler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.model2.Missions as Mission
import app.model2.NetworkError
import app.model2.TalvoTro
import app.model2.TalvoTroItemData
import com.gh.zqzs.data.TodaySignUp
import app.model2.UserInfo
import app.api.ApiCallback
import app.api.RetrofitHelper
import app.sign.SignAwardResult as SignReward
import app.account3.UserManager

class TalvoTroViewModel(application: Application) : ListViewModel<TalvoTro, TalvoTroItemData>(application, 20) {

    val eventMissions = OnceLiveData<Any>()

    // 刷新积分额度
    val eventRefresh = OnceLiveData<Any>()

    // 今日签到状态
    var signStatus: TodaySignUp? = null

    /**
     * eventSign is cleared when consumeErrorCode sees code 4000098.
     */
    val eventSign = OnceLiveData<Any>()

    // 签到领取奖励
    val rewardLiveData = MutableLiveData<SignReward>()

    /**
     * The page argument is ignored. signStatus is assigned before the missions request starts, so
     * transform already has the current sign state when the sections arrive.
     */
    override fun loadPage(page: Int): Single<List<TalvoTro>> {
        return RetrofitHelper.appService.getSignStatus().flatMap {
            signStatus = it
            RetrofitHelper.appService.getScoreMissions()
        }
    }

    /**
     * If today's status is already signed, this emits the existing signInfo without calling
     * signIn. On an emulator it shows a toast and fails. Otherwise it signs in, marks the status
     * as signed, republishes the list and refreshes rewards. Either successful path ends in
     * rewardLiveData.
     */
    fun getSignMissionReward() {
        RetrofitHelper.appService.getSignStatus()
            .subscribeOn(Schedulers.io())
            .flatMap {
                if (it.status) {
                    Single.just(it.signInfo)
                } else {
                    if (DeviceBrand.detectDevice() == DeviceBrand.Emulator) {
                        val error = ResourceUtils.getAppString(R.string.fragment_me_toast_sign_not_support_emulator)
                        // The async toast is used because this flatMap runs on the io scheduler.
                        ToastUtils.showShortToastAsync(error)
                        Single.error<SignReward>(UnsupportedOperationException(error))
                    } else {
                        RetrofitHelper.appService.signIn().subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSuccess {
                                // 重新设置积分数据
                                val list = listData.value
                                if (list != null) {
                                    // The status is changed before publishData, so the sign row
                                    // that transform builds from this same object shows the signed
                                    // state.
                                    signStatus?.status = true
                                    publishData(list)
                                    onRewardRefresh()
                                }
                            }
                    }
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                rewardLiveData.value = it
            }, {
                // Codes that consumeErrorCode recognises skip the generic error handling.
                if (!consumeErrorCode(ErrorHandler.parse(it).code)) {
                    ErrorHandler.handle(it)
                }
            })
            .addDisposable()
    }

    /**
     * 上报滥用风险
     */
    fun reportRisk(rule: String) {
        // The request body is {"type": "account", "rule": rule}; both the result and any error are
        // ignored.
        val jsonMap = HashMap<String, Any?>()
        jsonMap["type"] = "account"
        jsonMap["rule"] = rule
        val risk = ResourceUtils.toJsonRequestBody(jsonMap)
        compositeDisposable.add(RetrofitHelper.appService
            .reportRisk(risk)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({

            }, {

            })
        )
    }

    /**
     * The method runs under this view model's monitor, so two transform calls cannot interleave
     * their reads of signStatus.
     */
    @Synchronized
    override fun transform(listData: List<TalvoTro>): List<TalvoTroItemData> {
        val data = mutableListOf<TalvoTroItemData>()

        // 用户信息
        data.add(TalvoTroItemData(userInfo = UserManager.userInfo))

        // 签到
        if (signStatus != null) {
            // If several sections have type "sign", the last one is used. Sign rows appear only
            // when both a sign status and a sign section exist.
            val section = listData.lastOrNull { it.type == "sign" }
            if (section != null) {
                // 任务名称
                data.add(TalvoTroItemData(talvoTro = section))

                // 签到
                data.add(TalvoTroItemData(sign = signStatus))
            }
        }

        // For example, sections [sign, A with m1 and m2, B with an empty list] give: user, sign
        // title, sign row, A title, then m1 and m2 if they are available. B adds nothing.
        for (section in listData) {
            // 过滤sign任务
            if (section.type == "sign") {
                continue
            }

            // 没有任务不显示标题
            if (!section.missions.isNullOrEmpty()) {
                // 任务名称
                data.add(TalvoTroItemData(talvoTro = section))
            }

            // A section whose missions are null adds neither a title nor rows.
            if (section.missions != null) {
                // 任务
                for (mission in section.missions!!) {
                    if (isMissionAvailable(mission)) {
                        data.add(TalvoTroItemData(mission = mission))
                    }
                }
            }
        }
        return data
    }

    private fun isMissionAvailable(mission: Mission): Boolean {
        // A daily_first_pay mission is hidden only when the voucher whose id matches the user id
        // has isDownload set to false. If no voucher matches, or isDownload is null, the mission
        // stays visible.
        if (mission.kind == "daily_first_pay") {
            val userId = UserManager.userInfo._id
            val vouchersAvailable = mission.vouchers?.firstOrNull {
                it.id == userId
            }?.isDownload?.not() ?: false
            if (vouchersAvailable) {
                return false
            }
        }

        return true
    }

    /**
     * The mission must be non-null for "time_limit" and for the default branch; the "sign" branch
     * never reads it.
     */
    fun onMissionClick(missionType: String?, mission: Mission?) {
        RetrofitHelper.appService.verifyAccount()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeSuccess {
                // 上报滥用风险
                if (!LoginUtils.hasSim(getApplication<Application>())) {
                    reportRisk("no_sim")
                }
                if (missionType == "time_limit") {
                    finishTimeLimitMission(mission!!)
                } else if (missionType == "sign") {
                    getSignMissionReward()
                } else {
                    claimMission(mission!!)
                }
            }
            .addDisposable()
    }

    // 限时任务
    fun finishTimeLimitMission(itemMission: Mission) {
        val jsonMap = HashMap<String, Any>()
        // The request body is {"packages": [apk package name]}, which needs a non-null apk.
        jsonMap["packages"] = arrayListOf(itemMission.apk!!.packageName)
        compositeDisposable.add(RetrofitHelper.appService.receiveTimeLimitReward(ResourceUtils.toJsonRequestBody(jsonMap))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : ApiCallback<List<Any>>() {
                override fun onError(error: NetworkError) {
                    if (!consumeErrorResponse(error)) {
                        super.onError(error)
                    }
                }

                override fun onSuccess(data: List<Any>) {
                    // 更新本地数据
                    val sectionList = listData.value
                    if (sectionList != null) {
                        for (section in sectionList) {
                            // A section with no mission list is skipped. Only
                            // the first match is removed, and break exits the inner loop before
                            // the iteration is disturbed.
                            for (m in section.missions.orEmpty()) {
                                if (m.id == itemMission.id) {
                                    (section.missions as MutableList<Mission>).remove(m)
                                    break
                                }
                            }
                        }

                        // The same list object is republished after the claimed mission is removed
                        // from it.
                        publishData(sectionList)

                        onRewardRefresh()
                    }
                }
            }))
    }

    /**
     * The body sends the mission kind and a fixed source. The result is a number that is reported
     * as integral_number.
     */
    fun claimMission(mission: Mission) {
        val params = HashMap<String, Any?>()
        params["kind"] = mission.kind
        params["source"] = "赚积分页"
        compositeDisposable.add(RetrofitHelper.appService.receiveMissionReward(ResourceUtils.toJsonRequestBody(params))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The analytics event is sent only when the returned amount is positive, but the
                // local update below always runs.
                if (it > 0) {
                    // 积分任务领取奖励
                    SensorsAnalytics.trackEvent("app_receive_award",
                        mapOf("award_type" to "积分",
                            "award_name" to mission.name,
                            "integral_number" to it) + SensorsAnalytics.getCurrentPageProperties())
                }
                // 更新本地数据
                val sectionList = listData.value
                if (sectionList != null) {
                    for (section in sectionList) {
                        for (m in section.missions.orEmpty()) {
                            // Unlike the time-limit path, a claimed mission stays in the list and
                            // every entry with the same id is marked "finish".
                            if (m.id == mission.id) {
                                m.target = "finish"
                            }
                        }
                    }

                    publishData(sectionList)
                    onRewardRefresh()
                }
            }, {
                if (!consumeErrorCode(ErrorHandler.parse(it).code)) {
                    // An error that is not consumed is handled generically, and the list is then
                    // refreshed.
                    ErrorHandler.handle(it)
                    tapRefresh()
                }
            }))
    }

    /**
     * Returns true for 4000098, which clears eventSign, and for 4000237, which refreshes the list.
     * Any other code returns false, so the caller falls back to ErrorHandler.
     */
    private fun consumeErrorCode(code: Int): Boolean {

        when (code) {
            4000098 -> eventSign.clearValue()
            4000237 -> {
                tapRefresh()
            }
            else -> {
                return false
            }
        }

        return true
    }

    private fun consumeErrorResponse(error: NetworkError): Boolean {
        return consumeErrorCode(error.code)
    }

    /**
     * 刷新用户信息
     */
    private fun refreshUserInfo() {
        compositeDisposable.add(RetrofitHelper.appService.getUserInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : ApiCallback<UserInfo>() {
                override fun onSuccess(data: UserInfo) {
                    UserManager.updateUserInfo(data)
                    // An empty list gets an initial page load; otherwise the existing list is
                    // refreshed.
                    if (listData.value.isNullOrEmpty()) {
                        pager.load(LoadType.INITIAL)
                    } else {
                        this@TalvoTroViewModel.refresh()
                    }
                }
            }))
    }

    /**
     * The initial load starts by fetching user info, so the first page is requested only after the
     * user info has been updated.
     */
    override fun loadInitial() {
        refreshUserInfo()
    }

    /**
     * refreshUserInfo starts its own list reload when it finishes, and tapRefresh also refreshes
     * right away.
     */
    private fun onRewardRefresh() {
        eventRefresh.clearValue()
        ToastUtils.showShortToast(ResourceUtils.getAppString(R.string.score_mission_reward_success))
        refreshUserInfo()

        tapRefresh()
    }
}

/*
 * Loads account data (sign-in status, user info, wealth, voucher count and red-point flags), each
 * exposed as its own LiveData. The init block listens for the login-success event on RxBus. On
 * that event it reloads user info and red points, then loads wealth 500 ms later. Red points form
 * a chain: loadRedPoints computes the message flag, posts it on RxBus and passes it to
 * loadRebateRedPoint, which combines it with the rebate flag to show or hide the bottom-bar red
 * point. User info and wealth are merged through the user stored in UserManager, so each response
 * keeps the fields set by the other.
 */
package com.gh.zqzs.view.me

import android.app.Application
import android.os.Handler

import androidx.lifecycle.MutableLiveData

import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.NetworkViewModel
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.common.network.Response
import com.gh.zqzs.common.rxbus.RxBus
import com.gh.zqzs.common.rxbus.RxEvent
import app.account3.UserManager
import app.model2.MsgRedPointEntity
import com.gh.zqzs.data.NetworkError
import com.gh.zqzs.data.RebatePlan
import com.gh.zqzs.data.TodaySignUp
import com.gh.zqzs.data.UserInfo

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import okhttp3.ResponseBody

import org.json.JSONObject

class MeFragmentViewModel(application: Application, appExecutor: AppExecutor, apiService: ApiService)
    : NetworkViewModel(application, appExecutor, apiService) {
    /**
     * True only when the notification flag is set and the message flag is not. It is recomputed on
     * each loadRedPoints success and can be overridden by setHasUnreadNotice.
     */
    private var hasUnreadNotice: Boolean = false
    private val todaySignUpLiveData: MutableLiveData<TodaySignUp>
    private val userInfoLiveData = MutableLiveData<UserInfo>()
    /**
     * Counts the wealth retries made so far. It only goes up inside loadUserWealth and returns to
     * a lower value only through setRetryCount.
     */
    private var retryCount = 0
    private val userWealthLiveData = MutableLiveData<UserInfo>()
    private val messageRedPointLiveData = MutableLiveData<Boolean>()
    private val rebateRedPointLiveData = MutableLiveData<Boolean>()
    private val voucherCountLiveData = MutableLiveData<String>()

    init {
        this.todaySignUpLiveData = MutableLiveData()

        disposables.add(RxBus.toObservable(RxEvent.Type.ACTION_LOGIN_SUCCESS, RxEvent::class.java)
                .subscribe(object : Consumer<RxEvent<*>> {
                    @Throws(Exception::class)
                    override fun accept(rxEvent: RxEvent<*>) {
                        loadUserInfo()
                        // Wealth is requested 500 ms after the login event, while user info and
                        // red points start at once.
                        Handler().postDelayed(object : Runnable {
                            override fun run() {
                                loadUserWealth()
                            }
                        }, 500)
                        loadRedPoints()
                    }
                }))
    }

    fun loadSignUpStatus() {
        disposables.add(apiService.isSignIn
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : Response<TodaySignUp>() {
                    override fun onSuccess(data: TodaySignUp) {
                        todaySignUpLiveData.value = data
                    }
                }))
    }

    fun loadRedPoints() {
        disposables.add(apiService.totalRedPoint
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : Response<MsgRedPointEntity>() {
                    override fun onSuccess(data: MsgRedPointEntity) {
                        // Example: message_read_point false and notify_read_point true gives
                        // hasMessageRedPoint true and hasUnreadNotice true. With both flags true,
                        // the result is true and false, because hasUnreadNotice is set only when
                        // notifications are the sole reason.
                        val hasMessageRedPoint = data.message_read_point || data.notify_read_point
                        messageRedPointLiveData.setValue(hasMessageRedPoint)
                        hasUnreadNotice = data.notify_read_point && !data.message_read_point
                        // The pair carries (message red point, notice-only). If totalRedPoint
                        // fails, neither this event nor the rebate request below is sent.
                        RxBus.post(RxEvent.Type.ACTION_UPDATE_NOTICE_SIZE, Pair<Boolean, Boolean>(hasMessageRedPoint, hasUnreadNotice))

                        // 底部栏红点由此控制
                        loadRebateRedPoint(hasMessageRedPoint)
                    }
                }))
    }

    /**
     * Fetches user info and, on success, starts the voucher-count request. When the stored user
     * already has a non-blank wealth_level, the four wealth fields are copied into the fresh data
     * first, so values saved by loadUserWealth survive the saveUserInfo call below. The merged
     * object is both published and saved.
     */
    fun loadUserInfo() {
        disposables.add(apiService.userInfo
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : Response<UserInfo>() {
                    override fun onSuccess(data: UserInfo) {
                        loadVoucherCount()
                        if (!UserManager.getUserInfo().wealth_level.isBlank()) {
                            data.wealth_level = UserManager.getUserInfo().wealth_level
                            data.wealth_color = UserManager.getUserInfo().wealth_color
                            data.wealth = UserManager.getUserInfo().wealth
                            data.wealthLevelNum = UserManager.getUserInfo().wealthLevelNum

                        }
                        userInfoLiveData.value = data

                        UserManager.saveUserInfo(data)
                    }
                }))
    }

    /**
     * On error, while the user is still logged in and online, another attempt is scheduled after
     * 3000 ms. With retryCount starting at 0, the first call plus five retries can fail, and the
     * sixth failure schedules nothing.
     */
    fun loadUserWealth() {
        disposables.add(apiService.userWealth
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : Response<ResponseBody>() {
                    override fun onError(error: NetworkError) {
                        super.onError(error)
                        if (UserManager.isLoggedIn() && isNetworkConnected()) {
                            // 失败后最多重试5次
                            if (retryCount < 5) {
                                retryCount++
                                Handler().postDelayed(object : Runnable {
                                    override fun run() {
                                        loadUserWealth()
                                    }
                                }, 3000)
                            }
                        }
                    }

                    override fun onSuccess(data: ResponseBody) {
                        // The body is raw JSON. wealth arrives as a string and is parsed to Int,
                        // while wealth_level_num is read as an int. The values are written into
                        // the stored user, saved, and that same object is published.
                        val dataJson = JSONObject(data.string())
                        val userInfo = UserManager.getUserInfo()
                        userInfo.wealth = dataJson.getString("wealth").toInt()
                        userInfo.wealth_level = dataJson.getString("wealth_level")
                        userInfo.wealth_color = dataJson.getString("wealth_color")
                        userInfo.wealthLevelNum = dataJson.getInt("wealth_level_num")
                        UserManager.saveUserInfo(userInfo)
                        userWealthLiveData.value = userInfo
                    }
                }))
    }

    /**
     * The count is read from the X-Total-Count response header, not the body, and is published as
     * a string.
     */
    fun loadVoucherCount() {
        disposables.add(apiService.userVoucherCount
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : Response<retrofit2.Response<Void>>() {
                    override fun onSuccess(data: retrofit2.Response<Void>) {
                        voucherCountLiveData.setValue(data.headers().get("X-Total-Count"))
                    }
                }))
    }

    /**
     * Requests page 1 with 100 rebate plans per page. There is no observeOn, so results arrive off
     * the main thread and the LiveData is updated with postValue. Errors reach the base handling
     * only while the network is connected.
     */
    fun loadRebateRedPoint(hasMessageRedPoint: Boolean) {
        disposables.add(apiService.getRebatePlans(1, 100)
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : Response<List<RebatePlan>>() {
                    override fun onError(error: NetworkError) {
                        if (isNetworkConnected()) {
                            super.onError(error)
                        }
                    }

                    override fun onSuccess(data: List<RebatePlan>) {
                        var hasApplyRebate = false
                        if (!data.isEmpty()) {
                            for (rebatePlan in data) {
                                // canApply is compared with true, so a null canApply counts as
                                // false. The first plan that can be applied or has rechargeTip
                                // ends the scan, and an empty list leaves the flag false.
                                if (rebatePlan.canApply == true || rebatePlan.rechargeTip) {
                                    hasApplyRebate = true
                                    break
                                }
                            }
                        }
                        rebateRedPointLiveData.postValue(hasApplyRebate)
                        // The bottom-bar red point is shown when either the message flag or the
                        // rebate flag is set, and hidden otherwise.
                        if (hasMessageRedPoint || hasApplyRebate) {
                            RxBus.post(RxEvent.Type.ACTION_MAIN_BOTTOM_BAR_SHOW_RED_POINT, true)
                        } else {
                            RxBus.post(RxEvent.Type.ACTION_MAIN_BOTTOM_BAR_SHOW_RED_POINT, false)
                        }
                    }
                }))
    }

    fun getUserInfoLiveData(): MutableLiveData<UserInfo> {
        return userInfoLiveData
    }

    fun getUserWealthLiveData(): MutableLiveData<UserInfo> {
        return userWealthLiveData
    }

    fun getMessageRedPointLiveData(): MutableLiveData<Boolean> {
        return messageRedPointLiveData
    }

    fun getRebateRedPointLiveData(): MutableLiveData<Boolean> {
        return rebateRedPointLiveData
    }

    fun getHasUnreadNotice(): Boolean {
        return hasUnreadNotice
    }

    fun setHasUnreadNotice(hasUnreadNotice: Boolean) {
        this.hasUnreadNotice = hasUnreadNotice
    }

    fun getVoucherCountLiveData(): MutableLiveData<String> {
        return voucherCountLiveData
    }

    fun getTodaySignUpLiveData(): MutableLiveData<TodaySignUp> {
        return todaySignUpLiveData
    }

    fun getRetryCount(): Int {
        return retryCount
    }

    /**
     * Setting this back to 0 allows another five wealth retries.
     */
    fun setRetryCount(retryCount: Int) {
        this.retryCount = retryCount
    }
}

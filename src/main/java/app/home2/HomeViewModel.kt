/*
 * Holds the home screen's state as LiveData and fills it from network calls that run on the io
 * scheduler, are delivered on the main thread, and are tied to the view model through autoDispose.
 * loadHomeData fetches the user info first. Only when that succeeds does it start the voucher
 * count and on-state requests, plus the banner request when due. loadUserStatus turns the three
 * read-point flags into badge state and rebroadcasts them over RxBus, where the init block picks
 * them up again. Login and logout events from RxBus either reload everything or reset each field
 * to its signed-out value.
 */
package app.home2

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.api.ApiManager
import app.model2.SaveMoneyCard
import app.model2.UserInfo
import app.sign.SignAwardResult
import app.base.BaseViewModel
import com.gh.zqzs.common.rxbus.BusEvent
import com.gh.zqzs.common.rxbus.ActionConstants
import com.gh.zqzs.common.rxbus.RxBus
import com.gh.zqzs.common.rxbus.RxEvent
import com.gh.zqzs.App
import com.gh.zqzs.common.util.DateUtils
import com.gh.zqzs.common.util.LogUtils
import com.gh.zqzs.common.util.OnceLiveData
import com.gh.zqzs.common.util.subscribeOnSuccess
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.account3.UserManager

class HomeViewModel(application: Application) : BaseViewModel(application){

    /**
     * Starts false, so the first loadHomeData always fetches the banner. Later it is set from the
     * sign-up status and cleared on logout.
     */
    val loginStatus = MutableLiveData<Boolean>(false)
    /**
     * Time of the last successful banner fetch, seeded at construction. loadHomeData compares it
     * by calendar day.
     */
    private var lastRefreshTime = System.currentTimeMillis()

    /**
     * Sign info from the latest successful banner fetch.
     */
    private var bannerInfo :SignAwardResult? = null

    private fun fetchBanner() {
        ApiManager.appService.getTodaySignUp()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOnSuccess {
                    loginStatus.value = it.status
                    lastRefreshTime = System.currentTimeMillis()
                    bannerInfo = it.signInfo
                }.autoDispose()
    }

    val redPointVisible = MutableLiveData<Boolean>()
    val noticeVisible = MutableLiveData<Boolean>()

    /**
     * Written by both loadUserStatus and applyFlags. It is true when notify has unread points but
     * message does not.
     */
    var rebateShown = false
    val totalCountText = MutableLiveData<String>()
    val pageData = MutableLiveData<SaveMoneyCard>()
    val onState = MutableLiveData<Boolean>()



    val voucherInfo = MutableLiveData<VoucherScoreStatus>()

    val contentState = MutableLiveData<ContentState>()

    val pendingReward = MutableLiveData<Boolean>()

    /**
     * loaded says whether content is in the signed-in state; data holds the user info once
     * fetched, null before.
     */
    class ContentState(val loaded: Boolean,val data :UserInfo? = null)



    /**
     * Only fires the request. No state here changes on success or on error.
     */
    fun loadSettings() {
        ApiManager.appService.loadSettings()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, {})
                .autoDispose()
    }
    /**
     * One shared instance that is mutated in place and set again on voucherInfo. expireScore comes
     * from the user info and voucherStatus from a response header, so each update keeps the other
     * field.
     */
    private var voucherData = VoucherScoreStatus()

    fun loadVouchers() {
        ApiManager.appService.loadVouchers()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, {})
                .autoDispose()
    }

    fun loadMessages() {
        ApiManager.appService.getSaveMoneyCard()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOnSuccess {
                    pageData.value = it
                }.autoDispose()

    }
    /**
     * Uses postValue, so pendingReward and noticeVisible change only after the main thread runs
     * the posted update. rebateShown changes at once.
     */
    private fun applyFlags(pendingReward: Boolean, rebateShown: Boolean,
                           hasNotice: Boolean) {
        this.pendingReward.postValue(pendingReward)
        this.noticeVisible.postValue(hasNotice)
        this.rebateShown = rebateShown
    }

    val enabledFlag = MutableLiveData<Boolean>()
    fun loadUserStatus(){
        // This only ever raises loggedIn to true, because the UserManager value is written only
        // while loggedIn is not already true. Logout resets it to false.
        if(loggedIn.value!=true){
            loggedIn.value = UserManager.isLoggedIn()
        }
        ApiManager.appService.getMsgRedPoint()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOnSuccess { response ->
                    val hasRedPoint = response.message_read_point || response.notify_read_point || response.rebate_read_point
                    // Example: message false, notify true and rebate false give red point true,
                    // notice false and rebateShown true, and post Pair(true, true).
                    redPointVisible.value = hasRedPoint
                    noticeVisible.value = response.rebate_read_point
                    rebateShown = response.notify_read_point && !response.message_read_point
                    // The init block's subscriber to this action feeds the pair back into
                    // applyFlags. That posts pendingReward and rebateShown again while keeping the
                    // current noticeVisible.
                    RxBus.post(ActionConstants.ACTION_UPDATE_NOTICE_SIZE, Pair(response.message_read_point || response.notify_read_point, rebateShown))
                    RxBus.post(ActionConstants.ACTION_MAIN_BOTTOM_BAR_SHOW_RED_POINT, hasRedPoint)
                }.autoDispose()
    }
    fun loadHomeData() {
        ApiManager.appService.getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOnSuccess { response ->
                    contentState.value = ContentState(true,response)
                    // 保存数据
                    UserManager.saveUserInfo(response)
                    // Published before the voucher count arrives, so observers may first see the
                    // old voucherStatus next to the new expireScore.
                    voucherData.expireScore = response.expireScore
                    voucherInfo.value = voucherData

                    // Both follow-up requests start only after getUserInfo succeeds, and they run
                    // independently. If one fails, the other's field is still updated.
                    ApiManager.appService.getVoucherCount()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOnSuccess {
                                // A missing header yields null, which passes straight into
                                // totalCountText and voucherStatus.
                                totalCountText.value = it.headers().get("X-Total-Count")
                                voucherData.voucherStatus = it.headers().get("X-Voucher-Tip")
                                voucherInfo.value = voucherData
                            }.autoDispose()
                    ApiManager.appService.getOnState()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOnSuccess {
                                // Only the exact string "on" counts as enabled.
                                onState.value = it == "on"
                            }.autoDispose()

                    // Example: loginStatus is true and the last fetch was late yesterday. It is
                    // now a new day, so the banner is fetched again.
                    if (loginStatus.value==false || !DateUtils.isSameDay(lastRefreshTime, System.currentTimeMillis())) {
                        fetchBanner()
                    }

                }.autoDispose()
    }

    val pendingCheck = MutableLiveData<Boolean>()

    fun requestRebate() {
        // Returns only on an explicit false. A null red point, before any status load, still sends
        // the request.
        if (redPointVisible.value == false) return
        // Hides the notice before the server confirms. On success loadUserStatus reloads the real
        // flags; on error only the stack trace is logged.
        noticeVisible.value = false
        ApiManager.appService.readRebateNotify()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe ({
                    loadUserStatus()
                }, {
                    LogUtils.log(Log.getStackTraceString(it))
                })
                .autoDispose()
    }

    val loggedIn = MutableLiveData<Boolean>(false)
    val eventBus = OnceLiveData<Any?>()




    init {
        RxBus.toObservable(RxEvent.LoginEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Marks content as signed in, without user data until loadHomeData delivers
                    // it.
                    contentState.value = ContentState(true,null)
                    loadHomeData()
                    loadUserStatus()
                    loadVouchers()
                    loadMessages()
                }, {})
                .autoDispose()

        RxBus.toObservable(RxEvent.LogoutEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe ({
                    contentState.value = ContentState(false,null)
                    // applyFlags posts its values while the lines below set others directly, so
                    // pendingReward is cleared both ways.
                    applyFlags(false, false, false)

                    voucherData.expireScore = 0
                    voucherData.voucherStatus = null
                    voucherInfo.value = voucherData
                    // Cleared to an empty string, not null.
                    totalCountText.value = ""
                    redPointVisible.value = false
                    onState.value = false
                    pendingReward.value = false
                    loginStatus.value = false
                    loggedIn.value = false
                    RxBus.post(ActionConstants.ACTION_MAIN_BOTTOM_BAR_SHOW_RED_POINT, false)
                    // The save-money card is reloaded after logout, since it is fetched whether or
                    // not the user is signed in.
                    loadMessages()
                }, {})
                .autoDispose()

        RxBus.toObservable(ActionConstants.ACTION_UPDATE_NOTICE_SIZE, BusEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe ({ it ->
                        val (first, second) = it.value as Pair<Boolean, Boolean>
                        // Keeps the notice as it is, using false when it was never set.
                        applyFlags(first, second, noticeVisible.value ?: false)
                }, {})
                .autoDispose()

        // A rebate event marks the user as logged in without triggering any reload.
        RxBus.toObservable(RxEvent.RebateEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { loggedIn.value = true }
                .autoDispose()
    }










}

/*
 * Drives the splash screen's startup checks: sign-in status, the guide download popup, upgrade
 * info and start popups, channel reporting and two requests whose replies are ignored.
 * canShowSplash waits for both splashResult (set by fetchSplashConfig) and packageNamesTrigger
 * (posted once popup fetching ends or is deferred for lack of Wi-Fi), then posts whether a
 * non-dialog splash may show. signStatus is written by checkDeviceSign and checkMinorProtect, and
 * checkMinorProtect reads the deviceSignOn value that checkDeviceSign stores, so its answer
 * depends on which reply came first.
 */
package app.popup

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.api.ApiCallback
import app.api.RetrofitHelper
import com.gh.zqzs.App
import com.gh.zqzs.common.util.JsonUtils
import com.gh.zqzs.common.util.NetworkUtils
import com.gh.zqzs.common.util.PackageUtils
import com.gh.zqzs.common.util.PopupSelector
import com.gh.zqzs.common.util.SharedPrefsUtils
import com.gh.zqzs.common.util.subscribeSuccess
import com.gh.zqzs.common.rxbus.BusEvent
import com.gh.zqzs.common.rxbus.RxBus
import com.gh.zqzs.common.rxbus.RxEvent
import app.account3.UserManager
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import io.reactivex.Single
import app.base.BaseViewModel
import app.model2.SplashDownload
import app.model2.SplashType
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import io.reactivex.android.schedulers.AndroidSchedulers
import app.download2.DownloadStatus
import app.download3.DownloadManager2
import app.dialog2.SplashDownloadDialog

class SplashViewModel(application: Application) : BaseViewModel(application) {

    // 设备签到是否开启
    var deviceSignOn = false

    // 签到状态：
    //     1 -> 签到开启且设备签到关闭
    //     2 -> 今日未签到且设备签到未开启
    //     3 -> 其他情况
    val signStatus = MutableLiveData<Int>()

    // 开屏数据和弹窗数据都就绪后，开屏类型不是对话框时为 true
    val canShowSplash: MediatorLiveData<Boolean>

    // 开屏下载弹窗的类型和数据
    val splashResult = MutableLiveData<Pair<SplashType, SplashDownload?>>()

    // 弹窗数据拉取结束（或无需拉取）时发出通知
    private val packageNamesTrigger = MediatorLiveData<Any>()

    init {

        val canShow = MediatorLiveData<Boolean>()

        // Either source re-evaluates the same condition, so the order in which the two values
        // arrive does not matter.
        canShow.addSource(splashResult) { refreshSplashState(canShow) }
        canShow.addSource(packageNamesTrigger) { onSplashStateChanged(canShow, it) }

        canShowSplash = canShow

        // 收到登录事件后检测签到状态
        autoDispose()
            .add(RxBus.observe(BusEvent.LoginEvent::class.java)
                .subscribe { checkDeviceSign() })
    }

    private fun refreshSplashState(canShow: MediatorLiveData<Boolean>) {
        updateSplashState(canShow)
    }

    private fun onSplashStateChanged(canShow: MediatorLiveData<Boolean>, trigger: Any?) {
        updateSplashState(canShow)
    }

    private fun updateSplashState(canShow: MediatorLiveData<Boolean>) {
        // Both must be non-null, and the trigger only ever receives "". For example (IMAGE, data)
        // plus the trigger gives true, (DIALOG, data) gives false, and the (NONE, null) posted
        // after an error gives true.
        if (splashResult.value != null && packageNamesTrigger.value != null) {
            // 对话框类型的开屏不在这里显示
            canShow.postValue(splashResult.value?.first != SplashType.DIALOG)
        }
    }

    fun checkDeviceSign() {
        autoDispose().add(
            RetrofitHelper.appService.getDeviceSignUpStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    val jsonObject = JSONObject(response.string())
                    deviceSignOn = jsonObject.getString("device_sign_status") == "on"
                    val status = jsonObject.getString("status")
                    // Only status "on" with device signing "off" gives 1; every other combination,
                    // including both "on", gives 3. Status 2 comes only from checkMinorProtect.
                    signStatus.value =
                            if (status == "on" && jsonObject.getString("device_sign_status") == "off") 1 else 3
                }, {
                })
        )
    }

    // Wi-Fi 已连接时收集已安装游戏的包名并拉取弹窗，否则等待 Wi-Fi 连接后再拉取
    fun collectPackagesWhenReady() {
        val context = getApplication<Application>()
        if (NetworkUtils.isWifiConnected(context)) {
            // Reading the download list and fetching popups happen on the session executor rather
            // than the calling thread.
            App.getInstance().sessionStore.executor.execute {
                collectPackageNames()
            }
        } else {
            if (!NetworkUtils.isWifiConnected(context)) {
                // Each ACTION_WIFI_STATUS event re-checks Wi-Fi, and once it is connected this
                // method is re-entered and takes the collecting branch.
                addDisposable(
                    RxBus.observeAction(
                        RxEvent.Action.ACTION_WIFI_STATUS,
                        RxEvent::class.java
                    )
                        .subscribe {
                            if (NetworkUtils.isWifiConnected(context)) {
                                collectPackagesWhenReady()
                            }
                        }
                )
            }
            // Marks popup data as ready without fetching, so canShowSplash is not held back
            // waiting for Wi-Fi.
            packageNamesTrigger.postValue("")
        }
    }

    // 收集已安装游戏的包名，以逗号分隔
    private fun collectPackageNames() {
        val packageNameSB = StringBuilder()
        DownloadManager2.getEntities().forEach {
            // 与 new_app_id 相同的下载任务直接取消
            if (it.id == SharedPrefsUtils.getString("new_app_id")) {
                // The entry matching the id stored under new_app_id is cancelled and never
                // reported; other entries are listed only when INSTALLED.
                DownloadManager2.cancel(it.id)
            } else {
                if (it.status == DownloadStatus.INSTALLED) {
                    // Each name gets a trailing comma, e.g. "a.b,c.d,"; with nothing installed the
                    // string is "".
                    packageNameSB.append(it.packageName).append(",")
                }
            }
        }
        getAllPopup(packageNameSB.toString())
    }

    // 拉取开屏下载弹窗，并根据配置决定显示类型
    fun fetchSplashConfig(isInstall: Boolean) {
        // Stamps only the first run; later calls keep the original time, and the float check below
        // measures elapsed time from it.
        if (SharedPrefsUtils.getLong("sp_splash_download_time") == 0L) {
            SharedPrefsUtils.putLong(
                "sp_splash_download_time",
                System.currentTimeMillis()
            )
        }

        autoDispose().add(
            RetrofitHelper
                .appService
                .getGuideDownloadPopup()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ splashDownload ->

                    SplashDownloadDialog.saveSplashDownloadId(
                        splashDownload.game.id,
                        splashDownload.id
                    )

                    val splashType: SplashType =
                        if (!splashDownload.isStatusShown()) {
                            // A popup whose status is not shown resolves to NONE whatever
                            // isInstall is.
                            SplashType.NONE
                        } else {
                            if (isInstall) {
                                // On install, no picture style gives DIALOG, which canShowSplash
                                // reports as false, and a picture style gives IMAGE.
                                if (splashDownload.pictureStyle.isNullOrEmpty()) SplashType.DIALOG else SplashType.IMAGE
                            } else {
                                // Otherwise FLOAT needs all of: no picture style, the game not
                                // launchable, a download url, canDownload, the show-float flag
                                // set, and time left in the window.
                                when {
                                    !splashDownload.pictureStyle.isNullOrEmpty() -> SplashType.NONE
                                    PackageUtils.isPackageLaunchable(splashDownload.game.apk?.packageName) -> SplashType.NONE
                                    splashDownload.game.apk?.url.isNullOrEmpty() -> SplashType.NONE
                                    !splashDownload.game.canDownload -> SplashType.NONE
                                    // floatShowTime counts hours: with floatShowTime 2 the limit
                                    // is 2 × 60 × 60 × 1000 = 7,200,000 ms after the first stamp,
                                    // after which NONE is chosen.
                                    !SharedPrefsUtils.getBooleanWithDefault(
                                        "sp_splash_download_show_float",
                                        false
                                    ) -> SplashType.NONE
                                    // 超出飘窗的显示时长
                                    System.currentTimeMillis() - SharedPrefsUtils.getLongWithDefault(
                                        "sp_splash_download_time",
                                        System.currentTimeMillis()
                                    ) >= splashDownload.floatShowTime * 60 * 60 * 1000
                                    -> SplashType.NONE
                                    else -> SplashType.FLOAT
                                }
                            }
                        }

                    splashResult.postValue(Pair(splashType, splashDownload))
                }, {
                    // A failed request still posts (NONE, null), so canShowSplash can resolve.
                    splashResult.postValue(Pair(SplashType.NONE, null))
                })
        )
    }

    // 查询当前用户今日是否签到
    fun checkMinorProtect() {

        // 没登陆，不检测
        if (!UserManager.isLoggedIn()) {
            return
        }

        val observable = RetrofitHelper.appService
            .getTodaySignUp()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        addDisposable(observable.subscribeSuccess {
            // Today's sign-up or device signing being on gives 3, otherwise 2; deviceSignOn is
            // false until checkDeviceSign has stored a reply.
            signStatus.value = if (it.status || deviceSignOn) 3 else 2
        })
    }

    // 已登录时请求 openApps，返回内容不做处理
    fun fetchSecurityInfo() {
        if (!UserManager.isLoggedIn()) {
            return
        }

        // There is no observeOn, so the callback runs on an io thread, and onSuccess does nothing
        // with the body.
        autoDispose().add(RetrofitHelper.appService.openApps()
            .subscribeOn(Schedulers.io())
            .subscribeWith(object : ApiCallback<ResponseBody>() {
                override fun onSuccess(response: ResponseBody) {
                }
            }))
    }

    /**
     * 拉取升级信息和启动弹窗
     *
     * @param packageNames 已安装游戏的包名，以逗号分隔
     */
    private fun getAllPopup(packageNames: String) {

        // 检查升级，出错时返回空列表
        val api = RetrofitHelper
        // Only the first entry is checked; when it asks for an upgrade it becomes the app rule,
        // the bottom bar red point is raised and a RebateEvent is posted. onErrorReturnItem turns
        // failures into an empty list so the merge below keeps going.
        val checkUpgrade = api.appService.checkUpgradeByStartApp()
            .doOnEvent { result, _ ->
                if (result.firstOrNull()?.shouldShowUpgrade() == true) {
                    App.getInstance().setAppRule(result[0])
                    RxBus.postAction(RxEvent.Action.ACTION_MAIN_BOTTOM_BAR_SHOW_RED_POINT, true)
                    RxBus.post(BusEvent.RebateEvent)
                }
            }.onErrorReturnItem(emptyList())

        // 启动弹窗保存到 PopupSelector
        val getPopupDialogs = api.appService.getStartPopups(
            PackageUtils.getVersionName(getApplication()),
            App.channel,
            packageNames
        )
            .doOnEvent { result, _ ->
                if (result.isNotEmpty()) {
                    // Only a non-empty list replaces App.popupSelector; an empty reply keeps
                    // whatever selector was there before.
                    App.popupSelector = PopupSelector(result)
                }
            }

        // 两个请求都结束（或出错）后通知弹窗数据已就绪
        val observable = Single.merge(checkUpgrade, getPopupDialogs)
        // merge runs both requests; completion comes after both finish, an error from
        // getPopupDialogs ends it early, and both paths post the trigger that canShowSplash waits
        // on.
        val disposable = observable
            .subscribeOn(Schedulers.io())
            .subscribe({}, {
                packageNamesTrigger.postValue("")
            }, {
                packageNamesTrigger.postValue("")
            })

        addDisposable(disposable)
    }

    // 上报渠道，并保存返回的防沉迷开关
    fun reportChannel() {

        val params = HashMap<String, Any>()
        params["channel"] = App.channel
        // The body is the JSON of a single "channel" field sent as application/json.
        val requestBody = RequestBody.create(
            MediaType.parse("application/json"),
            JsonUtils.toJson(params)
        )
        autoDispose().add(
            RetrofitHelper.sdkService.checkMinorProtect(requestBody)
                .subscribeOn(Schedulers.io())
                .subscribeSuccess {
                    // Only a successful reply writes the minor protect switch.
                    SharedPrefsUtils.putBoolean(
                        "sp_key_minor_protect_switch",
                        it
                    )
                })
    }
}

/*
 * Loads the main game screen's startup data and offers a voucher popup. refreshInstalledGames
 * collects the package names of installed downloads on the executor's diskIO, then fetchHomeData
 * sends three requests: the update rule, the start pop-ups for those packages, and the activity
 * info. Each result is stored in App or in activityOn. loadingState is set to true on failure, on
 * completion, or at once when there is no network, so it marks the end of loading. getVoucher is
 * separate: it fetches vouchers, shows them after a short delay and runs the caller's callback
 * once the popup is done, when there are none, or on error.
 */
package com.gh.zqzs.view.game

import android.app.Application
import android.os.Handler
import androidx.lifecycle.MutableLiveData
import com.gh.zqzs.App
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.NetworkViewModel
import com.gh.zqzs.common.download.ApkStatus
import com.gh.zqzs.common.download_refactor.DownloadHelper
import com.gh.zqzs.common.download_refactor.DownloadMessageHandler
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.common.network.Response
import com.gh.zqzs.common.rxbus.RxBus
import com.gh.zqzs.common.rxbus.RxEvent
import com.gh.zqzs.common.util.DialogUtils
import com.gh.zqzs.common.util.PackageUtils
import com.gh.zqzs.common.util.SPUtils
import com.gh.zqzs.data.ActivityInfo
import com.gh.zqzs.data.NetworkError
import app.model2.PopUp
import com.gh.zqzs.data.UpdateRule
import com.gh.zqzs.data.Voucher
import com.fenvifen.utils.AppManager
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class MainGameViewModel(application: Application, apiService: ApiService, appExecutor: AppExecutor)
    : NetworkViewModel(application, appExecutor, apiService) {

    /**
     * Copy of the constructor's executor, kept so refreshInstalledGames can run its download scan
     * on diskIO.
     */
    private var appExecutor2 = appExecutor

    /**
     * Only ever posted as true, when the home data load has ended by error, completion or lack of
     * network.
     */
    val loadingState = MutableLiveData<Boolean>()

    /**
     * True only when the fetched activity info has status exactly "on"; a null or other status
     * gives false.
     */
    var activityOn = false

    /**
     * @param packagesName 用户已安装的游戏包名列表，包名之间以英文半角逗号隔开
     */
    private fun fetchHomeData(packagesName: String) {
        val versionName = PackageUtils.getVersionName(getApplication<Application>())
        //获取更新规则
        val updateRuleObser = apiService.getUpdateRule(versionName, App.getChannel(), "on")
        val appVersionName = PackageUtils.getVersionName()

        //获取开屏弹窗
        val startPopUpsObser = apiService.getStartPopUps(appVersionName, App.getChannel(), packagesName)

        //获取活动信息
        val activityInfoObser = apiService.getActivityInfo()

        // The handler below tells the three responses apart by type, so it does not depend on the
        // order in which they arrive.
        disposables.c(Single.h(updateRuleObser, startPopUpsObser, activityInfoObser)
                .n(Schedulers.b())
                .j(object : Consumer<Any> {
                    override fun accept(t: Any?) {
                        // The update rule and pop-up responses both come as lists, told apart by
                        // their first element. An empty list is ignored, so it leaves any earlier
                        // update rule or pop-ups in App unchanged.
                        if (t is List<*>) {
                            if (t.isNotEmpty()) {
                                val first = t[0]
                                if (first is UpdateRule) {
                                    // Every update rule received also lights the bottom-bar and
                                    // settings red dots, whatever the rule contains.
                                    App.instance.updateRule = t[0] as UpdateRule
                                    RxBus.postWithData(RxEvent.Type.ACTION_MAIN_BOTTOM_BAR_SHOW_RED_POINT, true)
                                    RxBus.post(RxEvent.Type.ACTION_SHOW_SETTING_RED_DOT)
                                } else if (first is PopUp) {
                                    App.setPopUps(t)
                                }
                            }
                        } else if (t is ActivityInfo) {
                            activityOn = "on" == t.status
                        }
                    }

                }, object : Consumer<Throwable> {
                    override fun accept(t: Throwable?) {
                        loadingState.postValue(true)
                    }
                }, object : Action {
                    override fun run() {
                        loadingState.postValue(true)
                    }
                }))
    }

    fun refreshInstalledGames() {
        if (isNetworkConnected()) {
            appExecutor2.diskIO.execute {
                // 遍历”我的下载“
                val downloadList = DownloadMessageHandler.downloadList
                // Built with a trailing comma: installed entries with packages com.a and com.b
                // give "com.a,com.b,", and no installed entries give "".
                var packagesName = ""
                for (entity in downloadList) {
                    // 取消 new_app_id 对应的下载
                    if (entity.id == SPUtils.getString3("new_app_id")) {
                        DownloadHelper.cancelDownload(entity.id)
                        continue
                    }

                    if (entity.status == ApkStatus.INSTALLED) {
                        packagesName += entity.packageName + ","
                    }
                }

                // Runs after the whole download list has been scanned, still on the diskIO thread.
                fetchHomeData(packagesName)
            }
        } else {
            loadingState.postValue(true)
        }
    }

    fun getVoucher(function: (() -> Unit)?) {
        disposables.c(apiService.getVoucher()
                .n(Schedulers.b())
                .j(AndroidSchedulers.mainThread())
                .k(object : Response<List<Voucher>>() {
                    override fun onSuccess(data: List<Voucher>) {
                        // Waits 500 ms before showing anything. The popup is only shown for a
                        // non-empty list, and in both branches the callback runs at most once.
                        Handler().postDelayed({
                            if (data.isNotEmpty()) {
                                DialogUtils.showGetVoucherPopup(AppManager.getInstance().currentActivity(), data) {
                                    function?.invoke()
                                }
                            } else {
                                function?.invoke()
                            }
                        }, 500L)
                    }

                    // The callback runs before the base class handles the error, so the caller can
                    // continue even when vouchers fail to load.
                    override fun onError(error: NetworkError) {
                        function?.invoke()
                        super.onError(error)
                    }
                })
        )
    }
}

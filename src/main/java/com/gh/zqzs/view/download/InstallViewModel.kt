/*
 * Builds the data behind the installed-games tab. It reads the installed package names, asks
 * apiService.getInstallGames which of them are known games, and tags each returned game as
 * installed, update or updating. The results go out through gameListLiveData and
 * hasUpdateLiveData, posted from background threads. observeEvents runs a first refresh and then
 * repeats it on each package added, removed or replaced event and on each download-list change
 * from RxBus. It also exposes an ApkController and thin wrappers that the list adapter calls to
 * launch an app or resume a download.
 */
package com.gh.zqzs.view.download

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.gh.zqzs.App
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.NetworkViewModel
import com.gh.zqzs.common.download.ApkController
import com.gh.zqzs.common.download.ApkStatus
import com.gh.zqzs.common.download_refactor.DownloadHelper
import com.gh.zqzs.common.download_refactor.DownloadMessageHandler
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.common.rxbus.RxBus
import com.gh.zqzs.common.rxbus.RxEvent
import com.gh.zqzs.common.util.PackageUtils
import com.gh.zqzs.common.util.SPUtils
import com.gh.zqzs.data.Game
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class InstallViewModel(
        application: Application,
        dataRepository: ApiService,
        appExecutor: AppExecutor
) : NetworkViewModel(application, appExecutor, dataRepository) {

    val hasUpdateLiveData = MutableLiveData<Boolean>()
    val gameListLiveData = MutableLiveData<List<Game>>()
    /**
     * Filled by refreshList with the ids of games that need an update, not package names. It is
     * cleared at the start of every refresh and locked on itself, since refreshList fills it off
     * the main thread.
     */
    val installedPackages = ArrayList<String>()
    private fun loadInstalledPackages(): ArrayList<String> {
        return PackageUtils.getAllPackageNameOfInstalledApps(getApplication())
    }

    /**
     * Reset to false at the start of each successful refresh, then set when a refresh finds an
     * unrecorded update.
     */
    var hasUpdate = false

    /**
     * Used by InstallListAdapter to start update downloads.
     */
    val downloadFile = ApkController(application, appExecutor)

    /**
     * Runs on the diskIO executor; the first Consumer handles the server's game list and the
     * second handles a failure.
     */
    private fun refreshList() {
        appExecutor.diskIO().execute {
            // Cleared before the request is sent, so the collection stays empty until the reply
            // has been handled.
            synchronized(installedPackages) { installedPackages.clear() }
            val updateList = ArrayList<Game>()
            val installedList = ArrayList<Game>()
            val array = loadInstalledPackages()
            val sb = StringBuilder()
            val type = object : TypeToken<List<String>>() {

            }.type

            // Ids stored under sp_key_update_list; when the key holds nothing, Gson returns null
            // and every update found counts as new.
            val updateApnKs =
                    Gson().fromJson<List<String>>(SPUtils.getString("sp_key_update_list"), type)

            // Joins every package except this app's own into a comma list with a trailing comma:
            // a.b and c.d give "a.b,c.d,".
            for (packageName in array) {
                if (packageName != App.instance
                        .packageName
                ) {
                    sb.append(packageName).append(",")
                }
            }
            val packageName = sb.toString()

            disposables.add(apiService.getInstallGames(packageName)
                    .n(Schedulers.b())
                    .j(Schedulers.b())
                    .l(
                            Consumer {
                                hasUpdate = false
                                for (item in it) {
                                    // A game is an update candidate only when the server sets
                                    // updateStatus to on and PackageUtils.needUpdate agrees for
                                    // its package and version.
                                    if (item.updateStatus == "on" && PackageUtils.needUpdate(
                                                    item.apk?.packageName, item.apk?.version
                                            )
                                    ) {
                                        val entity =
                                                DownloadMessageHandler
                                                        .findEntityById(item.id)
                                        // No download entity, or an entity in a status not listed,
                                        // means a fresh update. Paused, downloading, waiting for
                                        // Wi-Fi or downloaded all mean updating, which the adapter
                                        // shows as already in progress.
                                        when {
                                            entity == null -> {
                                                item.installStatus = "update"
                                            }
                                            entity.status == ApkStatus.PAUSED -> item.installStatus =
                                                    "updating"
                                            entity.status == ApkStatus.DOWNLOADING -> item.installStatus =
                                                    "updating"
                                            entity.status == ApkStatus.WAITINGWIFI -> item.installStatus =
                                                    "updating"
                                            entity.status == ApkStatus.DOWNLOADED -> item.installStatus =
                                                    "updating"
                                            else -> {
                                                item.installStatus = "update"
                                            }
                                        }
                                        synchronized(installedPackages) { installedPackages.add(item.id) }
                                        // 版本更新列表
                                        updateList.add(item)
                                        //未记录在更新列表中的游戏标记为有更新
                                        if (updateApnKs == null || (!updateApnKs.contains(item.id))) {
                                            hasUpdate = true
                                        }
                                    } else {
                                        item.installStatus = "installed"
                                        //获取已经安装的游戏列表
                                        installedList.add(item)
                                    }
                                }
                                hasUpdateLiveData.postValue(hasUpdate)
                                // With no candidates, the server's list is posted as it came.
                                // Otherwise candidates go first: a reply A, B, C where only B
                                // needs an update posts B, A, C.
                                if (updateList.isEmpty()) {
                                    gameListLiveData.postValue(it)
                                } else {
                                    gameListLiveData.postValue(updateList.plus(installedList))
                                }
                            },
                            Consumer {
                                // On failure the stack trace is printed and an empty list is
                                // posted; hasUpdateLiveData keeps its last value.
                                it.printStackTrace()
                                gameListLiveData.postValue(ArrayList())
                            }
                    ))

        }
    }

    /**
     * Each call starts a refresh and adds four more subscriptions to disposables, and each of them
     * reruns refreshList.
     */
    fun observeEvents() {
        refreshList()

        disposables.add(RxBus.toObservable(RxEvent.Type.ACTION_PACKAGE_ADDED, RxEvent::class.java).subscribe(
                Consumer {
                    refreshList()
                })
        )

        disposables.add(RxBus.toObservable(RxEvent.Type.ACTION_PACKAGE_REMOVED, RxEvent::class.java).subscribe(
                Consumer {
                    refreshList()
                })
        )

        disposables.add(
                RxBus.toObservable(RxEvent.Type.ACTION_PACKAGE_REPLACED, RxEvent::class.java)
                        .subscribe(Consumer {
                            refreshList()
                        })
        )
        disposables.add(RxBus.toObservable(RxEvent.Type.ACTION_DOWNLOAD_LIST_CHANGED, RxEvent::class.java)
                .subscribe(Consumer {
                    refreshList()
                }))
    }

    /**
     * Opens the app for packageName through PackageUtils.launchApp; the adapter's installed-row
     * button calls it.
     */
    fun uninstallApp(packageName: String) {
        PackageUtils.launchApp(getApplication(), packageName)
    }

    /**
     * Called from the adapter when the target game's download is paused; isConfirm is the answer
     * from DownloadUtils.checkDownload.
     */
    fun resumeDownload(id: String, isConfirm: Boolean) {
        DownloadHelper.resumeDownload(id, isConfirm)
    }

}

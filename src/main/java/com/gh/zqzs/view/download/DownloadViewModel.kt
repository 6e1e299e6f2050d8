/*
 * Holds the download list for the download screen and forwards user actions to DownloadHelper.
 * Nothing is loaded until observeEvents runs: it loads the list once, then reloads it whenever a
 * package is added, removed or replaced, or the download list changes. Each reload reads
 * DownloadMessageHandler.downloadList on the disk-IO executor and posts the list and its size to
 * the two LiveData fields. The subscriptions are kept in disposables.
 */
package com.gh.zqzs.view.download

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.NetworkViewModel
import com.gh.zqzs.common.download.DownloadEntity
import com.gh.zqzs.common.download_refactor.DownloadHelper
import com.gh.zqzs.common.download_refactor.DownloadMessageHandler
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.common.rxbus.RxBus
import com.gh.zqzs.common.rxbus.RxEvent
import com.gh.zqzs.common.util.PackageUtils
import com.gh.zqzs.common.util.ToastUtils
import com.fenvifen.download.FileUtils

class DownloadViewModel(
        application: Application,
        apiService: ApiService,
        appExecutor: AppExecutor)
    : NetworkViewModel(application, appExecutor, apiService) {

    /**
     * Set with postValue, because loadDownloadList runs off the main thread.
     */
    val entitiesLiveData = MutableLiveData<List<DownloadEntity>>()
    val countLiveData = MutableLiveData<Int>()
    private var entityCount = 0

    init {
        MutableLiveData<DownloadEntity>()
    }

    /**
     * Each call adds four more subscriptions, so calling it twice would make every event reload
     * the list twice.
     */
    fun observeEvents() {
        loadDownloadList()

        disposables.add(
                RxBus.toObservable(RxEvent.Type.ACTION_PACKAGE_ADDED, RxEvent::class.java)
                        .subscribe { loadDownloadList() })

        disposables.add(
                RxBus.toObservable(RxEvent.Type.ACTION_PACKAGE_REMOVED, RxEvent::class.java)
                        .subscribe { loadDownloadList() })

        disposables.add(
                RxBus.toObservable(RxEvent.Type.ACTION_PACKAGE_REPLACED, RxEvent::class.java)
                        .subscribe { loadDownloadList() })

        disposables.add(
                RxBus.toObservable(RxEvent.Type.ACTION_DOWNLOAD_LIST_CHANGED, RxEvent::class.java)
                        .subscribe { loadDownloadList() })
    }

    fun deleteDownload(id: String) {
        DownloadHelper.cancelDownload(id)
    }

    /**
     * dir has no extension. If the ".apk" file is missing or empty, a toast is shown and the
     * download is cancelled; otherwise dir is passed to PackageUtils.installApk.
     */
    fun installApk(id: String, dir: String) {
        if (FileUtils.isFileMissingOrEmpty("$dir.apk")) {
            ToastUtils.showLocalizedToast("解析包出错（可能被误删了），请重新下载")
            DownloadHelper.cancelDownload(id)
        } else {
            PackageUtils.installApk(dir)
        }
    }

    fun pauseDownload(id: String) {
        DownloadHelper.pauseDownload(id)
    }

    fun resumeDownload(id: String, allowToDownload: Boolean) {
        DownloadHelper.resumeDownload(id, allowToDownload)
    }

    /**
     * The size is posted to countLiveData before the list is posted to entitiesLiveData, and
     * entityCount is set on the executor thread.
     */
    private fun loadDownloadList() {
        appExecutor.diskIO().execute {
            val entities = DownloadMessageHandler.downloadList
            this.entityCount = entities.size

            countLiveData.postValue(entities.size)

            entitiesLiveData.postValue(entities)
        }
    }
}

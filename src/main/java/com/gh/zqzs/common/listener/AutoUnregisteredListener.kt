package com.gh.zqzs.common.listener

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.download3.DownloadEvent
import app.download3.DownloadManager
import com.gh.zqzs.common.download.DownloadListener
import com.gh.zqzs.data.AppInfo
import io.reactivex.disposables.Disposable

/**
 * Registers a download listener for one game with the download engine and unregisters it when its
 * owner is destroyed.
 */
class AutoUnregisteredListener(owner: LifecycleOwner, private val appInfo: AppInfo,
                               private val listener: DownloadListener) : LifecycleObserver {

    private val disposable: Disposable = DownloadManager.register(app.model2.AppInfo(appInfo.gameId,
            appInfo.version, appInfo.packageName, appInfo.updateStatus, appInfo.lastApkStatus,
            appInfo.isHistoryVersion)).subscribe { event ->
        when (event) {
            is DownloadEvent.StatusEvent -> listener.onStatusChanged(event.status)
            is DownloadEvent.ProgressEvent -> listener.onProgressChanged(event.progress)
            is DownloadEvent.SpeedEvent -> listener.onSpeedChanged(event.speed)
            is DownloadEvent.SizeEvent -> listener.onTotalBytesChanged(event.fileSize)
        }
    }

    init {
        owner.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun unregister() {
        disposable.dispose()
    }
}

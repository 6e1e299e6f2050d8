/*
 * Ties one game's download listener to its owner's lifecycle: constructing it registers the
 * listener, and the owner's destroy event unregisters it.
 */
package com.gh.zqzs.common.listener

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.gh.zqzs.common.download.DownloadListener
import app.download3.DownloadManager
import com.gh.zqzs.data.AppInfo

/**
 * Registers a download listener for one game and unregisters it when its owner is destroyed.
 */
class AutoUnregisteredListener(owner: LifecycleOwner, private val appInfo: AppInfo,
                               private val listener: DownloadListener) : LifecycleObserver {

    init {
        DownloadManager.registerListener(appInfo, listener)
        owner.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun unregister() {
        // Unregistering goes by the game id and the same listener instance that init registered.
        DownloadManager.unregisterListener(appInfo.gameId, listener)
    }
}

package com.gh.zqzs.common.listener

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.gh.zqzs.common.download.DownloadListener
import com.gh.zqzs.common.download.DownloadManager
import com.gh.zqzs.data.AppInfo

/**
 * Registers a download listener for one game and unregisters it when the fragment's view is
 * destroyed, so list rows and pages never outlive their screen.
 */
class AutoUnregisteredListener(fragment: Fragment, private val appInfo: AppInfo,
                               private val listener: DownloadListener) : LifecycleObserver {

    init {
        DownloadManager.registerListener(appInfo, listener)
        val owner = if (fragment.view != null) fragment.viewLifecycleOwner else fragment
        owner.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun unregister() {
        DownloadManager.unregisterListener(appInfo.gameId, listener)
    }
}

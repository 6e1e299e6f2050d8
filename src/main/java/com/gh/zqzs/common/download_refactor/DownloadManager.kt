package com.gh.zqzs.common.download_refactor

import app.download3.DownloadManager2

/**
 * The download counts the toolbars and tabs show, read from the download engine the app runs
 * (DownloadManager2): the tasks in its queue, and whether a finished package waits to be installed.
 */
object DownloadManager {

    val taskCount: Int
        get() = DownloadManager2.count()

    fun getDownloadingCount(): Int = taskCount

    fun hasFinishedTask(): Boolean = DownloadManager2.getInstallable().isNotEmpty()

    fun hasUnreadCompleted(): Boolean = hasFinishedTask()

    fun hasUnreadDownload(): Boolean = hasFinishedTask()

    fun refreshTasks() = DownloadManager2.refreshList()
}

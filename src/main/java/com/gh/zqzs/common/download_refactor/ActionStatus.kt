/*
 * Lists the kinds of command a download action can carry to the download service.
 */
package com.gh.zqzs.common.download_refactor

enum class ActionStatus {
    download, pause, cancel, resume, waitWiFi, resumeWaiting, restart
}

/*
 * States a download can report; ApkStatusConverter stores each one as a fixed integer.
 */
package com.gh.zqzs.common.download

enum class ApkStatus {
    UNKNOWN,
    INSTALLED,
    DOWNLOADED,
    UPDATABLE,
    PAUSED,
    DOWNLOADING,
    WAITINGWIFI,
    QUEUED,
}

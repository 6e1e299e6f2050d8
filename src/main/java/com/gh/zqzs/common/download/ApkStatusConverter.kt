/*
 * Room type converters that store ApkStatus as a fixed integer code and map it back.
 */
package com.gh.zqzs.common.download

import androidx.room.TypeConverter

class ApkStatusConverter {

    @TypeConverter
    fun toInt(status: ApkStatus): Int {
        return when (status) {
            ApkStatus.UNKNOWN -> 0
            ApkStatus.DOWNLOADING -> 1
            ApkStatus.PAUSED -> 2
            ApkStatus.INSTALLED -> 3
            ApkStatus.DOWNLOADED -> 4
            ApkStatus.UPDATABLE -> 5
            ApkStatus.WAITINGWIFI -> 6
            ApkStatus.QUEUED -> 7
        }
    }

    @TypeConverter
    fun toApkStatus(data: Int): ApkStatus {
        // Any unknown code, such as 8 or -1, reads back as UNKNOWN.
        return when (data) {
            0 -> ApkStatus.UNKNOWN
            1 -> ApkStatus.DOWNLOADING
            2 -> ApkStatus.PAUSED
            3 -> ApkStatus.INSTALLED
            4 -> ApkStatus.DOWNLOADED
            5 -> ApkStatus.UPDATABLE
            6 -> ApkStatus.WAITINGWIFI
            7 -> ApkStatus.QUEUED
            else -> ApkStatus.UNKNOWN
        }
    }
}

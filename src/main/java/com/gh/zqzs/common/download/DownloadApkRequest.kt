/*
 * Builds an engine download request for one Apk, taking its url and game id.
 */
package com.gh.zqzs.common.download

import android.content.Context
import com.gh.zqzs.data.Apk
import com.fenvifen.rdownload.DownloadRequest
import com.fenvifen.rdownload.DownloadUtil
import com.fenvifen.rdownload.httpclient.IHttpClient

/**
 * The request id hashes name, version and current time and keeps the characters from index 16 on,
 * so repeat requests for one apk normally get different ids.
 */
class DownloadApkRequest
constructor(
    val apk: Apk, pathToStore: String, pageName: String,
    update: Boolean, demoDownload: Boolean, context: Context,
    httpClient: IHttpClient
) : DownloadRequest(
    apk.url,
    DownloadUtil.generateUniqueId(apk.name + apk.version + System.currentTimeMillis()).substring(16),
    pathToStore,
    apk.gameId,
    pageName,
    demoDownload,
    update,
    context,
    httpClient
)

package com.gh.zqzs.common.js

import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import app.api.TlsPatcher
import com.gh.zqzs.App
import com.gh.zqzs.common.util.LogUtils
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.Collections
import java.util.HashSet
import java.util.concurrent.Executors

/**
 * SSL证书出错（含不受信任）时一律取消加载：应用自身的HTTP客户端能连上该域名，
 * 并不能证明WebView收到的证书可信。
 */
open class SslTrustWebViewClient : WebViewClient() {
    private val executor = Executors.newSingleThreadExecutor()
    private val validatedHosts = Collections.synchronizedSet(HashSet<String>())
    private val httpClient = lazy { TlsPatcher.createClient(App.instance) }
    private val client: OkHttpClient
        get() = httpClient.value

    private fun validateHost(host: String): Boolean {
        return try {
            val req = Request.Builder().url("https://${host}").get().build()
            client.newCall(req).execute().close()
            LogUtils.debug("Validation success for host: $host")
            true
        } catch (e: Exception) {
            LogUtils.debug("Validation failed for host: $host. Error: ${e.message}")
            false
        }
    }

    private fun validateAndProceed(host: String, view: WebView?, handler: SslErrorHandler) {
        if (validateHost(host)) {
            validatedHosts.add(host)
            view?.post { proceedSsl(handler) }
        }
        else {
            view?.post { cancelSsl(handler) }
        }
    }

    private fun proceedSsl(handler: SslErrorHandler) {
        handler.proceed()
    }

    private fun cancelSsl(handler: SslErrorHandler) {
        handler.cancel()
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        handler?.cancel()
        super.onReceivedSslError(view, handler, error)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        try {
            val uri = Uri.parse(url)
            val scheme = uri.scheme
            if (!"https".equals(scheme, true) && !"http".equals(scheme, true)) {
                val intent = Intent(Intent.ACTION_VIEW)
                if ("zhiqu" == scheme) intent.setPackage(App.instance.packageName)
                intent.data = uri
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                view?.context?.startActivity(intent)
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return super.shouldOverrideUrlLoading(view, url)
    }
}

/*
 * Base WebViewClient that cancels the load on any SSL error and hands links whose scheme is not
 * http or https to an outside activity.
 */
package com.gh.zqzs.common.js

import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import com.gh.zqzs.App

/**
 * SSL证书出错（含不受信任）时一律取消加载：应用自身的HTTP客户端能连上该域名，
 * 并不能证明WebView收到的证书可信。
 */
open class SslTrustWebViewClient : WebViewClient() {

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        // The handler is cancelled before super is called, for every kind of SslError.
        handler?.cancel()
        super.onReceivedSslError(view, handler, error)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        try {
            val uri = Uri.parse(url)
            val scheme = uri.scheme
            // Schemes are compared case-insensitively; any other scheme leaves the WebView as an
            // ACTION_VIEW intent.
            if (!"https".equals(scheme, true) && !"http".equals(scheme, true)) {
                val intent = Intent(Intent.ACTION_VIEW)
                // An exact "zhiqu" scheme is limited to this app's own package.
                if ("zhiqu" == scheme) intent.setPackage(App.instance.packageName)
                intent.data = uri
                // NEW_TASK lets the view's context start the activity even when it is not an
                // Activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                view?.context?.startActivity(intent)
                // Returning true stops the WebView from loading the URL itself.
                return true
            }
        } catch (e: Exception) {
            // If parsing or startActivity throws, the error is printed and the default handling
            // below decides.
            e.printStackTrace()
        }
        return super.shouldOverrideUrlLoading(view, url)
    }
}

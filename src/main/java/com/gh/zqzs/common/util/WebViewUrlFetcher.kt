/*
 * Loads a URL in a hidden 1×1 WebView attached to the host window's content view. It completes
 * with the first requested URL whose scheme is neither http nor https. The fetch methods only
 * choose the anchor view, while fetchFromView builds a Single that creates the WebView on the main
 * thread and fails with a timeout error after the given number of seconds. The WebView is detached
 * whenever the Single ends. Nothing is emitted until a matching request is seen, so a page that
 * never requests such a URL ends in the timeout.
 */
package com.gh.zqzs.common.util

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

object WebViewUrlFetcher {

    fun fetchFromActivity(activity: Activity, url: String, seconds: Int = 5): Single<String> {
        val authorView = activity.window?.decorView
        return if (authorView != null) {
            fetchFromView(authorView, url, seconds)
        } else {
            Single.error(IllegalArgumentException("Not found author view."))
        }
    }

    fun fetchFromView(author: View, url: String, seconds: Int): Single<String> {
        // WebView must be created on the UI thread, hence subscribeOn the main thread. doFinally
        // runs on success, error, timeout and disposal alike.
        return Single.create(WebViewLoader(author, url))
            .subscribeOn(AndroidSchedulers.mainThread())
            .timeout(seconds.toLong(), TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { removeWebView(author) }
    }

    fun fetchFromFragment(fragment: Fragment, url: String, seconds: Int = 5): Single<String> {
        // Prefers the fragment's own view and falls back to its activity's decor view. Only the
        // shared root matters, because the WebView is added to the window's content view.
        val authorView = fragment.view ?: (fragment.activity?.window?.decorView)
        return if (authorView != null) {
            fetchFromView(authorView, url, seconds)
        } else {
            Single.error(IllegalArgumentException("Not found author view."))
        }
    }

    private fun removeWebView(author: View) {
        // Removes the child at index 0 only when it is a WebView, which matches where
        // WebViewLoader inserts it.
        val contentGroup = author.rootView.findViewById<ViewGroup>(android.R.id.content)
        val childAt = contentGroup.getChildAt(0)
        (childAt as? WebView)?.let {
            contentGroup.removeView(it)
        }
    }

    private class WebViewLoader(
        private val view: View,
        private val url: String
    ) : SingleOnSubscribe<String> {
        override fun subscribe(emitter: SingleEmitter<String>) {
            val webView = WebView(view.context)
            webView.webViewClient = UrlInterceptClient(emitter)
            val contentGroup = view.rootView.findViewById<ViewGroup>(android.R.id.content)
            // A 1×1 size at index 0 keeps the WebView tiny and drawn beneath the existing children
            // of the content view.
            webView.layoutParams = ViewGroup.LayoutParams(1, 1)
            contentGroup.addView(webView, 0, webView.layoutParams)
            webView.loadUrl(url)
            JSHookAop.loadUrl(webView, url)
        }

        private class UrlInterceptClient(
            private val emitter: SingleEmitter<String>
        ) : WebViewClient() {
            /**
             * This is called for every resource request, not only for navigations. The request is
             * always passed on unchanged, and only its URL is observed. Later matches call
             * onSuccess again, which the emitter ignores after the first value.
             */
            override fun shouldInterceptRequest(
                view: WebView?,
                url: String?
            ): WebResourceResponse? {
                if (url.isNullOrBlank()) return super.shouldInterceptRequest(view, url)
                if (!url.startsWith("https://") && !url.startsWith("http://")) {
                    LogUtils.debug("shouldInterceptRequest  $url")
                    emitter.onSuccess(url)
                }
                return super.shouldInterceptRequest(view, url)
            }
        }
    }

}

/*
 * Shows a remote welfare-center web page in a WebView inside a host fragment, with a JavaScript
 * bridge, swipe-to-refresh, an error view and a page-announcement dialog. onCreate obtains the
 * view model and makes the status bar transparent and light, createView inflates the binding, and
 * onViewCreated starts the load and wires the WebView clients. Loading state is shared across the
 * callbacks: the refresh spinner is turned on before the load and cleared by either onPageFinished
 * or onReceivedError. Page titles from both the finished page and the Chrome client pass through
 * applyTitle, which updates the host subtitle and the bridge's page name together.
 */
package com.gh.zqzs.view.welfare

import android.annotation.TargetApi
import android.graphics.Bitmap
import android.graphics.Color
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import app.backpress.BackPressHandler
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.js.SslTrustWebViewClient
import com.gh.zqzs.common.js.WebGameBridge
import com.gh.zqzs.common.util.DialogHelper
import com.gh.zqzs.common.util.LinkRouter
import com.gh.zqzs.common.view.HostAwareFragment
import com.gh.zqzs.view.float_.FloatIconManager
import app.binding.WelfareBinding
import app.floaticon.FloatIconLoadParams
import app.statusbar.withFragmentStatusBar
import viewmodel.WelfareWebViewModel

@Route(
    container = "toolbar_container",
    path = "intent_welfare_center"
)
class WelfareWebFragment : HostAwareFragment(), BackPressHandler {

    private val url: String = "https://static.app.example/web/entrance/welfare-center"
    /**
     * The params are built inside a lambda, so pageTrack and hostTitle are read when the float
     * icon manager asks for them rather than when this fragment is created.
     */
    override fun createFloatIconManager(): FloatIconManager = FloatIconManager.getInstance(this) {
            FloatIconLoadParams(
                link = "welfare_center",
                pageTrack = pageTrack,
                pageName = hostTitle
            )
        }
    private lateinit var mWelfareWebViewModel: WelfareWebViewModel
    private lateinit var mBinding: WelfareBinding
    /**
     * Lazy so the bridge is built only on first use; its page name starts as the fixed label and
     * is replaced by the real page title in applyTitle.
     */
    private val jsBridge by lazy {
        WebGameBridge(this, pageTrack, pageName = "福利中心")
    }

    override fun createView(container: ViewGroup?): View {
        mBinding = WelfareBinding.inflate(layoutInflater)
        return mBinding.root
    }

    /**
     * Returns true when WebView history was consumed, so the host handles back only once the
     * WebView has no earlier page.
     */
    override fun onBackPressed() = if (mBinding.webView.canGoBack()) {
        mBinding.webView.goBack()
        true
    } else false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mWelfareWebViewModel = ViewModelProvider(this)[WelfareWebViewModel::class.java]
        withFragmentStatusBar {
            it.setLightStatusBar(true)
            it.setLayoutFullscreen(true)
            it.setStatusBarColor(Color.TRANSPARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the user acts on the announcement, its link is routed with the page track suffixed
        // by "-页面弹窗", so navigation from the popup is tracked apart from the page.
        DialogHelper.showPageAnnouncement(
            requireActivity(),
            null,
            {
                LinkRouter.routeLink(
                    requireContext(),
                    it.linkType,
                    it.link,
                    it.linkText,
                    it.linkExtra,
                    it.link,
                    it.linkText,
                    pageTrack.merge("-页面弹窗")
                )
            },
            "welfare_center",
            pageTrack
        )
        mBinding.webView.requestLayout()
        mWelfareWebViewModel.trackPageView()
        mBinding.refreshLayout.setOnRefreshListener {
            mBinding.webView.reload()
        }
        // The spinner is shown before the load starts; only onPageFinished or onReceivedError turn
        // it off again.
        mBinding.refreshLayout.isRefreshing = true
        mBinding.webView.loadUrl(url)
        mBinding.webView.addJavascriptObject(jsBridge, null)
        // The WebView's visibility and the error text are toggled by these callbacks:
        // onPageStarted always restores the WebView, so a reload after an error clears the error
        // view.
        mBinding.webView.webViewClient = object : SslTrustWebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                mBinding.loadingView.visibility = View.GONE
                mBinding.refreshLayout.isRefreshing = false
                applyTitle(view?.title)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                mBinding.errorText.visibility = View.GONE
                mBinding.webView.visibility = View.VISIBLE
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                // Cancels any request with a certificate error instead of proceeding; the failure
                // then surfaces through the error callbacks.
                handler?.cancel()
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Show the error view only when the main page itself failed to load
                    if (request?.url?.toString() == url) {
                        mBinding.errorText.visibility = View.VISIBLE
                        mBinding.webView.visibility = View.GONE
                    }
                }
                // Done for every failed request, including sub-resources, so one failing image
                // also stops the spinner.
                mBinding.loadingView.visibility = View.GONE
                mBinding.refreshLayout.isRefreshing = false
            }
        }
        mBinding.webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                applyTitle(title)
            }
        }
        // Tapping the error text reloads; onPageStarted then hides the error and shows the
        // WebView.
        mBinding.errorText.setOnClickListener {
            mBinding.webView.reload()
        }
    }

    private fun applyTitle(title: String?) {
        // A null title is ignored, keeping the previous subtitle and bridge page name.
        title ?: return
        setHostSubtitle(title)
        jsBridge.pageName = title
    }
}

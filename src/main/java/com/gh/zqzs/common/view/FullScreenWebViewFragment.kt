package com.gh.zqzs.common.view

import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.api.ApiHostInterceptor
import app.backpress.BackPressHandler
import app.binding.WebviewFragmentBinding
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.js.DWebView
import com.gh.zqzs.common.js.SslTrustWebViewClient
import com.gh.zqzs.common.js.WebGameBridge
import com.gh.zqzs.common.util.IntentNavigator

/**
 * A page shown full screen with no toolbar, mostly an H5 game (opened from the game's page, from the
 * web bridge or from its home-screen shortcut). The URL, or an HTML text, comes under the data key;
 * FullScreenActivity turns the screen to landscape when "key_landscape" is set. The page reaches
 * the app through the same bridge as the in-app browser.
 */
@Route(container = "full_screen_container", path = "intent_full_screen_webview")
class FullScreenWebViewFragment : BaseLoadingFragment(), BackPressHandler {

    lateinit var mWebView: DWebView
    private lateinit var binding: WebviewFragmentBinding
    private val jsBridge by lazy { WebGameBridge(this, pageTrack, "H5游戏") }

    override fun createView(container: ViewGroup): View {
        binding = WebviewFragmentBinding.inflate(layoutInflater)
        mWebView = binding.webview
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mWebView.settings.domStorageEnabled = true
        mWebView.addJavascriptObject(jsBridge, null)
        mWebView.webViewClient = SslTrustWebViewClient()
        mWebView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                binding.progressBar.progress = newProgress
                if (newProgress == 100) {
                    binding.progressBar.visibility = View.GONE
                }
            }
        }
        val data = arguments?.getString(IntentNavigator.getDataKey()) ?: ""
        if (data.startsWith("http")) {
            // a page on the app's servers comes from the API server the setting zqzs.api.base names
            mWebView.loadUrl(ApiHostInterceptor.rewrite(data))
        } else {
            mWebView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null)
        }
    }

    override fun onBackPressed(): Boolean {
        if (mWebView.canGoBack()) {
            mWebView.goBack()
            return true
        }
        return false
    }
}

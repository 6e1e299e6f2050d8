/*
 * Shows an article that is tied to a game. The view model loads the game record from the article
 * id, and the matching article page then opens in a WebView. When a usable game arrives, the
 * fragment binds it, wires a download button, and decides whether a game bar shows all the time or
 * only after the header scrolls away. Web errors, view-model errors, and null or offline results
 * all set hasError. While that flag is set, a later Wi-Fi status event with a live connection
 * starts a reload. Loading begins in onCreate, and the observers added in onViewCreated pick up
 * the latest value once they attach.
 */
package com.gh.zqzs.view.discover.article

import android.annotation.SuppressLint
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.article.GameDetailViewModel
import app.analytics.BaseFragment
import app.binding.ProgressScreenBinding
import com.gh.zqzs.common.rxbus.ActionConstants
import com.gh.zqzs.common.rxbus.RxBus
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.js.SslTrustWebViewClient
import com.gh.zqzs.common.js.WebGameBridge
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.NetworkUtils
import com.google.android.material.appbar.AppBarLayout
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import app.download2.DownloadButtonController
import app.install.DownloadController
import app.model2.AppInfo
import ui.list.ErrorResponse
import io.reactivex.disposables.Disposable
import kotlin.math.abs

@Route(path = "intent_article_detail", container = "router_container")
class ArticleDetailFragment : BaseFragment(), View.OnClickListener {

    private lateinit var viewModel: GameDetailViewModel
    private lateinit var binding: ProgressScreenBinding
    private lateinit var articleId: String

    /**
     * Replaced each time a view is created and disposed in onDestroy, so at most one subscription
     * is active.
     */
    private var wifiSubscription: Disposable? = null
    /**
     * Set by every failure path and cleared only when a game binds. It is the gate for reloads on
     * network events.
     */
    private var hasError = false
    private var offsetListener: AppBarLayout.OnOffsetChangedListener? = null
    private var gameDownload: DownloadController? = null

    override fun createContentView(group: ViewGroup?): View {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_article_detail, null, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(GameDetailViewModel::class.java)
        val arguments = requireArguments()
        // A missing article_id becomes the empty string, and that value is still used as the game
        // id and in the article address.
        articleId = arguments.getString("article_id") ?: ""

        viewModel.gameId = articleId
        // No view exists yet. LiveData replays its latest value, so the observers added later
        // still receive this result.
        viewModel.loadGame()
    }

    override fun onDestroy() {
        wifiSubscription?.dispose()
        super.onDestroy()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // onViewCreated can run again for a new view while the fragment lives, so the old
        // subscription is dropped before a new one is made.
        wifiSubscription?.dispose()
        wifiSubscription = RxBus.toObservable(ActionConstants.ConnectionAction.ACTION_WIFI_STATUS, ActionConstants::class.java).subscribe {
            // Every Wi-Fi status event is checked, but a reload happens only while connected after
            // a failure. Once a load succeeds, later events do nothing.
            if (NetworkUtils.isNetworkConnected(context) && hasError) {
                onWifiConnected()
                viewModel.loadGame()
            }
        }

        binding.webView.apply {
            settings.javaScriptEnabled = true
            addJavascriptObject(WebGameBridge(this@ArticleDetailFragment, pageTrack.merge("文章详情")), null)
            webViewClient = object : SslTrustWebViewClient() {
                override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                    // This marks the failure so that the next connection event triggers a reload.
                    hasError = true
                }

                override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                    // Cancelling the handler stops loading the resource whose certificate failed.
                    handler?.cancel()
                }
            }
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    // onPageLoaded runs on every progress report of 100, which is not tied to one
                    // call per page.
                    if (newProgress == 100) {
                        onPageLoaded()
                    }
                }
            }
        }

        viewModel.titleLiveData.observe(viewLifecycleOwner) {
            setToolbarTitle(it)
            setPageTitle(it)
        }

        // A null game, or a game delivered while offline, shows the error view. Its retry calls
        // loadGame again.
        viewModel.gameLiveData.observe(viewLifecycleOwner) { game ->
            if (game != null && NetworkUtils.isNetworkConnected(context)) {
                binding.model = game
                hasError = false
                // Each new game value removes the previous offset listener, so repeated emissions
                // do not stack listeners.
                offsetListener?.let { binding.appBar.removeOnOffsetChangedListener(it) }
                offsetListener = null

                if (game.status == "on") {
                    // Show the game bar once the header has scrolled out of view
                    val listener = AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                        val distance = abs(verticalOffset)
                        // For example, if sectionTwo is 300 px tall, an offset of -320 gives a
                        // distance of 320 and shows the bar. An offset of -120 hides it.
                        if (distance >= binding.sectionTwo.height) {
                            binding.sectionFour.visibility = View.VISIBLE
                            binding.sectionFour.setOnClickListener(this)
                        } else {
                            binding.sectionFour.visibility = View.GONE
                        }
                    }
                    offsetListener = listener
                    binding.appBar.addOnOffsetChangedListener(listener)
                } else {
                    // For any status other than "on", the bar stays visible and no click listener
                    // is attached to it here.
                    binding.sectionFour.visibility = View.VISIBLE
                }

                // If the apk data is absent, the version and package name fall back to empty
                // strings.
                val appInfo = AppInfo(
                    gameId = game.gameId,
                    version = game.apk?.version ?: "",
                    packageName = game.apk?.packageName ?: "",
                    updateStatus = game.updateStatus
                )
                val downloadController = DownloadButtonController(binding.sectionOne, game, pageTrack.merge("文章详情"))
                // The earlier controller is unsubscribed before it is replaced, so only the latest
                // game drives the download button.
                gameDownload?.unsubscribe()
                gameDownload = DownloadController(this, appInfo, downloadController)
                binding.webView.visibility = View.VISIBLE
                val articleUrl = "https://app-static.portal.example/web/entrance/article/$articleId"
                binding.webView.loadUrl(articleUrl)
                JSHookAop.loadUrl(binding.webView, articleUrl)
            } else {
                hasError = true
                showError {
                    viewModel.loadGame()
                }
            }
        }

        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            hasError = true
            // Every error sets hasError. Only a missing internet connection gets its own error
            // view here.
            when (it.reason) {
                ErrorResponse.ErrorReason.NO_INTERNET_CONNECTION -> {
                    showNoInternetError()
                }
                else -> {
                }
            }
        }

        // sectionTwo and ivIcon are wired at once, but sectionFour is wired only when the scroll
        // listener shows it.
        binding.sectionTwo.setOnClickListener(this)
        binding.ivIcon.setOnClickListener(this)
    }


    @SensorsDataInstrumented
    override fun onClick(v: View) {
        when (v.id) {
            R.id.toolbar_game_container, R.id.game_container -> {
                // binding.model stays null until a game binds, so the game id passed here can be
                // null.
                IntentNavigator.openGameDetail(requireContext(), binding.model?.gameId, pageTrack.merge(getString(R.string.article_detail)))
            }

            R.id.iv_back -> activity?.onBackPressed()
        }
        // Click tracking runs for every view, including ids that match no branch above.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}

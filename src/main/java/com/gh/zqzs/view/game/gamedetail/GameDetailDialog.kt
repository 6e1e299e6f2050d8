/*
 * Shows a transparent dialog anchored to the bottom of the screen, with a title and an HTML
 * snippet in a WebView, and grows it between 225dp and 425dp to fit the content. loadHtml appends
 * a script that reports the page's scroll height through the JavaScript bridge, and onPageFinished
 * measures the WebView itself. Both feed the same local contentHeight: the first report is only
 * stored, and later ones resize the window and its container together through updateHeight. The
 * dialog is its own LifecycleOwner, moving from CREATED through STARTED and RESUMED to DESTROYED
 * as it is created, started, attached and detached, so bridge work can be tied to it.
 */
package com.gh.zqzs.view.game.gamedetail

import android.annotation.SuppressLint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.net.http.SslError
import android.os.Bundle
import android.view.Gravity
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.binding.DialogGameDetailBinding as GameDetailBinding
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.js.SslTrustWebViewClient
import com.gh.zqzs.common.util.ScreenUtils
import com.gh.zqzs.common.util.addToLifecycle
import kotlin.math.max
import kotlin.math.min

class GameDetailDialog(activity: Activity) : Dialog(activity, R.style.DialogWindowTransparent), LifecycleOwner {

    private val lifecycleRegistry = LifecycleRegistry(this)
    /**
     * Inflated on first access, so loadHtml and setDialogTitle work before show; onCreate then
     * sets this same root as the content view.
     */
    private val binding: GameDetailBinding by lazy {
        GameDetailBinding.inflate(layoutInflater, null, false)
    }

    companion object {
        /**
         * Converted to pixels once, when the companion loads. The window height stays between
         * MIN_HEIGHT and MAX_HEIGHT, and the container is CONTAINER_OFFSET shorter than the
         * window.
         */
        private val MAX_HEIGHT = ScreenUtils.dpToPx(425f)
        private val MIN_HEIGHT = ScreenUtils.dpToPx(225f)
        private val CONTAINER_OFFSET = ScreenUtils.dpToPx(50f)
    }

    init {
        window?.apply {
            decorView.setPadding(0, 0, 0, 0)
            // The window starts at the minimum height until content has been measured.
            setLayout(LinearLayout.LayoutParams.MATCH_PARENT, MIN_HEIGHT)
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.PopupAnimation)
        }
    }

    /**
     * Example: a request of 600dp gives 425dp, and 100dp gives 225dp.
     */
    private fun clampHeight(height: Int): Int {
        return min(max(height, MIN_HEIGHT), MAX_HEIGHT)
    }

    private fun updateHeight(height: Int) {
        val clampedHeight = clampHeight(height)
        // Update window
        window?.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, clampedHeight)
        
        // Update container
        val clContainer = binding.clContainer
        val containerLayoutParams = clContainer.layoutParams
        // Keeps the container CONTAINER_OFFSET below the window height, e.g. a 225dp window gives
        // a 175dp container.
        containerLayoutParams.height = clampedHeight - CONTAINER_OFFSET
        clContainer.layoutParams = containerLayoutParams
    }

    override fun getLifecycle(): Lifecycle {
        return lifecycleRegistry
    }

    fun loadHtml(html: String): GameDetailDialog {
        val webView = binding.webView
        // After one second the script sends document.body.scrollHeight, wrapped in a JSON string,
        // to onGetContentHeight, which onCreate registers under customBridge.
        val content = html + """
        <script>
            setTimeout(()=>{
                var arg = '{"data":"'+document.body.scrollHeight+'"}';
                window._dsbridge.call("customBridge.onGetContentHeight", arg);
            }, 1000)
        </script>
        """
        webView.loadDataWithBaseURL(
            null,
            content,
            "text/html",
            "utf-8",
            null
        )
        return this
    }

    fun setDialogTitle(title: String): GameDetailDialog {
        binding.tvTitle.text = title
        return this
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Reached after onCreate and onStart, once the dialog's window is attached.
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        setContentView(binding.root)

        binding.clContainer.minHeight = MIN_HEIGHT
        binding.clContainer.maxHeight = MAX_HEIGHT
        updateHeight(MIN_HEIGHT)

        // Taps that reach the root view close the dialog, as the close button does.
        binding.root.setOnClickListener {
            dismiss()
        }

        binding.btnClose.setOnClickListener {
            dismiss()
        }

        val webView = binding.webView
        webView.setBackgroundColor(Color.TRANSPARENT)
        webView.background.alpha = 0
        webView.settings.useWideViewPort = false
        webView.settings.setSupportZoom(false)
        webView.scaleX = 1f
        webView.scaleY = 1f
        // First measured height is only remembered; later ones resize the dialog
        var contentHeight = 0
        webView.webViewClient = object : SslTrustWebViewClient() {
            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                // Cancelling the handler means a page with a certificate error is not loaded.
                handler?.cancel()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                
                val verticalRange = binding.webView.computeVerticalScrollRange()
                // contentHeight is in CSS pixels, so it is multiplied by scale to compare it with
                // the scroll range in view pixels; the larger of the two, plus 50dp, is used.
                val contentHeightValue = (binding.webView.contentHeight * binding.webView.scale).toInt()
                val newHeight = max(verticalRange, contentHeightValue) + ScreenUtils.dpToPx(50f)
                
                // Example: a first value of 300px is only stored. A later 500px calls
                // updateHeight(500px + offset), and a later 200px calls updateHeight(300px +
                // offset), since the stored value never changes after it is set.
                if (contentHeight <= 0) {
                    contentHeight = newHeight
                } else {
                    updateHeight(max(contentHeight, newHeight) + CONTAINER_OFFSET)
                }
            }
        }
        webView.addJavascriptObject(object {
            @JavascriptInterface
            fun onGetContentHeight(data: Any?) {
                // JavascriptInterface methods run off the main thread, so the Single moves to the
                // main thread before it touches views or the shared contentHeight.
                io.reactivex.Single.just(Unit)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { _ ->
                        val value = data.toString()
                        val parsedHeight = value.toIntOrNull()
                        val newHeight = ((parsedHeight
                            ?: -1) * binding.webView.scale).toInt() + ScreenUtils.dpToPx(50f)
                        if (contentHeight <= 0) {
                            contentHeight = newHeight
                        } else {
                            updateHeight(max(contentHeight, newHeight) + CONTAINER_OFFSET)
                        }
                    }.addToLifecycle(this@GameDetailDialog)
            }
        }, "customBridge")
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }

    override fun onStart() {
        super.onStart()
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
    }

    override fun show() {
        // show always dismisses first; any exception from that is only printed, and the dialog is
        // still shown.
        try {
            dismiss()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        super.show()
    }
}

/*
 * Shows a web page in a WebView, taking its URL from the fragment arguments, and links it to
 * native code through a JavaScript bridge object that reports titles, toolbar menu callbacks and
 * payment results. onCreate prepares the page track and the payment plugin, onCreateView inflates
 * the binding, and onViewCreated sets up the web and chrome clients, loads the URL and, in payment
 * mode, asks the page to open payment. Titles flow from both clients into updatePageTitle, which
 * picks the toolbar menu label from substrings of the URL. onClickView routes menu taps by the
 * same substrings. Reload flags and the last title live in companion fields shared by every
 * instance, and onResume reads them.
 */
package com.gh.zqzs.common.view

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import app.award.RecordListFragment
import app.backpress.BackPressHandler
import com.gh.zqzs.common.rxbus.BusEvent
import com.gh.zqzs.common.rxbus.RxBus
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.js.SslTrustWebViewClient
import com.gh.zqzs.common.js.WebGameBridge
import com.gh.zqzs.common.util.DialogHelper
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.LogUtils
import com.gh.zqzs.common.util.ScreenUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.util.dpToPx
import com.gh.zqzs.common.util.dpToPxInt
import com.gh.zqzs.common.util.logMessageOrDefault
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.view.MainActivity
import com.ipaynow.plugin.api.IpaynowPlugin
import app.binding.WebviewFragmentBinding
import ui.list.BaseListFragment
import org.json.JSONObject
import app.account3.UserManager
import kotlin.math.max
import kotlin.math.min

/**
 * Registered under a route path inside a toolbar container. As a BackPressHandler, onBackPressed
 * returns true when it consumed the press.
 */
@Route(container = "toolbar_container", path = "intent_browser")
open class WebViewFragment : HostAwareFragment(), BackPressHandler {

    /**
     * Starts true and becomes false at the first title update. onResume reloads only once it is
     * false, so the resume that follows creation does not reload a page that has not yet reported
     * a title.
     */
    private var pageLoaded: Boolean = true
    private lateinit var mPayNowPlugin: IpaynowPlugin
    /**
     * Built lazily on first access in onViewCreated, after onCreate may have stored a page track
     * in the arguments.
     */
    private val jsBridgeLazy by lazy { WebGameBridge(this, getPageTrack()) }
    /**
     * Set in onViewCreated, and empty when no url argument was given. The menu and reload branches
     * test it by substring.
     */
    private var url: String = ""
    private var overlayLayout: FrameLayout? = null
    /**
     * Holds the WebView's callback from the latest file chooser request until the picker result
     * arrives.
     */
    private var fileCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is created. On RESULT_OK, a multi-pick arrives as clip data and is
     * copied into an array pre-filled with Uri.EMPTY, so two picked images give a two-element
     * array. A single pick falls back to data. Any other result passes null, which the WebView
     * treats as a cancelled choice.
     */
    private val filePickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data
        val results: Array<Uri>? = if (result.resultCode == Activity.RESULT_OK) {
            data?.getClipData()?.let { clipData ->
                val uris = Array(clipData.getItemCount()) { Uri.EMPTY }
                for (i in 0 until clipData.getItemCount()) {
                    val item = clipData.getItemAt(i)
                    uris[i] = item.getUri()
                }
                uris
            } ?: data?.getData()?.let { arrayOf(it) }
        } else null
        fileCallback?.onReceiveValue(results)
    }

    protected lateinit var binding: WebviewFragmentBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHostStatus(R.layout.layout_menu_text)
        // JavaScript must be enabled before loading so that the page can reach the bridge object.
        binding.webview.getSettings().setJavaScriptEnabled(true)
        binding.webview.addJavascriptObject(jsBridgeLazy, null)
        // Payment outcomes reported by the page are forwarded to setPayResult.
        jsBridgeLazy.setPayCallback { payType, success, status -> setPayResult(payType, success, status) }

        binding.webview.setWebViewClient(object : SslTrustWebViewClient() {
            // When loading finishes, the page title is stored as the shared current title and
            // pushed to the host UI. A null title changes nothing.
            override fun onPageFinished(view: WebView, url: String) {
                view.getTitle()?.let { title ->
                    setCurrentTitle(title)
                    updatePageTitle(title)
                }
            }
        })

        binding.webview.setWebChromeClient(object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // Progress can arrive after the fragment has left its host, and the binding is not
                // touched then.
                if (isAdded() && !isDetached()) {
                    binding.progressBar.setProgress(newProgress)
                    // The bar is hidden at 100 and is never shown again here.
                    if (newProgress == 100) {
                        binding.progressBar.setVisibility(View.GONE)
                    }
                }
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                // A null title falls back to the last title stored in the companion, which any
                // instance may have set.
                setCurrentTitle(title ?: getCurrentTitle())
                updatePageTitle(title ?: getCurrentTitle())
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: WebChromeClient.FileChooserParams?
            ): Boolean {
                // Keeps the callback so that the launcher result can answer it. Returning true
                // tells the WebView that the app handles the chooser, which here always picks from
                // external images.
                fileCallback = filePathCallback
                val i = Intent(Intent.ACTION_PICK, null).apply {
                    setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                }
                filePickerLauncher.launch(i)
                return true
            }
        })

        url = arguments?.getString("url") ?: ""
        binding.webview.loadUrl(url)

        // 支付模式下，页面加载后调用网页的 openPay
        if (arguments?.getBoolean("key_switch") == true) {
            // Payment mode expects the payment parameters as a JSON string under the key from
            // getSecondDataKey. The JSONObject constructor throws if that string is not valid
            // JSON.
            val payParams = JSONObject(requireArguments().getString(IntentNavigator.getSecondDataKey()))
            // The page's reply is only logged.
            binding.webview.callHandler("openPay", arrayOf(payParams)) { value: JSONObject -> logOpenPay(value) }
        }

        if (requireActivity() is MainActivity) {
            // The scroll ratio is y divided by the status bar height plus 100 dp, clamped to 0..1.
            // With a 24 px status bar and 100 dp at 300 px, a scroll of 162 px gives 0.5, and
            // anything past 324 px gives 1.
            val statusHeight = ScreenUtils.getStatusBarHeight(resources).toFloat() + 100.dpToPxInt()
            binding.webview.setOnScrollChangeListener { y ->
                BaseListFragment.setScrollRatio(max(min(y / statusHeight, 1f), 0f))
                RxBus.post(BusEvent.ScrollRatio(BaseListFragment.getScrollRatio()))
            }
        }
    }

    override fun onCreateView(container: ViewGroup): View {
        binding = WebviewFragmentBinding.inflate(getLayoutInflater())
        return binding.root
    }

    /**
     * In payment mode, back always shows a confirm dialog and consumes the press, and one of the
     * dialog's actions finishes the activity. Otherwise back walks the WebView history, returning
     * false when there is no history so the caller can handle the press.
     */
    override fun onBackPressed(): Boolean {
        if (arguments?.getBoolean("key_switch") == true) {
            DialogHelper.showDialog(requireContext(), getString(R.string.tips), getString(R.string.exit_and_cancel_pay),
                getString(R.string.cancel_pay), getString(R.string.continue_pay),
                { requireActivity().finish() }, null)
            return true
        } else if (binding.webview.canGoBack()) {
            binding.webview.goBack()
            return true
        }
        return false
    }

    /**
     * A callback registered by the page through the bridge takes precedence. Otherwise the URL
     * substrings are checked in this order, so a URL containing both exchangeCoin and payCoin
     * opens the points detail page. springCharge shows the award record overlay to logged-in users
     * and sends everyone else to login.
     */
    override fun onClickView(v: View) {
        if (v.getId() == R.id.menu_text) {
            if (jsBridgeLazy.getToolbarMenuCallback() != null) {
                jsBridgeLazy.getToolbarMenuCallback()?.invoke()
            } else if (url.contains("exchangeCoin") || url.contains("platform-score")) {
                IntentNavigator.openBrowser(getContext(), "https://app-static.gamebox.example/web/entrance/point/detail", getPageTrack().merge(getPageName()))
            } else if (url.contains("springCharge")) {
                if (UserManager.isLoggedIn()) {
                    showAwardRecord()
                } else {
                    ToastUtils.show(getString(R.string.need_login))
                    IntentNavigator.openLogin(getContext())
                }
            } else if (url.contains("payCoin")) {
                IntentNavigator.openBrowser(getContext(), "https://app-static.gamebox.example/web/entrance/icon/detail", getPageTrack().merge(getPageName()))
            } else if (url.contains("save-money")) {
                IntentNavigator.openFullScreenBrowser(getContext(), "https://app-static.gamebox.example/web/entrance/save-money/record", getPageTrack().merge(getPageName()))
            } else if (url.contains("zhiyue/index")) {
                IntentNavigator.openFullScreenBrowser(getContext(), "https://app-static.gamebox.example/web/entrance/zhiyue-member-logs", getPageTrack().merge(getPageName()))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The page track goes into the arguments before super.onCreate. Nothing is stored when
        // arguments is null.
        if (activity is MainActivity) {
            arguments?.putParcelable("key_page_track", PageTrack.create("首页"))
        }
        super.onCreate(savedInstanceState)
        // The plugin is initialised with this fragment's context, and onDestroy compares against
        // that context.
        mPayNowPlugin = IpaynowPlugin.getInstance().init(getContext())
    }

    override fun onDestroy() {
        // 仅当插件持有的 context 是本页面的 context 时才释放插件
        val field = mPayNowPlugin.javaClass.getDeclaredField("context")
        field.setAccessible(true)
        if (field.get(mPayNowPlugin) == getContext()) {
            mPayNowPlugin.onActivityDestroy()
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Reloads only for URLs containing springCharge or hof, or payCoin while needReload is
        // set, and only after a title has been received. needReload is cleared even when
        // skipReload suppresses the reload, and skipReload is then reset, so each flag affects a
        // single qualifying resume.
        if ((url.contains("springCharge") || url.contains("hof") ||
            (url.contains("payCoin") && needReload)) && !pageLoaded
        ) {
            needReload = false
            if (!skipReload) {
                binding.webview.reload()
            } else {
                skipReload = false
            }
        }
    }

    /**
     * Both clients call this, so it can run more than once per page. It clears pageLoaded and
     * pushes the title to the subtitle, the bridge and, on a ToolbarActivity, the toolbar title.
     * The when takes the first matching substring. For zhiyue/index or save-money, the menu
     * becomes a 24 dp icon with a 16 dp right margin instead of text.
     */
    private fun updatePageTitle(title: String) {
        pageLoaded = false
        setHostSubtitle(title)
        jsBridgeLazy.onTitleChanged(title)
        if (activity is ToolbarActivity) {
            setToolbarTitle(title)
        }
        // When the host has no menu view, nothing below is changed.
        val menuTextView = findHostView(R.id.menu_text) as TextView?
        when {
            url.contains("exchangeCoin") -> menuTextView?.text = getString(R.string.points_details)
            url.contains("springCharge") -> menuTextView?.text = getString(R.string.fragment_activity_awrad_record_award_record)
            url.contains("payCoin") -> menuTextView?.text = getString(R.string.platform_coin_detail)
            url.contains("platform-score") -> menuTextView?.text = getString(R.string.platform_coin_score)
            url.contains("zhiyue/index") || url.contains("save-money") -> {
                menuTextView?.let {
                    val params = it.getLayoutParams() as ViewGroup.MarginLayoutParams
                    params.apply {
                        height = 24.dpToPxInt()
                        width = 24.dpToPxInt()
                        rightMargin = 16.dpToPxInt()
                    }
                    it.setLayoutParams(params)
                    it.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.ic_menu))
                }
            }
        }
    }

    private fun showAwardRecord() {
        // The overlay is built once, added to the layout view and reused on later calls. If the
        // layout view is not a ViewGroup, only a message is logged and overlayLayout stays null.
        if (overlayLayout == null) {
            if (getLayoutView() is ViewGroup) {
                overlayLayout = FrameLayout(requireContext()).apply {
                    setBackgroundColor(Color.parseColor("#80333333"))
                }
                overlayLayout?.setLayoutParams(FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                val layout = FrameLayout(requireContext()).apply {
                    setId(R.id.award_record_content)
                }
                // A centred 300 by 350 dp panel whose id is the target of the replace below.
                val layoutParams = FrameLayout.LayoutParams(300f.dpToPx(), 350f.dpToPx()).apply {
                    gravity = Gravity.CENTER
                }
                overlayLayout?.addView(layout, layoutParams)
                (getLayoutView() as ViewGroup).addView(overlayLayout)
            } else {
                logMessageOrDefault("mLayoutView must be ViewGroup")
            }
        }
        overlayLayout?.setVisibility(View.VISIBLE)
        overlayLayout?.setClickable(true)
        // Each call creates a fresh record fragment, and replace swaps out any previous one. A
        // click on its root hides the overlay and removes the fragment.
        val awardRecordFragment = RecordListFragment()
        awardRecordFragment.setRootClickListener {
            overlayLayout?.setClickable(false)
            overlayLayout?.setVisibility(View.GONE)
            childFragmentManager.beginTransaction().remove(awardRecordFragment).commit()
        }
        childFragmentManager.beginTransaction()
            .replace(R.id.award_record_content, awardRecordFragment)
            .commit()
    }

    /**
     * These fields are shared by all instances. The public setters let callers outside this class
     * steer the next onResume, and currentTitle keeps the last title seen by any instance.
     */
    companion object {
        private var needReload: Boolean = false
        private var skipReload: Boolean = false
        private var currentTitle: String = ""

        fun setNeedReload(aBoolean: Boolean) {
            needReload = aBoolean
        }

        fun setSkipReload(aBoolean: Boolean) {
            skipReload = aBoolean
        }

        fun getCurrentTitle(): String = currentTitle

        fun setCurrentTitle(title: String) {
            currentTitle = title
        }
    }

    private fun setPayResult(payType: String, success: Boolean, status: String) {
        // Does nothing when detached. The result code is RESULT_OK even when success is false, so
        // the receiver reads PAY_RESULT for the outcome.
        activity?.let { activity ->
            Intent().apply {
                putExtra("PAY_TYPE", payType)
                putExtra("PAY_RESULT", success)
            }.also { activity.setResult(Activity.RESULT_OK, it) }
        }
    }

    private fun logOpenPay(value: JSONObject) {
        LogUtils.debug("call openPay succeed, value is $value")
    }

}

/*
 * Exposes native app features to JavaScript in a WebView page through @JavascriptInterface
 * methods, on top of GameJsBridge, which supplies activity, webView, pageTrack, pageName and
 * payCallback. Page calls arrive with loosely typed arguments, often a JSONObject, and many answer
 * through a PayResultCallback handler instead of a return value. Network work runs on RxJava io
 * schedulers and UI work is moved to the main thread; subscriptions are either tied to a lifecycle
 * with autoDispose or disposed by their own callbacks. Payment methods turn SDK result codes into
 * a few status strings, report them to both the page handler and payCallback, and the pre-order
 * flow claims vouchers after a success. The bridge's pageName, replaced by onTitleChanged, is the
 * default name merged into pageTrack when this bridge opens other screens.
 */
package com.gh.zqzs.common.js

import app.cache.CacheManager
import app.analytics.SensorsAnalytics
import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.Base64
import android.webkit.JavascriptInterface
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.error.handleError
import app.error.toErrorInfo
import com.alipay.sdk.app.PayTask
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.DeviceMetaEncoder
import com.gh.zqzs.common.util.DialogHelper
import com.gh.zqzs.common.util.EventTracker
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.JsonUtils
import com.gh.zqzs.common.util.LinkRouter
import com.gh.zqzs.common.util.LogUtils
import com.gh.zqzs.common.util.AccountRepository
import com.gh.zqzs.common.util.ChannelUtils
import com.gh.zqzs.common.util.QqUtils
import com.gh.zqzs.common.util.ScreenUtils
import com.gh.zqzs.common.util.SharedPrefsUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.util.WebViewUrlFetcher
import app.api.ApiManager.getInstance as apiService
import com.gh.zqzs.common.util.autoDispose
import com.gh.zqzs.common.util.mapToJsonRequestBody
import com.gh.zqzs.common.util.contextColor as getColorRes
import com.gh.zqzs.common.util.contextString as getStringRes
import com.gh.zqzs.common.util.startIntentActivity
import com.gh.zqzs.common.util.getAppString as stringOf
import com.gh.zqzs.common.view.ToolbarActivity
import com.gh.zqzs.common.view.WebViewFragment
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.view.MainActivity
import com.gh.zqzs.view.imageviewer.ImageViewerActivity
import com.gh.zqzs.view.me.personalcenter.BindMobileDialog
import com.ipaynow.plugin.api.IpaynowPlugin
import com.ipaynow.plugin.manager.route.dto.ResponseParams
import com.ipaynow.plugin.manager.route.impl.ReceivePayResult
import device.brand.DeviceBrand
import app.dialog.ConfirmDialog
import app.download2.DownloadStatus
import app.download3.DownloadHelper
import app.download3.DownloadManager2
import media.ImageType
import media.ImageSaver
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import app.model2.Game
import app.model2.NetworkError
import com.gh.zqzs.data.TodaySignUp
import app.model2.Voucher
import app.api.ApiCallback
import app.api.ApiHostInterceptor
import app.api.ApiManager
import app.api.ApiService
import okhttp3.HttpUrl
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import com.gh.zqzs.common.rxbus.BusEvent as AccountEvent
import com.gh.zqzs.common.rxbus.RxBus
import com.gh.zqzs.common.rxbus.RxEvent
import app.sign.SignAwardResult
import app.sign.SignSuccessDialog
import toolbar.ToolbarHelper
import app.account3.UserManager
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * The constructor passes its arguments straight to GameJsBridge; the inherited pageName is later
 * reassigned by onTitleChanged.
 */
class WebGameBridge(fragment: Fragment, pageTrack: PageTrack, pageName: String = "") :
    GameJsBridge(fragment, pageTrack, pageName) {

    /**
     * Status strings sent back to the page; each payment branch compares its status with
     * statusSuccess to get the success flag it hands to payCallback.
     */
    private val statusSuccess = "SUCCESS"
    private val statusNotPay = "NOTPAY"
    private val statusUserPaying = "USERPAYING"
    private val statusPayError = "PAYERROR"
    private val statusPending = "PENDING"
    /**
     * Only produced by the Ipaynow receivers, for response code "01".
     */
    private val statusNotInstalled = "NOT_INSTALLED"

    /**
     * One subscription per bridge to both login and logout bus events; it calls the page's
     * changeLoginStatus handler with a one-element array that is true only when the event equals
     * LoginEvent, so a logout sends false.
     */
    init {
        val disposable = Observable.merge(
            RxBus.toObservable(AccountEvent.LoginEvent::class.java),
            RxBus.toObservable(AccountEvent.LogoutEvent::class.java)
        )
            .subscribe { webView?.callHandler("changeLoginStatus", arrayOf(it == AccountEvent.LoginEvent)) }
        // Tied to the fragment so the bus subscription ends with it and stops calling into a dead
        // WebView.
        disposable.autoDispose(fragment)
    }

    @JavascriptInterface
    fun finishStage(stage: Any) {
        // Forwards the stage as a string on ACTION_GET_NOVICE_REWARD; bus listeners handle the
        // reward and the page gets no reply.
        RxBus.post(RxEvent.Type.ACTION_GET_NOVICE_REWARD, stage.toString())
    }

    @JavascriptInterface
    fun postTextToClipBoard(text: Any) {
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Label", text.toString())
        clipboard.setPrimaryClip(clip)
    }

    @JavascriptInterface
    fun upLoadMta(arg: Any) {
        //do nothing here
    }

    @JavascriptInterface
    fun upLoadUmengEvent(event: Any) {
        //do nothing here
    }

    @JavascriptInterface
    fun createShortcut(shortcut: Any) {
        // The argument must be a JSONObject with game_url, game_name and game_icon; a missing key
        // makes getString throw JSONException, and this method has no catch.
        val jsonObject = shortcut as JSONObject
        val url = jsonObject.getString("game_url")
        val title = jsonObject.getString("game_name")
        val iconUrl = jsonObject.getString("game_icon")

        // From API 26 the shortcut is pinned through ShortcutManager, which needs the icon
        // downloaded first; older devices get the legacy install-shortcut broadcast with the
        // default app icon.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Downloads and decodes the icon on an io thread; only IOException is routed to
            // onError, which ends in ShortcutErrorHandler.
            Single.create<Bitmap> {
                try {
                    val addressURL = URL(iconUrl)
                    val conn = addressURL.openConnection() as HttpURLConnection
                    conn.connect()
                    val inputStream = conn.inputStream
                    val bitmap = BitmapFactory.decodeStream(inputStream)
                    inputStream.close()
                    it.onSuccess(bitmap)
                } catch (e: IOException) {
                    e.printStackTrace()
                    it.onError(e)
                }
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Runs on the main thread because of observeOn above. When the launcher cannot
                    // pin shortcuts nothing happens and no toast is shown.
                    val shortcutManager =
                        activity.getSystemService(Context.SHORTCUT_SERVICE) as ShortcutManager
                    if (shortcutManager.isRequestPinShortcutSupported) {
                        // Relaunch intent for MainActivity: the intent_type marker, the game url
                        // under IntentNavigator's data key, and key_landscape recording whether
                        // the current activity is locked to landscape.
                        val intent = Intent(activity, MainActivity::class.java).apply {
                            action = Intent.ACTION_VIEW
                            putExtra("intent_type", "intent_h5_shortcut")
                            putExtra(IntentNavigator.getDataKey(), url)
                            putExtra(
                                "key_landscape",
                                activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                            )
                        }

                        // The game title is both the shortcut id and its label, so two games with
                        // the same title share one shortcut id.
                        val shortcutInfo = ShortcutInfo.Builder(activity, title)
                            .setIcon(Icon.createWithBitmap(it))
                            .setShortLabel(title)
                            .setIntent(intent)
                            .build()

                        // A null callback means the code never learns whether the user accepted
                        // the pin request.
                        shortcutManager.requestPinShortcut(shortcutInfo, null)
                    }
                }, { ShortcutErrorHandler()(it) })
        } else {
            // The duplicate extra is set to false, and the launch target is put in
            // EXTRA_SHORTCUT_INTENT; this intent carries no landscape flag.
            val shortcutIntent = Intent("com.android.launcher.action.INSTALL_SHORTCUT").apply {
                putExtra("duplicate", false)
                putExtra(Intent.EXTRA_SHORTCUT_NAME, title)
                putExtra(
                    Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
                    Intent.ShortcutIconResource.fromContext(
                        activity,
                        android.R.mipmap.sym_def_app_icon
                    )
                )
                // intent将要执行的动作
                val intent = Intent().apply {
                    setClass(activity, MainActivity::class.java)
                    putExtra("intent_type", "intent_h5_shortcut")
                    putExtra(IntentNavigator.getDataKey(), url)
                }
                // 快捷方式的动作
                putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent)
            }
            // Fire-and-forget: the broadcast gives no result, so failure is not reported to the
            // user.
            activity.sendBroadcast(shortcutIntent)
        }
    }

    /**
     * Every shortcut failure shows the same fixed toast; the throwable is not inspected.
     */
    class ShortcutErrorHandler {
        operator fun invoke(throwable: Throwable) {
            ToastUtils.show("创建快捷方式失败")
        }
    }

    @JavascriptInterface
    fun downloadGame(gameJson: Any) {
        try {
            // The !! here and on apk throw when the JSON lacks them; the outer catch only prints,
            // so the page gets no feedback.
            val game = JsonUtils.fromJson(gameJson.toString(), Game::class.java)!!
            // Four outcomes: a launchable package is opened and tracked as a game start; no
            // download entity starts a download; a finished download is installed; any other
            // status only shows the downloading toast.
            if (ChannelUtils.isPackageLaunchable(game.apk!!.packageName)) {
                ChannelUtils.launchApp(activity, game.apk.packageName)
                EventTracker.getInstance()
                    .track("activity_game_start", "game_id", game.id, "game_name", game.name)
            } else {
                val entity = DownloadManager2.findEntity(game.id)
                if (entity == null) {
                    // JavascriptInterface methods run on a WebView background thread, so starting
                    // the download and showing the popup are moved to the UI thread.
                    activity.runOnUiThread {
                        DownloadManager2.downloadGame(game, pageTrack.merge(pageName))
                        ToastUtils.show(activity.getString(R.string.downloading))
                        showGameDetailPopup()
                    }
                } else if (entity.status == DownloadStatus.DOWNLOADED) {
                    DownloadHelper.installDownloaded(entity)
                } else {
                    ToastUtils.show(activity.getString(R.string.downloading))
                }
                // The download event is tracked in all three not-launchable cases, including when
                // the download is already running or finished.
                EventTracker.getInstance()
                    .track("activity_download", "game_id", game.id, "game_name", game.name)
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    @JavascriptInterface
    fun getMinorProtectSwitch(arg: Any, handler: PayResultCallback<Boolean>) {
        // Answers through the handler with the stored minor-protect flag.
        handler.onResult(SharedPrefsUtils.getBoolean("sp_key_minor_protect_switch"))
    }

    @JavascriptInterface
    fun getAppChannel(msg: Any): String? {
        // The return value reaches the page synchronously as the interface call's result.
        return App.getChannel()
    }

    @JavascriptInterface
    fun getAppVersion(msg: Any): String? {
        return "6.8.2"
    }

    @JavascriptInterface
    fun startFullScreenWebPageByUrl(url: Any) {

        // Uses the url's page_track query value when present and non-blank, else the bridge's
        // pageName; e.g. "...?page_track=活动" merges "活动", while "...?page_track=" or an
        // unparseable url falls back to pageName.
        val targetPageName = try {
            Uri.parse(url.toString()).getQueryParameter("page_track")
        } catch (th: Throwable) {
            null
        }?.ifBlank { null } ?: pageName

        // Opens the url full-screen with the chosen name merged into the current pageTrack.
        IntentNavigator.openFullScreenBrowser(
            activity,
            url.toString(),
            pageTrack.merge(targetPageName)
        )
    }

    @JavascriptInterface
    fun startWebPageByUrl(url: Any) {

        // Same page-name rule as startFullScreenWebPageByUrl, but opens the regular browser
        // screen.
        val targetPageName = try {
            Uri.parse(url.toString()).getQueryParameter("page_track")
        } catch (th: Throwable) {
            null
        }?.ifBlank { null } ?: pageName

        IntentNavigator.openBrowser(
            activity,
            url.toString(),
            pageTrack.merge(targetPageName)
        )
    }

    @JavascriptInterface
    fun startWebPage(page: Any) {
        // The page value is appended as-is to the fixed entrance path, with no encoding.
        IntentNavigator.openBrowser(
            activity,
            "https://static.webgame.example/web/entrance/$page",
            pageTrack.merge(pageName)
        )
    }

    @JavascriptInterface
    @SuppressLint("CheckResult")
    fun saveImage(base64: Any, callback: PayResultCallback<String>) {
        // Decodes the base64 on an io thread; a non-String argument or bad base64 throws inside
        // the try and becomes onError.
        Single.create<Unit> src@{
            try {
                val data = Base64.decode(base64 as String, Base64.DEFAULT)

                // The format is sniffed from the decoded bytes; an unrecognised format is saved as
                // JPEG.
                val suffix = ImageType.detectFromBytes(data).let {
                    if (it == ImageType.Unknown) ImageType.JPEG else it
                }

                val saved = ImageSaver.saveImage(
                    suffix
                ) {
                    it.write(data)
                }

                // ImageSaver reports failure by returning false, which is turned into an
                // IOException so both failure kinds reach the same error handler.
                if (saved) {
                    it.onSuccess(Unit)
                } else {
                    it.onError(IOException(stringOf(R.string.picture_save_failure)))
                }
            } catch (ex: Exception) {
                LogUtils.logError(ex)
                it.onError(ex)
                return@src
            }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                ToastUtils.show(stringOf(R.string.save_success))
                callback.onResult("success")
            }, {
                it.printStackTrace()
                ToastUtils.showLong(stringOf(R.string.save_image_fail_and_screenshot_by_yourself))
                callback.onResult("failure")
            })
    }

    @JavascriptInterface
    fun getToolbarHeight(msg: Any): Int {
        // The default toolbar height is in dp; the page receives it in pixels for this device.
        return ScreenUtils.dp2px(ToolbarHelper.getDefaultHeight())
    }

    @JavascriptInterface
    fun getMeta(arg: Any, callback: PayResultCallback<String>) {
        // Sends the encoded device metadata through the handler.
        callback.onResult(DeviceMetaEncoder.encodeDeviceMeta())
    }

    @JavascriptInterface
    fun toast(message: Any) {
        ToastUtils.show(message.toString())
    }

    @JavascriptInterface
    fun showCancelableToast(msg: Any) {
        ToastUtils.showCancelable(msg.toString())
    }

    @JavascriptInterface
    fun postLog(log: Any) {
        try {
            // The page's event JSON gets is_login as the string "true" or "false"; invalid JSON is
            // caught and only printed, so the event is dropped.
            val json = JSONObject(log.toString())
            json.put("is_login", if (UserManager.isLogin()) "true" else "false")
            if (json.optString("event") == "enter_game") {
                // launchedDirectly holds the outcome of the most recent launchApp call, so
                // enter_game reports whether that call launched the game or sent the user to the
                // download page.
                json.put("enter_way", if (launchedDirectly) "调起游戏" else "跳转下载")
            }
            EventTracker.getInstance().trackEvent(json.optString("event"), json)
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    @JavascriptInterface
    fun get(arg: Any, handler: PayResultCallback<JSONObject>) {
        try {
            // The argument must be a JSONObject with url; a url outside the app's servers gets an
            // error Single instead of a request, so the page still gets a reply through the
            // callback's error path.
            val json = arg as JSONObject
            val url = json.getString("url")

            // The callback gets a lambda rather than the value because disposable is assigned only
            // after subscribeWith returns.
            lateinit var disposable: Disposable
            disposable = (if (isAppServer(url)) apiService().getByUrl(url) else Single.error<ResponseBody>(IllegalArgumentException(url)))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribeWith(object : GetRequestCallback(handler, { disposable }) {})
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    // The page's requests carry the user's token, so they go only to the app's servers, a relative
    // URL resolved against the app api as the api client does.
    private fun isAppServer(url: String) =
        ApiHostInterceptor.isAppServer(HttpUrl.get(ApiManager.APP_BASE_URL).resolve(url))

    /**
     * Replies as {"code", "body"}: success gives code 200 and the raw body text, failure gives
     * NetworkError's code and the error serialised to JSON. After replying it disposes its own
     * subscription.
     */
    open class GetRequestCallback(
        private val handler: PayResultCallback<JSONObject>,
        private val disposable: () -> Disposable?
    ) : ApiCallback<ResponseBody>() {
        override fun showError(error: NetworkError) {
            val result = JSONObject()
            result.put("code", error.code)
            val bodyText = JsonUtils.toJson(error)
            result.put("body", bodyText)
            handler.onResult(result)
            disposable()?.dispose()
        }

        override fun onSuccess(data: ResponseBody) {
            val result = JSONObject()
            result.put("code", 200)
            // ResponseBody.string() reads the whole body and can only be consumed once.
            result.put("body", data.string())
            handler.onResult(result)
            disposable()?.dispose()
        }
    }


    @JavascriptInterface
    fun post(arg: Any, handler: PayResultCallback<JSONObject>) {
        try {
            val json = arg as JSONObject
            val url = json.getString("url")
            // A present params string is sent as the JSON body; when params is absent or empty the
            // POST goes without a body.
            val paramsJson = if (json.has("params")) json.getString("params") else ""

            val apiCall = if (!isAppServer(url)) {
                Single.error<ResponseBody>(IllegalArgumentException(url))
            } else if (TextUtils.isEmpty(paramsJson)) {
                apiService().postJsonToUrl(url)
            } else {
                // The params string is sent unchanged with media type application/json; it is not
                // parsed or checked here.
                val body = RequestBody.create(MediaType.parse("application/json"), paramsJson)
                apiService().postJsonToUrlWithBody(url, body)
            }

            lateinit var disposable: Disposable
            disposable = apiCall.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribeWith(object : PostRequestCallback(handler, { disposable }) {})
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Same reply shape and self-disposal as GetRequestCallback, used for POST.
     */
    open class PostRequestCallback(
        private val handler: PayResultCallback<JSONObject>,
        private val disposable: () -> Disposable?
    ) : ApiCallback<ResponseBody>() {
        override fun showError(error: NetworkError) {
            val result = JSONObject()
            result.put("code", error.code)
            val bodyText = JsonUtils.toJson(error)
            result.put("body", bodyText)
            handler.onResult(result)
            disposable()?.dispose()
        }

        override fun onSuccess(data: ResponseBody) {
            val result = JSONObject()
            result.put("code", 200)
            result.put("body", data.string())
            handler.onResult(result)
            disposable()?.dispose()
        }
    }

    @JavascriptInterface
    fun postEventLog(args: Any) {
        try {
            // The argument must be a JSONObject with event; properties is optional, and a missing
            // or non-object value becomes null. A missing event throws and is swallowed.
            val json = args as JSONObject
            val event = json.getString("event")
            val properties = try {
                json.getJSONObject("properties")
            } catch (th: Throwable) {
                null
            }
            SensorsAnalytics.trackEventWithJson(event, properties)
        } catch (th: Throwable) {
            th.printStackTrace()
        }
    }

    @JavascriptInterface
    fun isLogged(arg: Any, handler: PayResultCallback<Boolean>) {
        // Answers through the handler with the current login state.
        handler.onResult(UserManager.isLogin())
    }


    @JavascriptInterface
    fun startActivityForType(arg: Any, handler: PayResultCallback<String>) {
        try {
            val json = arg as JSONObject
            // Dispatches on type. Unknown types, and the socialPage branch, never call the
            // handler, so the page gets no reply for them.
            val type = json.getString("type")
            when (type) {
                "qq" -> {
                    // Replies "qq_not_install" without opening anything when the app is missing;
                    // otherwise views the given uri and replies "done".
                    if (QqUtils.isQqInstalled()) {
                        val qqUrl = json.getString("uri")
                        val qqIntent = Intent(Intent.ACTION_VIEW, Uri.parse(qqUrl))
                        activity.startActivity(qqIntent)
                        handler.onResult("done")
                    } else {
                        handler.onResult("qq_not_install")
                    }
                }
                "socialPage" -> {
                    // Flags WebViewFragment to reload before the personal homepage is opened,
                    // tracked with an extra "客服中心点击事件" segment.
                    WebViewFragment.setNeedReload(true)
                    IntentNavigator.openPersonalHomepage(
                        activity,
                        json.getString("userId"),
                        pageTrack.merge(pageName).merge("客服中心点击事件")
                    )
                }
                "customer_link" -> {
                    val url = json.getString("url") ?: ""
                    // Resolves the link through WebViewUrlFetcher, then on the main thread views
                    // the result only if some installed activity can handle it; no handler throws,
                    // and the catch replies "failure".
                    WebViewUrlFetcher.fetchFromActivity(activity, url)
                        .toObservable()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            try {
                                val intent = Intent(Intent.ACTION_VIEW).apply {
                                    data = Uri.parse(it)
                                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                }

                                val component = intent.resolveActivity(
                                    App.getContext().packageManager
                                )
                                if (component != null) {
                                    activity.startActivity(intent)
                                    handler.onResult("success")
                                } else {
                                    throw Exception("没有可被拉起的App")
                                }

                            } catch (th: Throwable) {
                                handler.onResult("failure")
                            }

                        }, { StartActivityErrorHandler(handler).invoke(it) })
                        .let { disposable ->
                            val owner = activity as? LifecycleOwner ?: return
                            // Ties the subscription to the activity's lifecycle; the return in the
                            // elvis above leaves startActivityForType itself, not just the lambda,
                            // because let is inline.
                            disposable.autoDispose(owner)
                        }

                }

                "phone" -> {
                    // ACTION_DIAL only opens the dialer with the number filled in; it places no
                    // call.
                    val dialIntent = Intent(
                        Intent.ACTION_DIAL, Uri.parse(
                            "tel:" +
                                    json.getString("number")
                        )
                    )
                    activity.startActivity(dialIntent)
                    handler.onResult("done")
                }
                else -> {
                    // do nothing here
                }
            }

        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Errors from the link fetch are logged and the page gets "failure".
     */
    class StartActivityErrorHandler(private val handler: PayResultCallback<String>) {
        operator fun invoke(throwable: Throwable) {
            LogUtils.logError(throwable)
            handler.onResult("failure")
        }
    }


    @JavascriptInterface
    fun launchApp(launchInfo: Any) {
        try {
            val json = launchInfo as JSONObject
            // A launch intent exists only for an installed package with a launcher activity; then
            // the game is started and launchedDirectly is set for postLog.
            val pm = activity.applicationContext.packageManager
            val launchIntent = pm.getLaunchIntentForPackage(json.optString("package_name"))
            if (launchIntent != null) {
                launchedDirectly = true
                activity.startActivity(launchIntent)
            } else {
                launchedDirectly = false
                // Page name order: page_track, then page_name, then the bridge's pageName; blank
                // values are skipped. E.g. {"page_track":"","page_name":"礼包"} merges "礼包".
                var pageNameParam =
                    json.optString("page_track").ifBlank { null }

                if (pageNameParam == null) {
                    pageNameParam =
                        json.optString("page_name").ifBlank { null }
                            ?: this.pageName
                }

                // auto_download picks the detail screen that starts the download itself; a missing
                // flag reads as false.
                if (json.optBoolean("auto_download")) {
                    IntentNavigator.openGameDetailAutoDownload(
                        activity,
                        json.optString("game_id"),
                        pageTrack.merge(pageNameParam)
                    )
                } else {
                    IntentNavigator.openGameDetail(
                        activity,
                        json.optString("game_id"),
                        pageTrack.merge(pageNameParam)
                    )
                }
                // close_web_page finishes the hosting activity after the detail screen has been
                // started.
                if (json.optBoolean("close_web_page")) {
                    activity.finish()
                }
            }
        } catch (e: Exception) {
            // Bad input, including a non-JSONObject argument, is only printed; the page gets no
            // reply.
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun logout(forgetAccount: Any?) {
        // The username is read before UserManager.logout so the account calls that follow still
        // target the user being signed out.
        val username = UserManager.getUser().username
        AccountRepository.resetAccount(username)
        UserManager.logout()
        // A true argument also removes the account from the saved login records
        if ((forgetAccount as? Boolean) ?: false) {
            // Only an actual Boolean true gets here; null, a string "true" or any other type
            // counts as false.
            AccountRepository.removeAccount(username)
        }
    }

    @JavascriptInterface
    fun openMyPageWithMask(arg: Any) {
        // Opens the main screen on its "me" tab; the argument is ignored.
        IntentNavigator.openMainPage(activity, "me")
    }

    @JavascriptInterface
    fun startPage(page: Any) {
        val bundle = Bundle()
        // page is compared with == against strings, so only a String argument matches. The
        // personal center gets key_switch true, login gets the current web title under "page", and
        // other pages an empty bundle.
        if (page == "intent_personal_center") {
            bundle.putBoolean("key_switch", true)
        } else if (page == "intent_login") {
            bundle.putString("page", WebViewFragment.getCurrentTitle())
        }
        activity.startIntentActivity(page.toString(), bundle, pageTrack.merge(pageName))
    }

    @JavascriptInterface
    fun goToSetting(arg: Any) {
        // Opens the system app-details settings screen for this app's fixed package name.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.parse("package:com.beieryouxi.zqyxh")
        activity.startActivity(intent)
    }

    @JavascriptInterface
    fun isInstallWeChat(arg: Any): Boolean {
        // Checks only whether the fixed package id has a launchable activity.
        return ChannelUtils.isPackageLaunchable("com.tencent.mm")
    }

    @JavascriptInterface
    fun openWeChat(arg: Any) {
        try {
            // Starts the same fixed package; when it has no launch intent the user sees a toast
            // and nothing opens.
            val launchIntent = activity.applicationContext.packageManager
                .getLaunchIntentForPackage("com.tencent.mm")
            if (launchIntent != null) {
                activity.startActivity(launchIntent)
            } else {
                ToastUtils.show(stringOf(R.string.cannot_find_wechat))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun showPageDialog(page: Any) {
        // Shows the announcement for the given page string; a click routes its link through
        // LinkRouter with a "页面弹窗" track segment added.
        DialogHelper.showPageAnnouncement(activity, null, {
            LinkRouter.routeLink(
                activity,
                it.linkType,
                it.link,
                it.title,
                it.linkText,
                it.link,
                it.title,
                pageTrack.merge(pageName).merge("页面弹窗")
            )
        }, page.toString(), pageTrack.merge(pageName))
    }

    @JavascriptInterface
    fun sign(arg: Any) {
        // A logged-out user gets a toast and the login screen, and no request is made; without an
        // activity only the toast is shown.
        if (!UserManager.isLogin()) {
            ToastUtils.show(App.getStringRes(R.string.need_login))
            IntentNavigator.openLogin(activity ?: return)
            return
        }
        // Fetches the sign status on io, lets SignStatusMapper sign in if needed, then shows the
        // award dialog on the main thread.
        ApiManager.api.getSignStatus()
            .subscribeOn(Schedulers.io())
            .flatMap(SignStatusMapper())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                SignSuccessDialog().setSignAward(it).show(activity ?: return@subscribe)
            }, {
                // That one error code gets a confirm dialog whose confirm button runs
                // BindPhoneAction; any other error goes to the shared handleError.
                when (it.toErrorInfo().errorCode) {
                    4000098 -> {
                        ConfirmDialog.Builder()
                            .setMessage(
                                App.getStringRes(
                                    R.string.dialog_sign_need_bind_phone_message
                                )
                            )
                            .setCancelButton(
                                App.getStringRes(
                                    R.string.dialog_sign_need_bind_phone_btn_cancel
                                )
                            )
                            .setConfirmButton(
                                App.getStringRes(
                                    R.string.dialog_sign_need_bind_phone_btn_confirm
                                ), BindPhoneAction(this)
                            )
                            .show(activity ?: return@subscribe)

                    }
                    else -> {
                        it.handleError()
                    }
                }
            }).let { disposable ->
                (activity as? LifecycleOwner)?.let { owner -> disposable.autoDispose(owner) }
            }

    }

    /**
     * Already signed returns the stored award without a request. On an emulator it shows a toast
     * and fails with UnsupportedOperationException, which reaches sign's error branch; otherwise
     * it calls signIn.
     */
    class SignStatusMapper : (TodaySignUp) -> SingleSource<out SignAwardResult> {
        override operator fun invoke(status: TodaySignUp): SingleSource<out SignAwardResult> {
            if (status.isSigned) {
                return Single.just(status.signAward)
            }
            if (DeviceBrand.detectDevice() == DeviceBrand.Emulator) {
                ToastUtils.show(App.getStringRes(R.string.fragment_me_toast_sign_not_support_emulator))
                return Single.error(
                    UnsupportedOperationException(
                        App.getStringRes(R.string.fragment_me_toast_sign_not_support_emulator)
                    )
                )
            }
            // The sign-in Single sets its own schedulers, so its result arrives on the main
            // thread.
            return ApiManager.api.signIn()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }

    /**
     * Opens the personal center with its bind-phone dialog flag set to true; nothing happens when
     * the activity is gone.
     */
    class BindPhoneAction(private val bridge: WebGameBridge) : () -> Unit {
        override operator fun invoke() {
            IntentNavigator.openPersonalCenterWithBindDialog(
                bridge.activity ?: return, true,
                bridge.pageTrack.merge(bridge.pageName)
            )
        }
    }

    @JavascriptInterface
    fun canGoBack(callback: PayResultCallback<Boolean>) {
        // WebView methods must be called on the WebView's own thread, so the check is posted
        // there; a null webView inside the post gives false, and a null webView before it gives no
        // reply at all.
        webView?.post {
            callback.onResult(webView?.canGoBack() ?: false)
        }
    }

    @JavascriptInterface
    fun showBindPhoneDialog(callback: PayResultCallback<Boolean>) {
        // The Single never emits, so it only serves to run the dialog on the main thread; the
        // user's choice goes to the page through BooleanResultCallback.
        Single.create<Unit> {
            BindMobileDialog.showModifyDialog(
                activity,
                BooleanResultCallback(
                    callback
                )
            )
        }.subscribeOn(AndroidSchedulers.mainThread())
            .subscribe()
            .let { disposable ->
                val owner = activity as? LifecycleOwner ?: return
                // Disposed with the activity's lifecycle; the return above skips this when the
                // activity is not a LifecycleOwner.
                disposable.autoDispose(owner)
            }
    }

    /**
     * Adapts the dialog's Boolean result to PayResultCallback.onResult.
     */
    class BooleanResultCallback(private val callback: PayResultCallback<Boolean>) : (Boolean) -> Unit {
        override operator fun invoke(it: Boolean) {
            callback.onResult(it)
        }
    }

    @JavascriptInterface
    fun close(arg: Any) {
        // Finishes the hosting activity, and with it this page.
        activity.finish()
    }

    @JavascriptInterface
    fun transferPay(obj: Any, callback: PayResultCallback<String>) {
        // data is the ready-to-use payment string and pay_type picks the SDK: "alipay" or, for any
        // other value, Ipaynow.
        obj as JSONObject
        val paySign = obj.getString("data")
        val payType = obj.getString("pay_type")

        if (payType == "alipay") {
            // payV2 blocks until the user finishes, so it runs on a new thread, and both callbacks
            // are called from that thread.
            Thread(Runnable {
                val result = PayTask(activity).payV2(paySign, true)
                // Any code not listed, including a missing one, becomes NOTPAY; e.g. "6004" gives
                // PENDING, reported to payCallback with success false.
                val status = when (result["resultStatus"]) {
                    "9000" -> statusSuccess
                    "4000" -> statusPayError
                    "6004" -> statusPending
                    "8000" -> statusUserPaying
                    else -> statusNotPay
                }
                callback.onResult(status)
                payCallback.onBridgeResult("alipay", status == statusSuccess, status)
            }).start()
        } else {
            // The Ipaynow setup is posted to the decor view so it runs on the main thread; the
            // receiver keeps obj to read pay_type when the result comes.
            activity.window.decorView.post {

                IpaynowPlugin
                    .getInstance()
                    .setCustomLoading(SilentLoading())
                    .setCallResultReceiver(PayResultReceiver(this, callback, obj))

                startIpaynowPay(paySign)
            }
        }
    }

    /**
     * Set by launchApp and read by postLog for enter_game events.
     */
    private var launchedDirectly = false
    /**
     * Set or cleared by setToolbarMenu and handed out through getToolbarMenuCallback.
     */
    private var toolbarMenuCallback: (() -> Unit)? = null

    @JavascriptInterface
    fun openWebImage(image: Any) {
        val urls = arrayListOf<String>()
        // A data URI is passed through ImageViewerActivity.sharedValue and the url list holds the
        // marker "base64"; any other string is passed as a url. A non-String argument throws
        // ClassCastException.
        if ((image as String).startsWith("data:image")) {
            urls.add("base64")
            ImageViewerActivity.sharedValue = image
        } else {
            urls.add(image)
        }
        IntentNavigator.openImageViewer(activity, urls, 0, "web图片")
    }

    @JavascriptInterface
    fun setToolbarColor(color: Any) {
        // Only a ToolbarActivity can recolour its toolbar; elsewhere the call does nothing.
        if (activity is ToolbarActivity) {
            (activity as ToolbarActivity).setToolbarColor(color.toString())
        }
    }

    /**
     * Result receiver for transferPay: "00" is SUCCESS, "01" NOT_INSTALLED, anything else or null
     * NOTPAY. The pay type comes from the original request, which transferPay already read
     * successfully.
     */
    class PayResultReceiver(
        private val bridge: WebGameBridge,
        private val callback: PayResultCallback<String>,
        private val obj: JSONObject
    ) :
        ReceivePayResult {
        override fun onIpaynowTransResult(responseParams: ResponseParams) {
            val respCode = responseParams.respCode
            val errorCode = responseParams.errorCode
            val respMsg = responseParams.respMsg

            if (respCode != null)
                LogUtils.debug("respCode = $respCode")
            if (errorCode != null)
                LogUtils.debug("respCode = $errorCode")
            if (respMsg != null)
                LogUtils.debug("respMsg = $respMsg")

            val payStatus = when (respCode) {
                "00" -> bridge.statusSuccess
                "01" -> bridge.statusNotInstalled
                else -> bridge.statusNotPay
            }

            // The page handler is answered first, then payCallback with the same status.
            callback.onResult(payStatus)

            bridge.payCallback.onBridgeResult(
                obj.getString("pay_type"),
                payStatus == bridge.statusSuccess,
                payStatus
            )

        }

        /**
         * A plugin error is only logged; neither the page handler nor payCallback is called.
         */
        override fun onPluginError(e: Throwable?) {
            LogUtils.error("now pay onPluginError => $e")
        }

    }

    @JavascriptInterface
    @SuppressLint("CheckResult")
    fun setToolbarMenu(data: Any, callback: PayResultCallback<String>) {
        try {
            // The whole update runs later on the UI thread, so an exception inside it, such as a
            // non-JSONObject argument, is outside this try.
            activity.runOnUiThread {

                val json = data as JSONObject
                val text = json.optString("text")

                val color =
                    try {
                        // parseColor throws for an empty or unknown string, e.g. "" or "blue-ish",
                        // which falls back to colorBlack; "#FF0000" parses.
                        Color.parseColor(json.optString("color"))
                    } catch (th: Throwable) {
                        App.getColorRes(R.color.colorBlack)
                    }

                val currentActivity = activity
                if (currentActivity is ToolbarActivity) {
                    val textView = currentActivity.findViewById<TextView?>(R.id.menu_text)
                    textView?.text = text
                    // Non-empty text sets the colour and a callback that sends the text through
                    // onProgress each time it is invoked; empty text clears the callback but still
                    // sets the empty label.
                    if (text.isNotEmpty()) {
                        textView?.setTextColor(color)
                        toolbarMenuCallback = {
                            callback.onProgress(text)
                        }
                    } else {
                        toolbarMenuCallback = null
                    }
                }
            }


        } catch (th: Throwable) {
            th.printStackTrace()
        }
    }

    @JavascriptInterface
    fun isRunInEmulator(arg: Any): Boolean {
        // Returns the stored emulator flag to the page synchronously.
        return SharedPrefsUtils.getBoolean("sp_key_is_run_in_simulator")
    }

    // Shows the vouchers available after a successful payment
    private fun getVoucher(api: ApiService) {
        // The callback reads disposable only in its result methods, which run on the main thread
        // after this assignment.
        lateinit var disposable: Disposable
        disposable = api.claimAllVouchers()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : ApiCallback<List<Voucher>>() {
                // Disposes first, then lets the base ApiCallback apply its default error handling.
                override fun showError(error: NetworkError) {
                    disposable.dispose()
                    super.showError(error)
                }

                // An empty list shows nothing; the dialog goes on CacheManager's top activity
                // rather than this bridge's activity.
                override fun onSuccess(data: List<Voucher>) {
                    if (data.isNotEmpty()) {
                        DialogHelper.showGetVoucherDialog(
                            CacheManager.getInstance().getTopActivity(),
                            data,
                            pageTrack.merge(pageName),
                            null
                        )
                    }
                    disposable.dispose()
                }
            })
    }

    @JavascriptInterface
    override fun pay(arg: Any, handler: PayResultCallback<String>) {
        try {
            val json = arg as JSONObject
            if (TextUtils.isEmpty(json.optString("pay_type")) ||
                TextUtils.isEmpty(json.optString("pay_info"))
            ) {
                val type = json.getString("type")
                val orderId = json.getString("orderId")

                lateinit var disposable: Disposable
                // Requests the pre-order with body {"pay_type": type}; the server's payType, not
                // the page's type, picks the SDK, and any payType other than the two below gets no
                // reply.
                disposable = apiService()
                    .getPreOrder(
                        orderId,
                        mapOf("pay_type" to type).mapToJsonRequestBody()
                    )
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe({ preOrder ->
                        when (preOrder.payType) {
                            "alipay" -> {
                                // payV2 blocks, so it runs on a new thread. Only code "9000"
                                // claims vouchers, before the status is returned.
                                Thread(Runnable {
                                    val result =
                                        PayTask(activity).payV2(preOrder.info, true)
                                    val resultStatus = result["resultStatus"]
                                    val status = when (resultStatus) {
                                        "9000" -> {
                                            getVoucher(apiService())
                                            statusSuccess
                                        }
                                        "8000" -> statusUserPaying
                                        "4000" -> statusPayError
                                        "6004" -> statusPending
                                        else -> statusNotPay
                                    }
                                    handler.onResult(status)
                                    payCallback.onBridgeResult(type, status == statusSuccess, status)
                                    // Ends the pre-order subscription once the page and
                                    // payCallback have the result.
                                    disposable.dispose()
                                }).start()
                            }
                            "nowpay_wechat" -> {
                                // The plugin setup runs on the main thread; the receiver gets the
                                // disposable as a lambda so it can end the subscription when the
                                // result arrives.
                                activity.window.decorView.post {
                                    IpaynowPlugin
                                        .getInstance()
                                        .setCustomLoading(SilentLoading())
                                        .setCallResultReceiver(
                                            PayResultCallbackImpl(this, handler, type) { disposable }
                                        )
                                    startIpaynowPay(preOrder.info)
                                }
                            }
                        }
                    }, { th ->
                        val info = th.toErrorInfo()
                        // The error text is the code followed directly by the message; e.g. code
                        // 500 with message "x" gives "500x", sent to both the page and payCallback
                        // with success false.
                        info.handle()
                        handler.onResult("${info.errorCode}${info.errorMessage}")
                        payCallback.onBridgeResult(type, false, "${info.errorCode}${info.errorMessage}")
                    })
            } else {
                // Requests that already carry pay_type and pay_info are handled by GameJsBridge.
                super.pay(arg, handler)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Result receiver for the pre-order flow: same code mapping as PayResultReceiver, but the pay
     * type is passed in, "00" also claims vouchers, and the pre-order subscription is disposed
     * after replying.
     */
    class PayResultCallbackImpl(
        private val bridge: WebGameBridge,
        private val handler: PayResultCallback<String>,
        private val type: String,
        private val disposable: () -> Disposable
    ) : ReceivePayResult {
        /**
         * Only logged; the page gets no reply and the subscription is not disposed here.
         */
        override fun onPluginError(e: Throwable?) {
            LogUtils.error("now pay onPluginError => $e")
        }

        override fun onIpaynowTransResult(responseParams: ResponseParams) {

            val respCode = responseParams.respCode
            val errorCode = responseParams.errorCode
            val respMsg = responseParams.respMsg

            if (respCode != null)
                LogUtils.debug("respCode = $respCode")
            if (errorCode != null)
                LogUtils.debug("respCode = $errorCode")
            if (respMsg != null)
                LogUtils.debug("respMsg = $respMsg")

            val payStatus = when (respCode) {
                "00" -> {
                    bridge.getVoucher(apiService())
                    bridge.statusSuccess
                }
                "01" -> bridge.statusNotInstalled
                else -> bridge.statusNotPay
            }

            handler.onResult(payStatus)
            bridge.payCallback.onBridgeResult(type, payStatus == bridge.statusSuccess, payStatus)
            disposable().dispose()

        }

    }

    /**
     * Returns the callback the current toolbar menu should run, or null when the page has set
     * empty text or no menu at all.
     */
    fun getToolbarMenuCallback(): (() -> Unit)? {
        return toolbarMenuCallback
    }

    /**
     * The page's title names it in what the bridge tracks from then on.
     */
    fun onTitleChanged(title: String) {
        // Later calls that merge pageName into pageTrack, such as startWebPage, use this title.
        pageName = title
    }
}

/*
 * Sets up the application process. onCreate publishes this instance through the companion's static
 * fields, runs dependency injection, picks the distribution channel and records first-launch
 * facts. It calls initServices only when privacy consent is stored. initServices registers the
 * broadcast receivers, starts device-id, download, ad, analytics and tracker components, and
 * configures crash reporting with Sentry; servicesStarted keeps it from running twice. The
 * companion holds process-wide state (channel, rules, pop-ups, flags) that other code reads and
 * writes directly, plus Java-style accessors for the same values. Every companion accessor that
 * reads app or instance throws until onCreate has assigned them.
 */
package com.gh.zqzs

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Build
import android.text.TextUtils
import android.webkit.WebView
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import app.analytics.SensorsAnalytics
import app.ads.SdkManager
import app.api.TlsPatcher
import app.cache.CacheManager
import privacy.DeviceIdProvider
import app.display.ResourceScaler
import app.download3.DownloadManager2
import unnamed.ApplicationFilter
import app.home.HomeChannelInfo
import app.model2.PopUp
import app.model2.UpdateRule
import app.popup.RemoteRepo
import app.receiver.DownloadCompleteReceiver
import app.receiver.DownloadReceiver
import app.receiver.RefreshReceiver
import app.receiver.WifiStateReceiver
import app.receiver.WifiStatusReceiver
import app.security.DeviceSecurityInfo
import app.prefs.DownloadSettings
import app.startup.ActivityLifecycleListener
import app.startup.SessionStore
import app.startup2.DownloadTracker
import app.startup2.InstallPromptLauncher
import app.startup2.PendingInstallTracker
import app.startup2.VideoPlayTracker
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.download.DownloadDao
import com.gh.zqzs.common.util.DateUtils
import com.gh.zqzs.di.AppInjector
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import com.gh.zqzs.common.util.DeviceIdManager
import com.gh.zqzs.common.util.LogUtils
import com.gh.zqzs.common.util.MonitorInit
import com.gh.zqzs.common.util.NetworkUtils
import com.gh.zqzs.common.util.PackageUtils
import com.gh.zqzs.common.util.PopupSelector
import com.gh.zqzs.common.util.ReservationUtils
import com.gh.zqzs.common.util.SpUtils
import com.shuyu.gsyvideoplayer.cache.CacheFactory
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.elnebex.sdk.util.TimeUtils
import io.sentry.Sentry
import io.sentry.SentryLevel
import io.sentry.android.core.SentryAndroid
import io.sentry.android.core.TempSensorBreadcrumbsIntegration
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSocketFactory
import launchscreen.LaunchScreenData
import oneclicklogin.OneClickLogin
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager
import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager

class App : MultiDexApplication(), HasAndroidInjector {
    /**
     * Returned by androidInjector. Reading it before it has been assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>
    lateinit var appExecutor: AppExecutor
    lateinit var downloadDao: DownloadDao
    /**
     * Empty means not fetched yet; getUserAgent2 fills it on first use.
     */
    private var userAgent = ""
    /**
     * Set near the end of initServices, after which any further call returns at once.
     */
    private var servicesStarted = false
    val sessionStore = SessionStore()
    /** The update rule the old main screen fetched; its update, download and settings screens read it. */
    var updateRule: com.gh.zqzs.data.UpdateRule? = null

    private fun registerDeleteReceiver() {
        registerReceiver(RefreshReceiver(), IntentFilter().apply {
            addAction("com.gh.zqzs.DOWNLOAD.DELETE")
        })
    }

    private fun registerDownloadReceiver() {
        registerReceiver(DownloadReceiver(), IntentFilter().apply {
            addAction("com.gh.zqzs.DOWNLOAD")
        })
    }

    private fun registerInstallReceiver() {
        registerReceiver(DownloadCompleteReceiver(), IntentFilter().apply {
            addAction("com.gh.zqzs.INSTALL")
        })
    }

    private fun registerNetworkReceiver() {
        // WifiStateReceiver below also listens for CONNECTIVITY_ACTION, so one connectivity change
        // reaches both receivers.
        registerReceiver(WifiStatusReceiver(), IntentFilter().apply {
            addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        })
    }

    /**
     * Called only from initServices, so no receiver is registered before privacy consent. None is
     * unregistered here, so they live as long as the process.
     */
    private fun registerReceivers() {
        registerNetworkReceiver()
        registerWifiReceiver()
        registerDownloadReceiver()
        registerInstallReceiver()
        registerDeleteReceiver()
    }

    private fun registerWifiReceiver() {
        registerReceiver(WifiStateReceiver(), IntentFilter().apply {
            addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
            addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
        })
    }

    /**
     * Keeps the rule in the companion, the only way appRule is written, and stores its upgrade key
     * under new_app_id.
     */
    fun setAppRule(rule: UpdateRule) {
        Companion.appRule = rule
        SpUtils.putString2("new_app_id", rule.getUpgradeKey())
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Installs the secondary dex files as the base context is attached, before onCreate runs.
        MultiDex.install(this)
    }

    override fun getResources(): Resources {
        // Every resource lookup passes through ResourceScaler with the design width of 360.
        return ResourceScaler.scale(super.getResources(), designWidth)
    }

    override fun onCreate() {
        super.onCreate()
        // From Android P, WebView data directories cannot be shared between processes, and
        // suffixing with the process name gives each process its own. setDataDirectorySuffix
        // throws IllegalStateException if WebView has already been used in this process; that is
        // logged and ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                val processName = Application.getProcessName()
                if (!TextUtils.isEmpty(processName)) {
                    WebView.setDataDirectorySuffix(processName)
                }
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }
        // Set before AppInjector.init and the rest of startup so the companion accessors work from
        // here on. All four hold this same object.
        App.app = this
        instance = this
        context = this
        application = this
        AppInjector.init(this)
        ResourceScaler.scale(resources, designWidth)

        try {
            System.loadLibrary("zhiqusdk")
        } catch (e: UnsatisfiedLinkError) {
            // The signing calls of com.zhiqu.sdk.utils also run without the native library.
            e.printStackTrace()
        }

        registerActivityLifecycleCallbacks(ActivityLifecycleListener())
        val sdk = SdkManager
        // Example: if the channel is a and debugChannel is b, flavor becomes b when the SDK is
        // enabled. A blank debugChannel keeps a.
        flavor = sdk.getChannel()
        if (sdk.isEnabled()) {
            val storedFlavor = DownloadSettings.debugChannel
            if (!storedFlavor.isBlank()) {
                flavor = storedFlavor
            }
        }
        // True until the FIRST_LAUNCH flag is stored as true. The flag defaults to false, so a
        // fresh install counts as a first launch.
        isFirstLaunch = !SpUtils.getBooleanWithDefault(SpUtils.FIRST_LAUNCH, false)
        // Recorded only when not yet set, so the first start time survives later launches.
        if (DownloadSettings.firstStartTime <= 0) {
            DownloadSettings.firstStartTime = DateUtils.serverTime
        }
        sdk.initBaidu()
        // Errors RxJava cannot deliver to a subscriber go to Sentry instead of the default path,
        // which hands them to the thread's uncaught exception handler.
        RxJavaPlugins.setErrorHandler { e -> Sentry.captureException(e) }
        // Without stored consent nothing in initServices starts. The method is public so it can be
        // called once consent is given.
        if (DeviceIdProvider.isPrivacyAccepted()) {
            initServices()
        }
    }

    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    fun exitApp() {
        // Ends the process at once, without running further lifecycle callbacks.
        System.exit(0)
    }

    fun clearCache() {
        CacheManager.getInstance().clear()
    }

    fun getUserAgent2(): String {
        // An empty result is fetched again on the next call.
        if (userAgent.isEmpty()) {
            userAgent = NetworkUtils.getUserAgent()
        }
        return userAgent
    }

    @SuppressLint("CheckResult")
    fun initServices() {
        // If a step throws before the flag is set, a later call reruns every step, including
        // receiver registration.
        if (servicesStarted) {
            return
        }
        // On Android N and below, the default HTTPS socket factory is replaced with the first
        // element of the pair TlsPatcher returns. If that fails, the platform default stays.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            try {
                HttpsURLConnection.setDefaultSSLSocketFactory(TlsPatcher.createSslSocketFactory(this).first)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        registerReceivers()
        DeviceIdManager.fetchDeviceIds(this)
        DownloadManager2.prepare()
        ReservationUtils.registerEventListeners()
        val sdk = SdkManager
        sdk.initGdt()
        ApplicationFilter.isAllowed(this)
        // Checked once here, so a later install or removal of that package is not seen.
        gameCenterInstalled = PackageUtils.isPackageLaunchable("com.gh.gamecenter")
        TimeUtils.init(this)
        sdk.startAds()
        // The emitted setting itself is unused; each emission triggers the two calls on the io
        // scheduler. The Disposable is dropped, so nothing here cancels the subscription.
        RemoteRepo.observeSetting()
                .observeOn(Schedulers.io())
                .subscribe({ _ ->
                    SdkManager.initTea()
                    OneClickLogin.accelerateLogin()
                }) { e -> LogUtils.logError("获取巨量引擎的配置失败：${e.message}") }

        // Sessions are tracked automatically, debug output is off and events carry the production
        // environment. The fragment integration is added and every
        // TempSensorBreadcrumbsIntegration is removed.
        SentryAndroid.init(this) { options ->
            options.release = "6.8.2"
            options.isEnableAutoSessionTracking = true
            options.isDebug = false
            options.environment = "production"
            options.addIntegration(FragmentBreadcrumbsIntegration(this))
            options.integrations.removeAll { integration -> integration is TempSensorBreadcrumbsIntegration }
            options.setBeforeSend { sentryEvent, _ ->
                if (sentryEvent.level == SentryLevel.FATAL) {
                    val deviceInfo = DeviceSecurityInfo
                    sentryEvent.setExtra("zq_Debug", deviceInfo.isDebugging)
                    sentryEvent.setExtra("zq_Xposed", deviceInfo.isXposedDetected)
                    sentryEvent.setExtra("zq_Frida", deviceInfo.isFridaDetected)
                    val sig = deviceInfo.signature
                    var maskedSig = sig
                    // Example: a 64-character signature is sent as its first 10 and last 10
                    // characters, 20 in all. One of 20 characters or fewer is sent whole.
                    if (sig.length > 20) {
                        maskedSig = sig.substring(0, 10) +
                        sig.substring(sig.length - 10, sig.length)
                    }

                    sentryEvent.setExtra("zq_Signature", maskedSig)
                }
                sentryEvent
            }
        }
        MonitorInit.onAppStart()
        SensorsAnalytics.init(this)
        servicesStarted = true
        InstallPromptLauncher.init(this)
        DownloadTracker.init(this)
        VideoPlayTracker.init(this)
        PendingInstallTracker.init(this)
        // GSYVideoPlayer players created after this use the Exo2 player manager and its cache
        // manager.
        PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
        CacheFactory.setCacheManager(ExoPlayerCacheManager::class.java)
    }

    companion object {
        @get:JvmName("app")
        lateinit var app: App
        @get:JvmName("instance")
        lateinit var instance: App
        @get:JvmName("context")
        lateinit var context: Context
        @get:JvmName("application")
        lateinit var application: Application
        /**
         * Returns the App object itself, not getApplicationContext.
         */
        val appContext: Context
            @JvmName("appContext") get() = app
        var channelName = ""
        var channelId = ""
        /**
         * Holds default until onCreate sets it from the channel. channel, getChannel and
         * setChannel all read or write this field.
         */
        var flavor = "default"
        val channel: String
            @JvmName("channel") get() = flavor
        var oaid = ""
        var aaid = ""
        var isForeground = false
        var gameCenterInstalled = false
            private set
        /**
         * Written only through setAppRule.
         */
        var appRule: UpdateRule? = null
            private set
        var popupSelector: PopupSelector? = null
        var homeChannelInfo: HomeChannelInfo? = null
        var isFirstLaunch = false
        const val designWidth = 360
        private var startPopUps: List<PopUp>? = null
        private var launchData: LaunchScreenData? = null
        /**
         * Forwards to the instance field, so reading or writing it before onCreate throws.
         */
        var updateRule: com.gh.zqzs.data.UpdateRule?
            @JvmName("updateRule") get() = instance.updateRule
            set(value) {
                instance.updateRule = value
            }

        fun getApp(): App = app

        fun getInstance(): App = instance

        fun getContext(): Context = context

        fun getApplication(): Application = application

        fun getAppContext(): Context = app

        fun getChannel(): String = flavor

        fun setChannel(channel: String) {
            flavor = channel
        }

        fun isGameCenterInstalled(): Boolean = gameCenterInstalled

        fun getUpdateRule(): com.gh.zqzs.data.UpdateRule? = instance.updateRule

        fun getUpdateInfo(): com.gh.zqzs.data.UpdateRule? = instance.updateRule

        fun getPopUps(): List<PopUp>? = startPopUps

        fun getPopUpList(): List<PopUp>? = startPopUps

        /**
         * The cast does not check elements. A list holding other types fails only when an element
         * is read as PopUp.
         */
        @Suppress("UNCHECKED_CAST")
        fun setPopUps(popUps: List<*>?) {
            startPopUps = popUps as List<PopUp>?
        }

        fun setLaunchData(data: LaunchScreenData?) {
            launchData = data
        }

        /**
         * Throws if called before onCreate assigns app.
         */
        fun resString(id: Int): String = app.getString(id)
    }
}

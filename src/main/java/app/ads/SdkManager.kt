/*
 * Holds optional analytics, tracking, ad and login helpers and forwards calls to whichever ones
 * the build contains. The first time the object is used, its init looks up each helper class by
 * name and reads that class's INSTANCE field. If a lookup throws, that helper stays null, and
 * every forwarding method then does nothing for it. The object also reads a channel name from the
 * installed APK's zip comment and falls back to the build flavor.
 */
package app.ads

import android.content.Context
import com.gh.zqzs.App
import java.util.zip.ZipFile

object SdkManager {

    /**
     * Each of these stays null when its helper class is absent, when INSTANCE is null, or when
     * INSTANCE is not of the expected type, because the failed cast is caught.
     */
    private var teaProvider: AnalyticsProvider? = null
    private var gdtProvider: EventTracker? = null
    private var kwaiProvider: KwaiProvider? = null
    private var baiduProvider: AdProvider? = null
    private var alphaProvider: FlavorProvider? = null

    // Each helper is only present in some builds, so it is looked up by reflection.
    init {
        try {
            val clazz = Class.forName("com.gh.zqzs.TeaHelper")
            teaProvider = clazz.getDeclaredField("INSTANCE").get(null) as AnalyticsProvider?
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            val clazz = Class.forName("com.gh.zqzs.GdtHelper")
            gdtProvider = clazz.getDeclaredField("INSTANCE").get(null) as EventTracker?
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            val clazz = Class.forName("com.gh.zqzs.KwaiHelper")
            kwaiProvider = clazz.getDeclaredField("INSTANCE").get(null) as KwaiProvider?
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            // Failures of this lookup and the next are swallowed without a stack trace, unlike the
            // three lookups above.
            val clazz = Class.forName("com.gh.zqzs.alpha.AlphaFlavorProviderImpl")
            alphaProvider = clazz.getDeclaredField("INSTANCE").get(null) as FlavorProvider?
        } catch (e: Exception) {
        }
        try {
            val clazz = Class.forName("com.gh.zqzs.BaiduHelper")
            baiduProvider = clazz.getDeclaredField("INSTANCE").get(null) as AdProvider?
        } catch (e: Exception) {
        }
        initProviders()
    }

    private fun initProviders() {
    }

    fun isEnabled(): Boolean {
        return false
    }

    fun initTea() {
        // Passes the application context and flavor, so callers need neither.
        teaProvider?.initAnalytics(App.getInstance(), App.flavor)
    }

    fun initGdt() {
        gdtProvider?.initTracker(App.getInstance())
    }

    fun initBaidu() {
        baiduProvider?.initAd(App.getInstance())
    }

    fun startAds() {
        baiduProvider?.startSdk()
    }

    /**
     * The 0f default lets callers report a type alone.
     */
    fun reportValue(type: String, value: Float = 0f) {
        baiduProvider?.reportValue(type, value)
    }

    fun getChannel(): String {
        // Example: an APK whose zip comment is a non-blank string returns that string; a plain
        // package, or one whose comment can't be read, returns App.flavor.
        return readChannel(App.getInstance()) ?: App.flavor
    }

    /**
     * The channel is written into the comment of the installed APK when a channel package is made;
     * a plain package has none.
     */
    private fun readChannel(context: Context): String? {
        return try {
            // use closes the zip file before the comment is returned; a null or blank comment
            // becomes null so that getChannel falls back.
            ZipFile(context.applicationInfo.sourceDir).use { it.comment }?.takeIf { it.isNotBlank() }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Null when the alpha helper class is absent from the build.
     */
    fun getAlphaProvider(): FlavorProvider? {
        return alphaProvider
    }

    /**
     * The vararg is spread again with * so the tracker receives the same individual arguments.
     */
    fun trackEvent(type: String, vararg kv: String) {
        gdtProvider?.trackEvent(type, *kv)
    }

}

/*
 * Wraps the Sensors Analytics SDK: it starts the SDK with device-identifier limits, attaches user
 * and device properties to every event, and offers manual event and page-view tracking. The
 * object's init block fills fixed lists of fragment and activity classes before any method runs.
 * The init method hands two of those lists to the SDK, and all of them are exposed through
 * getters. Page naming works in two layers: getCurrentPageProperties reads the track properties of
 * the visible fragment or activity, while buildPageProperties derives a screen name and title from
 * the fragment's class, caller-given names and a tag on the activity's root view. Every tracking
 * call goes through SensorsDataAPI.sharedInstance(), which init configures with
 * startWithConfigOptions.
 */
package app.analytics

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.Base64
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import privacy.DeviceIdProvider
import app.home.HomeFragment
import app.home.HomeTabContainerFragment
import app.cache.CacheManager
import app.login3.LoginCodeFragment
import app.loginhistory.LoginHistoryFragment
import app.login4.LoginPasswordFragment
import app.home2.MyPageFragment
import zalnotor.ZalnoTorFragment
import app.startup.PrivacyPolicy
import app.account3.UserManager
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.EnjoyCardExpiry
import com.gh.zqzs.common.util.NetworkUtils
import com.gh.zqzs.common.util.getAppString
import com.gh.zqzs.common.view.SingleTaskToolbarActivity
import com.gh.zqzs.common.view.WebViewFragment
import com.gh.zqzs.view.LoginProxyActivity
import com.gh.zqzs.view.MainActivity
import com.gh.zqzs.view.discover.article.ArticleDetailFragment
import com.gh.zqzs.view.game.atlas.AtlasListFragment
import com.gh.zqzs.view.game.bankuai.BankuaiListFragment
import com.gh.zqzs.view.game.changeGame.center.ChangeGameCenterFragment
import com.gh.zqzs.view.game.changeGame.record.detail.ChangeGameRecordDetailFragment
import com.gh.zqzs.view.game.classify.newClassify.ClassifyContainerFragment
import com.gh.zqzs.view.game.classify.tag.TagGameListFragment
import com.gh.zqzs.view.game.gamedetail.GameDetailFragment
import com.gh.zqzs.view.game.gamedetail.dorsania.GameDorsaniaListFragment
import com.gh.zqzs.view.game.gamedetail.voucher.GameVoucherListFragment
import com.gh.zqzs.view.game.vellevan.SpecificGameVellevanTableFragment
import com.gh.zqzs.view.game.rebate.RebateActivitesListFragment
import com.gh.zqzs.view.game.rebate.detail.RebateDetailFragment
import com.gh.zqzs.view.game.topic.TopicContainerFragment
import com.gh.zqzs.view.search.SearchFragment
import com.gh.zqzs.view.trade.MainTradeFragment
import com.gh.zqzs.view.voucher.VoucherCenterFragment
import com.mobile.auth.gatewayauth.LoginAuthActivity
import com.sensorsdata.analytics.android.sdk.AopConstants
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.sensorsdata.analytics.android.sdk.SensorsAnalyticsAutoTrackEventType
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.SensorsDataDynamicSuperProperties
import com.sensorsdata.analytics.android.sdk.internal.beans.LimitKey
import com.sensorsdata.analytics.android.sdk.util.SADataHelper
import com.sensorsdata.analytics.android.sdk.util.SensorsDataUtils
import com.elnebex.sdk.util.TimeUtils
import org.json.JSONObject
import java.nio.charset.Charset

object SensorsAnalytics {
    /**
     * Holds MainActivity and SingleTaskToolbarActivity. Nothing in this object reads it except
     * getMainActivities, which returns this list itself.
     */
    private val mainActivities = ArrayList<Class<*>>()
    /**
     * Handed to the SDK in init through enableAutoTrackFragments. It is already filled by then
     * because Kotlin runs the object's init block on first access to the object.
     */
    private val autoTrackFragments = ArrayList<Class<*>>()
    /**
     * Exposed only through getPageFragments. Most of these classes also have a screen name in
     * getScreenTitle.
     */
    private val pageFragments = ArrayList<Class<*>>()

    /**
     * Passed to ignoreAutoTrackActivities in init. LoginAuthActivity's page view is instead sent
     * by hand from trackFastLoginScreen.
     */
    private val ignoredActivities = ArrayList<Class<*>>()

    init {
        pageFragments.add(GameDetailFragment::class.java)
        pageFragments.add(TopicContainerFragment::class.java)
        pageFragments.add(ClassifyContainerFragment::class.java)
        pageFragments.add(BankuaiListFragment::class.java)
        pageFragments.add(AtlasListFragment::class.java)
        pageFragments.add(ArticleDetailFragment::class.java)
        pageFragments.add(WebViewFragment::class.java)

        autoTrackFragments.add(HomeFragment::class.java)
        autoTrackFragments.add(ZalnoTorFragment::class.java)
        autoTrackFragments.add(MyPageFragment::class.java)
        autoTrackFragments.add(RebateActivitesListFragment::class.java)
        autoTrackFragments.add(GameVoucherListFragment::class.java)
        autoTrackFragments.add(GameDorsaniaListFragment::class.java)
        autoTrackFragments.add(SpecificGameVellevanTableFragment::class.java)
        autoTrackFragments.add(TagGameListFragment::class.java)
        autoTrackFragments.add(LoginCodeFragment::class.java)
        autoTrackFragments.add(LoginHistoryFragment::class.java)
        autoTrackFragments.add(LoginPasswordFragment::class.java)

        mainActivities.add(MainActivity::class.java)
        // 使用了SingleTaskToolbarActivity承载的页面
        mainActivities.add(SingleTaskToolbarActivity::class.java)

        ignoredActivities.add(LoginAuthActivity::class.java)
        ignoredActivities.add(LoginAuthActivity::class.java)
        ignoredActivities.add(LoginProxyActivity::class.java)
    }

    /**
     * Builds the options completely, including the limit keys, before startWithConfigOptions reads
     * them. It then registers everything on the started shared instance: fragment page views, the
     * fragment list, the ignored activities and the dynamic super properties. The install event,
     * carrying the channel, is sent last.
     */
    fun init(context: Context) {
        val options = SAConfigOptions("https://analytics.example/sa?project=YOUR_PROJECT")
            .enableTrackAppCrash()
            .enableTrackPageLeave(true, true)
            .apply {
                // 设置自动埋点事件类型
                setAutoTrackEventType(
                    SensorsAnalyticsAutoTrackEventType.APP_START or
                            SensorsAnalyticsAutoTrackEventType.APP_END or
                            SensorsAnalyticsAutoTrackEventType.APP_VIEW_SCREEN
                )
                enableLog(false)
                val map = HashMap<String, String>()

                // Unlike the four keys below, the Android ID limit key gets a real value, read
                // through SensorsDataUtils.getIdentifier.
                map.put(LimitKey.ANDROID_ID, SensorsDataUtils.getIdentifier(context))
                // Device identifiers are turned off before startWithConfigOptions is called, so
                // the settings are already in force for the first event: a limit key with an
                // empty value is sent in place of what the SDK would read.
                map.put(LimitKey.CARRIER, "")
                map.put(LimitKey.IMEI, "")
                map.put(LimitKey.MAC, "")
                map.put(LimitKey.MEID, "")
                // The map is registered inside apply, on the same options object that
                // startWithConfigOptions receives.
                registerLimitKeys(map)
            }

        SensorsDataAPI.startWithConfigOptions(context, options)
        SensorsDataAPI.sharedInstance().trackFragmentAppViewScreen()
        SensorsDataAPI.sharedInstance().enableAutoTrackFragments(autoTrackFragments)
        SensorsDataAPI.sharedInstance().ignoreAutoTrackActivities(ignoredActivities)
        registerDynamicProperties()
        // Sends the SDK's install event with the flavor as its only extra property, under the same
        // zq_app_channel key used in the common properties.
        trackAppInstall()
    }

    /**
     * Writes the shared properties into the object it is given and returns that same object. The
     * keys are fixed, so each call overwrites the previous values. With Android's JSONObject, a
     * null value, such as a missing member level, removes the key instead of storing null.
     */
    private fun addCommonProperties(commonField: JSONObject): JSONObject {
        commonField.put("zq_app_channel", App.flavor)
        commonField.put("zq_user_id", UserManager.userId)
        commonField.put("zq_username", UserManager.getUsername())
        commonField.put("zq_vip_level", UserManager.zhiyueMember?.level)
        commonField.put("playcard_type", EnjoyCardExpiry.getActiveText())
        commonField.put("flavor", "publish")

        commonField.put("oaid", App.channelName)
        commonField.put("gid", DeviceIdProvider.getGid2())
        // The Android ID and PrivacyPolicy's OAID are sent Base64-encoded through encodeBase64,
        // while gid is sent as read.
        commonField.put("dia", encodeBase64(DeviceIdProvider.getAndroidId()))
        commonField.put("jnfj", encodeBase64(PrivacyPolicy.deviceOaid))
        return commonField
    }

    /**
     * 注册动态公共属性
     */
    fun registerDynamicProperties() {
        // Created once per registration and reused by every callback. Each event therefore reads
        // the same object, refreshed by addCommonProperties just before it is returned.
        val commonField = JSONObject()
        SensorsDataAPI.sharedInstance().registerDynamicSuperProperties (object :
            SensorsDataDynamicSuperProperties {
            // Runs on each call from the SDK, so user and membership values reflect the state at
            // that call, not at registration.
            override fun getDynamicSuperProperties(): JSONObject? {
                return addCommonProperties(commonField)
            }
        })
    }

    /**
     * 获取用户信息
     */
    private fun buildUserInfo(): JSONObject {
        // Builds a new object on every call. trackEventWithPairs uses it as its base, so a pair
        // with a key such as user_id replaces the value put here.
        val properties = JSONObject()
        properties.put("user_id", UserManager.userId)
        properties.put("username", UserManager.getUsername())
        properties.put("dia", encodeBase64(DeviceIdProvider.getAndroidId()))
        properties.put("gid", DeviceIdProvider.getGid2())
        properties.put("jnfj", encodeBase64(PrivacyPolicy.deviceOaid))
        properties.put("mac", DeviceIdProvider.getMac())
        properties.put("ip", NetworkUtils.getIpAddress(App.instance))
        // The time from TimeUtils.getTime is stored as a string, not as a number.
        val timestamp = TimeUtils.getTime(App.instance).toString()
        properties.put("timestamp", timestamp)
        return properties
    }

    /** The object itself, under the name some callers reach it by. */
    val instance: SensorsAnalytics
        get() = this

    /** The current page's properties, which award events add to their own. */
    val currentPageProperties: Map<String, Any>
        /**
         * The JvmName is needed because the getter's default JVM name, getCurrentPageProperties,
         * would clash with the function of that name below.
         */
        @JvmName("currentPagePropertiesMap") get() = getCurrentPageProperties()

    /**
     * Gives the same result as getCurrentPageProperties; nothing extra is added here.
     */
    fun commonProperties(): Map<String, Any> = getCurrentPageProperties()

    /**
     * Works on the activity that CacheManager holds as current. If there is no activity, or
     * neither the fragment nor the activity is a ScreenAutoTracker, it returns an empty map.
     */
    fun getCurrentPageProperties():Map<String,Any> {
        val activity: Activity? = CacheManager.instance.currentActivity
        var fragment: Fragment? = null
        // MainActivity supplies its current fragment. Any other FragmentActivity is searched by
        // the toolbar fragment tag. A plain Activity, or none, leaves the fragment null.
        if (activity is MainActivity) {
            fragment = activity.currentFragment
        } else if (activity is FragmentActivity) {
            fragment =
                activity.supportFragmentManager.findFragmentByTag("TOOLBAR_FRAGMENT_TAG")
        }
        var trackData: ScreenAutoTracker? = null
        // When both the fragment and the activity implement ScreenAutoTracker, the fragment's
        // properties are used.
        if (fragment is ScreenAutoTracker) {
            trackData = fragment
        } else if (activity is ScreenAutoTracker) {
            trackData = activity
        }
        if (trackData != null) {
            val properties = trackData.trackProperties
            // On the home page the tab title replaces the title only when it is non-empty. The
            // screen name, however, is always set to the home tab name, the same one
            // trackHomeScreen sends.
            if (fragment is HomeFragment) {
                //处理首页
                val tabTitle: CharSequence = fragment.currentTabTitle
                if (tabTitle.length > 0) {
                    properties.put(AopConstants.TITLE, tabTitle)
                }
                properties.put(AopConstants.SCREEN_NAME, getAppString(R.string.sensors_screen_name_home_tab))
            }
            // Copied key by key into a Kotlin map. Nested values stay JSONObject or JSONArray
            // instances and are not converted.
            val map = mutableMapOf<String,Any>()
            val keys=properties.keys()
            while (keys.hasNext()){
                val key = keys.next()
                val value=properties.get(key)
                map[key]=value
            }
            return map
        }
        return emptyMap()
    }


    /**
     * This getter and the two below return the backing ArrayLists, typed as read-only List.
     */
    fun getAutoTrackFragments(): List<Class<*>> {
        return autoTrackFragments
    }

    fun getMainActivities(): List<Class<*>> {
        return mainActivities
    }

    fun getPageFragments(): List<Class<*>> {
        return pageFragments
    }

    private fun trackAppInstall() {
        val properties = JSONObject()
        properties.put("zq_app_channel", App.flavor)
        SensorsDataAPI.sharedInstance().trackAppInstall(properties)
    }

    /**
     * 手动埋点
     */
    fun trackEvent(eventName: String, eventProperties: Map<String, Any?> = emptyMap()) {
        // Entries with null values are dropped, so a map of "a" to 1 and "b" to null is sent as
        // {"a":1}. Any exception, including one from the SDK, is printed and not rethrown.
        try {
            val properties = JSONObject()
            for (entry in eventProperties) {
                val key: String = entry.key
                val value = entry.value ?: continue
                properties.put(key, value)
            }
            SensorsDataAPI.sharedInstance().track(eventName, properties)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * 手动埋点 - 使用 JSONObject 传入属性，跳过空的 key
     */
    fun trackEventWithJson(eventName: String, properties: JSONObject?) {
        try {
            // A new object is filled, so the SDK never receives the caller's JSONObject. A null
            // input sends the event with no properties.
            val inputProperties = JSONObject()
            if (properties != null) {
                val keys = properties.keys()
                if (keys != null) {
                    while (keys.hasNext()) {
                        val key: String = keys.next()
                        if (key.isNotEmpty() && properties.has(key)) {
                            inputProperties.put(key, properties[key])
                        }
                    }
                }
            }
            SensorsDataAPI.sharedInstance().track(eventName, inputProperties)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    private fun encodeBase64(s: String): String {
        // Base64.DEFAULT wraps long output and ends it with a newline. For example, "abc" encodes
        // to "YWJj" plus a newline, and the replace leaves "YWJj".
        val bs = Base64.encode(s.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
        return String(bs, Charset.forName("UTF-8")).replace("\n", "")
    }

    /**
     * 手动埋点 - 附带用户信息( 注意参数必须配对,这个方法也适用于其他只有字符串的参数 )
     * @param action
     * @param kv s1:key,s2:value
     */
    fun trackEventWithPairs(action: String, vararg kv: String) {
        // The arguments are read as key, value, key, value. Only odd indices i act, taking kv[i-1]
        // as the key and kv[i] as the value, so kv = ("a", "1", "b", "2") adds a=1 and b=2. A pair
        // with an empty key or value is skipped. Unlike trackEvent, nothing here catches
        // exceptions.
        val properties = buildUserInfo()
        for (i in 0..kv.size) {
            if (i and 1 != 1) continue
            val k = kv[i - 1]
            val v = kv[i]
            if (!TextUtils.isEmpty(k) && !TextUtils.isEmpty(v)) {
                properties.put(k, v)
            }
        }
        SensorsDataAPI.sharedInstance().track(action, properties)
    }

    /**
     * Maps the four MainActivity tab fragments to their tab names. Any other fragment, or null,
     * gives an empty title, which buildPageProperties then replaces with the home page screen
     * name.
     */
    private fun getHomeTabTitle(fragment: Fragment?): String {
        val title =
            if (fragment is HomeFragment) {
                getAppString(R.string.activity_main_home_page)
            } else if (fragment is ClassifyContainerFragment) {
                getAppString(R.string.activity_main_game_library)
            } else if (fragment is ZalnoTorFragment) {
                getAppString(R.string.activity_main_recycling_transaction)
            } else if (fragment is MyPageFragment) {
                getAppString(R.string.activity_main_mine)
            } else {
                ""
            }
        return title
    }

    /**
     * 根据页面实例获取标题
     */
    private fun getScreenTitle(fragment: Fragment?): String {
        // The first matching is-check wins, so if one listed class extends another, the branch
        // order decides its name. A null or unlisted fragment gives an empty string.
        val title = if (fragment is SearchFragment) {
            getAppString(R.string.sensors_screen_name_search)
        } else if (fragment is VoucherCenterFragment) {
            getAppString(R.string.receive_voucher_center)
        } else if (fragment is WebViewFragment) {
            getAppString(R.string.sensors_screen_name_web)
        } else if (fragment is ArticleDetailFragment) {
            getAppString(R.string.sensors_screen_name_article_detail)
        } else if (fragment is MainTradeFragment) {
            getAppString(R.string.fragment_main_trade_trading_center)
        } else if (fragment is ChangeGameCenterFragment) {
            getAppString(R.string.fragment_change_game_center_title)
        } else if (fragment is RebateActivitesListFragment) {
            getAppString(R.string.sensors_screen_name_rebate_activity_list)
        } else if (fragment is GameVoucherListFragment) {
            getAppString(R.string.sensors_screen_name_voucher_list)
        } else if (fragment is GameDorsaniaListFragment) {
            getAppString(R.string.sensors_screen_name_dorsania_list)
        } else if (fragment is SpecificGameVellevanTableFragment) {
            getAppString(R.string.sensors_screen_name_game_vellevan)
        } else if (fragment is RebateDetailFragment) {
            getAppString(R.string.sensors_screen_name_rebate_detail)
        } else if (fragment is GameDetailFragment) {
            getAppString(R.string.sensors_screen_name_game_detail)
        } else if (fragment is TagGameListFragment) {
            getAppString(R.string.sensors_screen_name_game_tag)
        } else if (fragment is TopicContainerFragment) {
            getAppString(R.string.sensors_screen_name_topic)
        } else if (fragment is ClassifyContainerFragment) {
            getAppString(R.string.sensors_screen_name_classify)
        } else if (fragment is BankuaiListFragment) {
            getAppString(R.string.sensors_screen_name_bankuai)
        } else if (fragment is AtlasListFragment) {
            getAppString(R.string.sensors_screen_name_atlas)
        } else if (fragment is LoginHistoryFragment) {
            getAppString(R.string.sensors_screen_name_history_login)
        } else if (fragment is LoginPasswordFragment) {
            getAppString(R.string.sensors_screen_name_password_login)
        } else if (fragment is LoginCodeFragment) {
            getAppString(R.string.sensors_screen_name_code_login)
        } else if (fragment is ChangeGameRecordDetailFragment) {
            getAppString(R.string.sensors_screen_name_change_game_record_detail)
        } else {
            ""
        }
        return title
    }

    /**
     * 构建页面跟踪属性
     */
    fun buildPageProperties(
        activity: Activity?,
        fragment: Fragment?,
        customScreenName: String?,
        customTitle: String?
    ): JSONObject {
        // If anything throws, the partly filled object is still returned, because the catch only
        // prints.
        val returnData = JSONObject()
        try {
            var screenName: String
            var title: String
            // On MainActivity the screen name is always the home page string. customTitle is not
            // read on this path, and customScreenName is read only in the WebViewFragment check
            // below.
            if (activity is MainActivity) {
                screenName = getAppString(R.string.activity_main_home_page)
                title = getHomeTabTitle(fragment)
            } else {
                // 按照 fragment，activity 取页面标题
                val findName = getScreenTitle(fragment)
                // A class-based name takes priority over customScreenName, and either one is
                // passed through the translate_match format string. With neither, the screen name
                // stays empty.
                screenName = if (findName.isNotEmpty()) {
                    java.lang.String.format(
                        getAppString(R.string.sensors_screen_name_translate_match),
                        findName
                    )
                } else if (customScreenName == null || customScreenName.isEmpty()) {
                    ""
                } else {
                    java.lang.String.format(
                        getAppString(R.string.sensors_screen_name_translate_match),
                        customScreenName
                    )
                }
                title = if (customTitle == null || customTitle.isEmpty()) "" else customTitle
                // 如果 activity 有自定义页面名称，按照该名称采集
                var viewScreenTitle: Any? = null
                // A String tag stored under id_sensors_view_screen_title on the root view
                // overrides customTitle, but only when the tag is non-empty.
                if (activity != null && activity.window != null && activity.window.decorView != null
                    && activity.window.decorView.rootView != null
                ) {
                    viewScreenTitle = activity.window.decorView.rootView.getTag(R.id.id_sensors_view_screen_title)
                }
                if (viewScreenTitle is String && viewScreenTitle.length > 0) {
                    title = viewScreenTitle.toString()
                }
            }
            if (screenName.isNotEmpty()) {
                // 覆盖页面名称
                returnData.put(AopConstants.SCREEN_NAME, screenName)
            }
            if (title.isNotEmpty()) {
                // 覆盖页面标题
                returnData.put(AopConstants.TITLE, title)
            }
            // This check runs after TITLE was written, so for a WebViewFragment with a custom
            // screen name, the raw, unformatted customScreenName replaces any title. Example: a
            // non-main activity showing SearchFragment, with no custom title or tag, gets the
            // formatted search name as both SCREEN_NAME and TITLE.
            if (fragment is WebViewFragment
                && customScreenName != null && customScreenName.isNotEmpty()
            ) {
                // WebView 页面标题使用传入的页面名称
                returnData.put(AopConstants.TITLE, customScreenName)
            } else if (title.isEmpty() && screenName.isNotEmpty()) {
                // 标题为空的情况下，使用页面名称兜底
                returnData.put(AopConstants.TITLE, screenName)
            }
        } catch (ise: Throwable) {
            ise.printStackTrace()
        }
        return returnData
    }


    /**
     * 快速登录页面
     */
    fun trackFastLoginScreen() {
        // LoginAuthActivity is excluded from automatic activity tracking in init. This call sends
        // its page view by hand under that activity's class name, with one string used as both
        // screen name and title.
        try {
            val obj = JSONObject()
            obj.put(
                AopConstants.SCREEN_NAME,
                getAppString(R.string.sensors_screen_name_fast_login)
            )
            obj.put(
                AopConstants.TITLE,
                getAppString(R.string.sensors_screen_name_fast_login)
            )
            val properties: JSONObject =
                SADataHelper.appendLibMethodAutoTrack(obj)
            SensorsDataAPI.sharedInstance().trackViewScreen(
                LoginAuthActivity::class.java.name,
                properties
            )
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    /**
     * 首页 Tab 页面手动补充页面事件
     */
    fun trackHomeScreen(title: String) {
        // Sent under HomeTabContainerFragment's class name, with the home tab screen name that
        // getCurrentPageProperties also applies to HomeFragment. The caller's title is stored as
        // given, even when it is empty.
        try {
            val obj = JSONObject()
            obj.put(
                AopConstants.SCREEN_NAME,
                getAppString(R.string.sensors_screen_name_home_tab)
            )
            obj.put(
                AopConstants.TITLE,
                title
            )
            val properties: JSONObject = SADataHelper.appendLibMethodAutoTrack(obj)
            SensorsDataAPI.sharedInstance().trackViewScreen(
                HomeTabContainerFragment::class.java.name, properties
            )
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }
}

/*
 * Turns an intent type string plus extras into an Intent. navigate first rewrites alias types
 * through resolveIntentType and sends intent_main straight to MainActivity. Any other type is
 * matched against the Route annotation with the same path, and that annotation's container field
 * picks the activity to open, or LoginProxyActivity when the route needs login. Each lookup scans
 * the annotated classes again through AnnotationScanner, and createFragment uses the same scan to
 * build the fragment for a type. resolveIntentType writes a url extra into the Bundle it is given,
 * so that Bundle is changed for later steps.
 */
package com.gh.zqzs.common.util

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.gh.zqzs.App
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.view.BaseLoadingFragment
import com.gh.zqzs.common.view.FullScreenActivity
import com.gh.zqzs.common.view.NotConfigLimitActivity
import com.gh.zqzs.common.view.RouterActivity
import com.gh.zqzs.common.view.SingleTaskRouterActivity
import com.gh.zqzs.common.view.SingleTaskToolbarActivity
import com.gh.zqzs.common.view.ToolbarActivity
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.view.LoginProxyActivity
import com.gh.zqzs.view.MainActivity
import app.dialog2.SwitchAccountDialog
import app.cache.CacheManager
import app.model2.AccountInfo
import scanner.AnnotationScanner
import app.account3.UserManager

object IntentRouter {

    val instance: IntentRouter
        get() = this

    /**
     * Resolves an intent type to an Intent and hands it to the callback; failures go to onResult
     * instead, so exactly one callback fires per call.
     */
    fun navigate(context: Context, intentType: String, extras: Bundle?, track: PageTrack?,
                 intentCallback: IntentCallback) {
        // Missing extras fall back to an empty Bundle, so the page track and any url written by
        // resolveIntentType still have somewhere to go.
        var args: Bundle? = extras ?: Bundle()
        if (track != null) {
            if (args == null) {
                args = Bundle()
            }
            // The track goes into args, so it reaches every Intent built below through putExtras.
            args.putParcelable("key_page_track", track)
        }
        // The resolved type, not the caller's, is what ends up in intent_type. For example,
        // intent_goods_detail becomes intent_full_screen_browser with a url extra.
        val resolvedType = resolveIntentType(intentType, args)
        // intent_main returns here, before the route lookup and the login check.
        val mainIntent = buildMainIntent(context, resolvedType, args)
        if (mainIntent != null) {
            intentCallback.onIntent(mainIntent)
            return
        }
        val route = findRouteAnnotation(resolvedType)
        if (route == null) {
            intentCallback.onResult(FileLookupError.NOT_FOUNT)
            return
        }
        // The permission helper ignores the type and always grants, so the rejection branch never
        // runs.
        runWithPermission(context, intentType) { granted ->
            if (!granted) {
                intentCallback.onResult(FileLookupError.PERMISSION_REJECT)
                return@runWithPermission
            }
            // The login proxy gets the same args and resolved type that the real target would have
            // received.
            if (route.needLogin && !UserManager.isLoggedIn()) {
                val loginIntent = Intent(context, LoginProxyActivity::class.java)
                args?.let { loginIntent.putExtras(it) }
                loginIntent.putExtra("intent_type", resolvedType)
                intentCallback.onIntent(loginIntent)
                return@runWithPermission
            }
            val target = Intent(context, containerClassFor(route.container))
            args?.let { target.putExtras(it) }
            target.putExtra("intent_type", resolvedType)
            // user_name can only come from the caller's extras. When it is present, the switch
            // check runs before the target intent is handed over.
            val userName = target.getStringExtra("user_name")
            notifyUserSwitch(userName)
            intentCallback.onIntent(target)
        }
    }

    /**
     * Returns null when no class has a matching route or the class is not a BaseLoadingFragment.
     * newInstance needs a public no-argument constructor.
     */
    fun createFragment(intentType: String, fragmentArgs: Bundle?): BaseLoadingFragment? {
        val fragmentClass = findRouteClass(intentType) ?: return null
        val instance = fragmentClass.newInstance()
        if (instance is BaseLoadingFragment) {
            instance.arguments = fragmentArgs
            return instance
        }
        return null
    }

    fun notifyUserSwitch(userName: String?) {
        if (userName == null) return
        // Only acts when someone is logged in, the named user is a different one, and
        // AccountRepository has that account.
        if (UserManager.isLoggedIn() && UserManager.getCurrentUsername() != userName) {
            val other = AccountRepository.getAccount(userName)
            if (other != null) {
                // The dialog is posted 1000 ms later and shown on whichever activity is current at
                // that time.
                App.app.sessionStore.mainThread().executeDelayed({ showOnCurrentActivity(other) }, 1000L)
            }
        }
    }

    // Maps legacy or alias intent types onto the routes that handle them, filling in web URLs where needed.
    fun resolveIntentType(intentType: String, extras: Bundle?): String {
        if (intentType == "intent_change_game_center" || intentType == "intent_change_game_center_v8_exchange") {
            return "intent_main"
        }
        // All four topic intents share one container route.
        if (intentType == IntentNavigator.getTopicVerticalIntent() || intentType == IntentNavigator.getTopicTabIntent()
            || intentType == IntentNavigator.getTopicIconWallIntent() || intentType == IntentNavigator.getTopicGameIntent()) {
            return "intent_topic_container"
        }
        if (intentType == "intent_main") {
            val page = extras?.getString("page")
            // For example, page=rank gives intent_leader_board, while a missing or other page
            // keeps intent_main.
            when (page) {
                "welfare", "coin" -> return "intent_welfare_center"
                "rank" -> return "intent_leader_board"
            }
            return intentType
        }
        if (intentType == "intent_goods_detail") {
            // When extras is null, no url is written but the type is still rewritten. For example,
            // sell_id 7 and game_id 3 give account_id=7&game_id=3.
            extras?.putString("url", "https://static.example/web/common/index.html#/buy-account-detail?account_id=" + extras.getString("sell_id") + "&game_id=" + extras.getString("game_id"))
            return "intent_full_screen_browser"
        }
        if (intentType == "intent_recover_account") {
            extras?.putString("url", "https://static.example/web/common/index.html#/account-recycle")
            return "intent_full_screen_browser"
        }
        if (intentType == "intent_account_trade") {
            var url = "https://static.example/web/common/index.html#/account-trading"
            val tab = extras?.getString("page")
            // Only page=sell adds the active_tab query. Any other value opens the default tab.
            if (tab == "sell") {
                url += "?active_tab=sell"
            }
            extras?.putString("url", url)
            return "intent_full_screen_browser"
        }
        if (intentType == "intent_score_mission") {
            extras?.putString("url", "https://static.example/web/common/index.html#/earn-score")
            // This type maps to intent_browser rather than the full-screen browser.
            return "intent_browser"
        }

        return intentType
    }

    /**
     * Returns the first class whose route path matches, so the scan order decides which class wins
     * when several share a path.
     */
    private fun findRouteClass(type: String): Class<*>? {
        var result: Class<*>? = null
        for (clazz in getAnnotatedClasses(Route::class.java)) {
            val route = clazz.getAnnotation(Route::class.java)
            if (route != null && route.path == type) {
                logMessage("has duplicate class, check please ->$type", false)
                result = clazz
                break
            }
        }
        logMessage("class not found, please add route annotation to target class=>$type", result == null)
        return result
    }

    /**
     * Same linear scan as findRouteClass, but returns the annotation so navigate can read
     * needLogin and container.
     */
    private fun findRouteAnnotation(type: String): Route? {
        for (clazz in getAnnotatedClasses(Route::class.java)) {
            val route = clazz.getAnnotation(Route::class.java)
            if (route != null && route.path == type) {
                return route
            }
        }
        return null
    }

    private fun getAnnotatedClasses(annotation: Class<out Annotation>): Iterable<Class<*>> {
        var loader: ClassLoader? = Thread.currentThread().contextClassLoader
        if (loader == null) {
            loader = App.app.classLoader
        }
        // With no loader available, callers get an empty list and therefore no match, rather than
        // an exception.
        if (loader == null) {
            logMessage("classLoader is null")
            return emptyList()
        }
        return AnnotationScanner.getAnnotated(annotation, App.app.classLoader)
    }

    /**
     * Here the extras are added after intent_type, so an intent_type key in extras would replace
     * it. navigate does the reverse for route targets.
     */
    private fun buildMainIntent(context: Context, type: String, extras: Bundle?): Intent? {
        if (type != "intent_main") return null
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("intent_type", type)
        if (extras != null) {
            intent.putExtras(extras)
        }
        return intent
    }

    // No permission is required for any route, so access is always granted.
    private fun runWithPermission(context: Context, type: String, callback: (Boolean) -> Unit) {
        callback(true)
    }

    private fun containerClassFor(container: String): Class<*> {
        return when (container) {
            "router_container" -> RouterActivity::class.java
            "single_task_router_container" -> SingleTaskRouterActivity::class.java
            "toolbar_container" -> ToolbarActivity::class.java
            "single_task_toolbar_container" -> SingleTaskToolbarActivity::class.java
            "full_screen_container" -> FullScreenActivity::class.java
            "not_config_container" -> NotConfigLimitActivity::class.java
            else -> {
                // An unknown container is logged and falls back to RouterActivity instead of
                // failing.
                logMessage("class not found, please check route annotation container")
                RouterActivity::class.java
            }
        }
    }

    private fun showOnCurrentActivity(account: AccountInfo) {
        // No dialog is shown if no current activity is cached.
        val current = CacheManager.getInstance().currentActivity() ?: return
        SwitchAccountDialog.show(current, account)
    }
}

/*
 * Turns an incoming deep-link URI and its extras into a Bundle, then hands it to IntentRouter, or
 * to SplashActivity when MainActivity is not on top. onCreate first works out a page track from
 * the foreground fragment and may import an SDK account. If no user is logged in and a stored
 * account matches user_name, it refreshes that account's token before handling the link. A link
 * with host login and auth_login=true takes a separate flow: it starts the login screen with
 * request code 221 and returns that screen's "code" extra to the caller. readSourceInfo sets
 * isFromSdk and sourcePackage, and the code right after it reads them to build the page track.
 */
package com.gh.zqzs.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.api.ApiManager
import app.error.handleError
import app.home.HomeFragment
import app.login.AuthConstants
import app.model2.AccountInfo
import com.gh.zqzs.data.Login
import app.model2.UserInfo
import com.gh.zqzs.App
import com.gh.zqzs.common.util.AccountCache
import com.gh.zqzs.common.util.AccountRepository
import com.gh.zqzs.common.util.ActivityUtils
import com.gh.zqzs.common.util.DialogHelper
import com.gh.zqzs.common.util.IntentCallback
import com.gh.zqzs.common.util.IntentResult
import com.gh.zqzs.common.util.IntentRouter
import com.gh.zqzs.common.util.LogUtils
import com.gh.zqzs.common.util.OrientationFixer
import com.gh.zqzs.common.util.ChannelUtils
import com.gh.zqzs.common.util.QqUtils
import com.gh.zqzs.common.util.ResourceUtils
import com.gh.zqzs.common.util.StringUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.util.autoDispose
import com.gh.zqzs.common.view.BaseActivity
import com.gh.zqzs.common.view.BaseLoadingFragment
import com.gh.zqzs.common.view.HostAwareFragment
import com.gh.zqzs.data.PageTrack
import app.floaticon.LinkFloatManager
import app.account3.UserManager
import app.cache.CacheManager
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import privacy.DeviceIdProvider

class LinkProxyActivity : BaseActivity() {

    /**
     * Created on first use. onCreate calls unlockOrientation on it before super.onCreate, and
     * every setRequestedOrientation call checks it.
     */
    private val controllerLazy by lazy { OrientationFixer(this) }
    private var isFromSdk = false
    private var sourcePackage: String? = null

    companion object {
        /**
         * Fallback used when IntentRouter reports NOT_FOUNT. It returns true only for the two QQ
         * types it handles, and false for a null bundle or any other type.
         */
        fun launchIntentByType(context: Context, bundle: Bundle?): Boolean {
            if (bundle == null)
                return false
            val type = bundle.getString("intent_type")

            when (type) {
                "intent_qq" -> {
                    QqUtils.contactCustomerService(
                        context,
                        bundle.getString("qq_number")
                    )
                }
                "intent_qq_group" -> {
                    QqUtils.joinQqGroup(
                        context,
                        bundle.getString("qq_group_key")
                    )
                }
                else -> {
                    return false
                }
            }
            return true
        }
    }


    /**
     * 检查 sdk 来源
     */
    private fun readSourceInfo(bundle: Bundle) {
        // Only source == "sdk" counts as an SDK launch. Any other value, or a missing key, resets
        // both fields, so they always reflect the latest bundle read.
        if ("sdk" == bundle.getString("source")) {
            isFromSdk = true
            sourcePackage = bundle.getString("source_package")
            sourcePackage?.let {
                // A null source_package leaves LinkFloatManager.link unchanged.
                LinkFloatManager.link = it
            }
        } else {
            isFromSdk = false
            sourcePackage = null
        }
    }

    private fun handleIncomingIntent() {
        // Does nothing when the launching intent has no data URI. The URI host picks the route: a
        // URI with host login and query auth_login=true&game_id=5 becomes type "intent_login",
        // with a boolean auth_login and a string game_id.
        intent?.data?.let { uri ->
            val type = "intent_${uri.host}"
            val names = uri.queryParameterNames
            val bundle = Bundle()
            if (names != null) {
                for (name in names) {
                    val value = uri.getQueryParameter(name)
                    // Empty values are dropped, so a parameter written as "a=" never reaches the
                    // bundle.
                    if (!value.isNullOrEmpty() && !name.isNullOrEmpty()) {
                        // Values that StringUtils sees as boolean strings are stored as booleans,
                        // so readers must use getBoolean for them. The auth_login check below
                        // depends on this.
                        if (StringUtils.isBooleanString(value)) {
                            bundle.putBoolean(name, StringUtils.isTrueString(value))
                            continue
                        }
                        bundle.putString(name, value)
                    }
                }
            }
            // Extras are added after the query values, so an extra with the same key replaces the
            // query value.
            intent?.extras?.let { bundle.putAll(it) }
            // Only a login link with auth_login true takes the login flow. A plain login link goes
            // through routeIntent like any other type.
            if (type == "intent_login"
                && bundle.getBoolean("auth_login")) {
                startLoginFlow(type, bundle)
            } else {
                routeIntent(type, bundle)
            }
        }
    }

    /**
     * 校验 game id、client key，通过后进入登录逻辑
     */
    private fun startLoginFlow(
        type: String,
        bundle: Bundle
    ) {
        val gameId = bundle.getString("game_id")
        val clientKey = bundle.getString("client_key")
        // Both keys are required. If either is missing or empty, a toast is shown and the activity
        // closes without setting a result.
        if (gameId.isNullOrEmpty() || clientKey.isNullOrEmpty()) {
            ToastUtils.showShortToastAsync("来源非法无法请求登录")
            finish()
            return
        }
        // Consent is marked accepted only while this flow runs. onActivityResult resets it when
        // request 221 returns.
        DeviceIdProvider.setPrivacyAccepted(true)
        bundle.putBoolean("auth_login", true)
        // Must run before the page track below is built, because that code reads isFromSdk and
        // sourcePackage.
        readSourceInfo(bundle)

        val callback = object : IntentCallback {
            override fun onResult(intentResult: IntentResult) {
                // Whatever result the router reports here, the caller receives RESULT_CANCELED.
                setResult(Activity.RESULT_CANCELED)
                finish()
            }

            override fun onIntent(intent: Intent) {
                // onActivityResult matches code 221 to pass the login code back.
                startActivityForResult(intent, 221)
            }
        }

        // SDK launches get a track that names the source app, with an empty name when ChannelUtils
        // returns null. Other launches keep the track computed in onCreate.
        val pageTrack = if (isFromSdk) {
            PageTrack.fromString("(外部来源)+(应用游戏[${ChannelUtils.getAppName(this@LinkProxyActivity, sourcePackage) ?: ""}])")
        } else {
            this.pageTrack
        }
        IntentRouter.navigate(this, type, bundle, pageTrack, callback)
    }

    /**
     * 如果 app 在主页同页面跳转，否则重新启动 app
     */
    private fun routeIntent(
        type: String,
        bundle: Bundle
    ) {
        readSourceInfo(bundle)
        val pageTrack = if (isFromSdk) {
            PageTrack.fromString("(外部来源)+(应用游戏[${ChannelUtils.getAppName(this@LinkProxyActivity, sourcePackage) ?: ""}])")
        } else {
            // A missing page_track, or any failure while reading it, gives an empty path, which is
            // then merged into the track from onCreate.
            val path = try {
                bundle.getString("page_track")
            } catch (e: Throwable) {
                null
            } ?: ""
            this.pageTrack.merge(path)
        }

        // When MainActivity is in front, the route opens directly. Otherwise the bundle goes
        // through SplashActivity, so app startup runs before routing.
        if (ActivityUtils.getTopActivityClassName() == MainActivity::class.java.name) {
            val callback = object : IntentCallback {
                override fun onResult(intentResult: IntentResult) {
                    // For types the router cannot resolve, the QQ fallback gets a chance. Its
                    // return value is ignored, and the activity finishes either way.
                    if (intentResult == IntentResult.NOT_FOUNT) {
                        bundle.putString("intent_type", type)
                        launchIntentByType(this@LinkProxyActivity, bundle)
                    }
                    finish()
                }

                override fun onIntent(intent: Intent) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                }
            }
            IntentRouter.navigate(this, type, bundle, pageTrack, callback)
        } else {
            // SplashActivity.openNextScreen copies extras only when intent_type is present, so
            // this key is what carries the route through startup.
            bundle.putString("intent_type", type)
            bundle.putParcelable("key_page_track", pageTrack)
            val intent = Intent(this, SplashActivity::class.java)
            // SplashActivity finishes at once, without routing, when it gets a MAIN/LAUNCHER
            // intent and is not the root of its task.
            intent.action = Intent.ACTION_MAIN
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtras(bundle)
            startActivity(intent)
        }
        finish()
    }

    /**
     * sdk 用户来源登录
     */
    private fun loginSdkAccount(info: AccountInfo) {
        // The dialog stays up until both the token refresh and the user-info fetch end, whether
        // they succeed or fail.
        val alertDialog = DialogHelper.showProcessingDialog(this)
        val params = HashMap<String, String>()
        params["refresh_token"] = info.token
        params["action"] = "login"
        params["channel"] = App.channel
        // The refresh token is exchanged for a new Login on the io scheduler. TokenUserInfoFetcher
        // then stores that Login and fetches the user info, and the Login/UserInfo pair is
        // delivered on the main thread.
        ApiManager.sdkService
            .refreshToken(ResourceUtils.mapToJsonRequestBody(params))
            .subscribeOn(Schedulers.io())
            .flatMap(TokenUserInfoFetcher)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                alertDialog.dismiss()
                UserManager.saveLogin(it.first, it.second, AuthConstants.TOKEN, null)
                // The link is handled whether or not the SDK login succeeded. If the refresh
                // fails, the link still opens, just without a saved login.
                handleIncomingIntent()
            }, {
                alertDialog.dismiss()
                handleError(it)
                handleIncomingIntent()
            })
            .autoDispose(this)
    }

    /**
     * Stateless flatMap step. It sets the login before calling fetchUserInfo, and pairs the
     * fetched info with the same Login so the subscriber can save both.
     */
    private object TokenUserInfoFetcher : (Login) -> SingleSource<Pair<Login, UserInfo>> {
        override fun invoke(user: Login): SingleSource<Pair<Login, UserInfo>> {
            UserManager.setLogin(user, AuthConstants.TOKEN)
            return UserManager.fetchUserInfo().map { user to it }
        }

    }

    override fun createContentView(container: ViewGroup): View {
        // An empty view, since this proxy shows nothing of its own.
        return View(this).apply { }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the login started by startLoginFlow uses 221. Other request codes get just the
        // super call.
        if (requestCode == 221) {
            if (resultCode == Activity.RESULT_OK) {
                // If the extra is missing, the caller still gets RESULT_OK, with a null code.
                val code = data?.getStringExtra("code")
                val result = Intent().apply { putExtra("code", code) }
                setResult(Activity.RESULT_OK, result)
                finish()
            } else {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
            // Resets the consent flag set in startLoginFlow, after the result has been set.
            DeviceIdProvider.setPrivacyAccepted(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        controllerLazy.unlockOrientation()
        super.onCreate(savedInstanceState)

        // A page track is inferred only when none was supplied. It comes from the current
        // MainActivity tab, or in any other FragmentActivity from the fragment tagged
        // TOOLBAR_FRAGMENT_TAG.
        if (pageTrack.path.isNullOrEmpty()) {
            // 获取当前的 activity
            val topActivity = CacheManager.activityStack().topActivity()
            val fragment = when (topActivity) {
                is MainActivity -> topActivity.getCurrentFragment()   // 主页 tab
                is FragmentActivity -> {
                    topActivity.supportFragmentManager.findFragmentByTag("TOOLBAR_FRAGMENT_TAG")
                }   // 其它 activity toolbar 容器
                else -> null
            }
            if (fragment != null) {
                // A BaseLoadingFragment replaces the track entirely, and a title is then merged
                // onto it. For HomeFragment that title is "首页-顶栏[" plus the current tab title plus
                // "]". Other fragments use hostTitle when they are HostAwareFragment, or an empty
                // string otherwise.
                if (fragment is BaseLoadingFragment) {
                    pageTrack = fragment.pageTrack
                }
                val path = if (fragment is HostAwareFragment) {
                    fragment.hostTitle
                } else {
                    ""
                }
                val hostTitle = if (fragment is HomeFragment) {
                    "首页-顶栏[${fragment.currentTabTitle}]"
                } else {
                    path
                }
                pageTrack = pageTrack.merge(hostTitle)
            }
        }

        // An empty sdk_user_data is ignored.
        intent?.getStringExtra("sdk_user_data")
            ?.let { if (it.isNotEmpty()) AccountCache.importAccount(it) }

        // The token refresh runs only when no user is logged in and AccountRepository returns an
        // account for user_name. loginSdkAccount calls handleIncomingIntent itself when it
        // finishes, so this code returns early to avoid a second call.
        if (!UserManager.isLogin()) {
            // fixme, 当前不校验子账号的存在性或 token 时效，是否需要？
            AccountRepository.getAccount(intent?.getStringExtra("user_name"))?.let {
                loginSdkAccount(it)
                return
            }
        }
        handleIncomingIntent()
    }

    override fun setRequestedOrientation(requestedOrientation: Int) {
        // When OrientationFixer reports it can fix the orientation, the request is dropped and
        // only logged.
        if (controllerLazy.canFixOrientation()) {
            LogUtils.log("avoid calling setRequestedOrientation when Oreo.")
            return
        }
        super.setRequestedOrientation(requestedOrientation)
    }

}

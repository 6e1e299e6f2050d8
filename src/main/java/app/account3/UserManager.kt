package app.account3

import android.text.TextUtils
import android.util.Log

import app.ads.SdkManager
import app.analytics.SensorsAnalytics
import app.api.ApiManager
import app.login.AuthConstants
import app.login.LoginPageType
import app.model2.AccessToken
import com.gh.zqzs.data.Login
import app.model2.Refresh
import com.gh.zqzs.data.Token
import app.model2.UserInfo
import app.startup.PlatformScoreManager

import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.AccountRepository
import com.gh.zqzs.common.util.EnjoyCardExpiry
import com.gh.zqzs.common.util.EventTracker
import com.gh.zqzs.common.util.MonitorInit
import com.gh.zqzs.common.util.NetworkUtils
import com.gh.zqzs.common.util.SentryReporter
import com.gh.zqzs.common.util.SharedPrefsUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.util.getAppString
import com.gh.zqzs.data.User
import com.gh.zqzs.view.login.LoginContainerFragment
import com.google.gson.Gson

import com.gh.zqzs.common.rxbus.BusEvent
import com.gh.zqzs.common.rxbus.RxBus

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

object UserManager {

    /**
     * Serializes the login and user info to JSON strings in shared preferences.
     */
    private var storage = Gson()

    private var currentUser = User()

    var accountBalance = Token(AccessToken(), Refresh())
        private set

    @JvmField
    var userInfoData = UserInfo()

    private var lastLoginSource: String = ""

    val lastLoginPage: LoginPageType
        get() {
            return try {
                // valueOf throws on an unknown stored name; that case and a missing value both
                // yield HISTORY.
                LoginPageType.valueOf(SharedPrefsUtils.getStringWithDefault("key_last_login_page", LoginPageType.HISTORY.name))
            } catch (e: Throwable) {
                e.printStackTrace()
                LoginPageType.HISTORY
            }
        }

    /**
     * Restores persisted state on first access of the object, so a login survives restarts.
     */
    init {
        loadUser()
        loadUserInfo()
    }

    fun getUser(): User {
        return currentUser
    }

    fun getUserInfoSingle(): Single<UserInfo> {
        // The cached info is reused only when it belongs to the current username; otherwise it is
        // fetched on the io scheduler.
        return if (userInfoData.id.isNotEmpty() && userInfoData.username.isNotEmpty()
                && userInfoData.username == currentUser.username) {
            Single.just(userInfoData)
        } else {
            ApiManager.appService.getUserInfo().subscribeOn(Schedulers.io())
        }
    }

    @JvmStatic
    fun getCurrentUsername(): String {
        return getUser().username
    }

    fun onLoginSuccess(login: Login, userInfo: UserInfo, loginType: AuthConstants, loginPage: LoginPageType?, message: String? = null) {
        // A null or empty message falls back to the default success text.
        val loginSuccessMsg = if (message.isNullOrEmpty()) getAppString(R.string.login_success) else message

        ToastUtils.showShortToastAsync(loginSuccessMsg)
        // Page and info are stored before LoginEvent is posted, so subscribers read the new state.
        saveLastLoginPage(loginPage)
        saveUserInfo(userInfo)

        RxBus.post(BusEvent.LoginEvent)

        EnjoyCardExpiry.refreshExpireTime()
        PlatformScoreManager.fetchPlatformScore()

        // FAST branches leave this default label unchanged.
        var loginTypeName: String = "手机号一键登录"
        if (login.action == "register") {
            val manager = SdkManager
            manager.trackEvent("REGISTER", "NETWORK_TYPE", NetworkUtils.getNetworkType(App.getContext()))
            manager.reportValue("REGISTER")
            when (loginPage) {
                LoginPageType.FAST -> {
                }
                LoginPageType.CODE -> {
                    loginTypeName = "验证码登录"
                    SensorsAnalytics.trackEvent("login_code_login_click", mapOf("user_type" to "新注册"))
                }
                else -> {
                    // On registration, every page except FAST and CODE sends an empty label.
                    loginTypeName = ""
                }
            }
            EventTracker.getInstance().track("app_register", "source_page", LoginContainerFragment.getSourcePage(), "register_type", loginTypeName)
        } else {
            when (loginPage) {
                LoginPageType.FAST -> {
                }
                LoginPageType.CODE -> {
                    loginTypeName = "验证码登录"
                    SensorsAnalytics.trackEvent("login_code_login_click", mapOf("user_type" to "已注册"))
                }
                LoginPageType.PASSWORD -> {
                    loginTypeName = "密码登录"
                }
                LoginPageType.HISTORY -> {
                    loginTypeName = "历史账号登录"
                }
                null -> {
                    loginTypeName = ""
                }
            }
            EventTracker.getInstance().track(
                "app_login", "source_page", LoginContainerFragment.getSourcePage(),
                "login_type", loginTypeName, "trigger_type", "登录成功"
            )
        }

        // Without a page, the analytics event and profile load are skipped.
        if (loginPage != null) {
            // PASSWORD keeps this default; HISTORY changes it only for token logins.
            var loginMethod: String = "密码登录"
            when (loginPage) {
                LoginPageType.HISTORY -> {
                    if (loginType == AuthConstants.TOKEN) {
                        loginMethod = "快速登录"
                    }
                }
                LoginPageType.PASSWORD -> {
                }
                LoginPageType.CODE -> {
                    loginMethod = "验证码登录"
                }
                LoginPageType.FAST -> {
                    loginMethod = "一键登录"
                }
            }
            SensorsAnalytics.trackEvent("app_login", mapOf("login_method" to loginMethod,
                    "is_new" to if (login.action == "register") "是" else "否"))

            MonitorInit.loadUserProfile()
        }
    }

    fun logout() {
        // Gson returns null for an empty string, so the reloads below reset to an empty User and
        // Token.
        SharedPrefsUtils.putString2("key_user", "")
        SharedPrefsUtils.putString2("key_user_info", "")
        loadUserInfo()
        loadUser()

        // Posted after the reset, so listeners see the logged-out state.
        RxBus.post(BusEvent.LogoutEvent)
        EnjoyCardExpiry.clearExpiry()
        PlatformScoreManager.fetchPlatformScore()
    }

    fun isLoggedIn(): Boolean {
        // Login state depends only on a non-empty access token value.
        return !TextUtils.isEmpty(accountBalance.access.value)
    }

    fun saveLogin(login: Login, loginType: AuthConstants) {
        try {
            Log.d("ZQZS_L", "TOKEN saved")
            SharedPrefsUtils.putString2("key_user", storage.toJson(login))
            // Reloaded right after writing, so the in-memory user and token match what was stored.
            loadUser()
            AccountRepository.saveAccount(App.getContext(), login, loginType)
        } catch (e: NullPointerException) {
            ToastUtils.showShortToastAsync("身份验证已失效，请重新登录")
            SentryReporter.reportEvent("错误的TOKEN", "error_data", login.toString())
        }
    }

    fun saveUserInfo(userInfo: UserInfo) {
        SharedPrefsUtils.putString2("key_user_info", storage.toJson(userInfo))
        // The in-memory copy is re-read from the stored JSON instead of using the argument.
        loadUserInfo()
        val zhiyueMember = userInfo.zhiyueMember
        // The member level is updated only when membership data is present.
        if (zhiyueMember != null) {
            val level = zhiyueMember.level
            AccountRepository.updateMemberLevel(userInfo.username, level)
        }
    }

    private fun saveLastLoginPage(loginPage: LoginPageType?) {
        // A null page keeps the previously stored page.
        loginPage?.let {
            SharedPrefsUtils.putString2("key_last_login_page", loginPage.name)
        }
    }

    private fun loadUser() {
        val loggedInUser = storage.fromJson(SharedPrefsUtils.getString2("key_user"), Login::class.java)
        // Null when nothing is stored or the stored string is empty.
        if (loggedInUser != null) {
            currentUser = loggedInUser.user
            accountBalance = loggedInUser.token
        } else {
            currentUser = User()
            accountBalance = Token(AccessToken(), Refresh())
        }
    }

    private fun loadUserInfo() {
        val data = storage.fromJson(SharedPrefsUtils.getString2("key_user_info"), UserInfo::class.java)
        if (data != null) {
            userInfoData = data
        } else {
            userInfoData = UserInfo()
        }
    }
}

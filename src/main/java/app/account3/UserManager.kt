/*
 * Keeps the signed-in account both in memory and in shared preferences. The login (user plus
 * token) is stored as JSON under key_user and the user info under key_user_info. loadUser and
 * loadUserInfo rebuild the in-memory copies from those entries at init and after every write or
 * clear. saveLogin stores the token, while onLoginSuccess stores the info and login page, posts
 * LoginEvent and reports analytics. onLoginSuccess never writes key_user, so the token must go
 * through saveLogin. logout and clearUser empty both entries and reload defaults, but only logout
 * posts LogoutEvent, and most remaining members are aliases that delegate to these.
 */
package app.account3

import android.text.TextUtils
import android.util.Log

import app.ads.SdkManager
import app.analytics.SensorsAnalytics
import app.api.ApiManager
import app.login.AuthConstants
import app.login.LoginPageType
import com.gh.zqzs.data.Access
import com.gh.zqzs.data.Login
import com.gh.zqzs.data.Refresh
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

import com.gh.zqzs.common.util.HashUtils
import com.gh.zqzs.common.util.LogUtils
import com.gh.zqzs.common.util.SPUtils
import com.gh.zqzs.dependency.DebuggableModule
import com.gh.zqzs.di.AppModule
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.net.URLEncoder

object UserManager {

    /**
     * One Gson instance serializes on every save and parses on every load, for both the Login and
     * the UserInfo entries.
     */
    private var storage = Gson()

    @JvmField
    val instance = this

    /**
     * Only loadUser replaces this, with the stored login's user or an empty User when nothing
     * parses.
     */
    private var loggedUser = User()

    /**
     * Only loadUser sets the token, and isLoggedIn reads its access value, so the logged-in state
     * follows the last load.
     */
    var accountBalance = Token(Access(), Refresh())
        private set

    /**
     * Public and mutable for Java callers, but within this object only loadUserInfo replaces it.
     */
    @JvmField
    var userInfoData = UserInfo()

    private var lastLoginSource: String = ""

    /**
     * Reads the stored page name and falls back to HISTORY when none is stored. If the name
     * matches no constant, valueOf throws and the catch also returns HISTORY: for example, a
     * stored "QR" gives HISTORY.
     */
    val lastLoginPage: LoginPageType
        get() {
            return try {
                LoginPageType.valueOf(SharedPrefsUtils.getStringWithDefault("key_last_login_page", LoginPageType.HISTORY.name))
            } catch (e: Throwable) {
                e.printStackTrace()
                LoginPageType.HISTORY
            }
        }

    /**
     * Runs on first access to the object, so the user, token and info mirror preferences before
     * any caller reads them.
     */
    init {
        loadUser()
        loadUserInfo()
    }

    fun getUser(): User {
        return loggedUser
    }

    /**
     * Uses the cached info only if it has an id and a username equal to the logged user's
     * username. Otherwise it fetches on the io scheduler. The fetched value is not cached here;
     * callers must pass it to saveUserInfo for later calls to hit the cache.
     */
    fun getUserInfoSingle(): Single<UserInfo> {
        return if (userInfoData._id.isNotEmpty() && userInfoData.username.isNotEmpty()
                && userInfoData.username == loggedUser.username) {
            Single.just(userInfoData)
        } else {
            ApiManager.appService.getUserInfo().subscribeOn(Schedulers.io())
        }
    }

    @JvmStatic
    fun getCurrentUsername(): String {
        return getUser().username
    }

    /**
     * The info is saved and reloaded before LoginEvent is posted, so subscribers read the new
     * info. The token is not written here.
     */
    fun onLoginSuccess(login: Login, userInfo: UserInfo, loginType: AuthConstants, loginPage: LoginPageType?, message: String? = null) {
        // A null or empty message falls back to the default login-success string.
        val loginSuccessMsg = if (message.isNullOrEmpty()) getAppString(R.string.login_success) else message

        ToastUtils.showShortToastAsync(loginSuccessMsg)
        saveLastLoginPage(loginPage)
        saveUserInfo(userInfo)

        RxBus.post(BusEvent.LoginEvent)

        EnjoyCardExpiry.refreshExpireTime()
        PlatformScoreManager.fetchPlatformScore()

        // FAST keeps this default in both branches.
        var loginTypeName: String = "手机号一键登录"
        // In the register branch, PASSWORD, HISTORY and null all give an empty type name for
        // app_register.
        if (login.action == "register") {
            val manager = SdkManager
            manager.trackEvent("REGISTER", "NETWORK_TYPE", NetworkUtils.getNetworkType(App.app))
            manager.reportValue("REGISTER")
            when (loginPage) {
                LoginPageType.FAST -> {
                }
                LoginPageType.CODE -> {
                    loginTypeName = "验证码登录"
                    SensorsAnalytics.trackEvent("login_code_login_click", mapOf("user_type" to "新注册"))
                }
                else -> {
                    loginTypeName = ""
                }
            }
            EventTracker.getInstance().track("app_register", "source_page", LoginContainerFragment.currentPage, "register_type", loginTypeName)
        } else {
            // This when lists every constant plus null, so each page gets its own login type name
            // for app_login.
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
                "app_login", "source_page", LoginContainerFragment.currentPage,
                "login_type", loginTypeName, "trigger_type", "登录成功"
            )
        }

        // The Sensors event and the profile load run only when the page is known. loginMethod
        // stays "密码登录" for PASSWORD, and for HISTORY unless the auth type is TOKEN.
        if (loginPage != null) {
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
            // is_new is "是" only when the login action is "register".
            SensorsAnalytics.trackEvent("app_login", mapOf("login_method" to loginMethod,
                    "is_new" to if (login.action == "register") "是" else "否"))

            MonitorInit.loadUserProfile()
        }
    }

    /**
     * Both entries are cleared and reloaded to defaults before LogoutEvent, so subscribers already
     * see the logged-out user, token and info.
     */
    fun logout() {
        SharedPrefsUtils.putString2("key_user", "")
        SharedPrefsUtils.putString2("key_user_info", "")
        loadUserInfo()
        loadUser()

        RxBus.post(BusEvent.LogoutEvent)
        EnjoyCardExpiry.clearExpiry()
        PlatformScoreManager.fetchPlatformScore()
    }

    /**
     * True when the in-memory access token value is non-empty, which reflects the last loadUser,
     * not the server.
     */
    fun isLoggedIn(): Boolean {
        return !TextUtils.isEmpty(accountBalance.access.value)
    }

    /**
     * Writes the login JSON, reloads the user and token from it, and then records the account. A
     * NullPointerException in any of these steps is caught and shown as a toast and a Sentry event
     * instead of propagating.
     */
    fun saveLogin(login: Login, loginType: AuthConstants) {
        try {
            Log.d("ZQZS_L", "TOKEN saved")
            SharedPrefsUtils.putString2("key_user", storage.toJson(login))
            loadUser()
            AccountRepository.saveLoginAccount(App.app, login, loginType)
        } catch (e: NullPointerException) {
            ToastUtils.showShortToastAsync("身份验证已失效，请重新登录")
            SentryReporter.reportEvent("错误的TOKEN", "error_data", login.toString())
        }
    }

    /**
     * Writes and reloads the info. The member level is pushed to the account store only when the
     * info carries a zhiyueMember.
     */
    fun saveUserInfo(userInfo: UserInfo) {
        SharedPrefsUtils.putString2("key_user_info", storage.toJson(userInfo))
        loadUserInfo()
        val zhiyueMember = userInfo.zhiyueMember
        if (zhiyueMember != null) {
            val level = zhiyueMember.level
            AccountRepository.updateMemberLevel(userInfo.username, level)
        }
    }

    /**
     * A null page leaves the previously stored page unchanged.
     */
    private fun saveLastLoginPage(loginPage: LoginPageType?) {
        loginPage?.let {
            SharedPrefsUtils.putString2("key_last_login_page", loginPage.name)
        }
    }

    /**
     * When nothing parses to a Login, both the user and the token reset to empty defaults, so
     * isLoggedIn turns false.
     */
    private fun loadUser() {
        val loggedInUser = storage.fromJson(SharedPrefsUtils.getString2("key_user"), Login::class.java)
        if (loggedInUser != null) {
            loggedUser = loggedInUser.user
            accountBalance = loggedInUser.token
        } else {
            loggedUser = User()
            accountBalance = Token(Access(), Refresh())
        }
    }

    /**
     * When nothing parses, the info resets to an empty UserInfo, which makes getUserInfoSingle
     * fetch from the network.
     */
    private fun loadUserInfo() {
        val data = storage.fromJson(SharedPrefsUtils.getString2("key_user_info"), UserInfo::class.java)
        if (data != null) {
            userInfoData = data
        } else {
            userInfoData = UserInfo()
        }
    }

    /**
     * Returns the object itself, for Java callers.
     */
    @JvmStatic
    fun getInstance() = this

    /** The signed-in user, info and token as properties, for callers that read them so. */
    val user: User
        /**
         * Each JvmName in this group avoids a JVM signature clash: this getter would otherwise be
         * getUser(), the same as the function above, and likewise for the getters below.
         */
        @JvmName("user") get() = loggedUser

    val userInfo: UserInfo
        @JvmName("userInfoValue") get() = userInfoData

    val currentUser: UserInfo
        @JvmName("currentUserValue") get() = userInfoData

    val token: Token
        @JvmName("tokenValue") get() = accountBalance

    val isLoggedIn: Boolean
        @JvmName("isLoggedInValue") get() = isLoggedIn()

    val isLogin: Boolean
        @JvmName("isLoginValue") get() = isLoggedIn()

    /**
     * This is the info's _id, so it stays empty until user info is saved.
     */
    val userId: String
        get() = userInfoData._id

    val zhiyueMember: UserInfo.ZhiyueMember?
        get() = userInfoData.zhiyueMember

    /**
     * Read from the login's user, not from the user info.
     */
    val qq: String?
        get() = loggedUser.qq

    val account = Account

    /** The signed-in account's change-game points and wealth level, from its last user info. */
    object Account {
        fun getChangeGamePoint(): Int = userInfoData.changeGamePoint

        fun getWealth(): UserInfo.ZhiyueMember? = userInfoData.zhiyueMember
    }

    fun isLogin() = isLoggedIn()

    fun getUsername() = getCurrentUsername()

    fun getCurrentUser(): User = loggedUser

    fun currentUser(): User = loggedUser

    fun getToken(): Token = accountBalance

    fun getUserInfo(): UserInfo = userInfoData

    fun userInfo(): UserInfo = userInfoData

    fun currentUserInfo(): UserInfo = userInfoData

    fun getLastLoginType(): LoginPageType = lastLoginPage

    /** Prefix of the preference keys kept per signed-in user. */
    fun keyPrefix(): String = getCurrentUsername() + "_"

    fun fetchUserInfo(): Single<UserInfo> = getUserInfoSingle()

    /**
     * These five names all delegate to saveLogin(login, loginType).
     */
    fun setLogin(login: Login, loginType: AuthConstants) = saveLogin(login, loginType)

    fun setLoginUser(login: Login, loginType: AuthConstants) = saveLogin(login, loginType)

    fun setLoginInfo(login: Login, loginType: AuthConstants) = saveLogin(login, loginType)

    fun updateUser(login: Login, loginType: AuthConstants) = saveLogin(login, loginType)

    fun saveUser(login: Login, loginType: AuthConstants) = saveLogin(login, loginType)

    /**
     * These three overloads delegate to onLoginSuccess, so none of them stores the token.
     */
    fun saveLogin(login: Login, userInfo: UserInfo, loginType: AuthConstants, loginPage: LoginPageType?, message: String? = null) =
            onLoginSuccess(login, userInfo, loginType, loginPage, message)

    fun saveUser(login: Login, userInfo: UserInfo, loginType: AuthConstants, loginPage: LoginPageType?, message: String? = null) =
            onLoginSuccess(login, userInfo, loginType, loginPage, message)

    fun login(login: Login, userInfo: UserInfo, loginType: AuthConstants, loginPage: LoginPageType?, message: String? = null) =
            onLoginSuccess(login, userInfo, loginType, loginPage, message)

    fun updateUserInfo(userInfo: UserInfo) = saveUserInfo(userInfo)

    fun setUserInfo(userInfo: UserInfo) = saveUserInfo(userInfo)

    /**
     * The older login: the first login on this device is reported once, then the login is saved
     * as a phone or a password account.
     */
    fun saveLogin(login: Login, isMobileLogin: Boolean) {
        //检测第一次登录
        if (SPUtils.getBooleanOrDefault("zqzs_first_login", true)) {
            // The flag defaults to true, so the first login on this device triggers the report.
            postFirstLogin()
        }
        // The flag is cleared right after the post starts, not when it succeeds, so a failed
        // upload is not sent again.
        SPUtils.putBoolean2("zqzs_first_login", false)
        // A mobile login is saved as PHONE, and any other login as USERNAME.
        saveLogin(login, if (isMobileLogin) AuthConstants.PHONE else AuthConstants.USERNAME)
    }

    /**
     * Builds its own API service on a quick-timeout client instead of ApiManager. Both the success
     * and the failure of the call are only logged.
     */
    private fun postFirstLogin() {
        val module = AppModule()
        val api = module.provideApiService(module.provideRetrofit(DebuggableModule().createQuickTimeoutClient()))

        api.postBehavior("fisrt_login")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ LogUtils.logDebug("上传第一次登录成功") }, { e: Throwable -> LogUtils.logDebug("上传第一次登录失败 $e") })
    }

    /** Signs out without telling anyone: the stored user and info are cleared. */
    fun clearUser() {
        // Clears and reloads like logout, but posts no event and leaves the expiry and platform
        // score alone.
        SharedPrefsUtils.putString2("key_user", "")
        SharedPrefsUtils.putString2("key_user_info", "")
        loadUserInfo()
        loadUser()
    }

    /*计算登录签名的MD5*/
    fun buildLoginSignature(user: String): String {
        val appKey = "YOUR_APP_KEY"
        // The method, path, user and key are joined with '#'. The whole string is then
        // URL-encoded, so '#' becomes %23 and '/' becomes %2F, before the MD5: for user "alice"
        // the input is "POST%23%2Fusers%2Flogin%23alice%23" followed by the encoded key.
        val concatenated = "POST#/users/login#$user#$appKey"
        val urlEncodeStr = URLEncoder.encode(concatenated, "utf-8")
        return HashUtils.generateMD5(urlEncodeStr)
    }
}

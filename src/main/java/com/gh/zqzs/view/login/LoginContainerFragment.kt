/*
 * Hosts the login screens as child fragments and picks which one to show first. On creation it
 * reads login_type, auth_login and page from the arguments, then subscribes to login events. It
 * delays building the first page until OneClickLogin reports whether one-click login is available,
 * showing a waiting dialog meanwhile. parseLoginType combines the argument, the saved accounts and
 * that availability into a LoginPageType, which showLoginPage turns into a child fragment or a
 * one-click login call. A login event either closes the host activity with RESULT_OK or, in auth
 * mode, switches to the history page.
 */
package com.gh.zqzs.view.login

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.analytics.SensorsAnalytics
import app.backpress.BackPressHandler
import app.login.LoginPageType
import app.login2.LoginEntryFragment
import app.login3.LoginCodeFragment
import app.login4.LoginPasswordFragment
import app.loginhistory.LoginHistoryFragment
import com.gh.zqzs.common.rxbus.BusEvent
import com.gh.zqzs.common.rxbus.RxBus
import app.account3.UserManager
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.util.AccountRepository
import com.gh.zqzs.common.util.DialogHelper
import com.gh.zqzs.common.util.EventTracker
import com.gh.zqzs.common.view.BaseLoadingFragment
import io.reactivex.disposables.Disposable
import oneclicklogin.OneClickLogin
import android.app.Activity

@Route(container = "single_task_toolbar_container", path = "intent_login")
class LoginContainerFragment : BaseLoadingFragment(), BackPressHandler {

    private var dialog: Dialog? = null
    /**
     * Raw page type name from the arguments; null or blank lets parseLoginType choose from the
     * account history.
     */
    private var loginType: String? = null
    /**
     * Read from the auth_login argument; it changes what a login event and showLoginPage do, and
     * whether transitions are suppressed.
     */
    var authLogin: Boolean = false
        private set
    private var disposable: Disposable? = null

    companion object {
        /**
         * Source page of the latest login screen, held in the companion and so shared by every
         * instance; empty when the argument is absent.
         */
        var currentPage: String = ""
            private set
    }

    override fun createView(container: ViewGroup): View {
        return inflateLayout(R.layout.fragment_container)
    }

    override fun onBackPressed(): Boolean {
        val fragments = childFragmentManager.fragments
        // Only the topmost (last added) child fragment is asked; if it does not handle back, false lets the host
        // handle it.
        val currentFragment = fragments.lastOrNull()
        if (currentFragment != null && currentFragment is BackPressHandler) {
            return currentFragment.onBackPressed()
        }
        return false
    }

    /**
     * Unlike showLoginPage, which replaces the container without a back stack entry, this adds on
     * top and records the step so a back press returns to the previous page.
     */
    fun switchFragment(fragment: BaseLoadingFragment) {
        childFragmentManager.beginTransaction().run {
            add(R.id.content_container, fragment)
            addToBackStack(null)
            commit()
        }
    }

    fun parseLoginType(loginType: String?): LoginPageType {
        if (!loginType.isNullOrBlank()) {
            // valueOf needs the exact enum constant name and throws IllegalArgumentException for
            // any other non-blank string.
            return LoginPageType.valueOf(loginType)
        }

        // 返回历史账号登录页
        AccountRepository.getSortedAccounts().let {
            // Only the first sorted account decides, and one with a username leads to HISTORY.
            // Otherwise the last login type is used: PASSWORD maps to HISTORY, and FAST maps to
            // CODE only when one-click is known to be unavailable, so a null availability keeps
            // FAST.
            if (it.isNotEmpty()) {
                return if (!it[0].username.isNullOrEmpty()) {
                    LoginPageType.HISTORY
                } else {
                    val lastLoginPageType = UserManager.getLastLoginType()
                    when (lastLoginPageType) {
                        LoginPageType.PASSWORD -> LoginPageType.HISTORY
                        LoginPageType.FAST -> {
                            if (OneClickLogin.loginLiveData.value == false) {
                                // 本机环境不支持一键登录
                                LoginPageType.CODE
                            } else {
                                lastLoginPageType
                            }
                        }
                        else -> lastLoginPageType
                    }
                }
            }
        }

        // 没有历史账号时，优先校验是否能使用本机号码一键登录
        if (OneClickLogin.loginLiveData.value == true) {
            return LoginPageType.FAST
        }

        // 否则展示验证码登录页
        return LoginPageType.CODE
    }

    private fun initLoginPage() {
        val realLoginType = parseLoginType(loginType)

        currentPage = arguments?.getString("page") ?: ""
        showLoginPage(realLoginType)

        val trackType = when (realLoginType) {
            LoginPageType.FAST -> "手机号一键登录"
            LoginPageType.CODE -> "验证码登录"
            LoginPageType.PASSWORD -> "密码登录"
            LoginPageType.HISTORY -> "历史账号"
        }
        EventTracker.instance.track("app_login", "source", currentPage,
                "login_type", trackType, "trigger_type", "进入页面")
        SensorsAnalytics.trackEvent("login_view", mapOf("login_type" to trackType))
        // Page names containing 新手 get two extra beginner events: one for entering and one
        // carrying the chosen login type.
        if (currentPage.contains("新手")) {
            EventTracker.instance.track("beginners_login", "trigger_type", "进入登录页面")
            EventTracker.instance.track("beginners_login", "trigger_type", trackType)
        }
    }

    fun showLoginPage(loginPageType: LoginPageType) {
        val fragment: Fragment

        // auth login 且已登录时，显示 LoginEntryFragment
        if (authLogin && UserManager.isLoggedIn()) {
            fragment = LoginEntryFragment()
            fragment.arguments = arguments
            val transaction = childFragmentManager.beginTransaction()
            transaction.replace(R.id.content_container, fragment).commit()
            return
        }

        // 如果选择的是一键登录页面，则单独处理
        if (loginPageType == LoginPageType.FAST) {
            // One-click login runs from the activity, and no child fragment is added for FAST.
            if (OneClickLogin.loginLiveData.value == true) {
                OneClickLogin.login(requireActivity())
            }
            return
        }

        // 登录或注册添加填写的手机号码
        when (loginPageType) {
            LoginPageType.CODE -> {
                val bundle = Bundle()
                bundle.putString("phone", arguments?.getString("phone"))
                fragment = LoginCodeFragment()
                fragment.arguments = bundle
            }
            LoginPageType.PASSWORD -> {
                fragment = LoginPasswordFragment()
            }
            LoginPageType.HISTORY -> {
                fragment = LoginHistoryFragment()
            }
            else -> return
        }
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(R.id.content_container, fragment).commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loginType = arguments?.getString("login_type")
        authLogin = arguments?.getBoolean("auth_login") ?: false
        // Zero transitions suppress the activity animation for normal logins, while auth logins
        // keep it; onPause does the same.
        if (!authLogin) {
            activity?.overridePendingTransition(0, 0)
        }
        disposable = RxBus.observe(BusEvent.LoginEvent::class.java)
                .subscribe {
                    if (authLogin) {
                        // auth login 时，登录成功之后显示历史账号页面
                        showLoginPage(LoginPageType.HISTORY)
                    } else {
                        // 登录成功。 返回上一页
                        activity?.setResult(Activity.RESULT_OK)
                        activity?.finish()
                    }
                }

        // 等待一键登录可用性结果后再初始化登录页
        if (OneClickLogin.loginLiveData.value == null) {
            // The observer waits for the first non-null value, then dismisses any waiting dialog,
            // builds the page once and removes itself. A null value opens the waiting dialog
            // instead.
            OneClickLogin.loginLiveData.observe(this, {
                if (it != null) {
                    dialog?.dismiss()
                    initLoginPage()
                    OneClickLogin.loginLiveData.removeObservers(this)
                } else {
                    dialog = DialogHelper.showWaitingDialog(requireContext())
                }
            })
        } else {
            initLoginPage()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
    }

    override fun onPause() {
        super.onPause()
        if (!authLogin) {
            activity?.overridePendingTransition(0, 0)
        }
    }

}

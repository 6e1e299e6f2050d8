/*
 * Checks the typed account and password when the button is pressed and hands them to
 * LoginViewModel, then reacts to the string state the view model posts. On success it returns
 * RESULT_OK to the calling activity and closes it. A frozen account toasts the view model's
 * pending message, a required code log-in opens the phone log-in filled with the typed account,
 * and a network failure toasts. The other clicks only navigate or clear a field.
 */
package com.gh.zqzs.view.me

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.startup.PrivacyPolicy
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.di.Injectable
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.view.BaseFragment

/**
 * The older log-in with an account (or phone) and its password, with links to the phone log-in,
 * registering, the saved accounts and finding the password.
 */
class LoginFragment : BaseFragment(), Injectable {

    /**
     * Must be set before onCreate, which builds the view model from it; reading it earlier throws
     * because it is lateinit.
     */
    lateinit var viewModelFactory: ViewModelProviderFactory<LoginViewModel>

    lateinit var mobileLoginTV: TextView
    lateinit var fastRegisterTv: TextView
    lateinit var accountEt: EditText
    lateinit var passwordEt: EditText
    lateinit var loginOrRegisterBtn: TextView
    lateinit var backIv: ImageView
    lateinit var showAccountHistoryIv: ImageView
    lateinit var mTitleTv: TextView
    lateinit var mClearAccountIv: ImageView
    lateinit var mClearPasswordIv: ImageView

    private lateinit var viewModel: LoginViewModel

    override fun createContentView(container: ViewGroup?): View {
        return inflateLayout(R.layout.fragment_account_login)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment itself, not its view, owns the observer, so it lasts for the fragment's
        // whole life; any state other than the four listed is ignored.
        viewModel = ViewModelProvider(this, viewModelFactory).get(LoginViewModel::class.java)
        viewModel.getLoginState().observe(this) { state ->
            when (state) {
                "登录成功" -> {
                    // The result is set before finish so the calling screen receives RESULT_OK.
                    activity?.setResult(Activity.RESULT_OK)
                    activity?.finish()
                }
                "ACCOUNT FROZEN" -> ToastUtils.showLongToast(viewModel.getPendingMessage())
                "NEED CODE LOGIN" -> IntentNavigator.openPhoneLogin(context, accountEt.text.toString())
                "Network Unavailability" -> ToastUtils.showLongToast("网络不可用，请检查网络设置")
            }
        }
    }

    fun onClick(v: View) {
        when (v.id) {
            R.id.btn_login_register -> {
                // The account is trimmed, so spaces alone count as empty. The password is not
                // trimmed, so spaces count toward its length: "  1234" has length 6 and passes.
                val account = accountEt.text.toString().trim()
                val password = passwordEt.text.toString()
                // The checks run in order and only the first failing one shows a toast, so an
                // empty account with a short password reports only the account.
                when {
                    account.isEmpty() -> ToastUtils.showShortToastAsync("请输入账号或手机号")
                    password.length < 6 -> ToastUtils.showShortToastAsync("密码长度至少6位")
                    else -> viewModel.loginByUsername(account, password, false)
                }
            }
            // Both the phone log-in link and the quick-register link open the phone log-in with no
            // number filled in.
            R.id.tv_mobile_login, R.id.fast_register -> IntentNavigator.openPhoneLogin(context, "")
            // The history icon opens the general log-in page; no account list is shown here.
            R.id.iv_account_history -> IntentNavigator.openLogin(context)
            R.id.iv_clear_account -> accountEt.setText("")
            R.id.iv_clear_password -> passwordEt.setText("")
            R.id.tv_forget_password -> IntentNavigator.openFindPassword(context)
            R.id.tv_agree_protocol -> IntentNavigator.openBrowser(context, PrivacyPolicy.userAgreementUrl, pageTrack)
            R.id.tv_agree_privacy -> IntentNavigator.openBrowser(context, PrivacyPolicy.privacyUrl, pageTrack)
        }
    }

    /** The title takes no long press; it goes on to the default handling. */
    fun onLongClick(v: View): Boolean {
        return false
    }
}

/*
 * Reads the phone field on every click and passes it to CodeLoginViewModel, adding the code field
 * when the log-in button is pressed. The code request must succeed before log-in, because the view
 * model sends the token it got from that request. A toast confirms a sent code, and a successful
 * log-in returns RESULT_OK and closes the activity. Failed states are not handled here.
 */
package com.gh.zqzs.view.me.codelogin

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import app.startup.PrivacyPolicy
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.di.Injectable
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.view.BaseFragment

/**
 * The older log-in by phone number and SMS code (a new number registers): get the code, then log
 * in; or go to the log-in with a password.
 */
class CodeLoginFragment : BaseFragment(), Injectable {

    /**
     * Must be set before onCreate, which builds the view model from it.
     */
    lateinit var viewModelFactory: ViewModelProviderFactory<CodeLoginViewModel>

    private lateinit var viewModel: CodeLoginViewModel

    override fun createContentView(container: ViewGroup?): View {
        return inflateLayout(R.layout.fragment_code_login)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory).get(CodeLoginViewModel::class.java)
        // Only true shows a toast; the false posted after a failed request is ignored here.
        viewModel.codeSent.observe(this) { sent ->
            if (sent == true) ToastUtils.showShortToastAsync("验证码发送成功")
        }
        viewModel.loginState.observe(this) { state ->
            if (state == "登录成功") {
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
            }
        }
    }

    fun onClick(v: View) {
        // The field is read before the branch, so every click reads it, back and links included;
        // requireView throws if the view no longer exists.
        val phone = requireView().findViewById<EditText>(R.id.et_phone).text.toString().trim()
        when (v.id) {
            R.id.iv_back -> activity?.finish()
            R.id.tv_get_code -> viewModel.requestCode(phone)
            R.id.btn_login_register -> {
                val code = requireView().findViewById<EditText>(R.id.et_code).text.toString().trim()
                // Neither the phone nor the code is checked here; empty values are sent as they
                // are.
                viewModel.login(phone, code)
            }
            R.id.tv_normal_login -> IntentNavigator.openLogin(context)
            R.id.tv_agree_protocol -> IntentNavigator.openBrowser(context, PrivacyPolicy.userAgreementUrl, pageTrack)
            R.id.tv_agree_privacy -> IntentNavigator.openBrowser(context, PrivacyPolicy.privacyUrl, pageTrack)
        }
    }
}

/*
 * Password login screen: edits to the account or password fields recompute the login button's
 * checked state and hint tag, and a click runs doLogin, which requires the privacy checkbox before
 * passing the credentials to LoginViewModel.loginByPassword. The fragment observes loginResult
 * from the same view model. An error with code 4000408 opens phone login, pre-filled with the
 * account only when it matches LoginUtils.PHONE_PATTERN. The privacy hint is stripped of its spans
 * and emptied when the view is destroyed.
 */
package app.login4

import android.os.Bundle
import android.text.Spannable
import android.text.TextUtils
import android.text.method.PasswordTransformationMethod
import android.text.method.SingleLineTransformationMethod
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.analytics.BaseFragment
import app.analytics.SensorsAnalytics
import app.binding.CheckableFormBinding
import app.login.LoginPageType
import app.login.LoginViewModel
import app.login.PrivacyDialog
import app.resource.ResourceStatus
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.ClickUtils
import com.gh.zqzs.common.util.FastClickUtils
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.LoginUtils
import com.gh.zqzs.common.util.addTextChangedAction
import com.gh.zqzs.common.util.observeNonNull
import com.gh.zqzs.view.login.LoginSwitchHelper

class LoginPasswordFragment : BaseFragment() {

    private lateinit var mBinding: CheckableFormBinding
    private lateinit var mViewModel: LoginViewModel

    override fun onCreateContentView(container: ViewGroup?): View {
        mBinding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_login_password, null, false)
        return mBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing this fragment to ViewModelProvider scopes the view model to the fragment, so it
        // lives as long as the fragment.
        mViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)

        mViewModel.loginResult.observeNonNull(this) { resource ->
            when (resource.status) {
                ResourceStatus.SUCCESS -> LoginSwitchHelper.noOp()
                ResourceStatus.ERROR -> {
                    // Only error code 4000408 triggers an action; other errors and all non-final
                    // statuses are ignored here.
                    if (resource.error?.code == 4000408) {
                        val input = mBinding.usernameInput.text.toString()
                        val isPhone = LoginUtils.PHONE_PATTERN.matcher(input).matches()
                        // Any account text that does not match the phone pattern is replaced by an
                        // empty string, so phone login opens with a blank number.
                        IntentNavigator.openPhoneLogin(context, if (isPhone) input else "")
                    }
                }
                else -> {
                }
            }
        }
    }

    override fun onDestroyView() {
        // Every span on the privacy hint is removed and its text emptied; any Throwable is
        // swallowed so that super.onDestroyView still runs.
        try {
            val text = mBinding.privacyHint.text
            if (text is Spannable) {
                text.getSpans(0, text.length, Any::class.java).forEach {
                    text.removeSpan(it)
                }
            }
            mBinding.privacyHint.text = ""
        } catch (ignored: Throwable) {
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 绑定协议选择视图
        LoginSwitchHelper.bindPrivacyHint(mBinding.privacyContainer, mBinding.privacyHint, mBinding.privacyCheck)

        // 绑定登录方式切换视图
        LoginSwitchHelper.setupSwitchTabs(activity, mBinding.pieceSwitchLogin.switchLoginContainer, LoginPageType.PASSWORD)

        // 账号
        mBinding.usernameInput.addTextChangedAction { _, _, _, _ ->
            updateClearIcon()
            updateSubmitButton()
        }

        // 密码
        mBinding.passwordInput.addTextChangedAction { _, _, _, _ ->
            updateSubmitButton()
        }

        // Focus changes also refresh the clear icon, because its visibility depends on focus as
        // well as on the text.
        mBinding.usernameInput.setOnFocusChangeListener { _, _ -> updateClearIcon() }

        // 登录
        mBinding.postButton.setOnClickListener {
            // Rapid repeat clicks return before the analytics event, so they are neither tracked
            // nor submitted.
            if (FastClickUtils.isFastClick()) return@setOnClickListener
            SensorsAnalytics.trackEvent(
                "login_password_login_click",
                mapOf("user_type" to "已注册"))
            // 登录
            doLogin()
        }

        // 清除账号
        mBinding.iconImage.setOnClickListener {
            mBinding.usernameInput.setText("")
        }

        // 忘记账号
        mBinding.titleText.setOnClickListener {
            IntentNavigator.openFindAccount(requireContext())
        }

        // 找回密码
        mBinding.subtitleText.setOnClickListener {
            SensorsAnalytics.trackEvent("login_resetting_click")
            IntentNavigator.openFindPassword(context)
        }

        // 切换明文密码
        mBinding.checkableImage.setOnClickListener {
            togglePasswordVisibility()
        }

        // Runs once after the listeners are set, so the button matches whatever text the fields
        // already hold.
        updateSubmitButton()
    }

    /**
     * 更新登录按钮状态
     */
    private fun updateSubmitButton() {
        // Checks run in order: account empty, account shorter than 6, password empty, password
        // shorter than 6. The first failure stores its message in the button tag and unchecks the
        // button. For example, account "abc12" (5 characters) stops at the second check whatever
        // the password is. A null tag with the button checked means every check passed.
        val account = mBinding.usernameInput.text.toString()
        if (TextUtils.isEmpty(account)) {
            mBinding.postButton.tag = "请输入指趣账号或手机号"
            mBinding.postButton.isChecked = false
            return
        }
        if (account.length < 6) {
            mBinding.postButton.tag = "请输入完整的指趣账号或手机号"
            mBinding.postButton.isChecked = false
            return
        }
        val password = mBinding.passwordInput.text.toString()
        if (TextUtils.isEmpty(password)) {
            mBinding.postButton.tag = "请输入密码"
            mBinding.postButton.isChecked = false
            return
        }
        if (password.length < 6) {
            mBinding.postButton.tag = "密码长度至少6位"
            mBinding.postButton.isChecked = false
            return
        }
        mBinding.postButton.tag = null
        mBinding.postButton.isChecked = true
    }

    /**
     * 执行登录操作
     */
    private fun doLogin() {
        // The button carries the tag left by updateSubmitButton; when ClickUtils.submitTaggedInput
        // returns true, the login stops here.
        if (ClickUtils.submitTaggedInput(mBinding.postButton)) return
        if (!mBinding.privacyCheck.isChecked) {
            // Without consent, the agreement dialog is shown. Its callback ticks the checkbox and
            // calls doLogin again, so this check is already satisfied on the second pass.
            PrivacyDialog.showAgreementDialog {
                // 自动勾选
                mBinding.privacyCheck.isChecked = true
                doLogin()
            }
            return
        }
        val account = mBinding.usernameInput.text.toString()
        val password = mBinding.passwordInput.text.toString()
        mViewModel.loginByPassword(account, password, LoginPageType.PASSWORD)
    }

    /**
     * 更新清除图标
     */
    private fun updateClearIcon() {
        val text = mBinding.usernameInput.text
        // The clear icon is visible only while the account field both has text and holds focus.
        if (text.isNullOrEmpty() || !mBinding.usernameInput.hasFocus()) {
            mBinding.iconImage.visibility = View.GONE
        } else {
            mBinding.iconImage.visibility = View.VISIBLE
        }
    }

    /**
     * 切换明文状态
     */
    private fun togglePasswordVisibility() {
        // When checked, the password is shown as plain single-line text; when unchecked, the
        // password mask is restored.
        mBinding.checkableImage.isChecked = !mBinding.checkableImage.isChecked
        if (mBinding.checkableImage.isChecked) {
            mBinding.passwordInput.transformationMethod = SingleLineTransformationMethod.getInstance()
        } else {
            mBinding.passwordInput.transformationMethod = PasswordTransformationMethod.getInstance()
        }
        // After each toggle, the cursor is placed after the last character of the password.
        mBinding.passwordInput.setSelection(mBinding.passwordInput.length())
    }
}

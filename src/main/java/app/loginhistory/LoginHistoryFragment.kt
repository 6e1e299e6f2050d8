/*
 * Shows accounts from the saved login history and logs the chosen one in, either with its stored
 * token or with a typed password. showAccount sets mSelectedAccountInfo and switches the screen
 * between token mode and password mode. validatePassword then sets the post button's checked state
 * and tag, which doLogin reads before it requires the privacy box and calls the view model.
 * Results come back through loginResult, observed in onCreate, where some error codes remove or
 * reset the selected account. mAccountList and mSelectedAccountInfo are shared by every path, and
 * when the list runs empty the parent container is sent to the code login page.
 */
package app.loginhistory

import app.analytics.BaseFragment
import app.analytics.SensorsAnalytics
import android.os.Bundle
import android.text.Spannable
import android.text.method.PasswordTransformationMethod
import android.text.method.SingleLineTransformationMethod
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.binding.FragmentLoginHistoryBinding
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.AccountRepository
import com.gh.zqzs.common.util.ActivityUtils
import com.gh.zqzs.common.util.FastClickUtils
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.LogUtils
import com.gh.zqzs.common.util.ClickUtils as PhoneInputValidator
import com.gh.zqzs.common.util.addTextChangedAction
import com.gh.zqzs.common.util.observeNonNull
import com.gh.zqzs.view.login.LoginContainerFragment
import com.gh.zqzs.view.login.LoginSwitchHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.login.LoginPageType
import app.login.LoginViewModel
import app.login.PrivacyDialog
import app.model2.AccountInfo
import app.resource.ResourceStatus

/**
 * Acts as the LoginHistoryCallback passed to the account popup, so picks and deletions in the
 * popup come back to this fragment.
 */
class LoginHistoryFragment : BaseFragment(), LoginHistoryCallback {

    private lateinit var mBinding: FragmentLoginHistoryBinding
    private lateinit var mViewModel: LoginViewModel
    /**
     * Filled in onViewCreated; every removal here is mirrored in AccountRepository so the two stay
     * in step.
     */
    private lateinit var mAccountList: ArrayList<AccountInfo>
    /**
     * Set only by showAccount; validatePassword, doLogin and the result observer all read it, so
     * showAccount must run before any of them.
     */
    private lateinit var mSelectedAccountInfo: AccountInfo
    /**
     * Kept so onDeleteAccount can close the popup when its last account is deleted.
     */
    private var accountPopup: PopupWindow? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        // Both login paths report here; SUCCESS is handed to LoginSwitchHelper, ERROR is
        // dispatched on its code, and every other status or code is ignored.
        mViewModel.loginResult.observeNonNull(this) {
            when (it.status) {
                ResourceStatus.SUCCESS -> {
                    LoginSwitchHelper.noOp()
                }
                ResourceStatus.ERROR -> {
                    when (it.error?.code) {
                        4000408 -> {
                            // Opens phone login with the selected account's phone filled in.
                            IntentNavigator.openPhoneLogin(context, mSelectedAccountInfo.phone)
                        }
                        4000489 -> {
                            // the account is dropped from the saved history
                            AccountRepository.removeAccount(mSelectedAccountInfo.account)
                            // After the removal the first remaining account is shown, or, if none
                            // is left, the code login page takes over.
                            mAccountList.remove(mSelectedAccountInfo)
                            if (mAccountList.isEmpty()) {
                                onHistoryCleared()
                            } else {
                                showAccount(mAccountList.first())
                            }
                        }
                        4010012 -> {
                            // the stored token is cleared so the account needs its password again
                            mAccountList = AccountRepository.resetAccount(mSelectedAccountInfo.account)
                                    ?: mAccountList
                            // The token is cleared on the selected object itself, even when
                            // resetAccount returns null and the old list is kept, so showAccount
                            // below puts it in password mode.
                            mSelectedAccountInfo.token = ""
                            showAccount(mSelectedAccountInfo)
                        }
                        else -> {

                        }
                    }
                }
                else -> {

                }
            }
        }
    }

    override fun createView(container: ViewGroup?): View {
        // Inflated without a parent; the root is returned to BaseFragment to be used as the view.
        mBinding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_login_history, null, false)
        return mBinding.root
    }

    override fun onDestroyView() {
        // Removes every span from the privacy hint and clears its text before the view goes away;
        // any Throwable is swallowed so super.onDestroyView still runs.
        try {
            (mBinding.privacyHint.text as? Spannable)?.let { spannable ->
                spannable.getSpans(0, spannable.length, Any::class.java).forEach {
                    spannable.removeSpan(it)
                }
            }
            mBinding.privacyHint.text = ""
        } catch (ignore: Throwable) {
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LoginSwitchHelper.bindPrivacyHint(mBinding.privacyContainer, mBinding.privacyHint, mBinding.privacyCheck)
        LoginSwitchHelper.setupSwitchTabs(activity, mBinding.pieceSwitchLogin.switchLoginContainer, LoginPageType.HISTORY)

        // With an empty history the host activity is finished and no listeners are set, so
        // showAccount never runs.
        mAccountList = AccountRepository.getUniqueSortedAccounts()
        if (mAccountList.isEmpty()) {
            activity?.finish()
            return
        }
        // The first entry in the sorted list is the default selection.
        showAccount(mAccountList.first())
        mBinding.accountContainer.setOnClickListener {
            accountPopup = LoginSwitchHelper.showAccountPopup(requireContext(), mBinding.accountContainer,
                    mBinding.expand, mAccountList, this)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        mBinding.visibilityToggle.setOnClickListener {
            togglePasswordVisibility()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        mBinding.postButton.setOnClickListener {
            // A click that comes too soon after the last one is still tracked but starts no login.
            if (FastClickUtils.isFastClick()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }
            SensorsAnalytics.trackEvent("login_history_login_click", mapOf("user_type" to "已注册"))
            doLogin()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        mBinding.findAccountButton.setOnClickListener {
            IntentNavigator.openFindAccount(context)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        mBinding.findPasswordButton.setOnClickListener {
            SensorsAnalytics.trackEvent("login_resetting_click")
            IntentNavigator.openFindPassword(context)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Every edit re-checks the input, so the button state follows the typed password.
        mBinding.input.addTextChangedAction { _, _, _, _ ->
            validatePassword()
        }
        mBinding.clearCacheButton.setOnClickListener {
            // Logs the class name of each activity that ActivityUtils returns for the app.
            ActivityUtils.getActivities(App.instance).forEach {
                LogUtils.log(it.localClassName)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * For example, with [A, B] and A selected, deleting A shows B; deleting B leaves A shown;
     * deleting the last account closes the popup and switches pages.
     */
    override fun onDeleteAccount(accountInfo: AccountInfo) {
        AccountRepository.removeAccount(accountInfo.account)
        mAccountList.remove(accountInfo)
        if (mAccountList.size == 0) {
            accountPopup?.dismiss()
            onHistoryCleared()
        } else if (accountInfo.account == mSelectedAccountInfo.account) {
            showAccount(mAccountList.first())
        }
    }

    override fun onAccountClick(accountInfo: AccountInfo) {
        showAccount(accountInfo)
    }

    /**
     * Does nothing unless the parent fragment is a LoginContainerFragment.
     */
    override fun onHistoryCleared() {
        (parentFragment as? LoginContainerFragment)?.showLoginPage(LoginPageType.CODE)
    }

    /**
     * A null or empty token means password mode, which shows the reset links and the password
     * button text; otherwise fast login hides them.
     */
    private fun showAccount(accountInfo: AccountInfo) {
        mSelectedAccountInfo = accountInfo
        AccountViewHolder.bindViews(
                mBinding.accountContent.icon,
                mBinding.accountContent.phone,
                mBinding.accountContent.lastGame,
                mBinding.accountContent.nickName,
                mBinding.accountContent.zhiyueLevel,
                accountInfo
        )
        // without a stored token the account logs in by password
        if (accountInfo.token.isNullOrEmpty()) {
            mBinding.findPasswordButton.visibility = View.VISIBLE
            mBinding.findPasswordDivider.visibility = View.VISIBLE
            mBinding.postButton.text = App.appContext.getString(R.string.login_history_button_content_password)
        } else {
            mBinding.findPasswordButton.visibility = View.GONE
            mBinding.findPasswordDivider.visibility = View.GONE
            mBinding.postButton.text = App.appContext.getString(R.string.login_history_button_content_fast)
        }
        // Re-checks the input because the rules depend on whether the new account has a token.
        validatePassword()
    }

    private fun togglePasswordVisibility() {
        // The toggle's checked state is flipped here in code; when checked the password is shown
        // as plain single-line text, otherwise it is masked.
        mBinding.visibilityToggle.isChecked = !mBinding.visibilityToggle.isChecked
        if (mBinding.visibilityToggle.isChecked) {
            mBinding.input.transformationMethod = SingleLineTransformationMethod.getInstance()
        } else {
            mBinding.input.transformationMethod = PasswordTransformationMethod.getInstance()
        }
        // Puts the cursor back at the end of the text after the transformation changes.
        mBinding.input.setSelection(mBinding.input.length())
    }

    // the button's tag holds the hint shown when it is pressed while unchecked
    private fun validatePassword() {
        // Accounts with a token always pass. Without one, the input must be non-empty and at least
        // 6 characters: "abc12" leaves the button unchecked with the length hint, and "abc123"
        // checks it and clears the tag.
        if (mSelectedAccountInfo.token.isNullOrEmpty()) {
            if (mBinding.input.text.isNullOrEmpty()) {
                mBinding.postButton.tag = "请输入密码"
                mBinding.postButton.isChecked = false
                return
            }
            if (mBinding.input.text.length < 6) {
                mBinding.postButton.tag = "密码长度至少6位"
                mBinding.postButton.isChecked = false
                return
            }
        }
        mBinding.postButton.tag = null
        mBinding.postButton.isChecked = true
    }

    private fun doLogin() {
        // Login stops here when submitTaggedInput returns true for the post button, whose tag and
        // checked state validatePassword sets.
        if (PhoneInputValidator.submitTaggedInput(mBinding.postButton)) {
            return
        }
        if (!mBinding.privacyCheck.isChecked) {
            // Agreeing ticks the box and calls doLogin again, so every check runs again from the
            // top.
            PrivacyDialog.showAgreementDialog {
                mBinding.privacyCheck.isChecked = true
                doLogin()
            }
            return
        }
        if (mSelectedAccountInfo.token.isNullOrEmpty()) {
            mViewModel.loginByPassword(mSelectedAccountInfo.account, mBinding.input.text.toString(), LoginPageType.HISTORY)
        } else {
            // This branch runs only when the token is non-empty, which is what the !! relies on.
            mViewModel.loginByRefreshToken(mSelectedAccountInfo.token!!, LoginPageType.HISTORY)
        }
    }
}

/*
 * Shows a phone-number entry screen that asks for a login verification code. When the view model
 * reports a result, it switches the parent container to the code-confirmation screen. onCreate
 * sets up the view model and its result observer. onViewCreated fills in an optional passed phone
 * number and binds the click and text listeners. submit checks the privacy checkbox before calling
 * sendMessageCode, and onDestroyView strips the privacy hint's spans before the view goes away.
 */
package app.login3

import android.os.Bundle
import android.text.Spannable
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.analytics.BaseFragment
import app.analytics.SensorsAnalytics
import app.binding.FilterBinding
import app.login.PhoneLoginViewModel as LoginCodeViewModel
import app.login.LoginPageType
import app.login.PrivacyDialog
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.FastClickUtils
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.ClickUtils as PhoneInputValidator
import com.gh.zqzs.common.util.addTextChangedAction
import com.gh.zqzs.common.util.logMessage
import com.gh.zqzs.common.util.observeNonNull
import com.gh.zqzs.view.login.LoginContainerFragment
import com.gh.zqzs.view.login.LoginSwitchHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class LoginCodeFragment : BaseFragment() {

    /**
     * Created in onCreate, so it exists before any view listener can reach submit.
     */
    private lateinit var mViewModel: LoginCodeViewModel
    private lateinit var mBinding: FilterBinding

    override fun onCreateView(container: ViewGroup?): View {
        mBinding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_login_code, null, false)
        return mBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = ViewModelProvider(this).get(LoginCodeViewModel::class.java)
        // Observed with the fragment itself as owner rather than its view, so it is registered
        // once per fragment and survives view recreation; the pair's two values go straight into
        // CodeConfirmFragment.newInstance.
        mViewModel.codeResult.observeNonNull(this) {
            val fragment = parentFragment
            // The switch only happens inside LoginContainerFragment; under any other parent the
            // result is only logged and this screen stays.
            if (fragment is LoginContainerFragment) {
                fragment.switchFragment(CodeConfirmFragment.newInstance(it.first, it.second))
            } else
                logMessage("check LoginCodeFragment parent fragment=>$fragment")
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A non-blank "phone" argument prefills the input; a missing, empty or whitespace-only
        // value leaves the field untouched.
        val phone = arguments?.getString("phone")
        // 手机号不为空
        if (null != phone && !phone.isBlank())
            mBinding.input.setText(phone)
        LoginSwitchHelper.bindPrivacyHint(mBinding.privacyContainer, mBinding.privacyHint, mBinding.privacyCheck)
        LoginSwitchHelper.setupSwitchTabs(activity, mBinding.pieceSwitchLogin.switchLoginContainer, LoginPageType.CODE)
        mBinding.icon.setOnClickListener { onClickClear(it) }
        mBinding.subtitle.setOnClickListener { onClickService(it) }
        mBinding.postButton.setOnClickListener { onClickPostButton(it) }
        // On every edit the clear icon is hidden when the field is empty and shown otherwise, and
        // the validator runs again on the new text.
        mBinding.input.addTextChangedAction { text: CharSequence?, start: Int, before: Int, count: Int ->
            mBinding.icon.visibility = if (mBinding.input.text.isEmpty()) View
                    .GONE else
                View.VISIBLE
            PhoneInputValidator.validatePhoneInput(mBinding.input, mBinding.postButton)
        }
        // Run once here too, so the prefilled number, or an empty field, is checked before the
        // user types anything.
        PhoneInputValidator.validatePhoneInput(mBinding.input, mBinding.postButton)
    }

    override fun onDestroyView() {
        // Every span on the privacy hint is removed and its text emptied; any error is swallowed
        // so the method still reaches super.onDestroyView.
        try {
            val textView = mBinding.privacyHint.text
            if (textView is Spannable) {
                val spans = textView.getSpans(0, textView.length, Any::class.java)
                for (span in spans) {
                    textView.removeSpan(span)
                }
            }
            mBinding.privacyHint.text = ""
        } catch (ignored: Throwable) {
        }
        super.onDestroyView()
    }

    @SensorsDataInstrumented
    private fun onClickPostButton(view: View) {
        // A rapid repeat tap skips the event and submit, but the click is still reported to
        // trackViewOnClick on both paths.
        if (FastClickUtils.isFastClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        SensorsAnalytics.trackEvent("login_code_click")
        submit()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onClickService(view: View) {
        IntentNavigator.openFindAccount(context)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onClickClear(view: View) {
        mBinding.input.setText("")
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun submit() {
        // A true result from submitTaggedInput ends the submission here.
        if (PhoneInputValidator.submitTaggedInput(mBinding.postButton)) return
        // 未勾选隐私协议时先弹窗确认，确认后自动勾选并重新提交
        if (!mBinding.privacyCheck.isChecked) {
            // The confirm callback ticks the box first, so the recursive submit passes this check
            // and reaches sendMessageCode; if the callback never runs, no code is requested.
            PrivacyDialog.showAgreementDialog {
                mBinding.privacyCheck.isChecked = true
                submit()
            }
            return
        }
        mViewModel.sendMessageCode(mBinding.input.text.toString())
    }

}

/*
 * Handles the last step of password recovery. The user retypes the new password, and a submit
 * sends the service token, the earlier password and the retyped one to FindPasswordViewModel. A
 * reset result then starts a password login through LoginViewModel using the phone from the
 * arguments, and a successful login closes the activity with RESULT_OK. validatePassword runs on
 * every text change and writes the outcome into the post button's tag and checked flag, which
 * onSubmitClick inspects through ClickUtils before sending. newInstance must set the arguments
 * before onCreate reads them.
 */
package app.findpassword

import app.analytics.SensorsAnalytics
import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.text.method.PasswordTransformationMethod
import android.text.method.SingleLineTransformationMethod
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.beieryouxi.zqyxh.R
import app.binding.SearchInputBinding as FragmentFindPasswordStepFourBinding
import com.gh.zqzs.common.util.ClickUtils
import com.gh.zqzs.common.util.FastClickUtils
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.addTextChangedAction
import com.gh.zqzs.common.util.logMessageOrDefault
import com.gh.zqzs.common.util.observeNonNull
import com.gh.zqzs.common.view.BaseLoadingFragment
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.resource.ResourceStatus
import app.install.PasswordKeyListener
import app.login.LoginPageType
import app.login.LoginViewModel
import app.backpress.BackPressHandler

class FindPasswordStepFourFragment : BaseLoadingFragment(), BackPressHandler {

    private lateinit var binding: FragmentFindPasswordStepFourBinding

    private lateinit var viewModel: FindPasswordViewModel
    private lateinit var loginViewModel: LoginViewModel

    /**
     * Both default to empty when the arguments lack them; password is the value chosen in an
     * earlier step and the one the retyped input is compared against.
     */
    private var serviceToken: String = ""
    private var password: String = ""

    override fun createView(container: ViewGroup?): View {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_find_password_step_four, null, false)
        return binding.root
    }

    /**
     * Pops the parent's back stack at once, so the entry below this fragment shows again, and
     * returns true.
     */
    override fun onBackPressed(): Boolean {
        parentFragmentManager.popBackStackImmediate()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val phone = arguments?.getString("phone")

        serviceToken = arguments?.getString("serviceToken") ?: ""
        password = arguments?.getString("password") ?: ""

        viewModel = ViewModelProvider(this).get(FindPasswordViewModel::class.java)
        // The lambda uses loginViewModel, which is assigned below, so it relies on the callback
        // firing only after onCreate has finished. With no phone there is nothing to log in with,
        // so the activity is closed instead.
        viewModel.resetResult.observeNonNull(this) {
            if (phone.isNullOrEmpty()) {
                logMessageOrDefault("phone is null in FindPasswordStepFourFragment")
                activity?.finish()
            } else {
                loginViewModel.loginByPassword(phone, password, LoginPageType.PASSWORD)
            }
        }

        loginViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        loginViewModel.loginResult.observeNonNull(this) { resultResource ->
            if (resultResource.status == ResourceStatus.SUCCESS) {
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
            } else if (resultResource.status == ResourceStatus.ERROR) {
                val error = resultResource.error
                // Only error code 4000408 is acted on, by opening phone login with the same
                // number; every other error leaves the screen as it is.
                if (error?.code == 4000408) {
                    IntentNavigator.openPhoneLogin(context, phone)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.input.requestFocus()

        binding.postButton
            .setOnClickListener(this::onSubmitClick)

        binding.clearIcon
            .setOnClickListener(this::onToggleClick)

        binding.input.addTextChangedAction { _, _, _, _ ->
            validatePassword()
        }

        // Runs once so the button state matches the still-empty input before any typing.
        validatePassword()
    }

    @SensorsDataInstrumented
    private fun onSubmitClick(view: View) {
        // Every return path still calls trackViewOnClick, so each click is reported exactly once.
        if (FastClickUtils.isFastClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }

        // When this returns true, the reset request is skipped.
        if (ClickUtils.submitTaggedInput(binding.postButton)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }

        SensorsAnalytics.trackEvent("login_resetting_agree_click")

        // The typed text is the confirmation; serviceToken and password both come from the
        // arguments.
        viewModel.resetPassword(serviceToken, password, binding.input.text.toString())

        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onToggleClick(view: View) {
        togglePasswordVisibility()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun togglePasswordVisibility() {
        binding.clearIcon.isChecked = !binding.clearIcon.isChecked

        // Checked shows the text plainly, and unchecked masks it.
        binding.input.transformationMethod =
            if (binding.clearIcon.isChecked) SingleLineTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()

        // On every toggle the key listener is reapplied and the cursor is moved to the end of the
        // text.
        binding.input.keyListener = PasswordKeyListener()
        binding.input.setSelection(binding.input.length())
    }

    @Suppress("NAME_SHADOWING")
    private fun validatePassword() {
        // Shadows the field, so this.password below means the earlier value. With a stored
        // "abc123", input "abc" stops at length 3 < 6 and unchecks the button. Input "abc124"
        // passes the length check but mismatches. Input "abc123" clears the tag.
        val password = binding.input.text.toString()

        if (TextUtils.isEmpty(password)) {
            binding.postButton.tag = "请再次输入密码"
            binding.postButton.isChecked = false
        } else if (password.length < 6) {
            binding.postButton.tag = "再次输入的密码长度至少6位"
            binding.postButton.isChecked = false
        } else if (password != this.password) {
            binding.postButton.tag = "两次输入密码不一致"
            // The mismatch case still checks the button, so the tag message is its only difference
            // from valid input.
            binding.postButton.isChecked = true
        } else {
            binding.postButton.tag = null
            binding.postButton.isChecked = true
        }
    }

    companion object {

        fun newInstance(
            phone: String,
            serviceToken: String,
            password: String
        ): FindPasswordStepFourFragment {
            return FindPasswordStepFourFragment().apply {
                // These keys must match the ones read in onCreate.
                arguments = bundleOf("serviceToken" to serviceToken, "password" to password, "phone" to phone)
            }
        }
    }
}

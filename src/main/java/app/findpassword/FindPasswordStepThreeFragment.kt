/*
 * Runs the password-recovery step where the user sets a new password, using the phone and service
 * token passed in through newInstance. validatePassword runs once on view creation and again on
 * every text change. It sets the post button's checked state and stores a reason string in its tag
 * when the entry is rejected. A submit that passes the fast-click and validator guards tracks an
 * analytics event and asks the container fragment to show step four with the phone, token and
 * typed password. A back press pops the parent's back stack.
 */
package app.findpassword

import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.text.method.SingleLineTransformationMethod
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.analytics.SensorsAnalytics
import app.backpress.BackPressHandler
import app.binding.SearchBarBinding
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.FastClickUtils
import com.gh.zqzs.common.util.ClickUtils as PhoneInputValidator
import com.gh.zqzs.common.util.addTextChangedAction
import com.gh.zqzs.common.view.BaseLoadingFragment
import com.gh.zqzs.view.password.FindPasswordContainerFragment
import app.install.PasswordKeyListener

class FindPasswordStepThreeFragment : BaseLoadingFragment(), BackPressHandler {
    private lateinit var mBinding: SearchBarBinding

    companion object {
        /**
         * These keys must match the getString calls in onViewCreated and onSubmitClick, where a
         * missing value falls back to an empty string.
         */
        fun newInstance(phone: String, serviceToken: String): FindPasswordStepThreeFragment {
            val fragment = FindPasswordStepThreeFragment()
            val bundle = Bundle()
            bundle.putString("phone", phone)
            bundle.putString("serviceToken", serviceToken)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun createView(container: ViewGroup?): View? {
        mBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.fragment_find_password_step_three, null, false)
        return mBinding.root
    }

    override fun onBackPressed(): Boolean {
        // Pops synchronously and always reports the press as handled.
        parentFragmentManager.popBackStackImmediate()
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The phone is read once here and captured by the click listener, while the token is read
        // only at submit time.
        val mobile = arguments?.getString("phone") ?: ""
        mBinding.input.requestFocus()
        mBinding.postButton.setOnClickListener { onSubmitClick(mobile, it) }
        mBinding.clear.setOnClickListener { onVisibilityToggleClick(it) }
        mBinding.input.addTextChangedAction { _, _, _, _ ->
            validatePassword()
        }
        // Sets the button state before the first keystroke, so an empty field starts with the
        // button unchecked and tagged.
        validatePassword()
    }

    private fun onSubmitClick(phone: String, view: View) {
        if (FastClickUtils.isFastClick()) {
            return
        }
        if (PhoneInputValidator.submitTaggedInput(mBinding.postButton)) {
            return
        }
        // Sent only after both guards pass, so rejected or too-fast taps are not tracked.
        SensorsAnalytics.trackEvent("login_resetting_next_click")

        val password = mBinding.input.text.toString()
        val serviceToken = arguments?.getString("serviceToken") ?: ""
        val stepFour = FindPasswordStepFourFragment.newInstance(phone, serviceToken, password)
        // If the tagged fragment is missing or of another type, the tap ends after the event is
        // tracked, with no navigation.
        activity?.supportFragmentManager?.findFragmentByTag("TOOLBAR_FRAGMENT_TAG")?.let {
            if (it is FindPasswordContainerFragment) {
                it.showFragment(stepFour)
            }
        }
    }

    private fun onVisibilityToggleClick(view: View) {
        togglePasswordVisibility()
    }

    private fun togglePasswordVisibility() {
        // The toggle's checked state is flipped by hand and then picks the transformation: checked
        // shows plain text, unchecked masks it.
        mBinding.clear.isChecked = !mBinding.clear.isChecked
        if (mBinding.clear.isChecked) {
            mBinding.input.transformationMethod = SingleLineTransformationMethod.getInstance()
        } else {
            mBinding.input.transformationMethod = PasswordTransformationMethod.getInstance()
        }
        // A new PasswordKeyListener is installed on every toggle, right after the transformation
        // changes.
        mBinding.input.keyListener = PasswordKeyListener()
        // Moves the cursor to the end of the text after the display changes.
        mBinding.input.setSelection(mBinding.input.length())
    }

    private fun validatePassword() {
        val password = mBinding.input.text.toString()
        when {
            password.isEmpty() -> {
                mBinding.postButton.tag = "请输入新密码"
                mBinding.postButton.isChecked = false
            }
            // For example, a 5-character entry gets the length message and an unchecked button,
            // while a 6-character entry clears the tag and checks the button.
            password.length < 6 -> {
                mBinding.postButton.tag = "新密码长度至少6位"
                mBinding.postButton.isChecked = false
            }
            else -> {
                mBinding.postButton.tag = null
                mBinding.postButton.isChecked = true
            }
        }
    }
}

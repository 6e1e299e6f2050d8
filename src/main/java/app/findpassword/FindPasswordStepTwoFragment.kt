/*
 * Drives the second step of password recovery: it shows a code-entry screen for the phone and
 * service token passed in, runs a 60-second resend countdown, and forwards entered codes to
 * FindPasswordViewModel. The view model's phoneAndToken feeds the hint text and restarts the
 * countdown whenever a code is sent again. sendStatus decides between moving on to step three and
 * flagging the input. verifyType, set by the view model, chooses whether the countdown updates
 * codeTv for SMS or the voice-code link on submitTv.
 */
package app.findpassword

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.FastClickUtils
import com.gh.zqzs.common.util.logMessageOrDefault
import com.gh.zqzs.common.util.observeNonNull
import com.gh.zqzs.common.view.BaseLoadingFragment
import com.gh.zqzs.view.password.FindPasswordContainerFragment
import app.binding.VerifyCodeBaseBinding
import app.backpress.BackPressHandler
import app.resource.ResourceStatus
import app.login.MessageType

class FindPasswordStepTwoFragment : BaseLoadingFragment(), BackPressHandler {

    companion object Factory {

        /**
         * The arguments are read back in onCreate under the same "phone" and "serviceToken" keys.
         */
        fun newInstance(phone: String, serviceToken: String): FindPasswordStepTwoFragment {
            return FindPasswordStepTwoFragment().apply {
                arguments = Bundle().apply {
                    putString("phone", phone)
                    putString("serviceToken", serviceToken)
                }
            }
        }
    }

    private lateinit var mBinding: VerifyCodeBaseBinding

    private lateinit var mViewModel: FindPasswordViewModel

    /**
     * Counts down 60 s in 1 s ticks, and each start begins again from 60 s.
     */
    private val countDownTimer = object : CountDownTimer(60000L, 1000L) {

        override fun onFinish() {
            // The timer can still fire after the fragment is detached, so view access is skipped
            // then.
            if (!isAdded) return

            // Only SMS mode restores codeTv as a resend button; voice mode shows the link again
            // without the seconds suffix.
            if (mViewModel.verifyType == MessageType.MESSAGE) {
                mBinding.codeTv.text = "重新发送"
                mBinding.codeTv.setTextColor(App.instance.resources.getColor(R.color.colorBlueTheme))
                mBinding.submitTv.visibility = View.VISIBLE
            } else
                showResendLink("")
            mBinding.submitTv.isEnabled = true
            mBinding.codeTv.isEnabled = true
        }

        override fun onTick(millisUntilFinished: Long) {
            if (!isAdded) return

            // Uses whole seconds by integer division, so 59900 ms left gives "59秒".
            val time = "${millisUntilFinished / 1000}秒"
            if (mViewModel.verifyType == MessageType.MESSAGE) {
                mBinding.codeTv.text = time + "后可重新获取"
                mBinding.codeTv.setTextColor(App.instance.resources.getColor(R.color.colorCountDown))
            } else
                showResendLink("( $time)")
            // Both resend paths stay disabled until onFinish enables them again.
            mBinding.submitTv.isEnabled = false
            mBinding.codeTv.isEnabled = false
        }

    }

    override fun createView(container: ViewGroup?): View {
        mBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_find_password_step_two,
            null,
            false
        )
        return mBinding.root
    }

    override fun onBackPressed(): Boolean {
        // Leaving this step only pops it off the parent's back stack, and returning true reports
        // the press as handled.
        parentFragmentManager.popBackStack()
        return true
    }

    override fun onDestroy() {
        countDownTimer.cancel()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val serviceToken = arguments?.getString("serviceToken")
        val phone = arguments?.getString("phone")
        // Without both arguments the step cannot go on, so it pops itself and skips the view model
        // setup.
        if (serviceToken.isNullOrEmpty() || phone.isNullOrEmpty()) {
            logMessageOrDefault("service token or phone is null")
            onBackPressed()
            return
        }
        mViewModel = ViewModelProvider(this).get(FindPasswordViewModel::class.java)
        // Setting the pair before observing means the observer receives it once active and starts
        // the first countdown.
        mViewModel.phoneAndToken.value = phone to serviceToken
        // Fires for the first pair and for each new token after a resend, updating the hint and
        // restarting the timer.
        mViewModel.phoneAndToken.observeNonNull(this) {
            mBinding.hintTv.text = "验证码已发至${it.first}"
            countDownTimer.start()
        }
        mViewModel.sendStatus.observeNonNull(this) {
            if (it.status == ResourceStatus.SUCCESS) {
                // On success the container swaps this step for step three, handing it the phone
                // and the token returned by verification.
                activity?.supportFragmentManager?.findFragmentByTag("TOOLBAR_FRAGMENT_TAG").let { fragment ->
                    if (fragment is FindPasswordContainerFragment) {
                        fragment.dismiss(this)
                        fragment.show(FindPasswordStepThreeFragment.newInstance(phone, it.data!!))
                    }
                }
            } else if (it.status == ResourceStatus.ERROR) {
                // An error status only marks the code input, so the user can type the code again.
                mBinding.verifyInput.showError()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shows the voice-code link at once, before any countdown tick replaces it.
        showResendLink("")
        mBinding.verifyInput.requestFocus()
        mBinding.verifyInput.setInputConfirmAction {
            // Rapid repeat confirmations are dropped before any verification request is sent.
            if (FastClickUtils.isFastClick()) return@setInputConfirmAction
            mViewModel.verifyCode(it)
        }
        mBinding.codeTv.setOnClickListener {
            // Resending the SMS starts again at step one to get a fresh service token, and the new
            // token then reaches phoneAndToken.
            val phone = mViewModel.phoneAndToken.value!!.first
            mViewModel.requestServiceToken(phone)
        }
    }

    private fun showResendLink(suffix: String) {
        // Builds the hint resource plus the suffix and makes the last five hint characters and the
        // suffix clickable. For example, the suffix "( 42秒)" has 6 characters, so the span covers
        // the final 11.
        val spanStr = SpannableStringBuilder(resources.getString(R.string.login_voice_verify_code_hint) + suffix)
        spanStr.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val phone = mViewModel.phoneAndToken.value!!.first
                mViewModel.sendVoiceCode(phone)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // The link is drawn in the theme blue with no underline.
                ds.color = resources.getColor(R.color.colorBlueTheme)
                ds.isUnderlineText = false
            }
        }, spanStr.length - 5 - suffix.length, spanStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        with(mBinding.submitTv) {
            text = spanStr
            // LinkMovementMethod is needed for the ClickableSpan to receive taps.
            movementMethod = LinkMovementMethod()
        }

    }

}

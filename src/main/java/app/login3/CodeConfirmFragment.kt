/*
 * Confirms an SMS login code for the phone number and service token passed in its arguments.
 * onCreate reads those arguments, builds a 60-second countdown that locks the resend label, and
 * stores the phone and token pair in PhoneLoginViewModel.codeResult. Each non-null codeResult
 * hides the voice-code hint and restarts the countdown. The code the user enters is sent to
 * LoginViewModel.loginByPhone together with the stored token, and an ERROR result marks the input.
 * onCreate must assign the timer, phone and view models before onViewCreated and onDestroy use
 * them.
 */
package app.login3

import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.binding.VerifyPhoneBaseBinding
import app.resource.ResourceStatus
import app.backpress.BackPressHandler
import app.login.LoginPageType
import app.login.LoginViewModel
import app.login.PhoneLoginViewModel
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.FastClickUtils
import com.gh.zqzs.common.util.logMessageOrDefault
import com.gh.zqzs.common.util.observeNonNull
import com.gh.zqzs.common.view.BaseLoadingFragment
import com.gh.zqzs.view.login.LoginSwitchHelper

class CodeConfirmFragment : BaseLoadingFragment(), BackPressHandler {

    private lateinit var mBinding: VerifyPhoneBaseBinding
    private lateinit var mCountDownTimer: CountDownTimer
    private lateinit var mLoginViewModel: LoginViewModel
    private lateinit var mVerifyViewModel: PhoneLoginViewModel

    private lateinit var mPhone: String

    companion object {
        /**
         * The "serviceToken" and "phone" keys must match the keys that onCreate reads back, or
         * onCreate treats the arguments as missing and leaves the screen.
         */
        fun newInstance(phone: String, serviceToken: String): CodeConfirmFragment {
            val fragment = CodeConfirmFragment()
            val bundle = Bundle()
            bundle.putString("serviceToken", serviceToken)
            bundle.putString("phone", phone)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun createView(container: ViewGroup): View {
        mBinding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_login_code_confirm, null, false)
        return mBinding.root
    }

    /**
     * Always consumes the back press by popping this fragment from the parent back stack.
     */
    override fun onBackPressed(): Boolean {
        parentFragmentManager.popBackStack()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val token = arguments?.getString("serviceToken")
        val phoneTemp = arguments?.getString("phone")
        // On a missing or empty argument, onCreate returns before mPhone, the timer and both view
        // models are assigned. The isInitialized checks in onViewCreated and onDestroy guard
        // against that state.
        if (token.isNullOrEmpty() || phoneTemp.isNullOrEmpty()) {
            logMessageOrDefault("service token or phone is null")
            onBackPressed()
            return
        }

        mPhone = phoneTemp

        // The timer runs 60,000 ms and ticks every 1,000 ms. For example, millisUntilFinished =
        // 59,000 shows "59秒后可重新获取". The isAdded checks skip UI updates when the fragment is not
        // attached.
        mCountDownTimer = object : CountDownTimer(60 * 1000, 1000) {
            override fun onFinish() {
                if (isAdded) {
                    mBinding.titleTv.text = "重新发送"
                    mBinding.titleTv.setTextColor(App.app.resources.getColor(R.color.colorBlueTheme))
                    mBinding.titleTv.isEnabled = true

                    mBinding.tipsTv.visibility = View.VISIBLE
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                if (isAdded) {
                    mBinding.titleTv.text = "${millisUntilFinished / 1000}秒后可重新获取"
                    mBinding.titleTv.setTextColor(App.app.resources.getColor(R.color.colorCountDown))
                    mBinding.titleTv.isEnabled = false
                }
            }
        }

        mLoginViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        mVerifyViewModel = ViewModelProvider(this).get(PhoneLoginViewModel::class.java)

        // The confirm action later reads the second element of this pair as the login token.
        mVerifyViewModel.codeResult.value = Pair(mPhone, token)
        mVerifyViewModel.codeResult.observeNonNull(this) {
            mBinding.tipsTv.visibility = View.GONE
            mCountDownTimer.start()
        }
        // SUCCESS calls noOp and ERROR shows an error on the code input. Any other status is
        // ignored.
        mLoginViewModel.loginResult.observeNonNull(this) {
            if (it.status == ResourceStatus.SUCCESS) {
                LoginSwitchHelper.noOp()
            } else if (it.status == ResourceStatus.ERROR) {
                mBinding.verifyInput.showError()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupClickableHint()
        LoginSwitchHelper.setupSwitchTabs(activity, mBinding.pieceSwitchLogin.switchLoginContainer, LoginPageType.CODE)

        // Stops here when onCreate exited early, because mPhone was never set.
        if (!::mPhone.isInitialized) return
        mBinding.verifyInput.requestFocus()

        mBinding.subtitleTv.text = "验证码已发至$mPhone"
        mBinding.titleTv.setOnClickListener {
            mVerifyViewModel.sendMessageCode(mPhone)
        }

        mBinding.verifyInput.setInputConfirmAction { code ->
            if (FastClickUtils.isFastClick()) return@setInputConfirmAction
            val token = mVerifyViewModel.codeResult.value?.second
            // codeResult was seeded in onCreate, so the token is present on the normal path.
            // FastClickUtils drops rapid repeated confirmations.
            mLoginViewModel.loginByPhone(mPhone, code, token!!, LoginPageType.CODE)
        }
        mCountDownTimer.start()
    }

    override fun onDestroy() {
        // The check is needed because onCreate may return before the timer is created.
        if (::mCountDownTimer.isInitialized) mCountDownTimer.cancel()
        super.onDestroy()
    }

    private fun setupClickableHint() {
        val ssb = SpannableStringBuilder(App.app.getString(R.string.login_voice_verify_code_hint))
        // The last five characters of the hint act as the voice-code link.
        ssb.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                mVerifyViewModel.sendVoiceCode(mPhone)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.colorBlueTheme)
                ds.isUnderlineText = false
            }
        }, ssb.length - 5, ssb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        mBinding.tipsTv.text = ssb
        // Without LinkMovementMethod, touches never reach the ClickableSpan, so the voice-code
        // request would never be sent.
        mBinding.tipsTv.movementMethod = LinkMovementMethod()
    }
}

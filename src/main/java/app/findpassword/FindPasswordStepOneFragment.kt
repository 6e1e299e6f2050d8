/*
 * Runs the first step of password recovery, where the user enters a phone number and a valid
 * submit asks the ViewModel for a service token. When the ViewModel's phoneAndToken emits, the
 * fragment finds the container fragment by tag and hands it the step-two fragment built from that
 * pair. Text changes, plus one call at startup, keep the clear icon and post button in step with
 * the input. The title gets a clickable span that opens customer service, and onDestroyView strips
 * that span again.
 */
package app.findpassword

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.binding.FormDataBinding
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.FastClickUtils
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.ClickUtils as PhoneInputValidator
import com.gh.zqzs.common.util.addTextChangedAction
import com.gh.zqzs.common.util.observeNonNull
import com.gh.zqzs.common.view.BaseLoadingFragment
import com.gh.zqzs.view.password.FindPasswordContainerFragment

class FindPasswordStepOneFragment : BaseLoadingFragment() {
    private lateinit var mViewModel: FindPasswordViewModel
    private lateinit var mBinding: FormDataBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = ViewModelProvider(this).get(FindPasswordViewModel::class.java)
        // If no fragment has this tag, or the tagged fragment is not a
        // FindPasswordContainerFragment, the emitted pair is ignored and no navigation happens.
        mViewModel.phoneAndToken.observeNonNull(this) { (phone, serviceToken) ->
            activity?.supportFragmentManager?.findFragmentByTag("TOOLBAR_FRAGMENT_TAG")?.let {
                if (it is FindPasswordContainerFragment) {
                    it.showFragment(FindPasswordStepTwoFragment.newInstance(phone, serviceToken))
                }
            }
        }
    }

    override fun createView(container: ViewGroup?): View? {
        // Inflated with no parent and attachToParent false, so layout params from container are
        // not applied here.
        mBinding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_find_password_step_one, null, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickableText()
        mBinding.postButton.setOnClickListener { onPostClick(it) }
        mBinding.input.addTextChangedAction { _, _, _, _ ->
            mBinding.ivIcon.isVisible = mBinding.input.text.isNullOrEmpty().not()
            PhoneInputValidator.validatePhoneInput(mBinding.input, mBinding.postButton)
        }
        mBinding.ivIcon.setOnClickListener { onClearClick(it) }
        // Called once here so the post button state matches the input before the first keystroke.
        PhoneInputValidator.validatePhoneInput(mBinding.input, mBinding.postButton)
    }

    private fun onPostClick(view: View) {
        // Repeated taps within the FastClickUtils window are dropped before any validation.
        if (FastClickUtils.isFastClick()) {
            return
        }
        // A true result stops here; the raw input text is sent to the ViewModel only when this
        // returns false.
        if (PhoneInputValidator.submitTaggedInput(mBinding.postButton)) {
            return
        }

        mViewModel.requestServiceToken(mBinding.input.text.toString())
    }

    private fun onClearClick(view: View) {
        // Setting the text fires the text-change action above, which hides this icon and
        // revalidates the button.
        mBinding.input.setText("")
    }

    private fun setupClickableText() {
        val intactText = mBinding.tvTitle.text.toString()
        val spannableString = SpannableStringBuilder(intactText).apply {
            // The clickable part spans from the 10th to the 4th character counted from the end
            setSpan(object : ClickableSpan() {
                override fun onClick(view: View) {
                    IntentNavigator.openCustomerService(view.context, pageTrack.merge("找回密码"))
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = resources.getColor(R.color.colorBlueTheme)
                    ds.isUnderlineText = false
                }
            }, intactText.length - 10, intactText.length - 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        mBinding.tvTitle.text = spannableString
        // Without a LinkMovementMethod, the ClickableSpan would not receive taps.
        mBinding.tvTitle.movementMethod = LinkMovementMethod()
    }

    override fun onDestroyView() {
        try {
            // Removes every span, including the ClickableSpan, whose anonymous object refers to
            // this fragment. Any exception is swallowed so that super.onDestroyView still runs.
            val spannedText = mBinding.tvTitle.text as? Spannable
            spannedText?.getSpans(0, spannedText.length, Any::class.java)?.forEach {
                spannedText.removeSpan(it)
            }
            mBinding.tvTitle.text = ""
        } catch (throwable: Throwable) {

        }

        super.onDestroyView()
    }
}

/*
 * Runs the first step of a password change in one of two modes picked by bindMode. In one mode the
 * user types the current password for the view model to check. In the other the user types a phone
 * number, asks for a code, and enters four digits in boxes driven by a number keyboard helper.
 * Clicks call the view model, and LiveData observers reply by re-enabling the button, starting the
 * countdown, or opening the second step and finishing the activity, while mFirstNumber and the
 * processing dialog are shared by the click handlers, the observers and the last digit watcher.
 */
package com.gh.zqzs.view.me.modifypassword

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.di.Injectable
import com.gh.zqzs.common.util.ClipboardUtils
import com.gh.zqzs.common.util.DialogHelper
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.NumberKeyboardHelper
import com.gh.zqzs.common.util.ScreenUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.view.BaseLoadingFragment
import app.binding.KeyboardInputBinding
import com.gh.zqzs.view.me.modifypassword.ModifyPasswordFirstViewModel
import java.util.regex.Pattern

@Route(container = "router_container", path = "intent_modify_password_first")
class ModifyPasswordFirstFragment : BaseLoadingFragment(), View.OnLongClickListener, Injectable {
    /**
     * onCreate reads this factory to build the view model, so it must be set before then; as a
     * lateinit field, reading it unset throws.
     */
    lateinit var viewModelFactory: ViewModelProviderFactory<ModifyPasswordFirstViewModel>
    /**
     * This is the countdown length in milliseconds (60 * 1000 = 60000), ticking every 1000 ms;
     * each tick truncates, so 45600 ms remaining shows as 45.
     */
    private val countDownMillis = 60 * 1000
    private lateinit var mViewModel: ModifyPasswordFirstViewModel
    private lateinit var mBinding: KeyboardInputBinding
    private lateinit var mKeyBoardUtil: NumberKeyboardHelper
    private lateinit var mCountDownTimer: CountDownTimer
    /**
     * This holds the phone number or current password read from codeInput1 on a click, and the
     * observers and FourthDigitWatcher read it, so a click must come first or the lateinit read
     * throws.
     */
    private lateinit var mFirstNumber: String
    private lateinit var mProcessingDialog: Dialog
    /**
     * It is true for the phone-number-and-code flow and false for the current-password flow, and
     * onCreate sets it from the arguments.
     */
    private var bindMode = false
    /**
     * createView resets this because a newly inflated binding has boxes without watchers.
     */
    private var watchersAdded = false

    override fun createView(container: ViewGroup?): View {
        // The layout is inflated with a null parent and attachToRoot false, and its root is
        // returned to the base fragment.
        mBinding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_modify_password_first, null, false)
        watchersAdded = false
        return mBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = ViewModelProvider(this, viewModelFactory).get(ModifyPasswordFirstViewModel::class.java)
        // This needs arguments to be present, since !! on a null result throws; when the arguments
        // are present but lack the key, getBoolean gives false.
        bindMode = arguments?.getBoolean("key_switch")!!
        // A single timer is built per fragment and started again after each successful code send.
        mCountDownTimer = object : CountDownTimer(countDownMillis.toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val second = (millisUntilFinished / 1000).toInt()
                val countDownStr = "${second}秒后重新获取验证码"
                // The label goes on keyCancel, which the click handlers made unclickable while the
                // countdown runs.
                mBinding.keyCancel.text = countDownStr
            }

            override fun onFinish() {
                // Making keyCancel clickable again is what allows a resend after the countdown
                // ends.
                mBinding.keyCancel.isClickable = true
                mBinding.keyCancel.text = "重新获取验证码"
                mBinding.keyCancel.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorBlueTheme))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The check keeps onDestroy from throwing if the lateinit timer was never assigned.
        if (this::mCountDownTimer.isInitialized) {
            mCountDownTimer.cancel()
        }
    }

    override fun onLongClick(v: View?): Boolean {
        // Only the four digit boxes open the paste dialog, yet true is returned for every view, so
        // the long click always counts as handled.
        if (v == mBinding.etOne || v == mBinding.etTwo || v == mBinding.etThree || v == mBinding.etFour) {
            val builder = Dialog(requireContext())
            val window = builder.window
            val layoutParams = window?.attributes
            // The dialog is shifted up by a third of the screen height; on a 1920-pixel-high
            // screen y becomes -640.
            layoutParams?.y = -ScreenUtils.getScreenHeight(context) / 3
            window?.attributes = layoutParams
            val view = layoutInflater.inflate(R.layout.dialog_paste, null)
            builder.setContentView(view)
            builder.show()
            // A tap anywhere on the dialog content closes it and tries to paste from the
            // clipboard.
            view.setOnClickListener {
                builder.dismiss()
                val content = ClipboardUtils.getClipboardText(context)
                if (content != null && isNumeric(content)) {
                    // Only the first four characters are used, so for clipboard text 123456 the
                    // boxes get 1, 2, 3 and 4. Each setText fires that box's watcher, and the
                    // fourth one submits the code. mKeyBoardUtil is already set because the
                    // long-click listeners are added only after setupKeyboard.
                    if (content.length >= 4) {
                        val array = content.toCharArray()
                        mBinding.etOne.setText(array[0].toString())
                        mBinding.etTwo.setText(array[1].toString())
                        mBinding.etThree.setText(array[2].toString())
                        mBinding.etFour.setText(array[3].toString())
                        mKeyBoardUtil.pinIndex = 3
                    } else {
                        ToastUtils.showLongToastAsync("请复制正确的４位数验证码")
                    }
                } else {
                    ToastUtils.showShortToastAsync("请先复制验证码")
                }
            }
        }
        return true
    }

    private fun isNumeric(str: String): Boolean {
        // The pattern matches an optional leading plus or minus followed by any number of digits,
        // so an empty string also matches and then fails the length check.
        val pattern = Pattern.compile("^[-+]?[\\d]*$")
        return pattern.matcher(str).matches()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
        // The title button is re-enabled whatever the result, and only a true value moves on to
        // the second step with mFirstNumber. The !! throws on a null value.
        mViewModel.passwordResult.observe(viewLifecycleOwner, Observer { loginSuccess ->
            mBinding.title.isClickable = true
            mBinding.title.background = ContextCompat.getDrawable(mBinding.title.context, R.drawable.selector_bt)
            if (loginSuccess!!) {
                IntentNavigator.openModifyPasswordSecond(context, bindMode, mFirstNumber, pageTrack.merge("修改密码"))
                (context as Activity).finish()
            }
        })
        // The observer handles the result of requestCode, and on true it swaps the input row for
        // the digit row and starts the countdown.
        mViewModel.codeResult.observe(viewLifecycleOwner, Observer {
            if (this::mProcessingDialog.isInitialized) mProcessingDialog.dismiss()
            if (it!!) {
                mBinding.keyHint.text = "验证码已发送至 ${mBinding.codeInput1.text}"
                mBinding.secondRow.visibility = View.GONE
                mBinding.firstRow.visibility = View.VISIBLE
                // The keyboard is set up each time a send succeeds; the watchers are added only
                // once per view, so a resend does not add another set to the same four boxes.
                setupKeyboard()
                if (!watchersAdded) {
                    addTextWatchers()
                    watchersAdded = true
                }
                mBinding.keyCancel.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorCountDown))
                mCountDownTimer.start()
            } else {
                // A failed send re-enables the title button; keyCancel stays unclickable here.
                mBinding.title.isClickable = true
                mBinding.title.background = ContextCompat.getDrawable(mBinding.title.context, R.drawable.selector_bt)
            }
        })
        // This receives the result of verifyCode. The message BAD CODE shows keyOk, and any other
        // message stops the timer and is passed to the second step in place of mFirstNumber.
        mViewModel.codeStatus.observe(viewLifecycleOwner, Observer { message ->
            if (this::mProcessingDialog.isInitialized) mProcessingDialog.dismiss()
            if (message == "BAD CODE") {
                mBinding.keyOk.visibility = View.VISIBLE
            } else {
                mCountDownTimer.cancel()
                IntentNavigator.openModifyPasswordSecond(context, bindMode, message, pageTrack.merge("修改密码"))
                (context as Activity).finish()
            }
        })
        // Any error dismisses the dialog if it exists, re-enables the title button and shows the
        // response message.
        mViewModel.errorLiveData.observe(viewLifecycleOwner) { response ->
            if (this::mProcessingDialog.isInitialized) {
                mProcessingDialog.dismiss()
            }
            mBinding.title.isClickable = true
            mBinding.title.background = ContextCompat.getDrawable(mBinding.title.context, R.drawable.selector_bt)
            ToastUtils.showShortToastAsync(response?.message)
        }
        // The hint, input type and length limit of codeInput1 depend on bindMode, which onCreate
        // has already set.
        configureInputField()
    }

    fun setupClickListeners() {
        mBinding.title.setOnClickListener {
            // The trimmed input is saved here so that the later observers and the digit watcher
            // use the same value that was sent.
            mFirstNumber = mBinding.codeInput1.text.toString().trim()
            if (bindMode) {
                // In bind mode the soft keyboard is hidden and keyCancel is disabled until the
                // countdown's onFinish.
                mViewModel.requestCode(mFirstNumber)
                val manager = requireActivity().getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                manager.hideSoftInputFromWindow(requireView().windowToken, 0)
                mBinding.keyCancel.isClickable = false
                mBinding.keyCancel.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorCountDown))
                // The processing dialog is created on first use and reused after that; the
                // observers dismiss it when it exists.
                if (this::mProcessingDialog.isInitialized) {
                    mProcessingDialog.show()
                } else {
                    mProcessingDialog = DialogHelper.showProcessingDialog(requireContext())
                }
            } else {
                // The password path shows no processing dialog, and passwordResult or
                // errorLiveData re-enables the button.
                mViewModel.checkPassword(mFirstNumber)
            }
            // The title button stays disabled until an observer re-enables it; a successful code
            // send leaves it disabled.
            mBinding.title.isClickable = false
            mBinding.title.background = ContextCompat.getDrawable(mBinding.title.context, R.drawable.bg_919499_corner_45dp)
        }

        // It repeats the title click, so a resend reads codeInput1 again and asks for a new code.
        mBinding.keyCancel.setOnClickListener {
            mFirstNumber = mBinding.codeInput1.text.toString().trim()
            if (bindMode) {
                mViewModel.requestCode(mFirstNumber)
                val manager = requireActivity().getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                manager.hideSoftInputFromWindow(requireView().windowToken, 0)
                mBinding.keyCancel.isClickable = false
                mBinding.keyCancel.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorCountDown))
                if (this::mProcessingDialog.isInitialized) {
                    mProcessingDialog.show()
                } else {
                    mProcessingDialog = DialogHelper.showProcessingDialog(requireContext())
                }
            } else {
                mViewModel.checkPassword(mFirstNumber)
            }
            mBinding.title.isClickable = false
            mBinding.title.background = ContextCompat.getDrawable(mBinding.title.context, R.drawable.bg_919499_corner_45dp)
        }

        mBinding.backspaceIcon.setOnClickListener {
            activity?.finish()
        }
    }

    /**
     * Each call enables and focuses the first box and builds a new helper over the same four
     * boxes. FourthDigitWatcher and onLongClick read the field, so they always reach the latest
     * helper.
     */
    private fun setupKeyboard() {
        mBinding.etOne.isEnabled = true
        mBinding.etOne.isFocusable = true
        mBinding.etOne.isFocusableInTouchMode = true
        mBinding.etOne.requestFocus()
        mKeyBoardUtil = NumberKeyboardHelper(mBinding.keyboard, arrayOf(
                mBinding.etOne, mBinding.etTwo, mBinding.etThree, mBinding.etFour))
        mKeyBoardUtil.showKeyboard()
    }

    private fun addTextWatchers() {
        mBinding.etOne.addTextChangedListener(FirstDigitWatcher(mBinding))
        mBinding.etTwo.addTextChangedListener(SecondDigitWatcher(mBinding))
        mBinding.etThree.addTextChangedListener(ThirdDigitWatcher(mBinding))
        mBinding.etFour.addTextChangedListener(FourthDigitWatcher(mBinding, this))
        // The fragment itself handles long clicks on all four boxes to offer pasting.
        mBinding.etOne.setOnLongClickListener(this)
        mBinding.etTwo.setOnLongClickListener(this)
        mBinding.etThree.setOnLongClickListener(this)
        mBinding.etFour.setOnLongClickListener(this)
    }

    /**
     * A phone number is limited to 11 numeric characters, and a password to 18 characters of plain
     * text.
     */
    private fun configureInputField() {
        val inputField = mBinding.codeInput1
        if (bindMode) {
            inputField.hint = "请输入绑定的手机号码"
            inputField.inputType = InputType.TYPE_CLASS_NUMBER
            inputField.filters = arrayOf(InputFilter.LengthFilter(11))
        } else {
            inputField.hint = "请输入当前密码"
            inputField.inputType = InputType.TYPE_CLASS_TEXT
            inputField.filters = arrayOf(InputFilter.LengthFilter(18))
        }
    }

    // Each digit watcher moves focus on to the next box once its own box is filled.
    private class FirstDigitWatcher(private val binding: KeyboardInputBinding) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        /**
         * Any non-empty text disables this box and enables the second. Clearing the text does
         * nothing, so the box stays disabled.
         */
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (s.isNotEmpty()) {
                binding.etOne.clearFocus()
                binding.etOne.isEnabled = false
                binding.etTwo.isEnabled = true
                binding.etTwo.requestFocus()
            }
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    private class SecondDigitWatcher(private val binding: KeyboardInputBinding) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        /**
         * On non-empty text the second box is disabled and the third is enabled.
         */
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (s.isNotEmpty()) {
                binding.etTwo.clearFocus()
                binding.etTwo.isEnabled = false
                binding.etThree.isEnabled = true
                binding.etThree.requestFocus()
            }
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    private class ThirdDigitWatcher(private val binding: KeyboardInputBinding) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        /**
         * On non-empty text the third box is disabled and the fourth is enabled.
         */
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (s.isNotEmpty()) {
                binding.etThree.clearFocus()
                binding.etThree.isEnabled = false
                binding.etFour.isEnabled = true
                binding.etFour.requestFocus()
            }
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    // Once the last digit is entered, submits the whole code for verification.
    private class FourthDigitWatcher(
            private val binding: KeyboardInputBinding,
            private val fragment: ModifyPasswordFirstFragment
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (s.isNotEmpty()) {
                // The leading empty string turns the concatenation into string building, so boxes
                // holding 1, 2, 3 and 4 give "1234".
                val verificationCode = "" + binding.etOne.text + binding.etTwo.text + binding.etThree.text + binding.etFour.text
                // The helper is read from the fragment now, so this is the one built by the most
                // recent setupKeyboard.
                fragment.mKeyBoardUtil.hideKeyboard()
                if (fragment::mProcessingDialog.isInitialized) {
                    fragment.mProcessingDialog.show()
                } else {
                    fragment.mProcessingDialog = DialogHelper.showProcessingDialog(fragment.requireContext())
                }
                // mFirstNumber was set by an earlier click, and the reply arrives through
                // codeStatus or errorLiveData, which dismiss the dialog.
                fragment.mViewModel.verifyCode(fragment.mFirstNumber, verificationCode)
            }
        }

        override fun afterTextChanged(s: Editable?) {}
    }
}

/*
 * Runs the first step of password recovery: the user enters a mobile number, asks for a code, then
 * types or pastes a four-digit code into four single-digit fields. Clicks go to the view model,
 * whose codeSent and errorMessage live data drive the screen. A sent code swaps the mobile form
 * for the digit input, the keyboard and a 60-second resend countdown. The error stream either
 * shows an inline hint or opens the second step. The digit watchers and the shared keyBoardUtil
 * and processingDialog fields tie the input fields back to this fragment.
 */
package com.gh.zqzs.view.me.findpassword

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import butterknife.OnClick
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.di.Injectable
import com.gh.zqzs.common.view.BaseFragment
import com.gh.zqzs.core.util.ClipboardUtil
import com.gh.zqzs.common.util.DialogHelper
import com.gh.zqzs.common.util.GameNavigator
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.core.util.InputMethodHelper
import com.gh.zqzs.core.util.KeyBoardUtil
import com.gh.zqzs.core.util.ScreenUtil
import com.gh.zqzs.common.util.ToastUtil
import com.gh.zqzs.common.util.startIntentActivity
import com.gh.zqzs.databinding.FragmentFindPasswordFirstBinding
import com.fenvifen.rdownload.ExecutorProvider
import java.util.Timer
import java.util.TimerTask
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref

@Route(path = "intent_find_password_first", container = "router_container")
class FindPasswordFirstFragment : BaseFragment(), View.OnLongClickListener, Injectable {

    /**
     * Has no initializer here, and onCreate reads it at once, so it must be set before onCreate
     * runs.
     */
    lateinit var viewModelFactory: ViewModelProviderFactory<FindPasswordFirstViewModel>
    internal lateinit var viewModel: FindPasswordFirstViewModel
    private lateinit var binding: FragmentFindPasswordFirstBinding
    /**
     * Built in onCreate; it only re-enables tvNext when it finishes and does nothing on each tick.
     */
    private lateinit var countDownTimer: CountDownTimer
    /**
     * This is 3000 ms with a 1000 ms interval, so tvNext stays disabled for about three seconds
     * after a get_code click.
     */
    private val countDownMillis = 3000
    /**
     * Set in setupKeyboard, which runs only once a code is sent; CodeCompleteWatcher and
     * fillVerificationCode read it, and both are reached only through listeners bound after that
     * point.
     */
    internal lateinit var keyBoardUtil: KeyBoardUtil
    /**
     * Shared with CodeCompleteWatcher, which shows or creates it before verifying; both observers
     * dismiss it.
     */
    internal var processingDialog: Dialog? = null
    /**
     * Replaced each time startCountdown runs and cancelled in onDestroy.
     */
    private var timer: Timer? = null
    /**
     * Keeps the watchers and long-click listeners from being added twice to the same view when a
     * resend succeeds; onDestroyView clears it so a new view gets its own.
     */
    private var inputWatchersBound = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory).get(FindPasswordFirstViewModel::class.java)
        countDownTimer = object : CountDownTimer(countDownMillis.toLong(), 1000) {
            override fun onFinish() {
                binding.tvNext.isClickable = true
                binding.tvNext.background = ContextCompat.getDrawable(binding.tvNext.context, R.drawable.selector_bt)
            }

            override fun onTick(millisUntilFinished: Long) {
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
        // Stopping it here keeps onFinish from writing to tvNext after the fragment is destroyed.
        countDownTimer.cancel()
    }

    override fun createContentView(): View {
        // Inflated without a parent; the caller gets binding.root back.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_find_password_first, null, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The click that sends the code creates or shows the processing dialog first; a result
        // replayed to a new view after a rotation finds none.
        viewModel.codeSent.observe(viewLifecycleOwner, Observer {
            // Dismissed on either outcome, so a false result only closes the dialog and leaves the
            // mobile form showing.
            processingDialog?.dismiss()
            if (it) {
                binding.tvHint.text = "验证码已发送至 ${binding.etMobile.text}"
                binding.containerMain.visibility = View.GONE
                binding.containerInput.visibility = View.VISIBLE
                // Runs on every successful send, so each resend builds a fresh KeyBoardUtil over
                // the same four fields and moves focus back to etOne.
                setupKeyboard()
                if (!inputWatchersBound) {
                    inputWatchersBound = true
                    bindInputWatchers()
                }
                startCountdown()
            }
        })
        viewModel.errorMessage.observe(viewLifecycleOwner, Observer {
            processingDialog?.dismiss()
            // This server code and a wrong-code message keep the user on the screen with an inline
            // hint; any other value is the service token of a verified code, which the second step
            // gets as its key_data while this activity closes.
            if (it == "4000377" || it == "BAD CODE") {
                binding.tvErrorHint.visibility = View.VISIBLE
            } else {
                // Stopped before the activity finishes so its onFinish does not write to tvNext
                // afterwards.
                countDownTimer.cancel()
                context?.startIntentActivity("intent_find_password_second", bundleOf(IntentNavigator.dataKey to it), null)
                (context as Activity).finish()
            }
        })
        // Any value on liveData goes to the shared observer, which shows it as an error toast.
        viewModel.liveData.observe(viewLifecycleOwner, ErrorMessageObserver)
        binding.etMobile.requestFocus()
        InputMethodHelper.showSoftInput(activity, binding.etMobile)

    }

    @OnClick
    fun onClick(view: View) {
        when (view.id) {
            R.id.iv_back -> {
                activity?.finish()
            }
            // Both ids send the code for the trimmed number and lock tvGetCode and tvNext. Only
            // get_code starts the three-second timer whose onFinish unlocks tvNext, and nothing
            // else in this file re-enables tvNext.
            R.id.tv_get_code, R.id.get_code -> {
                val trim = binding.etMobile.text.toString().trim()
                viewModel.sendVerificationCode(trim)
                InputMethodHelper.hideSoftInput(activity)
                if (processingDialog != null) {
                    processingDialog!!.show()
                } else {
                    processingDialog = DialogHelper.createProcessingDialog(requireContext())
                }
                binding.tvGetCode.isClickable = false
                binding.tvGetCode.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorCountDown))
                binding.tvNext.isClickable = false
                binding.tvNext.background = ContextCompat.getDrawable(binding.tvNext.context, R.color.colorCountDown)
                if (view.id == R.id.get_code) {
                    countDownTimer.start()
                }
            }
            R.id.tv_no_bind_mobile -> {
                GameNavigator.openUrl(context, "https://app-static.example/web/v4d2/custom")
            }
            else -> {
            }
        }
    }

    /**
     * Counts down from 60 on a java.util.Timer: the first tick comes after 10 ms and sets 59, then
     * one tick follows each second, and the label update is handed to ExecutorProvider's executor.
     * At the 60th tick the count reaches 0, the timer cancels itself and tvGetCode is restored and
     * made clickable, so a resend can only start a new Timer after the old one has stopped.
     */
    private fun startCountdown() {
        binding.tvGetCode.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorCountDown))
        binding.tvGetCode.isClickable = false
        timer = Timer()
        // A mutable int box, so the anonymous TimerTask can keep changing the count across runs.
        val seconds = Ref.IntRef()
        seconds.element = 60
        timer!!.schedule(object : TimerTask() {
            override fun run() {
                seconds.element = seconds.element - 1
                ExecutorProvider.getInstance().executor.execute {
                    if (seconds.element == 0) {
                        timer!!.cancel()
                        binding.tvGetCode.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorBlueTheme))
                        binding.tvGetCode.text = "重新获取验证码"
                        binding.tvGetCode.isClickable = true
                    } else {
                        binding.tvGetCode.text = "${seconds.element}秒后重新获取验证码"
                    }
                }

            }
        }, 10, 1000)
    }

    /**
     * Chains the fields: each of the first three watchers moves focus to the next field, and the
     * fourth starts verification. Long-pressing any of them opens the paste dialog.
     */
    private fun bindInputWatchers() {
        binding.etOne.addTextChangedListener(FirstDigitWatcher(binding))
        binding.etTwo.addTextChangedListener(SecondDigitWatcher(binding))
        binding.etThree.addTextChangedListener(ThirdDigitWatcher(binding))
        binding.etFour.addTextChangedListener(CodeCompleteWatcher(binding, this))

        binding.etOne.setOnLongClickListener(this)
        binding.etTwo.setOnLongClickListener(this)
        binding.etThree.setOnLongClickListener(this)
        binding.etFour.setOnLongClickListener(this)
    }

    /**
     * Only etOne is enabled and focused here; the digit watchers enable each later field in turn.
     */
    private fun setupKeyboard() {
        binding.etOne.isEnabled = true
        binding.etOne.isFocusable = true
        binding.etOne.isFocusableInTouchMode = true
        binding.etOne.requestFocus()
        keyBoardUtil = KeyBoardUtil(binding.keyboard, arrayOf(binding.etOne, binding.etTwo, binding.etThree, binding.etFour))
        keyBoardUtil.attach()
    }

    override fun onLongClick(v: View?): Boolean {
        // Any other view returns true without showing anything, so the long click is consumed
        // either way.
        if (v != binding.etOne && v != binding.etTwo && v != binding.etThree && v != binding.etFour) {
            return true
        }
        val dialog = Dialog(context)
        val window = dialog.window
        val wl = window!!.attributes
        // Moves the dialog up by a third of the screen height from its default position; on a 1920
        // px tall screen y becomes -640.
        wl.y = -ScreenUtil.getScreenHeight(context) / 3 // 新位置Y坐标
        window.attributes = wl
        @SuppressLint("InflateParams") val view = layoutInflater.inflate(R.layout.dialog_paste, null)
        dialog.setContentView(view)
        dialog.show()
        // Tapping the dialog's content pastes: clipboard text that is not null and matches
        // isNumeric is filled in, and anything else gets an error toast.
        view.setOnClickListener {
            dialog.dismiss()
            val text = ClipboardUtil.getClipboardText(this.context)
            if (text != null && isNumeric(text)) {
                fillVerificationCode(text)
            } else {
                ToastUtil.showError("请先复制验证码")
            }
        }
        return true
    }

    private fun isNumeric(str: String): Boolean {
        // Accepts an optional leading + or - followed only by digits.
        val pattern = Pattern.compile("^[-+]?[\\d]*$")
        return pattern.matcher(str).matches()
    }

    /**
     * Needs at least four characters and uses only the first four, so 123456 fills 1, 2, 3 and 4.
     * Each setText fires that field's watcher, so filling etFour ends with CodeCompleteWatcher
     * sending the code for verification.
     */
    private fun fillVerificationCode(text: String) {
        if (text.length < 4) {
            ToastUtil.showToast("请复制正确的４位数验证码")
            return
        }
        val textArray = text.toCharArray()
        binding.etOne.setText(textArray[0].toString())
        binding.etTwo.setText(textArray[1].toString())
        binding.etThree.setText(textArray[2].toString())
        binding.etFour.setText(textArray[3].toString())
        keyBoardUtil.selectIndex(3)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        inputWatchersBound = false
    }
}

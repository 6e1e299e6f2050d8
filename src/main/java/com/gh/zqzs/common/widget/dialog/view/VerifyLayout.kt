/*
 * Shows a masked phone label, a code input and a send button that runs a caller-supplied send
 * action, then counts down before it allows another send. A click on the button goes to
 * resetSendSms. resetSendSms cancels any running countdown, disables the button and hands the
 * caller a completion callback. On success an Rx interval drives updateCountdown once per second,
 * and on failure the button is restored at once. Every text change in the input is forwarded to
 * the listener given to setOnInputChanged.
 */
package com.gh.zqzs.common.widget.dialog.view

import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.binding.VerifyLayoutBinding
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.StringUtils
import com.gh.zqzs.common.util.bindDisposable
import com.gh.zqzs.common.util.getAppColor
import com.gh.zqzs.common.util.getContextFormattedString
import com.gh.zqzs.common.util.getContextString
import com.gh.zqzs.common.widget.text.FontWeight
import input.DigitsKeyListener
import java.util.concurrent.TimeUnit
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import font.fontWeight
import font.setLetterSpacing as applyLetterSpacing
import app.account3.UserManager

class VerifyLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : ConstraintLayout(context, attrs) {

    /**
     * Length of the resend countdown: the interval is cut to this many ticks (0 to 59), and
     * updateCountdown subtracts each tick plus one from it.
     */
    private val countdownSeconds = 60

    /**
     * Lazy, but first read in init, so the layout is inflated into this view during construction.
     */
    private val binding by lazy { VerifyLayoutBinding.inflate(LayoutInflater.from(context), this) }

    /**
     * Kept so that a new send can dispose the countdown still running from the previous one.
     */
    private var countdownDisposable: Disposable? = null

    /**
     * Caller's send step. It receives a callback that it must call with the outcome, because only
     * that callback gives the button a working click listener again.
     */
    private var sendSmsAction: (((Boolean) -> Unit) -> Unit)? = null

    /**
     * Receives the full input text on every change, including changes made through setInput.
     */
    private var inputListener: ((String) -> Unit)? = null

    init {
        context.obtainStyledAttributes(attrs, R.styleable.VerifyLayout).apply {
            // Styleable index 0 set to true hides the phone label; by default the label is shown.
            binding.tvLabelPhone.isVisible = !getBoolean(0, false)
            recycle()
        }
        binding.verifyEditView.fontWeight = FontWeight.SemiBold
        binding.verifyEditView.run {
            // Assigning the array replaces any filters set before; the length filter caps the
            // input at 8 characters.
            filters = arrayOf(DigitsKeyListener(), InputFilter.LengthFilter(8))
        }
        binding.verifyEditView.applyLetterSpacing(1f)
        binding.verifyEditView.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                inputListener?.invoke(s?.toString().orEmpty())
            }
        })
        binding.tvSendSms.setOnClickListener {
            resetSendSms()
        }
        if (isInEditMode) {
            setPhone("18888888888")
        } else {
            // Outside the layout editor the label starts with the current user's mobile number,
            // and setPhone can replace it later.
            setPhone(UserManager.getUser().mobile)
        }
    }

    fun getBtnSendSms(): TextView {
        return binding.tvSendSms
    }

    fun getEditText(): EditText {
        return binding.verifyEditView
    }

    private fun updateCountdown(count: Long) {
        // Ticks run from 0 to 59, so the first tick shows 59 and tick 59 reaches 0. For example,
        // tick 10 gives 60 - 11 = 49 seconds.
        val sec = countdownSeconds - (count + 1)
        // At zero the button gets its send text, colour and click listener back, replacing the
        // empty listener set in resetSendSms.
        if (sec <= 0) {
            binding.tvSendSms.run {
                setTextColor(getAppColor(R.color.color_219bfd))
                setText(getContextString(App.instance, R.string.dialog_exchange_change_game_point_send_sms_btn_send_sms))
                setOnClickListener {
                    resetSendSms()
                }
            }
        } else {
            binding.tvSendSms.run {
                setTextColor(getAppColor(R.color.color_caccce))
                setText(getContextFormattedString(App.instance, R.string.dialog_exchange_change_game_point_send_sms_label_retry_send_sms_count_down, sec))
            }
        }
    }

    fun resetSendSms() {
        // Stops an earlier countdown so that two intervals never write to the button at the same
        // time.
        if (countdownDisposable?.isDisposed == false) {
            countdownDisposable?.dispose()
        }
        // The empty listener ignores clicks while the send is pending and while the countdown
        // runs.
        binding.tvSendSms.setOnClickListener {  }
        // Nothing more happens until the action calls back. The failure branch touches views
        // directly, so the callback is expected on the main thread.
        sendSmsAction?.invoke { success ->
            if (success) {
                // Ticks every second, limited to countdownSeconds items, observed on the scheduler
                // from AndroidSchedulers.mainThread() and bound to this view's lifecycle.
                countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                        .take(countdownSeconds.toLong())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            updateCountdown(it)
                        }
                        .also { it.bindDisposable(this@VerifyLayout) }
            } else {
                // On failure the button is enabled again at once, with no countdown.
                binding.tvSendSms.run {
                    setTextColor(getAppColor(R.color.color_219bfd))
                    setText(getContextString(App.instance, R.string.dialog_exchange_change_game_point_send_sms_btn_send_sms))
                    setOnClickListener {
                        resetSendSms()
                    }
                }
            }
        }
    }

    /**
     * Focus requests on this layout are passed on to the input field, so focusing the layout puts
     * the cursor in the code entry.
     */
    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        return binding.verifyEditView.requestFocus(direction, previouslyFocusedRect)
    }

    fun setInput(text: String) {
        // This also fires the text watcher, so the input listener sees the new value.
        binding.verifyEditView.setText(text)
    }

    fun setOnInputChanged(onInputChanged: (String) -> Unit) {
        this.inputListener = onInputChanged
    }

    fun setOnSendSms(onSendSms: ((Boolean) -> Unit) -> Unit) {
        sendSmsAction = onSendSms
    }

    fun setPhone(phone: String) {
        binding.tvLabelPhone.text = context.getString(
                R.string.dialog_exchange_change_game_point_send_sms_label_phone, StringUtils.maskMiddle(phone))
    }

    /**
     * Overrides the visibility read from the styleable in init.
     */
    fun setVisiblePhoneLabel(visible: Boolean) {
        binding.tvLabelPhone.isVisible = visible
    }

}

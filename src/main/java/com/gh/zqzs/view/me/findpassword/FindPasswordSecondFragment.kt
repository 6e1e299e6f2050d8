/*
 * Second step of password recovery: collects a new password twice, checks it locally, then asks
 * FindPasswordViewModel to reset it with the key passed in the fragment arguments. A click on the
 * reset button runs checkPassword, disables the button through startCountDown and calls
 * resetPassword, and the CountDownTimer re-enables it when it finishes. The view model's
 * resetResult closes the host activity on success, while resultLiveData only shows its message and
 * leaves the timer to restore the button.
 */
package com.gh.zqzs.view.me.findpassword

import android.app.Activity
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import butterknife.OnClick
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.view.BaseFragment
import com.gh.zqzs.common.util.RuleUtils
import com.gh.zqzs.common.util.ToastUtil
import com.gh.zqzs.databinding.FragmentFindPasswordSecondBinding

@Route(container = "router_container", path = "intent_find_password_second")
class FindPasswordSecondFragment : BaseFragment() {

    private lateinit var binding: FragmentFindPasswordSecondBinding

    private lateinit var viewModel: FindPasswordViewModel

    private lateinit var countDownTimer: CountDownTimer

    /**
     * Milliseconds the reset button stays disabled after a submit; it is converted to Long for
     * CountDownTimer.
     */
    private val countDownMillis = 3000

    private var keyData: String = ""

    override fun onCreateView(): View {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_find_password_second, null, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The non-null assertion makes the fragment throw at creation if it is opened without a
        // "key_data" argument.
        keyData = arguments?.getString("key_data")!!

        viewModel = ViewModelProvider(this).get(FindPasswordViewModel::class.java)

        countDownTimer = object : CountDownTimer(countDownMillis.toLong(), 1000) {

            override fun onTick(millisUntilFinished: Long) {

            }

            // Restores the enabled look that startCountDown removed, so a failed reset can be
            // retried after about three seconds.
            override fun onFinish() {
                binding.btnReset.isEnabled = true
                binding.btnReset.background = ContextCompat.getDrawable(requireContext(),
                        R.drawable.bg_primary_gradient)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.resetResult().observe(viewLifecycleOwner, Observer {
            // Cancelling first keeps onFinish from touching the button while the activity is
            // finishing.
            countDownTimer.cancel()
            ToastUtil.show("密码重置成功")
            (context as Activity).finish()
        })
        viewModel.resultLiveData().observe(viewLifecycleOwner, Observer {
            ToastUtil.show(it?.message())
        })
    }

    @OnClick(R.id.btn_reset, R.id.iv_back)
    fun onClick(view: View) {
        when (view.id) {

            R.id.iv_back -> {
                activity?.finish()
            }

            R.id.btn_reset -> {
                val newPassword = binding.etNewPassword.text.toString()
                val againPassword = binding.etAgainPassword.text.toString()
                // Only input that passes every local check locks the button and reaches the view
                // model.
                if (checkPassword(newPassword, againPassword)) {
                    startCountDown()
                    viewModel.resetPassword(keyData, newPassword, againPassword)
                }
            }
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, showing one toast: the rule for
     * the first password, an empty second field, the rule for the second, then equality. For
     * example, an empty confirmation field gets its own message instead of the rule's error.
     */
    private fun checkPassword(newPassword: String, againPassword: String): Boolean {
        val newPasswordError = RuleUtils.password(newPassword)
        if (!TextUtils.isEmpty(newPasswordError)) {
            ToastUtil.show(newPasswordError)
            return false
        }
        if (TextUtils.isEmpty(againPassword)) {
            ToastUtil.show("请再次输入新密码")
            return false
        }
        val againPasswordError = RuleUtils.password(againPassword)
        if (!TextUtils.isEmpty(againPasswordError)) {
            ToastUtil.show(againPasswordError)
            return false
        }
        if (newPassword != againPassword) {
            ToastUtil.show("两次输入不一致")
            return false
        }
        return true
    }

    private fun startCountDown() {
        countDownTimer.start()
        binding.btnReset.isEnabled = false
        binding.btnReset.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorCountDown))
    }

    override fun onDestroyView() {
        // Cancelling here keeps onFinish from reaching binding after the view is gone.
        countDownTimer.cancel()
        super.onDestroyView()
    }
}

/*
 * Collects a rebate application for the RebatePlan passed under "key_data", prefills it from
 * SharedPreferences and submits it through RebateViewModel. Pressing submit saves the fields,
 * disables the button for a countdown, fills the shared RebateRequest and calls submitRebate. The
 * submitResult observer cancels the countdown, then shows a success dialog and posts an RxBus
 * update, or shows a failure toast. Text watchers on server, role name and contact enable the
 * button only while all three are filled. binding and mCountDownTimer are shared by all these
 * paths.
 */
package com.gh.zqzs.view.rebate

import android.app.Activity
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.core.listener.SimpleTextWatcher
import com.gh.zqzs.common.rxbus.RxBus
import com.gh.zqzs.common.rxbus.RxEvent
import com.gh.zqzs.core.account.AccountManager
import com.gh.zqzs.common.util.NavigationUtils
import com.gh.zqzs.common.util.NetworkUtils
import com.gh.zqzs.core.util.SPUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.di.Injectable
import com.gh.zqzs.common.view.BaseFragment2
import com.gh.zqzs.databinding.RebateBinding
import com.gh.zqzs.data.RebateFormData
import com.gh.zqzs.data.RebatePlan
import com.gh.zqzs.data.RebateRequest
import com.google.gson.Gson
import kotlin.jvm.internal.Ref

@Route(container = "toolbar_container", path = "intent_rebate")
class RebateFragment : BaseFragment2(), Injectable {

    /**
     * This must be assigned before onCreate runs, because onCreate uses it to obtain the view
     * model.
     */
    lateinit var viewModelFactory: ViewModelProviderFactory<RebateViewModel>

    lateinit var binding: RebateBinding
    private lateinit var mViewModel: RebateViewModel
    private lateinit var mRebatePlan: RebatePlan
    private lateinit var mCountDownTimer: CountDownTimer
    //返利申请联系方式的本地缓存key
    private val contactKey = "key_contact"
    /**
     * Total countdown in milliseconds. With the 1000 ms tick, onFinish re-enables the button 2000
     * ms after startCountDown.
     */
    private val countdownMillis = 2000
    /**
     * A single request object is reused, and each submit overwrites every field it sends.
     */
    private var request = RebateRequest()
    private var gson = Gson()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mRebatePlan = arguments?.getParcelable("key_data")!!
        mViewModel = ViewModelProvider(this, viewModelFactory).get(RebateViewModel::class.java)
        // The timer is built once and restarted on each submit. onTick does nothing, and only
        // onFinish restores the enabled state and the gradient background.
        mCountDownTimer = object : CountDownTimer(countdownMillis.toLong(), 1000) {
            override fun onFinish() {
                binding.btnSummit.isEnabled = true
                binding.btnSummit.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_primary_gradient)
            }

            override fun onTick(millisUntilFinished: Long) {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle("申请表单")
        // Saved form data is keyed by userNumber followed by subUserNumber, the same key
        // saveFormData writes.
        val userInfo = SPUtils.getString(mRebatePlan.userNumber + mRebatePlan.subUserNumber)
        // With nothing stored, the form starts with only the game name. Otherwise the stored JSON
        // is parsed back into RebateFormData.
        val formData: RebateFormData? = if (userInfo.isEmpty())
            RebateFormData(mRebatePlan.gameName)
        else gson.fromJson(SPUtils.getString(mRebatePlan.userNumber + mRebatePlan.subUserNumber), RebateFormData::class.java)
        binding.formData = formData
        val contactTemp = SPUtils.getString(contactKey)
        //如果有本地缓存的联系方式就取本地的，没有的话取服务器的
        binding.etContact.setText(if (contactTemp.isNullOrEmpty()) AccountManager.ConfigManager.getInstance().qq else SPUtils.getString(contactKey))

        binding.btnHelp.setOnClickListener {
            showHelpDialog()
        }

        binding.btnSummit.setOnClickListener {
            // isFastClick drops rapid repeat taps, so one tap sends at most one request.
            if (!NetworkUtils.isFastClick()) {
                // The form is saved before the request goes out, so it is prefilled next time even
                // if the submission fails.
                saveFormData()
                startCountDown()
                request.server = binding.etServer.text.toString()
                request.roleName = binding.etRoleName.text.toString()
                request.roleUserId = binding.etUserId.text.toString()
                request.contact = binding.etContact.text.toString()
                request.note = binding.etNote.text.toString()
                request.userNumber = mRebatePlan.userNumber
                request.gameId = mRebatePlan.gameId
                // The !! throws if the plan has no planId. User id and note are sent even when
                // empty, because no check covers them.
                mViewModel.submitRebate(mRebatePlan.planId!!, request)
            }
        }

        addInputWatchers()
        //提交返利申请的结果
        mViewModel.submitResult().observe(viewLifecycleOwner, Observer {
            it?.let {
                // Cancelling here means onFinish does not run for this submission.
                mCountDownTimer.cancel()
                if (it) {
                    showSuccessDialog()
                    RxBus.send(RxEvent.RxAction.ACTION_UPDATE_REBATE_SIZE)
                } else ToastUtils.showToast("提交返利失败")
            }
        })
    }

    /**
     * 添加文字监视器
     */
    private fun addInputWatchers() {
        // Only these three fields are watched, which leaves role id and note optional.
        binding.etServer.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                updateSubmitButton()
            }
        })

        binding.etRoleName.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                updateSubmitButton()
            }
        })

        binding.etContact.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                updateSubmitButton()
            }
        })

    }

    /**
     * 判断三个输入框是否都有填写
     */
    private fun updateSubmitButton() {
        // TextUtils.isEmpty checks only length, so a field holding just spaces counts as filled.
        // Typing in any watched field runs this check, even during the countdown.
        if (TextUtils.isEmpty(binding.etServer.text.toString())
                || TextUtils.isEmpty(binding.etRoleName.text.toString())
                || TextUtils.isEmpty(binding.etContact.text.toString())) {
            binding.btnSummit.isEnabled = false
            binding.btnSummit.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_border_gray_solid_style)
        } else {
            binding.btnSummit.isEnabled = true
            binding.btnSummit.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_border_blue_solid_style)
        }
    }

    /**
     * 保存表单数据
     */
    private fun saveFormData() {
        // A fresh object is saved, so the note is never stored. The contact goes under contactKey,
        // which every plan shares, rather than in this per-user entry.
        val data = RebateFormData()
        data.gameName = mRebatePlan.gameName
        data.server = binding.etServer.text.toString()
        data.roleName = binding.etRoleName.text.toString()
        data.userId = binding.etUserId.text.toString()
        SPUtils.putString(contactKey, binding.etContact.text.toString())
        SPUtils.putString(mRebatePlan.userNumber + mRebatePlan.subUserNumber, gson.toJson(data))
    }

    /**
     * 申请成功的弹窗
     */
    private fun showSuccessDialog() {
        val contentView: View = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_post_success, null)
        // The reference holds the created dialog so the button's click handler can dismiss it.
        val dialogRef = Ref.ObjectRef<AlertDialog>()
        val dialogBuilder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        dialogBuilder.setView(contentView)
        dialogRef.element = dialogBuilder.create()
        // Confirming dismisses the dialog, finishes the host activity and opens the rebate record
        // screen.
        contentView.findViewById<TextView>(R.id.btn_ensure).setOnClickListener {
            dialogRef.element.dismiss()
            (context as Activity).finish()
            NavigationUtils.openRebateRecord(context, true)
        }
        // The dialog cannot be cancelled by back or an outside touch, so the button is the only
        // way out.
        dialogRef.element.setCancelable(false)
        dialogRef.element.setCanceledOnTouchOutside(false)
        dialogRef.element.show()
    }

    /**
     * 展示申请帮助弹窗
     */
    private fun showHelpDialog() {
        // This reuses the success-dialog layout and replaces its title, message and button text.
        val contentView: View = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_post_success, null)
        val dialogRef = Ref.ObjectRef<AlertDialog>()
        val dialogBuilder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        dialogBuilder.setView(contentView)
        dialogRef.element = dialogBuilder.create()
        contentView.findViewById<TextView>(R.id.tv_title).text = "如何查看角色ID"
        contentView.findViewById<TextView>(R.id.tv_message).text = "1、游戏内点开头像查看\n2、游戏内的系统-设置处查看"
        contentView.findViewById<TextView>(R.id.btn_ensure).text = "知道了"
        // This only dismisses the dialog, and the form stays open.
        contentView.findViewById<TextView>(R.id.btn_ensure).setOnClickListener(DismissClickListener(dialogRef))
        dialogRef.element.setCancelable(false)
        dialogRef.element.setCanceledOnTouchOutside(false)
        dialogRef.element.show()
    }

    /**
     * 开始倒计时
     */
    private fun startCountDown() {
        // The button is disabled and shown in the countdown colour until onFinish restores it.
        mCountDownTimer.start()
        binding.btnSummit.isEnabled = false
        binding.btnSummit.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorCountDown))
    }

    override fun onDestroyView() {
        // Cancelling before the view is destroyed stops onFinish from touching binding views after
        // they are gone.
        mCountDownTimer.cancel()
        super.onDestroyView()
    }

    override fun createView(): View {
        // The view is inflated with a null parent. Every later method uses the binding assigned
        // here.
        binding = DataBindingUtil.inflate(
                (context as Activity).layoutInflater, R.layout.fragment_rebate,
                null, false)
        return binding.root
    }

}

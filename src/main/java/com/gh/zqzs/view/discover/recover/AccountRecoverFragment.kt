/*
 * Drives the sub-account recycling screen. The user logs in, binds a phone if the account has
 * none, picks a sub-user, sees the score cost, and confirms with an SMS code. The pick comes back
 * through onActivityResult, which fills the summary views, computes recoverCost and stores
 * selectedSubUser; showRecycleDialog will not open until that field is set. AccountBindViewModel
 * receives the phone, SMS, tips and submit calls, and the fragment reacts through three observers:
 * bindResult for phone binding, tipsResult for a games dialog and recoveryResult for the submit.
 * recoverCost is shared by the summary, the confirmation dialog and the coin-change subscription,
 * and all three render it through showRecoverCost.
 */
package com.gh.zqzs.view.discover.recover

import app.account.AccountBindViewModel
import app.analytics.SensorsAnalytics
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.dialog2.BindMobileDialog
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.js.WebGameBridge
import com.gh.zqzs.common.util.DialogHelper
import com.gh.zqzs.common.util.ImageLoader
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.SpUtils
import com.gh.zqzs.common.util.StringUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.util.autoDispose
import com.gh.zqzs.common.util.getContextFormattedString
import com.gh.zqzs.common.util.getContextString
import com.gh.zqzs.common.util.observeNonNull
import com.gh.zqzs.common.view.HostAwareFragment
import com.gh.zqzs.common.widget.dialog.view.VerifyLayout
import com.gh.zqzs.view.float_.FloatIconManager
import com.google.gson.Gson
import app.binding.AccountRecoverBinding
import app.binding.TitleViewHolder as DialogAccountBinding
import app.dialog.CommonDialog
import app.floaticon.FloatIconLoadParams
import io.reactivex.android.schedulers.AndroidSchedulers
import app.login.AuthConstants
import com.gh.zqzs.data.Login
import app.model2.JalsaZa
import app.resource.ResourceStatus
import com.gh.zqzs.common.rxbus.BusEvent
import com.gh.zqzs.common.rxbus.RxBus
import app.startup.PlatformScoreManager
import app.account3.UserManager
import kotlin.math.ceil

@Route(container = "toolbar_container", path = "intent_recover_account")
class AccountRecoverFragment : HostAwareFragment() {

    /**
     * Assigned in createContentView; every view access below assumes that has already run.
     */
    lateinit var binding: AccountRecoverBinding
    /**
     * Created in onViewCreated after bindClickListeners; the listeners only reach it when clicked,
     * by which time it is set.
     */
    lateinit var mViewModel: AccountBindViewModel

    /**
     * Replaced on each LOADING status, so only the latest instance is dismissed on success or
     * error.
     */
    private var loadingDialog: Dialog? = null
    /**
     * Holds the last built confirmation dialog so the bindResult else branch can dismiss it.
     */
    private var recycleDialog: Dialog? = null
    /**
     * Stored so a bind success (code 7) can close the SMS dialog.
     */
    private var smsDialog: BindMobileDialog? = null

    /**
     * Null until a sub-user is picked; showRecycleDialog returns early with a toast while it is
     * null.
     */
    private var selectedSubUser: JalsaZa.SubUser? = null
    /**
     * Assigned only by the SMS dialog's send callback, and read by the code 7 branch of
     * bindResult.
     */
    private lateinit var mPhoneNumber: String
    /**
     * Assigned from code 6 results; showSmsDialog checks isInitialized before passing it to
     * bindPhone.
     */
    private lateinit var mServiceToken: String
    /**
     * Cost in hundredths, computed in onActivityResult; it stays zero until a sub-user is chosen,
     * so a coin-change redraw before that shows zero.
     */
    private var recoverCost = 0

    override fun getFloatIconManager(): FloatIconManager {
        // Passes a lambda that builds FloatIconLoadParams from this page's track and host title.
        return FloatIconManager.getInstance(this) {
            FloatIconLoadParams("sub_user_recycle", "", "", pageTrack = pageTrack, pageName = hostTitle)
        }
    }

    override fun createContentView(parent: ViewGroup): View {
        binding = AccountRecoverBinding.inflate(layoutInflater, parent, false)
        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001 && resultCode == 1) {
            // Both non-null assertions throw if a result with request code 1001 and result code 1
            // lacks a "sub_user" extra of type JalsaZa.SubUser.
            val subUser = (data!!.getParcelableExtra<Parcelable>("sub_user") as? JalsaZa.SubUser)!!
            // Members pay 8% and others 5%, in line with vipText being shown only to members in
            // onViewCreated.
            val rate = if (UserManager.userInfoData.member?.isMember == true) 0.08 else 0.05
            // Amount times 100 times the rate, rounded up: an amount of 15 gives 75 for a
            // non-member and 120 for a member, and a fractional product such as 62.5 becomes 63.
            recoverCost = ceil(subUser.payAmount * 100 * rate).toInt()
            binding.gameNameText.text = subUser.showName
            binding.totalMoneyText.text = "${subUser.payAmount}元"
            binding.xiaohaoText.text = subUser.name
            showRecoverCost(binding.coinText)
            binding.topHint.visibility = View.GONE
            binding.mainContent.visibility = View.VISIBLE
            // Set last, after every summary view reflects this sub-user.
            selectedSubUser = subUser
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SensorsAnalytics.trackEvent("recovery_view")

        // Set up menu
        setHostSubtitle("小号回收")
        // Installs the menu layout whose menu_text view is handled in onClickView.
        setHostStatus(R.layout.layout_menu_text)
        (findHostView(R.id.menu_text) as? TextView)?.text = "回收记录"

        // Show/hide VIP text
        if (UserManager.userInfoData.member?.isMember == true) {
            binding.vipText.visibility = View.VISIBLE
        } else {
            binding.vipText.visibility = View.GONE
        }

        bindClickListeners()

        // Get ViewModel
        mViewModel = ViewModelProvider(this).get(AccountBindViewModel::class.java)

        // Observe bind result
        mViewModel.bindResult.observe(viewLifecycleOwner) { resource ->
            when (resource?.first) {
                // Code 4 only shows the carried message as a toast.
                4 -> ToastUtils.showShortToastAsync(resource.second)
                6 -> {
                    // Code 6 carries the token that the SMS dialog's confirm later passes to
                    // bindPhone.
                    mServiceToken = resource.second
                    ToastUtils.showLongToastAsync("短信验证码已发送")
                }
                7 -> {
                    // Bind success
                    ToastUtils.showLongToastAsync(resource.second)
                    // Writes the new mobile into both the in-memory user and the login JSON stored
                    // under key_user, then saves that login, so later mobile checks see the bound
                    // phone before the picker opens.
                    val user = UserManager.instance.getUser()
                    user.mobile = mPhoneNumber
                    val login = Gson().fromJson(SpUtils.getString("key_user"), Login::class.java)
                    login.user.mobile = mPhoneNumber
                    UserManager.instance.saveLogin(login, AuthConstants.TOKEN)
                    smsDialog?.dismiss()
                    IntentNavigator.openSelectJalsaZa(
                        this, false, pageTrack.merge("小号回收")
                    )
                }
                else -> {
                    // For any other code, an empty username is treated as an expired session: the
                    // user is sent to login and this screen is finished.
                    if (UserManager.instance.getUser().username.isEmpty()) {
                        ToastUtils.showLongToastAsync("身份验证过期，请重新登录")
                        IntentNavigator.openLogin(context)
                        activity?.finish()
                    } else {
                        // Both dialogs stay open when the message equals 4000377; any other value
                        // closes them.
                        if (recycleDialog != null && resource!!.second != "4000377") {
                            recycleDialog?.dismiss()
                        }
                        if (resource!!.second != "4000377") {
                            smsDialog?.dismiss()
                        }
                    }
                }
            }
        }

        // Load tips
        binding.tipWebView.addJavascriptObject(
            WebGameBridge(this, pageTrack.merge("小号回收")),
            null
        )
        binding.tipWebView.loadUrl("https://static.example/web/entrance/sub-recycle")

        // The games dialog appears only for a non-empty list and only while an activity is
        // attached.
        mViewModel.tipsResult.observe(viewLifecycleOwner) { games ->
            if (games.isEmpty()) return@observe
            activity?.let { hostActivity ->
                RecoverGamesDialog.show(hostActivity, games)
            }
        }
        // Called after the observer is registered, so the result is not missed.
        mViewModel.loadTipsData()

        // Observe recovery result
        mViewModel.recoveryResult.observeNonNull(this) { resource ->
            when (resource.status) {
                ResourceStatus.LOADING -> {
                    // Each LOADING status shows a fresh loading dialog and relabels its hint.
                    loadingDialog = DialogHelper.showLoadingDialog(requireContext())
                    loadingDialog?.findViewById<TextView>(R.id.loading_hint)?.text = "正在提交..."
                }
                ResourceStatus.SUCCESS -> {
                    ToastUtils.showShortToastAsync("回收成功")
                    loadingDialog?.dismiss()
                    // On success, opens the record page and finishes the host activity.
                    IntentNavigator.openRecoverRecord(
                        context, pageTrack.merge("小号回收")
                    )
                    activity?.finish()
                }
                ResourceStatus.ERROR -> {
                    loadingDialog?.dismiss()
                    val error = resource.error
                    // Error code 4000063 reopens the confirmation dialog; other errors only close
                    // the loading dialog.
                    if (error?.code == 4000063) {
                        showRecycleDialog()
                    }
                }
                else -> {
                }
            }
        }

        // Observe coin changes
        RxBus.toObservable(BusEvent.CoinChanged::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Redraws the cost label whenever a coin change is posted; autoDispose ends the
                // subscription with the fragment.
                showRecoverCost(binding.coinText)
            }
            .autoDispose(this)
    }

    fun bindClickListeners() {
        // Only the text click is tracked; the container click runs the same check without an
        // event.
        binding.selectAccountText.setOnClickListener {
            SensorsAnalytics.trackEvent("recovery_account_click")
            checkAndRecover()
        }
        binding.selectAccountContainer.setOnClickListener {
            checkAndRecover()
        }
        binding.submitText.setOnClickListener {
            SensorsAnalytics.trackEvent("recovery_accountpage_confirm_click")
            showRecycleDialog()
        }
    }

    /**
     * Order of gates: a user who is not logged in goes to login, a logged-in user without a mobile
     * is asked to bind one, and otherwise the sub-user picker opens.
     */
    private fun checkAndRecover() {
        if (UserManager.instance.isLogin()) {
            if (UserManager.instance.getUser().mobile.isEmpty()) {
                showBindPhoneDialog()
            } else {
                IntentNavigator.openSelectJalsaZa(
                    this, false, pageTrack.merge("小号回收")
                )
            }
        } else {
            IntentNavigator.openLogin(context)
        }
    }

    private fun showBindPhoneDialog() {
        DialogHelper.showAlertDialog(
            requireContext(),
            "提示",
            "为了保障您的账号安全，请先绑定手机",
            "立即绑定",
            "放弃",
            object : DialogHelper.ConfirmListener {
                override fun onConfirm() {
                    // Only the confirm path is wired; the cancel listener is null.
                    showSmsDialog()
                }
            },
            null
        )
    }

    private fun showSmsDialog() {
        // Confirm checks the phone, then the code, then needs a token from an earlier code 6
        // result; bindPhone gets only the token and code, so the phone reaches the success handler
        // through mPhoneNumber.
        val smsDlg = BindMobileDialog()
            .onConfirm { phone, code ->
                if (phone.isBlank()) {
                    ToastUtils.showShortToastAsync(
                        App.getContextString(R.string.dialog_bind_mobile_toast_please_input_phone)
                    )
                    return@onConfirm
                }
                if (code.isBlank()) {
                    ToastUtils.showShortToastAsync(
                        App.getContextString(R.string.dialog_bind_mobile_toast_please_input_verify_code)
                    )
                    return@onConfirm
                }
                if (this::mServiceToken.isInitialized) {
                    mViewModel.bindPhone(mServiceToken, code)
                } else {
                    ToastUtils.showShortToastAsync(
                        App.getContextString(R.string.dialog_bind_mobile_toast_please_send_sms)
                    )
                }
            }
            .setSendSmsCallback { phone ->
                mPhoneNumber = phone
                mViewModel.requestSmsCode(phone)
            }
        // Stored even when the context check below returns without showing the dialog.
        smsDialog = smsDlg
        val ctx = context ?: return
        smsDlg.show(ctx)
    }

    private fun showRecycleDialog() {
        val subUser = selectedSubUser ?: run {
            ToastUtils.showShortToastAsync("请选择要回收的小号")
            return
        }

        val recycleDialogView = CommonDialog()
            .setTitle(R.string.dialog_recover_account_trumpet_recycling)
            .setContentLayout(R.layout.dialog_recover_sub_user)
            .setOnViewCreated {
                // The inflated content layout is the first child of containerLayout and is bound
                // here to fill in the sub-user card.
                val accountBinding = DialogAccountBinding.bind(it.containerLayout.getChildAt(0))
                ImageLoader.loadImageWithDefaults(context, subUser.icon, accountBinding.iconView)
                accountBinding.nameView.text = subUser.showName
                accountBinding.versionSuffixView.text = subUser.versionSuffix
                // The suffix is hidden when it is blank.
                accountBinding.versionSuffixView.visibility =
                    if (!subUser.versionSuffix.isBlank()) View.VISIBLE else View.GONE
                accountBinding.jalsaZaView.text = subUser.name
                // Reuses the amount text already formatted in onActivityResult.
                accountBinding.payAmountView.text = binding.totalMoneyText.text
                showRecoverCost(accountBinding.coinView)
                accountBinding.nameLayout.visibility = View.VISIBLE

                // Resend asks the view model and reports true at once, without waiting for the
                // outcome.
                accountBinding.verifyLayout.setOnSendSms { callback ->
                    mViewModel.resendSmsCode()
                    callback(true)
                }
            }
            .setNegativeButton(R.string.dialog_recover_account_give_up_recycling) { dialog ->
                dialog.dismiss()
                SensorsAnalytics.trackEvent("recovery_accountpage_cancel_click")
            }
            .setPositiveButton(R.string.dialog_recover_account_sure_to_recycle) { dialog ->
                val verifyLayout = dialog.findViewById<VerifyLayout>(R.id.verify_layout)
                // A missing layout or edit text yields an empty code, which the blank check
                // rejects while the dialog stays open.
                val captchaCode = verifyLayout?.getEditText()?.text?.toString() ?: ""
                if (captchaCode.isBlank()) {
                    ToastUtils.showShortToastAsync("请输入验证码")
                    return@setPositiveButton
                }
                // Sends the sub-user's ids, its number as text, the code and its type; the dialog
                // then closes, and the outcome arrives through recoveryResult.
                mViewModel.submit(
                    subUser.gameId,
                    subUser.subUserId,
                    subUser.number.toString(),
                    captchaCode,
                    subUser.type
                )
                dialog.dismiss()
            }

        val ctx = context ?: return
        // Kept in recycleDialog so bindResult can dismiss it.
        recycleDialog = recycleDialogView.buildDialog(ctx)
        recycleDialog?.show()
    }

    private fun showRecoverCost(textView: TextView) {
        // With platform score enabled, the cost is shown in whole units (75 becomes 0.75 via
        // formatDecimal2); otherwise the raw integer 75 is shown.
        if (PlatformScoreManager.isPlatformScoreEnabled()) {
            textView.text = App.getContextFormattedString(
                R.string.fragment_account_recover_label_cost_platform_score,
                StringUtils.formatDecimal2(recoverCost / 100f)
            )
        } else {
            textView.text = App.getContextFormattedString(
                R.string.fragment_account_recover_label_cost_score,
                recoverCost
            )
        }
    }

    override fun onClickView(v: View) {
        when (v.id) {
            R.id.menu_text -> {
                // Tracks the click and opens the record list, the same page a successful recovery
                // opens.
                SensorsAnalytics.trackEvent("recovery_record_click")
                IntentNavigator.openRecoverRecord(
                    context, pageTrack.merge("小号回收")
                )
            }
        }
    }
}

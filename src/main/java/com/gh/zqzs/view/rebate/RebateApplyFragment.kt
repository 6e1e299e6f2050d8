/*
 * Collects a rebate application for one activity and one sub-account, then posts it through
 * RebateViewModel. Both objects come from the fragment arguments in onCreate, and the activity is
 * finished if either is absent. Server and role lists arrive through LiveData and are shown in a
 * popup. The chosen values go both into the on-screen labels and into rebateInfo, and submitRebate
 * reads them back from rebateInfo. Each change to a field calls updateSubmitState, which
 * recomputes formComplete for the submit handler. A successful post finishes the activity with
 * RESULT_OK.
 */
package com.gh.zqzs.view.rebate

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.binding.RebateApplyBinding
import app.dialog.ConfirmDialog
import app.dialog.OptionsPopup
import app.rebate.SubAccount
import app.rebate2.PostApplyRebate
import app.rebate2.RebateViewModel
import app.account3.UserManager
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.util.DialogHelper
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.KeyboardHelper
import com.gh.zqzs.common.util.RapidClickUtils
import com.gh.zqzs.common.util.ScreenUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.util.addDisposable
import com.gh.zqzs.common.view.HostAwareFragment
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import rebate.RebateActivityInfo
import rebate.RechargeRuleKeys
import java.util.concurrent.TimeUnit

@Route(container = "toolbar_container", path = "intent_rebate")
class RebateApplyFragment : HostAwareFragment() {
    private val viewModel: RebateViewModel by viewModels()
    lateinit var binding: RebateApplyBinding
    private var loadingDialog: Dialog? = null
    private lateinit var rebateInfo: RebateActivityInfo
    private lateinit var subAccount: SubAccount
    private var formComplete = false
    override fun onCreateContentView(parent: ViewGroup): View = RebateApplyBinding.inflate(layoutInflater, null, false).run {
        binding = this
        root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments take precedence, so the saved-state copy is read only when the arguments lack
        // it; sub_account has no saved-state fallback.
        rebateInfo = arguments?.getParcelable<RebateActivityInfo>("rebate_info")
            ?: savedInstanceState?.getParcelable<RebateActivityInfo>("rebate_info") ?: run {
                activity?.finish()
                return
            }
        subAccount = arguments?.getParcelable("sub_account") ?: run {
            activity?.finish()
            return
        }
        // Copying subUserId into rebateInfo lets it travel with the object, for example to the
        // recharge history screen opened below.
        rebateInfo.subUserId = subAccount.subUserId
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only rebateInfo is saved; it carries the serverName and roleName picks written by
        // setGameZoneServiceValue and setRoleNameValue.
        outState.putParcelable("rebate_info", rebateInfo)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onCreate may have returned early after finishing the activity, and touching an
        // uninitialised lateinit property would throw.
        if (!::rebateInfo.isInitialized || !::subAccount.isInitialized) return
        setHostSubtitle(getString(R.string.fragment_rebate_apply_title))
        binding.tvActiviteNameLabel.highlight()
        binding.tvSubAccountLabel.highlight()
        binding.tvGameZoneServiceLabel.highlight()
        binding.tvRoleNameLabel.highlight()
        binding.tvContactQqLabel.highlight()
        binding.tvRechargeTimeLabel.highlight()
        binding.tvActivityNameValue.text = rebateInfo.activityName
        binding.tvSubAccountValue.text = subAccount.subUserNote
        // Prefills the contact QQ from the current user, or leaves the field empty when none is
        // stored.
        binding.etContactQqValue.setText(UserManager.getInstance().qq ?: "")
        binding.tvGameZoneServiceSelect.setOnClickListener {
            KeyboardHelper.hideKeyboardFromView(binding.etRemark)
            // The result comes back through the serverNames observer into onServerNamesChanged
            // rather than as a return value.
            viewModel.loadServerNames(
                rebateInfo.id,
                rebateInfo.gameId ?: "",
                subAccount.subUserId ?: ""
            )
        }
        binding.tvRoleNameSelect.setOnClickListener {
            KeyboardHelper.hideKeyboardFromView(binding.etRemark)
            // Passes the label text, which holds the default server string rather than an empty
            // value when no server was picked.
            viewModel.loadRoleNames(
                rebateInfo.id,
                rebateInfo.gameId ?: "",
                subAccount.subUserId ?: "",
                binding.tvGameZoneServiceValue.text.toString()
            )
        }
        binding.tvRechargeTimeSelect.setOnClickListener {
            KeyboardHelper.hideKeyboardFromView(binding.etRemark)
            IntentNavigator.openGameRebateRechargeHistory(
                context, rebateInfo,
                pageTrack.merge("申请返利")
            )
        }
        binding.ivContactQqEdit.setOnClickListener {
            // The picked QQ is stored as the default, written into the field with the caret moved
            // to the end, and the form is rechecked.
            QqSelectDialog
                .show(requireContext()) { qq: String ->
                    viewModel.saveDefaultContactQq(qq)
                    binding.etContactQqValue.setText(qq)
                    binding.etContactQqValue.setSelection(binding.etContactQqValue.length())
                    updateSubmitState()
                }
        }
        binding.etContactQqValue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Rechecks completeness on every keystroke, so manual edits to the QQ field update the
            // button background at once.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateSubmitState()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        binding.btnSubmit.setOnClickListener {
            // The button stays clickable when the form is incomplete; only its background signals
            // this, so the check and toast happen here.
            if (!formComplete) {
                ToastUtils.show(getString(R.string.fragment_rebate_apply_toast_please_complete_the_form))
                return@setOnClickListener
            }
            if (RapidClickUtils.isRapidClick()) {
                return@setOnClickListener
            }
            KeyboardHelper.hideKeyboardFromView(binding.etRemark)
            // Single-day and single-day-total activity types get a confirmation message about
            // repeats within the same day; every other type gets the general message.
            val type =
                if (rebateInfo.actType == RechargeRuleKeys.singleDayRechargeKey || rebateInfo.actType == RechargeRuleKeys.singleDayTotalRechargeKey) {
                    R.string.fragment_rebate_apply_toast_today_can_not_be_repeated
                } else {
                    R.string.fragment_rebate_apply_toast_can_not_be_repeated
                }
            // The rebate is posted only after the user accepts the confirmation dialog.
            ConfirmDialog.showWithResource(requireContext(), type) { submitRebate() }
        }
        viewModel.applySuccess.observe(
            viewLifecycleOwner,
            Observer { isSuccess: Boolean ->
                if (isSuccess) {
                    activity?.setResult(Activity.RESULT_OK)
                    activity?.finish()
                }
            })
        viewModel.serverNames.observe(
            viewLifecycleOwner
        ) { list: Collection<String> -> this.onServerNamesChanged(list) }
        viewModel.roleNames.observe(
            viewLifecycleOwner
        ) { list: Collection<String> -> this.onRoleNamesChanged(list) }
        viewModel.loading.observe(
            viewLifecycleOwner
        ) { isLoading: Boolean ->
            if (isLoading) {
                loadingDialog = DialogHelper.showProcessingDialog(
                    requireContext()
                )
            } else {
                loadingDialog?.dismiss()
                loadingDialog = null
            }
        }
        viewModel.defaultQq.observe(
            viewLifecycleOwner
        ) { rechargeTime: String ->
            binding.tvRechargeTimeValue.text = rechargeTime
        }
        viewModel.loadDefaultData(rebateInfo)
    }

    private fun updateSubmitState() {
        // All four fields must be non-empty. Because setGameZoneServiceValue("") and
        // setRoleNameValue("") display default strings, those two labels count as filled even when
        // no real value was chosen.
        formComplete = binding.tvGameZoneServiceValue.text.isNotEmpty()
                && binding.tvRoleNameValue.text.isNotEmpty()
                && binding.etContactQqValue.text.isNotEmpty()
                && binding.tvRechargeTimeValue.text.isNotEmpty()
        if (formComplete) {
            binding.btnSubmit.setBackgroundResource(R.drawable.selector_color_219bfd_pre_288bff_dis_919499_corner_5dp)
        } else {
            binding.btnSubmit.setBackgroundResource(R.drawable.bg_919499_corner_5dp)
        }
    }

    // Colors the leading required-field marker of a label red
    private fun TextView.highlight() {
        text = SpannableStringBuilder(text.toString()).apply {
            setSpan(ForegroundColorSpan(Color.parseColor("#FF4455")), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    private fun submitRebate() {
        // Disabling the button blocks a second post while the first is in flight, until the timer
        // below turns it back on.
        binding.btnSubmit.isEnabled = false
        // Server and role are read from rebateInfo, which holds the raw picks, so they stay ""
        // when a label shows only its default text.
        viewModel.postApplyRebate(
            PostApplyRebate(
                rebateInfo.id,
                rebateInfo.gameId ?: "",
                subAccount.subUserId ?: "",
                rebateInfo.serverName ?: "",
                rebateInfo.roleName ?: "",
                binding.etRoleId.text.toString(),
                binding.etContactQqValue.text.toString(),
                binding.etRemark.text.toString()
            )
        )
        // Re-enable the submit button after two seconds
        val disposable = Single.timer(2, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
            .subscribe { _: Long? -> binding.btnSubmit.isEnabled = true }
        // Hands the timer subscription to the fragment through addDisposable, so it is not left
        // running unmanaged.
        disposable.addDisposable(this)
    }

    private fun onServerNamesChanged(serverNames: Collection<String>) {
        // A popup appears only for a real choice. For example, ["S1"] or ["S1","S2"] shows it,
        // while [] or [""] does not.
        if (serverNames.isNotEmpty() && (serverNames.size != 1 || !serverNames.first().isBlank())
        ) {
            OptionsPopup.show(
                binding.tvGameZoneServiceSelect,
                ScreenUtils.dpToPx(6f),
                -ScreenUtils.dpToPx(16f),
                Gravity.TOP or Gravity.END,
                serverNames
            ) { gameZoneService: String ->
                setGameZoneServiceValue(
                    gameZoneService
                )
            }
        } else if (binding.tvGameZoneServiceValue.text.length <= 0) {
            // With no options and nothing shown yet, the label falls back to the default server
            // text and rebateInfo.serverName is set to "".
            setGameZoneServiceValue("")
        }
    }

    private fun onRoleNamesChanged(roleNames: Collection<String>) {
        // Uses the same rule as the server list: an empty list or a single blank entry opens no
        // popup.
        if (roleNames.isNotEmpty() && (roleNames.size != 1 || !roleNames.first().isBlank())
        ) {
            OptionsPopup.show(
                binding.tvRoleNameSelect,
                ScreenUtils.dpToPx(6f),
                -ScreenUtils.dpToPx(16f),
                Gravity.TOP or Gravity.END,
                roleNames
            ) { roleName: String -> setRoleNameValue(roleName) }
        } else if (binding.tvRoleNameValue.text.length <= 0) {
            // Puts the default role text in the label only when the label is still empty, so an
            // earlier pick is kept.
            setRoleNameValue("")
        }
    }

    private fun setGameZoneServiceValue(gameZoneService: String) {
        binding.tvGameZoneServiceValue.text =
            gameZoneService.ifEmpty { getString(R.string.fragment_rebate_apply_text_default_game_server) }
        // Stores the raw value, so an empty pick leaves serverName as "" even though the label
        // shows the default text.
        rebateInfo.serverName = gameZoneService
        updateSubmitState()
        // A new server can change which roles exist, so the view model is asked to update its role
        // names for this server.
        viewModel.updateRoleNames(gameZoneService)
    }

    private fun setRoleNameValue(roleName: String) {
        binding.tvRoleNameValue.text =
            roleName.ifEmpty { getString(R.string.fragment_rebate_apply_text_default_role) }
        // Like the server, rebateInfo keeps the raw role name that submitRebate will send, not the
        // displayed fallback.
        rebateInfo.roleName = roleName
        updateSubmitState()
    }
}

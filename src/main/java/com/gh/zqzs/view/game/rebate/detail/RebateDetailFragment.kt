/*
 * Shows one rebate activity and lets the user act on it according to its status. onViewCreated
 * reads the ids from the arguments, attaches observers to the view model's refreshResult, loading,
 * payCountResult and applyResult, then fills in the view model's inputs and calls refresh(). Each
 * refresh result fills the labels, the HTML description and a status-dependent operation button,
 * and it also resets the shared subAccount field. A button tap either shows a toast, opens another
 * screen, starts an application through applyRebate, or asks for the pay count. The pay-count and
 * apply observers then either open the next screen or post ApplyStatusChanged on RxBus and refresh
 * the page.
 */
package com.gh.zqzs.view.game.rebate.detail

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.gh.zqzs.common.rxbus.RxBus
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.js.WebGameBridge
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.util.hideFragmentLoading
import com.gh.zqzs.common.util.showFragmentLoading
import com.gh.zqzs.common.view.HostAwareFragment
import com.gh.zqzs.view.game.rebate.SubAccountDialog
import app.binding.GameRebateDetailBinding
import app.rebate2.RebateApplyResult
import java.text.DecimalFormat
import app.rebate.RebateActivityStatus
import app.rebate.SubAccount
import rebate.RebateActivityInfo
import rebate.RebateApplyViewModel
import rebate.RechargeRuleKeys
import app.account3.UserManager

@Route(container = "toolbar_container", path = "intent_game_rebate_detail")
class RebateDetailFragment : HostAwareFragment() {
    /**
     * Assigned in onCreateView, which must run before onViewCreated touches any view.
     */
    private lateinit var binding: GameRebateDetailBinding
    private val viewModel by viewModels<RebateApplyViewModel>()
    /**
     * Read from the "rebate_id" and "game_id" arguments; if either is empty, the host activity is
     * finished before anything else is set up.
     */
    private var rebateId = ""
    private var gameId = ""
    /**
     * Holds null when there is no usable sub-account. It is overwritten by every refresh result
     * (an empty id becomes null) and by a dialog selection, and it is read by applyRebate and the
     * applyResult observer.
     */
    private var subAccount: SubAccount? = null

    /** 申请返利 */
    private fun applyRebate(rebateActiviteInfo: RebateActivityInfo) {
        if (!UserManager.isLogin()) {
            ToastUtils.showShortToastAsync(getString(R.string.need_login))
            IntentNavigator.openLogin(requireContext())
            return
        }
        // If the dialog returns an account whose id is empty, the retry lands here again and
        // reopens the dialog.
        if (subAccount == null || subAccount?.id.isNullOrEmpty()) {
            showSubAccountDialog(rebateActiviteInfo) { applyRebate(rebateActiviteInfo) }
            return
        }
        viewModel.gotoApplyRebate(rebateActiviteInfo)
    }


    /**
     * The current subAccount is passed in as the preselection, and a null gameId becomes "". The
     * lambda before the trailing one finishes the host activity. The trailing one stores the
     * chosen account before running onDone, so a retried applyRebate sees the new value.
     */
    private fun showSubAccountDialog(rebateActiviteInfo: RebateActivityInfo, onDone: (() -> Unit)?) {
        SubAccountDialog.showDownloadDialog(requireContext(), rebateActiviteInfo.gameId
                ?: "", subAccount, { activity?.finish() }) {
            subAccount = it
            onDone?.invoke()
        }
    }

    override fun onCreateView(container: ViewGroup?): View {
        binding = GameRebateDetailBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * menu_text is the host menu view labelled in onViewCreated. It opens the apply record, with
     * this page's name merged into the page track.
     */
    override fun onClickView(v: View) {
        when (v.id) {
            R.id.menu_text -> IntentNavigator.openRebateApplyRecord(requireContext(),
                    pageTrack.merge("返利活动详情"))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rebateId = arguments?.getString("rebate_id") ?: ""
        gameId = arguments?.getString("game_id") ?: ""
        if (rebateId.isEmpty() || gameId.isEmpty()) {//其中一个为空就退出
            activity?.finish()
            return
        }
        // The host title and the menu view must be set up before the menu text can be found and
        // set.
        setHostProgress(R.string.fragment_game_rebate_detail_title)
        setHostStatus(R.layout.layout_menu_text)
        (findHostView(R.id.menu_text) as? TextView)?.setText(R.string.fragment_game_rebate_activites_btn_history)
        // Each emission is a pair of the activity info and the sub-account loaded with it. It
        // replaces subAccount, which discards any earlier dialog selection.
        viewModel.refreshResult.observe(viewLifecycleOwner) { (info, loadedSubAccount) ->
            subAccount = if (loadedSubAccount.id.isNullOrEmpty()) null else loadedSubAccount
            binding.tvGameNameValue.text = info.displayShowName
            binding.tvGameVersionSuffix.text = info.displayVersionSuffix
            binding.tvGameVersionSuffix.visibility = if (info.displayVersionSuffix.isBlank()) View.GONE else View.VISIBLE
            binding.tvActiviteNameValue.text = info.activityName
            binding.tvTimeValue.text = info.getTimeText(true)
            // The rule label and its value are shown or hidden together, so an empty rule leaves
            // no stray label.
            if (info.rule.isNullOrEmpty()) {
                binding.tvRuleLabel.visibility = View.GONE
                binding.tvRuleValue.visibility = View.GONE
            } else {
                binding.tvRuleLabel.visibility = View.VISIBLE
                binding.tvRuleValue.visibility = View.VISIBLE
                binding.tvRuleValue.text = info.rule
            }
            // The description WebView is made transparent so the page background shows through.
            binding.wvDescriptionValue.run {
                setBackgroundColor(Color.TRANSPARENT)
                background.alpha = 0
                settings.useWideViewPort = false
                // Registers the bridge that the appended script reaches through window._dsbridge
                // with "openWebImage".
                addJavascriptObject(WebGameBridge(this@RebateDetailFragment, pageTrack.merge("返利活动详情")), null)
                //点击网页中的图片时通过 bridge 打开大图
                val contentWithImageClicks = info.content + """
                    <script>
                        var objs = document.getElementsByTagName('img');
                        for (let index = 0; index < objs.length; index++) {
                            objs[index].onclick = function(){
                                var arg = '{"data":"'+this.src+'"}';
                                window._dsbridge.call("openWebImage", arg);
                            };
                        }
                    </script>
                    """
                // The base URL is null. The script runs after the content, so it only wires up img
                // elements already present then, and each sends the JSON {"data": src}.
                loadDataWithBaseURL(null, contentWithImageClicks, "text/html", "utf-8", null)
            }
            // The operation area is shown first, and only statuses outside the listed ones hide it
            // again. CanApply and ContactCustomService use the 219bfd background, HaveApplied,
            // AutoGrant and NotReached use 90cdfe, and HaveStop and NotBegin use caccce.
            binding.flOperation.visibility = View.VISIBLE
            when (info.rebateStatus) {
                RebateActivityStatus.CanApply -> {
                    binding.tvOperation.setText(R.string.fragment_game_rebate_activites_btn_apply)
                    binding.tvOperation.setBackgroundResource(R.drawable.bg_219bfd_corner_45dp)
                }
                RebateActivityStatus.HaveApplied -> {
                    binding.tvOperation.setText(R.string.fragment_game_rebate_activites_btn_have_applied)
                    binding.tvOperation.setBackgroundResource(R.drawable.bg_90cdfe_corner_45dp)
                }
                RebateActivityStatus.AutoGrant -> {
                    binding.tvOperation.setText(R.string.fragment_game_rebate_activites_btn_auto_grant)
                    binding.tvOperation.setBackgroundResource(R.drawable.bg_90cdfe_corner_45dp)
                }
                RebateActivityStatus.ContactCustomService -> {
                    binding.tvOperation.setText(R.string.fragment_game_rebate_activites_btn_custom_service)
                    binding.tvOperation.setBackgroundResource(R.drawable.bg_219bfd_corner_45dp)
                }
                RebateActivityStatus.NotReached -> {
                    binding.tvOperation.setText(R.string.fragment_game_rebate_activites_btn_not_reached)
                    binding.tvOperation.setBackgroundResource(R.drawable.bg_90cdfe_corner_45dp)
                }
                RebateActivityStatus.HaveStop -> {
                    binding.tvOperation.setText(R.string.fragment_game_rebate_activites_btn_have_stop)
                    binding.tvOperation.setBackgroundResource(R.drawable.bg_caccce_corner_45dp)
                }
                RebateActivityStatus.NotBegin -> {
                    binding.tvOperation.setText(R.string.fragment_game_rebate_activites_btn_not_begin)
                    binding.tvOperation.setBackgroundResource(R.drawable.bg_caccce_corner_45dp)
                }
                else -> binding.flOperation.visibility = View.GONE
            }
            // The listener is replaced on every refresh. It captures this emission's info and
            // loadedSubAccount, so a tap acts on the latest loaded data.
            binding.tvOperation.setOnClickListener {
                when (info.rebateStatus) {
                    RebateActivityStatus.CanApply -> {
                        applyRebate(info)
                    }
                    RebateActivityStatus.HaveApplied -> {
                        ToastUtils.showLongToastAsync(getString(R.string.fragment_game_rebate_detail_toast_have_applied))
                    }
                    RebateActivityStatus.AutoGrant -> {
                        ToastUtils.showLongToastAsync(getString(R.string.fragment_game_rebate_detail_toast_auto_grant))
                    }
                    RebateActivityStatus.ContactCustomService -> {
                        IntentNavigator.openCustomerService(context, pageTrack.merge("返利活动详情"))
                    }
                    RebateActivityStatus.NotReached -> {
                        // A single-day recharge activity only shows the no-order toast. Other
                        // activity types ask for the pay count, using the loaded sub-account's id
                        // rather than a later dialog selection, with null ids passed as "".
                        if (info.actType == RechargeRuleKeys.singleDayRechargeKey) {
                            ToastUtils.showLongToastAsync(getString(R.string.fragment_game_rebate_detail_toast_no_order))
                        } else {
                            viewModel.getUserPayCount(info.id, info.gameId
                                    ?: "", loadedSubAccount.id ?: "")
                        }
                    }
                    RebateActivityStatus.HaveStop -> {
                        ToastUtils.showLongToastAsync(getString(R.string.fragment_game_rebate_detail_toast_have_stop))
                    }
                    RebateActivityStatus.NotBegin -> {
                        ToastUtils.showLongToastAsync(getString(R.string.fragment_game_rebate_detail_toast_not_begin))
                    }
                    else -> {
                    }
                }
            }
        }
        viewModel.loading.observe(viewLifecycleOwner) {
            if (it) showFragmentLoading() else hideFragmentLoading()
        }
        // When payCount is at least minRechargeMoney, the shown NotReached status is out of date,
        // so the page refreshes and others are told through RxBus. Otherwise both amounts go into
        // the toast through "0.##", which turns 12.5 and 50.0 into "12.5" and "50".
        viewModel.payCountResult.observe(viewLifecycleOwner) { rebatePayCountResult ->
            if (rebatePayCountResult.payCount >= rebatePayCountResult.minRechargeMoney) {
                ToastUtils.showLongToastAsync(getString(R.string.fragment_game_rebate_detail_toast_page_refresh))
                RxBus.post(RebateApplyResult.ApplyStatusChanged)
                viewModel.refresh()
            } else {
                ToastUtils.showLongToastAsync(getString(R.string.fragment_game_rebate_detail_toast_not_reached,
                        DecimalFormat("0.##").format(rebatePayCountResult.payCount),
                        DecimalFormat("0.##").format(rebatePayCountResult.minRechargeMoney)))
            }
        }
        // When the result reports no sub-account while the fragment still holds one with an id,
        // the held account is stale. The page refreshes so the next result resets it. Otherwise
        // the rebate screen opens with the current subAccount.
        viewModel.applyResult.observe(viewLifecycleOwner) { (info, hasSubAccount) ->
            if (!hasSubAccount && subAccount != null && !subAccount?.id.isNullOrEmpty()) {
                ToastUtils.showLongToastAsync(getString(R.string.dialog_select_sub_account_toast_no_default_sub_account))
                RxBus.post(RebateApplyResult.ApplyStatusChanged)
                viewModel.refresh()
            } else {
                IntentNavigator.openRebate(context, info, subAccount, pageTrack.merge("返利活动详情"))
            }
        }
        // The view model inputs are set only after every observer is attached, and refresh() runs
        // last, so the first result always has an observer.
        viewModel.rebateActiviteId = rebateId
        viewModel.gameId = gameId
        // apply sets the class loader on the arguments Bundle itself, so it can unparcel
        // RebateActivityInfo. The "sub_account" read on the next line uses the same Bundle and
        // loader.
        viewModel.rebateInfo = arguments?.apply { classLoader = RebateActivityInfo::class.java.classLoader }?.getParcelable("rebate_info")
        viewModel.subAccount = arguments?.getParcelable("sub_account")
        viewModel.refresh()
    }
}

/*
 * Shows one game's vouchers under a header row that reflects the user's sub-account state,
 * pointing its button at login, account creation or account selection. createViewModel copies the
 * game id, name and package name from the fragment arguments into a VoucherViewModel; onCreate
 * subscribes to that model's voucher resource and event streams; onViewCreated draws the header
 * and redraws it whenever the default sub-account changes. The account dialogs hand the user's
 * choice back to the view model and then reload the list. The create-account dialog is held in a
 * field so that repeated taps reuse it and a created account closes it.
 */
package com.gh.zqzs.view.game.gamedetail.voucher

import app.analytics.SensorsAnalytics
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.util.AppLauncher
import com.gh.zqzs.common.util.DialogHelper
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.util.getContextFormattedString
import com.gh.zqzs.common.util.getContextString
import com.gh.zqzs.common.util.observeNonNull
import com.gh.zqzs.view.game.rebate.SubAccountDialog
import app.binding.VoucherListBinding
import app.dialog.ConfirmDialog
import com.gh.zqzs.common.rxbus.ActionConstants
import com.gh.zqzs.common.rxbus.RxBus
import ui.list.BaseListAdapter
import ui.list.BaseListFragment
import ui.list.BasePagingViewModel as ListViewModel
import app.model2.Voucher
import app.resource.ResourceStatus
import app.rebate.CreateSubAccountDialog
import app.rebate.SubAccount
import app.rebate.SubAccountSelector
import app.account3.UserManager
import app.voucher.VoucherAdapter
import app.voucher.VoucherViewModel

@Route(container = "toolbar_container", path = "intent_game_voucher")
class GameVoucherListFragment : BaseListFragment<Voucher, Voucher>() {

    /**
     * Assigned in createViewModel and read by createListAdapter and by every observer, so it must
     * be set before any of them run or the lateinit access throws.
     */
    private lateinit var viewModel: VoucherViewModel
    /**
     * Set in onCreateContentView; the header code and the account-change callbacks reach the
     * header and the list through it.
     */
    private lateinit var binding: VoucherListBinding

    /**
     * Non-null only while a create-account dialog from showDownloadPopup is held; cleared when
     * that dialog is dismissed and when subAccountCreated fires.
     */
    private var accountDialog: CreateSubAccountDialog? = null

    /**
     * Picks one of four header states: logged out shows login; a default sub-account shows its
     * note and a change button; no default and a null or empty list shows a create prompt; no
     * default but some accounts shows a select prompt. Each branch sets both the text and the
     * click listener, so the handler from an earlier state never lingers.
     */
    private fun updateAccountView() {
        if (UserManager.isLoggedIn()) {
            val subAccount = viewModel.defaultSubAccount
            if (subAccount != null) {
                // Removes the warning icon that the two no-default branches put on this label.
                binding.currentAccount.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                // A null note is formatted as an empty string rather than failing.
                binding.currentAccount.text =
                    getContextFormattedString(App, R.string.fragment_game_rebate_activites_label_current_account, subAccount.subUserNote ?: "")
                binding.selectAccount.setText(R.string.fragment_game_rebate_activites_btn_change)
                binding.selectAccount.setOnClickListener { onChangeAccountClick(it) }
            } else {
                val subAccounts = viewModel.subAccounts
                if (subAccounts.isNullOrEmpty()) {
                    // 未创角
                    binding.currentAccount.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_exclamation, 0, 0, 0)
                    binding.currentAccount.text =
                        getContextString(App, R.string.fragment_game_rebate_activites_label_create_account)
                    binding.selectAccount.setText(R.string.fragment_game_rebate_activites_btn_create_account)
                    binding.selectAccount.setOnClickListener { onCreateRoleClick(it) }

                } else {
                    // 已创角
                    binding.currentAccount.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_exclamation, 0, 0, 0)
                    binding.currentAccount.setText(R.string.fragment_game_rebate_activites_label_select_account)
                    binding.selectAccount.setText(R.string.fragment_game_rebate_activites_btn_setting)
                    binding.selectAccount.setOnClickListener { onSettingClick(it) }
                }
            }
        } else {
            binding.currentAccount.setText(R.string.fragment_game_rebate_activites_label_login)
            binding.selectAccount.setText(R.string.fragment_game_rebate_activites_btn_login)
            binding.selectAccount.setOnClickListener { onLoginClick(it) }
            // Each logged-out redraw resets the view model's sub-account data with two nulls.
            viewModel.updateSubAccounts(null, null)
        }
    }

    private fun onLoginClick(view: View) {
        IntentNavigator.openLoginForResult(this)
    }

    private fun onChangeAccountClick(view: View) {
        showAccountSelector()
    }

    private fun onCreateRoleClick(view: View) {
        showDownloadPopup()
    }

    private fun onSettingClick(view: View) {
        showAccountSelector()
    }

    /**
     * The argument is ignored; the whole adapter is redrawn, not single rows.
     */
    private fun onVoucherListChanged(it: Any) {
        listAdapter.notifyDataSetChanged()
    }

    /**
     * Confirming leaves the page with a back press and then posts the download action, the same
     * pair that onActivityResult runs after a successful login.
     */
    private fun showCreateRoleDialog(it: Any) {
        DialogHelper.showCommonDialog(requireContext(),
            getString(R.string.tips),
            getString(R.string.can_not_receive_while_have_not_create_role),
            getString(R.string.receive_later),
            getString(R.string.download_game),
            null) {
            activity?.onBackPressed()
            RxBus.post(ActionConstants.ConnectionAction.ACTION_DOWNLOAD_GAME)
        }
    }

    private fun onAccountChanged(it: SubAccount?) {
        updateAccountView()
    }

    /**
     * The view event is logged on every call, even when the fragment has no activity and no dialog
     * appears.
     */
    private fun showDownloadPopup() {
        SensorsAnalytics.trackEvent("gamepage_voucher_downloadpop_view", mapOf(
                "game_id" to viewModel.gameId,
                "game_name" to viewModel.gameName
        ))
        val activity = activity ?: return
        // A new dialog is built only when none is held; its confirm action logs a click and asks
        // the view model to create a sub-account with the name the user typed.
        if (accountDialog == null) {
            accountDialog = CreateSubAccountDialog.show(activity, viewModel.gameId) { _, subAccountName ->
                SensorsAnalytics.trackEvent("gamepage_voucher_downloadpop_click", mapOf(
                        "game_id" to viewModel.gameId,
                        "game_name" to viewModel.gameName,
                        "guide_down_type" to "确认"
                ))
                viewModel.createSubAccount(subAccountName, null)
            }
            accountDialog?.setCancelable(true, true)
            // Clearing the field on dismiss makes the next call build a fresh dialog.
            accountDialog?.setOnDismissListener { accountDialog = null }
        }
        accountDialog?.show()
    }

    /**
     * When the user picks another account, the view model gets it, the list scrolls to the top, a
     * reload is requested, and only then does the optional callback run.
     */
    private fun showAccountSelector(callback: (() -> Unit)? = null) {
        val context = requireContext()
        SubAccountDialog.showDownloadDialog(context,
                gameId = viewModel.gameId,
                subAccount = viewModel.defaultSubAccount,
                onClickDownloadGame = {
                    IntentNavigator.openGameDetail(this@GameVoucherListFragment.context, viewModel.gameId, pageTrack.merge("代金券-弹窗[提示创角]"))
                },
                onCurrentSubAccountChanged = {
                    viewModel.updateSubAccounts(it)
                    binding.recyclerView.scrollToPosition(0)
                    viewModel.tapRefresh()
                    callback?.invoke()
                })
    }

    override fun onCreateContentView(parent: ViewGroup): View {
        binding = VoucherListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun createListAdapter(): BaseListAdapter<Voucher> {
        return VoucherAdapter(this, viewModel, pageTrack)
    }

    override fun createViewModel(): ListViewModel<Voucher, Voucher> {
        viewModel = ViewModelProvider(this).get(VoucherViewModel::class.java)
        // Missing arguments become empty strings, never null.
        viewModel.gameId = arguments?.getString("game_id") ?: ""
        viewModel.gameName = arguments?.getString("game_name") ?: ""
        // The package name is kept in filter and later passed to AppLauncher.launchGame when the
        // user chooses to go to the game.
        viewModel.filter = arguments?.getString("package_name") ?: ""
        return viewModel
    }

    /**
     * Only the host's menu text is handled; clicks on any other view do nothing.
     */
    override fun onClickView(v: View) {
        when (v.id) {
            R.id.menu_text -> IntentNavigator.openMyVoucher(requireContext(), pageTrack.merge("代金券"))
        }
    }

    /**
     * Only request code 295 with RESULT_OK leaves the page; cancelled results and other requests
     * go no further than super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 返回成功时,退回上一页并通知下载游戏
        if (requestCode == 295 && resultCode == Activity.RESULT_OK) {
            requireActivity().onBackPressed()
            RxBus.post(ActionConstants.ConnectionAction.ACTION_DOWNLOAD_GAME)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The resource drives the loading spinner. On success it opens the detail page for the
        // returned voucher, passing a flag that is true only when the user is logged in and has a
        // default sub-account.
        viewModel.voucherResource.observeNonNull(this) {
            when (it.status) {
                ResourceStatus.LOADING -> loadingView.setLoading(true)
                ResourceStatus.ERROR -> {
                    // For this error code the download dialog is shown with no current account,
                    // and the generic error handling below still follows.
                    if (it.error?.code == 4000526) {
                        // 未创角
                        val context = context ?: return@observeNonNull
                        SubAccountDialog.showDownloadDialog(context,
                            gameId = viewModel.gameId,
                            subAccount = null,
                            onClickDownloadGame = {
                                IntentNavigator.openGameDetail(this@GameVoucherListFragment.context, viewModel.gameId, pageTrack.merge("代金券-弹窗[提示创角]"))
                            },
                            onCurrentSubAccountChanged = {
                                viewModel.updateSubAccounts(it)
                                binding.recyclerView.scrollToPosition(0)
                                viewModel.tapRefresh()
                            })
                    }
                    loadingView.setLoading(false)
                    ToastUtils.showShortToastAsync("获取代金券详情失败")
                }
                ResourceStatus.SUCCESS -> {
                    // A SUCCESS resource is taken to carry data; the voucher's name is copied into
                    // voucherName before it is handed to the detail page.
                    it.data!!.let { voucher ->
                        voucher.voucherName = voucher.name
                        IntentNavigator.openGameVoucherDetail(context,
                                voucher,
                                viewModel.gameId,
                                UserManager.isLoggedIn() && viewModel.defaultSubAccount != null,
                                pageTrack.merge("代金券"))
                    }
                    loadingView.setLoading(false)
                }
            }
        }

        // Each refresh trigger redraws the list in place.
        viewModel.refreshTrigger.observe(this) {
            onVoucherListChanged(it)
        }

        // Shows the dialog that offers the game download.
        viewModel.noVoucherEvent.observe(this) {
            showCreateRoleDialog(it)
        }

        // The cancel button only closes the dialog; the other button launches the game using the
        // stored package name.
        viewModel.claimedEvent.observe(this) {
            ConfirmDialog.Builder()
                    .setMessage(getString(R.string.fragment_voucher_detail_tips_receive_voucher_wraning))
                    .setCancelButton(getString(R.string.dialog_common_confirm_btn_confirm))
                    .setConfirmButton(getString(R.string.fragment_voucher_detail_btn_goto_game)) {
                        AppLauncher.launchGame(requireContext(), viewModel.filter, viewModel.gameId, pageTrack)
                    }
                    .show(requireContext())
        }

        // The create action names the new account with the default label and passes on the
        // dialog's own value; on a change the list is reloaded through refreshList, without
        // scrolling to the top.
        viewModel.overEvent.observe(this) {
            val activity = activity ?: return@observe
            SubAccountDialog.showCreateDialog(activity,
                gameId = viewModel.gameId,
                subAccount = null,
                onClickCreateSubAccount = {
                    viewModel.createSubAccount(getContextString(App, R.string.common_label_default_sub_account_name), it)
                },
                onCurrentSubAccountChanged = {
                    viewModel.updateSubAccounts(it)
                    viewModel.refreshList()
                })
        }

        // Logs a view event and then shows the selector; confirm and cancel each log a click
        // event, told apart only by guide_down_type.
        viewModel.expiredEvent.observe(this) {
            val activity = activity ?: return@observe
            SensorsAnalytics.trackEvent("gamepage_voucher_guide_downloadpop_view", mapOf(
                    "game_id" to viewModel.gameId,
                    "game_name" to viewModel.gameName
            ))
            SubAccountSelector.show(activity,
                    onClickCreateSubAccount = {
                        viewModel.createSubAccount(getContextString(App, R.string.common_label_default_sub_account_name), it)
                        SensorsAnalytics.trackEvent("gamepage_voucher_guide_downloadpop_click", mapOf(
                                "game_id" to viewModel.gameId,
                                "game_name" to viewModel.gameName,
                                "guide_down_type" to "确认"
                        ))
                    },
                    onCancel = {
                        SensorsAnalytics.trackEvent("gamepage_voucher_guide_downloadpop_click", mapOf(
                                "game_id" to viewModel.gameId,
                                "game_name" to viewModel.gameName,
                                "guide_down_type" to "取消"
                        ))
                    })
        }

        // Once an account exists the held create dialog is closed and forgotten, so a later tap
        // builds a new one.
        viewModel.subAccountCreated.observe(this) {
            accountDialog?.dismiss()
            accountDialog = null
        }
    }

    /**
     * The view model's expiry timers are cancelled before the base class tears down.
     */
    override fun onDestroy() {
        viewModel.cancelExpiryTimers()
        super.onDestroy()
    }

    /**
     * The header is drawn once from the current state, then the default sub-account is observed on
     * the view lifecycle, so the observer goes away with the view and each change redraws the
     * header.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHostSubtitle(getString(R.string.fragment_me_voucher))
        setHostStatus(R.layout.layout_menu_text)
        (findHostView(R.id.menu_text) as? TextView)?.text = getString(R.string.my_voucher)
        recyclerView.setBackgroundResource(R.color.color_f8f9fa)
        updateAccountView()

        viewModel.observeDefaultSubAccount(owner = viewLifecycleOwner) {
            onAccountChanged(it)
        }

        // The title uses the game name that createViewModel copied from the arguments.
        setTitle(viewModel.gameName)
    }
}

/*
 * Shows a dialog where the user picks a default sub-account for one game. If the user has no
 * sub-accounts, it offers to download the game or to create an account instead. A companion
 * factory sets up a new instance with the game id, an optional preselected account, the mode and
 * the callbacks, then calls showDialog. Once the content view exists, bindList wires up the list
 * and calls refresh, which fetches the sub-accounts and switches to the list or the empty state;
 * each of those sets its own positive-button action. Confirming a selection posts it as the
 * default and calls the changed callback only after the request succeeds.
 */
package com.gh.zqzs.view.game.rebate

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.Gravity
import android.view.View
import app.api.ApiCallback
import app.api.ApiManager
import app.binding.SubAccountBinding
import app.dialog.CommonDialog
import app.model2.NetworkError
import app.rebate.SubAccount
import app.rebate.SubAccountAdapter
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.LogUtils
import com.gh.zqzs.common.util.ScreenUtils
import com.gh.zqzs.common.util.autoDispose
import com.gh.zqzs.common.util.findActivity
import com.gh.zqzs.common.util.getContextString
import com.gh.zqzs.common.util.mapToJsonRequestBody
import com.gh.zqzs.common.view.SpacingItemDecoration
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ui.list.BaseListAdapter

class SubAccountDialog {
    companion object {
        /**
         * Sets up download mode, where the empty state's button runs onClickDownloadGame. If the
         * context yields no activity, it returns without showing anything.
         */
        fun showDownloadDialog(
            context: Context,
            gameId: String,
            subAccount: SubAccount?,
            onClickDownloadGame: () -> Unit,
            onCurrentSubAccountChanged: (SubAccount) -> Unit
        ) {
            val activity = context.findActivity() ?: return
            val subAccountDialog = SubAccountDialog()
            subAccountDialog.gameId = gameId
            // A sub-account whose id is null or empty counts as no selection, so confirm does
            // nothing until the user picks an item.
            subAccountDialog.adapter.setSelectedItem(
                if (subAccount?.id.isNullOrEmpty()) null else subAccount
            )
            subAccountDialog.createAccountMode = false
            subAccountDialog.downloadCallback = onClickDownloadGame
            subAccountDialog.currentAccountChangedCallback = onCurrentSubAccountChanged
            subAccountDialog.showDialog(activity)
        }

        /**
         * Same setup as showDownloadDialog, except that the empty state's button runs
         * onClickCreateSubAccount.
         */
        fun showCreateDialog(
            context: Context,
            gameId: String,
            subAccount: SubAccount?,
            onClickCreateSubAccount: () -> Unit,
            onCurrentSubAccountChanged: (SubAccount) -> Unit
        ) {
            val activity = context.findActivity() ?: return
            val subAccountDialog = SubAccountDialog()
            subAccountDialog.gameId = gameId
            subAccountDialog.adapter.setSelectedItem(
                if (subAccount?.id.isNullOrEmpty()) null else subAccount
            )
            subAccountDialog.createAccountMode = true
            subAccountDialog.createAccountCallback = onClickCreateSubAccount
            subAccountDialog.currentAccountChangedCallback = onCurrentSubAccountChanged
            subAccountDialog.showDialog(activity)
        }
    }

    private val dialog: CommonDialog by lazy {
        CommonDialog()
    }
    private val adapter: SubAccountAdapter by lazy {
        SubAccountAdapter()
    }
    /**
     * Stays null until setOnViewCreated runs, so every view update goes through ?. and is skipped
     * before then.
     */
    private var binding: SubAccountBinding? = null
    private var gameId: String = ""
    private var createAccountMode: Boolean = false

    private var downloadCallback: (() -> Unit)? = null
    private var createAccountCallback: (() -> Unit)? = null
    private var currentAccountChangedCallback: ((SubAccount) -> Unit)? = null

    /**
     * Replaces the action-less positive button from showDialog with one that submits the selected
     * account.
     */
    private fun showAccountList(subAccounts: List<SubAccount>) {
        dialog.setTitle(R.string.dialog_select_sub_account_title_set_default_sub_account)
        dialog.setPositiveButton(R.string.dialog_select_sub_account_btn_confirm, {
            // With nothing selected, the tap returns here and the dialog stays open.
            val chooseSubAccount = adapter.getSelectedItem() ?: return@setPositiveButton
            binding?.pieceReload?.loadingView?.setLoading(true)
            binding?.pieceReload?.retryText?.visibility = View.GONE
            ApiManager.getInstance().setDefaultSubUser(
                mapOf(
                    "sub_user_id" to chooseSubAccount.id,
                    "game_id" to gameId
                ).mapToJsonRequestBody()
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ApiCallback<Unit>() {
                    // The dialog stays open with the same selection, so the user can confirm
                    // again. The retry text stays hidden because it reloads the list rather than
                    // resending this request.
                    override fun onError(error: NetworkError) {
                        super.onError(error)
                        binding?.pieceReload?.loadingView?.setLoading(false)
                        binding?.pieceReload?.retryText?.visibility = View.GONE
                    }

                    override fun onSuccess(data: Unit) {
                        binding?.pieceReload?.loadingView?.setLoading(false)
                        binding?.pieceReload?.retryText?.visibility = View.GONE
                        // `it` is the dialog handed to the button listener. It is dismissed before
                        // the caller hears of the new default.
                        it.dismiss()
                        currentAccountChangedCallback?.invoke(chooseSubAccount)
                    }
                })
                .autoDispose(it)

        })
        // Hides the no-account message and shows the list, undoing a previous empty state.
        binding?.noAccountTipsText?.visibility = View.GONE
        binding?.subAccountList?.visibility = View.VISIBLE
        adapter.setData(subAccounts)
    }

    /**
     * In create mode the message is start-aligned and the button asks the caller to create an
     * account. In download mode the message is centred and the button runs the download callback.
     */
    private fun showEmptyState() {
        dialog.setTitle(R.string.dialog_select_sub_account_title_tips)
        if (createAccountMode) {
            dialog.setPositiveButton(R.string.dialog_select_sub_account_btn_confirm_create, {
                createAccountCallback?.invoke()
                it.dismiss()
            })
            binding?.noAccountTipsText?.text = getContextString(
                App.instance,
                R.string.dialog_select_sub_account_label_auto_create_account
            )
            binding?.noAccountTipsText?.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            binding?.noAccountTipsText?.visibility = View.VISIBLE
        } else {
            dialog.setPositiveButton(R.string.dialog_select_sub_account_btn_download_game, {
                downloadCallback?.invoke()
                it.dismiss()
            })
            binding?.noAccountTipsText?.text = getContextString(
                App.instance,
                R.string.dialog_select_sub_account_label_should_create_account
            )
            binding?.noAccountTipsText?.gravity = Gravity.CENTER
            binding?.noAccountTipsText?.visibility = View.VISIBLE
        }
        binding?.subAccountList?.visibility = View.GONE
    }

    /**
     * The positive button set here has no action. It gets one only after a successful refresh,
     * through showAccountList or showEmptyState, so before then a tap just follows CommonDialog's
     * default handling.
     */
    fun showDialog(activity: Activity) {
        dialog.setTitle(R.string.dialog_select_sub_account_title_set_default_sub_account)
            .setPositiveButton(R.string.dialog_select_sub_account_btn_confirm)
            .setContentLayout(R.layout.dialog_select_sub_account)
            .setOnViewCreated {
                // Binds the first child of the container, which is expected to be the inflated
                // dialog_select_sub_account layout.
                binding = SubAccountBinding.bind(it.containerLayout.getChildAt(0))
                bindList(binding!!)
            }
            .buildDialog(activity)
            .show()
    }

    /**
     * Adds 10dp of spacing above every item except the first. A second call on the same binding
     * would add the decoration again.
     */
    fun bindList(binding: SubAccountBinding) {
        binding.subAccountList.setAdapter(adapter)
        binding.subAccountList.addItemDecoration(
            SpacingItemDecoration(
                notDecorateTheFirstItem = true,
                top = ScreenUtils.dpToPx(10f)
            )
        )
        // Retry reruns the whole fetch, including the choice between list and empty state.
        binding.pieceReload.retryText.setOnClickListener { refresh() }
        refresh()
    }

    /**
     * Shows loading and hides retry first, and both outcomes clear the loading state. The request
     * is tied to the dialog through autoDispose.
     */
    fun refresh() {
        binding?.pieceReload?.loadingView?.setLoading(true)
        binding?.pieceReload?.retryText?.visibility = View.GONE
        ApiManager.getInstance().getMySubAccounts(gameId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                // Runs on the main thread because observeOn comes before map. It marks the adapter
                // as fully loaded and refreshes it before the subscriber fills in the data.
                adapter.setSelectable(false)
                adapter.setLoadState(BaseListAdapter.LoadState.REACH_THE_END)
                adapter.notifyDataSetChanged()
                it
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                binding?.pieceReload?.loadingView?.setLoading(false)
                binding?.pieceReload?.retryText?.visibility = View.GONE
                // The result size picks the content: for example, 0 accounts in create mode shows
                // the create prompt, while 2 accounts shows the list with the confirm button.
                if (it.isEmpty()) {
                    showEmptyState()
                } else {
                    showAccountList(it)
                }
            }, {
                // Logs the stack trace, then shows the retry text and marks the adapter with a
                // network-error state.
                LogUtils.logError(Log.getStackTraceString(it))
                binding?.pieceReload?.loadingView?.setLoading(false)
                binding?.pieceReload?.retryText?.visibility = View.VISIBLE
                adapter.setSelectable(true)
                adapter.setLoadState(BaseListAdapter.LoadState.NETWORK_ERROR)
                adapter.notifyDataSetChanged()
            })
            .autoDispose(dialog)
    }
}

/*
 * Claims a voucher for a game through the redeem API and turns the result into voucher state
 * changes, toasts and caller callbacks. receiveVoucher is the entry point, and some error codes
 * branch to a sub-account picker or a create dialog. Confirming either one goes through
 * bindAccount, which registers a sub-account under a default name and then calls receiveVoucher
 * again. The same Voucher object is changed in place along this retry chain. Requests run on the
 * io scheduler and deliver results on the main thread.
 */
package app.dorsania

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.analytics.SensorsAnalytics
import app.api.ApiRepository
import app.api.UserApiImpl
import app.error.handleError
import app.error.toErrorInfo
import app.model2.Voucher
import app.rebate.SubAccountSelector
import app.account3.UserManager
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.util.addToLifecycle
import com.gh.zqzs.common.util.withLifecycle
import com.gh.zqzs.common.util.findActivity
import com.gh.zqzs.common.util.getAppString
import com.gh.zqzs.common.util.getContextString
import com.gh.zqzs.view.game.rebate.SubAccountDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 代金券领取逻辑
 */
object VoucherReceiver {

    // 领取代金券
    fun receiveVoucher(
        context: Context,
        gameId: String,
        voucher: Voucher,
        onSubAccountChanged: () -> Unit,
        onStatusChanged: (Boolean) -> Unit
    ) {
        // A logged-out user only gets the login screen, and neither callback fires.
        if (!UserManager.isLoggedIn()) {
            IntentNavigator.openLogin(context)
            return
        }
        // The chain is also passed through withLifecycle with the context, and its subscription is
        // added to the context's lifecycle only when the context is a LifecycleOwner.
        ApiRepository.redeemVoucher(gameId, voucher.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .withLifecycle(context)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { claim ->
                    // 神策埋点
                    val trackingData = mapOf(
                        "award_type" to "代金券",
                        "award_name" to voucher.name,
                        "award_id" to voucher.id,
                        "game_name" to (voucher.game?.gameName ?: voucher.range),
                        "game_id" to voucher.game?.gameId
                    )
                    // The current page properties are merged after trackingData, so a key present
                    // in both takes the page's value.
                    SensorsAnalytics.instance.trackEvent(
                        "app_receive_award",
                        trackingData + SensorsAnalytics.instance.getCurrentPageProperties()
                    )
                    // With voucherCount 5 and userCount 5, 5 - 5 = 0 ≤ 0 picks this toast; with
                    // userCount 2, or with voucherCount 0, the other toast is shown.
                    if (claim.voucherCount != 0 && claim.voucherCount - claim.userCount <= 0) {
                        ToastUtils.showShortToastAsync(getContextString(App.instance, R.string.dialog_dorsania_receive_received_successfully))
                    } else {
                        ToastUtils.showShortToastAsync(getContextString(App.instance, R.string.voucher_received_successfully_repeat))
                    }
                    voucher.status = "claimed"
                    // There is no lower bound here, so a count of 0 becomes -1.
                    voucher.getCount = voucher.getCount - 1
                    // true is passed only on a successful claim; the handled error branches below
                    // pass false or nothing.
                    onStatusChanged(true)
                },
                { e ->
                    val errorInfo = e.toErrorInfo()
                    when (errorInfo.code) {
                        // The voucher is marked "over" without any retry.
                        4000478 -> {
                            // 代金券已领完
                            voucher.status = "over"
                            onStatusChanged(false)
                        }
                        // This code sets the same "claimed" status as a success, but reports false
                        // and shows no toast.
                        4000541 -> {
                            // 代金券已领取
                            voucher.status = "claimed"
                            onStatusChanged(false)
                        }
                        // Only this branch and 4000526 can lead back to receiveVoucher, through
                        // bindAccount.
                        4000658 -> {
                            // 选择小号
                            showSubAccountPicker(context, gameId, voucher, onSubAccountChanged, onStatusChanged)
                        }
                        // The caller is notified and a toast is shown, but the claim is not
                        // retried.
                        4000534 -> {
                            // 没有默认小号 - 显示提示
                            onSubAccountChanged()
                            ToastUtils.showLongToastAsync(getAppString(R.string.dialog_select_sub_account_toast_no_default_sub_account))
                        }
                        4000526 -> {
                            // 兑换弹框流程
                            showRebateDialog(context, gameId, voucher, onSubAccountChanged, onStatusChanged)
                        }
                        else -> handleError(e)
                    }
                }
            )
            .addToLifecycle(context as? LifecycleOwner ?: return)
    }

    /**
     * On success it notifies the caller and restarts the whole claim, so the redeem may end in
     * another branch of the error handling.
     */
    private fun bindAccount(
        context: Context,
        subAccountName: String,
        gameId: String,
        voucher: Voucher,
        onSubAccountChanged: () -> Unit,
        onStatusChanged: (Boolean) -> Unit
    ) {
        UserApiImpl.instance.registerSubAccount(subAccountName, gameId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .withLifecycle(context)
            .subscribe(
                {
                    // 小号已绑定
                    onSubAccountChanged()
                    // The same callbacks and Voucher object are reused, so any state changes apply
                    // to the caller's voucher.
                    receiveVoucher(context, gameId, voucher, onSubAccountChanged, onStatusChanged) // 重新调用领取
                },
                { e -> handleError(e) }
            )
            .addToLifecycle(context as? LifecycleOwner ?: return)
    }

    private fun showSubAccountPicker(
        context: Context,
        gameId: String,
        voucher: Voucher,
        onSubAccountChanged: () -> Unit,
        onStatusChanged: (Boolean) -> Unit
    ) {
        // If no activity can be found from the context, no picker is shown and neither callback
        // fires.
        context.findActivity()?.let { activity ->
            SubAccountSelector.show(activity, {
                // The sub-account name always comes from the default-name string resource.
                bindAccount(context, getContextString(App.instance, R.string.common_label_default_sub_account_name), gameId, voucher, onSubAccountChanged, onStatusChanged)
            })
        }
    }

    private fun showRebateDialog(
        context: Context,
        gameId: String,
        voucher: Voucher,
        onSubAccountChanged: () -> Unit,
        onStatusChanged: (Boolean) -> Unit
    ) {
        // Only the create action retries the claim; changing the current sub-account just calls
        // onSubAccountChanged.
        SubAccountDialog.showCreateDialog(
            context,
            gameId,
            subAccount = null,
            onClickCreateSubAccount = {
                bindAccount(context, getContextString(App.instance, R.string.common_label_default_sub_account_name), gameId, voucher, onSubAccountChanged, onStatusChanged)
            },
            onCurrentSubAccountChanged = { onSubAccountChanged() }
        )
    }
}

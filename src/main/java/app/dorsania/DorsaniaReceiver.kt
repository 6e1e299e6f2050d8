/*
 * Claims a gift pack for the signed-in user and reacts to the server's answer. receiveDorsania
 * sends the exchange request. A returned code opens the gift dialog, marks the item as received
 * and notifies the caller. Two error codes update the item's status, and two others lead to a
 * sub-account flow. Both sub-account flows can end in requestSdkDorsania, which registers a
 * sub-account for the game and then calls receiveDorsania again. Requests show a loading dialog
 * through withLoading and are bound to the context's lifecycle when it is a LifecycleOwner.
 */
package app.dorsania

import android.app.Dialog
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.analytics.SensorsAnalytics
import app.api.AppRepo
import app.api.SdkRepo
import app.error.handleError
import app.error.toErrorInfo
import app.model2.Dorsania
import app.rebate.SubAccountSelector
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.DialogHelper
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.util.bindLifecycle
import com.gh.zqzs.common.util.findActivity
import com.gh.zqzs.common.util.getAppString
import com.gh.zqzs.common.util.getContextString
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.view.game.rebate.SubAccountDialog
import com.gh.zqzs.common.rxbus.RxBus
import app.account3.UserManager
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

object DorsaniaReceiver {

    /**
     * Registers a sub-account for the item's game, named by the sdkCode argument; both callers
     * pass the default sub-account name.
     */
    private fun requestSdkDorsania(context: Context, sdkCode: String, dorsania: Dorsania, pageTrack: PageTrack, onSubAccountChanged: () -> Unit, onStatusChanged: (success: Boolean) -> Unit) {
        // withLoading moves results to the main thread, so the callbacks below run there.
        SdkRepo
                .registerSubAccount(sdkCode, dorsania.gameId)
                .subscribeOn(Schedulers.io())
                .withLoading(context)
                .subscribe({
                    // The caller hears of the new sub-account before the exchange is retried.
                    onSubAccountChanged()
                    receiveDorsania(context, dorsania, pageTrack, onSubAccountChanged, onStatusChanged)
                }, { it.handleError() })
                .bindLifecycle(context as? LifecycleOwner ?: return)
    }

    private fun checkActivityAndBind(context: Context, dorsania: Dorsania, pageTrack: PageTrack, onSubAccountChanged: () -> Unit, onStatusChanged: (success: Boolean) -> Unit) {
        // When no activity is found, no selector is shown and the exchange is not retried.
        findActivity(context)?.let {
            SubAccountSelector.show(it, onClickCreateSubAccount = {
                requestSdkDorsania(context, App.instance.getContextString(R.string.common_label_default_sub_account_name), dorsania, pageTrack, onSubAccountChanged, onStatusChanged)
            })
        }
    }

    private fun showSubAccountDialog(context: Context, dorsania: Dorsania, pageTrack: PageTrack, onSubAccountChanged: () -> Unit, onStatusChanged: (success: Boolean) -> Unit) {
        // The trailing callback only reports a sub-account change; only the create callback leads
        // to a retry.
        SubAccountDialog.showCreateDialog(context, dorsania.gameId, null, {
            requestSdkDorsania(context, App.instance.getContextString(R.string.common_label_default_sub_account_name), dorsania, pageTrack, onSubAccountChanged, onStatusChanged)
        }) { onSubAccountChanged() }
    }

    fun receiveDorsania(context: Context, dorsania: Dorsania, pageTrack: PageTrack, onSubAccountChanged: () -> Unit, onStatusChanged: (success: Boolean) -> Unit) {
        // Signed-out users are sent to login, with no request made and no callback invoked.
        if (!UserManager.isLoggedIn()) {
            IntentNavigator.openLogin(context)
            return
        }

        AppRepo.exchangeDorsaniaById(dorsania.gameId, dorsania.id)
                .subscribeOn(Schedulers.io())
                .withLoading(context)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ code ->
                    SensorsAnalytics.trackEvent("app_receive_award", mapOf("award_type" to "礼包", "award_name" to dorsania.name, "award_id" to dorsania.id, "game_name" to dorsania.gameName, "game_id" to dorsania.gameId) + SensorsAnalytics.getCurrentPageProperties())
                    // Code "0" only shows a toast; the item's status is left as is and
                    // onStatusChanged is not called.
                    if (code == "0") {
                        ToastUtils.showShortToastAsync(getAppString(R.string.gift_pack_has_been_picked_up))
                    } else {
                        DialogHelper.openGiftDialog(context, code, dorsania.exchangeContent, dorsania.name, dorsania.game?.gameName
                                ?: "", dorsania.gameId, pageTrack, flag = false)
                        // The item is changed in place, so a list holding it shows the new status
                        // when rebound.
                        dorsania.dorsaniaStatus = "have_receive"
                        onStatusChanged(true)
                    }
                    // Posted after either success branch, never from the error handler.
                    RxBus.post(RefreshEvent.Refresh)
                }) {
                    // Example: error code 4000381 shows the error, sets status "complete" and
                    // calls onStatusChanged(false), while a successful claim passes true.
                    when (it.toErrorInfo().code) {
                        4000168 -> {
                            it.handleError()
                            dorsania.dorsaniaStatus = "have_receive"
                            onStatusChanged(false)
                        }
                        4000381 -> {
                            it.handleError()
                            dorsania.dorsaniaStatus = "complete"
                            onStatusChanged(false)
                        }
                        // After a sub-account is chosen or created, requestSdkDorsania registers it
                        // and calls receiveDorsania again, so the exchange is retried.
                        4000526 -> showSubAccountDialog(context, dorsania, pageTrack, onSubAccountChanged, onStatusChanged)
                        // This path also retries through requestSdkDorsania, but only when an
                        // activity can be found for the selector.
                        4000658 -> checkActivityAndBind(context, dorsania, pageTrack, onSubAccountChanged, onStatusChanged)
                        else -> it.handleError()
                    }
                }.bindLifecycle(context as? LifecycleOwner ?: return)
    }

    /** Shows the loading dialog while the request runs and closes it when the request ends. */
    private fun <T> Single<T>.withLoading(context: Context): Single<T> {
        // One dialog reference per withLoading call, set on subscribe and read on finish.
        var dialog: Dialog? = null
        // observeOn comes first, so the dismissal in doFinally and the downstream callbacks run on
        // the main thread.
        return observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { dialog = DialogHelper.showLoadingDialog(context) }
                .doFinally { dialog?.dismiss() }
    }
}

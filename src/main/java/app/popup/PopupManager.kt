/*
 * Chains the app's launch popups, with each step starting the next when it is skipped or closed.
 * Control enters at showUpdateOrGuide, goes to an update dialog or to showStartupDialogs, then to
 * new-user guides or a server-selected startup popup, then to the fast-login redirect, and last to
 * showPreorderDialog, which shows vouchers and then the reservation dialog. The shared
 * suppressPopup flag is raised while one of these dialogs is open and lowered when it is
 * dismissed. Rx subscriptions are bound to the hosting activity's lifecycle so they are disposed
 * with it.
 */
package app.popup

import android.app.Dialog
import android.content.Context
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import app.api.ApiManager
import app.dialog2.ReservationNotificationDialog
import app.dialog2.UpdateDialogHelper
import app.error.handleError
import app.home.HomeFragment
import app.model2.AccountInfo
import app.account3.UserManager
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.AccountRepository
import com.gh.zqzs.common.util.DialogHelper
import com.gh.zqzs.common.util.DimensionUtils
import com.gh.zqzs.common.util.ImageLoader
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.LinkRouter
import com.gh.zqzs.common.util.NewUserGuide
import com.gh.zqzs.common.util.SpUtils
import com.gh.zqzs.common.util.disposeWith
import com.gh.zqzs.common.util.findActivity
import com.gh.zqzs.common.util.isNullOrEmpty
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.view.MainActivity
import app.cache.CacheManager
import com.elnebex.sdk.util.TimeUtils
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * 弹窗管理器：依次处理更新、新手引导、启动弹窗、快速登录、代金券和预约游戏弹窗。
 */
object PopupManager {
    
    // 是否有弹窗正在显示
    var suppressPopup: Boolean = false
    
    /**
     * The subscription is tied to the activity found from context. If context is null or that
     * activity is not a LifecycleOwner, the subscription stays unbound and runs to completion.
     */
    private fun bindLifecycle(disposable: Disposable, context: Context?) {
        val activity = context?.findActivity()
        val lifecycleOwner = activity as? LifecycleOwner ?: return
        disposable.disposeWith(lifecycleOwner)
    }
    
    /**
     * Fetches vouchers on the IO thread, waits 500 ms, then handles the result on the main thread.
     * onFinished runs after the voucher dialog closes, at once on an empty list, and on error, so
     * the next step starts in every outcome.
     */
    private fun fetchCouponsAndShow(context: Context?, track: PageTrack, onFinished: (() -> Unit)?) {
        val disposable = ApiManager.appService.fetchCoupons()
            .subscribeOn(Schedulers.io())
            .delay(500L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { data ->
                    if (data.isNotEmpty()) {
                        // The dialog attaches to the cached current activity rather than to
                        // context, so it appears on whichever activity is in front when the
                        // response arrives.
                        DialogHelper.showGetVoucherDialog(
                            CacheManager.getInstance().currentActivity(),
                            data,
                            track.merge("获取代金券弹窗")
                        ) {
                            onFinished?.invoke()
                        }
                    } else {
                        onFinished?.invoke()
                    }
                },
                { error ->
                    onFinished?.invoke()
                    // onFinished is called before the error is handled, so the reservation step
                    // still starts after a failed fetch.
                    handleError(error)
                }
            )
        bindLifecycle(disposable, context)
    }
    
    /**
     * Keeps only stored accounts whose expireTime is later than now. For example, with now = 1000,
     * accounts expiring at 900 and 1500 leave just the second.
     */
    private fun showFastLoginDialog(context: Context, track: PageTrack) {
        val accounts = AccountRepository.getSortedAccounts()
        val haveAccounts = mutableListOf<AccountInfo>()
        val now = TimeUtils.getTime(App.instance)
        if (accounts.isNotEmpty()) {
            for (account in accounts) {
                if (account.expireTime > now) {
                    haveAccounts.add(account)
                }
            }
        }
        
        // Redirects to login only when the flag was never stored, nobody is logged in and at least
        // one unexpired account exists. In every other case it goes straight to the voucher and
        // reservation step.
        if (!SpUtils.getBoolean2("sp_key_has_open_fast_login") && !UserManager.isLogin()
            && haveAccounts.isNotEmpty()) {
            // The flag is written one second later, just before navigation, so later launches skip
            // this branch. This branch does not call showPreorderDialog, so the chain ends at the
            // login screen.
            val disposable = Single.timer(1L, TimeUnit.SECONDS)
                .subscribe { _ ->
                    SpUtils.putBoolean2("sp_key_has_open_fast_login", true)
                    IntentNavigator.openLogin(context)
                }
            bindLifecycle(disposable, context)
        } else {
            showPreorderDialog(context, track)
        }
    }
    
    private fun showStartupDialogs(context: Context, track: PageTrack) {
        // With no popup selector, guides and startup popups are skipped entirely.
        if (App.popupSelector.isNullOrEmpty()) {
            showFastLoginDialog(context, track)
        } else {
            showNewUserGuide(context, track)
        }
    }
    
    private fun showNewUserGuide(context: Context, track: PageTrack) {
        var shown = false
        // Every guide is registered with NewUserGuide, but only guides whose key was never stored
        // are shown. The key is written before showing, so each guide appears at most once across
        // launches.
        App.popupSelector?.observePopups()?.forEach {
            NewUserGuide.setGuide(it)
            if (!SpUtils.getBoolean2(it.key)) {
                SpUtils.putBoolean2(it.key, true)
                shown = true
                suppressPopup = true
                NewUserGuide.show(
                    context,
                    pageTrack = track.merge("新手引导弹窗[${it.name}]")
                ) {
                    suppressPopup = false
                }
            }
        }
        
        // If any guide was shown in this pass, popup is null. The fast-login step then starts at
        // once, while the guide is still open.
        val popup = if (shown) null else App.popupSelector?.selectNextPopup()
        if (popup == null) {
            showFastLoginDialog(context, track)
            return
        }
        
        val popupTrack = track.merge("启动弹窗[${popup.title}]")
        // Only the "no_image" and "have_image" types show a dialog. Any other type shows nothing,
        // and the chain stops here.
        when (popup.type) {
            "no_image" -> {
                suppressPopup = true
                DialogHelper.showTwoButtonDialog(
                    context, popup.title, popup.message,
                    popup.negativeText, popup.positiveText,
                    {
                        // The negative button continues to fast login. The positive button only
                        // routes the link and does not continue the chain.
                        showFastLoginDialog(context, popupTrack)
                    },
                    {
                        LinkRouter.routeLink(
                            context, popup.linkType, popup.linkId, popup.linkName,
                            popup.linkType, popup.linkId, popup.linkName,
                            popupTrack
                        )
                    }
                )?.setOnDismissListener { suppressPopup = false }
            }
            
            "have_image" -> {
                suppressPopup = true
                // The dialog is declared before it is assigned so that the confirm callback can
                // dismiss the dialog it belongs to.
                var dialog: Dialog? = null
                dialog = DialogHelper.showPictureDialog(
                    context,
                    {
                        showFastLoginDialog(context, popupTrack)
                    }
                ) {
                    LinkRouter.routeLink(
                        context, popup.linkType, popup.linkId, popup.linkName,
                        popup.linkType, popup.linkId, popup.linkName,
                        popupTrack
                    )
                    dialog?.dismiss()
                }
                dialog.setOnDismissListener { suppressPopup = false }
                
                // After the image loads, the view height is set to width × intrinsicHeight /
                // intrinsicWidth, capped at scaleIntToPx(480). For example, a 900 px wide view
                // with a 600×800 image gives 1200, which is then capped.
                val imageView = dialog.findViewById<ImageView>(R.id.iv_activity)
                ImageLoader.loadImageInto(
                    context,
                    popup.imageUrl,
                    imageView,
                    onSuccess = { drawable ->
                        val layoutParams = imageView.layoutParams
                        val targetHeight = (imageView.width * 1.0 * drawable.intrinsicHeight / drawable.intrinsicWidth).toInt()
                        layoutParams.height = minOf(targetHeight, DimensionUtils.scaleIntToPx(480))
                        imageView.layoutParams = layoutParams
                    }
                )
            }
        }
    }
    
    /**
     * Runs only for logged-in users. Vouchers come first; then the reservation dialog is shown if
     * the hosting MainActivity's current fragment is HomeFragment, and its show and dismiss
     * callbacks raise and lower suppressPopup.
     */
    fun showPreorderDialog(context: Context, pageTrack: PageTrack) {
        if (UserManager.isLogin()) {
            fetchCouponsAndShow(context, pageTrack) {
                val mainActivity = context.findActivity() as? MainActivity
                if (mainActivity?.currentFragment is HomeFragment) {
                    ReservationNotificationDialog.showDialog(
                        context, pageTrack.merge("预约游戏弹窗"),
                        { suppressPopup = true },
                        { suppressPopup = false }
                    )
                }
            }
        }
    }
    
    fun showUpdateOrGuide(context: Context, pageTrack: PageTrack) {
        val rule = App.appRule
        if (rule != null && rule.shouldShowUpgrade()) {
            // The upgrade time is recorded before either dialog appears.
            rule.recordUpgradeTime()
            // "to_setting_update" shows the check dialog and ends the chain, so the startup
            // dialogs do not follow.
            if (rule.popupFrequency == "to_setting_update") {
                suppressPopup = true
                val dialog = UpdateDialogHelper.showNeedCheckDialog()
                dialog.setOnDismissListener { suppressPopup = false }
            } else {
                suppressPopup = true
                
                val dialog = UpdateDialogHelper.showUpdateDialog(
                    rule,
                    onConfirm = { _ ->
                        if (rule.forceAttribute != "force") {
                            // Confirming a forced update does not continue to the startup dialogs.
                            showStartupDialogs(context, pageTrack)
                        }
                    }
                )
                                
                // If showUpdateDialog returns null, no listener is set, so the flag is cleared at
                // once. The startup dialogs are not started in that case.
                if (dialog?.setOnDismissListener { suppressPopup = false } == null) {
                    suppressPopup = false
                }
            }
        } else {
            // With no upgrade due, the chain goes straight to the startup dialogs.
            showStartupDialogs(context, pageTrack)
        }
    }
}

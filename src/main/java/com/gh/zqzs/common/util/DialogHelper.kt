/*
 * Builds and immediately shows the app's modal UI: picture, progress, waiting, loading and upload
 * dialogs made from a plain android.app.Dialog with an inflated layout, confirm and two-button
 * prompts assembled through CommonDialogBuilder, a voucher PopupWindow that dims its host
 * activity, and page announcements chosen by App.popupSelector. The methods are independent and
 * share no state; each one inflates or builds its view, wires click listeners that run the
 * caller's callback and dismiss the dialog, then shows it. Click handlers end with
 * SensorsDataAutoTrackHelper.trackViewOnClick so the analytics SDK records the tap. Returned
 * dialogs let callers dismiss them later; showTwoButtonDialog and showNegativeDialog return
 * whatever create(context) yields, null included.
 */
package com.gh.zqzs.common.util

import app.analytics.SensorsAnalytics
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ScrollView
import android.widget.TextView
import app.binding.VoucherDialogItemBinding
import app.dialog.CommonDialog
import app.dialog.CommonDialogBuilder
import app.dialog2.DorsaniaCopyDialogHelper
import app.dialog2.UpdateDialogHelper
import app.model2.Popup
import app.model2.Voucher
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.view.MainActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlin.jvm.internal.Ref

/**
 * Has no fields, so every method works only from its arguments and the globals on App, and the
 * methods can be called in any order.
 */
@Suppress("UNUSED_PARAMETER")
object DialogHelper {


    /**
     * Shows a non-cancelable picture dialog: tapping the image runs onImage but leaves the dialog
     * open, and only the close icon dismisses it before running onClose.
     */
    @JvmStatic
    fun showPictureDialog(context: Context, onClose: ((View) -> Unit)?, onImage: ((View) -> Unit)?): Dialog {
        val dialog = Dialog(context, R.style.TransparentDialog)
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.dialog_picture, null)
        val ivImage = view.findViewById<ImageView>(R.id.iv_activity)
        val ivClose = view.findViewById<ImageView>(R.id.iv_close)
        ivImage.setOnClickListener {
            onImage?.invoke(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        ivClose.setOnClickListener {
            dialog.dismiss()
            onClose?.invoke(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // requestWindowFeature has to come before setContentView, because Dialog throws an
        // AndroidRuntimeException once content has been added; every method here keeps that order.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(view)
        dialog.setCancelable(false)
        dialog.show()
        val wl = dialog.window?.attributes
        // The window is as wide as the screen. It is changed after show(), because the window
        // attributes are applied once the dialog is attached.
        wl?.width = getScreenWidth(App)
        dialog.window?.attributes = wl
        dialog.window?.setGravity(Gravity.CENTER)
        return dialog
    }

    /**
     * Progress dialog that back presses cannot close; its cancel text dismisses it without telling
     * the caller, and the returned Dialog can be dismissed directly.
     */
    @JvmStatic
    fun showProcessingDialog(context: Context): Dialog {
        val dialog = Dialog(context)
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.dialog_processing, null)
        view.findViewById<TextView>(R.id.cancel).setOnClickListener { dialog.dismiss(); SensorsDataAutoTrackHelper.trackViewOnClick(it) }
        dialog.setCancelable(false)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(view)
        dialog.show()
        return dialog
    }

    /**
     * Same shape as showProcessingDialog but with the ZqzsAlertDialog style, and the cancel button
     * calls cancelListener.onCancel() before dismissing, so the caller hears of the cancel while
     * the dialog is still showing.
     */
    @JvmStatic
    fun showUploadImageDialog(context: Context, cancelListener: CancelListener?): Dialog {
        val dialog = Dialog(context, R.style.ZqzsAlertDialog)
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.dialog_upload_image, null)
        view.findViewById<TextView>(R.id.cancel).setOnClickListener { cancelListener?.onCancel(); dialog.dismiss(); SensorsDataAutoTrackHelper.trackViewOnClick(it) }
        dialog.setCancelable(false)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(view)
        dialog.show()
        return dialog
    }

    /**
     * Shows the received vouchers in a 300dp-wide, full-height PopupWindow centred over the
     * activity, and dims the activity window to alpha 0.5 until it closes. It returns at once,
     * showing and tracking nothing, when activity is null or the list is empty.
     */
    @JvmStatic
    fun showGetVoucherDialog(activity: Activity?, voucherList: List<Voucher>, pageTrack: PageTrack, onDismiss: (() -> Unit)?) {
        if (activity == null || voucherList.isEmpty()) return
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_get_voucher, null)
        val dialog = PopupWindow(view, 300.dpToPx(), ViewGroup.LayoutParams.MATCH_PARENT)
        // Both buttons and every voucher row dismiss the popup and call onDismiss (the buttons
        // dismiss first, a row calls onDismiss first); only the positive button and the rows also
        // open the voucher page.
        view.findViewById<TextView>(R.id.tv_close_dialog).setOnClickListener {
            dialog.dismiss()
            onDismiss?.invoke()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        view.findViewById<TextView>(R.id.tv_positive).setOnClickListener {
            dialog.dismiss()
            onDismiss?.invoke()
            IntentNavigator.openMyVoucher(activity, pageTrack)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        val voucherContainer = view.findViewById<LinearLayout>(R.id.voucher_container)
        val scrollView = view.findViewById<ScrollView>(com.mobile.auth.R.id.scrollView)
        // 超过两张时限制列表高度
        if (voucherList.size > 2) {
            // With three or more vouchers the scroll view is fixed at 200dp so the extra rows
            // scroll; with one or two it keeps the height given in the layout.
            val maxHeight = DisplayUtils.dpToPx(200f)
            val layoutParams = scrollView.layoutParams
            layoutParams.height = maxHeight
            scrollView.layoutParams = layoutParams
        }
        for (voucher in voucherList) {
            // attachToParent is false because the row is attached by the addView call at the end
            // of the loop; attaching it here as well would give it a parent before addView.
            val binding = VoucherDialogItemBinding.inflate(activity.layoutInflater, voucherContainer, false)
            binding.setItem(voucher)
            // A usageMoney of 0 or less (for example 0f) shows the item_voucher_zero_hint string;
            // otherwise getUsageMoneyText() is placed between the item_voucher_full and
            // item_voucher_satisfy_to_use strings.
            binding.tvVoucherName.text = if (voucher.usageMoney <= 0f) {
                activity.getString(R.string.item_voucher_zero_hint)
            } else {
                activity.getString(R.string.item_voucher_full) + voucher.getUsageMoneyText() +
                        activity.getString(R.string.item_voucher_satisfy_to_use)
            }
            binding.root.setOnClickListener {
                onDismiss?.invoke()
                dialog.dismiss()
                IntentNavigator.openMyVoucher(activity, pageTrack)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            voucherContainer.addView(binding.root)
        }
        dialog.isOutsideTouchable = false
        dialog.animationStyle = R.style.PopupAnimation
        // The same attributes object is captured by the dismiss listener below and written back
        // with alpha 1.0, so the dim is lifted whichever button or row closes the popup.
        val attributes = activity.window.attributes
        attributes.alpha = 0.5f
        activity.window.attributes = attributes
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        dialog.setOnDismissListener {
            attributes.alpha = 1.0f
            activity.window.attributes = attributes
        }
        // showAtLocation needs a window token, which comes from anchoring the popup to the
        // activity's decor view.
        dialog.showAtLocation(activity.window.decorView, Gravity.CENTER, 0, 0)
        // Only the first voucher's game and voucher fields are tracked, whatever the size of the
        // list; the game id and name are null when that voucher has no game.
        val firstVoucher = voucherList[0]
        EventTracker.getInstance().track(
            "app_get_voucher",
            "source_page", "首页领取弹窗",
            "game_id", firstVoucher.game?.id,
            "game_name", firstVoucher.game?.name,
            "voucher_id", firstVoucher.id,
            "voucher_name", firstVoucher.name
        )
    }

    /**
     * Back presses can close the waiting dialog but outside taps cannot; it has no buttons, so
     * apart from back it closes only when the returned Dialog is dismissed.
     */
    @JvmStatic
    fun showWaitingDialog(context: Context): Dialog {
        val dialog = Dialog(context, R.style.ZqzsWaitingDialog)
        val inflater = LayoutInflater.from(context)
        val taskProcessView = inflater.inflate(R.layout.dialog_waiting, null)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setContentView(taskProcessView)
        dialog.show()
        return dialog
    }

    /**
     * Does nothing unless context is an Activity; otherwise shows an alert with fixed 确定/取消 labels
     * and no cancel listener.
     */
    @JvmStatic
    fun showConfirmDialog(context: Context, title: String, msg: CharSequence, listener: ConfirmListener) {
        if (context !is Activity) return
        showAlertDialog(context, title, msg, "确定", "取消", listener, null)
    }

    /**
     * A blank negative label (empty or whitespace only, such as "  ") calls setCancelable() on the
     * builder instead of adding a negative button, and cancelListener is then never called;
     * confirmListener runs from the positive button.
     */
    @JvmStatic
    fun showAlertDialog(
        context: Context,
        title: String,
        message: CharSequence,
        positive: String,
        negative: String,
        confirmListener: ConfirmListener?,
        cancelListener: CancelListener?
    ) {
        CommonDialogBuilder.newBuilder()
            .setTitle(title)
            .setMessage(message).apply {
                if (negative.isBlank()) {
                    setCancelable()
                } else {
                    setNegativeButton(negative) { cancelListener?.onCancel() }
                }
            }.setPositiveButton(positive) { confirmListener?.onConfirm() }
            .show(context)
    }

    /**
     * Like showAlertDialog but with lambdas, a nullable negative label (null counts as blank) and
     * the built dialog returned; show() runs only when create(context) gives a dialog, so a null
     * result means nothing was shown.
     */
    @JvmStatic
    fun showTwoButtonDialog(context: Context, title: String, content: CharSequence, negative: String?,
                            positive: String, onNegative: (() -> Unit)?, onPositive: (() -> Unit)?): Dialog? {
        return CommonDialogBuilder.newBuilder().apply {
            setTitle(title)
            setMessage(content)
            if (negative.isNullOrBlank()) {
                setCancelable()
            } else {
                setNegativeButton(negative) {
                    onNegative?.invoke()
                }
            }
            setPositiveButton(positive) { onPositive?.invoke() }
        }.create(context)?.apply {
            show()
        }
    }

    /**
     * Shows the privacy reminder: the negative button ends the whole process through
     * ExitAppAction, and the positive button calls onCheckAgain and then tracks the click.
     */
    @JvmStatic
    @SuppressLint("CheckResult")
    fun showPrivacyDialog(context: Context, onCheckAgain: (() -> Unit)?) {
        CommonDialogBuilder.newBuilder()
                .setTitleRes(R.string.dialog_common_9)
                .setMessageRes(R.string.dialog_common_10)
                .setNegativeButtonRes(R.string.dialog_common_exit_the_application, ExitAppAction)
                .setPositiveButtonRes(R.string.dialog_common_check_again) {
                    onCheckAgain?.invoke()
                    SensorsAnalytics.trackEventWithPairs("privacy_policy_pop_ups", "click", "再次查看")
                }
                .show(context)
    }

    /**
     * Copies the code to the clipboard first, so it is already copied when
     * DorsaniaCopyDialogHelper shows its dialog; flag is passed on unchanged and defaults to true.
     */
    @JvmStatic
    fun openGiftDialog(
        context: Context,
        code: String,
        content: String,
        dorsaniaName: String,
        gamePackageName: String,
        gameId: String,
        pageTrack: PageTrack,
        flag: Boolean = true
    ) {
        ClipboardUtils.copyToClipboard("Label", code)
        DorsaniaCopyDialogHelper.show(context, code, content, dorsaniaName, gamePackageName, gameId, pageTrack, flag)
    }

    /**
     * Inflates dialog_common directly; a null or blank negative hides the negative button and its
     * divider (GONE), leaving only the positive button. Each button runs its callback before
     * dismissing, and the dialog keeps Dialog's default cancelable state, unlike
     * showTransparentDialog.
     */
    @JvmStatic
    fun showCommonDialog(
        context: Context,
        title: String,
        content: CharSequence,
        negative: String?,
        positive: String,
        onNegative: ((View) -> Unit)?,
        onPositive: ((View) -> Unit)?
    ): Dialog {
        val dialog = Dialog(context, R.style.TransparentDialog)
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.dialog_common, null)
        val dialogTitle = view.findViewById<TextView>(R.id.dialog_title)
        val dialogContent = view.findViewById<TextView>(R.id.dialog_content)
        val dialogNegative = view.findViewById<TextView>(R.id.dialog_negative)
        val dialogPositive = view.findViewById<TextView>(R.id.dialog_positive)
        val dialogDivider = view.findViewById<View>(R.id.dialog_divider)
        dialogTitle.text = title
        dialogContent.text = content
        dialogNegative.text = negative
        dialogPositive.text = positive
        dialogNegative.visibility = if (negative.isNullOrBlank()) View.GONE else View.VISIBLE
        dialogDivider.visibility = if (negative.isNullOrBlank()) View.GONE else View.VISIBLE
        dialogNegative.setOnClickListener {
            onNegative?.invoke(it)
            dialog.dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        dialogPositive.setOnClickListener {
            onPositive?.invoke(it)
            dialog.dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(view)
        dialog.show()
        return dialog
    }

    /**
     * Same layout as showCommonDialog, but the negative button and divider keep the layout's own
     * visibility whatever the label, and setCancelable(false) stops back presses from closing it.
     */
    @JvmStatic
    fun showTransparentDialog(
        context: Context,
        title: String,
        content: CharSequence,
        negative: String,
        positive: String,
        onNegative: ((View) -> Unit)?,
        onPositive: ((View) -> Unit)?
    ): Dialog {
        val dialog = Dialog(context, R.style.TransparentDialog)
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.dialog_common, null)
        view.findViewById<TextView>(R.id.dialog_title).text = title
        view.findViewById<TextView>(R.id.dialog_content).text = content
        view.findViewById<TextView>(R.id.dialog_negative).apply {
            text = negative
            setOnClickListener {
                onNegative?.invoke(it)
                dialog.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
        view.findViewById<TextView>(R.id.dialog_positive).apply {
            text = positive
            setOnClickListener {
                onPositive?.invoke(it)
                dialog.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }

        dialog.setCancelable(false)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(view)
        dialog.show()
        return dialog
    }

    /** The two-button dialog and the loading and gift-code dialogs under their other names. */
    @JvmStatic
    fun showDialog(context: Context, title: String, content: CharSequence, negative: String?,
                   positive: String, onNegative: (() -> Unit)?, onPositive: (() -> Unit)?): Dialog? =
        showTwoButtonDialog(context, title, content, negative, positive, onNegative, onPositive)

    @JvmStatic
    fun showLoading(context: Context): Dialog = showLoadingDialog(context)

    /**
     * Forwards to openGiftDialog with its default flag of true.
     */
    @JvmStatic
    fun showDorsaniaCodeDialog(context: Context, code: String, content: String, dorsaniaName: String,
                               gamePackageName: String, gameId: String, pageTrack: PageTrack) =
        openGiftDialog(context, code, content, dorsaniaName, gamePackageName, gameId, pageTrack)

    /**
     * Non-cancelable loading dialog with no buttons, so it stays until the returned Dialog is
     * dismissed.
     */
    @JvmStatic
    fun showLoadingDialog(context: Context): Dialog {
        val dialog = Dialog(context, R.style.ZqzsAlertDialog)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(view)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * The negative button has no action; the positive one opens the website through
     * IntentNavigator.openWebsite.
     */
    @JvmStatic
    fun showVersionUpdateDialog(context: Context) {
        showNegativeDialog(context = context,
                title = context.getString(R.string.tips),
                message = context.getString(R.string.version_update_tips),
                negative = context.getString(R.string.shut_down),
                positive = context.getString(R.string.check_update),
                onNegative = null,
                onPositive = { IntentNavigator.openWebsite(context) })
    }

    /**
     * Same builder flow as showTwoButtonDialog, except that negative cannot be null, so only an
     * empty or whitespace label swaps the negative button for setCancelable().
     */
    @JvmStatic
    fun showNegativeDialog(
            context: Context,
            title: String,
            message: CharSequence,
            negative: String,
            positive: String,
            onNegative: (() -> Unit)?,
            onPositive: (() -> Unit)?
    ): Dialog? {
        return CommonDialogBuilder.newBuilder()
                .setTitle(title)
                .setMessage(message)
                .apply {
                    if (negative.isBlank()) {
                        setCancelable()
                    } else {
                        setNegativeButton(negative) { onNegative?.invoke() }
                    }
                }.setPositiveButton(positive) { onPositive?.invoke() }
                .create(context)?.apply { show() }
    }


    /* 指定页面弹窗 */
    @JvmStatic
    fun showPageAnnouncement(activity: Activity, onComplete: (() -> Unit)?, onAction: ((Popup) -> Unit)?,
                             page: String, pageTrack: PageTrack) {
        // Shared by the description checkbox, through CheckBoxStateSetter, and by both button
        // handlers, which read it when clicked to decide whether to save popup.key.
        val doNotWarnState = Ref.BooleanRef()
        // No announcement is shown on first launch.
        if (App.isFirstLaunch) {
            return
        }
        // Nothing happens when popupSelector is null or has no popup for this page.
        App.popupSelector?.getPopupForPage(page)?.let { popup ->
            val needSave = popup.type == "daily" || popup.type == "always"
            val dialog: CommonDialog = CommonDialog()
                    .setTitle(popup.title)
                    .setMessage(popup.content)
                    .setMessageGravity(Gravity.START or Gravity.CENTER_VERTICAL)
            // Only 'daily' and 'always' popups get the checkbox; for any other type doNotWarnState
            // stays false, so no key is ever written for them.
            if (needSave) {
                // The checkbox starts unchecked, because the element is still false here, and
                // every change is copied into the reference.
                dialog.setDescription(R.string.nerver_notify, doNotWarnState.element) {
                    it.setOnCheckChanged(CheckBoxStateSetter(doNotWarnState))
                }
            }
            // A blank negativeText leaves the positive button as the only button.
            if (popup.negativeText.isBlank()) {
                dialog.hideNegativeButton()
            } else {
                // Negative: dismiss, save popup.key as true when the box is ticked, then for
                // 'force_always' leave the page (MainActivity jumps to tab 0 without animation,
                // any other activity finishes) instead of calling onComplete.
                dialog.setNegativeButton(popup.negativeText) {
                    dialog.dismiss()
                    if (doNotWarnState.element) {
                        SharedPrefsUtils.putBoolean2(popup.key, true)
                    }
                    if (popup.type == "force_always") {
                        if (activity is MainActivity) {// 直接切换到主页面
                            activity.binding.viewPager.setCurrentItem(0, false)
                        } else {
                            activity.finish()
                        }
                    } else {
                        onComplete?.invoke()
                    }
                }
            }
            // Positive: save the key first when the box is ticked, then either start the update
            // flow or hand the popup to onAction.
            dialog.setPositiveButton(popup.positiveText) {
                if (doNotWarnState.element) {
                    SharedPrefsUtils.putBoolean2(popup.key, true)
                }
                // For 'update' the dialog is not dismissed here. With App.appRule present,
                // popupFrequency 'to_setting_update' shows the check dialog and any other value
                // shows the manual update dialog; with no appRule the website opens instead.
                if (popup.action == "update") {
                    App.appRule?.run {
                        if (popupFrequency == "to_setting_update") {
                            UpdateDialogHelper.showNeedCheckDialog(true)
                        } else {
                            UpdateDialogHelper.showUpdateDialog(this, isManual = true)
                        }
                    } ?: IntentNavigator.openWebsite(activity)
                } else {
                    if (popup.action.isNotBlank()) {
                        onAction?.invoke(popup)
                    }
                    // A 'force_always' popup stays on screen after its positive action runs.
                    if (popup.type != "force_always") {
                        dialog.dismiss()
                    }
                }
            }.setCancelable(false, false)
            // 投递到主线程后再显示
            AndroidSchedulers.mainThread().scheduleDirect {
                showDialogIfAlive(activity, dialog)
            }
        }
    }

    /**
     * Builds the CommonDialog against the activity only if it is neither destroyed nor finishing,
     * so a post that runs after the activity has gone shows nothing.
     */
    @JvmStatic
    private fun showDialogIfAlive(activity: Activity, dialog: CommonDialog) {
        if (!activity.isDestroyed && !activity.isFinishing) {
            dialog.buildDialog(activity).show()
        }
    }

    /**
     * Cancel callback used by showUploadImageDialog and the negative button of showAlertDialog.
     */
    interface CancelListener {
        fun onCancel()
    }

    /**
     * Positive-button callback used by showAlertDialog and showConfirmDialog.
     */
    interface ConfirmListener {
        fun onConfirm()
    }
}

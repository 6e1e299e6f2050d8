/*
 * Builds and shows the app's modal dialogs and popup windows. Each function inflates a layout,
 * fills its text views, routes button clicks to caller callbacks or fixed actions, then calls
 * show(). Most functions return the shown Dialog so the caller can dismiss it later, which is the
 * only way out for dialogs whose buttons do not dismiss. showGetVoucherPopup and
 * showSimpleConfirmDialog return nothing, and showAllRewardPopup returns a PopupWindow that is not
 * yet shown. Where a dialog's window attributes or background are changed, this happens after
 * show().
 */
package com.gh.zqzs.common.util

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ScrollView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.widget.CalendarView
import com.gh.zqzs.data.Game
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.data.RechargeRebatePlan
import com.gh.zqzs.data.UpdateRule
import com.gh.zqzs.data.Voucher
import com.gh.zqzs.databinding.DialogVoiceVerifyBinding
import com.gh.zqzs.databinding.ItemVoucherForDialogBinding
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Holds no state. Every call builds a new Dialog or PopupWindow, so two calls show two independent
 * windows and nothing is reused between calls.
 */
object DialogUtils {

    /**
     * 签到成功
     */
    fun showSignSuccessDialog(context: Context): Dialog {
        val dialog = Dialog(context, R.style.TransparentDialog)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_sign_success, null, false)
        dialog.apply {
            // No button in this function dismisses the dialog, and the back key is disabled. The
            // caller must close it through the returned Dialog.
            setCancelable(false)
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(view)
            show()
            //处理完样式后执行setAttributes
            window.attributes.apply {
                // The width is fixed at 260dp, converted to pixels by DisplayUtils; the height is
                // left as the layout and theme give it. Assigning the attributes object back to
                // window.attributes is what makes the window apply the new width.
                width = DisplayUtils.dpToPxWithContext(context, 260f)
                window.attributes = this
            }
        }
        return dialog
    }

    /**
     * app升级dialog
     */
    fun showUpdateDialog(fragment: Fragment, updateRule: UpdateRule, cmListener: (View) -> Unit, clListener: (View) -> Unit): Dialog {
        val dialog = Dialog(fragment.context, R.style.TransparentDialog)
        val view = LayoutInflater.from(fragment.context).inflate(R.layout.dialog_common, null, false)

        view.findViewById<TextView>(R.id.dialog_title).text = "新版本发布"
        // The string template writes "null" when newApp is null, and the same happens for a null
        // introduction.
        view.findViewById<TextView>(R.id.dialog_content).text = "大小: ${updateRule.newApp?.fileSize}\n更新说明: ${updateRule.introduction}"

        view.findViewById<TextView>(R.id.dialog_negative).apply {
            // Only the exact value "force" gives the exit label; any other value, including null,
            // gives the "later" label. The label is the only thing that changes: the click still
            // runs clListener and then dismisses, so the caller's clListener decides whether the
            // app actually exits.
            text = if ("force" == updateRule.forceAttribute) "退出app" else "下次再说"
            setOnClickListener {
                clListener.invoke(it)
                dialog.dismiss()
            }
        }

        view.findViewById<TextView>(R.id.dialog_positive).apply {
            text = "立即更新"
            setOnClickListener {
                // The caller's callback runs before dismiss(), so it can still read the dialog's
                // state.
                cmListener.invoke(it)
                dialog.dismiss()
            }
        }

        dialog.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(view)
            setCanceledOnTouchOutside(false)
            // Back and outside touches are both ignored, so only the two buttons close this
            // dialog.
            setCancelable(false)
            show()
        }

        return dialog
    }

    /**
     * 显示版本不兼容dialog
     */
    fun showVersionNotCompatibleDialog(
        context: Context
    ): Dialog {
        // This passes no negative callback, so "close" only dismisses. showAlertDialog runs the
        // positive lambda (IntentUtils.openSettings) and then dismisses, and the dialog stays
        // cancelable with the back key.
        return showAlertDialog(context, "提示", "当前版本不兼容此跳转，请检查升级至最新版本的星辰助手", "关闭", "检查升级", null) {
            IntentUtils.openSettings(context)
        }
    }

    /**
     * 显示语音验证dialog
     */
    fun showVoiceVerifyDialog(
        context: Context,
        onClose: ((View) -> Unit)?,
        onVerify: ((DialogVoiceVerifyBinding) -> Unit)?
    ): Dialog {
        val dialog = Dialog(context, R.style.ZqzsAlertDialog)

        // The cast needs the context to be an Activity; any other Context throws
        // ClassCastException here, before the dialog is shown.
        val binding: DialogVoiceVerifyBinding = DataBindingUtil.inflate(
            (context as Activity).layoutInflater,
            R.layout.dialog_voice_verify,
            null,
            false
        )

        binding.btnClose.setOnClickListener {
            onClose?.invoke(it)
            dialog.dismiss()
        }
        binding.btnVerify.setOnClickListener {
            // Verify does not dismiss. onVerify gets the whole binding so it can read the entered
            // values, and the caller must close the returned dialog itself.
            onVerify?.invoke(binding)
        }

        dialog.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(binding.root)
            setCancelable(false)
            show()
            // The transparent background is set after show(), once the window exists, so only the
            // layout's own background is visible.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        return dialog
    }

    /**
     * 获取游戏券弹窗
     */
    @SuppressLint("InflateParams")
    fun showGetVoucherPopup(
        activity: Activity?,
        voucherList: List<Voucher>,
        onDismiss: (() -> Unit)?
    ) {
        // With a null activity nothing is shown and onDismiss is never called.
        activity ?: return
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_get_voucher, null)
        val popupWindow = PopupWindow(
            view,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        view.findViewById<ImageView>(R.id.iv_close_dialog).setOnClickListener {
            popupWindow.dismiss()
            onDismiss?.invoke()
        }

        val linearLayout = view.findViewById<LinearLayout>(R.id.voucher_container)
        val scrollView = view.findViewById<ScrollView>(R.id.scrollView)
        // Three or more vouchers cap the scroll area at 335dp so the list scrolls inside the
        // popup. For example, 5 vouchers give a 335dp scrollable area, while 1 or 2 keep the
        // height from the layout.
        if (voucherList.size > 2) {
            val params = scrollView.layoutParams
            params.height = DisplayUtils.dpToPx(335f)
            scrollView.layoutParams = params
        }
        voucherList.forEach {
            val itemBinding: ItemVoucherForDialogBinding =
                DataBindingUtil.inflate(activity.layoutInflater, R.layout.item_voucher_for_dialog, null, false)
            itemBinding.voucher = it
            // Tapping any voucher runs onDismiss before dismissing, then calls
            // IntentUtils.openMyVoucher. The close button uses the opposite order: dismiss first,
            // then onDismiss.
            itemBinding.root.setOnClickListener { view ->
                onDismiss?.invoke()
                popupWindow.dismiss()
                IntentUtils.openMyVoucher(activity)
            }
            linearLayout.addView(itemBinding.root)
        }

        popupWindow.apply {
            isOutsideTouchable = false
            //加载动画
            this.animationStyle = R.style.PopupAnimation
            // lp is the activity window's own attributes object. Setting alpha to 0.5 and writing
            // it back dims the whole activity while the popup is open.
            val lp = activity.window.attributes
            //背景变暗
            lp.alpha = 0.5f
            activity.window.attributes = lp
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            //监听popupWindow关闭，背景变亮
            setOnDismissListener {
                // Every close path goes through popupWindow.dismiss(), so this listener always
                // restores the activity window's alpha to 1.
                lp.alpha = 1f
                activity.window.attributes = lp
            }
            // The popup is anchored to the activity's decor view at the centre with no offset.
            // Because it is MATCH_PARENT in both directions, it covers the window.
            showAtLocation(activity.window.decorView, Gravity.CENTER, 0, 0)
        }
    }

    /**
     * 显示正在等待dialog
     */
    fun showWaitingDialog(context: Context): Dialog {
        val dialog = Dialog(context, R.style.ZqzsWaitingDialog)

        val view = LayoutInflater.from(context).inflate(R.layout.dialog_waiting, null)
        dialog.apply {
            // The back key cancels this dialog but a touch outside does not. It has no buttons, so
            // otherwise only the caller can close it.
            setCancelable(true)
            setCanceledOnTouchOutside(false)
            setContentView(view)
            show()
        }
        return dialog
    }

    /**
     * 显示简单确认dialog
     */
    fun showSimpleConfirmDialog(
        context: Context,
        title: String,
        msg: CharSequence,
        listener: ConfirmListener
    ) {
        // A non-Activity context returns silently: nothing is shown and the listener never fires.
        // The labels are fixed and no cancel listener is passed.
        if (context !is Activity) return
        showConfirmDialog(context, title, msg, "确定", "取消", listener, null)
    }

    /**
     * 显示恢复账号的确认和取消dialog
     */
    fun showRecoverAccountDialog(
        context: Context,
        onConfirm: ((View) -> Unit)?
    ): Dialog {
        val dialog = Dialog(context, R.style.ZqzsAlertDialog)

        val view = LayoutInflater.from(context).inflate(R.layout.dialog_recover_account, null)
        val tvCancel = view.findViewById<TextView>(R.id.tv_negative)
        val tvConfirm = view.findViewById<TextView>(R.id.tv_positive)
        tvCancel.setOnClickListener {
            dialog.dismiss()
        }
        tvConfirm.setOnClickListener {
            // Confirm does not dismiss, so the caller closes the returned dialog once its work
            // succeeds. Cancel only dismisses and has no callback.
            onConfirm?.invoke(it)
        }
        dialog.apply {
            setCancelable(false)
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(view)
            show()
        }
        return dialog
    }

    /**
     * 活动dialog
     */
    fun showActivityDialog(
        context: Context,
        onActivityClick: ((View) -> Unit)?
    ): Dialog {
        val dialog = Dialog(context, R.style.TransparentDialog)

        val view = LayoutInflater.from(context).inflate(R.layout.dialog_activity, null)
        val ivActivity = view.findViewById<ImageView>(R.id.iv_activity)
        val ivClose = view.findViewById<ImageView>(R.id.iv_close)
        ivActivity.setOnClickListener {
            // Tapping the image does not dismiss. Only iv_close does, because the back key is
            // disabled.
            onActivityClick?.invoke(it)
        }
        ivClose.setOnClickListener {
            dialog.dismiss()
        }
        dialog.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(view)
            setCancelable(false)
            show()
        }
        return dialog
    }

    /**
     * 显示确认和取消的dialog
     */
    fun showConfirmDialog(
        context: Context,
        title: String,
        message: CharSequence,
        positive: String,
        negative: String,
        listener: ConfirmListener?,
        cancelListener: CancelListener?
    ): Dialog {
        val dialog = Dialog(context, R.style.ZqzsAlertDialog)

        val view = LayoutInflater.from(context).inflate(R.layout.dialog_common, null)
        val tvMessage = view.findViewById<TextView>(R.id.dialog_content)
        val tvTitle = view.findViewById<TextView>(R.id.dialog_title)
        val tvNegativeLabel = view.findViewById<TextView>(R.id.dialog_negative)
        val tvPositiveLabel = view.findViewById<TextView>(R.id.dialog_positive)

        tvMessage.text = message
        tvTitle.text = title
        tvNegativeLabel.text = negative
        tvPositiveLabel.text = positive

        tvNegativeLabel.setOnClickListener {
            // Each callback runs before dismiss(). Either listener may be null, in which case the
            // button only dismisses.
            cancelListener?.onCancel()
            dialog.dismiss()
        }
        tvPositiveLabel.setOnClickListener {
            listener?.onConfirm()
            dialog.dismiss()
        }
        dialog.apply {
            // The back key is ignored, so onCancel fires only from the negative button and never
            // from a system cancel.
            setCancelable(false)
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(view)
            show()
        }

        return dialog
    }

    /**
     * 显示买号提示dialog
     */
    fun showBuyAccountHintDialog(context: Context): Dialog {
        val dialog = Dialog(context, R.style.ZqzsAlertDialog)

        val view = LayoutInflater.from(context).inflate(R.layout.dialog_buy_account_hint, null)
        // No listeners are wired and the dialog stays cancelable, so it closes by the back key, by
        // any controls the layout itself provides, or by the caller.
        dialog.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(view)
            show()
        }
        return dialog
    }

    /**
     * 显示通用dialog
     */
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

        val view = LayoutInflater.from(context).inflate(R.layout.dialog_common, null)
        val tvTitle = view.findViewById<TextView>(R.id.dialog_title)
        val tvContent = view.findViewById<TextView>(R.id.dialog_content)
        val tvNegative = view.findViewById<TextView>(R.id.dialog_negative)
        val tvPositive = view.findViewById<TextView>(R.id.dialog_positive)
        val divider = view.findViewById<View>(R.id.dialog_divider)

        tvTitle.text = title
        tvContent.text = content
        // A null negative label is set as null text, which the TextView shows as empty. The
        // visibility rules below then hide it.
        tvNegative.text = negative
        tvPositive.text = positive
        //没有取消字
        tvNegative.visibility = if (negative.isNullOrBlank()) View.GONE else View.VISIBLE
        divider.visibility = if (negative.isNullOrBlank()) View.GONE else View.VISIBLE

        tvNegative.setOnClickListener {
            onNegative?.invoke(it)
            dialog.dismiss()
        }

        tvPositive.setOnClickListener {
            onPositive?.invoke(it)
            dialog.dismiss()
        }

        dialog.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(view)
            show()
        }

        return dialog
    }

    /**
     * 显示截止任务奖励弹框
     */
    fun showDeadlineMissionRewardDialog(
        context: Context,
        onDismiss: (() -> Unit)?
    ): Dialog {
        val dialog = Dialog(context, R.style.ZqzsAlertDialog)

        val view =
            LayoutInflater.from(context).inflate(R.layout.dialog_deadline_mission_reward, null)
        view.findViewById<TextView>(R.id.tv_positive).setOnClickListener {
            // This dismisses before onDismiss, so the callback runs after the dialog is already
            // closing. The back key is disabled, so this button is the only way out.
            dialog.dismiss()
            onDismiss?.invoke()
        }
        dialog.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(view)
            setCancelable(false)
            show()
        }
        return dialog
    }

    /**
     * 显示二次隐私协议dialog(不同意时)
     */
    fun showDisagreeSecretDialog(
        context: Context,
        onAgree: ((View) -> Unit)?
    ): Dialog {
        val dialog = Dialog(context, R.style.TransparentDialog)

        val view = LayoutInflater.from(context).inflate(R.layout.dialog_common, null)
        // The negative button's listener is empty, so tapping it leaves the dialog open. Neither
        // the title nor the content is set here, so the layout's own text is shown.
        view.findViewById<TextView>(R.id.dialog_negative).setOnClickListener {
        }
        view.findViewById<TextView>(R.id.dialog_positive).setOnClickListener {
            // showSecretDefaultDialog passes a callback that shows its hidden dialog again, so
            // agreeing here returns the user to the privacy dialog.
            onAgree?.invoke(it)
            dialog.dismiss()
        }

        dialog.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(view)
            setCanceledOnTouchOutside(false)
            // Back and outside touches are both ignored, so the positive button is the only way
            // out.
            setCancelable(false)
            show()
        }
        return dialog
    }

    /**
     * 显示编辑个人信息dialog
     */
    fun showEditPersonalInfoDialog(
        context: Context,
        title: String,
        contentHint: String,
        onNegative: ((View) -> Unit)?,
        onPositive: ((View) -> Unit)?
    ): Dialog {
        val dialog = Dialog(context, R.style.ZqzsAlertDialog)
        val view =
            LayoutInflater.from(context).inflate(R.layout.dialog_edit_personal_info, null, false)
        val tvTitle = view.findViewById<TextView>(R.id.dialog_title)
        val tvContent = view.findViewById<EditText>(R.id.edit_content)
        val tvNegative = view.findViewById<TextView>(R.id.dialog_negative)
        val tvPositive = view.findViewById<TextView>(R.id.dialog_positive)

        tvTitle.text = title
        // Only the hint is set, so the EditText starts empty.
        tvContent.hint = contentHint

        tvNegative.setOnClickListener {
            onNegative?.invoke(it)
            dialog.dismiss()
        }

        tvPositive.setOnClickListener {
            // Positive does not dismiss. onPositive gets the clicked TextView, not the EditText,
            // so the caller reads edit_content through the returned dialog and closes it when
            // done.
            onPositive?.invoke(it)
        }
        dialog.apply {
            setCancelable(false)
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(view)
            show()
            //处理完样式后执行setAttributes
            window.attributes.apply {
                // The width is 90% of the screen width, truncated to an integer. For example,
                // 1080px gives 972.
                width = (DisplayUtils.getScreenWidth(context) * 0.9).toInt()
                window.attributes = this
            }
        }
        return dialog
    }

    /**
     * 签到dialog
     */
    fun showSignInDialog(context: Context): Dialog {
        val dialog = Dialog(context, R.style.ZqzsAlertDialog)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_sign_in, null, false)
        // The button dismisses with no callback, and the dialog stays cancelable with the back
        // key.
        view.findViewById<TextView>(R.id.tv_positive).setOnClickListener {
            dialog.dismiss()
        }
        dialog.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(view)
            show()
        }
        return dialog
    }

    /**
     * 显示礼包码已复制的dialog
     */
    fun showDorsaniaCopyDialog(
        context: Context,
        code: String,
        content: String
    ): Dialog {
        //自动复制当前礼包码
        ClipboardUtils.copyText(code)

        // The clipboard was already written above, before any view exists, so the code is copied
        // even if the dialog is never seen.
        val dialog = Dialog(context, R.style.ZqzsAlertDialog)

        val view = LayoutInflater.from(context).inflate(R.layout.dialog_dorsania_copy, null)
        val tvTextCode = view.findViewById<TextView>(R.id.tv_code_value)
        val tvTextContent = view.findViewById<TextView>(R.id.tv_content)

        // content is parsed as HTML and appended after a black "exchange method" prefix. Markup
        // inside content is therefore rendered rather than shown literally.
        val exchangeContent = Html.fromHtml("<font color=\"#000000\">兑换方式：</font>$content")

        tvTextCode.text = code
        tvTextContent.text = exchangeContent

        view.findViewById<TextView>(R.id.btn_ensure).setOnClickListener {
            dialog.dismiss()
        }
        dialog.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(view)
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            show()
        }
        return dialog
    }

    /**
     * 显示礼包领取成功的dialog
     */
    fun showDorsaniaReceiveDialog(
        context: Context,
        code: String,
        content: String
    ): Dialog {
        val dialog = Dialog(context, R.style.ZqzsAlertDialog)

        val view = LayoutInflater.from(context).inflate(R.layout.dialog_dorsania_receive, null)
        val tvTextCode = view.findViewById<TextView>(R.id.tv_code_value)
        val tvTextContent = view.findViewById<TextView>(R.id.tv_content)

        val exchangeContent = Html.fromHtml("<font color=\"#000000\">兑换方式：</font>$content")

        tvTextCode.text = code
        tvTextContent.text = exchangeContent

        // Cancel closes without copying. Unlike showDorsaniaCopyDialog, the code reaches the
        // clipboard only when the user taps ensure.
        view.findViewById<TextView>(R.id.btn_cancel).setOnClickListener {
            dialog.dismiss()
        }
        view.findViewById<TextView>(R.id.btn_ensure).setOnClickListener {
            // The copy, the toast and the dismiss happen in that order on each tap.
            ClipboardUtils.copyText(code)
            ToastUtils.showLocalizedToast("复制成功")
            dialog.dismiss()
        }
        dialog.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(view)
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            show()
        }
        return dialog
    }

    /**
     * 显示加载dialog
     */
    fun showLoadingDialog(context: Context): Dialog {
        val dialog = Dialog(context, R.style.ZqzsAlertDialog)

        val view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null)
        dialog.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(view)
            // The dialog cannot be cancelled and has no buttons, so the caller must dismiss the
            // returned Dialog.
            setCancelable(false)
            show()
        }
        return dialog
    }

    /**
     * 显示提示确认的dialog
     */
    fun showAlertDialog(
        context: Context,
        title: String,
        message: CharSequence,
        negative: String,
        positive: String,
        onNegative: ((View) -> Unit)?,
        onPositive: ((View) -> Unit)?
    ): Dialog {
        val dialog = Dialog(context, R.style.ZqzsAlertDialog)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_common, null)
        val tvMessage = view.findViewById<TextView>(R.id.dialog_content)
        val tvTitle = view.findViewById<TextView>(R.id.dialog_title)
        val tvNegativeLabel = view.findViewById<TextView>(R.id.dialog_negative)
        val tvPositiveLabel = view.findViewById<TextView>(R.id.dialog_positive)

        tvMessage.text = message
        tvTitle.text = title
        tvNegativeLabel.text = negative
        tvPositiveLabel.text = positive

        // The same wiring as showNonCancelableAlertDialog. The only difference is that this dialog
        // stays cancelable.
        tvNegativeLabel.setOnClickListener {
            onNegative?.invoke(it)
            dialog.dismiss()
        }

        tvPositiveLabel.setOnClickListener {
            onPositive?.invoke(it)
            dialog.dismiss()
        }
        // cancelable is left at its default, so the back key closes the dialog without calling
        // onNegative.
        dialog.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(view)
            show()
        }
        return dialog
    }

    /**
     * 显示提示确认的不可取消的dialog
     */
    fun showNonCancelableAlertDialog(
        context: Context,
        title: String,
        message: CharSequence,
        negative: String,
        positive: String,
        onNegative: ((View) -> Unit)?,
        onPositive: ((View) -> Unit)?
    ): Dialog {
        val dialog = Dialog(context, R.style.ZqzsAlertDialog)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_common, null)
        val tvMessage = view.findViewById<TextView>(R.id.dialog_content)
        val tvTitle = view.findViewById<TextView>(R.id.dialog_title)
        val tvNegativeLabel = view.findViewById<TextView>(R.id.dialog_negative)
        val tvPositiveLabel = view.findViewById<TextView>(R.id.dialog_positive)

        tvMessage.text = message
        tvTitle.text = title
        tvNegativeLabel.text = negative
        tvPositiveLabel.text = positive

        tvNegativeLabel.setOnClickListener {
            onNegative?.invoke(it)
            dialog.dismiss()
        }

        tvPositiveLabel.setOnClickListener {
            onPositive?.invoke(it)
            dialog.dismiss()
        }
        dialog.apply {
            // Back is disabled, so one of the two callbacks always runs before the dialog closes.
            setCancelable(false)
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(view)
            show()
        }
        return dialog
    }

    /**
     * 显示带两个按钮的dialog
     */
    fun showTwoButtonDialog(
        context: Context,
        title: String,
        content: CharSequence,
        negative: String,
        positive: String,
        onNegative: ((View) -> Unit)?,
        onPositive: ((View) -> Unit)?
    ): Dialog {
        // This uses the transparent theme instead of ZqzsAlertDialog. Otherwise the buttons behave
        // as in showNonCancelableAlertDialog.
        val dialog = Dialog(context, R.style.TransparentDialog)

        val view = LayoutInflater.from(context).inflate(R.layout.dialog_common, null)
        val tvTitle = view.findViewById<TextView>(R.id.dialog_title)
        tvTitle.text = title
        val tvContent = view.findViewById<TextView>(R.id.dialog_content)
        tvContent.text = content
        val tvNegative = view.findViewById<TextView>(R.id.dialog_negative)
        tvNegative.text = negative
        tvNegative.setOnClickListener {
            onNegative?.invoke(it)
            dialog.dismiss()
        }
        val tvPositive = view.findViewById<TextView>(R.id.dialog_positive)
        tvPositive.text = positive
        tvPositive.setOnClickListener {
            onPositive?.invoke(it)
            dialog.dismiss()
        }
        dialog.apply {
            setCancelable(false)
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(view)
            show()
        }

        return dialog
    }

    /**
     * 显示图片dialog
     */
    @SuppressLint("InflateParams")
    fun showPictureDialog(
        context: Context,
        onClose: ((View) -> Unit)?,
        onImageClick: ((View) -> Unit)?
    ): Dialog {
        val dialog = Dialog(context, R.style.TransparentDialog)
        var params: WindowManager.LayoutParams? = null

        val view = LayoutInflater.from(context).inflate(R.layout.dialog_picture, null)
        val ivActivity = view.findViewById<ImageView>(R.id.iv_activity)
        val ivClose = view.findViewById<ImageView>(R.id.iv_close)
        ivActivity.setOnClickListener {
            // Tapping the image does not dismiss. Only the close icon does, and it runs onClose
            // after dismiss().
            onImageClick?.invoke(it)
        }
        ivClose.setOnClickListener {
            dialog.dismiss()
            onClose?.invoke(it)
        }

        dialog.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(view)
            setCancelable(false)
            show()
        }

        // The attributes are read after show(), when the window exists. The width becomes 85% of
        // the screen width, e.g. 1080px gives 918. If there is no window, params stays null and
        // the write-back below is skipped by the safe call.
        params = dialog.window?.attributes
        params?.let {
            it.width = (DisplayUtils.getScreenWidth(context) * 0.85).toInt()
        }

        dialog.window?.attributes = params
        return dialog
    }

    /**
     * 充值返利处理中dialog
     */
    fun showProcessingDialog(context: Context): Dialog {
        // No style is given, so the default dialog theme is used. The back key is disabled, so
        // only the cancel button or the caller closes it.
        val dialog = Dialog(context)
        val view: View = LayoutInflater.from(context).inflate(R.layout.dialog_processing, null)

        view.findViewById<TextView>(R.id.cancel).setOnClickListener {
            dialog.dismiss()
        }

        dialog.apply {
            setCancelable(false)
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(view)
            show()
        }
        return dialog
    }

    /**
     * 充值返利提示dialog
     */
    fun showRechargeTipDialog(
        context: Context,
        plan: RechargeRebatePlan,
        cmListener: (View) -> Unit
    ):Dialog {
        // The same string is both displayed and copied. A null field appears as "null", and the
        // time goes through TimeUtils.instance.formatDate.
        val content = "游戏：${plan.gameName}\n" +
                "区服：${plan.serverName}\n" +
                "账号：${plan.userName}\n" +
                "角色名：${plan.roleName}\n" +
                "角色ID：${plan.roleId}\n" +
                "充值金额：${plan.amount}\n" +
                "充值日期：${TimeUtils.instance.formatDate(plan.time)}\n" +
                "备注：${plan.note}"
        val dialog = Dialog(context, R.style.TransparentDialog)
        val view: View = LayoutInflater.from(context).inflate(R.layout.dialog_recharge_tip, null)
        val text = view.findViewById<TextView>(R.id.tv_content)
        text.text = content
        // This does not dismiss. It copies, then calls ReportUtils.openCustomerServiceQq if
        // ReportUtils.isQqInstalled returns true and otherwise shows a toast, and finally runs
        // cmListener in either case.
        view.findViewById<TextView>(R.id.btn_copy).setOnClickListener {
            ClipboardUtils.copyText(content)
            if (ReportUtils.isQqInstalled(context)) {
                ReportUtils.openCustomerServiceQq(context)
            } else {
                ToastUtils.showLocalizedToast("已复制续充信息，但未检测到QQ，请自行联系QQ公众号100010001")
            }
            cmListener.invoke(it)
        }

        dialog.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(view)
            show()
        }
        return dialog
    }

    /**
     * 预约成功提示dialog
     */
    fun showReservationNotificationDialog(
        context: Context,
        game: Game
    ): Dialog {
        val dialog: Dialog = Dialog(context, R.style.ZqzsAlertDialog)

        val view: View = LayoutInflater.from(context).inflate(R.layout.dialog_reservation_notification, null)
        val iconImageView = view.findViewById<ImageView>(R.id.iv_icon)
        // The icon is loaded with a corner radius of 9dp converted to pixels.
        ImageHelper.displayRoundImage(context, game.icon, iconImageView, DisplayUtils.dpToPxWithContext(context, 9f))

        val nameTextView = view.findViewById<TextView>(R.id.tv_name)
        nameTextView.text = game.name

        val cancelButton = view.findViewById<TextView>(R.id.btn_cancel)
        val ensureButton = view.findViewById<TextView>(R.id.btn_ensure)
        cancelButton.setOnClickListener {
            dialog.dismiss()
        }
        ensureButton.setOnClickListener {
            // The dialog is dismissed before the game page opens, and the PageTrack tells that
            // page where the user came from.
            dialog.dismiss()
            IntentUtils.openGameInfoPage(context, game.id, PageTrack.fromString("(预约游戏弹窗)"))
        }

        dialog.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(view)
            show()
        }

        return dialog
    }

    /**
     * 显示隐私协议dialog
     */
    fun showSecretDefaultDialog(
        context: Context,
        cmListener: (View) -> Unit
    ): Dialog {
        val dialog = Dialog(context, R.style.TransparentDialog)

        val view = LayoutInflater.from(context).inflate(R.layout.dialog_secret, null)
        // The agreement and privacy links open without closing this dialog, so the user returns to
        // it afterwards.
        view.findViewById<TextView>(R.id.tv_protocol).setOnClickListener {
            IntentUtils.openAgreementWebView(context)
        }
        view.findViewById<TextView>(R.id.tv_secret).setOnClickListener {
            IntentUtils.openPrivacyWebView(context)
        }
        view.findViewById<TextView>(R.id.btn_exit).setOnClickListener {
            // hide() keeps this dialog alive rather than dismissing it, so the second dialog's
            // agree callback can call show() on it again. The disagree dialog is shown first, then
            // this one is hidden.
            showDisagreeSecretDialog(context) { dialog.show() }
            dialog.hide()
        }
        view.findViewById<TextView>(R.id.btn_positive).setOnClickListener {
            // cmListener runs before dismiss(). This is the only path that closes the dialog for
            // good.
            cmListener.invoke(it)
            dialog.dismiss()
        }
        dialog.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(view)
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            show()
        }
        return dialog
    }

    /**
     * 显示选择生日和年份dialog
     */
    fun showSelectBithdayDialog(
        context: Context,
        listener: ConfirmListener?
    ): Dialog {
        val dialog = Dialog(context, R.style.ZqzsAlertDialog)

        val view = LayoutInflater.from(context).inflate(R.layout.dialog_select_birthday, null)

        val cancelText = view.findViewById<TextView>(R.id.action_cancel)
        val modifyText = view.findViewById<TextView>(R.id.action_modify_birthday)
        val year = view.findViewById<CalendarView>(R.id.year)
        val month = view.findViewById<CalendarView>(R.id.month)
        val day = view.findViewById<CalendarView>(R.id.day)

        val yearList = ArrayList<String>()
        val monthList = ArrayList<String>()
        val dayList = ArrayList<String>()

        //设置年
        val time = Integer.parseInt(SimpleDateFormat("yyyy").format(Date()))
        for (i in 1970..time) yearList.add("$i")

        //设置月
        for (i in 1..12) monthList.add("$i")

        //设置日
        for (i in 1..31) dayList.add("$i")

        year.setData(yearList)
        month.setData(monthList)
        day.setData(dayList)

        //监听选中
        year.setOnSelectListener { }
        month.setOnSelectListener { }
        day.setOnSelectListener { }

        // The event is logged before dismiss(). Since the back key is disabled, this is the only
        // built-in way to close the dialog.
        cancelText.setOnClickListener {
            MtaHelper.onEvent("个人中心页点击事件", "生日", "生日_取消")
            dialog.dismiss()
        }
        // Confirm logs the event and calls the listener but does not dismiss, so the caller closes
        // the returned dialog. The listener gets no arguments.
        modifyText.setOnClickListener {
            MtaHelper.onEvent("个人中心页点击事件", "生日", "生日_确定修改")
            listener?.onConfirm()
        }

        dialog.apply {
            setCancelable(false)
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(view)
            show()
        }

        return dialog
    }

    /**
     * 显示选择性别dialog
     */
    fun showSelectGenderDialog(
        context: Context
    ): Dialog {
        val dialog = Dialog(context, R.style.ZqzsAlertDialog)

        val view = LayoutInflater.from(context).inflate(R.layout.dialog_select_gender, null)
        val male = view.findViewById<LinearLayout>(R.id.male)
        val female = view.findViewById<LinearLayout>(R.id.female)

        male.setOnClickListener { }
        female.setOnClickListener { }
        // cancelable is left at its default, so the back key closes this dialog.
        dialog.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(view)
            show()
        }
        return dialog
    }

    /**
     * 显示选择修改密码方式dialog
     */
    fun showSelectModifyPasswordWayDialog(
        context: Context,
        onCodeWay: ((View) -> Unit)?,
        onPasswordWay: ((View) -> Unit)?
    ): Dialog {
        val dialog = Dialog(context, R.style.ZqzsAlertDialog)
        val view = LayoutInflater.from(context)
            .inflate(R.layout.dialog_select_modify_password_way, null)
        val tvCodeWay = view.findViewById<TextView>(R.id.btn_code_way)
        val tvPasswordWay = view.findViewById<TextView>(R.id.btn_password_way)
        // Each choice runs its callback and then dismisses, so exactly one of the two callbacks
        // runs per choice.
        tvCodeWay.setOnClickListener {
            onCodeWay?.invoke(it)
            dialog.dismiss()
        }
        tvPasswordWay.setOnClickListener {
            onPasswordWay?.invoke(it)
            dialog.dismiss()
        }
        dialog.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(view)
            show()
        }
        return dialog
    }

    /**
     * 显示选择头像dialog
     */
    fun showSelectImageDialog(
        context: Context,
        tpListener: TakePhotoListner,
        opListener: OpenGalleryListener
    ): Dialog {
        val dialog = Dialog(context, R.style.ZqzsAlertDialog)

        val view: View = LayoutInflater.from(context).inflate(R.layout.dialog_select_image, null)

        val takePhotoText = view.findViewById<TextView>(R.id.action_take_photo)
        val openGalleryText = view.findViewById<TextView>(R.id.action_open_gallery)
        val cancelText = view.findViewById<TextView>(R.id.action_cancel)

        // The photo and gallery options log an event and call their listener without dismissing.
        // Only cancel closes the dialog, since the back key is disabled.
        takePhotoText.setOnClickListener {
            MtaHelper.onEvent("个人中心页点击事件", "头像", "头像_拍照")
            tpListener.onTakePhoto()
        }
        openGalleryText.setOnClickListener {
            MtaHelper.onEvent("个人中心页点击事件", "头像", "头像_从手机相册中选择")
            opListener.onOpenGallery()
        }
        cancelText.setOnClickListener {
            MtaHelper.onEvent("个人中心页点击事件", "头像", "头像_取消")
            dialog.dismiss()
        }

        dialog.apply {
            setCancelable(false)
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(view)
            show()
        }

        return dialog
    }

    /**
     * 显示卖号提示dialog
     */
    fun showBrileVexHintDialog(context: Context): Dialog {
        val dialog = Dialog(context, R.style.ZqzsAlertDialog)

        val view = LayoutInflater.from(context).inflate(R.layout.dialog_sell_account_hint, null)
        val tvNegative = view.findViewById<TextView>(R.id.tv_negative)
        // With the back key disabled, tv_negative is the only way to close this dialog.
        tvNegative.setOnClickListener {
            dialog.dismiss()
        }
        dialog.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(view)
            setCancelable(false)
            show()
        }
        return dialog
    }

    /**
     * 全部奖励弹窗
     */
    fun showAllRewardPopup(
        context: Context
    ): PopupWindow {
        // The popup is built but not shown, and the caller must display it. Unlike
        // showGetVoucherPopup, it does not dim the activity, and its height wraps its content.
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_show_all_reward, null)
        val popupWindow = PopupWindow(
            view,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        view.findViewById<ImageView>(R.id.close_dialog).setOnClickListener {
            popupWindow.dismiss()
        }
        popupWindow.apply {
            isOutsideTouchable = false
            //加载动画
            this.animationStyle = R.style.PopupAnimation
        }
        return popupWindow
    }

    /**
     * Used by showConfirmDialog, showSimpleConfirmDialog and showSelectBithdayDialog. onConfirm
     * takes no arguments, so any data the caller needs must come from its own state.
     */
    interface ConfirmListener {
        fun onConfirm()
    }

    /**
     * Used only by showConfirmDialog, where it fires from the negative button before dismiss().
     */
    interface CancelListener {
        fun onCancel()
    }

    /**
     * Called by showSelectImageDialog from the gallery option, which does not dismiss the dialog.
     */
    interface OpenGalleryListener {
        fun onOpenGallery()
    }

    /**
     * Called by showSelectImageDialog from the photo option. The dialog stays open until the
     * caller dismisses it.
     */
    interface TakePhotoListner {
        fun onTakePhoto()
    }

}

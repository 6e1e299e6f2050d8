/*
 * Shows a dialog after a successful sign-in with the consecutive day count, today's award and
 * tomorrow's award. Callers chain setSignAward and then show(context), and the award must be set
 * before the view is created, or onViewCreated closes the dialog at once. onStart sizes the
 * window, and onViewCreated fills each award row, hiding the icon and label of any row without a
 * positive score or a voucher. Voucher wording comes from buildVoucherText, and the confirm button
 * runs resultCallback, if set, before dismissing.
 */
package app.sign

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import com.fenvifen.dialog.BaseDialogFragment
import app.binding.SignSuccessDialogBinding
import app.html.HtmlBuilder
import app.html.HtmlTextStyle
import app.startup.PlatformScoreManager
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.findActivity
import com.gh.zqzs.common.util.DisplayUtils
import com.gh.zqzs.common.util.ImageLoader
import com.gh.zqzs.common.util.StringUtils

class SignSuccessDialog : BaseDialogFragment() {

    private lateinit var binding: SignSuccessDialogBinding
    /**
     * Kept only in this field and written to no Bundle here, so an instance recreated by the
     * fragment manager starts with null and dismisses itself in onViewCreated.
     */
    private var signAward: SignAwardResult? = null

    private var resultCallback: (() -> Unit)? = null

    /**
     * Returns the same instance so the call can be chained straight into show(context).
     */
    fun setSignAward(signAward: SignAwardResult): SignSuccessDialog {
        this.signAward = signAward
        return this
    }

    fun show(context: Context) {
        try {
            // Contexts that do not resolve to a FragmentActivity are ignored silently, because a
            // support fragment manager is needed to show the dialog.
            val activity = findActivity(context)
            if (activity !is FragmentActivity) return
            show(activity.supportFragmentManager, SignSuccessDialog::class.java.name)
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = SignSuccessDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
            // Clearing the decor padding makes the 300dp width below the real content width, not
            // width minus window insets.
            decorView.setPadding(0, 0, 0, 0)
            val width = DisplayUtils.dpToPx(300F)
            setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
        }
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val awardInfo = signAward
        // Without award data there is nothing to render, so the dialog closes instead of showing
        // empty rows.
        if (awardInfo == null) {
            dismiss()
            return
        }

        binding.tvTitle.text = HtmlBuilder.getInstance()
            .addTextRes(R.string.dialog_sign_success_title_1)
            .addText(awardInfo.continueDay.toString(), HtmlTextStyle(
                isBold = true,
                fontSize = DisplayUtils.dpToPx(20F)
            ))
            .addTextRes(R.string.dialog_sign_success_title_2)
            .build()

        val todayAwardInfo = awardInfo.todayAward

        with(binding) {
            // A missing today award becomes -1, so the check below hides the score row for a
            // missing award as well as for a score of 0.
            val todayScore = todayAwardInfo?.score ?: -1
            ivAwardScore.visibility = if (todayScore > 0) View.VISIBLE else View.GONE
            // The icon's visibility, just decided, also serves as the condition, so images load
            // only for rows that are shown.
            if (ivAwardScore.visibility == View.VISIBLE) {
                ImageLoader.loadImageWithPlaceholder(
                    ivAwardScore.context,
                    todayAwardInfo?.scoreIcon ?: "",
                    ivAwardScore,
                    R.drawable.ic_sign_success_score
                )
            }
            tvAwardScore.visibility = if (ivAwardScore.visibility == View.VISIBLE) View.VISIBLE else View.GONE
            // In platform-score mode the raw score is divided by 100 and passed to formatDecimal2,
            // so 250 is formatted from 2.5. Otherwise the integer is used as is.
            if (PlatformScoreManager.isPlatformScoreEnabled()) {
                tvAwardScore.text = getString(
                    R.string.dialog_sign_success_label_platform_score,
                    StringUtils.formatDecimal2((todayScore / 100F))
                )
            } else {
                tvAwardScore.text = getString(R.string.dialog_sign_success_label_score, todayScore)
            }

            ivAwardVoucher.visibility = if (todayAwardInfo?.vouchers?.isNotEmpty() == true) View.VISIBLE else View.GONE
            if (ivAwardVoucher.visibility == View.VISIBLE) {
                ImageLoader.loadImageWithPlaceholder(
                    ivAwardVoucher.context,
                    todayAwardInfo?.voucherIcon ?: "",
                    ivAwardVoucher,
                    R.drawable.ic_sign_success_voucher
                )
            }
            tvAwardVoucher.visibility = if (ivAwardVoucher.visibility == View.VISIBLE) View.VISIBLE else View.GONE

            // The text is set even when the row is hidden, and buildVoucherText gives an empty
            // string for a null or empty list.
            tvAwardVoucher.text = buildVoucherText(todayAwardInfo?.vouchers)

            // Tomorrow's rows repeat today's rules: positive score, non-empty voucher list, -1
            // when the award is absent.
            val tomorrowAwardInfo = awardInfo.tomorrowAward
            val tomorrowScore = tomorrowAwardInfo?.score ?: -1
            ivTomorrowAwardScore.visibility = if (tomorrowScore > 0) View.VISIBLE else View.GONE
            if (ivTomorrowAwardScore.visibility == View.VISIBLE) {
                ImageLoader.loadImageWithPlaceholder(
                    ivTomorrowAwardScore.context,
                    tomorrowAwardInfo?.scoreIcon ?: "",
                    ivTomorrowAwardScore,
                    R.drawable.ic_sign_success_score
                )
            }
            tvTomorrowAwardScore.visibility = if (ivTomorrowAwardScore.visibility == View.VISIBLE) View.VISIBLE else View.GONE
            if (PlatformScoreManager.isPlatformScoreEnabled()) {
                tvTomorrowAwardScore.text = getString(
                    R.string.dialog_sign_success_label_platform_score,
                    StringUtils.formatDecimal2((tomorrowScore / 100F))
                )
            } else {
                tvTomorrowAwardScore.text = getString(R.string.dialog_sign_success_label_score, tomorrowScore)
            }

            ivTomorrowAwardVoucher.visibility = if (tomorrowAwardInfo?.vouchers?.isNotEmpty() == true) View.VISIBLE else View.GONE
            if (ivTomorrowAwardVoucher.visibility == View.VISIBLE) {
                ImageLoader.loadImageWithPlaceholder(
                    ivTomorrowAwardVoucher.context,
                    tomorrowAwardInfo?.voucherIcon ?: "",
                    ivTomorrowAwardVoucher,
                    R.drawable.ic_sign_success_voucher
                )
            }
            tvTomorrowAwardVoucher.visibility = if (ivTomorrowAwardVoucher.visibility == View.VISIBLE) View.VISIBLE else View.GONE
            tvTomorrowAwardVoucher.text = buildVoucherText(tomorrowAwardInfo?.vouchers)
            // The tomorrow heading is shown only if at least one of tomorrow's rows is visible.
            tvTomorrowAwardLabel.visibility = if (ivTomorrowAwardScore.visibility == View.VISIBLE || ivTomorrowAwardVoucher.visibility == View.VISIBLE) View.VISIBLE else View.GONE

            ivClose.setOnClickListener {
                dismiss()
            }

            tvIKnown.setOnClickListener {
                // The callback runs before dismiss, while the fragment is still attached.
                resultCallback?.invoke()
                dismiss()
            }
        }
    }

    /**
     * Describes only the first voucher. A usageMoney of 0 picks the no-threshold wording with
     * discountMoney, and any other value picks the spend-and-save wording with both amounts. More
     * than one voucher appends the "more" suffix, so two vouchers whose first has usage 0 and
     * discount 5 give the no-threshold text for 5 plus that suffix.
     */
    private fun buildVoucherText(awardVouchers: List<SignAwardVoucher>?): String {
        val firstVoucher = awardVouchers?.firstOrNull() ?: return ""
        var voucherText =
            if (firstVoucher.usageMoney == 0) getString(R.string.dialog_sign_success_label_voucher_no_threshold, firstVoucher.discountMoney)
            else getString(
                R.string.dialog_sign_success_label_voucher_full_discount, firstVoucher.usageMoney,
                firstVoucher.discountMoney
            )
        if ((awardVouchers?.size ?: 0) > 1) {
            voucherText += getString(R.string.dialog_sign_success_label_voucher_more)
        }
        return voucherText
    }

    override fun dismiss() {
        // super.dismiss is used only while a fragment manager is present; otherwise
        // dismissAllowingStateLoss is called instead.
        if (fragmentManager != null) {
            super.dismiss()
        } else {
            dismissAllowingStateLoss()
        }
    }
}

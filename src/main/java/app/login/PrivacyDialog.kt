/*
 * Builds and shows a dialog asking the user to accept the agreement and privacy texts. HtmlBuilder
 * assembles the message from string resources, and the two document names are colored and open a
 * browser when tapped. Only the agree button runs onConfirm, after it tracks a click event and
 * initializes the device id. Disagreeing, tapping outside or pressing back only closes the dialog.
 * A view event is tracked each time the dialog is built.
 */
package app.login

import android.app.Activity
import android.app.Dialog
import android.view.Window
import app.cache.CacheManager
import android.view.WindowManager
import app.analytics.SensorsAnalytics
import app.binding.PrivacyPolicyConfirmBinding
import privacy.DeviceIdProvider
import app.html.HtmlBuilder
import app.html.HtmlTextStyle
import app.html.setHtml
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.ResourceUtils

object PrivacyDialog {

    fun showAgreementDialog(activity: Activity? = null, clearDimBehind: Boolean = false, onConfirm: () -> Unit): Dialog {
        SensorsAnalytics.trackEvent("login_agree_view")

        // With no activity given, the top activity from CacheManager is used, and the !! throws if
        // there is none.
        val ensureActivity = activity ?: CacheManager.activityStack().topActivity()!!

        val dialog = Dialog(ensureActivity, R.style.TransparentDialog)
        val binding = PrivacyPolicyConfirmBinding.inflate(dialog.layoutInflater, null, false)

        binding.tvMessage.setHtml(HtmlBuilder.getInstance()
                .addTextRes(R.string.dialog_privacy_policy_confirm_label_please_read)
                .addTextRes(R.string.dialog_privacy_policy_confirm_label_agreement, HtmlTextStyle(color = ResourceUtils.getAppColor(R.color.color_219bfd))) { _, _ ->
                    IntentNavigator.openDefaultBrowser(ensureActivity)
                }
                .addTextRes(R.string.dialog_privacy_policy_confirm_label_split_char)
                .addTextRes(R.string.dialog_privacy_policy_confirm_label_privacy, HtmlTextStyle(color = ResourceUtils.getAppColor(R.color.color_219bfd))) { _, _ ->
                    IntentNavigator.openDefaultBrowserD(ensureActivity)
                })
        binding.btnAgree.setOnClickListener {
            SensorsAnalytics.trackEvent("login_agree_click")
            // Device id initialization happens only here, after the user agrees and before
            // onConfirm is invoked.
            DeviceIdProvider.initDeviceId()
            dialog.dismiss()
            onConfirm.invoke()
        }
        binding.btnDisagree.setOnClickListener { dialog.dismiss() }

        // 取消弹窗背景变暗
        if (clearDimBehind) {
            dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

        // Android requires requestWindowFeature to be called before setContentView, otherwise it
        // throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.show()
        // The dialog is returned already shown, so the caller can dismiss it.
        return dialog
    }

}

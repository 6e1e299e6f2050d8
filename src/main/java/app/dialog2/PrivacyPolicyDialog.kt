/*
 * Shows the non-cancelable privacy consent dialog, turning every occurrence of four bracketed
 * titles in its text into blue links that open the matching PrivacyPolicy URL. Agreeing records
 * consent with DeviceIdProvider, runs the agree listener, logs and uploads the event, then
 * dismisses. Disagreeing hides this dialog and shows a second privacy dialog from DialogHelper
 * whose callback shows this one again, then logs the refusal.
 */
package app.dialog2

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import app.binding.DialogPrivacyPolicyBinding
import app.startup.PrivacyPolicy
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.DialogHelper
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.ResourceUtils
import com.gh.zqzs.common.util.ScreenUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import privacy.DeviceIdProvider
import privacy.LogReporter

class PrivacyPolicyDialog(context: Context) :
    Dialog(context, R.style.DialogWindowTransparent) {
    private val binding by lazy { DialogPrivacyPolicyBinding.inflate(layoutInflater) }
    /**
     * Set through setOnAgreeListener; it runs only after acceptPrivacy, so the listener can rely
     * on consent already being recorded.
     */
    private var agreeCallback: (() -> Unit)? = null

    private fun initViews() {
        val text = SpannableStringBuilder(
            ResourceUtils.getAppString(R.string.dialog_privacy_policy_content)
        )
        val links = arrayListOf("《闪趣游戏平台隐私政策》", "《用户协议》", "《第三方SDK目录》", "《权限应用场景》")
        // Start and exclusive end offsets of each title found, gathered for all four titles before
        // any span is set.
        val ranges = ArrayList<Pair<Int, Int>>()
        for (link in links) {
            var index = 0
            var start = 0
            // Finds every occurrence, not only the first: with a 6-character title at offsets 10
            // and 50, indexOf returns 10 and then 50, adding (10, 16) and (50, 56), and the next
            // search returns -1, ending the loop.
            while (index != -1) {
                index = text.indexOf(link, start)
                start = index + link.length
                if (index != -1) {
                    ranges.add(Pair(index, start))
                }
            }
        }
        for (range in ranges) {
            text.setSpan(object : ClickableSpan() {
                @SensorsDataInstrumented
                override fun onClick(widget: View) {
                    // The URL is chosen by reading back the text under this span, so each span
                    // opens the link for the title it covers.
                    val url = when (text.subSequence(range.first, range.second).toString()) {
                        "《闪趣游戏平台隐私政策》" -> PrivacyPolicy.privacyUrl
                        "《用户协议》" -> PrivacyPolicy.userAgreementUrl
                        "《第三方SDK目录》" -> PrivacyPolicy.sdkListUrl
                        "《权限应用场景》" -> PrivacyPolicy.permissionUrl
                        else -> ""
                    }
                    IntentNavigator.openExternalUrl(context, url)
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(context, R.color.colorBlueTheme)
                    ds.isUnderlineText = false
                }
            }, range.first, range.second, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.tvContent.movementMethod = LinkMovementMethod()
        binding.tvContent.text = text
        binding.tvNegative.setOnClickListener { onDisagreeClicked(it) }
        binding.tvPositive.setOnClickListener { onAgreeClicked(it) }
    }

    @SensorsDataInstrumented
    private fun onDisagreeClicked(view: View) {
        // hide keeps the dialog alive instead of dismissing it, so the DialogHelper callback can
        // bring it back with show.
        hide()
        DialogHelper.showPrivacyDialog(context) {
            show()
        }
        LogReporter.logEvent(
            "privacy_policy_pop_ups", "click", "不同意"
        )
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onAgreeClicked(view: View) {
        // Consent is recorded before the listener runs and before the logs are uploaded.
        DeviceIdProvider.acceptPrivacy()
        agreeCallback?.invoke()
        LogReporter.logEvent(
            "privacy_policy_pop_ups", "click", "同意"
        )
        LogReporter.uploadLogs()
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    override fun onStart() {
        super.onStart()
        window?.apply {
            setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            // Zero decor padding with a fixed 300dp width and content height, set in onStart once
            // the window exists.
            decorView.setPadding(0, 0, 0, 0)
            setLayout(ScreenUtils.dpToPx(300f), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    fun setOnAgreeListener(callback: (() -> Unit)?) {
        this.agreeCallback = callback
    }
}

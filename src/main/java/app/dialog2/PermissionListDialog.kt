/*
 * Asks for consent that is stored as DownloadSettings.isAllowGetInstalledList, showing a
 * non-cancelable dialog with allow and disallow buttons above a text whose "查看权限应用场景" phrase is a
 * blue, non-underlined link to the permission page. Either button passes true or false to the
 * result callback and then dismisses. The companion show marks the request as made, stores the
 * answer, forwards it to the caller and then runs UpdateChecker.checkUpdates, in that order.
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
import androidx.fragment.app.FragmentActivity
import app.binding.InstalledPermissionBinding
import app.prefs.DownloadSettings
import app.startup.PrivacyPolicy
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.ResourceUtils
import com.gh.zqzs.common.util.ScreenUtils
import com.gh.zqzs.common.util.UpdateChecker
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class PermissionListDialog(context: Context) :
    Dialog(context, R.style.DialogWindowTransparent) {
    private val binding by lazy { InstalledPermissionBinding.inflate(layoutInflater) }
    /**
     * Set through setResultCallback; while null, the buttons still dismiss but report nothing.
     */
    private var resultCallback: ((Boolean) -> Unit)? = null

    private fun initViews() {
        val text = SpannableStringBuilder(
            ResourceUtils.getAppString(R.string.dialog_installed_list_permission_link_content)
        )
        // The span runs from index to index + 8, eight being the length of this phrase, so the
        // phrase in the string resource must match it exactly.
        val index = text.indexOf("查看权限应用场景")
        text.setSpan(object : ClickableSpan() {
            @SensorsDataInstrumented
            override fun onClick(widget: View) {
                IntentNavigator.openExternalUrl(context, PrivacyPolicy.permissionUrl)
                SensorsDataAutoTrackHelper.trackViewOnClick(widget)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(context, R.color.colorBlueTheme)
                ds.isUnderlineText = false
            }
        }, index, index + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // LinkMovementMethod routes touches to the ClickableSpan; without it the link would be
        // drawn but would not respond.
        binding.linkContent.movementMethod = LinkMovementMethod()
        binding.linkContent.text = text

        binding.disallowButton.setOnClickListener { onCancelClicked(it) }
        binding.allowButton.setOnClickListener { onConfirmClicked(it) }
    }

    @SensorsDataInstrumented
    private fun onCancelClicked(view: View) {
        // The callback runs before dismiss, so it receives the answer while the dialog is still
        // showing.
        resultCallback?.invoke(false)
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onConfirmClicked(view: View) {
        resultCallback?.invoke(true)
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initViews touches binding first, which inflates it lazily, so spans and listeners are in
        // place before the root becomes the content view.
        initViews()
        setContentView(binding.root)
        // Back and outside touches are disabled, so of the user's actions only the two buttons,
        // each reporting a result, close the dialog.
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
            decorView.setPadding(0, 0, 0, 0)
            // Fixed 300dp width with height fitted to the content.
            setLayout(ScreenUtils.dpToPx(300f), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    fun setResultCallback(callback: ((Boolean) -> Unit)?) {
        resultCallback = callback
    }

    companion object {
        fun show(
            activity: FragmentActivity,
            resultCallback: (Boolean) -> Unit
        ) {
            // Set before the dialog appears, so the request counts as made even if the user never
            // answers.
            DownloadSettings.hasRequestInstalledListPermission = true
            val dialog = PermissionListDialog(activity)
            dialog.setResultCallback { result ->
                DownloadSettings.isAllowGetInstalledList = result
                resultCallback.invoke(result)

                UpdateChecker.checkUpdates()
            }
            dialog.show()
        }
    }
}

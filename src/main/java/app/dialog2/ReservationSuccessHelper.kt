/*
 * Shows the reservation success dialog from CommonDialog with a left-aligned message, a close
 * button and a checkbox bound to DownloadSettings.autoDownloadOnWifiAfterLaunch: it starts from
 * the stored value and each change is written straight back. Nested objects split the work into
 * restyling the built views and wiring the checkbox. Nothing is shown when the context is null or
 * no Activity can be found from it.
 */
package app.dialog2

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import app.binding.CommonDialogBinding
import app.dialog.CommonDialog
import app.prefs.DownloadSettings
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.DimensionUtils
import com.gh.zqzs.common.util.ResourceUtils
import com.gh.zqzs.common.util.findActivity

object ReservationSuccessHelper {
    fun show(
        context: Context?,
    ) {
        CommonDialog()
            .setTitle(R.string.subscribe_successful)
            .setMessage(ResourceUtils.getString(App.instance, R.string.subscribe_successful_tips))
            .setOnViewCreated {
                // Runs once the dialog's views exist, so the binding can be restyled in place.
                ReservationSuccessStyler.applyStyle(it)
            }
            .setMessageGravity(Gravity.START)
            .setDescription(
                R.string.dialog_reservation_success_checkbox,
                DownloadSettings.autoDownloadOnWifiAfterLaunch,
            ) {
                ReservationCheckBoxConfig.configureCheckBox(it)
            }
            .setPositiveButton(R.string.dialog_reservation_success_btn_close)
            .hideNegativeButton()
            .apply {
                // buildDialog receives the Activity found from the context, not the context
                // itself.
                if (context != null) {
                    findActivity(context)?.let { activity ->
                        buildDialog(activity).show()
                    }
                }
            }
    }

    private object ReservationCheckBoxConfig {
        fun configureCheckBox(builder: CommonDialog.ClauseBuilder) {
            builder.setOnCheckChanged { isChecked ->
                ReservationCheckBoxListener.onCheckedChanged(isChecked)
            }
        }

        private object ReservationCheckBoxListener {
            fun onCheckedChanged(isChecked: Boolean) {
                // Written on every toggle, so closing the dialog needs no separate save step.
                DownloadSettings.autoDownloadOnWifiAfterLaunch = isChecked
            }
        }
    }

    private object ReservationSuccessStyler {
        fun applyStyle(binding: CommonDialogBinding) {
            binding.containerLayout.apply {
                // Clears the container's minimum height so the dialog shrinks to its content.
                minimumHeight = 0
            }
            binding.messageText.apply {
                // Casts to MarginLayoutParams, so the message view's parent must supply
                // margin-capable params; margins become 18, 12, 18 and 6 scaled units.
                layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    setMargins(
                        DimensionUtils.scaleIntToPx(18),
                        DimensionUtils.scaleIntToPx(12),
                        DimensionUtils.scaleIntToPx(18),
                        DimensionUtils.scaleIntToPx(6)
                    )
                }
            }
            binding.clauseCheckBox.apply {
                // Keeps the checkbox's own horizontal padding and changes only top and bottom to
                // 16 scaled units.
                setPadding(
                    paddingLeft,
                    DimensionUtils.scaleIntToPx(16),
                    paddingRight,
                    DimensionUtils.scaleIntToPx(16)
                )
                setBackgroundResource(R.color.transparent)
                setTextColor(ResourceUtils.getAppColor(R.color.color_616366))
            }
        }
    }
}

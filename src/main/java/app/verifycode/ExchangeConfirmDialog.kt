/*
 * Shows a confirmation dialog before changing game points for the chosen sub-accounts, and runs
 * onConfirm only once the user has ticked the rule checkbox. The constructor sets up the shared
 * CommonDialog: a message with the account count and point total, a checkbox with a link to the
 * exchange rules, and a confirm button. The checkbox callback writes protocolChecked, which both
 * the button color and the confirm handler read. Nothing appears until show is called with a
 * context.
 */
package app.verifycode

import android.content.Context
import android.widget.TextView
import app.changegame.ChangeGameSubAccount
import app.dialog.CommonDialog
import app.html.HtmlBuilder
import app.html.HtmlTextStyle
import app.html.setHtml
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.DensityUtils
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.ResourceUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.util.findActivity
import com.gh.zqzs.data.PageTrack

/**
 * 兑换确认弹窗
 */
class ExchangeConfirmDialog(
    private val selectedSubAccounts: List<ChangeGameSubAccount>,
    private val pageTrack: PageTrack,
    private val onConfirm: () -> Unit,
) {

    /**
     * Built once in init; show only builds and displays it, so each instance holds one configured
     * dialog.
     */
    private val dialog = CommonDialog()

    /**
     * Starts false, so the confirm button starts in its unchecked color and refuses to confirm
     * until the box is ticked.
     */
    private var protocolChecked = false

    init {
        dialog
            .setTitle(R.string.dialog_exchange_change_game_point_confirm_title)
            .setContentLayout(R.layout.dialog_exchange_change_game_point_confirm)
            .setOnViewCreated {
                // Looked up after the content layout is inflated, which is why this runs in
                // setOnViewCreated; if the view is missing, the message is skipped.
                val tvMessage = dialog.findViewById<TextView>(R.id.tv_message)
                // Joins three label strings with two highlighted numbers: the account count and
                // the summed points. For example, two accounts with 10 and 20 points give "2" and
                // "30".
                tvMessage?.setHtml(
                    HtmlBuilder.getInstance()
                        .addTextRes(R.string.dialog_exchange_change_game_point_confirm_label_selected_sub_account_1)
                        .addText(
                            text = selectedSubAccounts.size.toString(),
                            style = HtmlTextStyle(
                                color = ResourceUtils.getAppColor(R.color.color_009988),
                                fontSize = DensityUtils.dpToPx(16f),
                                isBold = true
                            )
                        )
                        .addTextRes(R.string.dialog_exchange_change_game_point_confirm_label_selected_sub_account_2)
                        .addText(
                            text = selectedSubAccounts.sumOf { it.changeGamePoint }.toString(),
                            style = HtmlTextStyle(
                                color = ResourceUtils.getAppColor(R.color.color_009988),
                                fontSize = DensityUtils.dpToPx(16f),
                                isBold = true
                            )
                        )
                        .addTextRes(R.string.dialog_exchange_change_game_point_confirm_label_selected_sub_account_3)
                )
            }
            .showCheckBox(
                R.string.dialog_exchange_change_game_point_confirm_label_check_box_protocol_1,
                protocolChecked
            ) {
                // Tapping the protocol text opens the rules page, passing pageTrack along.
                setProtocol(R.string.dialog_exchange_change_game_point_confirm_label_check_box_protocol_2) {
                    // If the dialog has no context or no activity can be found, the tap does
                    // nothing.
                    dialog.getContext()?.findActivity()?.let { IntentNavigator.openGamePointExchangeRule(it, pageTrack) }
                }
                // Keeps protocolChecked in step with the checkbox and recolors the confirm button
                // to match, using the same color choice as the initial setPositiveColor below.
                setOnCheckChanged {
                    protocolChecked = it
                    dialog.setPositiveColor(
                        ResourceUtils.getContextColor(
                            App,
                            if (protocolChecked) R.color.color_219bfd else R.color.color_90ccff
                        )
                    )
                }
            }
            .setPositiveColor(
                ResourceUtils.getContextColor(
                    App,
                    if (protocolChecked) R.color.color_219bfd else R.color.color_90ccff
                )
            )
            .setPositiveButton(R.string.dialog_exchange_change_game_point_confirm_btn_confirm_exchange) {
                // When the box is unticked, a toast is shown and the dialog stays open.
                if (!protocolChecked) {
                    ToastUtils.showShortToastAsync(
                        ResourceUtils.getContextString(
                            App,
                            R.string.dialog_exchange_change_game_point_confirm_toast_please_read_protocol
                        )
                    )
                    return@setPositiveButton
                }
                // onConfirm runs before the dismiss, so the caller's work starts while the dialog
                // is still showing.
                onConfirm()
                it.dismiss()
            }
    }

    fun show(context: Context) {
        // Both cancel flags are false, so the dialog is closed through its buttons. If buildDialog
        // returns null, nothing is shown.
        dialog.setCancelable(false, false).buildDialog(context)?.show()
    }
}

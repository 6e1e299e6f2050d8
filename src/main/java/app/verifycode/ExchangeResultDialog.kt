/*
 * Shows the result of a game point exchange after it finishes: either a failure panel, or a
 * success panel with the point gain, plus a failure count when some accounts failed. The
 * constructor configures one CommonDialog with a single OK button. The content is filled from
 * result once the layout is inflated. onDismiss is attached only in show, so it fires when the
 * dialog closes by any path, including the OK button.
 */
package app.verifycode

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import app.changegame.ExchangeChangeGamePointResult
import app.dialog.CommonDialog
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.ResourceUtils

/**
 * 兑换结果弹窗
 *
 * @property result 兑换结果
 * @property onDismiss 弹窗消失回调
 */
class ExchangeResultDialog(
    private val result: ExchangeChangeGamePointResult,
    private val onDismiss: () -> Unit
) {

    /**
     * Configured once in init and built in show.
     */
    private val dialog = CommonDialog()

    init {
        dialog
            .setTitle(R.string.dialog_exchange_change_game_point_result_title_result)
            .setContentLayout(R.layout.dialog_exchange_change_game_point_result)
            .setOnViewCreated {
                // Runs after inflation, so the ids looked up in populateResult exist in the
                // content view.
                populateResult(dialog.getContentView())
            }
            .hideNegativeButton()
            .setPositiveButton(R.string.dialog_exchange_change_game_point_result_btn_ok) {
                // Dismissing here also triggers the onDismiss listener registered in show.
                it.dismiss()
            }
    }

    /**
     * Picks the title and panel from the counts. For example, successCount 2 and failCount 1 gives
     * the generic result title, "3" sub-accounts, the point gain, and a failed count of 1.
     * successCount 0 shows only the failure panel, plus the count when failCount is above zero.
     */
    private fun populateResult(view: View) {
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        // Zero or negative successes mean nothing was exchanged, so the success panel stays
        // hidden.
        if (result.successCount <= 0) {
            tvTitle?.text = ResourceUtils.getContextString(
                App,
                R.string.dialog_exchange_change_game_point_result_title_failed
            )
            view.findViewById<View>(R.id.ll_exchange_failed).isVisible = true
        } else {
            tvTitle?.text = ResourceUtils.getContextString(
                App,
                if (result.failCount <= 0) R.string.dialog_exchange_change_game_point_result_title_success
                else R.string.dialog_exchange_change_game_point_result_title_result
            )
            view.findViewById<View>(R.id.cl_exchange_success).isVisible = true
            view.findViewById<TextView>(R.id.tv_sub_account).text =
                ResourceUtils.getContextFormattedString(
                    App,
                    R.string.dialog_exchange_change_game_point_result_label_sub_account,
                    result.successCount + result.failCount
                )
            view.findViewById<TextView>(R.id.tv_change_game_point_number).text = "+${result.changeGamePoint}"
        }
        // Checked apart from the branches above, so the failed count can show alongside either
        // panel.
        if (result.failCount > 0) {
            view.findViewById<TextView>(R.id.tv_exchange_failed_count)?.apply {
                isVisible = true
                text = ResourceUtils.getContextFormattedString(
                    App,
                    R.string.dialog_exchange_change_game_point_result_label_exchange_failed_count,
                    result.failCount
                )
            }
        }
    }

    /**
     * The dismiss listener is set here rather than in init, so it is only wired when the dialog is
     * actually shown.
     */
    fun show(context: Context) {
        dialog
            .setOnDismissListener(onDismiss)
            .setCancelable(false,false)
            .buildDialog(context)?.show()
    }
}

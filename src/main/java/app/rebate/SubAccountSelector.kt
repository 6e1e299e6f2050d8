/*
 * Builds and at once shows a prompt dialog for creating a sub-account, using string resources,
 * with the message start-aligned and vertically centred. The caller gets no handle to the dialog,
 * so it can only react through the two callbacks.
 */
package app.rebate

import android.app.Activity
import android.view.Gravity
import app.dialog.CommonDialogBuilder
import com.beieryouxi.zqyxh.R

object SubAccountSelector {
    /**
     * onCancel fires through the negative button; the confirm button calls
     * onClickCreateSubAccount instead.
     */
    fun show(activity: Activity, onClickCreateSubAccount: () -> Unit, onCancel: (() -> Unit)? = null) {
        CommonDialogBuilder()
            .setTitleRes(R.string.dialog_select_sub_account_title_tips)
            .setMessageRes(R.string.dialog_select_sub_account_label_auto_create_account)
            .setMessageGravity(Gravity.START or Gravity.CENTER_VERTICAL)
            .setPositiveButtonRes(R.string.dialog_select_sub_account_btn_confirm_create) {
                onClickCreateSubAccount()
            }
            .setNegativeButton(onNegative = { onCancel?.invoke() })
            .show(activity)
    }
}

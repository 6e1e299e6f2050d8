/*
 * Shows a dialog that offers to undo a pending account deletion when a network error carries one
 * specific code. The date and token from the error body fill in the message and the recall
 * request. A successful recall runs the caller's listener and closes the dialog.
 */
package app.dialog2

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import android.app.Activity
import app.api.RetrofitHelper
import app.dialog.CommonDialog
import app.model2.NetworkError
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.autoDispose
import com.gh.zqzs.common.util.getContextFormattedString
import com.gh.zqzs.common.util.mapToJsonRequestBody
import com.gh.zqzs.common.util.subscribeSuccess
import org.json.JSONObject

object DeleteAccountDialog {
    /**
     * Returns false without showing anything for any other code or a null activity. It returns
     * true once the dialog is shown, so the caller can tell whether the error was handled here.
     */
    fun showRecallDialog(activity: Activity?, error: NetworkError, listener: () -> Unit): Boolean {
        if (error.code != 4000488 || activity == null)
            return false
        // The error body must be JSON that holds delete_date and token. Otherwise JSONObject or
        // getString throws a JSONException.
        val data = JSONObject(error.errorBody)
        val deleteDate = data.getString("delete_date")
        val token = data.getString("token")
        val dialog = CommonDialog()
            .setTitle(R.string.dialog_recall_delete_user_title)
            .setMessage(App.getContextFormattedString(R.string.dialog_recall_delete_user_message, deleteDate))
            .setNegativeButton(R.string.dialog_recall_delete_user_btn_close)
            .setPositiveButton(R.string.dialog_recall_delete_user_btn_recall) { commonDialog ->
                val body = mapOf("token" to token)
                RetrofitHelper.sdkService.recallDeleteUser(body.mapToJsonRequestBody())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeSuccess {
                        // The caller's listener runs before the dialog is dismissed.
                        listener()
                        commonDialog.dismiss()
                    }
                    .autoDispose(commonDialog)
            }
            .setCancelable(false, false).buildDialog(activity)
        dialog.show()
        return true
    }
}

/*
 * Builds and shows a non-cancelable CommonDialog reporting that a package code was copied, filling
 * the code, name and formatted content into the dialog_dorsania_copy layout once its views exist.
 * showGotoGame picks the button set: either confirm plus a button that dismisses and launches the
 * game, or a lone confirm button with the negative one hidden.
 */
package app.dialog2

import android.content.Context
import android.widget.TextView
import app.dialog.CommonDialog
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.AppLauncher
import com.gh.zqzs.common.util.ResourceUtils
import com.gh.zqzs.data.PageTrack

object DorsaniaCopyDialogHelper {
    fun show(
        context: Context,
        code: String,
        content: String,
        dorsaniaName: String,
        gamePackageName: String,
        gameId: String,
        pageTrack: PageTrack,
        showGotoGame: Boolean
    ) {
        // The text fields are filled inside setOnViewCreated because the layout's views exist only
        // after CommonDialog inflates it.
        val commonDialog = CommonDialog()
            .setTitle(R.string.package_code_has_been_copied)
            .setContentLayout(R.layout.dialog_dorsania_copy)
            .setOnViewCreated { viewBinding ->
                viewBinding.root.findViewById<TextView>(R.id.tv_code_value).text = code
                viewBinding.root.findViewById<TextView>(R.id.tv_dorsania_name).text = dorsaniaName
                viewBinding.root.findViewById<TextView>(R.id.tv_content).text =
                    ResourceUtils.getAppFormattedString(
                        R.string.dialog_dorsania_copy_text_message,
                        content
                    )
            }
        if (showGotoGame) {
            commonDialog
                .setNegativeButton(R.string.dialog_common_confirm_btn_confirm)
                .setPositiveButton(R.string.dialog_dorsania_receive_btn_goto_game) { dialog ->
                    dialog.dismiss()
                    // Dismisses first, then launches with the given package name, game id and page
                    // track.
                    AppLauncher.launchGame(context, gamePackageName, gameId, pageTrack)
                }
        } else {
            commonDialog
                .hideNegativeButton()
                .setPositiveButton(R.string.dialog_common_confirm_btn_confirm)
        }

        // Applied after either branch, so both button layouts share the same cancel setting; if
        // buildDialog returns null, nothing is shown.
        commonDialog
            .setCancelable(false, false)
            .buildDialog(context)
            ?.show()
    }
}

/*
 * Shows a dialog after a successful exchange, with the game, the code and the reward. `show`
 * builds a `CommonDialog` with a custom content layout and no negative button. When the dialog's
 * view is created, the layout is bound and filled by `bindViews`, and its copy control puts the
 * code on the clipboard and shows a toast. The positive button runs `onConfirm` and then dismisses
 * the dialog.
 */
package app.obtario

import android.content.Context
import android.view.View
import app.binding.DorsaniaInfoBinding
import app.data.GameInfo
import app.dialog.CommonDialog
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.ClipboardUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.util.getAppString

class DorsaniaSuccessDialog(
        private val title: String,
        private val game: GameInfo,
        private val dorsaniaCode: String,
        private val rewardContent: String,
        private val onConfirm: () -> Unit
) {

    private fun bindViews(binding: DorsaniaInfoBinding) {
        with(binding) {
            gameIcon.setMarks(game.icon, null)
            gameNameText.text = game.showName
            gameNameVersionSuffixText.text = game.versionSuffix
            // The suffix view is removed from layout when the suffix is empty, so it takes no
            // space.
            gameNameVersionSuffixText.visibility = if (game.versionSuffix.isNotEmpty()) View.VISIBLE else View.GONE
            dorsaniaCodeText.text = dorsaniaCode
            rewardText.text = rewardContent
            copyDorsaniaCodeText.setOnClickListener {
                // The toast is shown before the code is copied. Both use the same `dorsaniaCode`.
                ToastUtils.showLongToastAsync(getAppString(R.string.already_copy_code) + dorsaniaCode)
                ClipboardUtils.copyToClipboard("Label", dorsaniaCode)
            }
        }
    }

    fun show(context: Context) {
        CommonDialog().setTitle(title)
                .setContentLayout(R.layout.dialog_exchange_dorsania_success)
                .setOnViewCreated {
                    // Takes the container's first child as the root of the inflated content
                    // layout, which is what `DorsaniaInfoBinding.bind` receives.
                    val view = it.containerLayout.getChildAt(0)
                    val binding = DorsaniaInfoBinding.bind(view)
                    bindViews(binding)
                }
                .hideNegativeButton()
                .setPositiveButton(R.string.dialog_exchange_dorsania_btn_goto_game) {
                    // The caller's action runs before the dialog is dismissed.
                    onConfirm()
                    it.dismiss()
                }.setCancelable(true, true)
                .buildDialog(context)
                ?.show()
    }

}

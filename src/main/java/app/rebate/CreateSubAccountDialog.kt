/*
 * Asks for a sub-account name and passes it to a caller-supplied callback. The companion show
 * stores the game id and callback before building the dialog. The init block sets up the title,
 * the confirm button and the content layout. The view-created hook binds the name field, which the
 * confirm handler then reads.
 */
package app.rebate

import android.app.Activity
import app.binding.ItemSubAccountNameBinding
import app.dialog.CommonDialog
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.RapidClickUtils

class CreateSubAccountDialog : CommonDialog() {

    companion object {
        /**
         * 显示创建子账号的对话框
         * @param onConfirm 响应创建子账号的回调方法
         */
        fun show(
            activity: Activity,
            gameId: String,
            onConfirm: (dialog: CommonDialog, accountName: String) -> Unit
        ): CreateSubAccountDialog {
            return CreateSubAccountDialog().apply {
                this.gameId = gameId
                this.onConfirm = onConfirm
                buildDialog(activity)
            }
        }
    }

    private var gameId = ""

    private var onConfirm: ((dialog: CommonDialog, accountName: String) -> Unit)? = null

    private var nameBinding: ItemSubAccountNameBinding? = null

    init {
        setTitle(R.string.dialog_create_sub_account_title)
            .setPositiveButton(R.string.dialog_create_sub_account_btn_confirm) { dialog ->
                if (RapidClickUtils.isRapidClick()) {
                    return@setPositiveButton
                }
                // An unbound view or an empty field both yield an empty name, which still reaches
                // the callback.
                val accountName = nameBinding?.accountName?.text?.toString() ?: ""
                onConfirm?.invoke(dialog, accountName)
            }
            .setContentLayout(R.layout.dialog_create_sub_account)
            .setOnViewCreated {
                // The container's first child is taken to be the inflated content layout and is
                // bound as the name item.
                nameBinding = ItemSubAccountNameBinding.bind(it.containerLayout.getChildAt(0))
            }
    }
}

package com.gh.zqzs.view.rebate

import android.content.Context
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.beieryouxi.zqyxh.R

/**
 * Asks for the contact QQ of a rebate application; the number entered is handed to onSelected.
 * An empty entry closes the dialog without a result.
 */
object QqSelectDialog {
    fun show(context: Context, onSelected: (String) -> Unit) {
        val input = EditText(context).apply {
            inputType = InputType.TYPE_CLASS_NUMBER
            setHint(R.string.dialog_edit_personal_info_hint_input_qq)
        }
        AlertDialog.Builder(context)
                .setTitle(R.string.dialog_edit_personal_info_set_qq)
                .setView(input)
                .setPositiveButton(R.string.dialog_edit_personal_info_btn_confirm) { _, _ ->
                    val qq = input.text.toString().trim()
                    if (qq.isNotEmpty()) {
                        onSelected(qq)
                    }
                }
                .show()
    }
}

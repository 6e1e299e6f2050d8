/*
 * Builds an update prompt from an UpdateRule and shows it as soon as it is constructed, so a
 * caller only creates the object. The cancel button either dismisses it or exits the app, and the
 * confirm button dismisses it and passes the rule's newApp to a DownloadDialog.
 */
package com.gh.zqzs.view.me.setting

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.data.UpdateRule
import com.gh.zqzs.view.game.MainGameFragment

class UpdateDialog(fragment: Fragment, context: Context, updateRule: UpdateRule) : AlertDialog(context) {

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_update, null)
        setView(view)
        // When newApp is null, the Kotlin string template prints "null" after the label.
        view.findViewById<TextView>(R.id.tv_size).text = "大小: ${updateRule.newApp?.fileSize}"
        view.findViewById<TextView>(R.id.tv_message).text = "更新说明: ${updateRule.introduction}"

        view.findViewById<TextView>(R.id.btn_cancel).text = "下次再说"
        view.findViewById<TextView>(R.id.btn_cancel).setOnClickListener {
            // A forced update from the main game screen cannot be postponed, so the app is closed
            if (fragment is MainGameFragment && "force" == updateRule.forceAttribute) {
                App.instance.exitApp()
            } else {
                dismiss()
            }
        }

        view.findViewById<TextView>(R.id.btn_ensure).setOnClickListener {
            dismiss()
            DownloadDialog(fragment, context, updateRule.newApp)
        }
        setCanceledOnTouchOutside(false)
        // With outside taps and the back key both disabled, the two buttons are the only way to
        // close the dialog.
        setCancelable(false)
        show()
    }

}

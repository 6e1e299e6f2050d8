/*
 * Closes the dialog it was built with whenever the view it is attached to is clicked.
 */
package com.gh.zqzs.view.game.gamedetail

import android.view.View
import androidx.appcompat.app.AlertDialog

internal class DialogDismissClickListener(private val dialog: AlertDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}

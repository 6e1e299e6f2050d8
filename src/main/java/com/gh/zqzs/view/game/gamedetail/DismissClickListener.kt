/*
 * Closes the given AlertDialog when the view it is attached to is clicked.
 */
package com.gh.zqzs.view.game.gamedetail

import android.view.View
import androidx.appcompat.app.AlertDialog

class DismissClickListener(private val dialog: AlertDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}

/*
 * Dismisses the dialog held in the shared reference, reading it only when the click happens.
 */
package com.gh.zqzs.view.rebate

import android.view.View
import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.Ref

internal class DismissClickListener constructor(private val dialogRef: Ref.ObjectRef<AlertDialog>) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialogRef.element.dismiss()
    }

}

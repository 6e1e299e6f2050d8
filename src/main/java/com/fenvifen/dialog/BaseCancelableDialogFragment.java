/*
 * Makes the transparent dialog built by BaseDialogFragment dismissable: after the parent makes it
 * non-cancelable, both the back key and outside touches are turned back on.
 */
package com.fenvifen.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;

public class BaseCancelableDialogFragment extends BaseDialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }
}

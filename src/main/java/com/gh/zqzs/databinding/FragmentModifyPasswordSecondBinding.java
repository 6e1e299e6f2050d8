/*
 * Abstract binding base exposing three views of one layout: a reset button and two password
 * fields. FragmentModifyPasswordSecondBindingImpl supplies them from its bindings array.
 */
package com.gh.zqzs.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentModifyPasswordSecondBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnReset;

    @NonNull
    public final EditText etAgainPassword;

    @NonNull
    public final EditText etNewPassword;

    /**
     * Six views arrive in a fixed positional order that must match the implementation's call, and
     * three of them are kept as fields.
     */
    protected FragmentModifyPasswordSecondBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView btnReset
            , LinearLayout containerMain
            , EditText etAgainPassword
            , EditText etNewPassword
            , ImageView ivBack
            , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnReset = btnReset;
        this.etAgainPassword = etAgainPassword;
        this.etNewPassword = etNewPassword;
    }

}

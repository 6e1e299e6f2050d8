/*
 * Abstract binding base that holds typed, non-null references to thirteen views of one layout.
 * FragmentModifyPasswordFirstBindingImpl finds those views and hands them to the constructor in a
 * fixed order.
 */
package com.gh.zqzs.databinding;

import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentModifyPasswordFirstBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnNext;

    @NonNull
    public final TextView btnSwitchWay;

    @NonNull
    public final LinearLayout containerInput;

    @NonNull
    public final LinearLayout containerMain;

    @NonNull
    public final EditText etFirstNumber;

    @NonNull
    public final EditText etFour;

    /**
     * etOne, etTwo, etThree and etFour are four separate input fields, filled by the
     * implementation from slots 10, 11, 13 and 12.
     */
    @NonNull
    public final EditText etOne;

    @NonNull
    public final EditText etThree;

    @NonNull
    public final EditText etTwo;

    /**
     * A KeyboardView from android.inputmethodservice, exposed so the screen can drive input
     * through it.
     */
    @NonNull
    public final KeyboardView keyboard;

    @NonNull
    public final TextView tvErrorHint;

    @NonNull
    public final TextView tvGetCode;

    @NonNull
    public final TextView tvHint;

    /**
     * Parameters are positional, so the order must match the implementation's call.
     * _localFieldCount is passed to ViewDataBinding; the implementation passes 0 because it
     * observes no fields.
     */
    protected FragmentModifyPasswordFirstBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView btnNext
            , TextView btnSwitchWay
            , LinearLayout containerInput
            , LinearLayout containerMain
            , LinearLayout editTextContainer
            , EditText etFirstNumber
            , EditText etFour
            , EditText etOne
            , EditText etThree
            , EditText etTwo
            , ImageView ivBack
            , KeyboardView keyboard
            , TextView tvErrorHint
            , TextView tvGetCode
            , TextView tvHint
            , TextView tvTitle
    ) {
        // The superclass constructor runs before the final view fields are assigned, as Java
        // requires.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.btnSwitchWay = btnSwitchWay;
        this.containerInput = containerInput;
        this.containerMain = containerMain;
        this.etFirstNumber = etFirstNumber;
        this.etFour = etFour;
        this.etOne = etOne;
        this.etThree = etThree;
        this.etTwo = etTwo;
        this.keyboard = keyboard;
        this.tvErrorHint = tvErrorHint;
        this.tvGetCode = tvGetCode;
        this.tvHint = tvHint;
    }

}

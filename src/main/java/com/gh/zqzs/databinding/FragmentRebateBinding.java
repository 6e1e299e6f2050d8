/*
 * Declares the view handles and the one bindable RebateInfo for a rebate form layout. A concrete
 * subclass passes in the views from its inflated layout and implements setRebateInfo to push the
 * info's text into them. Callers reach the five input fields, the tip container and submitButton
 * directly through the public final fields.
 */
package com.gh.zqzs.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.data.RebateInfo;

public abstract class FragmentRebateBinding extends ViewDataBinding {
    @NonNull
    public final Button submitButton;
    @NonNull
    public final LinearLayout userIdTipContainer;
    @NonNull
    public final EditText contactInput;
    @NonNull
    public final EditText noteInput;
    @NonNull
    public final EditText roleNameInput;
    @NonNull
    public final EditText gameServerNameInput;
    @NonNull
    public final EditText userIdInput;
    @Bindable
    protected RebateInfo rebateInfo;

    protected FragmentRebateBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    Button submitButton, LinearLayout containerUserId,
                                    LinearLayout userIdTipContainer, EditText contactInput,
                                    EditText noteInput, EditText roleNameInput, EditText gameServerNameInput,
                                    EditText userIdInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.userIdTipContainer = userIdTipContainer;
        this.contactInput = contactInput;
        this.noteInput = noteInput;
        this.roleNameInput = roleNameInput;
        this.gameServerNameInput = gameServerNameInput;
        this.userIdInput = userIdInput;
    }

    /**
     * Takes null. The subclass then empties its four bound texts on its next binding pass, not
     * during this call.
     */
    public abstract void setRebateInfo(@Nullable RebateInfo rebateInfo);
}

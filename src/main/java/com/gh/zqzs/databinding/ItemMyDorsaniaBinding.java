/*
 * Declares the views of a row that shows one Dorsania as public final fields and holds the
 * bindable value. ItemMyDorsaniaBindingImpl implements setDorsania to store that value, mark it
 * dirty and rebind the views.
 */
package com.gh.zqzs.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.data.Dorsania;

public abstract class ItemMyDorsaniaBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnDorsania;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView nameText;
    /**
     * Read by executeBindings in the subclass. It stays null until setDorsania runs.
     */
    @Bindable
    protected Dorsania dorsania;

    /**
     * The views resolved by the subclass arrive in this parameter order, so adding or reordering
     * views means changing both constructors together.
     */
    protected ItemMyDorsaniaBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView btnDorsania, RelativeLayout rootLayout, ImageView iconView, TextView tvDesc, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDorsania = btnDorsania;
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.nameText = nameText;
    }

    public abstract void setDorsania(@Nullable Dorsania dorsania);

}

/*
 * Declares the name and description views and the nullable subUsers and selected variables for a
 * row bound to one JalsaZa.SubUsers entry, leaving setSelected and setSubUsers for subclasses to
 * implement.
 */
package com.gh.zqzs.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemJalsaZaInfoBinding extends ViewDataBinding {

    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView descView;
    @Bindable
    protected com.gh.zqzs.data.JalsaZa.SubUsers subUsers;


    /**
     * The view fields are final and set only here, from the views the subclass passes in.
     */
    protected ItemJalsaZaInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView nameView
        , TextView descView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameView = nameView;
        this.descView = descView;
    }
    /**
     * A Boolean so it can be null until setSelected is called.
     */
    @Bindable
    protected java.lang.Boolean selected;
    public abstract void setSelected(@Nullable Boolean selected);
    public abstract void setSubUsers(@Nullable com.gh.zqzs.data.JalsaZa.SubUsers subUsers);
}

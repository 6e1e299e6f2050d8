/*
 * Declares the abstract headline binding: subclasses receive the icon ImageView through the
 * constructor and must implement setJalsaZa to store into mJalsaZa, which @Bindable registers as a
 * bindable property with the data binding library.
 */
package com.gh.zqzs.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.data.JalsaZa;

/**
 * Base binding for the mini-account headline; exposes the icon view and the bound JalsaZa.
 */
public abstract class PieceMyJalsaZaHeadlineBinding extends ViewDataBinding {

    @Bindable
    protected JalsaZa mJalsaZa;
    @NonNull
    public final ImageView iconIcon;

    protected PieceMyJalsaZaHeadlineBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconIcon = iconIcon;
    }

    public abstract void setJalsaZa(@Nullable JalsaZa jalsaZa);
}

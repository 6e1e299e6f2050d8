/*
 * Declares the typed views of a recharge row and keeps the Recharge it shows. A concrete subclass
 * passes the inflated views to the constructor and implements setRecharge, and getRecharge reads
 * the stored value back. Unlike the setter, the getter is concrete here and returns the field
 * directly.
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

import com.gh.zqzs.data.Recharge;

/**
 * Base type for the recharge row: the views with ids and the bound recharge.
 */
public abstract class ItemRechargeBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView timeView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView yxbText;
    /**
     * Null until something assigns it, so getRecharge returns null before any recharge has been
     * set.
     */
    @Bindable
    protected Recharge mRecharge;

    protected ItemRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RelativeLayout container, ImageView iconView, TextView timeView, TextView titleView
            , TextView yxbText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.iconView = iconView;
        this.timeView = timeView;
        this.titleView = titleView;
        this.yxbText = yxbText;
    }

    public abstract void setRecharge(@Nullable Recharge recharge);

    public Recharge getRecharge() {
        return mRecharge;
    }
}

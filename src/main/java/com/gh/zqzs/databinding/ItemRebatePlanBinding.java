/*
 * Declares the typed view handles that a rebate-plan row binding exposes, plus a slot for its
 * plan. A concrete subclass receives the inflated views through the constructor and implements
 * setRebatePlan. Callers read the views through the public final fields and push a RebatePlan, or
 * null, in through the setter.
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

import com.gh.zqzs.data.RebatePlan;

/**
 * Base type for the rebate plan row: the views with ids and the bound plan.
 */
public abstract class ItemRebatePlanBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnApply;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView infoView;
    @NonNull
    public final TextView timeView;
    @NonNull
    public final TextView titleView;
    @Bindable
    protected RebatePlan mRebatePlan;

    protected ItemRebatePlanBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView btnApply, RelativeLayout container, ImageView iconView, TextView infoView
            , TextView timeView, TextView titleView) {
        // The superclass gets the binding component, root and local field count first. Each view
        // field is then assigned exactly once, because they are all final.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnApply = btnApply;
        this.container = container;
        this.iconView = iconView;
        this.infoView = infoView;
        this.timeView = timeView;
        this.titleView = titleView;
    }

    public abstract void setRebatePlan(@Nullable RebatePlan rebatePlan);
}

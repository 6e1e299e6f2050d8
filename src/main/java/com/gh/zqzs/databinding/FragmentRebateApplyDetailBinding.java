/*
 * Declares the public side of the rebate application detail binding: four views that callers can
 * reach directly, and a bindable Rebate that the generated subclass renders.
 */
package com.gh.zqzs.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.data.Rebate;

public abstract class FragmentRebateApplyDetailBinding extends ViewDataBinding {

    // views
    @NonNull
    public final RelativeLayout exceptionLayout;
    @NonNull
    public final RelativeLayout submitStatusLayout;
    @NonNull
    public final ImageView kefuIcon;
    @NonNull
    public final ImageView noPassIcon;
    // variables
    @Bindable
    protected Rebate mRebate;

    protected FragmentRebateApplyDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout containerGameLayout
            , RelativeLayout exceptionLayout
            , RelativeLayout submitStatusLayout
            , ImageView kefuIcon
            , ImageView noPassIcon
            , RelativeLayout rlSubmitDate
            , TextView tvUserIdKeyText
    ) {
        // The base class receives the component, the root and the local field count. The four
        // exposed views are then stored exactly as given.
        super(_bindingComponent, _root, _localFieldCount);
        this.exceptionLayout = exceptionLayout;
        this.submitStatusLayout = submitStatusLayout;
        this.kefuIcon = kefuIcon;
        this.noPassIcon = noPassIcon;
    }

    /**
     * Implemented by the subclass, which stores the value, marks it dirty and schedules a rebind.
     */
    public abstract void setRebate(@Nullable Rebate rebate);

    /**
     * Returns the last Rebate set, or null if none has been set.
     */
    @Nullable
    public Rebate getRebate() {
        return mRebate;
    }
}

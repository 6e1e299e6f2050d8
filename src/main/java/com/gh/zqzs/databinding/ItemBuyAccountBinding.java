/*
 * Gives the selling-account row typed access to its five views and keeps the SellingAccountEntity
 * they show; a subclass implements setSellingAccount.
 */
package com.gh.zqzs.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.data.SellingAccountEntity;

/**
 * Base type for the selling-account row: the views with ids and the bound account.
 */
public abstract class ItemBuyAccountBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivAndroid;
    /**
     * mGameIcon and mPayAmount are public views despite the m prefix that the bound model field
     * also uses.
     */
    @NonNull
    public final ImageView mGameIcon;
    @NonNull
    public final ImageView ivIos;
    @NonNull
    public final TextView mPayAmount;
    @NonNull
    public final TextView timeType;
    @Bindable
    protected SellingAccountEntity mSellingAccount;

    /**
     * Views are stored unchanged in the parameter order shown; three are ImageViews and two
     * TextViews, so a subclass that swaps two of the same type still compiles.
     */
    protected ItemBuyAccountBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivAndroid, ImageView mGameIcon, ImageView ivIos, TextView mPayAmount
            , TextView timeType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAndroid = ivAndroid;
        this.mGameIcon = mGameIcon;
        this.ivIos = ivIos;
        this.mPayAmount = mPayAmount;
        this.timeType = timeType;
    }

    public abstract void setSellingAccount(@Nullable SellingAccountEntity sellingAccount);

    public SellingAccountEntity getSellingAccount() {
        return mSellingAccount;
    }
}

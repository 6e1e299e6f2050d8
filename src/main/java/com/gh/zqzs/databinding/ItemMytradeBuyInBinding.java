/*
 * Gives a bought-account row typed access to its eleven views and holds the MyTradeBuyin they
 * show; setBuyIn is implemented by a subclass.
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

import com.gh.zqzs.data.MyTradeBuyin;

/**
 * Base type for the bought-account row: the views with ids and the bound buy-in.
 */
public abstract class ItemMytradeBuyInBinding extends ViewDataBinding {

    @NonNull
    public final TextView amountText;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ImageView gameIconView;
    @NonNull
    public final TextView noteText;
    @NonNull
    public final TextView payText;
    @NonNull
    public final TextView roleTitleText;
    /**
     * Separate from buyInStatusText below; changing one leaves the other as it was.
     */
    @NonNull
    public final TextView buyStatusText;
    @NonNull
    public final TextView gameNameText;
    @NonNull
    public final TextView buyInStatusText;
    @NonNull
    public final TextView toPayText;
    /**
     * A second RelativeLayout besides container; both share that type, so keep them apart when
     * passing views.
     */
    @NonNull
    public final RelativeLayout vpHeader;
    @Bindable
    protected MyTradeBuyin mBuyIn;

    /**
     * Eight of the eleven parameters are TextViews, so a subclass that reorders them still
     * compiles and puts text on the wrong view.
     */
    protected ItemMytradeBuyInBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView amountText, RelativeLayout container, ImageView gameIconView, TextView noteText
            , TextView payText, TextView roleTitleText, TextView buyStatusText, TextView gameNameText
            , TextView buyInStatusText, TextView toPayText, RelativeLayout vpHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountText = amountText;
        this.container = container;
        this.gameIconView = gameIconView;
        this.noteText = noteText;
        this.payText = payText;
        this.roleTitleText = roleTitleText;
        this.buyStatusText = buyStatusText;
        this.gameNameText = gameNameText;
        this.buyInStatusText = buyInStatusText;
        this.toPayText = toPayText;
        this.vpHeader = vpHeader;
    }

    public abstract void setBuyIn(@Nullable MyTradeBuyin buyIn);

    public MyTradeBuyin getBuyIn() {
        return mBuyIn;
    }
}

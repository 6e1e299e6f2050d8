/*
 * Gives a sold-account row typed access to its ten views and holds the MyTradeSellout they show;
 * setSellOut is implemented by a subclass.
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

import com.gh.zqzs.data.MyTradeSellout;

/**
 * Base type for the sold-account row: the views with ids and the bound sell-out.
 */
public abstract class ItemMytradeSellCountBinding extends ViewDataBinding {

    @NonNull
    public final TextView priceText;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView expireText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView mainStatusText;
    @NonNull
    public final TextView gameText;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView hintText;
    /**
     * A second RelativeLayout besides container; the two share a type, so they must not be swapped
     * when passed in.
     */
    @NonNull
    public final RelativeLayout vpHeader;
    @Bindable
    protected MyTradeSellout mSellOut;

    /**
     * Seven of the ten parameters are TextViews, priceText through hintText, so a subclass call in
     * the wrong order still compiles and binds text to the wrong view.
     */
    protected ItemMytradeSellCountBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView priceText, RelativeLayout container, ImageView iconView, TextView expireText
            , TextView titleText, TextView mainStatusText, TextView gameText, TextView labelText
            , TextView hintText, RelativeLayout vpHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.priceText = priceText;
        this.container = container;
        this.iconView = iconView;
        this.expireText = expireText;
        this.titleText = titleText;
        this.mainStatusText = mainStatusText;
        this.gameText = gameText;
        this.labelText = labelText;
        this.hintText = hintText;
        this.vpHeader = vpHeader;
    }

    public abstract void setSellOut(@Nullable MyTradeSellout sellOut);

    public MyTradeSellout getSellOut() {
        return mSellOut;
    }
}

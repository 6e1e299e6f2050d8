/*
 * Declares the order detail screen's views as final fields, plus one bindable order held in mItem
 * and exposed through setItem and getItem. A concrete subclass supplies the views through the
 * constructor and implements setItem; getItem only reads the field back.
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
 * Base type for the order detail screen: the views with ids and the bound order.
 */
public abstract class FragmentOrderDetailBinding extends ViewDataBinding {

    @NonNull
    public final TextView amountText;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ImageView gameIconView;
    @NonNull
    public final RelativeLayout mainContentView;
    @NonNull
    public final TextView sellerNoteText;
    @NonNull
    public final TextView tvCountDownTime;
    @NonNull
    public final TextView roleTitleText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView gameNameText;
    @NonNull
    public final TextView buyInStatusText;
    @NonNull
    public final TextView toPayText;
    @NonNull
    public final RelativeLayout vpHeader;
    /**
     * Null until the subclass's setItem stores an order; getItem returns it as it is.
     */
    @Bindable
    protected MyTradeBuyin mItem;

    /**
     * Twelve views arrive by position, and several share the TextView and RelativeLayout types, so
     * a swapped argument compiles yet binds the wrong view to a field.
     */
    protected FragmentOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView amountText, RelativeLayout container, ImageView gameIconView
            , RelativeLayout mainContentView, TextView sellerNoteText, TextView tvCountDownTime
            , TextView roleTitleText, TextView statusText, TextView gameNameText
            , TextView buyInStatusText, TextView toPayText, RelativeLayout vpHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountText = amountText;
        this.container = container;
        this.gameIconView = gameIconView;
        this.mainContentView = mainContentView;
        this.sellerNoteText = sellerNoteText;
        this.tvCountDownTime = tvCountDownTime;
        this.roleTitleText = roleTitleText;
        this.statusText = statusText;
        this.gameNameText = gameNameText;
        this.buyInStatusText = buyInStatusText;
        this.toPayText = toPayText;
        this.vpHeader = vpHeader;
    }

    /**
     * Abstract: the concrete subclass defines how the order is stored and shown, and the parameter
     * may be null.
     */
    public abstract void setItem(@Nullable MyTradeBuyin item);

    public MyTradeBuyin getItem() {
        return mItem;
    }
}

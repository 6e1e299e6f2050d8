/*
 * Holds the views of a detail layout for a TradeSellout, including the nested binding of an
 * included game icon piece, and keeps the bound model in a protected field. A concrete subclass
 * implements setViewModel to save the model and refresh the views. getViewModel returns whatever
 * was last stored, or null before any set.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.model2.TradeSellout;

public abstract class GameDetailBinding4 extends ViewDataBinding {
    @NonNull
    public final TextView gameIcon;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ItemGameIconBinding2 includedPiece;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView tagText;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final TextView descText;
    @NonNull
    public final RelativeLayout header;
    /**
     * Written by the subclass's setViewModel and read back by getViewModel; null until set.
     */
    protected TradeSellout viewModel;

    protected GameDetailBinding4(Object _bindingComponent, View _root, int _localFieldCount,
                                 TextView gameIcon, RelativeLayout container, ItemGameIconBinding2 includedPiece,
                                 TextView titleText, TextView subtitleText, TextView priceText, TextView tagText,
                                 TextView infoText, TextView descText, RelativeLayout header) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gameIcon = gameIcon;
        this.container = container;
        // includedPiece is a binding of its own, so its views are reached through it rather than
        // through this class.
        this.includedPiece = includedPiece;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.tagText = tagText;
        this.infoText = infoText;
        this.descText = descText;
        this.header = header;
    }

    @Nullable
    public TradeSellout getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable TradeSellout viewModel);
}

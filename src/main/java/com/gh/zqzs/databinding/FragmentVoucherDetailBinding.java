/*
 * Declares the view handles and the bindable Voucher for a voucher detail layout. Callers reach
 * the two ShadowLayout containers, the range and expiry texts and two labels directly through
 * public final fields. The subclass fills the texts from the voucher during its binding pass.
 */
package com.gh.zqzs.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.common.widget.NoFontPaddingTextView;
import com.gh.zqzs.common.widget.ShadowLayout;
import com.gh.zqzs.data.Voucher;

public abstract class FragmentVoucherDetailBinding extends ViewDataBinding {
    @NonNull
    public final ShadowLayout playedGameContainer;
    @NonNull
    public final TextView rangeText;
    @NonNull
    public final TextView gamesLabel;
    @NonNull
    public final TextView timeLabel;
    @NonNull
    public final NoFontPaddingTextView expiryText;
    @NonNull
    public final ShadowLayout useRecordContainer;
    /**
     * Holds the last voucher passed to setVoucher; the binding pass reads it from here.
     */
    @Bindable
    protected Voucher voucher;

    protected FragmentVoucherDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           View divider,
                                           ShadowLayout playedGameContainer, TextView rangeText,
                                           TextView gamesLabel, TextView timeLabel,
                                           NoFontPaddingTextView expiryText, ShadowLayout useRecordContainer,
                                           LinearLayout voucherContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playedGameContainer = playedGameContainer;
        this.rangeText = rangeText;
        this.gamesLabel = gamesLabel;
        this.timeLabel = timeLabel;
        this.expiryText = expiryText;
        this.useRecordContainer = useRecordContainer;
    }

    /**
     * Takes null. The subclass then shows zero amounts and the range placeholder text on its next
     * pass, not during this call.
     */
    public abstract void setVoucher(@Nullable Voucher voucher);
}

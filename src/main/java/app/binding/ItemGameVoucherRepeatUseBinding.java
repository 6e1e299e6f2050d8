/*
 * Abstract data-binding base for item_game_voucher_repeat_use. It holds twelve typed views plus a
 * nullable Voucher that a concrete subclass binds through setData. The static inflate methods
 * create instances through inflateInternal, using either the default binding component or a given
 * one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;

import app.model2.Voucher;

public abstract class ItemGameVoucherRepeatUseBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ImageView ivCheck;
    @NonNull
    public final ImageView ivLeftBg;
    @NonNull
    public final ImageView ivRightBg;
    @NonNull
    public final ConstraintLayout clVoucher;
    @NonNull
    public final TextView tvFirst;
    @NonNull
    public final TextView tvSecond;
    @NonNull
    public final TextView tvThird;
    @NonNull
    public final TextView tvFourth;
    @NonNull
    public final TextView tvFifth;
    @NonNull
    public final TextView tvSixth;
    @NonNull
    public final LinearLayout llContainer;
    /**
     * Holds whatever voucher was last stored by the subclass; getData returns it as is, possibly
     * null.
     */
    @Nullable
    protected Voucher data;

    /**
     * Each argument is stored as given in the matching final field; the int is passed through to
     * ViewDataBinding as the number of observable fields the subclass tracks.
     */
    protected ItemGameVoucherRepeatUseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              TextView tvTitle, ImageView ivCheck, ImageView ivLeftBg, ImageView ivRightBg,
                                              ConstraintLayout clVoucher, TextView tvFirst, TextView tvSecond, TextView tvThird,
                                              TextView tvFourth, TextView tvFifth, TextView tvSixth, LinearLayout llContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.ivCheck = ivCheck;
        this.ivLeftBg = ivLeftBg;
        this.ivRightBg = ivRightBg;
        this.clVoucher = clVoucher;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.tvThird = tvThird;
        this.tvFourth = tvFourth;
        this.tvFifth = tvFifth;
        this.tvSixth = tvSixth;
        this.llContainer = llContainer;
    }

    /**
     * Declared abstract, so the view updates for a voucher are implemented in the subclass; the
     * annotation admits null.
     */
    public abstract void setData(@Nullable Voucher data);

    @Nullable
    public Voucher getData() {
        return data;
    }

    @NonNull
    public static ItemGameVoucherRepeatUseBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the globally set default component from DataBindingUtil, which is null when none
        // was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemGameVoucherRepeatUseBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot,
                                                          @Nullable Object component) {
        // The component is typed Object and passed straight to inflateInternal along with this
        // layout's resource id.
        return inflateInternal(inflater, R.layout.item_game_voucher_repeat_use, root, attachToRoot, component);
    }
}

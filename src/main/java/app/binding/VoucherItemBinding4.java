/*
 * Base data binding for a voucher row that holds sixteen views of the item_voucher layout and
 * keeps a Voucher in mItem. Rows are created through inflate, which builds the layout via data
 * binding and casts the result to this type. The Voucher is then passed to setVoucher, which a
 * subclass implements; the views themselves are filled by that subclass or by callers using the
 * public fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model2.Voucher;
import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.layout.ShrinkWrapLinearLayout;

public abstract class VoucherItemBinding4 extends ViewDataBinding {
    public final ImageView ivIncreaseFlag;
    public final ImageView ivSubscript;
    public final ImageView thirdIconView;
    public final ImageView fourthIconView;
    public final ConstraintLayout rootLayout;
    public final TextView tvGameVersionSuffix;
    public final TextView tvMoney;
    public final TextView tvRelationSubAccount;
    public final TextView expireView;
    public final TextView statusView;
    public final TextView tvVoucherGetTips;
    public final TextView tvVoucherRangeLabel;
    public final TextView ruleView;
    public final View dividerView;
    public final TextView actionView;
    public final ShrinkWrapLinearLayout shrinkWrapLayout;
    /**
     * Nothing in this class assigns it; note that the setter is named setVoucher while the field
     * is mItem.
     */
    protected Voucher mItem;
    /**
     * All sixteen views are positional; the types catch some swaps, but two of the nine TextViews
     * could trade places and still compile.
     */
    protected VoucherItemBinding4(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIncreaseFlag,
                                  ImageView ivSubscript, ImageView thirdIconView, ImageView fourthIconView,
                                  ConstraintLayout rootLayout, TextView tvGameVersionSuffix, TextView tvMoney,
                                  TextView tvRelationSubAccount, TextView expireView, TextView statusView, TextView tvVoucherGetTips,
                                  TextView tvVoucherRangeLabel, TextView ruleView, View dividerView, TextView actionView,
                                  ShrinkWrapLinearLayout shrinkWrapLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIncreaseFlag = ivIncreaseFlag;
        this.ivSubscript = ivSubscript;
        this.thirdIconView = thirdIconView;
        this.fourthIconView = fourthIconView;
        this.rootLayout = rootLayout;
        this.tvGameVersionSuffix = tvGameVersionSuffix;
        this.tvMoney = tvMoney;
        this.tvRelationSubAccount = tvRelationSubAccount;
        this.expireView = expireView;
        this.statusView = statusView;
        this.tvVoucherGetTips = tvVoucherGetTips;
        this.tvVoucherRangeLabel = tvVoucherRangeLabel;
        this.ruleView = ruleView;
        this.dividerView = dividerView;
        this.actionView = actionView;
        this.shrinkWrapLayout = shrinkWrapLayout;
    }
    /**
     * Receives the Voucher for the row; the parameter is named item to match the mItem field.
     */
    public abstract void setVoucher(@Nullable Voucher item);
    @NonNull
    public static VoucherItemBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component, the same as passing
        // DataBindingUtil.getDefaultComponent() to the deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VoucherItemBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates item_voucher and attaches it to root when attachToRoot is true;
        // the cast holds only while that layout is bound to this type or a subclass.
        return (VoucherItemBinding4) ViewDataBinding.inflateInternal(inflater, R.layout.item_voucher, root, attachToRoot, bindingComponent);
    }
}

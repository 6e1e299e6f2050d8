/*
 * Declares typed references to the views of fragment_voucher_center, including a ViewStubProxy for
 * the toolbar, all assigned once by the protected constructor. The static inflate forms delegate
 * to ViewDataBinding.inflateInternal with no parent and no attachment, and cast its result to this
 * type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.ControllableViewPager;
import com.google.android.material.appbar.AppBarLayout;

/**
 * This is an abstract data-binding base for fragment_voucher_center. Instances come from
 * ViewDataBinding.inflateInternal, not from a direct constructor call.
 */
public abstract class VoucherCenterBinding2 extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;

    /**
     * A ViewStubProxy rather than a view. The toolbar content behind it exists only after its stub
     * has been inflated, so code must go through the proxy instead of holding a view from it.
     */
    @NonNull
    public final androidx.databinding.ViewStubProxy toolbarInclude;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final ImageView ivFilter;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final ImageView ivHelp;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final TextView tvTabPrimary;

    @NonNull
    public final LinearLayout llFooter;

    @NonNull
    public final TextView tvTabSecondary;

    @NonNull
    public final ControllableViewPager pager;

    /**
     * Five parameters are ImageView, and two each are TextView and LinearLayout. Subclasses must
     * pass the views in exactly this order; a swap compiles but attaches views to the wrong
     * fields.
     */
    protected VoucherCenterBinding2(Object dataBindingComponent, View root, int localFieldCount,
            AppBarLayout appBar, androidx.databinding.ViewStubProxy toolbarInclude, ImageView ivSearch,
            ImageView ivFilter, ImageView ivShare, ImageView ivHelp, LinearLayout llContent,
            ImageView ivArrow, TextView tvTabPrimary, LinearLayout llFooter,
            TextView tvTabSecondary, ControllableViewPager pager) {
        super(dataBindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.toolbarInclude = toolbarInclude;
        this.ivSearch = ivSearch;
        this.ivFilter = ivFilter;
        this.ivShare = ivShare;
        this.ivHelp = ivHelp;
        this.llContent = llContent;
        this.ivArrow = ivArrow;
        this.tvTabPrimary = tvTabPrimary;
        this.llFooter = llFooter;
        this.tvTabSecondary = tvTabSecondary;
        this.pager = pager;
    }

    @NonNull
    public static VoucherCenterBinding2 inflate(@NonNull LayoutInflater inflater) {
        // This delegates using the default binding component from DataBindingUtil.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VoucherCenterBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and attach false, the returned root is detached. The cast throws if
        // the layout's binding is not a VoucherCenterBinding2 subclass.
        return (VoucherCenterBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_voucher_center, null, false, component);
    }
}

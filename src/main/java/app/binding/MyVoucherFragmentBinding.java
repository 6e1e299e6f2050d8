/*
 * Declares the data-binding base for the fragment_my_voucher layout. It exposes a content view, a
 * tab indicator, a tab layout, a frame container and a view pager as final fields, which the
 * concrete subclass passes to the constructor after inflation. The one-argument inflate supplies
 * the default binding component and delegates to the two-argument version.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.ControllableViewPager;
import com.gh.zqzs.common.widget.TabIndicatorView;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for the fragment_my_voucher layout; same view set and shape as the dorsania center binding.
 */
public abstract class MyVoucherFragmentBinding extends ViewDataBinding {

    @NonNull
    public final View contentView;

    @NonNull
    public final TabIndicatorView tabIndicator;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ControllableViewPager viewPager;

    /**
     * Hands the component, root and field count to ViewDataBinding, then stores each view once so
     * callers read fields rather than searching the tree.
     */
    protected MyVoucherFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       View contentView, TabIndicatorView tabIndicator, TabLayout tabLayout,
                                       FrameLayout container, ControllableViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
        this.tabIndicator = tabIndicator;
        this.tabLayout = tabLayout;
        this.container = container;
        this.viewPager = viewPager;
    }

    @NonNull
    public static MyVoucherFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses whatever default binding component was set through DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MyVoucherFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root into a hierarchy; the cast assumes the layout has a generated binding of this type.
        return (MyVoucherFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_voucher, null, false, component);
    }
}

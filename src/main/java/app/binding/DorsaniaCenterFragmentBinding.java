/*
 * Declares the data-binding base for the fragment_dorsania_center layout, exposing a content view,
 * a tab indicator, a tab layout, a frame container and a view pager as final fields. The concrete
 * subclass passes these views to the constructor after inflation. Both inflate methods end in
 * ViewDataBinding.inflateInternal, which creates the subclass generated for that layout.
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
 * Binding for the fragment_dorsania_center layout; the subclass supplies the views from the inflated
 * tree.
 */
public abstract class DorsaniaCenterFragmentBinding extends ViewDataBinding {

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
     * Passes the binding component, root and local field count up to ViewDataBinding, then keeps
     * each view so callers read a field instead of calling findViewById.
     */
    protected DorsaniaCenterFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
    public static DorsaniaCenterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the app-wide default binding component from DataBindingUtil, so any adapters
        // registered there apply to this layout.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DorsaniaCenterFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a hierarchy itself.
        return (DorsaniaCenterFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dorsania_center, null, false, component);
    }
}

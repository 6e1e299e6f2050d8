/*
 * Declares the views of the fragment_rank layout as final fields set once by the protected
 * constructor, and offers inflate overloads that return the binding for that layout. The
 * one-argument inflate forwards the default component to the deprecated two-argument form. That
 * form inflates without a parent and casts the runtime's result to RankBinding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.ControllableViewPager;
import com.gh.zqzs.common.widget.LoadingView;
import com.gh.zqzs.common.widget.TabIndicatorView;
import com.google.android.material.tabs.TabLayout;

/**
 * This is an abstract data-binding base for fragment_rank. The concrete subclass is produced by
 * the data-binding runtime through ViewDataBinding.inflateInternal.
 */
public abstract class RankBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final TabIndicatorView tabIndicator;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ControllableViewPager viewPager;

    /**
     * localFieldCount goes straight to ViewDataBinding, and the six views are stored as given.
     */
    protected RankBinding(Object dataBindingComponent, View root, int localFieldCount,
            FrameLayout contentFrame, LoadingView loadingView, TabIndicatorView tabIndicator,
            TabLayout tabLayout, TextView titleText, ControllableViewPager viewPager) {
        super(dataBindingComponent, root, localFieldCount);
        this.contentFrame = contentFrame;
        this.loadingView = loadingView;
        this.tabIndicator = tabIndicator;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }

    @NonNull
    public static RankBinding inflate(@NonNull LayoutInflater inflater) {
        // This uses the default binding component taken from DataBindingUtil.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RankBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Parent is null and attach is false, so the root is not added anywhere and the caller
        // must place it. The cast fails if the layout is bound to a different binding type.
        return (RankBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_rank, null, false, component);
    }
}

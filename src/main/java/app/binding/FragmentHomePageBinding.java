/*
 * Declares the data-binding holder for the home page fragment: typed fields for its top bar, tab
 * strip, pager, status bar and an included loading layout, each filled once by the constructor.
 * Concrete subclasses supply the binding logic. The static inflate methods go through
 * ViewDataBinding.inflateInternal with the fragment_home_page layout, so the returned object is
 * whichever binding the data-binding runtime creates for that layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;

public abstract class FragmentHomePageBinding extends ViewDataBinding {

    /**
     * The included loading layout is held as its own binding object rather than as a view, so its
     * views are reached through this field.
     */
    public final app.binding.LottieDialogBinding includeLoading;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutContent;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutTopBar;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.ImageView ivDownload;
    public final android.widget.ImageView ivSearch;
    public final android.widget.LinearLayout tabContainer;
    public final com.gh.zqzs.common.widget.ControllableViewPager viewpager;
    public final com.gh.zqzs.common.widget.SlidingTabLayout tabLayout;
    public final com.gh.zqzs.common.widget.StatusBarView statusBar;
    public final android.widget.TextView tvSubtitle;
    public final android.widget.TextView tvTitle;

    /**
     * Arguments arrive in a different order from the field declarations and are matched by name,
     * so any subclass must pass the views in exactly this sequence.
     */
    protected FragmentHomePageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.TextView tvTitle
        , android.widget.TextView tvSubtitle
        , android.widget.ImageView ivDownload
        , android.widget.ImageView ivSearch
        , androidx.constraintlayout.widget.ConstraintLayout layoutTopBar
        , app.binding.LottieDialogBinding includeLoading
        , androidx.constraintlayout.widget.ConstraintLayout layoutContent
        , com.gh.zqzs.common.widget.StatusBarView statusBar
        , com.gh.zqzs.common.widget.SlidingTabLayout tabLayout
        , android.widget.LinearLayout tabContainer
        , com.gh.zqzs.common.widget.ControllableViewPager viewpager
    ) {
        // _localFieldCount tells ViewDataBinding how many observable local fields this binding
        // tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.includeLoading = includeLoading;
        this.layoutContent = layoutContent;
        this.layoutTopBar = layoutTopBar;
        this.rootLayout = rootLayout;
        this.ivDownload = ivDownload;
        this.ivSearch = ivSearch;
        this.tabContainer = tabContainer;
        this.viewpager = viewpager;
        this.tabLayout = tabLayout;
        this.statusBar = statusBar;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    public static FragmentHomePageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component from DataBindingUtil, which is null unless one
        // has been set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentHomePageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal both inflates the layout and creates the binding, attaching the view to
        // root only when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_page, root, attachToRoot, component);
    }
}

/*
 * Gives typed access to the five views of the fragment_message layout, including its TabLayout and
 * ControllableViewPager. Instances come only from inflate. The one-argument overload passes
 * DataBindingUtil's default component to the deprecated one, which calls
 * ViewDataBinding.inflateInternal with no parent. The returned root is therefore detached and must
 * be attached by the caller.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.ControllableViewPager;
import com.gh.zqzs.common.widget.TabIndicatorView;
import com.google.android.material.tabs.TabLayout;

public abstract class MessageFragmentBinding extends ViewDataBinding {
    public final View contentView;
    public final TabIndicatorView indicator;
    public final TabLayout tabLayout;
    public final FrameLayout container;
    public final ControllableViewPager viewPager;

    /**
     * Views are assigned by position, so callers must pass them in the same order as the fields.
     */
    protected MessageFragmentBinding(Object obj, View view, int i, View contentView,
                                     TabIndicatorView indicator, TabLayout tabLayout,
                                     FrameLayout container, ControllableViewPager viewPager) {
        super(obj, view, i);
        this.contentView = contentView;
        this.indicator = indicator;
        this.tabLayout = tabLayout;
        this.container = container;
        this.viewPager = viewPager;
    }

    public static MessageFragmentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MessageFragmentBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (MessageFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater,
                R.layout.fragment_message, null, false, obj);
    }
}

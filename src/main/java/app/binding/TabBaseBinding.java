/*
 * Data binding base: a subclass built by the data binding mapper passes the views it has found to
 * the constructor, which keeps them as public fields. inflate has DataBindingUtil's default
 * component inflate fragment_game_tab and casts the binding the mapper returns to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.TabIndicatorView;
import com.google.android.material.tabs.TabLayout;

/**
 * Abstract base for a tabbed pager page (fragment_game_tab): the tab row with its indicator, or
 * the row of text tabs used on the home page, above the pager.
 */
public abstract class TabBaseBinding extends ViewDataBinding {
  public final LinearLayout tabContainer;

  public final TabIndicatorView tabIndicator;

  public final TabLayout tabLayout;

  public final FrameLayout tabLayoutContainer;

  public final ViewPager viewPager;

  protected TabBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout tabContainer, TabIndicatorView tabIndicator, TabLayout tabLayout,
      FrameLayout tabLayoutContainer, ViewPager viewPager) {
    // The local field count tells ViewDataBinding how many observable fields the concrete binding
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.tabContainer = tabContainer;
    this.tabIndicator = tabIndicator;
    this.tabLayout = tabLayout;
    this.tabLayoutContainer = tabLayoutContainer;
    this.viewPager = viewPager;
  }

  public static TabBaseBinding inflate(LayoutInflater inflater) {
    // There is no parent and no attach, so the caller adds getRoot() itself; the cast throws
    // ClassCastException if the mapper's binding for this layout is not a TabBaseBinding.
    return (TabBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_game_tab, null, false, DataBindingUtil.getDefaultComponent());
  }
}

/*
 * View binding for fragment_my_trade: a LinearLayout root with a tab indicator, a TabLayout and a
 * ViewPager. bind looks up the three views in that order, reusing one id variable. When a view is
 * missing, the exception names exactly that id and the later views are not looked up.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.TabIndicatorView;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBindings;

public final class MyTradeBinding {
  private final LinearLayout rootView;

  public final TabIndicatorView tabIndicator;

  public final TabLayout tabLayout;

  public final ViewPager viewPager;

  private MyTradeBinding(final LinearLayout rootView,
      final TabIndicatorView tabIndicator, final TabLayout tabLayout,
      final ViewPager viewpager) {
    this.rootView = rootView;
    this.tabIndicator = tabIndicator;
    this.tabLayout = tabLayout;
    this.viewPager = viewpager;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static MyTradeBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MyTradeBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // Inflates unattached and then adds the root manually, so bind gets the layout's own root; a
    // null parent is allowed only when attachToParent is false.
    final View root = inflater.inflate(R.layout.fragment_my_trade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MyTradeBinding bind(final View rootView) {
    int id;
    // The labelled block lets any failed lookup break out to the shared error path below, while
    // success returns from inside it.
    missingId: {
      id = R.id.tab_indicator;
      final TabIndicatorView tabIndicator = (TabIndicatorView) ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.tablayout;
      final TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      final ViewPager viewpager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type raises
      // ClassCastException instead of the missing-view error.
      return new MyTradeBinding((LinearLayout) rootView, tabIndicator, tabLayout, viewpager);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    // getResourceName yields the full package:type/entry form, so the message shows something like
    // pkg:id/viewpager.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

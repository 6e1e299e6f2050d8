/*
 * View-binding holder for the fragment_my_game layout, exposing its ViewPager, TabIndicatorView
 * and TabLayout. inflate always inflates detached, attaches by hand if asked, and passes the new
 * root to bind. bind looks up each child by id in turn and either builds the holder or throws,
 * naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.TabIndicatorView;
import com.google.android.material.tabs.TabLayout;

public final class FragmentMyGameBinding {
  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TabIndicatorView tabIndicator;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  private final LinearLayout rootView;

  private FragmentMyGameBinding(@NonNull LinearLayout rootView, @NonNull ViewPager viewPager,
      @NonNull TabIndicatorView tabIndicator, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.tabIndicator = tabIndicator;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. When attachToParent is true, the parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_my_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyGameBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names exactly the view that was
    // missing.
    int id;
    // Any break leaves this block and skips the constructor, falling through to the exception
    // below.
    missingId: {
      id = R.id.my_game_viewpager;
      ViewPager viewPager = (ViewPager) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.tab_indicator;
      TabIndicatorView tabIndicator = (TabIndicatorView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tabLayout = (TabLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new FragmentMyGameBinding((LinearLayout) rootView, viewPager, tabIndicator, tabLayout);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

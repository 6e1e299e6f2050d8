/*
 * Binds the views of the game-value change list fragment layout into typed fields. inflate creates
 * the view tree and passes it to bind, which looks up eight child views by id in a fixed order and
 * throws an exception naming the first one that is absent. The root itself is cast to
 * ConstraintLayout only after every lookup succeeds. The ViewPager found under the viewpager id is
 * exposed through two fields, viewpager and viewPager.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.CircleImageView;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.TabIndicatorView;
import com.google.android.material.tabs.TabLayout;

public final class FragmentChangeGameValueListBinding {
  private final ConstraintLayout rootView;

  public final CircleImageView ivAvatar;

  public final ImageView ivWealthLevel;

  public final TabIndicatorView tabIndicator;

  public final TabLayout tabLayout;

  public final TextView tvChangeGamePointLabel;

  public final CustomPainSizeTextView tvChangeGamePointNumber;

  public final TextView tvName;

  public final ViewPager viewpager;

  @NonNull
  public final ViewPager viewPager;

  private FragmentChangeGameValueListBinding(ConstraintLayout rootView, CircleImageView ivAvatar,
      ImageView ivWealthLevel, TabIndicatorView tabIndicator, TabLayout tabLayout,
      TextView tvChangeGamePointLabel, CustomPainSizeTextView tvChangeGamePointNumber,
      TextView tvName, ViewPager viewpager) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivWealthLevel = ivWealthLevel;
    this.tabIndicator = tabIndicator;
    this.tabLayout = tabLayout;
    this.tvChangeGamePointLabel = tvChangeGamePointLabel;
    this.tvChangeGamePointNumber = tvChangeGamePointNumber;
    this.tvName = tvName;
    this.viewpager = viewpager;
    this.viewPager = viewpager;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentChangeGameValueListBinding bind(View root) {
    // id holds the view being looked up, so a missing one can be named in the exception
    int id;
    // Any failed lookup breaks out with id left at the missing view's id; when all eight are
    // found, the return inside the block runs, so the throw below is never reached.
    missingId: {
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = (CircleImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_wealth_level;
      ImageView ivWealthLevel = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (ivWealthLevel == null) {
        break missingId;
      }

      id = R.id.tab_indicator;
      TabIndicatorView tabIndicator = (TabIndicatorView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_change_game_point_label;
      TextView tvChangeGamePointLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (tvChangeGamePointLabel == null) {
        break missingId;
      }

      id = R.id.tv_change_game_point_number;
      // Cast to the custom text view type; if the layout declares a different class for this id,
      // the cast throws ClassCastException instead of the missing-view exception.
      CustomPainSizeTextView tvChangeGamePointNumber = (CustomPainSizeTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (tvChangeGamePointNumber == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = (ViewPager) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed, so a missing child is reported
      // before a wrong root type would be.
      return new FragmentChangeGameValueListBinding((ConstraintLayout) root, ivAvatar,
          ivWealthLevel, tabIndicator, tabLayout, tvChangeGamePointLabel, tvChangeGamePointNumber,
          tvName, viewpager);
    }
    // Example: if tab_layout is absent, the first three lookups succeed, id is left at
    // R.id.tab_layout, and the message names that id's resource entry.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentChangeGameValueListBinding inflate(LayoutInflater layoutInflater,
      ViewGroup root, boolean attachToRoot) {
    // root supplies layout params only; the view is added to root below only when attachToRoot is
    // true, which then needs a non-null root.
    View view = layoutInflater.inflate(R.layout.fragment_change_game_value_list, root, false);
    if (attachToRoot) {
      root.addView(view);
    }

    return bind(view);
  }
}

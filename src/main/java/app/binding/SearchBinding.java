/*
 * Holds typed references to every required child of a search screen whose root is a LinearLayout.
 * bind looks up eighteen children by id, one after another. The first missing one aborts with a
 * NullPointerException carrying that id's resource name. The list area is an included layout, so
 * it is wrapped in its own PieceListBinding. The inflate overloads inflate the layout and send the
 * result through bind, so inflated and existing views get the same checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.LimitHeightLinearLayout;
import com.gh.zqzs.common.widget.TabIndicatorView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.tabs.TabLayout;

public final class SearchBinding {
  public final TextView btnSearch;
  
  public final ConstraintLayout containerHistoryTitle;
  
  public final LinearLayout containerSearchDefault;
  
  public final EditText etSearch;
  
  public final TextView historyClear;
  
  public final FlexboxLayout historyFlex;
  
  /**
   * LimitHeightLinearLayout found under history_flex_container; hotTagFlexContainer below is the
   * same widget type, found under its own id.
   */
  public final LimitHeightLinearLayout historyFlexContainer;
  
  public final TextView historyTitle;
  
  public final FlexboxLayout hotTagFlex;
  
  public final LimitHeightLinearLayout hotTagFlexContainer;
  
  public final TextView hotTagTitle;
  
  public final ImageView ivBack;
  
  public final ImageView ivClear;
  
  /**
   * Nested binding for the piece_list include, not a plain view; that layout's own children are
   * checked by PieceListBinding.bind.
   */
  public final PieceListBinding pieceList;
  
  public final FrameLayout rlHotTabs;
  
  /**
   * The view passed to bind, cast to LinearLayout; private and returned by getRoot.
   */
  private final LinearLayout rootView;
  
  public final TabIndicatorView tabIndicator;
  
  public final TabLayout tlHot;
  
  public final ViewPager vpHot;
  
  /**
   * Reached only from bind, after every lookup has succeeded, so no argument is null.
   */
  private SearchBinding(LinearLayout rootView, TextView btnSearch, ConstraintLayout containerHistoryTitle, LinearLayout containerSearchDefault, EditText etSearch, TextView historyClear, FlexboxLayout historyFlex, LimitHeightLinearLayout historyFlexContainer, TextView historyTitle, FlexboxLayout hotTagFlex, LimitHeightLinearLayout hotTagFlexContainer, TextView hotTagTitle, ImageView ivBack, ImageView ivClear, PieceListBinding pieceList, FrameLayout rlHotTabs, TabIndicatorView tabIndicator, TabLayout tlHot, ViewPager vpHot) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.containerHistoryTitle = containerHistoryTitle;
    this.containerSearchDefault = containerSearchDefault;
    this.etSearch = etSearch;
    this.historyClear = historyClear;
    this.historyFlex = historyFlex;
    this.historyFlexContainer = historyFlexContainer;
    this.historyTitle = historyTitle;
    this.hotTagFlex = hotTagFlex;
    this.hotTagFlexContainer = hotTagFlexContainer;
    this.hotTagTitle = hotTagTitle;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.pieceList = pieceList;
    this.rlHotTabs = rlHotTabs;
    this.tabIndicator = tabIndicator;
    this.tlHot = tlHot;
    this.vpHot = vpHot;
  }
  
  /**
   * Searches the descendants of view, not view itself; the root is cast only at the end.
   */
  public static SearchBinding bind(View view) {
    // id of the view looked up last, reported when it is missing
    int id = R.id.btn_search;
    // Lookup order decides which id is reported: if both et_search and iv_back are missing, the
    // message names et_search because the chain stops there.
    TextView btnSearch = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.btn_search);
    if (btnSearch != null) {
      id = R.id.container_history_title;
      ConstraintLayout containerHistoryTitle = (ConstraintLayout)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.container_history_title);
      if (containerHistoryTitle != null) {
        id = R.id.container_search_default;
        LinearLayout containerSearchDefault = (LinearLayout)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.container_search_default);
        if (containerSearchDefault != null) {
          id = R.id.et_search;
          EditText etSearch = (EditText)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.et_search);
          if (etSearch != null) {
            id = R.id.history_clear;
            TextView historyClear = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.history_clear);
            if (historyClear != null) {
              id = R.id.history_flex;
              FlexboxLayout historyFlex = (FlexboxLayout)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.history_flex);
              if (historyFlex != null) {
                id = R.id.history_flex_container;
                LimitHeightLinearLayout historyFlexContainer = (LimitHeightLinearLayout)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.history_flex_container);
                if (historyFlexContainer != null) {
                  id = R.id.history_title;
                  TextView historyTitle = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.history_title);
                  if (historyTitle != null) {
                    id = R.id.hot_tag_flex;
                    FlexboxLayout hotTagFlex = (FlexboxLayout)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.hot_tag_flex);
                    if (hotTagFlex != null) {
                      id = R.id.hot_tag_flex_container;
                      LimitHeightLinearLayout hotTagFlexContainer = (LimitHeightLinearLayout)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.hot_tag_flex_container);
                      if (hotTagFlexContainer != null) {
                        id = R.id.hot_tag_title;
                        TextView hotTagTitle = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.hot_tag_title);
                        if (hotTagTitle != null) {
                          id = R.id.iv_back;
                          ImageView ivBack = (ImageView)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_back);
                          if (ivBack != null) {
                            id = R.id.iv_clear;
                            ImageView ivClear = (ImageView)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_clear);
                            if (ivClear != null) {
                              id = R.id.piece_list;
                              View pieceListView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.piece_list);
                              if (pieceListView != null) {
                                // The included layout is bound as soon as it is found, before the
                                // remaining lookups; if a later view is missing, this nested
                                // binding is dropped along with the exception.
                                PieceListBinding pieceListBinding = PieceListBinding.bind(pieceListView);
                                id = R.id.rl_hot_tabs;
                                FrameLayout rlHotTabs = (FrameLayout)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rl_hot_tabs);
                                if (rlHotTabs != null) {
                                  id = R.id.tab_indicator;
                                  TabIndicatorView tabIndicator = (TabIndicatorView)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tab_indicator);
                                  if (tabIndicator != null) {
                                    id = R.id.tl_hot;
                                    TabLayout tlHot = (TabLayout)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tl_hot);
                                    if (tlHot != null) {
                                      id = R.id.vp_hot;
                                      ViewPager vpHot = (ViewPager)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.vp_hot);
                                      // The root cast happens here, after all eighteen lookups, so
                                      // a root that is not a LinearLayout throws
                                      // ClassCastException only when every child exists.
                                      if (vpHot != null)
                                        return new SearchBinding((LinearLayout)view, btnSearch, containerHistoryTitle, containerSearchDefault, etSearch, historyClear, historyFlex, historyFlexContainer, historyTitle, hotTagFlex, hotTagFlexContainer, hotTagTitle, ivBack, ivClear, pieceListBinding, rlHotTabs, tabIndicator, tlHot, vpHot); 
                                    } 
                                  } 
                                } 
                              } 
                            } 
                          } 
                        } 
                      } 
                    } 
                  } 
                } 
              } 
            } 
          } 
        } 
      } 
    } 
    // Turns the last id assigned into its resource name for the message.
    String resourceName = view.getResources().getResourceName(id);
    // Thrown instead of returning null, so a successful bind always yields a binding whose fields
    // are all set.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against a container.
   */
  public static SearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  public static SearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; the view is added by hand below so bind gets the layout
    // root, not the parent that an attaching inflate would return.
    View view = inflater.inflate(R.layout.fragment_search, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    if (attachToParent)
      parent.addView(view); 
    return bind(view);
  }
  
  /**
   * Returns the same LinearLayout that bind received.
   */
  public LinearLayout getRoot() {
    return this.rootView;
  }
}

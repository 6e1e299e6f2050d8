/*
 * Binds the search screen's input box, back icon, result container, default panel with its
 * history, hot-tag and hot-search sections, and the clear controls into the fragment, on top of
 * what the shared list binding sets. Only the search button gets a click listener, and that button
 * is kept here so unbind can detach it. Unbind clears every field this class set, then the
 * listener, then calls the parent's unbind.
 */
package com.gh.zqzs.view.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.arch.paging.ListFragment_ViewBinding;
import com.gh.zqzs.common.widget.LimitHeightLinearLayout;
import com.google.android.flexbox.FlexboxLayout;

public final class SearchFragment_ViewBinding extends ListFragment_ViewBinding {
  /**
   * Non-null from construction until the first unbind, which uses it to detect a repeated call.
   */
  private SearchFragment target;

  /**
   * The search button, kept only so unbind can remove its listener, because the fragment has no
   * field for it.
   */
  private View viewSearch;

  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    super(target, source);
    this.target = target;
    View view;
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'searchEt'", EditText.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.containerSearch = Utils.findRequiredViewAsType(source, R.id.container_list, "field 'containerSearch'", RelativeLayout.class);
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.containerDefault = Utils.findRequiredView(source, R.id.container_search_default, "field 'containerDefault'");
    target.historyTitle = Utils.findRequiredView(source, R.id.container_history_title, "field 'historyTitle'");
    target.historyFlexContainer = Utils.findRequiredViewAsType(source, R.id.history_flex_container, "field 'historyFlexContainer'", LimitHeightLinearLayout.class);
    target.historyFlex = Utils.findRequiredViewAsType(source, R.id.history_flex, "field 'historyFlex'", FlexboxLayout.class);
    target.hotTagTitle = Utils.findRequiredView(source, R.id.hot_tag_title, "field 'hotTagTitle'");
    target.hotTagFlexContainer = Utils.findRequiredViewAsType(source, R.id.hot_tag_flex_container, "field 'hotTagFlexContainer'", LimitHeightLinearLayout.class);
    target.hotTagFlex = Utils.findRequiredViewAsType(source, R.id.hot_tag_flex, "field 'hotTagFlex'", FlexboxLayout.class);
    target.hotSearchTitle = Utils.findRequiredView(source, R.id.hot_search_title, "field 'hotSearchTitle'");
    target.hotSearchList = Utils.findRequiredViewAsType(source, R.id.hot_search_list, "field 'hotSearchList'", RecyclerView.class);
    target.cleanHistory = Utils.findRequiredViewAsType(source, R.id.history_clear, "field 'cleanHistory'", TextView.class);
    target.clearIv = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'clearIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // view still holds the search button here, because the button lookup was the last assignment
    // to it.
    viewSearch = view;
  }

  @Override
  public void unbind() {
    SearchFragment target = this.target;
    // Calling unbind twice throws IllegalStateException rather than returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEt = null;
    target.ivBack = null;
    target.containerSearch = null;
    target.containerDefault = null;
    target.historyTitle = null;
    target.historyFlexContainer = null;
    target.historyFlex = null;
    target.hotTagTitle = null;
    target.hotTagFlexContainer = null;
    target.hotTagFlex = null;
    target.hotSearchTitle = null;
    target.hotSearchList = null;
    target.cleanHistory = null;
    target.clearIv = null;

    // Removing the listener drops the button's reference, through the anonymous listener, back to
    // the fragment.
    viewSearch.setOnClickListener(null);
    viewSearch = null;

    // The parent is unbound last, after this class's own fields and listener are cleared.
    super.unbind();
  }
}

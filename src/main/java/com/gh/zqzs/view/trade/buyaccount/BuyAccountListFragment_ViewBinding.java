/*
 * Adds to the shared list-fragment binding the type selector with its arrow and label, the
 * selected-game text and its clear icon, the function bar and a divider. Clicks on the type
 * selector, the clear icon and the selected-game text all go to the fragment's single onClick,
 * which has to tell them apart by the view passed in. No unbind is declared here, so unbinding
 * uses the parent's.
 */
package com.gh.zqzs.view.trade.buyaccount;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.arch.paging.ListFragment_ViewBinding;

public final class BuyAccountListFragment_ViewBinding extends ListFragment_ViewBinding {
  public BuyAccountListFragment_ViewBinding(final BuyAccountListFragment target, View source) {
    super(target, source);
    View view;
    // Views that are both a field and a click target are looked up once, then cast with castView.
    // The cast throws if the view is not the expected class, naming the field in the error.
    view = Utils.findRequiredView(source, R.id.select_type, "field 'mChangeType' and method 'onClick'");
    target.mChangeType = Utils.castView(view, R.id.select_type, "field 'mChangeType'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clear_selected_game, "field 'ivClear' and method 'onClick'");
    target.ivClear = Utils.castView(view, R.id.clear_selected_game, "field 'ivClear'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_game, "field 'tvSelectGameName' and method 'onClick'");
    target.tvSelectGameName = Utils.castView(view, R.id.tv_select_game, "field 'tvSelectGameName'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // functionBar comes from the change_type id, while the clickable type selector mChangeType
    // comes from select_type.
    target.functionBar = Utils.findRequiredViewAsType(source, R.id.change_type, "field 'functionBar'", LinearLayout.class);
    // The divider is bound as a plain View with no cast.
    target.mDivider = Utils.findRequiredView(source, R.id.divider, "field 'mDivider'");
  }
}

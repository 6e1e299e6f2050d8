/*
 * Adds the kefuIv image field and a click handler on the error button to what the shared
 * list-fragment binding already sets up.
 */
package com.gh.zqzs.view.rebate;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.arch.paging.ListFragment_ViewBinding;

public final class RebateListFragment_ViewBinding extends ListFragment_ViewBinding {
  public RebateListFragment_ViewBinding(final RebateListFragment target, View source) {
    // The parent constructor runs first, so the list views it binds are in place before this
    // subclass binds its own.
    super(target, source);
    View view;
    target.kefuIv = Utils.findRequiredViewAsType(source, R.id.iv_kefu, "field 'kefuIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_error, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }
}

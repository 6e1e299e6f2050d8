/*
 * Sends clicks on the back icon and the download text of the goods detail layout to the fragment's
 * onClick. No fields are bound and no views are kept, so unbind is empty and never removes these
 * listeners.
 */
package com.gh.zqzs.view.trade.goodsdetail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beieryouxi.zqyxh.R;

public final class GoodsDetailFragment_ViewBinding implements Unbinder {
  public GoodsDetailFragment_ViewBinding(final GoodsDetailFragment target, View source) {
    View view;
    // The lookup throws if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_download_game, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
  }
}

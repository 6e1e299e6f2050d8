/*
 * Wires three clickable views of the homepage layout to the fragment's single onClick handler,
 * which has to tell them apart by the clicked view's ID. No fields are bound, so unbind has
 * nothing to clear.
 */
package com.gh.zqzs.view.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beieryouxi.zqyxh.R;

public final class HomepageFragment_ViewBinding implements Unbinder {
  public HomepageFragment_ViewBinding(final HomepageFragment target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.btn_notice, "method 'onClick'");
    // The listener is debounced: after one click is delivered, further clicks on any
    // ButterKnife-debounced view are dropped until the main thread's next message runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_download, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.container_search, "method 'onClick'");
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

/*
 * Sends clicks on three views of the inflated layout to the fragment's onViewClick. That method
 * receives the clicked view, so it must tell the three apart by it. No fields are set and no views
 * are kept, which is why unbind is empty and the listeners stay attached.
 */
package com.gh.zqzs.view.me.voucher;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beieryouxi.zqyxh.R;

public final class UnusedVoucherFragment_ViewBinding implements Unbinder {
  public UnusedVoucherFragment_ViewBinding(final UnusedVoucherFragment target, View source) {
    View view;
    // The lookup throws if the id is absent; the string names the method only for that error. The
    // DebouncingOnClickListener drops rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.tv_default, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.container1, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.container2, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
  }
}

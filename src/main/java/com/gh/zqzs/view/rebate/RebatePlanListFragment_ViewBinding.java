/*
 * Adds the no-rebate tip text, the kefuIv image field and an error-button click handler on top of
 * the shared list-fragment binding.
 */
package com.gh.zqzs.view.rebate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.arch.paging.ListFragment_ViewBinding;

public final class RebatePlanListFragment_ViewBinding extends ListFragment_ViewBinding {
  public RebatePlanListFragment_ViewBinding(final RebatePlanListFragment target, View source) {
    // The parent binds its list views first; this class then fills in only its own extra fields.
    super(target, source);
    View view;
    target.noRebateTipTv = Utils.findRequiredViewAsType(source, R.id.tv_no_rebate_tip, "field 'noRebateTipTv'", TextView.class);
    target.kefuIv = Utils.findRequiredViewAsType(source, R.id.iv_kefu, "field 'kefuIv'", ImageView.class);
    // The error button has no fragment field and gets only a listener that forwards to onClick.
    view = Utils.findRequiredView(source, R.id.btn_error, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }
}

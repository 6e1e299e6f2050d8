/*
 * Finds the iv_kefu view inside the root view and forwards its taps, filtered by a debouncing
 * listener, to the fragment's onClick.
 */
package com.gh.zqzs.view.game.gameinfo.dorsania;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beieryouxi.zqyxh.R;

public final class DorsaniaDetailFragment_ViewBinding implements Unbinder {
  @UiThread
  public DorsaniaDetailFragment_ViewBinding(final DorsaniaDetailFragment target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.iv_kefu, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Neither the target nor the view is kept in a field, so unbind has no body.
   */
  @Override
  public void unbind() {
  }
}

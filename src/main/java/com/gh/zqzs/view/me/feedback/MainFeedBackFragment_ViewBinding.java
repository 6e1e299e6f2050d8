/*
 * Routes taps on the feedback menu's five category items to the fragment's one onClick handler,
 * which has to branch on the tapped view's ID. Each lookup is required, so a layout without any of
 * these IDs fails at binding time. Nothing is stored, so unbind is empty.
 */
package com.gh.zqzs.view.me.feedback;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beieryouxi.zqyxh.R;

public final class MainFeedBackFragment_ViewBinding implements Unbinder {
  public MainFeedBackFragment_ViewBinding(final MainFeedBackFragment target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.item_app_fault, "method 'onClick'");
    // The listener is debounced, so a second tap in the same main-thread message cycle, on this
    // item or any other, is dropped before it reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_app_advise, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_game_problem, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_game_employ, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_other_feedback, "method 'onClick'");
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

/*
 * Binds MainGameFragment's view pager from the layout when constructed and releases it on unbind.
 */
package com.gh.zqzs.view.game;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beieryouxi.zqyxh.R;

public final class MainGameFragment_ViewBinding implements Unbinder {
  private MainGameFragment target;

  @UiThread
  public MainGameFragment_ViewBinding(MainGameFragment target, View source) {
    this.target = target;
    target.viewPager = Utils.d(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MainGameFragment target = this.target;
    // Target is nulled before the check, so repeated unbind calls are harmless and do nothing
    // after the first.
    this.target = null;
    if (target != null) {
      target.viewPager = null;
    }
  }
}

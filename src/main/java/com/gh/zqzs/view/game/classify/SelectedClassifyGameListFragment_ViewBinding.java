/*
 * Extends the list fragment binding with one extra field, the drawer layout, looked up after the
 * superclass has bound its own views.
 */
package com.gh.zqzs.view.game.classify;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.internal.Utils;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.arch.paging.ListFragment_ViewBinding;

public final class SelectedClassifyGameListFragment_ViewBinding extends ListFragment_ViewBinding {
  @UiThread
  public SelectedClassifyGameListFragment_ViewBinding(SelectedClassifyGameListFragment target,
                                                      View source) {
    super(target, source);

    // Throws if source has no drawerLayout view or if that view is not a DrawerLayout.
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'mDrawerLayout'", DrawerLayout.class);
  }
}

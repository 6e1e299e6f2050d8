/*
 * Butter Knife binding that fills NotConfigLimitActivity's five toolbar fields from the source
 * view when constructed.
 */
package com.gh.zqzs.common.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beieryouxi.zqyxh.R;

public final class NotConfigLimitActivity_ViewBinding implements Unbinder {
  @UiThread
  public NotConfigLimitActivity_ViewBinding(NotConfigLimitActivity target, View source) {
    // Unlike GhostActivity, toolbarContainer here goes through Utils.findRequiredView instead of findViewById.
    target.toolbarContainer = Utils.findRequiredView(source, R.id.container_toolbar, "field 'toolbarContainer'");
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // absent or the view has the wrong type, so the layout must hold all five ids.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.tv_right_toolbar, "field 'toolbarRightTv'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvTitle'", TextView.class);
  }

  /**
   * Nothing is cleared on unbind, so the fields keep their views.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}

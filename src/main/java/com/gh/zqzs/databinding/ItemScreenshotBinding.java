/*
 * Exposes the single image view of a screenshot item as a public final field set in the
 * constructor, with no bindable variables.
 */
package com.gh.zqzs.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemScreenshotBinding extends ViewDataBinding {
  @NonNull
  public final ImageView screenshot;

  protected ItemScreenshotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView screenshot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.screenshot = screenshot;
  }
}

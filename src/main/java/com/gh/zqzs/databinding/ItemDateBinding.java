/*
 * Holds a reference to the single date TextView of a date row; the row has no bindable variables.
 */
package com.gh.zqzs.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemDateBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateView;

  protected ItemDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateView = dateView;
  }
}

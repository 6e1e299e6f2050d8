/*
 * Holds the views of a score tab row, the root container and two tab text views, as public final
 * fields set once in the constructor for callers to use directly. It declares no bindable
 * variables.
 */
package com.gh.zqzs.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemScoreBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView hotTab;

  @NonNull
  public final TextView newestTab;

  protected ItemScoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, TextView hotTab, TextView newestTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.hotTab = hotTab;
    this.newestTab = newestTab;
  }
}

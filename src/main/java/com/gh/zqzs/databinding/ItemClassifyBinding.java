/*
 * Base binding for a classify row: the constructor stores the single label view as tvClassify,
 * subclasses write the bindable Tag through setTag, and callers read it back through getTag.
 */
package com.gh.zqzs.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model2.Tag;

public abstract class ItemClassifyBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvClassify;

  @Bindable
  protected Tag tag;

  protected ItemClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvClassify = label;
  }

  public abstract void setTag(@Nullable Tag tag);

  public Tag getTag() {
    return tag;
  }
}

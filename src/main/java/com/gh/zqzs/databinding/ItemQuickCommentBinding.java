/*
 * Declares the data binding base for a quick-comment item: it holds the bindable QuickComment in
 * mQuickComment, and getQuickComment returns it unchanged.
 */
package com.gh.zqzs.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.data.QuickComment;

public abstract class ItemQuickCommentBinding extends ViewDataBinding {

  @Bindable
  protected QuickComment mQuickComment;

  protected ItemQuickCommentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * ItemQuickCommentBindingImpl stores the value, marks it dirty and requests a rebind; null is
   * accepted.
   */
  public abstract void setQuickComment(@Nullable QuickComment quickComment);

    @Nullable
    public QuickComment getQuickComment() {
        return mQuickComment;
    }

}

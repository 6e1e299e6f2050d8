/*
 * Binds a QuickComment to a two-view item by writing the comment's word into the TextView inside
 * the root LinearLayout. setQuickComment and invalidateAll each set a dirty bit and request a
 * rebind. executeBindings later takes and clears those bits under the lock and, if either bit is
 * set, copies the word into the TextView. The dirty flags are the state shared between the setters
 * and the binding pass.
 */
package com.gh.zqzs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.data.QuickComment;

public class ItemQuickCommentBindingImpl extends ItemQuickCommentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView1;

  // State
  private long mDirtyFlags = -1L;

  public ItemQuickCommentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings returns an array of size 2 indexed by binding index, with the root LinearLayout
    // at 0 and the TextView at 1; there are no includes or id-only views, so both static tables
    // are null.
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemQuickCommentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (LinearLayout) bindings[0];
    // mapBindings finds bound views through their layout tags; each tag is cleared once the view
    // is stored, so the tag is free for other use.
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // mDirtyFlags starts at -1, all bits set, so hasPendingBindings reports true until the first
    // pass; this call then sets the rebind-everything bit.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 means rebind everything and bit 0x1 means a new QuickComment; assigning rather
      // than ORing loses nothing, because executeBindings tests both with the mask 0x3.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id 7 is accepted, the same id that setQuickComment passes to
    // notifyPropertyChanged; any other id returns false, so the caller can tell the variable was
    // not taken.
    if (7 == variableId) {
      setQuickComment((QuickComment) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setQuickComment(@Nullable QuickComment QuickComment) {
    this.mQuickComment = QuickComment;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Reading and clearing in one locked step means a setter that runs during this pass sets a
      // fresh bit and gets its own rebind.
      mDirtyFlags = 0;
    }
    java.lang.String textStringWord = null;
    com.gh.zqzs.data.QuickComment quickComment = mQuickComment;

    if ((dirtyFlags & 0x3L) != 0) {
      // With a null QuickComment the word stays null and the TextView is given null text.
      if (quickComment != null) {
        // read quickComment.word
        textStringWord = quickComment.getWord();
      }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, textStringWord);
    }
  }
}

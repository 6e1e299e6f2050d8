/*
 * Fills the top-text row views from a RowData. setRowData marks dirty bit 0x1 and requests a
 * rebind. The data binding framework later runs executeBindings, which takes and clears the dirty
 * bits under the object lock, reads title, subtitle and icon from the row, and writes them into
 * the views. A new binding is marked for a full rebind, so its first pass fills every view even if
 * no row is ever set.
 */
package com.gh.zqzs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.util.BindingUtils;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.ExpendTextView;
import com.gh.zqzs.data.RowData;

public class ItemTopTextBindingImpl extends ItemTopTextBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps the ids of views that have no binding expression to their slots: title_container to slot
   * 4 and tv_content to slot 5. Slots 0 to 3 hold the root and the three views with expressions.
   */
  private static final @Nullable SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_container, 4);
    sViewsWithIds.put(R.id.tv_content, 5);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;
  // variables
  // bit 0x1: row data changed, bit 0x2: full rebind requested
  private long mDirtyFlags = -1L;

  public ItemTopTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills 6 slots: the root, icon (1), title (2), subtitle (3) and the two id-only
    // views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemTopTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CustomPainSizeTextView) bindings[3]
        , (ImageView) bindings[1]
        , (LinearLayout) bindings[4]
        , (ExpendTextView) bindings[5]
        , (CustomPainSizeTextView) bindings[2]
        );
    // The bound views have their tags reset to null once they are mapped into fields.
    this.subtitleView.setTag(null);
    this.iconView.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    // Replaces the initial -1 with only the full-rebind bit 0x2, so the first pass refreshes every
    // view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 45 is the rowData variable id. Any other id is not handled, and the method returns false.
    if (45 == variableId) {
        setRowData((RowData) variable);
    }
    else {
        variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setRowData(@Nullable RowData RowData) {
    this.mRowData = RowData;
    synchronized(this) {
        // The bit is set under the same lock that executeBindings uses to read and clear the
        // flags. A row set while a bind is running therefore keeps its bit and gets another pass.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(45);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0, no observable field is registered, so no field change is ever
    // handled.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    RowData rowData = mRowData;
    String rowDataSubtitle = null;
    String rowDataIconIcon = null;
    String rowDataTitle = null;
    RowData.Icon rowDataIcon = null;

    // Mask 0x3 covers both the row bit and the full-rebind bit, so either one refreshes all four
    // values. With a null row, every value stays null.
    if ((dirtyFlags & 0x3L) != 0) {

        if (rowData != null) {
            // read rowData.title
            rowDataTitle = rowData.getTitle();
            // read rowData.icon
            rowDataIcon = rowData.getIcon();
            // read rowData.subtitle
            rowDataSubtitle = rowData.getSubtitle();
        }

        // The icon string is read only through a non-null Icon. A row without an icon passes null
        // to bindImage.
        if (rowDataIcon != null) {
            // read rowData.icon.icon
            rowDataIconIcon = rowDataIcon.getIcon();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        BindingUtils.bindVisibleIfExist(this.subtitleView, rowDataSubtitle);
        TextViewBindingAdapter.setText(this.subtitleView, rowDataSubtitle);
        BindingUtils.bindImage(this.iconView, rowDataIconIcon);
        TextViewBindingAdapter.setText(this.titleView, rowDataTitle);
    }
  }
}

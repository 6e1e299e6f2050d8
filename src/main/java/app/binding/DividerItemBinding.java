/*
 * Shows a permission's name and description in two text views of a list item. The constructor maps
 * four views, passes the divider to the parent, keeps the container and both text views itself,
 * and then marks a full rebind. setPermissionInfo stores the permission and sets bit 0x1.
 * executeBindings later reads the name and description and writes them to the top and bottom text
 * views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;

import app.model2.Permission;

public class DividerItemBinding extends ItemPermissionInfoBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final LinearLayout layoutDivider;
  private final TextView tvDividerTop;
  private final TextView tvDividerBottom;
  static {
    sIncludes = null;

    sViewsWithIds = new SparseIntArray();
    // The divider has no bound value, so it is found by id and lands in slot 3; slots 0 to 2 hold
    // the tagged container and the two text views.
    sViewsWithIds.put(R.id.divider, 3);
  }

  public DividerItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private DividerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (View) bindings[3]
        );
    this.layoutDivider = (LinearLayout) bindings[0];
    this.layoutDivider.setTag(null);
    this.tvDividerTop = (TextView) bindings[1];
    this.tvDividerTop.setTag(null);
    this.tvDividerBottom = (TextView) bindings[2];
    this.tvDividerBottom.setTag(null);
    setRootTag(root);
    // invalidate flag to rebind everything
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Example trace: after construction the flags are 0x2, and a later setPermissionInfo makes
        // them 0x3. executeBindings then reads 0x3, clears the flags to 0 and rebinds both texts.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public void setPermissionInfo(Permission permissionInfo) {
    this.mPermissionInfo = permissionInfo;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(42);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String permissionInfoDescription = null;
    Permission permissionInfo = mPermissionInfo;
    java.lang.String permissionInfoTitle = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null permission leaves both strings null, so both text views are set to null text.
        if (permissionInfo != null) {
          permissionInfoDescription = permissionInfo.getDescription();
          permissionInfoTitle = permissionInfo.getName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDividerTop, permissionInfoTitle);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDividerBottom, permissionInfoDescription);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

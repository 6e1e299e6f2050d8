/*
 * Data-binding class that hands a FrameLayout root, a RecyclerView, two LinearLayouts and two
 * TextViews to its parent binding type as fields. It binds no variables, so its update cycle only
 * sets and clears one dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.beieryouxi.zqyxh.R;

public class EmptyPermissionBinding extends InstallManagerBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root, and
   * the constructor reads slots back by these numbers, so changing a number means changing the
   * matching cast there.
   */
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.recyclerview, 1);
    viewIdMap.put(R.id.empty_container, 2);
    viewIdMap.put(R.id.empty_btn, 3);
    viewIdMap.put(R.id.permission_container, 4);
    viewIdMap.put(R.id.permission_btn, 5);
  }

  /**
   * Starts with every bit set, so hasPendingBindings reports true until the first executeBindings
   * clears it.
   */
  private long dirtyFlags = -1L;

  public EmptyPermissionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root plus the five ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIdMap));
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L)
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 1L;
    }
    requestRebind();
  }

  private EmptyPermissionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (FrameLayout)bindings[0], (TextView)bindings[3], (LinearLayout)bindings[2], (TextView)bindings[5], (LinearLayout)bindings[4], (RecyclerView)bindings[1]);
    this.frameLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}

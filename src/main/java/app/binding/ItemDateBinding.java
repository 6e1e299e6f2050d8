/*
 * Data-binding class that maps a LinearLayout root and one TextView, passing the TextView to its
 * parent type. It binds no variables, so its update cycle only sets and clears a dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;

public class ItemDateBinding extends TextOnlyBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // tv_date goes to slot 1 and slot 0 is the root, which gives the array size of 2 used in the
    // constructor.
    viewIdMap.put(R.id.tv_date, 1);
  }

  /**
   * All bits are set at first, so a binding is pending until executeBindings runs.
   */
  private long dirtyFlags = -1L;

  @NonNull
  private final LinearLayout rootLayout;

  public ItemDateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIdMap));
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
      // Marks everything stale and schedules a rebind; with no variables, the rebind only resets
      // this flag.
      this.dirtyFlags = 1L;
    }
    requestRebind();
  }

  private ItemDateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView)bindings[1]);
    this.rootLayout = (LinearLayout)bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}

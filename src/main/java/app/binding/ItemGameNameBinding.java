/*
 * Data-binding class that maps a LinearLayout root and one MarqueeTextView and passes the text
 * view to its parent type. No variables are bound, so executeBindings only clears the dirty flag
 * that invalidateAll sets.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.MarqueeTextView;

public class ItemGameNameBinding extends GameSearchResultBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // Slot 1; slot 0 is the root, hence two slots in mapBindings.
    viewIdMap.put(R.id.tv_game_name, 1);
  }

  /**
   * Starts with every bit set, so hasPendingBindings is true before the first pass.
   */
  private long dirtyFlags = -1L;

  @NonNull
  private final LinearLayout rootLayout;

  public ItemGameNameBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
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
      this.dirtyFlags = 1L;
    }
    requestRebind();
  }

  private ItemGameNameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (MarqueeTextView)bindings[1]);
    this.rootLayout = (LinearLayout)bindings[0];
    // Clears the tag on the mapped root after mapBindings has read it.
    this.rootLayout.setTag(null);
    // Tags the root view with this binding so the binding can be found again from the view.
    setRootTag(root);
    invalidateAll();
  }
}

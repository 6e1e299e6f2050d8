/*
 * Data-binding class for a swipe-refresh list page that binds no variables of its own. It locates
 * the page's views and two included layouts, a comment header and a list-error piece. It forwards
 * rebinding, pending-work checks and invalidation to those two child bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.LoadingView;
import com.gh.zqzs.common.widget.swipeRefresh.SwipeRefreshLayout;

public class SwipeListBinding2 extends ListPageBinding2 {
  /**
   * Seven slots: the view in slot 0 includes piece_list_error into slot 3, and the view in slot 1
   * includes comment_head_item into slot 2.
   */
  private static final IncludedLayouts includedLayouts = new IncludedLayouts(7);
  
  private static final SparseIntArray viewIdMap;
  
  static {
    includedLayouts.setIncludes(0, new String[] { "piece_list_error" }, new int[] { 3 }, new int[] { R.layout.piece_list_error });
    includedLayouts.setIncludes(1, new String[] { "comment_head_item" }, new int[] { 2 }, new int[] { R.layout.comment_head_item });
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.swiperefresh, 4);
    viewIdMap.put(R.id.recyclerview, 5);
    viewIdMap.put(R.id.pg_list_loading, 6);
  }
  
  /**
   * Starts with every bit set; invalidateAll in the constructor replaces it with 0x4.
   */
  private long dirtyFlags = -1L;
  
  private final RelativeLayout rootLayout6;
  
  public SwipeListBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
  }
  
  @Override
  protected void executeBindings() {
    // The flags are only cleared, never read; the pass exists to run the two included bindings.
    synchronized (this) {
      dirtyFlags = 0L;
    } 
    ViewDataBinding.executeBindingsOn(topBar);
    ViewDataBinding.executeBindingsOn(errorView);
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0L)
        return true; 
    } 
    // Pending work in either included binding counts as pending here.
    if (topBar.hasPendingBindings())
      return true; 
    if (errorView.hasPendingBindings())
      return true; 
    return false;
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 4L;
    } 
    topBar.invalidateAll();
    errorView.invalidateAll();
    requestRebind();
  }
  
  private SwipeListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 becomes topBar and slot 3 becomes errorView in the superclass; local field count 2.
    super(bindingComponent, root, 2, (RelativeLayout)bindings[0], (CommentHeadItemBinding)bindings[2], (LoadingView)bindings[6], (PieceListErrorBinding)bindings[3], (RecyclerView)bindings[5], (SwipeRefreshLayout)bindings[4]);
    ((RelativeLayout)bindings[0]).setTag(null);
    setContainedBinding(topBar);
    RelativeLayout relativeLayout = (RelativeLayout)bindings[1];
    this.rootLayout6 = relativeLayout;
    this.rootLayout6.setTag(null);
    // Both included bindings are registered as contained before invalidateAll, so the first pass
    // reaches them.
    setContainedBinding(errorView);
    setRootTag(root);
    invalidateAll();
  }
}

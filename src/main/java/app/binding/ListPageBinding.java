/*
 * Wires a list page that nests an included error-state layout inside a frame container. The page
 * also holds a circular image, point labels, a swipe-refresh list and a loading view. It binds no
 * data of its own, and its flags only record whether a pass is due. Each call to
 * hasPendingBindings, invalidateAll and executeBindings is also forwarded to the included error
 * binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.CircleImageView;
import com.gh.zqzs.common.widget.LoadingView;
import com.gh.zqzs.common.widget.swipeRefresh.SwipeRefreshLayout;

public class ListPageBinding extends ChangeGameExchangeBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final ConstraintLayout layoutRoot;
  private final FrameLayout flContainer;
  static {
    // Ten slots in all: index 1, the frame container, includes the piece_list_error layout, and
    // that layout's binding is placed at index 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(1, 
            new String[] {"piece_list_error"}, 
            new int[] {2}, 
            new int[] {R.layout.piece_list_error});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_avatar, 3);
    sViewsWithIds.put(R.id.tv_change_game_point_label, 4);
    sViewsWithIds.put(R.id.tv_change_game_point_number, 5);
    sViewsWithIds.put(R.id.tv_exchange_change_game_point, 6);
    sViewsWithIds.put(R.id.swiperefresh, 7);
    sViewsWithIds.put(R.id.recyclerview, 8);
    sViewsWithIds.put(R.id.pg_list_loading, 9);
  }

  public ListPageBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ListPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (CircleImageView) bindings[3]
        , (LoadingView) bindings[9]
        , (PieceListErrorBinding) bindings[2]
        , (RecyclerView) bindings[8]
        , (SwipeRefreshLayout) bindings[7]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        );
    this.layoutRoot = (ConstraintLayout) bindings[0];
    this.layoutRoot.setTag(null);
    this.flContainer = (FrameLayout) bindings[1];
    this.flContainer.setTag(null);
    // Registers the included binding as contained, so its rebind requests are routed through this
    // binding.
    setContainedBinding(pieceListError);
    setRootTag(root);
    // invalidate flag to rebind everything
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included layout counts as pending here, even when this binding's own
    // flags are clear.
    if (pieceListError.hasPendingBindings()) {
        return true;
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // Invalidating the child here means the next pass also rebinds the error layout.
    pieceListError.invalidateAll();
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // The only work in each pass is running the included binding's pending bindings.
    executeBindingsOn(pieceListError);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

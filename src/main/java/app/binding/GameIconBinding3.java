/*
 * Binds a layout whose root is a FrameLayout holding one game icon view, and hands that icon view
 * to the parent binding. Apart from clearing dirty flags, a binding pass does nothing: no model
 * value reaches any view, and setGameItem only stores the item.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model2.GameIcon;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.game.GameIconView;

public class GameIconBinding3 extends GameIconBinding2 {


  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps the game icon view's id to slot 1 of the two-slot array that mapBindings builds; slot 0
   * holds the root FrameLayout.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.game_icon_view, 1);
  }

  private final FrameLayout rootLayout;
  private long mDirtyFlags = -1L;

  public GameIconBinding3(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private GameIconBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
            (GameIconView) bindings[1]);
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);

    invalidateAll();
  }


  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 4 marks the whole binding dirty, which keeps hasPendingBindings true until
      // executeBindings resets the flags to zero.
      mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public void setGameItem(GameIcon gameItem) {
    this.gameItem = gameItem;
  }

}

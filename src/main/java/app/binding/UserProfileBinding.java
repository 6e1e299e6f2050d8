/*
 * Data-binding class for a user-profile layout that binds no variables. It maps five child views
 * into the superclass fields. It keeps a dirty flag so a pending pass is reported until
 * executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mobile.auth.R;

public class UserProfileBinding extends LoginHistoryAccountContentBinding {
  /**
   * Null because the layout includes no other layouts.
   */
  private static final IncludedLayouts includedLayouts = null;
  
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  
  static {
    // The icon id comes from the imported R class and the other four from the app's own; all five
    // map to slots 1 to 5.
    viewIdMap.put(R.id.icon, 1);
    viewIdMap.put(com.beieryouxi.zqyxh.R.id.nick_name, 2);
    viewIdMap.put(com.beieryouxi.zqyxh.R.id.zhiyue_level, 3);
    viewIdMap.put(com.beieryouxi.zqyxh.R.id.phone, 4);
    viewIdMap.put(com.beieryouxi.zqyxh.R.id.last_game, 5);
  }
  
  private long dirtyFlags = -1L;
  
  private final ConstraintLayout rootLayout;
  
  public UserProfileBinding(DataBindingComponent bindingComponent, View root) {
    // Six slots: slot 0 plus the five mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
  }
  
  @Override
  protected void executeBindings() {
    // No values are bound, so the pass only clears the flags.
    synchronized (this) {
      dirtyFlags = 0L;
      return;
    } 
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  private UserProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 1, 5, 2, 4 and 3 go to the superclass in its parameter order; local field count 0,
    // since nothing is observed.
    super(bindingComponent, root, 0, (ImageView)bindings[1], (TextView)bindings[5], (TextView)bindings[2], (TextView)bindings[4], (ImageView)bindings[3]);
    ConstraintLayout constraintLayout = (ConstraintLayout)bindings[0];
    this.rootLayout = constraintLayout;
    constraintLayout.setTag(null);
    setRootTag(root);
    // Leaves bit 0x1 set, so one empty pass runs before the first frame.
    invalidateAll();
  }
}

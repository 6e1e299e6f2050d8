/*
 * Binds a Game to a time-axis row: the relative time text, a 13dp round-corner icon and the name.
 * setGame marks bit 0x1 and schedules a rebind. executeBindings takes and clears the bits under
 * the lock, reads the three fields when the game is non-null and writes them all. descText is
 * found by its view id and is never written here.
 */
package com.gh.zqzs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.data.Game;

public class ItemTimeAxisGameBindingImpl extends ItemTimeAxisGameBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // tv_desc has no binding tag, so it is registered by id and lands in slot 4; the other four
    // views are found by tags 0 to 3.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_desc, 4);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  private final CustomPainSizeTextView relativeTimeText;
  @NonNull
  private final ImageView iconView;
  @NonNull
  private final CustomPainSizeTextView nameText;

  public ItemTimeAxisGameBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // There are five slots: root, relative time, icon, name, and the description found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemTimeAxisGameBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (CustomPainSizeTextView) bindings[4]
        );
    // Only the tagged views have their tags cleared; descText, passed to the base class, is left
    // as it is.
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.relativeTimeText = (CustomPainSizeTextView) bindings[1];
    this.relativeTimeText.setTag(null);
    this.iconView = (ImageView) bindings[2];
    this.iconView.setTag(null);
    this.nameText = (CustomPainSizeTextView) bindings[3];
    this.nameText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting only the full-redraw bit makes the next bind write every view.
        mDirtyFlags = 2;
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
    // 11 is the game variable id; other ids return false and change nothing.
    if (11 == variableId) {
      setGame((Game) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setGame(@Nullable Game Game) {
    // The field is written first and the dirty bit second, so the scheduled bind reads this game.
    this.game = Game;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(11);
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
    synchronized(this) {
      // The bits are copied and cleared under the lock, so a setGame that races with this bind
      // triggers a further pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.gh.zqzs.data.Game game = this.game;
    java.lang.String gameRelativeTime = null;
    java.lang.String gameIcon = null;
    java.lang.String gameName = null;

    if ((dirtyFlags & 0x3L) != 0) {



                // A null game leaves all three values null, so null goes to both text views and to
                // the icon loader.
                if (game != null) {
                    // read game.relativeTime
                    gameRelativeTime = game.getRelativeTime();
                    // read game.icon
                    gameIcon = game.getIcon();
                    // read game.name
                    gameName = game.getName();
                }
        }
    // Each pass with 0x1 or 0x2 set rewrites all three views.
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.relativeTimeText, gameRelativeTime);
        com.gh.zqzs.common.util.BindingUtils.bindRoundCornerImage13Dp(this.iconView, gameIcon);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, gameName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): game
      flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Each dirty pass reads icon, content, gameName and name from the bound Dorsania and writes them
 * to the round-corner icon and three text views. setDorsania sets bit 0x1 and invalidateAll sets
 * bit 0x2. executeBindings copies and clears those bits under the lock, and either bit leads to a
 * full rewrite.
 */
package com.gh.zqzs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.data.Dorsania;

/**
 * Binds a Dorsania's icon, game name, content and name; the button is mapped but left to callers.
 */
public class ItemTimeDorsaniaBindingImpl extends ItemTimeDorsaniaBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // btn_dorsania carries no binding tag, so it is found by id into slot 5; the other views use
    // tags 0 to 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_dorsania, 5);
  }
  // views
  @NonNull
  private final TextView gameNameText;

  public ItemTimeDorsaniaBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemTimeDorsaniaBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0 is the root, 1 the icon, 2 the name, 3 the game name, 4 the content and 5 the button.
    // The base class receives them in button, root, icon, content, name order.
    super(bindingComponent, root, 0
        , (TextView) bindings[5]
        , (RelativeLayout) bindings[0]
        , (ImageView) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        );
    // Only tagged views have their tags cleared; the button found by id is left untouched.
    this.rootLayout.setTag(null);
    this.iconView.setTag(null);
    // gameNameText is kept privately because the base class does not expose it, yet
    // executeBindings still writes to it.
    this.gameNameText = (TextView) bindings[3];
    this.gameNameText.setTag(null);
    this.contentText.setTag(null);
    this.nameText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces all pending bits with the full-redraw bit so the next bind rewrites every view.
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
    // 31 is the dorsania variable id; other ids return false.
    if (31 == variableId) {
      setDorsania((Dorsania) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDorsania(@Nullable Dorsania Dorsania) {
    // Storing before marking dirty makes the scheduled bind read this dorsania; 31 is then
    // announced to property observers.
    this.dorsania = Dorsania;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(31);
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
      // The bits are read and zeroed in one locked step, so a setter that runs during the bind
      // still causes a later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.gh.zqzs.data.Dorsania dorsania = this.dorsania;
    java.lang.String dorsaniaIcon = null;
    java.lang.String dorsaniaContent = null;
    java.lang.String dorsaniaGameName = null;
    java.lang.String dorsaniaName = null;

    if ((dirtyFlags & 0x3L) != 0) {



                // With a null dorsania all four values stay null, so each text view gets null and
                // the icon loader gets null.
                if (dorsania != null) {
                    // read dorsania.icon
                    dorsaniaIcon = dorsania.getIcon();
                    // read dorsania.content
                    dorsaniaContent = dorsania.getContent();
                    // read dorsania.gameName
                    dorsaniaGameName = dorsania.getGameName();
                    // read dorsania.name
                    dorsaniaName = dorsania.getName();
                }
        }
    if ((dirtyFlags & 0x3L) != 0) {

        com.gh.zqzs.common.util.BindingUtils.bindRoundCornerImage(this.iconView, dorsaniaIcon);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameNameText, dorsaniaGameName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, dorsaniaContent);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, dorsaniaName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): dorsania
      flag 1 (0x2L): null
    flag mapping end*/
}

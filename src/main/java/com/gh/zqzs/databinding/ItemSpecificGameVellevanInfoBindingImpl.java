/*
 * Shows a VelleVan's name, its time formatted to the minute, and a subscribe state drawn by an
 * adapter taken from the DataBindingComponent. The constructor checks that this component is
 * present, maps the four tagged views and marks everything dirty. setVelleVan then sets bit 0x1
 * and requests a rebind. executeBindings clears the bits under the lock, reads the three fields
 * once and writes all three text views.
 */
package com.gh.zqzs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.data.VelleVan;

/**
 * Binds a VelleVan to name, time and subscribe views; the subscribe view is drawn by a
 * component-supplied adapter.
 */
public class ItemSpecificGameVellevanInfoBindingImpl extends ItemSpecificGameVellevanInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final RelativeLayout rootLayout;

  public ItemSpecificGameVellevanInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Slot 0 is the root, 1 the time text, 2 the name and 3 the subscribe text. The super call
    // passes them in subscribe, name, time order.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemSpecificGameVellevanInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    // Construction fails at once when no DataBindingComponent was supplied, because every bind
    // calls getSpecificGameVellevanListBindingAdapter on it.
    this.ensureBindingComponentIsNotNull(com.gh.zqzs.view.game.gameinfo.vellevan.SpecificGameVellevanListAdpater.SpecificGameVellevanListBindingAdapter.class);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.subscribeText.setTag(null);
    this.nameText.setTag(null);
    this.timeText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the full-redraw bit and drops any earlier pending bits; the 0x3 checks in
        // executeBindings still catch it.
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
    // 45 is the velleVan variable id; other ids return false.
    if (45 == variableId) {
      setVelleVan((VelleVan) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVelleVan(@Nullable VelleVan VelleVan) {
    // The field is stored before the dirty bit is set so the scheduled bind sees this value. 45 is
    // also the id reported to property observers.
    this.velleVan = VelleVan;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(45);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist here, so this always returns false.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the bits together under the lock keeps a concurrent setVelleVan from
      // being lost; its bit forces another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.gh.zqzs.data.VelleVan VelleVan1 = this.velleVan;
    java.lang.String velleVanSubscribe = null;
    java.lang.String valueOfVelleVanTime = null;
    long velleVanTime = 0;
    java.lang.String velleVanName = null;

    if ((dirtyFlags & 0x3L) != 0) {



                // When velleVan is null the time stays 0 and is still formatted and handed to the
                // subscribe adapter.
                if (VelleVan1 != null) {
                    // read velleVan.subscribe
                    velleVanSubscribe = VelleVan1.getSubscribe();
                    // read velleVan.name
                    velleVanName = VelleVan1.getName();
                    // read velleVan.time
                    velleVanTime = VelleVan1.getTime();
                }


                // read String.valueOf(velleVan.time)
                valueOfVelleVanTime = java.lang.String.valueOf(velleVanTime);
        }
    // Example: a time of 90 becomes "90" for the minute formatter, while bindState receives the
    // raw 90 together with the subscribe string.
    if ((dirtyFlags & 0x3L) != 0) {

        mBindingComponent.getSpecificGameVellevanListBindingAdapter().bindState(this.subscribeText, velleVanSubscribe, velleVanTime);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, velleVanName);
        com.gh.zqzs.common.util.BindingUtils.bindFormatTimeStringToMinute(this.timeText, valueOfVelleVanTime);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): velleVan
      flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Abstract binding for a VelleVan info row. It exposes the subscribe, name and time TextViews and
 * keeps the bound VelleVan in a protected field, which the implementing subclass writes through
 * setVelleVan and reads while binding. getVelleVan returns that field, which is null until a value
 * is set.
 */
package com.gh.zqzs.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.data.VelleVan;

public abstract class ItemSpecificGameVellevanInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView subscribeText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  @Bindable
  protected VelleVan velleVan;

  protected ItemSpecificGameVellevanInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView subscribeText, TextView nameText, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subscribeText = subscribeText;
    this.nameText = nameText;
    this.timeText = timeText;
  }

  public abstract void setVelleVan(@Nullable VelleVan velleVan);

  @Nullable
  public VelleVan getVelleVan() {
    return velleVan;
  }
}

/*
 * Abstract binding for a dorsania row. It exposes the button, root layout, icon, content and name
 * views and holds the bound Dorsania in a protected field, which the implementing subclass writes
 * through setDorsania and reads when binding. getDorsania returns that field, which is null until
 * set. The constructor stores the five views as given.
 */
package com.gh.zqzs.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.data.Dorsania;

public abstract class ItemTimeDorsaniaBinding extends ViewDataBinding {
  @NonNull
  public final TextView dorsaniaButton;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView nameText;

  @Bindable
  protected Dorsania dorsania;

  protected ItemTimeDorsaniaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dorsaniaButton, RelativeLayout rootLayout, ImageView iconView, TextView contentText,
      TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dorsaniaButton = dorsaniaButton;
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.contentText = contentText;
    this.nameText = nameText;
  }

  public abstract void setDorsania(@Nullable Dorsania dorsania);

  @Nullable
  public Dorsania getDorsania() {
    return dorsania;
  }
}

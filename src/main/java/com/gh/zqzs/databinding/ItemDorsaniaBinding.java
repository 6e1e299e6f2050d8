package com.gh.zqzs.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.data.Dorsania;

/**
 * Binding for one row of a game's gift list (ItemDorsaniaBindingImpl).
 */
public abstract class ItemDorsaniaBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final LinearLayout commonCodeContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView auditText;

  @NonNull
  public final TextView tvCommomCode;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView nameText;

  @Bindable
  protected Dorsania dorsania;

  protected ItemDorsaniaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvStatus, LinearLayout commonCodeContainer, View divider, ProgressBar progressBar,
      TextView auditText, TextView tvCommomCode, TextView contentText, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvStatus = tvStatus;
    this.commonCodeContainer = commonCodeContainer;
    this.divider = divider;
    this.progressBar = progressBar;
    this.auditText = auditText;
    this.tvCommomCode = tvCommomCode;
    this.contentText = contentText;
    this.nameText = nameText;
  }

  public abstract void setDorsania(@Nullable Dorsania dorsania);

  @Nullable
  public Dorsania getDorsania() {
    return dorsania;
  }
}

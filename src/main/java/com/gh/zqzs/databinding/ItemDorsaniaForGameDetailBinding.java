package com.gh.zqzs.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.data.Dorsania;

/**
 * Binding for a gift row on the game detail page (ItemDorsaniaForGameDetailBindingImpl).
 */
public abstract class ItemDorsaniaForGameDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionView;

  @NonNull
  public final LinearLayout commonCodeContainer;

  @NonNull
  public final ImageView ivDorsania;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView auditText;

  @NonNull
  public final TextView tvCommomCode;

  @NonNull
  public final TextView remainText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final CustomPainSizeTextView nameText;

  @Bindable
  protected Dorsania dorsania;

  protected ItemDorsaniaForGameDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView actionView, LinearLayout commonCodeContainer,
      ImageView ivDorsania, ProgressBar progressBar, TextView auditText, TextView tvCommomCode,
      TextView remainText, TextView contentText, CustomPainSizeTextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
    this.commonCodeContainer = commonCodeContainer;
    this.ivDorsania = ivDorsania;
    this.progressBar = progressBar;
    this.auditText = auditText;
    this.tvCommomCode = tvCommomCode;
    this.remainText = remainText;
    this.contentText = contentText;
    this.nameText = nameText;
  }

  public abstract void setDorsania(@Nullable Dorsania dorsania);

  @Nullable
  public Dorsania getDorsania() {
    return dorsania;
  }
}

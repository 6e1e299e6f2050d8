/*
 * Keeps the dialog's close and verify text views as final fields that a subclass sets once through
 * the protected constructor.
 */
package com.gh.zqzs.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the voice-verify dialog: its close and verify buttons.
 */
public abstract class DialogVoiceVerifyBinding extends ViewDataBinding {

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnVerify;

  /**
   * The root and local field count go unchanged to ViewDataBinding.
   */
  protected DialogVoiceVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnClose, TextView btnVerify) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnVerify = btnVerify;
  }
}

/*
 * Abstract binding for a classified-game image item. It holds the cover ImageView and the
 * SelectedClassifyGame that the implementing subclass draws. setSelectedGame is left to that
 * subclass, and getSelectedGame returns the stored field, which is null until a game is set.
 */
package com.gh.zqzs.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.data.SelectedClassifyGame;

public abstract class ItemSelectedClassifyImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  @Bindable
  protected SelectedClassifyGame selectedGame;

  /**
   * The constructor passes _localFieldCount straight to ViewDataBinding and stores iconView as
   * ivCover.
   */
  protected ItemSelectedClassifyImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = iconView;
  }

  public abstract void setSelectedGame(@Nullable SelectedClassifyGame selectedGame);

  public SelectedClassifyGame getSelectedGame() {
    return selectedGame;
  }
}

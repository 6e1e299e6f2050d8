/*
 * Abstract binding for a time-axis game row. It exposes descText and holds the bound Game in a
 * protected field, which the implementing subclass writes through setGame. getGame returns that
 * field, which is null before any set.
 */
package com.gh.zqzs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.data.Game;

public abstract class ItemTimeAxisGameBinding extends ViewDataBinding {
  @NonNull
  public final CustomPainSizeTextView descText;

  @Bindable
  protected Game game;

  protected ItemTimeAxisGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomPainSizeTextView descText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descText = descText;
  }

  public abstract void setGame(@Nullable Game game);

  public Game getGame() {
    return game;
  }
}

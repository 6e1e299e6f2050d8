/*
 * Declares the data binding base for a ranking item with a bindable Topic. It exposes the game
 * RecyclerView and the more and title TextViews as public final fields, which subclasses supply
 * through the constructor.
 */
package com.gh.zqzs.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.zqzs.data.Topic;

public abstract class ItemRankingBinding extends ViewDataBinding {

  @Bindable
  protected Topic mTopic;
  // The bindings to the layout variables are stored as fields.
  @NonNull
  public final RecyclerView gameList;
  @NonNull
  public final TextView moreText;
  @NonNull
  public final TextView titleText;

  protected ItemRankingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerGame, RecyclerView gameList, TextView moreText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameList = gameList;
    this.moreText = moreText;
    this.titleText = titleText;
  }

  /**
   * ItemRankingBindingImpl implements this by storing the Topic, setting a dirty bit and
   * requesting a rebind.
   */
  public abstract void setTopic(@Nullable Topic topic);

}

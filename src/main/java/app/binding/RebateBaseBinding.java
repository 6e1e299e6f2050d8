/*
 * Abstract data-binding base for a rebate record item. It holds final references to the item's
 * views, including an included game-icon binding, and a MyTradeBuyin model that concrete
 * subclasses store through setModel. getModel returns that model, or null until a subclass has set
 * one.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.model2.MyTradeBuyin;

public abstract class RebateBaseBinding extends ViewDataBinding {
 @NonNull
  public final RelativeLayout contentLayout;
  @NonNull
  public final PieceGameIconBinding iconView;
  @NonNull
  public final TextView statusView;
  @NonNull
  public final TextView titleView;
  @NonNull
  public final TextView nameView;
  @NonNull
  public final TextView timeView;
  @NonNull
  public final TextView moneyView;
  @NonNull
  public final TextView descView;
  @NonNull
  public final TextView tagView;
  @NonNull
  public final TextView actionView;
  @NonNull
  public final RelativeLayout containerLayout;

  protected MyTradeBuyin model;

  /**
   * Subclasses must pass views in this parameter order, which differs from the field declaration
   * order: the title comes first and the container last.
   */
  protected RebateBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, RelativeLayout contentLayout, PieceGameIconBinding iconBinding,
      TextView statusView, TextView nameView, TextView timeView, TextView moneyView,
      TextView descView, TextView tagView, TextView actionView, RelativeLayout containerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.contentLayout = contentLayout;
    this.iconView = iconBinding;
    this.statusView = statusView;
    this.nameView = nameView;
    this.timeView = timeView;
    this.moneyView = moneyView;
    this.descView = descView;
    this.tagView = tagView;
    this.actionView = actionView;
    this.containerLayout = containerLayout;
  }

  @Nullable
  public MyTradeBuyin getModel() {
    return model;
  }

  /**
   * model is protected and never assigned in this class, so what getModel returns depends entirely
   * on the implementation of this method.
   */
  public abstract void setModel(@Nullable MyTradeBuyin model);
}

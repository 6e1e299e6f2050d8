/*
 * Holds the views of one recycle record row together with the RecycleAccount shown in it. The
 * subclass finds the views and passes them in, this base stores them, and setViewModel is left to
 * the subclass while getViewModel returns the shared viewModel field.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.model2.RecycleAccount;

/**
 * Abstract data binding for one row of the recycle records (item_account_recycle_record);
 * GameRecordBinding is its implementation.
 */
public abstract class ContentPageBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout iconContainer;

  @NonNull
  public final ItemGameIconBinding2 topBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final RelativeLayout vpHeader;

  protected RecycleAccount viewModel;

  protected ContentPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout iconContainer, ItemGameIconBinding2 topBar, TextView titleText,
      TextView leftText, TextView subtitleText, TextView rightText, RelativeLayout vpHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconContainer = iconContainer;
    this.topBar = topBar;
    // Registers the included icon binding as contained in this one, so ViewDataBinding runs its
    // pending bindings together with this binding's. Only topBar is registered this way, because
    // it is the only argument here that is a binding rather than a view.
    setContainedBinding(this.topBar);
    this.titleText = titleText;
    this.leftText = leftText;
    this.subtitleText = subtitleText;
    this.rightText = rightText;
    this.vpHeader = vpHeader;
  }

  /**
   * The subclass stores the record and decides how it fills the texts. Null is accepted.
   */
  public abstract void setViewModel(@Nullable RecycleAccount viewModel);

  @Nullable
  public RecycleAccount getViewModel() {
    return viewModel;
  }
}

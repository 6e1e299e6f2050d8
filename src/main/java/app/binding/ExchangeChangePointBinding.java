/*
 * Abstract data-binding base for the item_exchange_change_game_point layout. It holds an included
 * header binding, a RecyclerView and a presenter variable that concrete subclasses set through
 * setPresenter. Both inflate overloads end in ViewDataBinding.inflateInternal, which creates the
 * generated binding for the layout using the given component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.changegame.ChangeGameSubAccounts;

import com.beieryouxi.zqyxh.R;

public abstract class ExchangeChangePointBinding extends ViewDataBinding {
  @NonNull
  public final ItemGameIconBinding2 headerBinding;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the presenter variable for the layout's expressions; subclasses write it in
   * setPresenter.
   */
  protected ChangeGameSubAccounts mPresenter;

  protected ExchangeChangePointBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemGameIconBinding2 headerBinding, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBinding = headerBinding;
    this.recyclerView = recyclerView;
  }

  public abstract void setPresenter(@Nullable ChangeGameSubAccounts presenter);

  @NonNull
  public static ExchangeChangePointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the default component registered with DataBindingUtil, which is null unless one has
    // been set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ExchangeChangePointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_exchange_change_game_point, parent, attachToParent, component);
  }
}

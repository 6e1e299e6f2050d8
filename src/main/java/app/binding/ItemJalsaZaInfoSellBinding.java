/*
 * Abstract data-binding base for the item_mini_account_info_sell layout. It exposes name, price,
 * time and status TextViews and declares two variables, a sold flag and a JalsaZa.SubUser item,
 * whose setters a subclass implements.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model2.JalsaZa;

import com.beieryouxi.zqyxh.R;

public abstract class ItemJalsaZaInfoSellBinding extends ViewDataBinding {
  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView status;

  /**
   * Boxed, so null is a distinct third state alongside true and false.
   */
  protected Boolean mSold;

  /**
   * Last item given to setItem, read by the subclass when it rebinds.
   */
  protected JalsaZa.SubUser mItem;

  protected ItemJalsaZaInfoSellBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView name, TextView price, TextView time, TextView status) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.price = price;
    this.time = time;
    this.status = status;
  }

  public abstract void setSold(@Nullable Boolean sold);

  public abstract void setItem(@Nullable JalsaZa.SubUser item);

  @NonNull
  public static ItemJalsaZaInfoSellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemJalsaZaInfoSellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The runtime picks the concrete class for this layout; the cast relies on that class
    // extending this type.
    return (ItemJalsaZaInfoSellBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_mini_account_info_sell, root, attachToRoot, component);
  }
}

/*
 * Abstract data-binding base for the item_account_screenshot layout. It holds the icon ImageView
 * and a title variable whose setter a concrete subclass implements; the static inflate methods
 * build the concrete instance through the data-binding runtime.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;

public abstract class ItemAccountScreenshotBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  /**
   * Last value given to setTitle, stored by the subclass implementation.
   */
  protected String mTitle;

  protected ItemAccountScreenshotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
  }

  public abstract void setTitle(@Nullable String title);

  @NonNull
  public static ItemAccountScreenshotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAccountScreenshotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only if the runtime maps this layout to a subclass of this type.
    return (ItemAccountScreenshotBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_account_screenshot, root, attachToRoot, component);
  }
}

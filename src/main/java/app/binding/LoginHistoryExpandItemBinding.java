/*
 * Holds a constraint-layout row with an arrow icon and an included account-info binding. Despite
 * its name, inflate takes an existing View and binds it to the login_history_expand_item layout
 * through ViewDataBinding.bind rather than inflating anything. The cast assumes the binding
 * produced for that layout extends this class.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;

/**
 * Login History Expand Item
 */
public abstract class LoginHistoryExpandItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView arrowIcon;

  /**
   * Nested binding for the included account content layout; its views are reached through it.
   */
  @NonNull
  public final LoginHistoryAccountContentBinding userInfo;

  protected LoginHistoryExpandItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout root, ImageView arrowIcon,
      LoginHistoryAccountContentBinding userInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.arrowIcon = arrowIcon;
    this.userInfo = userInfo;
  }

  @NonNull
  public static LoginHistoryExpandItemBinding inflate(@NonNull View inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginHistoryExpandItemBinding inflateWithComponent(@NonNull View inflater,
      @Nullable Object bindingComponent) {
    return (LoginHistoryExpandItemBinding)bind(bindingComponent, inflater, R.layout.login_history_expand_item);
  }
}

/*
 * Declares the abstract data-binding base for a voucher row in a dialog, built from
 * item_voucher_for_dialog. It holds a guideline, a background image, the voucher container, and
 * the name text, plus the Voucher being shown. Callers obtain instances through the static inflate
 * methods, which delegate to ViewDataBinding.inflateInternal. The runtime-built subclass
 * implements setItem.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;

import app.model2.Voucher;

public abstract class VoucherDialogItemBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivVoucherBg;

@NonNull
  public final ConstraintLayout layoutVoucher;

  @NonNull
  public final TextView tvVoucherName;

  /**
   * Holds the voucher last given to the row. This class does not touch it.
   */
  protected Voucher mItem;

  protected VoucherDialogItemBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull Guideline guideline, @NonNull ImageView ivVoucherBg,
      @NonNull ConstraintLayout layoutVoucher, @NonNull TextView tvVoucherName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.ivVoucherBg = ivVoucherBg;
    this.layoutVoucher = layoutVoucher;
    this.tvVoucherName = tvVoucherName;
  }

  /**
   * Implementations store the voucher and schedule a rebind. Null is accepted.
   */
  public abstract void setItem(@Nullable Voucher item);

  @NonNull
  public static VoucherDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VoucherDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The data-binding runtime inflates item_voucher_for_dialog and returns the generated subclass
    // for it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_voucher_for_dialog, root, attachToRoot, component);
  }
}

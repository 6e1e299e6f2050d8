/*
 * Declares the views of a voucher card in the voucher center and the Voucher the subclass binds
 * into them. Both inflate overloads end in inflateInternal for item_voucer_for_voucher_center. The
 * plain one supplies the default binding component, while the deprecated one takes any component.
 * getViewModel reads the protected field, which stays null until an implementation stores a
 * voucher.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model2.Voucher;

import com.beieryouxi.zqyxh.R;

/**
 * Abstract data binding for one voucher of the voucher center's horizontal list; VoucherItemBinding3
 * is its implementation.
 */
public abstract class ItemVoucherForVoucherCenterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView tertiaryText;

  @NonNull
  public final TextView footerText;

  protected Voucher viewModel;

  protected ItemVoucherForVoucherCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearContainer, ConstraintLayout constraintRoot, Guideline guideline,
      ProgressBar progressBar, TextView primaryText, TextView secondaryText, TextView tertiaryText,
      TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearContainer = linearContainer;
    this.constraintRoot = constraintRoot;
    this.guideline = guideline;
    this.progressBar = progressBar;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
    this.footerText = footerText;
  }

  /**
   * Nullable, so a card can be bound with no voucher; the implementation decides what that shows.
   */
  public abstract void setViewModel(@Nullable Voucher viewModel);

  @Nullable
  public Voucher getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ItemVoucherForVoucherCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing DataBindingUtil's default component means binding adapters registered there are used
    // for this card.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVoucherForVoucherCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal's result type is inferred from the return type, so no cast is written here;
    // a layout mapped to another binding class fails at runtime instead.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_voucer_for_voucher_center, root, attachToRoot, component);
  }
}

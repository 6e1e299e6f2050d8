/*
 * Abstract data-binding base for the item_voucher_center layout. It holds the layout's toolbar
 * include binding, list, two texts, divider and guideline, plus a VoucherCenter model. Both
 * inflate overloads end in ViewDataBinding.inflateInternal with that layout, and the
 * three-argument form supplies DataBindingUtil's default component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model2.VoucherCenter;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;

public abstract class VoucherCenterBinding extends ViewDataBinding {
  @NonNull
  public final ItemGameIconBinding2 toolbar;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final CustomPainSizeTextView titleText;

  /**
   * Null until subclass code sets it; getViewModel returns it unchanged.
   */
  protected VoucherCenter mViewModel;

  protected VoucherCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemGameIconBinding2 toolbar, View divider, Guideline guideline, RecyclerView list,
      TextView emptyText, CustomPainSizeTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.divider = divider;
    this.guideline = guideline;
    this.list = list;
    this.emptyText = emptyText;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable VoucherCenter viewModel);

  @Nullable
  public VoucherCenter getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static VoucherCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is passed through to inflateInternal unchanged.
   */
  @NonNull
  @Deprecated
  public static VoucherCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new views are added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_voucher_center, root, attachToRoot, component);
  }
}

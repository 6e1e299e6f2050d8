/*
 * Abstract data-binding holder for a voucher detail header: five images, seven text views, a
 * divider and a container as final fields, plus a Voucher model for the concrete subclass's
 * setModel. The short inflate overload passes DataBindingUtil's default component to the
 * deprecated one, which inflates the header layout and casts the binding it returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;

import app.model2.Voucher;

public abstract class VoucherUseDetailHeaderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivCorner;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivTop;

  @Nullable
  protected Voucher mModel;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  /**
   * Five ImageView parameters (left, right, top, bottom, corner) and seven TextView parameters
   * (title through tag) come in runs of the same type. A subclass that swaps two of them still
   * compiles but wires the wrong views.
   */
  protected VoucherUseDetailHeaderBinding(@Nullable Object component,
      @NonNull View root, int localFieldCount, @NonNull ImageView ivLeft,
      @NonNull ImageView ivRight, @NonNull ImageView ivTop, @NonNull ImageView ivBottom,
      @NonNull ImageView ivCorner, @NonNull TextView tvTitle, @NonNull TextView tvSubtitle,
      @NonNull TextView tvDesc, @NonNull TextView tvCount, @NonNull TextView tvScore,
      @NonNull TextView tvAction, @NonNull TextView tvTag, @NonNull View divider,
      @NonNull LinearLayout container) {
    super(component, root, localFieldCount);
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.ivTop = ivTop;
    this.ivBottom = ivBottom;
    this.ivCorner = ivCorner;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvDesc = tvDesc;
    this.tvCount = tvCount;
    this.tvScore = tvScore;
    this.tvAction = tvAction;
    this.tvTag = tvTag;
    this.divider = divider;
    this.container = container;
  }

  /**
   * Null is allowed; getModel returns whatever the implementation leaves in mModel.
   */
  public abstract void setModel(@Nullable Voucher model);

  @Nullable
  public Voucher getModel() {
    return mModel;
  }

  @NonNull
  public static VoucherUseDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil; the deprecated overload takes an explicit
    // one.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VoucherUseDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_voucher_use_detail_header and adds it to root only when
    // attachToRoot is true. The cast throws ClassCastException if the layout is bound by a class
    // that is not a VoucherUseDetailHeaderBinding.
    return ((VoucherUseDetailHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_voucher_use_detail_header, root, attachToRoot, component));
  }
}

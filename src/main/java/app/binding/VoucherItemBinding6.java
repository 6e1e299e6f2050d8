/*
 * Defines a view-binding holder for a voucher card laid out in a ConstraintLayout. It has left and
 * right background images and four text views for the amount, usage limit, valid time, and name.
 * It offers only bind, so the caller inflates the layout and passes its root. bind looks up the
 * six children in a fixed order, and the first one it cannot find is named in a
 * NullPointerException. The root is cast to ConstraintLayout and stored as the private root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.beieryouxi.zqyxh.R;

public final class VoucherItemBinding6 {
  /**
   * Kept private, and this class has no getRoot, so the root is reached only through the view that
   * was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVoucherLeftBg;

  @NonNull
  public final ImageView ivVoucherRightBg;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvUsageLimit;

  @NonNull
  public final TextView tvValidTime;

  @NonNull
  public final TextView tvVoucherName;

  private VoucherItemBinding6(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivVoucherLeftBg, @NonNull ImageView ivVoucherRightBg,
      @NonNull TextView tvMoney, @NonNull TextView tvUsageLimit, @NonNull TextView tvValidTime,
      @NonNull TextView tvVoucherName) {
    this.rootView = rootView;
    this.ivVoucherLeftBg = ivVoucherLeftBg;
    this.ivVoucherRightBg = ivVoucherRightBg;
    this.tvMoney = tvMoney;
    this.tvUsageLimit = tvUsageLimit;
    this.tvValidTime = tvValidTime;
    this.tvVoucherName = tvVoucherName;
  }

  @NonNull
  public static VoucherItemBinding6 bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Each break jumps past the return to the exception, with id left at the lookup that failed.
    missingId: {
      // Lookups run in this order. If both background images are missing, only the left one's id
      // is reported.
      id = R.id.iv_voucher_left_bg;
      ImageView ivVoucherLeftBg = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivVoucherLeftBg == null) {
        break missingId;
      }

      id = R.id.iv_voucher_right_bg;
      ImageView ivVoucherRightBg = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivVoucherRightBg == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_usage_limit;
      TextView tvUsageLimit = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvUsageLimit == null) {
        break missingId;
      }

      id = R.id.tv_valid_time;
      TextView tvValidTime = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvValidTime == null) {
        break missingId;
      }

      id = R.id.tv_voucher_name;
      TextView tvVoucherName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherName == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Any other root type throws a ClassCastException
      // here, after all children have been found.
      return new VoucherItemBinding6((ConstraintLayout) rootView, ivVoucherLeftBg, ivVoucherRightBg,
          tvMoney, tvUsageLimit, tvValidTime, tvVoucherName);
    }
    // getResourceName gives the full name of the missing id, for example package:id/tv_money, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

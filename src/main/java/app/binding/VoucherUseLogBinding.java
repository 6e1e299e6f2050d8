/*
 * Holds typed references to a voucher use log row: its root container and four text views. inflate
 * inflates the row and calls bind. bind checks the four texts in order and throws
 * NullPointerException naming the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.beieryouxi.zqyxh.R;
import androidx.viewbinding.ViewBindings;

public final class VoucherUseLogBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout object as the private root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout clRootContainer;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  private VoucherUseLogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView descriptionTv,
      @NonNull TextView moneyTv, @NonNull TextView timeTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.clRootContainer = rootLayout;
    this.descriptionTv = descriptionTv;
    this.moneyTv = moneyTv;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherUseLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the row as the returned view for bind. A true attachToParent needs
    // a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_voucher_use_detail_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoucherUseLogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root also serves as the container field. This cast runs before any lookup, so a root
      // of another type throws ClassCastException before the missing-view checks.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // id is assigned before each search, so the throw below names the first text view that was
      // not found.
      id = R.id.tv_description;
      TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView moneyTv = ViewBindings.findChildViewById(rootView, id);
      if (moneyTv == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new VoucherUseLogBinding((ConstraintLayout) rootView, rootLayout, descriptionTv,
          moneyTv, timeTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

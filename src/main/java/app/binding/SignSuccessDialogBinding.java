/*
 * Inflates the dialog_sign_success layout and holds its twelve child views: award images and texts
 * for today and tomorrow, a title, an acknowledge text and a close icon. inflate builds the view
 * tree and hands it to bind, which looks up each view by id in declaration order. bind constructs
 * the holder only once all twelve views are found. Any missing view ends the lookup with a
 * NullPointerException, so a layout that drops or renames an id fails at bind time rather than
 * later.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.beieryouxi.zqyxh.R;

public final class SignSuccessDialogBinding {
  /**
   * Private; callers reach the root only through getRoot.
   */
  private final ConstraintLayout rootLayout;

  public final ImageView ivAwardScore;

  public final ImageView ivAwardVoucher;

  public final ImageView ivClose;

  public final ImageView ivTomorrowAwardScore;

  public final ImageView ivTomorrowAwardVoucher;

  public final TextView tvAwardScore;

  public final TextView tvAwardVoucher;

  public final TextView tvIKnown;

  public final TextView tvTitle;

  public final TextView tvTomorrowAwardLabel;

  public final TextView tvTomorrowAwardScore;

  public final TextView tvTomorrowAwardVoucher;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private SignSuccessDialogBinding(ConstraintLayout rootView,
      ImageView ivAwardScore, ImageView ivAwardVoucher,
      ImageView ivClose, ImageView ivTomorrowAwardScore,
      ImageView ivTomorrowAwardVoucher, TextView tvAwardScore,
      TextView tvAwardVoucher, TextView tvIKnown, TextView tvTitle,
      TextView tvTomorrowAwardLabel, TextView tvTomorrowAwardScore,
      TextView tvTomorrowAwardVoucher) {
    this.rootLayout = rootView;
    this.ivAwardScore = ivAwardScore;
    this.ivAwardVoucher = ivAwardVoucher;
    this.ivClose = ivClose;
    this.ivTomorrowAwardScore = ivTomorrowAwardScore;
    this.ivTomorrowAwardVoucher = ivTomorrowAwardVoucher;
    this.tvAwardScore = tvAwardScore;
    this.tvAwardVoucher = tvAwardVoucher;
    this.tvIKnown = tvIKnown;
    this.tvTitle = tvTitle;
    this.tvTomorrowAwardLabel = tvTomorrowAwardLabel;
    this.tvTomorrowAwardScore = tvTomorrowAwardScore;
    this.tvTomorrowAwardVoucher = tvTomorrowAwardVoucher;
  }

  /**
   * Returns the root view passed to bind, which is the view that inflate attaches to the parent.
   */
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static SignSuccessDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent for layout params; the view is attached
    // below only when requested.
    View root = inflater.inflate(R.layout.dialog_sign_success, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    // A freshly inflated tree goes through the same id checks as any other root.
    return bind(root);
  }

  public static SignSuccessDialogBinding bind(View rootView) {
    // leaving the block early keeps the id of the first missing view
    int id;
    missingId: {
      // The lookup order is fixed, so if both iv_close and tv_title were missing, only iv_close
      // would be reported, because it is checked first.
      id = R.id.iv_award_score;
      ImageView ivAwardScore = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivAwardScore == null) {
        break missingId;
      }

      id = R.id.iv_award_voucher;
      ImageView ivAwardVoucher = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivAwardVoucher == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_tomorrow_award_score;
      ImageView ivTomorrowAwardScore = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivTomorrowAwardScore == null) {
        break missingId;
      }

      id = R.id.iv_tomorrow_award_voucher;
      ImageView ivTomorrowAwardVoucher = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivTomorrowAwardVoucher == null) {
        break missingId;
      }

      id = R.id.tv_award_score;
      TextView tvAwardScore = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvAwardScore == null) {
        break missingId;
      }

      id = R.id.tv_award_voucher;
      TextView tvAwardVoucher = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvAwardVoucher == null) {
        break missingId;
      }

      id = R.id.tv_i_known;
      TextView tvIKnown = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvIKnown == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_tomorrow_award_label;
      TextView tvTomorrowAwardLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTomorrowAwardLabel == null) {
        break missingId;
      }

      id = R.id.tv_tomorrow_award_score;
      TextView tvTomorrowAwardScore = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTomorrowAwardScore == null) {
        break missingId;
      }

      id = R.id.tv_tomorrow_award_voucher;
      TextView tvTomorrowAwardVoucher = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTomorrowAwardVoucher == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException
      // even when all twelve children exist.
      return new SignSuccessDialogBinding((ConstraintLayout) rootView, ivAwardScore, ivAwardVoucher,
          ivClose, ivTomorrowAwardScore, ivTomorrowAwardVoucher, tvAwardScore, tvAwardVoucher,
          tvIKnown, tvTitle, tvTomorrowAwardLabel, tvTomorrowAwardScore, tvTomorrowAwardVoucher);
    }
    // getResourceName returns the full package:type/entry name, so the message identifies the
    // exact id. An id with no resource entry would make this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View-binding holder with only a bind method. Given an already inflated view, it looks up an
 * EditText and two TextViews by id in a fixed order; if any is absent, it throws naming the first
 * missing id.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.beieryouxi.zqyxh.R;

public final class ItemSubAccountNameBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText accountName;

  @NonNull
  public final TextView redDot;

  @NonNull
  public final TextView tips;

  private ItemSubAccountNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText accountName, @NonNull TextView redDot, @NonNull TextView tips) {
    this.rootView = rootView;
    this.accountName = accountName;
    this.redDot = redDot;
    this.tips = tips;
  }

  @NonNull
  public static ItemSubAccountNameBinding bind(@NonNull View rootView) {
    // Holds the id under lookup, so the message after the block names the view that was not found.
    int id;
    // A break skips the return and falls through to the exception.
    missingId: {
      id = R.id.et_sub_account_name;
      EditText accountName = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.tv_red_dot;
      TextView redDot = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (redDot == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tips = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout.
      return new ItemSubAccountNameBinding((ConstraintLayout) rootView, accountName, redDot, tips);
    }
    // Resolving the id to its resource name makes the message readable; for example, when only
    // tv_tips is missing, the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

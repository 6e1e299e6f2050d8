/*
 * Gives typed access to the three text views of the item_rebate_activite layout. inflate creates
 * the layout and hands its root to bind, which finds the description, operation and title views by
 * id. bind throws naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.beieryouxi.zqyxh.R;

import androidx.viewbinding.ViewBindings;

public final class RebateActivityBinding {
  private final ConstraintLayout rootView;

  public final TextView tvDescription;

  public final TextView tvOperation;

  public final TextView tvTitle;

  private RebateActivityBinding(ConstraintLayout rootView,
      TextView tvDescription, TextView tvOperation, TextView tvTitle) {
    this.rootView = rootView;
    this.tvDescription = tvDescription;
    this.tvOperation = tvOperation;
    this.tvTitle = tvTitle;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RebateActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the view remains the returned root. The optional addView then
    // attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rebate_activite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RebateActivityBinding bind(View rootView) {
    int id;
    // id always holds the view currently being looked up, so a break reports exactly that view. A
    // found view is never reported.
    missingId: {
      id = R.id.tv_description;
      TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_operation;
      TextView tvOperation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOperation == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new RebateActivityBinding((ConstraintLayout) rootView, tvDescription, tvOperation,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

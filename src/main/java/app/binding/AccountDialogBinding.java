/*
 * Gives typed access to the views of the dialog_game_648 layout. inflate creates the layout and
 * hands its root to bind, which looks up the recycler view, status widget and two text views by
 * id. bind returns a holder only when all four are found and throws otherwise.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.StatusWidget;

import androidx.viewbinding.ViewBindings;

public final class AccountDialogBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView recyclerView;

  public final StatusWidget statusWidget;

  public final TextView tvCurrentAccount;

  public final TextView tvSelectAccount;

  private AccountDialogBinding(ConstraintLayout rootView,
      RecyclerView recyclerView, StatusWidget statusWidget,
      TextView tvCurrentAccount, TextView tvSelectAccount) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.statusWidget = statusWidget;
    this.tvCurrentAccount = tvCurrentAccount;
    this.tvSelectAccount = tvSelectAccount;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AccountDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the new view as the returned root while the parent
    // still supplies layout params. Attaching then happens through addView, so parent must not be
    // null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_game_648, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AccountDialogBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so after a break it still names the view that was absent.
    // Lookups run in the order shown, and only the first missing one is reported.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.status_widget;
      StatusWidget statusWidget = (StatusWidget) ViewBindings.findChildViewById(rootView, id);
      if (statusWidget == null) {
        break missingId;
      }

      id = R.id.tv_current_account;
      TextView tvCurrentAccount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentAccount == null) {
        break missingId;
      }

      id = R.id.tv_select_account;
      TextView tvSelectAccount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAccount == null) {
        break missingId;
      }

      return new AccountDialogBinding((ConstraintLayout) rootView, recyclerView, statusWidget,
          tvCurrentAccount, tvSelectAccount);
    }
    // The stored id is turned back into its resource name so the exception says which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

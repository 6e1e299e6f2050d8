/*
 * View-binding holder for a sub-account list entry: a check image and a name text inside a
 * LinearLayout root. inflate builds the entry and calls bind, which looks up both views by id.
 * bind throws a NullPointerException naming the first one it cannot find.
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

import com.beieryouxi.zqyxh.R;

public final class SubAccountItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSubAccountCheck;

  @NonNull
  public final TextView tvSubAccountName;

  private SubAccountItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSubAccountCheck, @NonNull TextView tvSubAccountName) {
    this.rootView = rootView;
    this.ivSubAccountCheck = ivSubAccountCheck;
    this.tvSubAccountName = tvSubAccountName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false uses parent only for layout params. The view is added
    // afterwards when attachToParent is true, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.item_sub_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubAccountItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so the error path after the block can name the view that
      // failed; iv_sub_account_check is checked first.
      id = R.id.iv_sub_account_check;
      ImageView ivSubAccountCheck = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivSubAccountCheck == null) {
        break missingId;
      }

      id = R.id.tv_sub_account_name;
      TextView tvSubAccountName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvSubAccountName == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new SubAccountItemBinding((LinearLayout) rootView, ivSubAccountCheck,
          tvSubAccountName);
    }
    // Reached only through a break, with id holding the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

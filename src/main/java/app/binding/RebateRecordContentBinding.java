/*
 * View-binding holder for a rebate record row. inflate builds the row, and bind requires the money
 * and time text views, then returns them with the root. The root LinearLayout is stored twice: as
 * rootView, returned by getRoot, and as the public layout field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beieryouxi.zqyxh.R;

public final class RebateRecordContentBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTime;

  private RebateRecordContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout, @NonNull TextView tvMoney, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.layout = layout;
    this.tvMoney = tvMoney;
    this.tvTime = tvTime;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RebateRecordContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only supplies layout params; when attachToParent is
    // true the view is added afterwards, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.item_rebate_recharge_record_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RebateRecordContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout field is the root itself, so no lookup is needed. The cast throws
      // ClassCastException before any child search when rootView is not a LinearLayout.
      LinearLayout layout = (LinearLayout) rootView;

      // tv_money is checked first, so if both views are missing, the message names tv_money.
      id = R.id.tv_money;
      TextView tvMoney = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new RebateRecordContentBinding((LinearLayout) rootView, layout, tvMoney, tvTime);
    }
    // id still holds the failed lookup, which getResourceName turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

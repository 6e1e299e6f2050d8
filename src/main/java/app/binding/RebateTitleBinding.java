/*
 * Binds a rebate record title row whose only looked-up child is the header money text. inflate
 * inflates the row layout and delegates to bind. bind casts the root to LinearLayout and throws
 * NullPointerException naming tv_header_money when that child is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.text.SuperTextView;
import androidx.viewbinding.ViewBindings;

public final class RebateTitleBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperTextView headerMoneyTv;

  private RebateTitleBinding(@NonNull LinearLayout rootView,
      @NonNull SuperTextView headerMoneyTv) {
    this.rootView = rootView;
    this.headerMoneyTv = headerMoneyTv;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RebateTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the row itself, which bind needs. Attaching to
    // the parent afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.item_rebate_recharge_record_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RebateTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_header_money;
      SuperTextView headerMoneyTv = ViewBindings.findChildViewById(rootView, id);
      if (headerMoneyTv == null) {
        break missingId;
      }

      return new RebateTitleBinding((LinearLayout) rootView, headerMoneyTv);
    }
    // Reached only when the single lookup fails, so the message always names tv_header_money.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

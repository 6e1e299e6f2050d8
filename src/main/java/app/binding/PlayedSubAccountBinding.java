/*
 * View-binding holder for a played-game sub-account row. inflate builds the row layout, and bind
 * looks up seven required child views by id and returns a holder with final references to them and
 * to the root ConstraintLayout. Nothing changes after construction. bind fails with a
 * NullPointerException naming the first id it cannot find, so a layout change that drops or
 * renames one of these views shows up at bind time.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.text.SuperTextView;

public final class PlayedSubAccountBinding {
  /**
   * Kept private; callers reach it through getRoot.
   */
  private final ConstraintLayout rootView;

  public final ImageView ivQuestionMark;

  public final TextView tvRoleName1;

  public final TextView tvRoleName2;

  public final TextView tvRoleZoneService1;

  public final TextView tvRoleZoneService2;

  public final SuperTextView tvSubAccount;

  public final TextView tvTotalPayAmount;

  private PlayedSubAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivQuestionMark, @NonNull TextView tvRoleName1,
      @NonNull TextView tvRoleName2, @NonNull TextView tvRoleZoneService1,
      @NonNull TextView tvRoleZoneService2, @NonNull SuperTextView tvSubAccount,
      @NonNull TextView tvTotalPayAmount) {
    this.rootView = rootView;
    this.ivQuestionMark = ivQuestionMark;
    this.tvRoleName1 = tvRoleName1;
    this.tvRoleName2 = tvRoleName2;
    this.tvRoleZoneService1 = tvRoleZoneService1;
    this.tvRoleZoneService2 = tvRoleZoneService2;
    this.tvSubAccount = tvSubAccount;
    this.tvTotalPayAmount = tvTotalPayAmount;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayedSubAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params without adding the view
    // yet. The view is added afterwards only when attachToParent is true, and in that case a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_mygame_played_sub_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayedSubAccountBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so when the block is left early it names the view
    // that was not found.
    int id;
    // Each break skips the return and reaches the error path. Lookups run in field order, so if
    // both iv_question_mark and tv_sub_account are missing, iv_question_mark is reported.
    missingId: {
      id = R.id.iv_question_mark;
      ImageView ivQuestionMark = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionMark == null) {
        break missingId;
      }

      id = R.id.tv_role_name_1;
      TextView tvRoleName1 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvRoleName1 == null) {
        break missingId;
      }

      id = R.id.tv_role_name_2;
      TextView tvRoleName2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvRoleName2 == null) {
        break missingId;
      }

      id = R.id.tv_role_zone_service_1;
      TextView tvRoleZoneService1 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvRoleZoneService1 == null) {
        break missingId;
      }

      id = R.id.tv_role_zone_service_2;
      TextView tvRoleZoneService2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvRoleZoneService2 == null) {
        break missingId;
      }

      id = R.id.tv_sub_account;
      SuperTextView tvSubAccount = (SuperTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvSubAccount == null) {
        break missingId;
      }

      id = R.id.tv_total_pay_amount;
      TextView tvTotalPayAmount = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPayAmount == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ConstraintLayout, even if every
      // child was found.
      return new PlayedSubAccountBinding((ConstraintLayout) rootView, ivQuestionMark, tvRoleName1,
          tvRoleName2, tvRoleZoneService1, tvRoleZoneService2, tvSubAccount, tvTotalPayAmount);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

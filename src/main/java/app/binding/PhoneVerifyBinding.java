/*
 * Binds an already-inflated phone verification layout, exposing the phone EditText and a
 * VerifyLayout. bind looks up et_phone and then verify_layout, throwing NullPointerException that
 * names whichever is missing first. It casts the root to ConstraintLayout only when it builds the
 * result.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.dialog.view.VerifyLayout;

import androidx.viewbinding.ViewBindings;

public final class PhoneVerifyBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final VerifyLayout verifyLayout;

  private PhoneVerifyBinding(@NonNull ConstraintLayout rootView, @NonNull EditText phoneInput,
      @NonNull VerifyLayout verifyLayout) {
    this.rootView = rootView;
    this.phoneInput = phoneInput;
    this.verifyLayout = verifyLayout;
  }

  @NonNull
  public static PhoneVerifyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_phone;
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.verify_layout;
      VerifyLayout verifyLayout = ViewBindings.findChildViewById(rootView, id);
      if (verifyLayout == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, after both children were found.
      return new PhoneVerifyBinding((ConstraintLayout) rootView, phoneInput, verifyLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

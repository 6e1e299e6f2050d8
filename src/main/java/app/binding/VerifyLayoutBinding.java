/*
 * Holds a phone label, a send-sms text view and an edit field, all found by id under a given view.
 * inflate adds the view_verify_layout contents straight into the parent and then binds the parent
 * itself, so rootView is that parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.beieryouxi.zqyxh.R;

import java.util.Objects;

public final class VerifyLayoutBinding {
  private final View rootView;

  public final TextView tvLabelPhone;

  public final TextView tvSendSms;

  public final EditText verifyEditView;

  private VerifyLayoutBinding(View rootView, TextView tvLabelPhone, TextView tvSendSms,
      EditText verifyEditView) {
    this.rootView = rootView;
    this.tvLabelPhone = tvLabelPhone;
    this.tvSendSms = tvSendSms;
    this.verifyEditView = verifyEditView;
  }

  /**
   * The first missing id breaks out of the block and is reported by its resource name in a
   * NullPointerException.
   */
  public static VerifyLayoutBinding bind(View view) {
    int id;
    missingId: {
      id = R.id.tv_label_phone;
      TextView tvLabelPhone = ViewBindings.findChildViewById(view, id);
      if (tvLabelPhone == null) {
        break missingId;
      }

      id = R.id.tv_send_sms;
      TextView tvSendSms = ViewBindings.findChildViewById(view, id);
      if (tvSendSms == null) {
        break missingId;
      }

      id = R.id.verify_edit_view;
      EditText verifyEditView = ViewBindings.findChildViewById(view, id);
      if (verifyEditView == null) {
        break missingId;
      }

      return new VerifyLayoutBinding(view, tvLabelPhone, tvSendSms, verifyEditView);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static VerifyLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // A null parent throws at once with the message parent, since the layout must attach to it.
    parent = Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the views to the given parent, so the lookups below search
    // under parent.
    inflater.inflate(R.layout.view_verify_layout, parent);
    return VerifyLayoutBinding.bind(parent);
  }
}

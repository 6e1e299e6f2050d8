/*
 * Holds typed references to the views of the ID-card binding layout so callers need no repeated
 * view lookups. A caller either inflates the layout through inflate, which then calls bind, or
 * passes an already inflated root straight to bind. bind looks up nine children by resource ID and
 * throws an exception naming the first one it cannot find. The resulting object is immutable and
 * keeps no state beyond those references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beieryouxi.zqyxh.R;
import androidx.viewbinding.ViewBindings;

public final class BindIdCardBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText idCardEt;

  @NonNull
  public final LinearLayout inputContainer;

  @NonNull
  public final ImageView resultIcon;

  @NonNull
  public final EditText realNameEt;

  @NonNull
  public final LinearLayout statusContainer;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView resultTv;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final LinearLayout bottomHintLayout;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found and is non-null.
   */
  private BindIdCardBinding(@NonNull LinearLayout rootView, @NonNull EditText idCardEt,
      @NonNull LinearLayout inputContainer, @NonNull ImageView resultIcon,
      @NonNull EditText realNameEt, @NonNull LinearLayout statusContainer,
      @NonNull Button submitButton, @NonNull TextView resultTv, @NonNull TextView tipsTv,
      @NonNull LinearLayout bottomHintLayout) {
    this.rootView = rootView;
    this.idCardEt = idCardEt;
    this.inputContainer = inputContainer;
    this.resultIcon = resultIcon;
    this.realNameEt = realNameEt;
    this.statusContainer = statusContainer;
    this.submitButton = submitButton;
    this.resultTv = resultTv;
    this.tipsTv = tipsTv;
    this.bottomHintLayout = bottomHintLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BindIdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout's own root rather than the
    // parent, which is what bind needs. The parent is still passed so the root gets layout params
    // from it, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_bind_idcard, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null despite its Nullable annotation,
      // because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindIdCardBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so when a view is missing the break leaves id holding
    // that view's ID. For example, if iv_result is absent, the two earlier views are found, id is
    // R.id.iv_result, and the message built below names it.
    missingId: {
      id = R.id.id_card_et;
      EditText idCardEt = ViewBindings.findChildViewById(rootView, id);
      if (idCardEt == null) {
        break missingId;
      }

      id = R.id.input_container;
      LinearLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.iv_result;
      ImageView resultIcon = ViewBindings.findChildViewById(rootView, id);
      if (resultIcon == null) {
        break missingId;
      }

      id = R.id.real_name_et;
      EditText realNameEt = ViewBindings.findChildViewById(rootView, id);
      if (realNameEt == null) {
        break missingId;
      }

      id = R.id.status_container;
      LinearLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      id = R.id.submit_bt;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView resultTv = ViewBindings.findChildViewById(rootView, id);
      if (resultTv == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.view_bottom_hint;
      LinearLayout bottomHintLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomHintLayout == null) {
        break missingId;
      }

      // The cast assumes the bound root is a LinearLayout; any other root type throws
      // ClassCastException here, after all children were found.
      return new BindIdCardBinding((LinearLayout) rootView, idCardEt, inputContainer, resultIcon,
          realNameEt, statusContainer, submitButton, resultTv, tipsTv, bottomHintLayout);
    }
    // getResourceName returns the qualified form package:type/entry, so the message identifies the
    // exact ID that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

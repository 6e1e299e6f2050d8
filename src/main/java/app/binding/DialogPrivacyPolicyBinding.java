/*
 * Plain view binding for the privacy policy dialog layout. inflate builds the view tree and hands
 * it to bind, which looks up eight required child views by ID and wraps them, with the root, in a
 * holder whose fields never change. The first ID not found stops the lookup and raises a
 * NullPointerException naming that resource. A layout change that drops or renames any of these
 * views therefore fails at bind time.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.beieryouxi.zqyxh.R;

public final class DialogPrivacyPolicyBinding {
  /**
   * Root of the inflated tree; bind casts the view it receives to ConstraintLayout, so a root of
   * another type fails with ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final ScrollView contentContainer;

  public final ConstraintLayout topContainer;

  public final TextView tvContent;

  public final TextView tvDesc;

  public final TextView tvHint;

  public final TextView tvNegative;

  public final TextView tvPositive;

  public final TextView tvTitle;

  private DialogPrivacyPolicyBinding(ConstraintLayout rootView, ScrollView contentContainer,
      ConstraintLayout topContainer, TextView tvContent, TextView tvDesc, TextView tvHint,
      TextView tvNegative, TextView tvPositive, TextView tvTitle) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.topContainer = topContainer;
    this.tvContent = tvContent;
    this.tvDesc = tvDesc;
    this.tvHint = tvHint;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
    this.tvTitle = tvTitle;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent, so the view is inflated unattached and without parent
   * layout params.
   */
  public static DialogPrivacyPolicyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogPrivacyPolicyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps root equal to the
    // inflated view itself rather than the parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogPrivacyPolicyBinding bind(View rootView) {
    int id;
    // Each step stores its ID in id before searching, so breaking out of this block leaves id set
    // to the first view that was missing, and the message below names it.
    missingId: {
      id = R.id.content_container;
      ScrollView contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.top_container;
      ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_negative;
      TextView tvNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvNegative == null) {
        break missingId;
      }

      id = R.id.tv_positive;
      TextView tvPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvPositive == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogPrivacyPolicyBinding((ConstraintLayout) rootView, contentContainer,
          topContainer, tvContent, tvDesc, tvHint, tvNegative, tvPositive, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

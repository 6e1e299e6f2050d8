/*
 * Wraps an inflated item_bankuai_introduce layout, keeping its ConstraintLayout root and the
 * tv_introduce text view so callers reach them without repeated lookups. inflate builds the
 * hierarchy and hands it to bind, which resolves the child and fails fast with the missing id's
 * resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.beieryouxi.zqyxh.R;

import androidx.viewbinding.ViewBindings;

public final class BankuaiIntroduceBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout contentLayout;

  public final TextView introduceText;

  private BankuaiIntroduceBinding(final ConstraintLayout rootView,
      final ConstraintLayout contentLayout, final TextView introduceText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.introduceText = introduceText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BankuaiIntroduceBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // Inflates with attachToParent false and adds the root by hand afterwards, so bind always
    // receives the layout root, not the parent; parent must be non-null when attachToParent is
    // true.
    final View root = inflater.inflate(R.layout.item_bankuai_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BankuaiIntroduceBinding bind(final View rootView) {
    int id;
    missingId: {
      // The root itself serves as contentLayout, so that field and rootView hold the same view.
      final ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.tv_introduce;
      final TextView introduceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (introduceText == null) {
        break missingId;
      }

      return new BankuaiIntroduceBinding((ConstraintLayout) rootView, contentLayout, introduceText);
    }
    // Reached only when tv_introduce is absent; id still holds that lookup's resource id.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

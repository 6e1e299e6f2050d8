/*
 * Wraps the group name row. inflate creates item_rebate_activite_group_name, and bind resolves its
 * single required TextView, throwing with the resource name if that view is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.beieryouxi.zqyxh.R;

public final class RebateActivityGroupNameBinding {
  private final FrameLayout rootView;

  public final TextView groupNameText;

  private RebateActivityGroupNameBinding(FrameLayout rootView,
      TextView groupNameText) {
    this.rootView = rootView;
    this.groupNameText = groupNameText;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static RebateActivityGroupNameBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching supplies layout params only, and addView attaches the
    // row when asked.
    View root = inflater.inflate(R.layout.item_rebate_activite_group_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RebateActivityGroupNameBinding bind(View rootView) {
    // With only one required view there is no labelled block. The id is used directly, both in the
    // lookup and in the error message.
    TextView groupNameText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_group_name);
    if (groupNameText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_group_name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast assumes the layout's top element is a FrameLayout.
    return new RebateActivityGroupNameBinding((FrameLayout) rootView, groupNameText);
  }
}

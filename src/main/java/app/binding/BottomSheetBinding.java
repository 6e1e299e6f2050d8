/*
 * Holds direct references to the views of the bottom-sheet dialog layout: a root ConstraintLayout,
 * a content FrameLayout, a close icon and a title text. Callers either inflate the layout through
 * inflate, or pass an already inflated root to bind. Either way, bind looks up each child by ID
 * and fails at once if any of them is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.beieryouxi.zqyxh.R;

public final class BottomSheetBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout dialogRoot;

  public final FrameLayout flContainer;

  public final ImageView ivClose;

  public final TextView tvTitle;

  /**
   * The root is stored twice, as rootView for getRoot and as the public dialogRoot, and both point
   * to the same view.
   */
  private BottomSheetBinding(ConstraintLayout rootView,
      ConstraintLayout dialogRoot, FrameLayout flContainer,
      ImageView ivClose, TextView tvTitle) {
    this.rootView = rootView;
    this.dialogRoot = dialogRoot;
    this.flContainer = flContainer;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root must be a ConstraintLayout, or the cast throws ClassCastException before any lookup
   * runs. The children are checked in a fixed order: container, close icon, then title.
   */
  public static BottomSheetBinding bind(View rootView) {
    int id;
    // Each failed lookup leaves the block with id still holding the ID it was searching for. The
    // code after the block can then report which view was missing.
    missingId: {
      ConstraintLayout dialogRoot = (ConstraintLayout) rootView;
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_dialog_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new BottomSheetBinding((ConstraintLayout) rootView, dialogRoot, flContainer, ivClose,
          tvTitle);
    }
    // The resource name of the missing ID goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static BottomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation passes false for attaching so the layout params come from parent, while adding to
    // the parent stays under the caller's control. With attachToParent true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_common_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

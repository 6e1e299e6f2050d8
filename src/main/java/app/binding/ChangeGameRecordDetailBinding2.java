/*
 * Wraps the views of the item_change_game_record_detail layout in a holder with one final field
 * per view, so callers reach them without repeated lookups. inflate builds the layout and hands
 * the new root to bind. bind looks up all seven required children in a fixed order and builds the
 * holder only when every one is present. Nothing is shared between calls, and each call returns a
 * new holder for the view tree it was given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;

public final class ChangeGameRecordDetailBinding2 {
  public final View dividerView;

  /**
   * Exposed only through getRoot(). It holds whatever bind cast the root to, so the layout's top
   * element must be a ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final ImageView recordTypeIcon;

  public final TextView recordContentText;

  public final CustomPainSizeTextView recordTitleText;

  public final TextView tvShowDetail;

  public final TextView timeText;

  public final TextView tvValue;

  private ChangeGameRecordDetailBinding2(ConstraintLayout rootView,
      ImageView recordTypeIcon, TextView recordContentText,
      CustomPainSizeTextView recordTitleText, TextView showDetailText,
      TextView timeText, TextView valueText, View dividerView) {
    this.rootView = rootView;
    this.recordTypeIcon = recordTypeIcon;
    this.recordContentText = recordContentText;
    this.recordTitleText = recordTitleText;
    this.tvShowDetail = showDetailText;
    this.timeText = timeText;
    this.tvValue = valueText;
    this.dividerView = dividerView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ChangeGameRecordDetailBinding2 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false still gives the root the parent's layout params,
    // but the call returns the item view itself rather than the parent. Attaching is done
    // separately by addView, and only when asked.
    View root = inflater.inflate(R.layout.item_change_game_record_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChangeGameRecordDetailBinding2 bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup breaks out of this block on its first null, so only the first absent id in this
    // order is reported, even when several views are missing. A successful run returns from inside
    // the block and never reaches the throw.
    missingId: {
      id = R.id.iv_record_type;
      ImageView recordTypeIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recordTypeIcon == null) {
        break missingId;
      }

      id = R.id.tv_record_content;
      TextView recordContentText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recordContentText == null) {
        break missingId;
      }

      id = R.id.tv_record_title;
      CustomPainSizeTextView recordTitleText = (CustomPainSizeTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recordTitleText == null) {
        break missingId;
      }

      id = R.id.tv_show_detail;
      TextView showDetailText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (showDetailText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView valueText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View dividerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. A root of any other class fails on this cast
      // with ClassCastException instead of the missing-view exception.
      return new ChangeGameRecordDetailBinding2((ConstraintLayout) rootView, recordTypeIcon,
          recordContentText, recordTitleText, showDetailText, timeText, valueText, dividerView);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the nine child views of the welfare content row under a RelativeLayout root. inflate
 * creates item_game_detail_proper_welfare_content and delegates to bind. bind resolves each child
 * by id in a fixed order and constructs the holder only if all nine exist. Two tag containers are
 * exposed side by side: one is an AutoNextLineLinearLayout and the other a plain LinearLayout.
 * Both are required, so the layout must declare each of them. Every bind call creates a new
 * holder, and nothing static is kept.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.AppendClickableSpanTextView;
import com.gh.zqzs.common.widget.AutoNextLineLinearLayout;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;

public final class GameDetailProperWelfareContentBinding {
  public final CustomPainSizeTextView btnDeal;

  public final View divider;

  public final AppendClickableSpanTextView contentText;

  public final AutoNextLineLinearLayout functionTagContainerH;

  public final LinearLayout functionTagContainerV;

  public final TextView hintText;

  public final ImageView titleIcon;

  public final LinearLayout titleContainer;

  public final CustomPainSizeTextView titleText;

  /**
   * Kept private and returned through getRoot(), typed as the RelativeLayout that bind casts the
   * root to.
   */
  private final RelativeLayout rootView;

  /**
   * The parameter order differs from the field declaration order. Arguments are matched by
   * position in the call at the end of bind, so any reordering here must be mirrored there.
   */
  private GameDetailProperWelfareContentBinding(RelativeLayout rootView,
      CustomPainSizeTextView btnDeal, View divider,
      AutoNextLineLinearLayout functionTagContainerH,
      LinearLayout functionTagContainerV, ImageView titleIcon,
      LinearLayout titleContainer, AppendClickableSpanTextView contentText,
      TextView hintText, CustomPainSizeTextView titleText) {
    this.rootView = rootView;
    this.btnDeal = btnDeal;
    this.divider = divider;
    this.functionTagContainerH = functionTagContainerH;
    this.functionTagContainerV = functionTagContainerV;
    this.titleIcon = titleIcon;
    this.titleContainer = titleContainer;
    this.contentText = contentText;
    this.hintText = hintText;
    this.titleText = titleText;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static GameDetailProperWelfareContentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching gives the root the parent's layout params. The addView
    // below is what attaches it, and only when requested.
    View root = inflater.inflate(R.layout.item_game_detail_proper_welfare_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GameDetailProperWelfareContentBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Nine lookups run top to bottom, and id is overwritten before each one, so after a break it
    // names exactly the view that was not found. For example, if the first seven succeed and
    // tv_hint is missing, id is left at R.id.tv_hint and tv_title is never looked up.
    missingId: {
      id = R.id.btn_deal;
      CustomPainSizeTextView btnDeal = (CustomPainSizeTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnDeal == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.function_tag_container_h;
      // The cast relies on the layout declaring this id with this widget class. A view of another
      // class under the same id throws ClassCastException here rather than the missing-view
      // exception.
      AutoNextLineLinearLayout functionTagContainerH = (AutoNextLineLinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (functionTagContainerH == null) {
        break missingId;
      }

      id = R.id.function_tag_container_v;
      LinearLayout functionTagContainerV = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (functionTagContainerV == null) {
        break missingId;
      }

      id = R.id.iv_title_icon;
      ImageView titleIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayout titleContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppendClickableSpanTextView contentText = (AppendClickableSpanTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView hintText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomPainSizeTextView titleText = (CustomPainSizeTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Only reached when every lookup returned non-null. A root that is not a RelativeLayout
      // fails on this cast.
      return new GameDetailProperWelfareContentBinding((RelativeLayout) rootView, btnDeal, divider,
          functionTagContainerH, functionTagContainerV, titleIcon, titleContainer, contentText,
          hintText, titleText);
    }
    // Resolves the failing id to its full resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

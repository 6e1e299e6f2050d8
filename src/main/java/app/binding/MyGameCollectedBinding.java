/*
 * Gives typed access to the views of the item_mygame_collected layout. inflate creates the layout
 * and passes its root to bind, which looks up the game info container, icon view, check image,
 * name row, title and version suffix text by id. bind returns a holder only when all six are
 * present and throws otherwise.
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
import com.gh.zqzs.common.widget.game.GameIconView;
import com.gh.zqzs.common.widget.layout.ShrinkWrapLinearLayout;

import androidx.viewbinding.ViewBindings;

public final class MyGameCollectedBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout clGameInfo;

  public final GameIconView gameIconView;

  public final ImageView ivCheck;

  public final ShrinkWrapLinearLayout llGameName;

  public final CustomPainSizeTextView tvTitle;

  public final TextView tvTitleVersionSuffix;

  private MyGameCollectedBinding(ConstraintLayout rootView,
      ConstraintLayout clGameInfo, GameIconView gameIconView,
      ImageView ivCheck, ShrinkWrapLinearLayout llGameName,
      CustomPainSizeTextView tvTitle, TextView tvTitleVersionSuffix) {
    this.rootView = rootView;
    this.clGameInfo = clGameInfo;
    this.gameIconView = gameIconView;
    this.ivCheck = ivCheck;
    this.llGameName = llGameName;
    this.tvTitle = tvTitle;
    this.tvTitleVersionSuffix = tvTitleVersionSuffix;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MyGameCollectedBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params while the new view
    // stays the root. addView attaches it afterwards, so a null parent with attachToParent true
    // fails there.
    View root = inflater.inflate(R.layout.item_mygame_collected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MyGameCollectedBinding bind(View rootView) {
    int id;
    // Before each lookup id is set to the view about to be searched, so a break leaves the block
    // with id naming the first view that was not found. Later lookups are skipped.
    missingId: {
      id = R.id.cl_game_info;
      ConstraintLayout clGameInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clGameInfo == null) {
        break missingId;
      }

      id = R.id.game_icon_view;
      GameIconView gameIconView = (GameIconView) ViewBindings.findChildViewById(rootView, id);
      if (gameIconView == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ll_game_name;
      ShrinkWrapLinearLayout llGameName = (ShrinkWrapLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llGameName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomPainSizeTextView tvTitle = (CustomPainSizeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_version_suffix;
      TextView tvTitleVersionSuffix = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleVersionSuffix == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout here, so a root of any other type fails with a
      // ClassCastException even when every child was found.
      return new MyGameCollectedBinding((ConstraintLayout) rootView, clGameInfo, gameIconView,
          ivCheck, llGameName, tvTitle, tvTitleVersionSuffix);
    }
    // The numeric id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

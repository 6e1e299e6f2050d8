/*
 * Inflates the bug feedback screen layout, or binds one that is already inflated, and holds its
 * root RelativeLayout and the required child views as final fields. Both inflate methods end in
 * bind(), which looks up each child by id. If all are found, bind() builds the holder through the
 * private constructor; otherwise it throws for the first absent id. Every field is set once at
 * construction and never reassigned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beieryouxi.zqyxh.R;

public final class AppBugFeedbackBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final EditText etInputContract;

  @NonNull
  public final RelativeLayout flContainer;

  @NonNull
  public final ImageView floatBt;

  @NonNull
  public final HorizontalScrollView hsContainer;

  @NonNull
  public final LinearLayout ivContainer;

  @NonNull
  public final ImageView ivSelectImg;

  @NonNull
  public final TextView redPoint;

  @NonNull
  public final TextView tvSelectGameName;

  @NonNull
  public final FrameLayout vpSelectGame;

  /**
   * Private, so instances come only from bind(), which passes each argument only after checking it
   * is non-null.
   */
  private AppBugFeedbackBinding(@NonNull RelativeLayout rootView, @NonNull Button btSubmit,
      @NonNull EditText etInput, @NonNull EditText etInputContract, @NonNull RelativeLayout flContainer,
      @NonNull ImageView floatBt, @NonNull HorizontalScrollView hsContainer,
      @NonNull LinearLayout ivContainer, @NonNull ImageView ivSelectImg, @NonNull TextView redPoint,
      @NonNull TextView tvSelectGameName, @NonNull FrameLayout vpSelectGame) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.etInput = etInput;
    this.etInputContract = etInputContract;
    this.flContainer = flContainer;
    this.floatBt = floatBt;
    this.hsContainer = hsContainer;
    this.ivContainer = ivContainer;
    this.ivSelectImg = ivSelectImg;
    this.redPoint = redPoint;
    this.tvSelectGameName = tvSelectGameName;
    this.vpSelectGame = vpSelectGame;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBugFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBugFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted, because LayoutInflater would
    // otherwise return parent instead of the layout root; parent here only shapes the layout
    // params, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_appbug_feedback, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBugFeedbackBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks past the return with id still holding the id just searched; for
    // example, if bt_submit is found but et_input is not, id is R.id.et_input when control reaches
    // the exception.
    missingId: {
      id = R.id.bt_submit;
      // The cast assumes bt_submit is a Button in the layout; a view of another type under that id
      // throws ClassCastException here instead of the missing-view error.
      Button btSubmit = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.et_input_contract;
      EditText etInputContract = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (etInputContract == null) {
        break missingId;
      }

      id = R.id.fl_container;
      RelativeLayout flContainer = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.float_bt;
      ImageView floatBt = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (floatBt == null) {
        break missingId;
      }

      id = R.id.hs_container;
      HorizontalScrollView hsContainer = (HorizontalScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (hsContainer == null) {
        break missingId;
      }

      id = R.id.iv_container;
      LinearLayout ivContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivContainer == null) {
        break missingId;
      }

      id = R.id.iv_select_img;
      ImageView ivSelectImg = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivSelectImg == null) {
        break missingId;
      }

      id = R.id.red_point;
      TextView redPoint = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (redPoint == null) {
        break missingId;
      }

      id = R.id.tv_select_game_name;
      TextView tvSelectGameName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvSelectGameName == null) {
        break missingId;
      }

      id = R.id.vp_select_game;
      FrameLayout vpSelectGame = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vpSelectGame == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root that is not a RelativeLayout
      // fails here.
      return new AppBugFeedbackBinding((RelativeLayout) rootView, btSubmit, etInput, etInputContract,
          flContainer, floatBt, hsContainer, ivContainer, ivSelectImg, redPoint, tvSelectGameName,
          vpSelectGame);
    }
    // getResourceName gives the package:type/entry form, so the message ends in id/ and the entry
    // name, such as id/vp_select_game.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

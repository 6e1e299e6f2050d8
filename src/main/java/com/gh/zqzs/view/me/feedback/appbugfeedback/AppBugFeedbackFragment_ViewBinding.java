/*
 * Binds the bug-feedback form's views to the fragment and sends clicks on the image picker, submit
 * button and floating button to its onClick handler. Unlike the other bindings, it keeps the
 * target and the three clickable views so that unbind can null every stored field and detach the
 * listeners it added. The constructor must run before unbind, which depends on the references it
 * saved.
 */
package com.gh.zqzs.view.me.feedback.appbugfeedback;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beieryouxi.zqyxh.R;

public final class AppBugFeedbackFragment_ViewBinding implements Unbinder {
  /**
   * Held only so that unbind can reach the fragment; unbind sets it to null.
   */
  private AppBugFeedbackFragment target;

  /**
   * This and the next two fields hold views whose click listeners unbind must remove.
   */
  private View viewSelectImg;

  private View viewSubmit;

  private View viewFloatBt;

  public AppBugFeedbackFragment_ViewBinding(final AppBugFeedbackFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener; castView then checks that the view is an
    // ImageView and throws if it is not.
    view = Utils.findRequiredView(source, R.id.iv_select_img, "field 'selectImg' and method 'onClick'");
    target.selectImg = Utils.castView(view, R.id.iv_select_img, "field 'selectImg'", ImageView.class);
    viewSelectImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.hs_container, "field 'scrollView'", HorizontalScrollView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.iv_container, "field 'container'", LinearLayout.class);
    target.selectGameView = Utils.findRequiredViewAsType(source, R.id.vp_select_game, "field 'selectGameView'", FrameLayout.class);
    target.inputContent = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'inputContent'", EditText.class);
    target.selectGameName = Utils.findRequiredViewAsType(source, R.id.tv_select_game_name, "field 'selectGameName'", TextView.class);
    target.contactEt = Utils.findRequiredViewAsType(source, R.id.et_input_contract, "field 'contactEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.bt_submit, "field 'submit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.float_bt, "field 'floatBt' and method 'onClick'");
    target.floatBt = Utils.castView(view, R.id.float_bt, "field 'floatBt'", ImageView.class);
    viewFloatBt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.redPoint = Utils.findRequiredViewAsType(source, R.id.red_point, "field 'redPoint'", TextView.class);
  }

  /**
   * Clears the fields and listeners set by the constructor.
   */
  @Override
  public void unbind() {
    // Must run at most once: the field is nulled next, so a second call reads null here and throws
    // NullPointerException at the first field reset.
    AppBugFeedbackFragment target = this.target;
    this.target = null;

    target.selectImg = null;
    target.scrollView = null;
    target.container = null;
    target.selectGameView = null;
    target.inputContent = null;
    target.selectGameName = null;
    target.contactEt = null;
    target.submit = null;
    target.floatBt = null;
    target.redPoint = null;

    // Listeners are removed before the view references are dropped, because once these fields are
    // null they can no longer reach the views.
    viewSelectImg.setOnClickListener(null);
    viewSelectImg = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewFloatBt.setOnClickListener(null);
    viewFloatBt = null;
  }
}

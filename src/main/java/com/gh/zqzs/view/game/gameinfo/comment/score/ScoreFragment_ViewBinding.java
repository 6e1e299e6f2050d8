/*
 * Looks up the score screen's views inside a root view and stores them on a ScoreFragment. It also
 * routes taps on the send text, the comment-standard button and the back icon to the fragment's
 * onClick. The constructor runs on the UI thread once the layout exists. Later, unbind nulls the
 * fragment's view fields and detaches the three listeners, and any repeated unbind returns at
 * once.
 */
package com.gh.zqzs.view.game.gameinfo.comment.score;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.materialdesign.ratingbar.MaterialRatingBar;

public final class ScoreFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. The first unbind sets it to null, which makes every later unbind a
   * no-op.
   */
  private ScoreFragment target;

  /**
   * The clickable views are kept only so unbind can remove their listeners; the other looked-up
   * views live solely on the fragment.
   */
  private View viewSend;

  private View viewCommentStandard;

  private View viewBack;

  @UiThread
  public ScoreFragment_ViewBinding(final ScoreFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another class, so a
    // layout change fails here with the field named in the message rather than later with a null
    // field.
    target.commentEt = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'commentEt'", EditText.class);
    target.successContainer = Utils.findRequiredViewAsType(source, R.id.success_container, "field 'successContainer'", LinearLayout.class);
    target.backToEvreVoTv = Utils.findRequiredViewAsType(source, R.id.tv_back_bravimex_wall, "field 'backToEvreVoTv'", TextView.class);
    target.gameIconIv = Utils.findRequiredViewAsType(source, R.id.iv_game_icon, "field 'gameIconIv'", ImageView.class);
    target.scoreRb = Utils.findRequiredViewAsType(source, R.id.rb_score, "field 'scoreRb'", MaterialRatingBar.class);
    View view;
    // The send view is both a field and a click source, so it is found once, kept for unbind, and
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_right_toolbar, "field 'sendTv' and method 'onClick'");
    viewSend = view;
    target.sendTv = Utils.castView(view, R.id.tv_right_toolbar, "field 'sendTv'", TextView.class);
    // A debouncing listener filters rapid repeat taps before doClick runs. All three views forward
    // to the same target.onClick, passing the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_comment_standard, "method 'onClick'");
    viewCommentStandard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ScoreFragment target = this.target;
    // The target is read into a local and the field is cleared before any other work, so a
    // repeated unbind stops here instead of touching views that are already null.
    if (target == null) return;
    this.target = null;

    target.commentEt = null;
    target.successContainer = null;
    target.backToEvreVoTv = null;
    target.gameIconIv = null;
    target.scoreRb = null;
    target.sendTv = null;

    viewSend.setOnClickListener(null);
    viewSend = null;
    viewCommentStandard.setOnClickListener(null);
    viewCommentStandard = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}

/*
 * Abstract data-binding holder for a screen with an app bar, a circular and a linear progress
 * view, a title, four section containers, an icon, a hint, a web view, and a nested
 * LottieDialogBinding kept as toolbar. The constructor sets every view field once. A Game model
 * sits in mModel for the concrete subclass's setModel, and getModel returns it.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.common.widget.CircleProgressView;
import com.gh.zqzs.common.widget.NestedScrollDWebView;
import com.gh.zqzs.common.widget.ProgressView;
import com.google.android.material.appbar.AppBarLayout;

import app.model2.Game;

public abstract class ProgressScreenBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CircleProgressView circleProgress;

  @NonNull
  public final ProgressView progress;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout sectionOne;

  @NonNull
  public final LinearLayout sectionTwo;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout sectionThree;

  /**
   * A nested binding whose views sit inside this layout; reach them through its own fields.
   */
  @NonNull
  public final LottieDialogBinding toolbar;

  @NonNull
  public final LinearLayout sectionFour;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final NestedScrollDWebView webView;

  @Nullable
  protected Game mModel;

  /**
   * Four LinearLayout parameters (sectionOne to sectionFour) and two TextView parameters (title,
   * tvHint) share types. A subclass that passes them in another order still compiles but wires the
   * wrong views.
   */
  protected ProgressScreenBinding(@Nullable Object component,
      @NonNull View root, int localFieldCount, @NonNull AppBarLayout appBar,
      @NonNull CircleProgressView circleProgress, @NonNull ProgressView progress,
      @NonNull TextView title, @NonNull LinearLayout sectionOne,
      @NonNull LinearLayout sectionTwo, @NonNull ImageView ivIcon,
      @NonNull LinearLayout sectionThree, @NonNull LottieDialogBinding toolbar,
      @NonNull LinearLayout sectionFour, @NonNull TextView tvHint,
      @NonNull NestedScrollDWebView webView) {
    super(component, root, localFieldCount);
    this.appBar = appBar;
    this.circleProgress = circleProgress;
    this.progress = progress;
    this.title = title;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.ivIcon = ivIcon;
    this.sectionThree = sectionThree;
    this.toolbar = toolbar;
    this.sectionFour = sectionFour;
    this.tvHint = tvHint;
    this.webView = webView;
  }

  /**
   * Null is allowed by the annotation; what gets bound is up to the implementation.
   */
  public abstract void setModel(@Nullable Game model);

  @Nullable
  public Game getModel() {
    return mModel;
  }
}

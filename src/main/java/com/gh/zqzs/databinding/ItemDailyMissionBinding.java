/*
 * Declares the four exposed views of a daily mission row and its two bindable variables, a pending
 * flag and a DailyMission. The concrete subclass implements both setters and the binding pass; the
 * getters here return whatever was last set.
 */
package com.gh.zqzs.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.data.DailyMission;

public abstract class ItemDailyMissionBinding extends ViewDataBinding {
  @NonNull
  public final TextView attainStatus;

  @NonNull
  public final TextView finishedLabel;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView doingLabel;

  /**
   * Boxed, so it can be null; the implementation unboxes null as false.
   */
  @Bindable
  protected Boolean mPending;

  @Bindable
  protected DailyMission mMission;

  /**
   * displayOrRewardContainer is accepted but not stored in a field.
   */
  protected ItemDailyMissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView attainStatus, TextView finishedLabel, ProgressBar progressBar, TextView doingLabel,
      LinearLayout displayOrRewardContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attainStatus = attainStatus;
    this.finishedLabel = finishedLabel;
    this.progressBar = progressBar;
    this.doingLabel = doingLabel;
  }

  public abstract void setPending(@Nullable Boolean pending);

  public abstract void setMission(@Nullable DailyMission mission);

  @Nullable
  public Boolean getPending() {
    return mPending;
  }

  /**
   * Returns the last mission passed to setMission, or null before any call.
   */
  @Nullable
  public DailyMission getMission() {
    return mMission;
  }
}

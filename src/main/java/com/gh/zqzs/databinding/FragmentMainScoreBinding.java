/*
 * Declares the views and bindable state that the score screen's binding exposes, and leaves the
 * setters to a concrete subclass that turns them into view updates. The constructor receives views
 * already located in the layout and keeps some of them as public fields.
 */
package com.gh.zqzs.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.zqzs.common.widget.LoadingView;
import com.gh.zqzs.common.widget.RedPacketRainView;
import com.gh.zqzs.common.widget.swipeRefresh.SwipeRefreshLayout;
import com.gh.zqzs.data.UserInfo;
import com.yy.mobile.rollingtextview.RollingTextView;

public abstract class FragmentMainScoreBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final ImageView exchangeIcon;

  @NonNull
  public final ImageView getBigImage;

  @NonNull
  public final TextView exchangeCoinText;

  @NonNull
  public final RedPacketRainView redPacketRainView;

  @NonNull
  public final ImageView refreshImage;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final RollingTextView scoreText;

  @NonNull
  public final LinearLayout exchangeLayout;

  @Bindable
  protected Boolean mLoggedIn;

  @Bindable
  protected Boolean mShowContainer;

  /**
   * The view parameters must arrive in exactly this order, because the subclass passes them by
   * position from its bindings array. Nine of them are kept as fields.
   */
  protected FragmentMainScoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     RelativeLayout centerVp, TextView containerOne, LinearLayout exchangeCoin,
                                     FrameLayout bottomContainer, ImageView exchangeIcon, ImageView getBigImage,
                                     TextView exchangeCoinText, LoadingView pgListLoading, RecyclerView recyclerview,
                                     RedPacketRainView redPacketRainView, ImageView refreshImg,
                                     SwipeRefreshLayout swiperefresh, ImageView topIv, TextView tvAction,
                                     TextView tvRefresh, RollingTextView tvScore, LinearLayout llExchange) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomContainer = bottomContainer;
    this.exchangeIcon = exchangeIcon;
    this.getBigImage = getBigImage;
    this.exchangeCoinText = exchangeCoinText;
    this.redPacketRainView = redPacketRainView;
    // refreshImg, tvAction, tvScore and llExchange are stored under different names: refreshImage,
    // actionText, scoreText and exchangeLayout.
    this.refreshImage = refreshImg;
    this.actionText = tvAction;
    this.scoreText = tvScore;
    this.exchangeLayout = llExchange;
  }

  public abstract void setUserInfo(@Nullable UserInfo userInfo);

  /**
   * Returns the last value given to setShowContainer, which may be null.
   */
  @Nullable
  public Boolean getShowContainer() {
    return mShowContainer;
  }

  public abstract void setShowContainer(@Nullable Boolean showContainer);

  public abstract void setLoggedIn(@Nullable Boolean loggedIn);
}

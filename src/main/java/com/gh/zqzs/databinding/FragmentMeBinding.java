/*
 * Declares the views and nine @Bindable values of this binding. The constructor receives the
 * located views in a fixed order and keeps 18 of them as public fields. The abstract setters are
 * left to an implementing class.
 */
package com.gh.zqzs.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.common.widget.MyScrollView;
import com.gh.zqzs.data.UserInfo;

public abstract class FragmentMeBinding extends ViewDataBinding {

  /**
   * Fields do not always share their parameter's name. vipContainer takes llVipExist, userCard
   * takes rlUserCard, and scoreText takes headerCoinText.
   */
  @NonNull
  public final LinearLayout vipContainer;

  @NonNull
  public final RelativeLayout userCard;

  @NonNull
  public final LinearLayout giftContainer;

  @NonNull
  public final ImageView settingsIcon;

  @NonNull
  public final ImageView messageIcon;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final ImageView avatarIcon;

  @NonNull
  public final ImageView cornerIcon;

  @NonNull
  public final LinearLayout signInContainer;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final MyScrollView scrollView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView couponText;

  @NonNull
  public final TextView giftText;

  @NonNull
  public final TextView signInText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final View bottomDivider;

  @Bindable
  protected Boolean mLoggedIn;

  @Bindable
  protected UserInfo mUserInfo;

  @Bindable
  protected Boolean mShowGift;

  @Bindable
  protected Boolean mShowMessage;

  @Bindable
  protected Boolean mShowScore;

  @Bindable
  protected Boolean mShowCoupon;

  @Bindable
  protected Boolean mShowSignIn;

  @Bindable
  protected String mNickname;

  @Bindable
  protected Boolean mShowVipBadge;

  /**
   * Callers must pass the views in exactly this order, since only position ties an argument to a
   * field. Swapping two views of the same type still compiles but binds the wrong view.
   */
  protected FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              CardView cvVip, TextView tvApply, TextView tvGoApply, RelativeLayout clApply,
                              TextView tvName, TextView tvDate, RelativeLayout rlVipNonexistent,
                              TextView tvUserName, TextView tvMember, LinearLayout llVipExist, RelativeLayout rlVip,
                              RelativeLayout cardTag, TextView tvCardTag, TextView tvCardTagRight,
                              RelativeLayout rlUserCard, LinearLayout giftContainer, ImageView settingsIcon,
                              ImageView messageIcon, ImageView vipIcon, ImageView avatarIcon, ImageView cornerIcon,
                              LinearLayout signInContainer, LinearLayout infoContainer, LinearLayout actionContainer,
                              LinearLayout footerContainer, TextView nicknameText, MyScrollView scrollView,
                              View divider, TextView headerCoinText, TextView tvCoinTitleLeft,
                              TextView tvCoinTitleRight, TextView couponLabelText, TextView couponText,
                              TextView exchangeText, TextView cardTagRightFooterTop, TextView giftText,
                              TextView cardTagRightFooterBottom, TextView signInText, TextView tvSignTop,
                              TextView messageLabelText, TextView tvKcTitle, TextView tvKcSiger,
                              TextView messageText, RelativeLayout subFooterContainer, View bottomDivider) {
    // The local field count goes straight to ViewDataBinding, which uses it to size its table of
    // observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.vipContainer = llVipExist;
    this.userCard = rlUserCard;
    this.giftContainer = giftContainer;
    this.settingsIcon = settingsIcon;
    this.messageIcon = messageIcon;
    this.vipIcon = vipIcon;
    this.avatarIcon = avatarIcon;
    this.cornerIcon = cornerIcon;
    this.signInContainer = signInContainer;
    this.nicknameText = nicknameText;
    this.scrollView = scrollView;
    this.divider = divider;
    this.scoreText = headerCoinText;
    this.couponText = couponText;
    this.giftText = giftText;
    this.signInText = signInText;
    this.messageText = messageText;
    this.bottomDivider = bottomDivider;
  }

  /**
   * These setters are declared here and implemented elsewhere. Nothing in this class reads the
   * m-fields, so their effect on the views depends on that implementation.
   */
  public abstract void setLoggedIn(@Nullable Boolean loggedIn);

  public abstract void setUserInfo(@Nullable UserInfo userInfo);

  public abstract void setShowGift(@Nullable Boolean showGift);

  public abstract void setShowMessage(@Nullable Boolean showMessage);

  public abstract void setShowScore(@Nullable Boolean showScore);

  public abstract void setShowCoupon(@Nullable Boolean showCoupon);

  public abstract void setShowSignIn(@Nullable Boolean showSignIn);

  public abstract void setNickname(@Nullable String nickname);

  public abstract void setShowVipBadge(@Nullable Boolean showVipBadge);
}

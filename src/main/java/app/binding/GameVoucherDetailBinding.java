/*
 * Abstract data-binding base for the voucher detail screen. A subclass passes in the inflated
 * layout's views, which are kept under positional names and, for fourteen of them, also under
 * ID-based alias fields that point at the same view objects. The subclass implements setModel and
 * stores the voucher in mModel for getModel to return. The static inflate methods build the layout
 * without a parent, so the caller must add the root to a hierarchy itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model2.Voucher;

import com.beieryouxi.zqyxh.R;

public abstract class GameVoucherDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageView iconFirst;

  @NonNull
  public final ImageView iconSecond;

  @NonNull
  public final ImageView iconThird;

  @NonNull
  public final ImageView iconFourth;

  @NonNull
  public final LinearLayout layoutFirst;

  @NonNull
  public final LinearLayout layoutSecond;

  @NonNull
  public final LinearLayout layoutThird;

  @NonNull
  public final LinearLayout layoutFourth;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final TextView labelSix;

  @NonNull
  public final TextView labelSeven;

  @NonNull
  public final TextView labelEight;

  @NonNull
  public final TextView labelNine;

  @NonNull
  public final TextView labelTen;

  @NonNull
  public final TextView labelEleven;

  @NonNull
  public final TextView labelTwelve;

  @NonNull
  public final TextView labelThirteen;

  @NonNull
  public final LinearLayout extraLayout;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final TextView titleText;

  // The views the screen reads under their ids' names.
  public final FrameLayout flOperation;
  public final ImageView ivIncreaseFlag;
  public final ImageView ivVoucherLeftBg;
  public final ImageView ivVoucherUseTips;
  public final TextView tvGameVersionSuffix;
  public final TextView tvIncreaseInfo;
  public final TextView tvMoney;
  public final TextView tvOrderAmountLimit;
  public final TextView tvRepeatUseMoney;
  public final TextView tvRepeatUseMoneyLabel;
  public final TextView tvSeeRange;
  public final TextView tvUsageLimit;
  public final TextView tvVoucherGetTips;
  public final LinearLayout useRecordContainer;

  /**
   * Null until the subclass's setModel stores a voucher.
   */
  protected Voucher mModel;

  protected GameVoucherDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, FrameLayout contentFrame, ImageView iconFirst, ImageView iconSecond,
      ImageView iconThird, ImageView iconFourth, LinearLayout layoutFirst, LinearLayout layoutSecond,
      LinearLayout layoutThird, LinearLayout layoutFourth, ConstraintLayout rootLayout,
      TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour,
      TextView labelFive, TextView labelSix, TextView labelSeven, TextView labelEight,
      TextView labelNine, TextView labelTen, TextView labelEleven, TextView labelTwelve,
      TextView labelThirteen, LinearLayout extraLayout, TextView extraText) {
    // The field count tells ViewDataBinding how many observable fields the subclass listens to.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.contentFrame = contentFrame;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.iconFourth = iconFourth;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.layoutThird = layoutThird;
    this.layoutFourth = layoutFourth;
    this.rootLayout = rootLayout;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.labelEight = labelEight;
    this.labelNine = labelNine;
    this.labelTen = labelTen;
    this.labelEleven = labelEleven;
    this.labelTwelve = labelTwelve;
    this.labelThirteen = labelThirteen;
    this.extraLayout = extraLayout;
    this.extraText = extraText;
    // Aliases map by position, so tvMoney is labelFour and useRecordContainer is extraLayout;
    // iconThird, labelOne, labelNine, labelEleven, labelThirteen, titleText, extraText, rootLayout
    // and the four numbered layouts get no alias.
    this.flOperation = contentFrame;
    this.ivIncreaseFlag = iconFirst;
    this.ivVoucherLeftBg = iconSecond;
    this.ivVoucherUseTips = iconFourth;
    this.tvGameVersionSuffix = labelTwo;
    this.tvIncreaseInfo = labelThree;
    this.tvMoney = labelFour;
    this.tvOrderAmountLimit = labelFive;
    this.tvRepeatUseMoney = labelSix;
    this.tvRepeatUseMoneyLabel = labelSeven;
    this.tvSeeRange = labelEight;
    this.tvUsageLimit = labelTen;
    this.tvVoucherGetTips = labelTwelve;
    this.useRecordContainer = extraLayout;
  }

  public abstract void setModel(@Nullable Voucher model);

  @NonNull
  public static GameVoucherDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default component set through DataBindingUtil, which is null when none was
    // set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GameVoucherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates fragment_game_voucher_detail with no parent and attachToRoot false,
    // then returns the binding for it cast to this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_game_voucher_detail, null, false, component);
  }

    @Nullable
    public Voucher getModel() {
        return mModel;
    }

}

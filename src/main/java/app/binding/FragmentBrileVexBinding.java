/*
 * Binds the fragment_sell_account layout to a class of final view fields under a FrameLayout root.
 * Both inflate methods inflate the layout and hand the tree to bind. bind looks up every required
 * view by id in a fixed order and builds the instance only after all thirty-one are found. The
 * first id that is absent aborts the lookup with a NullPointerException naming its resource.
 * Callers keep the returned instance, read the fields directly and use getRoot as the view to
 * show.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.js.DWebView;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.game.GameIconView;
import com.gh.zqzs.common.widget.text.SuperTextView;
import com.google.android.flexbox.FlexboxLayout;

public final class FragmentBrileVexBinding {
  /**
   * Private and reached only through getRoot; typed as FrameLayout because bind casts the inflated
   * root to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView addImage;

  @NonNull
  public final TextView earIcon;

  /**
   * Filled from the et_beizhu id rather than an id matching the field name; etDescription is
   * likewise filled from et_miaosu.
   */
  @NonNull
  public final EditText etRemark;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final GameIconView gameIconContainer;

  @NonNull
  public final FlexboxLayout imgContainer;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Filled from the ll_container_select_xiaohao id.
   */
  @NonNull
  public final LinearLayout llSelectXiaohao;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ScrollView mainContentView;

  @NonNull
  public final EditText serverArea;

  /**
   * Plain View: bind does no cast for it, so any view class carrying the split_line id satisfies
   * it.
   */
  @NonNull
  public final View splitLine;

  @NonNull
  public final TextView tvFour;

  @NonNull
  public final CustomPainSizeTextView tvGameName;

  @NonNull
  public final SuperTextView tvGameNameVersionSuffix;

  @NonNull
  public final TextView tvOne2;

  @NonNull
  public final TextView tvPriceHint;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final TextView tvRealMoney;

  @NonNull
  public final TextView tvRealRechargeLabel;

  @NonNull
  public final TextView tvSelectAccount;

  @NonNull
  public final TextView tvServerAreaLabel;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvTotalMoney;

  @NonNull
  public final TextView tvTotalRechargeLabel;

  @NonNull
  public final TextView tvXiaohao;

  @NonNull
  public final RelativeLayout vpHint;

  @NonNull
  public final DWebView webView;

  /**
   * Private, so every instance comes from bind, which has confirmed each argument is non-null
   * before calling it.
   */
  private FragmentBrileVexBinding(@NonNull FrameLayout rootView, @NonNull ImageView addImage,
      @NonNull TextView earIcon, @NonNull EditText etRemark, @NonNull EditText etDescription,
      @NonNull EditText etPrice, @NonNull EditText etTitle, @NonNull GameIconView gameIconContainer,
      @NonNull FlexboxLayout imgContainer, @NonNull ImageView ivArrow,
      @NonNull LinearLayout llSelectXiaohao, @NonNull LinearLayout llContent,
      @NonNull ScrollView mainContentView, @NonNull EditText serverArea,
      @NonNull View splitLine, @NonNull TextView tvFour, @NonNull CustomPainSizeTextView tvGameName,
      @NonNull SuperTextView tvGameNameVersionSuffix, @NonNull TextView tvOne2,
      @NonNull TextView tvPriceHint, @NonNull TextView tvPriceUnit, @NonNull TextView tvRealMoney,
      @NonNull TextView tvRealRechargeLabel, @NonNull TextView tvSelectAccount,
      @NonNull TextView tvServerAreaLabel, @NonNull TextView tvSubmit, @NonNull TextView tvThree,
      @NonNull TextView tvTotalMoney, @NonNull TextView tvTotalRechargeLabel,
      @NonNull TextView tvXiaohao, @NonNull RelativeLayout vpHint, @NonNull DWebView webView) {
    this.rootView = rootView;
    this.addImage = addImage;
    this.earIcon = earIcon;
    this.etRemark = etRemark;
    this.etDescription = etDescription;
    this.etPrice = etPrice;
    this.etTitle = etTitle;
    this.gameIconContainer = gameIconContainer;
    this.imgContainer = imgContainer;
    this.ivArrow = ivArrow;
    this.llSelectXiaohao = llSelectXiaohao;
    this.llContent = llContent;
    this.mainContentView = mainContentView;
    this.serverArea = serverArea;
    this.splitLine = splitLine;
    this.tvFour = tvFour;
    this.tvGameName = tvGameName;
    this.tvGameNameVersionSuffix = tvGameNameVersionSuffix;
    this.tvOne2 = tvOne2;
    this.tvPriceHint = tvPriceHint;
    this.tvPriceUnit = tvPriceUnit;
    this.tvRealMoney = tvRealMoney;
    this.tvRealRechargeLabel = tvRealRechargeLabel;
    this.tvSelectAccount = tvSelectAccount;
    this.tvServerAreaLabel = tvServerAreaLabel;
    this.tvSubmit = tvSubmit;
    this.tvThree = tvThree;
    this.tvTotalMoney = tvTotalMoney;
    this.tvTotalRechargeLabel = tvTotalRechargeLabel;
    this.tvXiaohao = tvXiaohao;
    this.vpHint = vpHint;
    this.webView = webView;
  }

  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that bind received and cast; this is the view to place on
    // screen.
    return rootView;
  }

  @NonNull
  public static FragmentBrileVexBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params come from the layout file alone and
    // are not adapted to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrileVexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent so the inflater can build layout params that fit it, but never attaches
    // here; attaching, when asked for, happens next through addView.
    View root = inflater.inflate(R.layout.fragment_sell_account, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root, so a layout lacking any required id fails here with the exception
    // thrown by bind.
    return bind(root);
  }

  @NonNull
  public static FragmentBrileVexBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; it is assigned before each lookup, so after a break
    // it still names the view that was not found.
    int id;
    // Labeled block used as a jump target: any failed lookup breaks out to the error path below,
    // while full success returns from inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.add_image;
      // findChildViewById searches the root's children for the id; a view of another class
      // carrying this id makes the cast throw ClassCastException instead of reaching the
      // missing-view error.
      ImageView addImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.ear_icon;
      TextView earIcon = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (earIcon == null) {
        break missingId;
      }

      id = R.id.et_beizhu;
      EditText etRemark = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.et_miaosu;
      EditText etDescription = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.et_price;
      EditText etPrice = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.game_icon_container;
      GameIconView gameIconContainer = (GameIconView) ViewBindings.findChildViewById(rootView, id);
      if (gameIconContainer == null) {
        break missingId;
      }

      id = R.id.img_container;
      FlexboxLayout imgContainer = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
      if (imgContainer == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_container_select_xiaohao;
      LinearLayout llSelectXiaohao = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSelectXiaohao == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.main_content_view;
      ScrollView mainContentView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (mainContentView == null) {
        break missingId;
      }

      id = R.id.server_area;
      EditText serverArea = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (serverArea == null) {
        break missingId;
      }

      id = R.id.split_line;
      View splitLine = ViewBindings.findChildViewById(rootView, id);
      if (splitLine == null) {
        break missingId;
      }

      id = R.id.tv_four;
      TextView tvFour = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFour == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      CustomPainSizeTextView tvGameName = (CustomPainSizeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_game_name_version_suffix;
      SuperTextView tvGameNameVersionSuffix = (SuperTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGameNameVersionSuffix == null) {
        break missingId;
      }

      id = R.id.tv_one2;
      TextView tvOne2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOne2 == null) {
        break missingId;
      }

      id = R.id.tv_price_hint;
      TextView tvPriceHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPriceHint == null) {
        break missingId;
      }

      id = R.id.tv_price_unit;
      TextView tvPriceUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_real_money;
      TextView tvRealMoney = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRealMoney == null) {
        break missingId;
      }

      id = R.id.tv_real_recharge_label;
      TextView tvRealRechargeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRealRechargeLabel == null) {
        break missingId;
      }

      id = R.id.tv_select_account;
      TextView tvSelectAccount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAccount == null) {
        break missingId;
      }

      id = R.id.tv_server_area_label;
      TextView tvServerAreaLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvServerAreaLabel == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_three;
      TextView tvThree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tv_total_money;
      TextView tvTotalMoney = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      id = R.id.tv_total_recharge_label;
      TextView tvTotalRechargeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRechargeLabel == null) {
        break missingId;
      }

      id = R.id.tv_xiaohao;
      TextView tvXiaohao = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvXiaohao == null) {
        break missingId;
      }

      id = R.id.vp_hint;
      RelativeLayout vpHint = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (vpHint == null) {
        break missingId;
      }

      id = R.id.web_view;
      DWebView webView = (DWebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all thirty-one lookups succeeded; casting the root throws
      // ClassCastException if the layout's root is not a FrameLayout.
      return new FragmentBrileVexBinding((FrameLayout) rootView, addImage, earIcon, etRemark,
          etDescription, etPrice, etTitle, gameIconContainer, imgContainer, ivArrow,
          llSelectXiaohao, llContent, mainContentView, serverArea, splitLine, tvFour, tvGameName,
          tvGameNameVersionSuffix, tvOne2, tvPriceHint, tvPriceUnit, tvRealMoney,
          tvRealRechargeLabel, tvSelectAccount, tvServerAreaLabel, tvSubmit, tvThree, tvTotalMoney,
          tvTotalRechargeLabel, tvXiaohao, vpHint, webView);
    }
    // id holds the last id tried. For example, if add_image is found but ear_icon is absent, the
    // break comes right after the ear_icon lookup, so id equals R.id.ear_icon and its full
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first absent view in lookup order; later lookups are never attempted, so
    // other absent ids go unreported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the views of a game card with a CardView wrapping a NormalVideoView, and the Game it
 * shows. The concrete subclass finds the views and passes them to the constructor, and inflate
 * creates that subclass through data binding with the default component. setViewModel is abstract,
 * and getViewModel returns the protected mViewModel field that this base shares with the subclass.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model2.Game;
import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.view.NormalVideoView;
import com.gh.zqzs.common.widget.DiscountTagView;
import com.gh.zqzs.common.widget.game.GameIconView;
import com.gh.zqzs.common.widget.game.WelfareTagsLayout;
import com.gh.zqzs.common.widget.text.SuperTextView;

/**
 * Abstract base for a game card with a video above it in a section list
 * (item_bankuai_game_with_video); only the name is bound, the holder fills in the rest.
 */
public abstract class BankuaiGameWithVideoItemBinding extends ViewDataBinding {
  public final LinearLayout rootLayout;

  public final DiscountTagView discountTag;

  public final GameIconView gameIcon;

  public final LinearLayout llGameDescription;

  public final LinearLayout llGamePlayerCount;

  public final WelfareTagsLayout llWelfareTags;

  public final SuperTextView titleText;

  public final TextView tvGameOpenServerTime;

  public final TextView tvGamePlayerCount;

  public final TextView tvGameTags;

  public final CardView cardView;

  public final NormalVideoView videoView;

  public final View viewDividerGameTags;

  /**
   * Never written in this class, so getViewModel returns null until a subclass assigns it.
   */
  protected Game mViewModel;

  /**
   * The arguments are positional and several share a type, such as the three TextViews and the two
   * description LinearLayouts. Swapping two of them still compiles but binds the wrong view.
   */
  protected BankuaiGameWithVideoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, DiscountTagView discountTag, GameIconView gameIcon,
      LinearLayout llGameDescription, LinearLayout llGamePlayerCount, WelfareTagsLayout llWelfareTags,
      SuperTextView titleText, TextView tvGameOpenServerTime, TextView tvGamePlayerCount,
      TextView tvGameTags, CardView cardView, NormalVideoView videoView, View viewDividerGameTags) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.discountTag = discountTag;
    this.gameIcon = gameIcon;
    this.llGameDescription = llGameDescription;
    this.llGamePlayerCount = llGamePlayerCount;
    this.llWelfareTags = llWelfareTags;
    this.titleText = titleText;
    this.tvGameOpenServerTime = tvGameOpenServerTime;
    this.tvGamePlayerCount = tvGamePlayerCount;
    this.tvGameTags = tvGameTags;
    this.cardView = cardView;
    this.videoView = videoView;
    this.viewDividerGameTags = viewDividerGameTags;
  }

  /**
   * Left to the subclass. getViewModel only reports what ends up in mViewModel.
   */
  public abstract void setViewModel(Game viewModel);

  public static BankuaiGameWithVideoItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The cast throws ClassCastException if item_bankuai_game_with_video maps to another binding
    // class. Passing attachToRoot true adds the card to root immediately.
    return (BankuaiGameWithVideoItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_bankuai_game_with_video, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public Game getViewModel() {
    return mViewModel;
  }
}

/*
 * Keeps the views of a game card in a section list together with the Game it shows. The
 * constructor receives each view already located by the concrete subclass, and inflate builds that
 * subclass through data binding. setGame is left to the subclass, and getGame reads back the
 * protected game field, the one piece of state this base shares with it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model2.Game;
import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.DiscountTagView;
import com.gh.zqzs.common.widget.game.GameIconView;
import com.gh.zqzs.common.widget.game.WelfareTagsLayout;
import com.gh.zqzs.common.widget.text.SuperTextView;

/**
 * Abstract base for a game card in a section list (item_bankuai_game); only the name is bound,
 * the holder fills in the rest.
 */
public abstract class BankuaiGameBinding extends ViewDataBinding {
  public final LinearLayout rootLayout;

  public final DiscountTagView discountTag;

  public final GameIconView gameIcon;

  public final LinearLayout llGameDescription;

  public final LinearLayout llGamePlayerCount;

  public final WelfareTagsLayout llWelfareTags;

  public final SuperTextView discountText;

  public final TextView tvGameOpenServerTime;

  public final TextView tvGamePlayerCount;

  public final TextView tvGameTags;

  public final View viewDividerGameTags;

  /**
   * Read by getGame but never written in this class, so it stays null until a subclass assigns it.
   */
  protected Game game;

  /**
   * Each argument lands in the field of the same name. ViewDataBinding sizes its table of observed
   * fields from _localFieldCount, so that number must match what the subclass observes.
   */
  protected BankuaiGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, DiscountTagView discountTag, GameIconView gameIcon,
      LinearLayout llGameDescription, LinearLayout llGamePlayerCount, WelfareTagsLayout llWelfareTags,
      SuperTextView discountText, TextView tvGameOpenServerTime, TextView tvGamePlayerCount,
      TextView tvGameTags, View viewDividerGameTags) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.discountTag = discountTag;
    this.gameIcon = gameIcon;
    this.llGameDescription = llGameDescription;
    this.llGamePlayerCount = llGamePlayerCount;
    this.llWelfareTags = llWelfareTags;
    this.discountText = discountText;
    this.tvGameOpenServerTime = tvGameOpenServerTime;
    this.tvGamePlayerCount = tvGamePlayerCount;
    this.tvGameTags = tvGameTags;
    this.viewDividerGameTags = viewDividerGameTags;
  }

  public abstract void setGame(Game game);

  public static BankuaiGameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. The cast throws ClassCastException if item_bankuai_game
    // maps to another binding class. With attachToRoot false, root only supplies the layout params
    // of the card's root view.
    return (BankuaiGameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_bankuai_game, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public Game getGame() {
    return game;
  }
}

/*
 * Declares the abstract data-binding base for a game row with an icon, a container, a scrolling
 * name text, and a player-count text. It keeps the Game being shown. The concrete subclass
 * provided by the data-binding runtime builds it and implements setItem.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.MarqueeTextView;
import com.gh.zqzs.common.widget.game.GameIconView;

import app.model2.Game;

public abstract class GameItemBinding5 extends ViewDataBinding {
  @NonNull
  public final GameIconView gameIconView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final MarqueeTextView tvGameName;

  @NonNull
  public final CustomPainSizeTextView tvPlayerCount;

  /**
   * Holds the game last handed to setItem. This class never reads or writes it.
   */
  protected Game mItem;

  protected GameItemBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      GameIconView gameIconView, LinearLayout container, MarqueeTextView tvGameName,
      CustomPainSizeTextView tvPlayerCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameIconView = gameIconView;
    this.container = container;
    this.tvGameName = tvGameName;
    this.tvPlayerCount = tvPlayerCount;
  }

  /**
   * Implementations store the game and schedule the row to rebind. Null is permitted.
   */
  public abstract void setItem(@Nullable Game item);
}

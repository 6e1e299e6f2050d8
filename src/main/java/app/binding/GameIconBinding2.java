/*
 * Holds one GameIconView and a GameIcon variable. The setter is abstract, and the getter returns
 * whatever the concrete binding stored in gameItem, which is null by default.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model2.GameIcon;
import com.gh.zqzs.common.widget.game.GameIconView;

public abstract class GameIconBinding2 extends ViewDataBinding {

	public final GameIconView gameIconView;
	protected GameIcon gameItem;

	protected GameIconBinding2(Object _bindingComponent, View _root, int _localFieldCount, GameIconView gameIconView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.gameIconView = gameIconView;
	}

	public abstract void setGameItem(GameIcon gameItem);

  public GameIcon getGameItem() {
    return gameItem;
  }
}

/*
 * Base type for a hot-game search item that exposes icon, name and price views and holds the Game
 * being shown. Subclasses implement setGame. inflate builds the layout with no parent, and getGame
 * returns the stored game.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model2.Game;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.game.GameIconView;
import com.gh.zqzs.common.widget.text.SuperTextView;

public abstract class SearchHotGameBinding extends ViewDataBinding {

    protected Game mGame;
    public final GameIconView gameIcon;
    public final SuperTextView tvPrice;
    public final TextView tvName;

    /**
     * Parameters come in icon, name, price order, which is not the order the fields are declared
     * in.
     */
    protected SearchHotGameBinding(Object _bindingComponent, View _root, int _localFieldCount, GameIconView gameIcon1, TextView tvName1, SuperTextView tvPrice1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gameIcon = gameIcon1;
        this.tvName = tvName1;
        this.tvPrice = tvPrice1;
    }

    public abstract void setGame(Game game);

    /**
     * Uses the default binding component.
     */
    public static SearchHotGameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchHotGameBinding inflate(LayoutInflater inflater, Object component) {
        // With no parent and no attaching, the root's layout params from XML are not resolved
        // against a container. The caller has to add the view itself.
        return (SearchHotGameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_search_hot_game, null, false, component);
    }

  /**
   * Returns the field with no rebinding; it is null until a subclass sets it.
   */
  public Game getGame() {
    return mGame;
  }
}

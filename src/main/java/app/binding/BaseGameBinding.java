/*
 * Abstract data-binding base for a game row. A subclass constructor passes in four view
 * references, and the class also holds the bound Game. Subclasses implement setItem, and getItem
 * reads back the protected item field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.game.GameIconView;

import app.model2.Game;

public abstract class BaseGameBinding extends ViewDataBinding {

    public final GameIconView gameIcon;
    public final ImageView imageView;
    public final CustomPainSizeTextView primaryText;
    public final CustomPainSizeTextView secondaryText;
    protected Game item;

    protected BaseGameBinding(Object bindingComponent, View root, int localFieldCount
        , GameIconView gameIcon
        , ImageView imageView
        , CustomPainSizeTextView primaryText
        , CustomPainSizeTextView secondaryText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.gameIcon = gameIcon;
        this.imageView = imageView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    /**
     * Each subclass decides how a Game is stored in item and pushed to the views; getItem only
     * reads the field.
     */
    public abstract void setItem(Game Item);

  public Game getItem() {
    return item;
  }
}

/*
 * Abstract data-binding base for a game row. It holds typed references to the icon, the two linear
 * layouts and the text and image views, plus the bound Game. A concrete subclass implements
 * setGameDetail and decides how the Game reaches the views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model2.Game;
import com.gh.zqzs.common.widget.game.GameIconView;

public abstract class GameCommentBinding extends ViewDataBinding {
    public final ImageView tvGameIncrease;
    public final GameIconView iconView;
    public final LinearLayout leftLayout;
    public final LinearLayout llGameLabels;
    /**
     * Protected so the subclass's setGameDetail can store the model and its binding pass can read
     * it.
     */
    protected Game gameDetail;
    public final TextView titleText;
    public final TextView tvGameUnavailable;
    public final TextView tvGameVersionSuffix;

    public abstract void setGameDetail(Game game);

    /**
     * The arguments come in layout order, not field order. Note that the imageView argument is
     * stored in tvGameIncrease.
     */
    protected GameCommentBinding(Object bindingComponent, View view, int localFieldCount, GameIconView gameIconView, LinearLayout leftLayout, LinearLayout llGameLabels, ImageView imageView, TextView titleText, TextView tvGameUnavailable, TextView tvGameVersionSuffix) {
        super(bindingComponent, view, localFieldCount);
        this.iconView = gameIconView;
        this.leftLayout = leftLayout;
        this.llGameLabels = llGameLabels;
        this.tvGameIncrease = imageView;
        this.titleText = titleText;
        this.tvGameUnavailable = tvGameUnavailable;
        this.tvGameVersionSuffix = tvGameVersionSuffix;
    }
}

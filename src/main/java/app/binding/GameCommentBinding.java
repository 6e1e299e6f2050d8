package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model2.Game;
import com.gh.zqzs.common.widget.game.GameIconView;

/**
 * Abstract binding for a game comment row; it holds the icon, the two side layouts, the avatar and
 * the text views.
 */
public abstract class GameCommentBinding extends ViewDataBinding {
    public final ImageView avatarView;
    public final GameIconView iconView;
    public final LinearLayout leftLayout;
    public final LinearLayout rightLayout;
    protected Game gameDetail;
    public final TextView countText;
    public final TextView titleText;
    public final TextView timeText;

    public abstract void setGameDetail(Game game);

    /**
     * The view arguments must arrive in this order; each is kept in the field of the same role.
     */
    protected GameCommentBinding(Object bindingComponent, View view, int localFieldCount, GameIconView gameIconView, LinearLayout leftLayout, LinearLayout rightLayout, ImageView imageView, TextView countText, TextView titleText, TextView timeText) {
        super(bindingComponent, view, localFieldCount);
        this.iconView = gameIconView;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.avatarView = imageView;
        this.countText = countText;
        this.titleText = titleText;
        this.timeText = timeText;
    }
}

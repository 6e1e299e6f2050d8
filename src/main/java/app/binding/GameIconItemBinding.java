/*
 * Abstract data-binding base for a game icon item. It holds the icon, avatar, layout, name, time
 * and count views, plus four bindable inputs: a Game, a Topic and two Boolean flags. Each input
 * has an abstract setter that a concrete subclass implements, and the subclass also decides how
 * the inputs reach the views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.model2.Game;
import app.model2.Topic;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.MarqueeTextView;
import com.gh.zqzs.common.widget.game.GameIconView;

public abstract class GameIconItemBinding extends ViewDataBinding {
    public final ImageView avatarView;
    public final GameIconView iconView;
    public final LinearLayout layout;
    protected Game gameDetail;
    /**
     * These are boxed Booleans, so they can be null as well as true or false. The subclass's
     * binding code has to handle null.
     */
    protected Boolean isSelected;
    protected Boolean isVisible;
    public final CustomPainSizeTextView countView;
    public final MarqueeTextView nameText;
    public final MarqueeTextView timeText;
    protected Topic reviewInfo;

    public abstract void setGameDetail(Game game);

    public abstract void setReviewInfo(Topic topic);

    public abstract void setSelected(Boolean selected);

    public abstract void setVisible(Boolean visible);

    /**
     * The arguments are assigned by role, not by parameter position. For example, the imageView
     * argument becomes avatarView and gameIconView becomes iconView.
     */
    protected GameIconItemBinding(Object bindingComponent, View view, int localFieldCount, GameIconView gameIconView, ImageView imageView, LinearLayout linearLayout, MarqueeTextView nameText, MarqueeTextView timeText, CustomPainSizeTextView countView) {
        super(bindingComponent, view, localFieldCount);
        this.iconView = gameIconView;
        this.avatarView = imageView;
        this.layout = linearLayout;
        this.nameText = nameText;
        this.timeText = timeText;
        this.countView = countView;
    }
}

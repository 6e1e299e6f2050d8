/*
 * Declares the common shape of a game card binding. It holds final references to the card's
 * progress, title, icon, tag, badge and player-count views, plus a Game view model, while a
 * concrete subclass supplies setViewModel and the actual binding work. Instances are built through
 * the protected constructor, which hands the binding component, root and local field count to
 * ViewDataBinding and then stores each view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model2.Game;
import com.gh.zqzs.common.widget.CircleProgressView;
import com.gh.zqzs.common.widget.ProgressView;
import com.gh.zqzs.common.widget.game.GameIconView;
import com.gh.zqzs.common.widget.game.WelfareTagsLayout;
import com.gh.zqzs.common.widget.text.SuperTextView;

public abstract class ItemGameCardBinding extends ViewDataBinding {

    public final CircleProgressView progressCircle;
    public final ProgressView progressBar;

    public final TextView titleText;

    public final RelativeLayout containerLayout;

    public final LinearLayout containerDownload;

    public final LinearLayout rightLayout;

    public final GameIconView gameIcon;

    public final ImageView iconImage;

    public final LinearLayout llGameDescription;

    public final LinearLayout llGamePlayerCount;
    public final WelfareTagsLayout llWelfareTags;
    public final SuperTextView badgeText;
    public final TextView tvGamePlayerCount;

    public final TextView tvGamePlayerCount2;

    public final TextView tvGameTags;
    public final TextView fourthText;
    public final View viewDividerGameTags;

    /**
     * Protected so that a subclass can write it in setViewModel and read it while binding; nothing
     * in this class assigns it, so it stays null until a subclass does.
     */
    protected Game viewModel;

    /**
     * The three leading arguments go straight to ViewDataBinding, where _localFieldCount sizes the
     * tracking of observed fields; the views follow in a fixed positional order that subclasses
     * must match.
     */
    protected ItemGameCardBinding(Object _bindingComponent, View _root, int _localFieldCount, CircleProgressView progressCircle, ProgressView progressBar, TextView titleText, RelativeLayout containerLayout, LinearLayout containerDownload, LinearLayout rightLayout, GameIconView gameIcon, ImageView iconImage, LinearLayout llGameDescription, LinearLayout llGamePlayerCount, WelfareTagsLayout llWelfareTags, SuperTextView badgeText, TextView tvGamePlayerCount, TextView tvGamePlayerCount2, TextView tvGameTags, TextView fourthText, View viewDividerGameTags) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressCircle = progressCircle;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.containerLayout = containerLayout;
        this.containerDownload = containerDownload;
        this.rightLayout = rightLayout;
        this.gameIcon = gameIcon;
        this.iconImage = iconImage;
        this.llGameDescription = llGameDescription;
        this.llGamePlayerCount = llGamePlayerCount;
        this.llWelfareTags = llWelfareTags;
        this.badgeText = badgeText;
        this.tvGamePlayerCount = tvGamePlayerCount;
        this.tvGamePlayerCount2 = tvGamePlayerCount2;
        this.tvGameTags = tvGameTags;
        this.fourthText = fourthText;
        this.viewDividerGameTags = viewDividerGameTags;
    }

    /**
     * Abstract, so each concrete binding decides how a new Game reaches the views.
     */
    public abstract void setViewModel(Game viewModel);
}

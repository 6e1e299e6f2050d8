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

/**
 * Base binding for a game card item. It exposes the card's views as final fields and leaves
 * setViewModel to a subclass.
 */
public abstract class ItemGameCardBinding extends ViewDataBinding {

    public final CircleProgressView progressCircle;
    public final ProgressView progressBar;

    public final TextView titleText;

    public final RelativeLayout containerLayout;

    public final LinearLayout leftLayout;

    public final LinearLayout rightLayout;

    public final GameIconView gameIcon;

    public final ImageView iconImage;

    public final LinearLayout tagsContainer;

    public final LinearLayout bottomLayout;
    public final WelfareTagsLayout welfareTags;
    public final SuperTextView badgeText;
    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;
    public final TextView fourthText;
    /**
     * Typed as plain View because only its position or visibility is used.
     */
    public final View dividerView;

    /**
     * The current game model; subclasses write it in setViewModel and read it while binding.
     */
    protected Game viewModel;

    /**
     * Views arrive already resolved. _localFieldCount is passed unchanged to ViewDataBinding,
     * which sizes its observed fields from it.
     */
    protected ItemGameCardBinding(Object _bindingComponent, View _root, int _localFieldCount, CircleProgressView progressCircle, ProgressView progressBar, TextView titleText, RelativeLayout containerLayout, LinearLayout leftLayout, LinearLayout rightLayout, GameIconView gameIcon, ImageView iconImage, LinearLayout tagsContainer, LinearLayout bottomLayout, WelfareTagsLayout welfareTags, SuperTextView badgeText, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText, View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressCircle = progressCircle;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.containerLayout = containerLayout;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.gameIcon = gameIcon;
        this.iconImage = iconImage;
        this.tagsContainer = tagsContainer;
        this.bottomLayout = bottomLayout;
        this.welfareTags = welfareTags;
        this.badgeText = badgeText;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.dividerView = dividerView;
    }

    public abstract void setViewModel(Game viewModel);
}

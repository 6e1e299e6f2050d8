/*
 * Holds the shared references for a piece list item binding: twenty-one views and one nested
 * ItemGameIconBinding2, all passed in by a subclass constructor and exposed as public final
 * fields. It also keeps a Dorsania view model and a Game state. Of the three accessors, only
 * getPieceState is implemented here.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.model2.Game;
import app.model2.Dorsania;

import com.gh.zqzs.common.widget.LoadingView;
import com.gh.zqzs.common.widget.ProgressView;
import com.gh.zqzs.common.widget.text.SuperTextView;

/**
 * Base for item bindings that carry a Dorsania view model and a Game state. Subclasses supply the
 * setters that mark their fields for rebinding.
 */
public abstract class PieceItemBinding extends ViewDataBinding {

    public final TextView titleText;
    public final LinearLayout contentLayout;
    public final RelativeLayout headerLayout;
    public final LinearLayout footerLayout;
    public final View dividerView;
    /**
     * Holds the included game-icon layout's binding instead of a View, so that layout's children
     * are reached through it.
     */
    public final ItemGameIconBinding2 gameIconBinding;
    public final ImageView iconImage;
    public final LoadingView loadingView;
    public final TextView nameText;
    public final ImageView arrowImage;
    public final SuperTextView superText;
    public final TextView statusText;
    public final ProgressView progressView;
    public final View bottomDivider;
    public final ConstraintLayout constraintRoot;
    public final TextView priceText;
    public final TextView sizeText;
    public final  TextView timeText;
    public final TextView countText;
    public final TextView codeText;
    public final View containerDownload;
    public final View receiveLayout;
    /**
     * Protected so subclass setters can store it; unlike pieceState, no getter is offered here.
     */
    protected Dorsania viewModel;
    protected Game pieceState;

    protected PieceItemBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText,
                               LinearLayout contentLayout,
                               RelativeLayout headerLayout,
                               LinearLayout footerLayout, View dividerView, ItemGameIconBinding2 gameIconBinding,
                               ImageView iconImage, LoadingView loadingView, TextView nameText, ImageView arrowImage,
                               SuperTextView superText, TextView statusText, ProgressView progressView,
                               View bottomDivider, ConstraintLayout constraintRoot, TextView priceText, TextView sizeText,
                               TextView timeText,TextView countText, TextView codeText, View containerDownload,
                               View receiveLayout) {
        // localFieldCount is forwarded unchanged; it sizes the superclass's table of observed
        // fields.
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.dividerView = dividerView;
        this.gameIconBinding = gameIconBinding;
        this.iconImage = iconImage;
        this.loadingView = loadingView;
        this.nameText = nameText;
        this.arrowImage = arrowImage;
        this.superText = superText;
        this.statusText = statusText;
        this.progressView = progressView;
        this.bottomDivider = bottomDivider;
        this.constraintRoot = constraintRoot;
        this.priceText = priceText;
        this.sizeText = sizeText;
        this.timeText = timeText;
        this.countText = countText;
        this.codeText = codeText;
        this.containerDownload = containerDownload;
        this.receiveLayout = receiveLayout;
    }

    public abstract void setPieceState(Game pieceState);

    /**
     * Returns the value last assigned to pieceState, or null if nothing has been assigned yet.
     */
    public Game getPieceState() {
        return pieceState;
    }

    public abstract void setViewModel(Dorsania viewModel);

}

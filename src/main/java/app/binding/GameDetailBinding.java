/*
 * Declares the data-binding holder for a game detail layout, with typed view fields, an included
 * icon bar binding and a Comment view model. Subclasses implement setViewModel to store the model
 * and update the views; getViewModel only returns what was last stored in mViewModel.
 * getIvWealthLevel returns ivIcon under another name.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class GameDetailBinding extends ViewDataBinding {

    public final PieceGameIconBinding includeBar;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;
    public final android.widget.RelativeLayout layoutContainer;
    public final android.widget.ImageView ivIcon;
    public final android.widget.ImageView ivLogo;
    /**
     * Written by subclass implementations of setViewModel; null until one is supplied.
     */
    protected app.model2.Comment mViewModel;
    public final com.gh.zqzs.common.widget.CustomPainSizeTextView tvPrice;
    public final com.gh.zqzs.common.widget.CustomPainSizeTextView tvValue;
    public final com.gh.zqzs.common.widget.ExpendTextView tvDescription;
    public final android.widget.TextView tvSubtitle;
    public final android.widget.TextView tvTag;
    public final android.widget.TextView tvTitle;

    /**
     * Parameter order differs from field order, so subclasses must pass the views in exactly this
     * sequence.
     */
    protected GameDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvTitle
        , android.widget.TextView tvSubtitle
        , androidx.constraintlayout.widget.ConstraintLayout layoutRoot
        , android.widget.RelativeLayout layoutContainer
        , PieceGameIconBinding includeBar
        , android.widget.ImageView ivLogo
        , android.widget.ImageView ivIcon
        , com.gh.zqzs.common.widget.ExpendTextView tvDescription
        , com.gh.zqzs.common.widget.CustomPainSizeTextView tvValue
        , com.gh.zqzs.common.widget.CustomPainSizeTextView tvPrice
        , android.widget.TextView tvTag
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeBar = includeBar;
        this.layoutRoot = layoutRoot;
        this.layoutContainer = layoutContainer;
        this.ivIcon = ivIcon;
        this.ivLogo = ivLogo;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvDescription = tvDescription;
        this.tvValue = tvValue;
        this.tvPrice = tvPrice;
        this.tvTag = tvTag;
    }

    /**
     * Abstract so that each concrete binding decides which views to refresh when the model
     * changes.
     */
    public abstract void setViewModel(app.model2.Comment ViewModel);
    public app.model2.Comment getViewModel() {
        return mViewModel;
    }

    // the names the screens read these views under

    public android.widget.ImageView getIvWealthLevel() {
        // Returns the same ImageView that ivIcon holds; no other view is involved.
        return ivIcon;
    }
}

/*
 * Declares the binding holder for a recommendation item: thumbnail, badge, title, subtitle, count,
 * tag and divider views, plus a Message2 view model. Subclasses implement setRecommendViewModel.
 * No getter is declared here, so the model is reachable only through the protected field.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RecommendItemBinding extends ViewDataBinding {

    public final android.widget.ImageView ivBadge;
    public final android.widget.ImageView ivThumb;
    protected app.model2.Message2 mRecommendViewModel;
    public final android.view.View divider;
    public final android.widget.TextView tvCount;
    public final android.widget.TextView tvSubtitle;
    public final android.widget.TextView tvTag;
    public final android.widget.TextView tvTitle;

    /**
     * Views are stored in the order they arrive, so subclasses must pass them in this sequence.
     */
    protected RecommendItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivThumb
        , android.widget.ImageView ivBadge
        , android.widget.TextView tvTitle
        , android.widget.TextView tvSubtitle
        , android.widget.TextView tvCount
        , android.widget.TextView tvTag
        , android.view.View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivThumb = ivThumb;
        this.ivBadge = ivBadge;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvCount = tvCount;
        this.tvTag = tvTag;
        this.divider = divider;
    }

    public abstract void setRecommendViewModel(app.model2.Message2 RecommendViewModel);
}

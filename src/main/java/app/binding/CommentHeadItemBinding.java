/*
 * Holds the views of the comment_head_item layout as public fields and attaches such a holder to a
 * view that is already inflated. Both bind overloads end in ViewDataBinding.bind with that layout
 * id, and the result is cast to this abstract type. The concrete subclass tied to the layout
 * supplies the actual behaviour.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;

public abstract class CommentHeadItemBinding extends ViewDataBinding {

    public final TextView tvHeadTitle;
    public final LinearLayout headItemMyCommentMore;
    public final TextView tvHeadSubtitle;
    public final ConstraintLayout rootLayout;

    public final ConstraintLayout headItemSortContainer;
    public final TextView tvHeadExtra;

    /**
     * Subclasses must pass the views in this order: layoutContainer becomes headItemMyCommentMore,
     * and rootLayout is stored in two fields.
     */
    protected CommentHeadItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvHeadTitle
        , LinearLayout layoutContainer
        , TextView tvHeadSubtitle
        , ConstraintLayout rootLayout
        , TextView tvHeadExtra
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvHeadTitle = tvHeadTitle;
        this.headItemMyCommentMore = layoutContainer;
        this.tvHeadSubtitle = tvHeadSubtitle;
        this.rootLayout = rootLayout;
        this.headItemSortContainer = rootLayout;
        this.tvHeadExtra = tvHeadExtra;
    }

    public static CommentHeadItemBinding bind(View view) {
        // Delegates with the default component set through DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CommentHeadItemBinding bind(View view, Object bindingComponent) {
        return (CommentHeadItemBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.comment_head_item);
    }
}

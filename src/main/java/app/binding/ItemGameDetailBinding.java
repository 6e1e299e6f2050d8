/*
 * Declares the views of a comment item layout together with a Comment variable. Binding that
 * variable is left to a concrete subclass through the abstract setItem. The constructor receives
 * the child views by position and stores them in public final fields. getItem returns the
 * protected item field, which only subclasses can assign.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.model2.Comment;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;

public abstract class ItemGameDetailBinding extends ViewDataBinding {
    public final TextView tvLike;
    public final TextView tvReply;
    public final ConstraintLayout infoLayout;
    public final RelativeLayout container;
    public final View divider;
    public final ImageView ivDelete;
    public final ImageView ivExcellentSymbol;
    public final ImageView iconThree;
    public final ImageView ivOfficial;
    public final ImageView ivWealthLevel;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView tvSortAsc;
    public final CustomPainSizeTextView sizeText;
    public final TextView tvSortDesc;
    public final TextView valueTwo;
    public final TextView tvTime;
    public final View levelDivider;
    /**
     * Null until a subclass assigns it, and getItem returns this same reference.
     */
    protected Comment item;

    /**
     * Arguments are matched to fields by position, not by name. The two leading TextViews feed
     * tvLike and tvReply. The three TextViews after the five ImageViews feed labelOne, labelTwo
     * and tvSortAsc. After the CustomPainSizeTextView, the last three feed tvSortDesc, valueTwo
     * and tvTime.
     */
    protected ItemGameDetailBinding(Object obj, View view, int i, TextView textView, TextView textView2, ConstraintLayout constraintLayout, RelativeLayout relativeLayout, View view2, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, TextView textView3, TextView textView4, TextView textView5, CustomPainSizeTextView customPainSizeTextView, TextView textView6, TextView textView7, TextView textView8) {
        super(obj, view, i);
        this.tvLike = textView;
        this.tvReply = textView2;
        this.infoLayout = constraintLayout;
        this.container = relativeLayout;
        this.divider = view2;
        this.ivDelete = imageView;
        this.ivExcellentSymbol = imageView2;
        this.iconThree = imageView3;
        this.ivOfficial = imageView4;
        this.ivWealthLevel = imageView5;
        this.labelOne = textView3;
        this.labelTwo = textView4;
        this.tvSortAsc = textView5;
        this.sizeText = customPainSizeTextView;
        this.tvSortDesc = textView6;
        this.valueTwo = textView7;
        this.tvTime = textView8;
        // The level divider carries no binding of its own; it is found by its id.
        this.levelDivider = view.findViewById(com.beieryouxi.zqyxh.R.id.level_divider);
    }

    public Comment getItem() {
        return this.item;
    }

    public abstract void setItem(Comment comment);
}

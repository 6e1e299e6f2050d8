/*
 * Declares the views of a comment item row and the Comment bound into it, leaving setItem to a
 * subclass. The constructor maps its positional parameters onto field names. Two of the dividers
 * are each stored under two names.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.model2.Comment;

import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.ExpendTextView;
import com.gh.zqzs.common.widget.text.SuperTextView;

public abstract class ItemGameDetailBinding4 extends ViewDataBinding {

    public final ConstraintLayout container;
    public final ExpendTextView descriptionView;
    public final View dividerBottom;
    public final View dividerView;
    public final ImageView ivWealthLevel;
    public final ImageView iconFour;
    public final ImageView ivDelete;
    public final ImageView iconThree;
    public final ImageView ivExcellentSymbol;
    public final LinearLayout layoutInfo;
    public final TextView rankView;
    public final CustomPainSizeTextView priceView;
    public final TextView sizeView;
    public final SuperTextView badgeView;
    public final SuperTextView tagFirst;
    public final SuperTextView tagSecond;
    public final TextView tipView;
    public final TextView titleView;
    public final View headDivide;
    public final View listDivide;

    protected Comment mItem;

    protected ItemGameDetailBinding4(Object _bindingComponent, View _root, int _localFieldCount, SuperTextView tagFirst, SuperTextView tagSecond, TextView titleView, ConstraintLayout container, LinearLayout layoutInfo, View dividerView, ImageView iconOne, ImageView iconTwo, ImageView iconThree, ImageView iconFour, ImageView iconFive, View dividerBottom, ExpendTextView descriptionView, TextView sizeView, TextView rankView, CustomPainSizeTextView priceView, SuperTextView badgeView, TextView tipView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tagFirst = tagFirst;
        this.tagSecond = tagSecond;
        this.titleView = titleView;
        this.container = container;
        this.layoutInfo = layoutInfo;
        this.dividerView = dividerView;
        // headDivide and dividerView hold the same View, so a visibility or layout change made
        // through either one shows on both.
        this.headDivide = dividerView;
        // Icon parameters one, two and five are stored as ivDelete, ivExcellentSymbol and
        // ivWealthLevel. Icons three and four keep their own names.
        this.ivDelete = iconOne;
        this.ivExcellentSymbol = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.ivWealthLevel = iconFive;
        this.dividerBottom = dividerBottom;
        // listDivide and dividerBottom likewise hold one shared View.
        this.listDivide = dividerBottom;
        this.descriptionView = descriptionView;
        this.sizeView = sizeView;
        this.rankView = rankView;
        this.priceView = priceView;
        this.badgeView = badgeView;
        this.tipView = tipView;
    }

    public abstract void setItem(Comment item);

    /**
     * Returns null until a subclass stores a Comment in mItem.
     */
    @Nullable
    public Comment getItem() {
        return mItem;
    }

}

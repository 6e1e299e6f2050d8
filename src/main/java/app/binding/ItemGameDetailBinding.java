package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.model2.Comment;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;

/**
 * Abstract binding for a game detail row backed by a Comment; view fields are final and filled by
 * the constructor.
 */
public abstract class ItemGameDetailBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextView subtitleText;
    public final ConstraintLayout infoLayout;
    public final RelativeLayout container;
    public final View divider;
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final ImageView iconThree;
    public final ImageView iconFour;
    public final ImageView iconFive;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final CustomPainSizeTextView sizeText;
    public final TextView valueOne;
    public final TextView valueTwo;
    public final TextView valueThree;
    protected Comment item;

    /**
     * Argument order decides which view lands in which field; the generated subclass must pass
     * them in this order.
     */
    protected ItemGameDetailBinding(Object obj, View view, int i, TextView textView, TextView textView2, ConstraintLayout constraintLayout, RelativeLayout relativeLayout, View view2, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, TextView textView3, TextView textView4, TextView textView5, CustomPainSizeTextView customPainSizeTextView, TextView textView6, TextView textView7, TextView textView8) {
        super(obj, view, i);
        this.titleText = textView;
        this.subtitleText = textView2;
        this.infoLayout = constraintLayout;
        this.container = relativeLayout;
        this.divider = view2;
        this.iconOne = imageView;
        this.iconTwo = imageView2;
        this.iconThree = imageView3;
        this.iconFour = imageView4;
        this.iconFive = imageView5;
        this.labelOne = textView3;
        this.labelTwo = textView4;
        this.labelThree = textView5;
        this.sizeText = customPainSizeTextView;
        this.valueOne = textView6;
        this.valueTwo = textView7;
        this.valueThree = textView8;
    }

    /**
     * Returns null until setItem has been called.
     */
    public Comment getItem() {
        return this.item;
    }

    public abstract void setItem(Comment comment);
}

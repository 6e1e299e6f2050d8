/*
 * Declares the view fields and data setters for a header that shows a selling-account detail: a
 * banner, title and price texts, image slots, a loading view, three info labels and ten value
 * texts. A subclass supplies every view through the protected constructor and implements the three
 * abstract setters, and the values they receive are held in the protected fields for its bindings
 * to read. This class keeps no dirty flags and runs no binding logic of its own.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model2.SellingAccountDetail;

import com.gh.zqzs.common.widget.LoadingView;
import com.gh.zqzs.common.widget.text.SuperTextView;
import com.to.aboomy.pager2banner.Banner;

/**
 * Abstract, so instances come only from a subclass.
 */
public abstract class GameDetailHeaderBinding extends ViewDataBinding {

    public final ImageView badgeImage;

    public final Banner bannerView;

    public final TextView firstText;

    public final ImageView firstImage;

    public final LoadingView loadingView;

    public final RelativeLayout infoLayout;

    public final TextView infoTextOne;

    public final TextView infoTextTwo;

    public final TextView infoTextThree;

    public final SuperTextView priceText;

    public final TextView secondText;

    public final ImageView secondImage;

    /**
     * Filled from the constructor's tagContainer argument, so the field name and the argument name
     * differ.
     */
    public final LinearLayout llTradingTime;

    public final TextView titleText;

    public final TextView valueTextOne;

    public final TextView valueTextTwo;

    public final TextView valueTextThree;

    public final TextView valueTextFour;

    public final TextView valueTextFive;

    public final TextView valueTextSix;

    public final TextView valueTextSeven;

    public final TextView valueTextEight;

    public final TextView valueTextNine;

    public final TextView valueTextTen;

    public final LinearLayout infoContainer;

    /**
     * Held as the last value passed to setDetail; it may be null before the first call.
     */
    protected SellingAccountDetail item;

    /**
     * Boxed Boolean, so it can be null as well as true or false; nothing in this class assigns it,
     * so it stays null until a subclass does, and readers must check for null before unboxing.
     */
    protected Boolean showBadge;

    /**
     * Follows the same three-state rule as showBadge.
     */
    protected Boolean showRank;

    /**
     * Takes the views in an order different from the field declarations, with titleText first;
     * callers must match this parameter list, because each argument is stored as given.
     */
    protected GameDetailHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText, ImageView badgeImage, ImageView firstImage
        , ImageView secondImage, LinearLayout tagContainer, Banner bannerView, TextView firstText, TextView secondText
        , LoadingView loadingView, RelativeLayout infoLayout, LinearLayout infoContainer, TextView infoTextOne
        , TextView infoTextTwo, TextView infoTextThree, SuperTextView priceText, TextView valueTextOne, TextView valueTextTwo, TextView valueTextThree, TextView valueTextFour, TextView valueTextFive
        , TextView valueTextSix, TextView valueTextSeven, TextView valueTextEight, TextView valueTextNine
        , TextView valueTextTen) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.badgeImage = badgeImage;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.llTradingTime = tagContainer;
        this.bannerView = bannerView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.loadingView = loadingView;
        this.infoLayout = infoLayout;
        this.infoContainer = infoContainer;
        this.infoTextOne = infoTextOne;
        this.infoTextTwo = infoTextTwo;
        this.infoTextThree = infoTextThree;
        this.priceText = priceText;
        this.valueTextOne = valueTextOne;
        this.valueTextTwo = valueTextTwo;
        this.valueTextThree = valueTextThree;
        this.valueTextFour = valueTextFour;
        this.valueTextFive = valueTextFive;
        this.valueTextSix = valueTextSix;
        this.valueTextSeven = valueTextSeven;
        this.valueTextEight = valueTextEight;
        this.valueTextNine = valueTextNine;
        this.valueTextTen = valueTextTen;

    }
    /**
     * Abstract, so the subclass decides how the value reaches item and when views refresh; nothing
     * in this class calls it.
     */
    public abstract void setDetail(SellingAccountDetail item);

    /**
     * Left to a subclass like setDetail; the argument can be null because the type is boxed.
     */
    public abstract void setShowBadge(Boolean showBadge);

    public abstract void setShowRank(Boolean showRank);
}

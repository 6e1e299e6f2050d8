/*
 * Holds typed references to the views of the item_bankuai_big_image_game layout together with a
 * nullable Topic, and inflates that layout into a binding. The constructor stores the views by
 * position. setData is abstract, so the subclass decides how a Topic reaches the views, and
 * getData reads back whatever that subclass stored in mData. Callers use inflate, which goes
 * through the library so that the concrete binding for this layout is created.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model2.Topic;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.view.NormalVideoView;
import com.gh.zqzs.common.widget.DiscountTagView;
import com.gh.zqzs.common.widget.game.GameIconView;
import com.gh.zqzs.common.widget.game.WelfareTagsLayout;
import com.gh.zqzs.common.widget.text.SuperTextView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemBankuaiBigImageGameBinding extends ViewDataBinding {

    // views
    @NonNull
    public final DiscountTagView discountTag;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final GameIconView gameIcon;
    @NonNull
    public final ShapeableImageView icon;
    @NonNull
    public final LinearLayout llGameDescription;
    @NonNull
    public final LinearLayout llGamePlayerCount;
    @NonNull
    public final WelfareTagsLayout llWelfareTags;
    @NonNull
    public final SuperTextView title;
    @NonNull
    public final TextView tvGameOpenServerTime;
    @NonNull
    public final TextView tvGamePlayerCount;
    @NonNull
    public final TextView tvGameTags;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final NormalVideoView videoView;
    @NonNull
    public final View viewDividerGameTags;
    // variables
    @Nullable
    protected Topic mData;

    /**
     * Arguments are assigned by position, not by name: the fourteen views map to the fields in
     * their declaration order. For example, the fifth argument becomes llGameDescription, the
     * sixth llGamePlayerCount, the ninth tvGameOpenServerTime and the tenth tvGamePlayerCount.
     * Callers must keep this order.
     */
    protected ItemBankuaiBigImageGameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DiscountTagView discountTag
        , LinearLayout infoLayout
        , GameIconView gameIcon
        , ShapeableImageView icon
        , LinearLayout tagsLayout
        , LinearLayout priceLayout
        , WelfareTagsLayout welfareTags
        , SuperTextView title
        , TextView version
        , TextView subtitle
        , TextView tag
        , CardView cardView
        , NormalVideoView videoView
        , View divider
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.discountTag = discountTag;
        this.infoLayout = infoLayout;
        this.gameIcon = gameIcon;
        this.icon = icon;
        this.llGameDescription = tagsLayout;
        this.llGamePlayerCount = priceLayout;
        this.llWelfareTags = welfareTags;
        this.title = title;
        this.tvGameOpenServerTime = version;
        this.tvGamePlayerCount = subtitle;
        this.tvGameTags = tag;
        this.cardView = cardView;
        this.videoView = videoView;
        this.viewDividerGameTags = divider;
    }

    /**
     * The concrete binding implements this; getData only reflects a Topic if that implementation
     * stores it in mData.
     */
    public abstract void setData(@Nullable Topic data);

    @NonNull
    public static ItemBankuaiBigImageGameBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the library's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemBankuaiBigImageGameBinding inflate(@NonNull LayoutInflater inflater
          , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates item_bankuai_big_image_game, attaching it to root only when
        // attachToRoot is true, and returns the binding the library creates for that layout, cast
        // to this type.
        return (ItemBankuaiBigImageGameBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.item_bankuai_big_image_game, root, attachToRoot, component);
    }

  /**
   * Returns null while nothing has been stored in mData, because that is the field's default.
   */
  public Topic getData() {
    return mData;
  }
}

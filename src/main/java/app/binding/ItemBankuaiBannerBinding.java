/*
 * Wraps the banner item layout, whose root is a CardView, giving typed access to nine child views.
 * inflate builds the tree and hands its root to bind. bind finds each child by id, fails with the
 * resource name of the first one missing, and otherwise constructs a holder whose fields never
 * change. bind can also be called directly on a view tree inflated elsewhere.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.media.MediaImageView;
import com.gh.zqzs.common.widget.text.SuperTextView;

import androidx.viewbinding.ViewBindings;

public final class ItemBankuaiBannerBinding {
    /**
     * This CardView is what getRoot returns, and it is the view to add to a parent, not any of the
     * child fields.
     */
    @NonNull
    private final CardView root;

    @NonNull
    public final ImageView animPlaceholder;

    @NonNull
    public final MediaImageView bannerImage;

    @NonNull
    public final LinearLayout descLayout;

    @NonNull
    public final ConstraintLayout infoLayout;

    @NonNull
    public final TextView descText;

    @NonNull
    public final SuperTextView gameNameText;

    @NonNull
    public final TextView openTimeText;

    /**
     * The plain View fields are looked up without a cast, so any view class carrying that id
     * satisfies bind.
     */
    @NonNull
    public final View bannerClickLayer;

    @NonNull
    public final View infoBackground;

    private ItemBankuaiBannerBinding(@NonNull CardView root, @NonNull ImageView animPlaceholder,
            @NonNull MediaImageView bannerImage, @NonNull LinearLayout descLayout,
            @NonNull ConstraintLayout infoLayout, @NonNull TextView descText,
            @NonNull SuperTextView gameNameText, @NonNull TextView openTimeText,
            @NonNull View bannerClickLayer, @NonNull View infoBackground) {
        this.root = root;
        this.animPlaceholder = animPlaceholder;
        this.bannerImage = bannerImage;
        this.descLayout = descLayout;
        this.infoLayout = infoLayout;
        this.descText = descText;
        this.gameNameText = gameNameText;
        this.openTimeText = openTimeText;
        this.bannerClickLayer = bannerClickLayer;
        this.infoBackground = infoBackground;
    }

    @NonNull
    public CardView getRoot() {
        return root;
    }

    @NonNull
    public static ItemBankuaiBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done by hand after inflation, so with attachToParent true the parent must
        // not be null. With false, the parent only supplies layout parameters and may be null.
        View root = inflater.inflate(R.layout.item_bankuai_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The inflated root is bound, not the parent, so the lookups search only the new item's
        // own subtree.
        return bind(root);
    }

    @NonNull
    public static ItemBankuaiBannerBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed order and stop at the first null. id is reassigned before each
        // lookup so that, after a break, it names exactly the child that was not found.
        missingId: {
            id = R.id.iv_anim_placeholder;
            ImageView animPlaceholder = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (animPlaceholder == null) {
                break missingId;
            }

            id = R.id.iv_banner_image;
            MediaImageView bannerImage = (MediaImageView) ViewBindings.findChildViewById(rootView, id);
            if (bannerImage == null) {
                break missingId;
            }

            id = R.id.layout_game_description;
            LinearLayout descLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (descLayout == null) {
                break missingId;
            }

            id = R.id.layout_game_info;
            ConstraintLayout infoLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.tv_game_desc;
            TextView descText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (descText == null) {
                break missingId;
            }

            id = R.id.tv_game_name;
            SuperTextView gameNameText = (SuperTextView) ViewBindings.findChildViewById(rootView, id);
            if (gameNameText == null) {
                break missingId;
            }

            id = R.id.tv_game_open_server_time;
            TextView openTimeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (openTimeText == null) {
                break missingId;
            }

            id = R.id.view_banner_click_layer;
            View bannerClickLayer = ViewBindings.findChildViewById(rootView, id);
            if (bannerClickLayer == null) {
                break missingId;
            }

            id = R.id.view_bg_game_info;
            View infoBackground = ViewBindings.findChildViewById(rootView, id);
            if (infoBackground == null) {
                break missingId;
            }

            // The cast to CardView throws ClassCastException if bind is given a root of another
            // type, even when every child was found.
            return new ItemBankuaiBannerBinding((CardView) rootView, animPlaceholder, bannerImage,
                    descLayout, infoLayout, descText, gameNameText, openTimeText, bannerClickLayer,
                    infoBackground);
        }
        // getResourceName turns the failing id back into its package-qualified resource name for
        // the message. For example, a missing tv_game_name produces a message ending in that full
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

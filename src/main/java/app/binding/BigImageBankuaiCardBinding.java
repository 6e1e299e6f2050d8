/*
 * Binds the big-image card layout to typed view references by looking up each required child by
 * resource id once, so callers reach views through fields instead of repeated findViewById calls.
 * Callers either call inflate, which may attach the layout to a parent and then hands the root to
 * bind, or call bind on a root they already have. bind checks fifteen child ids in a fixed order
 * and fails on the first one that is absent, so every constructed object has all fields non-null.
 * The object holds no state beyond these final references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.DiscountTagView;
import com.gh.zqzs.common.widget.game.GameIconView;
import com.gh.zqzs.common.widget.game.WelfareTagsLayout;
import com.gh.zqzs.common.widget.text.SuperTextView;

/**
 * Holds one final reference per view; instances come only from bind, because the constructor is
 * private.
 */
public final class BigImageBankuaiCardBinding {

    /**
     * Returned by getRoot; the same LinearLayout object is also exposed as container.
     */
    private final LinearLayout rootView;

    /**
     * Not looked up by id: bind casts the root itself into this field, so container and getRoot()
     * are the same view.
     */
    public final LinearLayout container;

    public final DiscountTagView discountTag;

    public final GameIconView gameIcon;

    public final ImageView ivBigPicture;

    public final ConstraintLayout gameNameLayout;

    public final LinearLayout llGameDescription;

    public final LinearLayout llGamePlayerCount;

    public final WelfareTagsLayout llWelfareTags;

    public final RelativeLayout rlTopicName;

    public final SuperTextView gameName;

    public final TextView tvGameOpenServerTime;

    public final TextView tvGamePlayerCount;

    public final TextView tvGameTags;

    public final TextView tvShowMore;

    public final CustomPainSizeTextView topicName;

    public final View viewDividerGameTags;

    /**
     * Stores the references as given; bind has already checked that each one is non-null, so no
     * check is repeated here.
     */
    private BigImageBankuaiCardBinding(LinearLayout rootView, LinearLayout container
        , DiscountTagView discountTag, GameIconView gameIcon, ImageView bigPicture
        , ConstraintLayout gameNameLayout, LinearLayout gameDescriptionLayout
        , LinearLayout playerCountLayout, WelfareTagsLayout welfareTags
        , RelativeLayout topicNameLayout, SuperTextView gameName, TextView openServerTimeText
        , TextView playerCountText, TextView gameTagsText, TextView showMoreText
        , CustomPainSizeTextView topicName, View dividerView) {
        this.rootView = rootView;
        this.container = container;
        this.discountTag = discountTag;
        this.gameIcon = gameIcon;
        this.ivBigPicture = bigPicture;
        this.gameNameLayout = gameNameLayout;
        this.llGameDescription = gameDescriptionLayout;
        this.llGamePlayerCount = playerCountLayout;
        this.llWelfareTags = welfareTags;
        this.rlTopicName = topicNameLayout;
        this.gameName = gameName;
        this.tvGameOpenServerTime = openServerTimeText;
        this.tvGamePlayerCount = playerCountText;
        this.tvGameTags = gameTagsText;
        this.tvShowMore = showMoreText;
        this.topicName = topicName;
        this.viewDividerGameTags = dividerView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static BigImageBankuaiCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                     boolean attachToParent) {
        // Inflates with the parent but attachToRoot false, so the root gets layout params
        // generated from the parent without being added to it yet; adding happens below only on
        // request.
        View root = inflater.inflate(R.layout.item_bankuai_card_big_image, parent, false);
        // When attachToParent is true the parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child with ViewBindings.findChildViewById under the given root, and the root
     * must be a LinearLayout or the casts throw ClassCastException. On success it returns a new
     * binding; if any id is absent it throws NullPointerException naming that id's resource.
     */
    public static BigImageBankuaiCardBinding bind(View rootView) {
        int id;
        // Every failed lookup breaks out of this labelled block and skips the return, so the code
        // after the block runs only for a missing view. The label has the same name as the String
        // below, which Java allows because labels have their own namespace.
        missingId:
        {
            LinearLayout container = (LinearLayout) rootView;

            // id is assigned before each lookup so that after a break it still holds the id that
            // failed; for example, if discountTag and gameIcon are found but iv_big_picture is
            // not, id equals R.id.iv_big_picture when the block exits.
            id = R.id.discount_label_view;
            DiscountTagView discountTag = (DiscountTagView) ViewBindings.findChildViewById(rootView, id);
            if (discountTag == null) {
                break missingId;
            }

            id = R.id.game_icon_view;
            GameIconView gameIcon = (GameIconView) ViewBindings.findChildViewById(rootView, id);
            if (gameIcon == null) {
                break missingId;
            }

            id = R.id.iv_big_picture;
            ImageView bigPicture = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (bigPicture == null) {
                break missingId;
            }

            id = R.id.layout_game_name;
            ConstraintLayout gameNameLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (gameNameLayout == null) {
                break missingId;
            }

            id = R.id.ll_game_description;
            LinearLayout gameDescriptionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (gameDescriptionLayout == null) {
                break missingId;
            }

            id = R.id.ll_game_player_count;
            LinearLayout playerCountLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (playerCountLayout == null) {
                break missingId;
            }

            id = R.id.ll_welfare_tags;
            WelfareTagsLayout welfareTags = (WelfareTagsLayout) ViewBindings.findChildViewById(rootView, id);
            if (welfareTags == null) {
                break missingId;
            }

            id = R.id.rl_topic_name;
            RelativeLayout topicNameLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (topicNameLayout == null) {
                break missingId;
            }

            id = R.id.tv_game_name;
            SuperTextView gameName = (SuperTextView) ViewBindings.findChildViewById(rootView, id);
            if (gameName == null) {
                break missingId;
            }

            id = R.id.tv_game_open_server_time;
            TextView openServerTimeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (openServerTimeText == null) {
                break missingId;
            }

            id = R.id.tv_game_player_count;
            TextView playerCountText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (playerCountText == null) {
                break missingId;
            }

            id = R.id.tv_game_tags;
            TextView gameTagsText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (gameTagsText == null) {
                break missingId;
            }

            id = R.id.tv_show_more;
            TextView showMoreText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (showMoreText == null) {
                break missingId;
            }

            id = R.id.tv_topic_name;
            CustomPainSizeTextView topicName = (CustomPainSizeTextView) ViewBindings.findChildViewById(rootView, id);
            if (topicName == null) {
                break missingId;
            }

            id = R.id.view_divider_game_tags;
            // Kept as a plain View with no cast, so a view of any type under this id is accepted.
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            // The root is cast again and passed as both rootView and container.
            return new BigImageBankuaiCardBinding((LinearLayout) rootView, container, discountTag
                , gameIcon, bigPicture, gameNameLayout, gameDescriptionLayout, playerCountLayout
                , welfareTags, topicNameLayout, gameName, openServerTimeText, playerCountText
                , gameTagsText, showMoreText, topicName, dividerView);
        }
        // Resolves the failing id to its full resource name for the message; the lookup order
        // above decides which id is reported when several are missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}

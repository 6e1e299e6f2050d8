/*
 * Gives typed access to fourteen child views of a game info layout so callers can fill them
 * without repeated lookups. Unlike the other inflate methods here, this inflate places the
 * layout's content straight into the given parent and then binds against that parent, so the
 * stored root is the parent itself. bind resolves every child in a fixed order and returns a
 * binding only when all fourteen are present. Otherwise it throws with the resource name of the
 * first missing id. The class has no getRoot method; callers reach the views through the public
 * fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.MarqueeTextView;
import com.gh.zqzs.common.widget.game.GameIconView;
import com.gh.zqzs.common.widget.text.SuperTextView;
import com.gh.zqzs.view.game.gamedetail.PromotionTagsLayout;

import java.util.Objects;

public final class GameInfoBasicBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final LinearLayout containerGameInfo;

    @NonNull
    public final LinearLayout containerGameInfoCenter;

    @NonNull
    public final GameIconView gameIconContainer;

    @NonNull
    public final LinearLayout indicatorImages;

    @NonNull
    public final ImageView ivDiscountFlag;

    @NonNull
    public final LinearLayout llGameTags;

    @NonNull
    public final PromotionTagsLayout llPromotionTags;

    @NonNull
    public final RecyclerView rvImages;

    @NonNull
    public final SuperTextView tvGameMixedServer;

    @NonNull
    public final MarqueeTextView tvGameName;

    @NonNull
    public final TextView tvGamePlayerCount;

    @NonNull
    public final TextView tvGameTags;

    @NonNull
    public final View viewDividerGameMixedServer;

    @NonNull
    public final View viewDividerGameTags;

    /**
     * Only bind calls this constructor, after every reference was checked to be non-null.
     */
    private GameInfoBasicBinding(@NonNull View rootView, @NonNull LinearLayout containerGameInfo,
                                 @NonNull LinearLayout containerGameInfoCenter,
                                 @NonNull GameIconView gameIconContainer,
                                 @NonNull LinearLayout indicatorImages, @NonNull ImageView ivDiscountFlag,
                                 @NonNull LinearLayout llGameTags,
                                 @NonNull PromotionTagsLayout llPromotionTags, @NonNull RecyclerView rvImages,
                                 @NonNull SuperTextView tvGameMixedServer, @NonNull MarqueeTextView tvGameName,
                                 @NonNull TextView tvGamePlayerCount, @NonNull TextView tvGameTags,
                                 @NonNull View viewDividerGameMixedServer,
                                 @NonNull View viewDividerGameTags) {
        this.rootView = rootView;
        this.containerGameInfo = containerGameInfo;
        this.containerGameInfoCenter = containerGameInfoCenter;
        this.gameIconContainer = gameIconContainer;
        this.indicatorImages = indicatorImages;
        this.ivDiscountFlag = ivDiscountFlag;
        this.llGameTags = llGameTags;
        this.llPromotionTags = llPromotionTags;
        this.rvImages = rvImages;
        this.tvGameMixedServer = tvGameMixedServer;
        this.tvGameName = tvGameName;
        this.tvGamePlayerCount = tvGamePlayerCount;
        this.tvGameTags = tvGameTags;
        this.viewDividerGameMixedServer = viewDividerGameMixedServer;
        this.viewDividerGameTags = viewDividerGameTags;
    }

    @NonNull
    public static GameInfoBasicBinding inflate(@NonNull LayoutInflater inflater,
                                               @NonNull ViewGroup parent) {
        // parent is required because the layout is always inflated into it and then searched from
        // it.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches the inflated content to parent. The return value is
        // ignored because bind searches from parent directly.
        inflater.inflate(R.layout.item_game_info_basic_info, parent);
        return bind(parent);
    }

    @NonNull
    public static GameInfoBasicBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes id before its lookup, so breaking out of this block leaves id on the
        // first view that was not found. The code after the block runs only through such a break.
        missingId:
        {
            id = R.id.container_game_info;
            LinearLayout containerGameInfo = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (containerGameInfo == null) {
                break missingId;
            }

            id = R.id.container_game_info_center;
            LinearLayout containerGameInfoCenter = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (containerGameInfoCenter == null) {
                break missingId;
            }

            id = R.id.game_icon_container;
            GameIconView gameIconContainer = (GameIconView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (gameIconContainer == null) {
                break missingId;
            }

            id = R.id.indicator_images;
            LinearLayout indicatorImages = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (indicatorImages == null) {
                break missingId;
            }

            id = R.id.iv_discount_flag;
            ImageView ivDiscountFlag = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivDiscountFlag == null) {
                break missingId;
            }

            id = R.id.ll_game_tags;
            LinearLayout llGameTags = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (llGameTags == null) {
                break missingId;
            }

            id = R.id.ll_promotion_tags;
            // Custom types are cast from the lookup result. A view with the right id but a
            // different class fails with ClassCastException rather than the missing-view error.
            PromotionTagsLayout llPromotionTags = (PromotionTagsLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (llPromotionTags == null) {
                break missingId;
            }

            id = R.id.rv_images;
            RecyclerView rvImages = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rvImages == null) {
                break missingId;
            }

            id = R.id.tv_game_mixed_server;
            SuperTextView tvGameMixedServer = (SuperTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvGameMixedServer == null) {
                break missingId;
            }

            id = R.id.tv_game_name;
            MarqueeTextView tvGameName = (MarqueeTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvGameName == null) {
                break missingId;
            }

            id = R.id.tv_game_player_count;
            TextView tvGamePlayerCount = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvGamePlayerCount == null) {
                break missingId;
            }

            id = R.id.tv_game_tags;
            TextView tvGameTags = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvGameTags == null) {
                break missingId;
            }

            id = R.id.view_divider_game_mixed_server;
            // Both dividers are plain View, so these lookups need no cast.
            View viewDividerGameMixedServer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (viewDividerGameMixedServer == null) {
                break missingId;
            }

            id = R.id.view_divider_game_tags;
            View viewDividerGameTags = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (viewDividerGameTags == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeeded. The root is stored uncast, so any
            // view type can serve as the root here, unlike the other bind methods here that
            // require a ConstraintLayout.
            return new GameInfoBasicBinding(rootView, containerGameInfo, containerGameInfoCenter,
                    gameIconContainer, indicatorImages, ivDiscountFlag, llGameTags, llPromotionTags,
                    rvImages, tvGameMixedServer, tvGameName, tvGamePlayerCount, tvGameTags,
                    viewDividerGameMixedServer, viewDividerGameTags);
        }
        // Example: if rv_images is absent, the lookups before it succeed, id holds R.id.rv_images
        // at the break, and the message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

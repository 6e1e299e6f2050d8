/*
 * Plain view binding for a reservable game item: it inflates the item layout and resolves each
 * required child by id into final fields. inflate inflates against the parent with attachment off,
 * adds the view itself only when asked, and always passes the root to bind. bind looks the
 * children up one by one. On the first one that is absent, it throws with that view's resource
 * name instead of returning a partial binding, so every field of a returned binding refers to a
 * real view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.beieryouxi.zqyxh.R;

public final class ItemBankuaiReserveBinding {

    /**
     * Same object as rootLayout, because bind passes the root view for both.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.gh.zqzs.common.widget.game.GameIconView gameIconView;
    @NonNull
    public final android.widget.LinearLayout llGameDescription;
    @NonNull
    public final android.widget.LinearLayout llGameName;
    @NonNull
    public final android.widget.LinearLayout llGamePlayerCount;
    @NonNull
    public final android.widget.TextView tvGameMaybeLaunchTime;
    @NonNull
    public final android.widget.TextView tvGameMixedServer;
    @NonNull
    public final com.gh.zqzs.common.widget.text.SuperTextView tvGameName;
    @NonNull
    public final android.widget.TextView tvGamePlayerCount;
    @NonNull
    public final android.widget.TextView tvGameTags;
    @NonNull
    public final android.widget.TextView tvNewMarker;
    @NonNull
    public final android.widget.TextView tvReserve;
    @NonNull
    public final android.view.View viewDividerGameTags;
    @NonNull
    public final android.view.View viewDividerPlayerCount;

    /**
     * Private, so instances come only from bind. Parameters are stored by position, several under
     * longer field names: gameIcon becomes gameIconView, tvLaunchTime becomes
     * tvGameMaybeLaunchTime, and dividerTags becomes viewDividerGameTags.
     */
    private ItemBankuaiReserveBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView
            , @NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , @NonNull com.gh.zqzs.common.widget.game.GameIconView gameIcon
            , @NonNull android.widget.LinearLayout llGameDescription
            , @NonNull android.widget.LinearLayout llGameName
            , @NonNull android.widget.LinearLayout llPlayerCount
            , @NonNull android.widget.TextView tvLaunchTime
            , @NonNull android.widget.TextView tvMixedServer
            , @NonNull com.gh.zqzs.common.widget.text.SuperTextView tvGameName
            , @NonNull android.widget.TextView tvPlayerCount
            , @NonNull android.widget.TextView tvTags
            , @NonNull android.widget.TextView tvNewMarker
            , @NonNull android.widget.TextView tvReserve
            , @NonNull android.view.View dividerTags
            , @NonNull android.view.View dividerPlayerCount
    ) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.gameIconView = gameIcon;
        this.llGameDescription = llGameDescription;
        this.llGameName = llGameName;
        this.llGamePlayerCount = llPlayerCount;
        this.tvGameMaybeLaunchTime = tvLaunchTime;
        this.tvGameMixedServer = tvMixedServer;
        this.tvGameName = tvGameName;
        this.tvGamePlayerCount = tvPlayerCount;
        this.tvGameTags = tvTags;
        this.tvNewMarker = tvNewMarker;
        this.tvReserve = tvReserve;
        this.viewDividerGameTags = dividerTags;
        this.viewDividerPlayerCount = dividerPlayerCount;
    }

    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBankuaiReserveBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // Passing the parent supplies layout params, while attachToRoot false makes inflate return
        // the item itself rather than the parent. The addView below is therefore the only place
        // the item gets attached.
        View root = inflater.inflate(R.layout.item_bankuai_reserve, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Throws NullPointerException if the inflated layout lacks any required child.
        return bind(root);
    }

    @NonNull
    public static ItemBankuaiReserveBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
missingId:
        {
            // The root itself must be a ConstraintLayout. Any other type throws ClassCastException
            // here, before any child lookup runs.
            androidx.constraintlayout.widget.ConstraintLayout rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) rootView;
            id = R.id.game_icon_view;
            // findChildViewById searches below rootView. The lookups run in this fixed order, so
            // when several views are absent the error names the first one in the sequence,
            // starting with the icon.
            com.gh.zqzs.common.widget.game.GameIconView gameIcon = ViewBindings.findChildViewById(rootView, id);
            if (gameIcon == null) {
                break missingId;
            }
            id = R.id.ll_game_description;
            android.widget.LinearLayout llGameDescription = ViewBindings.findChildViewById(rootView, id);
            if (llGameDescription == null) {
                break missingId;
            }
            id = R.id.ll_game_name;
            android.widget.LinearLayout llGameName = ViewBindings.findChildViewById(rootView, id);
            if (llGameName == null) {
                break missingId;
            }
            id = R.id.ll_game_player_count;
            android.widget.LinearLayout llPlayerCount = ViewBindings.findChildViewById(rootView, id);
            if (llPlayerCount == null) {
                break missingId;
            }
            id = R.id.tv_game_maybe_launch_time;
            android.widget.TextView tvLaunchTime = ViewBindings.findChildViewById(rootView, id);
            if (tvLaunchTime == null) {
                break missingId;
            }
            id = R.id.tv_game_mixed_server;
            android.widget.TextView tvMixedServer = ViewBindings.findChildViewById(rootView, id);
            if (tvMixedServer == null) {
                break missingId;
            }
            id = R.id.tv_game_name;
            com.gh.zqzs.common.widget.text.SuperTextView tvGameName = ViewBindings.findChildViewById(rootView, id);
            if (tvGameName == null) {
                break missingId;
            }
            id = R.id.tv_game_player_count;
            android.widget.TextView tvPlayerCount = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayerCount == null) {
                break missingId;
            }
            id = R.id.tv_game_tags;
            android.widget.TextView tvTags = ViewBindings.findChildViewById(rootView, id);
            if (tvTags == null) {
                break missingId;
            }
            id = R.id.tv_new_marker;
            android.widget.TextView tvNewMarker = ViewBindings.findChildViewById(rootView, id);
            if (tvNewMarker == null) {
                break missingId;
            }
            id = R.id.tv_reserve;
            android.widget.TextView tvReserve = ViewBindings.findChildViewById(rootView, id);
            if (tvReserve == null) {
                break missingId;
            }
            id = R.id.view_divider_game_tags;
            // The divider is only needed as a plain View, so any view type carrying this id is
            // accepted.
            View dividerTags = ViewBindings.findChildViewById(rootView, id);
            if (dividerTags == null) {
                break missingId;
            }
            id = R.id.view_divider_player_count;
            View dividerPlayerCount = ViewBindings.findChildViewById(rootView, id);
            if (dividerPlayerCount == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups returned a view.
            return new ItemBankuaiReserveBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, rootLayout, gameIcon
                    , llGameDescription, llGameName, llPlayerCount, tvLaunchTime, tvMixedServer
                    , tvGameName, tvPlayerCount, tvTags, tvNewMarker, tvReserve, dividerTags
                    , dividerPlayerCount);
        }
        // id still holds the lookup that failed. getResourceName turns it into the
        // package:type/name form for the message, so an absent tv_reserve is reported under that
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

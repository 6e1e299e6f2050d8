/*
 * Gives typed access to the six required views of the item_game_detail_info layout: two link
 * TextViews, a RecyclerView, two SuperTextViews and a divider. inflate creates the tree and passes
 * it to bind. bind looks each view up in a fixed order and throws a NullPointerException naming
 * the first id it cannot find. Otherwise it returns an instance with final fields, and getRoot
 * returns the ConstraintLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.text.SuperTextView;
import androidx.viewbinding.ViewBindings;

public final class GameDetailInfoBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView linkPermission;
    @NonNull
    public final TextView linkPrivacyPolicy;
    @NonNull
    public final RecyclerView gameInfoList;
    @NonNull
    public final SuperTextView moreView;
    @NonNull
    public final SuperTextView tvTitle;
    @NonNull
    public final View viewDivider;
    /**
     * Parameter names differ from the public fields they fill: linkPermissionView goes to
     * linkPermission, linkPrivacyView to linkPrivacyPolicy, titleView to tvTitle, and dividerView
     * to viewDivider.
     */
    private GameDetailInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView linkPermissionView,
                                  @NonNull TextView linkPrivacyView, @NonNull RecyclerView gameInfoList,
                                  @NonNull SuperTextView moreView, @NonNull SuperTextView titleView,
                                  @NonNull View dividerView) {
        this.rootView = rootView;
        this.linkPermission = linkPermissionView;
        this.linkPrivacyPolicy = linkPrivacyView;
        this.gameInfoList = gameInfoList;
        this.moreView = moreView;
        this.tvTitle = titleView;
        this.viewDivider = dividerView;
    }
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
    @NonNull
    public static GameDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the layout root as the returned view; when
        // attachToParent is true it is added to parent afterwards, so parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.item_game_detail_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static GameDetailInfoBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id still set to the view it was looking for, so the
        // message built after the block names the missing view.
        missingId: {
            id = R.id.link_permission;
            TextView linkPermissionView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (linkPermissionView == null) {
                break missingId;
            }
            id = R.id.link_privacy_policy;
            TextView linkPrivacyView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (linkPrivacyView == null) {
                break missingId;
            }
            id = R.id.rv_game_infos;
            RecyclerView gameInfoList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (gameInfoList == null) {
                break missingId;
            }
            id = R.id.tv_more;
            SuperTextView moreView = (SuperTextView) ViewBindings.findChildViewById(rootView, id);
            if (moreView == null) {
                break missingId;
            }
            id = R.id.tv_title;
            SuperTextView titleView = (SuperTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.view_divider;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }
            // Assumes a ConstraintLayout root; any other root type throws ClassCastException even
            // when all six children are present.
            return new GameDetailInfoBinding((ConstraintLayout) rootView, linkPermissionView, linkPrivacyView,
                    gameInfoList, moreView, titleView, dividerView);
        }
        // Resolves the id through rootView's resources into its full resource name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

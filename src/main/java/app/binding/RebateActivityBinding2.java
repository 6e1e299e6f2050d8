/*
 * Looks up a fixed set of child views in an inflated fragment_game_rebate_activites layout and
 * keeps them as final fields for direct access. inflate always inflates without attaching, adds
 * the root to the parent itself when asked, then calls bind. bind finds each required child by id.
 * It either builds the holder or throws an error naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.swipeRefresh.SwipeRefreshLayout;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBindings;

public final class RebateActivityBinding2 {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final LinearLayout emptyTips;

    /**
     * Holds the same LinearLayout as emptyTips, set from the same constructor argument, so both
     * names refer to one view.
     */
    public final LinearLayout llEmptyTips;
    @NonNull
    public final LoadingRetryBinding pieceReload;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView rvRebateActivities;
    @NonNull
    public final TabLayout tlCategory;
    @NonNull
    public final TextView tvCurrentAccount;
    @NonNull
    public final TextView tvSelectAccount;
    private RebateActivityBinding2(@NonNull ConstraintLayout rootView, @NonNull LinearLayout emptyTips, @NonNull LoadingRetryBinding pieceReload, @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvRebateActivities, @NonNull TabLayout tlCategory, @NonNull TextView tvCurrentAccount, @NonNull TextView tvSelectAccount) {
        this.rootView = rootView;
        this.emptyTips = emptyTips;
        this.llEmptyTips = emptyTips;
        this.pieceReload = pieceReload;
        this.refreshLayout = refreshLayout;
        this.rvRebateActivities = rvRebateActivities;
        this.tlCategory = tlCategory;
        this.tvCurrentAccount = tvCurrentAccount;
        this.tvSelectAccount = tvSelectAccount;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RebateActivityBinding2 inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root gets no layout params built from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RebateActivityBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the root's layout params be built for it, while attach=false leaves
        // the decision to add the view to this method.
        View root = inflater.inflate(R.layout.fragment_game_rebate_activites, parent, false);
        // parent must not be null when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RebateActivityBinding2 bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id in id before searching. Breaking out of this block therefore
        // leaves id naming the view that was missing.
        missingId: {
            id = R.id.ll_empty_tips;
            LinearLayout emptyTips = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (emptyTips == null) {
                break missingId;
            }
            id = R.id.piece_reload;
            // The reload piece is looked up as a plain View because it is the root of an included
            // layout, which LoadingRetryBinding.bind then wraps.
            View pieceReload = ViewBindings.findChildViewById(rootView, id);
            if (pieceReload == null) {
                break missingId;
            }
            LoadingRetryBinding binding_pieceReload = LoadingRetryBinding.bind(pieceReload);
            id = R.id.refresh_layout;
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = R.id.rv_rebate_activites;
            RecyclerView rvRebateActivities = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvRebateActivities == null) {
                break missingId;
            }
            id = R.id.tl_category;
            TabLayout tlCategory = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tlCategory == null) {
                break missingId;
            }
            id = R.id.tv_current_account;
            TextView tvCurrentAccount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentAccount == null) {
                break missingId;
            }
            id = R.id.tv_select_account;
            TextView tvSelectAccount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSelectAccount == null) {
                break missingId;
            }

            // Casts the root, so bind throws ClassCastException if the given view is not a
            // ConstraintLayout.
            return new RebateActivityBinding2((ConstraintLayout) rootView, emptyTips, binding_pieceReload,
                    refreshLayout, rvRebateActivities, tlCategory, tvCurrentAccount, tvSelectAccount);
        }
        // Example: if tl_category is absent, id still holds R.id.tl_category, and the message ends
        // with that resource's full name in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

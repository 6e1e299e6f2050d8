/*
 * Holds typed references to the views of the fragment_selected_classify_game layout, whose root is
 * a DrawerLayout. inflate builds the tree and calls bind. bind resolves nine children by id in a
 * fixed order, wraps the included error view in PieceListErrorBinding and throws on the first id
 * it cannot find. The root is held twice: as the public root field and as the value getRoot
 * returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.LoadingView;
import com.gh.zqzs.common.widget.swipeRefresh.SwipeRefreshLayout;
import com.google.android.flexbox.FlexboxLayout;

public final class FragmentSelectedClassifyBinding {

    @NonNull
    public final RelativeLayout containerList;

    /**
     * This is the same object as getRoot(), cast in bind from the view passed in.
     */
    @NonNull
    public final DrawerLayout root;

    @NonNull
    public final FlexboxLayout flexContainer;

    @NonNull
    public final ImageView menuIcon;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final PieceListErrorBinding errorLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final LinearLayout tagContainer;

    @NonNull
    public final TextView hintText;

    /**
     * Backs getRoot; bind passes the same rootView here and to root.
     */
    private final DrawerLayout drawerLayout;

    /**
     * The arguments arrive in the order bind resolves them, after the root, and are stored one to
     * one.
     */
    private FragmentSelectedClassifyBinding(DrawerLayout drawerLayout, RelativeLayout containerList, DrawerLayout root, FlexboxLayout flexContainer, ImageView menuIcon, LoadingView loadingView, PieceListErrorBinding errorLayout, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, LinearLayout tagContainer, TextView hintText) {
        this.drawerLayout = drawerLayout;
        this.containerList = containerList;
        this.root = root;
        this.flexContainer = flexContainer;
        this.menuIcon = menuIcon;
        this.loadingView = loadingView;
        this.errorLayout = errorLayout;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.tagContainer = tagContainer;
        this.hintText = hintText;
    }

    @NonNull
    public static FragmentSelectedClassifyBinding bind(@NonNull View rootView) {
        // Each lookup writes id before its null test, so after the first failed lookup id names
        // the view that was not found.
        int id;
        RelativeLayout containerList = ViewBindings.findChildViewById(rootView, id = R.id.container_list);
        if (containerList != null) {
            // The root must be a DrawerLayout; any other root type throws ClassCastException here.
            DrawerLayout root = (DrawerLayout) rootView;
            FlexboxLayout flexContainer = ViewBindings.findChildViewById(rootView, id = R.id.flex_box_container);
            if (flexContainer != null) {
                ImageView menuIcon = ViewBindings.findChildViewById(rootView, id = R.id.iv_menu);
                if (menuIcon != null) {
                    LoadingView loadingView = ViewBindings.findChildViewById(rootView, id = R.id.pg_list_loading);
                    if (loadingView != null) {
                        View errorLayout = ViewBindings.findChildViewById(rootView, id = R.id.piece_list_error);
                        if (errorLayout != null) {
                            // The included error view gets its own binding before the remaining
                            // lookups run, so its children must already be present.
                            PieceListErrorBinding binderbinding = PieceListErrorBinding.bind(errorLayout);
                            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id = R.id.recyclerview);
                            if (recyclerView != null) {
                                SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id = R.id.swiperefresh);
                                if (swipeRefresh != null) {
                                    LinearLayout tagContainer = ViewBindings.findChildViewById(rootView, id = R.id.tag_container);
                                    if (tagContainer != null) {
                                        // The last required child is tv_hint_content; only when it
                                        // is also found does bind return a binding.
                                        TextView hintText = ViewBindings.findChildViewById(rootView, id = R.id.tv_hint_content);
                                        if (hintText != null) {
                                            return new FragmentSelectedClassifyBinding((DrawerLayout) rootView, containerList, root, flexContainer, menuIcon, loadingView, binderbinding, recyclerView, swipeRefresh, tagContainer, hintText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reaching this line means some lookup returned null. The message uses the resource name
        // of that id, for example the name of tag_container if that lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates without a parent, so the returned root is detached.
     */
    @NonNull
    public static FragmentSelectedClassifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSelectedClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, then adds the view itself when attachToParent is true; in
        // that case parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_selected_classify_game, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the DrawerLayout passed to bind, the same object as root.
     */
    @NonNull
    public DrawerLayout getRoot() {
        return drawerLayout;
    }

}

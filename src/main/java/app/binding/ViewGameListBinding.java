/*
 * View binding for view_game_list, a RelativeLayout holding an error panel, a loading view and a
 * swipe-to-refresh list. inflate creates the layout, and bind resolves six child views by id in
 * order, throwing with the name of the first missing id. The root itself is stored both in the
 * public rootLayout and in the private root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.LoadingView;
import com.gh.zqzs.common.widget.swipeRefresh.SwipeRefreshLayout;

public final class ViewGameListBinding {
    public final LinearLayout containerError;
    /**
     * The same object as the layout root, made public so callers can reach it.
     */
    public final RelativeLayout rootLayout;
    public final ImageView ivError;
    public final LoadingView loadingView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView tvError;
    private final RelativeLayout root;

    private ViewGameListBinding(RelativeLayout root, LinearLayout containerError, RelativeLayout rootLayout,
                                ImageView ivError, LoadingView loadingView, RecyclerView recyclerView,
                                SwipeRefreshLayout swipeRefresh, TextView tvError) {
        this.root = root;
        this.containerError = containerError;
        this.rootLayout = rootLayout;
        this.ivError = ivError;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.tvError = tvError;
    }

    @NonNull
    public static ViewGameListBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so bind receives the RelativeLayout root and not the parent.
        View root = inflater.inflate(R.layout.view_game_list, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewGameListBinding bind(@NonNull View rootView) {

        int id;
        // Each lookup runs only after the previous one succeeded; any null leaves the block with
        // id set to the failing lookup.
        missingId:
        {
            id = R.id.container_error;
            LinearLayout containerError = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (containerError != null) {
                // The root needs no lookup; it is cast here, after containerError was found, and a
                // root that is not a RelativeLayout fails with ClassCastException.
                RelativeLayout rootLayout = (RelativeLayout) rootView;

                id = R.id.iv_error;
                ImageView ivError = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivError != null) {
                    id = R.id.loading_view;
                    LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(rootView, id);
                    if (loadingView != null) {
                        // The lookups use R.id.recyclerview and R.id.swiperefresh, so the layout
                        // must declare exactly those ids for bind to succeed.
                        id = R.id.recyclerview;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                        if (recyclerView != null) {
                            id = R.id.swiperefresh;
                            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
                            if (swipeRefresh != null) {
                                id = R.id.tv_error;
                                TextView tvError = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvError != null) {
                                    // rootLayout is passed twice, filling both the private root
                                    // and the public rootLayout field.
                                    return new ViewGameListBinding(rootLayout, containerError, rootLayout,
                                            ivError, loadingView, recyclerView, swipeRefresh, tvError);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Example: if tv_error is absent, every earlier lookup succeeded and the message names the
        // tv_error resource.
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}

/*
 * Holds typed references to the views of the fragment_activity_awrad_record layout. inflate builds
 * the view tree and hands it to bind. bind looks the children up by id in a fixed order and stops
 * at the first one missing; the included error view is wrapped in its own PieceListErrorBinding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.LoadingView;
import com.gh.zqzs.common.widget.swipeRefresh.SwipeRefreshLayout;

public final class FragmentAwradRecordBinding {

    @NonNull
    public final TextView btnClose;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final PieceListErrorBinding errorLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * This is the same object as rootLayout, because bind passes rootView for both.
     */
    private final RelativeLayout rootView;

    /**
     * The parameter named root is the TextView found under bt_hide_dialog and is stored as
     * btnClose.
     */
    private FragmentAwradRecordBinding(RelativeLayout rootView, TextView root, RelativeLayout rootLayout, LoadingView loadingView, PieceListErrorBinding errorLayout, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.btnClose = root;
        this.rootLayout = rootLayout;
        this.loadingView = loadingView;
        this.errorLayout = errorLayout;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    @NonNull
    public static FragmentAwradRecordBinding bind(@NonNull View rootView) {
        // Each lookup assigns id before testing the result, so when a lookup fails id still holds
        // the id that could not be found, for the error message.
        int id;
        TextView root = ViewBindings.findChildViewById(rootView, id = R.id.bt_hide_dialog);
        if (root != null) {
            // The root must itself be a RelativeLayout; any other root type throws
            // ClassCastException here.
            RelativeLayout rootLayout = (RelativeLayout) rootView;
            LoadingView loadingView = ViewBindings.findChildViewById(rootView, id = R.id.pg_list_loading);
            if (loadingView != null) {
                View errorLayout = ViewBindings.findChildViewById(rootView, id = R.id.piece_list_error);
                if (errorLayout != null) {
                    // The included error layout is bound through its own binding, so a failure
                    // inside its bind surfaces from that call.
                    PieceListErrorBinding binderbinding = PieceListErrorBinding.bind(errorLayout);
                    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id = R.id.recyclerview);
                    if (recyclerView != null) {
                        SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id = R.id.swiperefresh);
                        if (swipeRefresh != null) {
                            return new FragmentAwradRecordBinding((RelativeLayout) rootView, root, rootLayout, loadingView, binderbinding, recyclerView, swipeRefresh);
                        }
                    }
                }
            }
        }
        // Reaching this line means some lookup returned null. The message names that last tried id
        // by its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentAwradRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAwradRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and then adds the root by hand when asked; attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_activity_awrad_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the root that bind received, not a view looked up by id.
     */
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

}

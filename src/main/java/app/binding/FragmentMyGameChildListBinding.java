/*
 * Binds the views of the fragment_my_game_child_list layout, whose root is a RelativeLayout, to
 * typed fields. inflate inflates the layout and may attach it to a parent, then passes the root to
 * bind. bind looks up nine child views by id and throws a NullPointerException naming the first
 * one that is missing. The root is exposed twice, through getRoot and through rootContainer, which
 * hold the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.LoadingView;
import com.gh.zqzs.common.widget.swipeRefresh.SwipeRefreshLayout;

import androidx.viewbinding.ViewBindings;

public final class FragmentMyGameChildListBinding {

    /**
     * Same object as rootContainer; both are the root passed to bind.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final TextView btnError;

    @NonNull
    public final RelativeLayout rootContainer;

    @NonNull
    public final LinearLayout llManager;

    @NonNull
    public final LoadingView pgListLoading;

    /**
     * Held as a plain LinearLayout rather than as a nested binding; the error text and button are
     * separate fields.
     */
    @NonNull
    public final LinearLayout pieceListError;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final SwipeRefreshLayout swiperefresh;

    @NonNull
    public final TextView tvError;

    @NonNull
    public final TextView tvManager;

    @NonNull
    public final TextView tvOperation;


    /**
     * Only bind calls this, after every lookup has succeeded.
     */
    private FragmentMyGameChildListBinding(@NonNull RelativeLayout rootLayout, @NonNull TextView btnError, @NonNull RelativeLayout rootContainer, @NonNull LinearLayout llManager, @NonNull LoadingView pgListLoading, @NonNull LinearLayout pieceListError, @NonNull RecyclerView recyclerview, @NonNull SwipeRefreshLayout swiperefresh, @NonNull TextView tvError, @NonNull TextView tvManager, @NonNull TextView tvOperation) {
        this.rootLayout = rootLayout;
        this.btnError = btnError;
        this.rootContainer = rootContainer;
        this.llManager = llManager;
        this.pgListLoading = pgListLoading;
        this.pieceListError = pieceListError;
        this.recyclerview = recyclerview;
        this.swiperefresh = swiperefresh;
        this.tvError = tvError;
        this.tvManager = tvManager;
        this.tvOperation = tvOperation;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentMyGameChildListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the parent only supplies layout params; attaching happens by
        // hand below, and parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_my_game_child_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyGameChildListBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id of the lookup that failed.
        int id;
        // Example: if btn_error is found but ll_manager is absent, the break leaves id equal to
        // R.id.ll_manager and the exception names that resource.
        missingId:
        {
            id = R.id.btn_error;
            TextView btnError = ViewBindings.findChildViewById(rootView, id);
            if (btnError == null) {
                break missingId;
            }

            // This is not a lookup: the root itself is cast, so id is not updated, and a root that
            // is not a RelativeLayout throws ClassCastException right after btn_error is found.
            RelativeLayout rootContainer = (RelativeLayout) rootView;

            id = R.id.ll_manager;
            LinearLayout llManager = ViewBindings.findChildViewById(rootView, id);
            if (llManager == null) {
                break missingId;
            }

            id = R.id.pg_list_loading;
            LoadingView pgListLoading = ViewBindings.findChildViewById(rootView, id);
            if (pgListLoading == null) {
                break missingId;
            }

            id = R.id.piece_list_error;
            LinearLayout pieceListError = ViewBindings.findChildViewById(rootView, id);
            if (pieceListError == null) {
                break missingId;
            }

            id = R.id.recyclerview;
            RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.swiperefresh;
            SwipeRefreshLayout swiperefresh = ViewBindings.findChildViewById(rootView, id);
            if (swiperefresh == null) {
                break missingId;
            }

            id = R.id.tv_error;
            TextView tvError = ViewBindings.findChildViewById(rootView, id);
            if (tvError == null) {
                break missingId;
            }

            id = R.id.tv_manager;
            TextView tvManager = ViewBindings.findChildViewById(rootView, id);
            if (tvManager == null) {
                break missingId;
            }

            id = R.id.tv_operation;
            TextView tvOperation = ViewBindings.findChildViewById(rootView, id);
            if (tvOperation == null) {
                break missingId;
            }

            // The root is cast again for rootLayout; the earlier cast has already succeeded at
            // this point.
            return new FragmentMyGameChildListBinding((RelativeLayout) rootView, btnError,
                    rootContainer, llManager, pgListLoading, pieceListError, recyclerview,
                    swiperefresh, tvError, tvManager, tvOperation);
        }
        // Reached only through a break; resolves id to a resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

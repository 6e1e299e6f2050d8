/*
 * Binds the fragment_search_usable_game layout, whose root is a RelativeLayout holding a search
 * field, clear icon, loading view, list, refresh layout and an included error piece. bind casts
 * the root, then looks up six children by id. The error piece is wrapped in its own
 * PieceListErrorBinding. The first missing id stops the lookups and raises a NullPointerException
 * that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.LoadingView;
import com.gh.zqzs.common.widget.swipeRefresh.SwipeRefreshLayout;

import androidx.viewbinding.ViewBindings;

public final class FragmentSearchUsableGameBinding {

    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final RelativeLayout rootContainer;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final ImageView ivClearInput;

    @NonNull
    public final LoadingView pgListLoading;

    /**
     * A nested binding rather than a view, built by PieceListErrorBinding.bind over the
     * piece_list_error view.
     */
    @NonNull
    public final PieceListErrorBinding pieceListError;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final SwipeRefreshLayout swiperefresh;


    private FragmentSearchUsableGameBinding(@NonNull RelativeLayout rootLayout, @NonNull RelativeLayout rootContainer, @NonNull EditText etSearch, @NonNull ImageView ivClearInput, @NonNull LoadingView pgListLoading, @NonNull PieceListErrorBinding pieceListError, @NonNull RecyclerView recyclerview, @NonNull SwipeRefreshLayout swiperefresh) {
        this.rootLayout = rootLayout;
        this.rootContainer = rootContainer;
        this.etSearch = etSearch;
        this.ivClearInput = ivClearInput;
        this.pgListLoading = pgListLoading;
        this.pieceListError = pieceListError;
        this.recyclerview = recyclerview;
        this.swiperefresh = swiperefresh;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentSearchUsableGameBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so layout params from a container are not applied to the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchUsableGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; it must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_search_usable_game, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchUsableGameBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id of the lookup that failed.
        int id;
        missingId:
        {
            // Cast before any id is set, so a root that is not a RelativeLayout fails with
            // ClassCastException before any lookup runs.
            RelativeLayout rootContainer = (RelativeLayout) rootView;

            id = R.id.et_search;
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.iv_clear_input;
            ImageView ivClearInput = ViewBindings.findChildViewById(rootView, id);
            if (ivClearInput == null) {
                break missingId;
            }

            id = R.id.pg_list_loading;
            LoadingView pgListLoading = ViewBindings.findChildViewById(rootView, id);
            if (pgListLoading == null) {
                break missingId;
            }

            id = R.id.piece_list_error;
            // Looked up as a plain View because only its presence is checked here; its children
            // are bound by the call below.
            View pieceListError = ViewBindings.findChildViewById(rootView, id);
            if (pieceListError == null) {
                break missingId;
            }
            // Runs only after the null check, so PieceListErrorBinding.bind never receives null
            // from this method.
            PieceListErrorBinding binding_pieceListError = PieceListErrorBinding.bind(pieceListError);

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

            // rootLayout and rootContainer receive the same root object.
            return new FragmentSearchUsableGameBinding((RelativeLayout) rootView, rootContainer,
                    etSearch, ivClearInput, pgListLoading, binding_pieceListError, recyclerview,
                    swiperefresh);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Builds a view binding for the fragment_game_voucher_list layout without data binding. inflate
 * creates the layout, and bind looks up six required children, wrapping the error piece in its own
 * PieceListErrorBinding. Lookups stop at the first missing view, and its resource name is reported
 * in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.LoadingView;
import com.gh.zqzs.common.widget.swipeRefresh.SwipeRefreshLayout;

public final class VoucherListBinding {
    private final ConstraintLayout rootView;

    /**
     * Several fields keep names that differ from their ids. loadingView is looked up under
     * pg_list_loading, and currentAccount under tv_current_account.
     */
    public final LoadingView loadingView;

    public final PieceListErrorBinding errorBinding;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout swipeRefresh;

    public final TextView currentAccount;

    public final TextView selectAccount;

    private VoucherListBinding(ConstraintLayout rootView, LoadingView loadingView,
                               PieceListErrorBinding errorBinding, RecyclerView recyclerView,
                               SwipeRefreshLayout swipeRefresh, TextView currentAccount,
                               TextView selectAccount) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.errorBinding = errorBinding;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.currentAccount = currentAccount;
        this.selectAccount = selectAccount;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static VoucherListBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    public static VoucherListBinding inflate(LayoutInflater inflater,
                                             ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root's layout params are generated for it, but attaching
        // happens separately below. This way bind always receives the inflated root view itself.
        View root = inflater.inflate(R.layout.fragment_game_voucher_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VoucherListBinding bind(View rootView) {
        // id tracks the lookup in progress, so the exception below names the first absent view.
        int id;
        missingId: {
            id = R.id.pg_list_loading;
            LoadingView pgListLoading = (LoadingView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (pgListLoading == null) {
                break missingId;
            }

            id = R.id.piece_list_error;
            // Found as a plain View and handed to PieceListErrorBinding.bind. The null check comes
            // first, so bind never receives null.
            View pieceListError = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (pieceListError == null) {
                break missingId;
            }
            PieceListErrorBinding errorBinding = PieceListErrorBinding.bind(pieceListError);

            id = R.id.recyclerview;
            RecyclerView recyclerview = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.swiperefresh;
            SwipeRefreshLayout swiperefresh = (SwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (swiperefresh == null) {
                break missingId;
            }

            id = R.id.tv_current_account;
            TextView currentAccount = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (currentAccount == null) {
                break missingId;
            }

            id = R.id.tv_select_account;
            TextView selectAccount = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (selectAccount == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or the unchecked cast throws ClassCastException
            // after every lookup has passed.
            return new VoucherListBinding((ConstraintLayout) rootView, pgListLoading, errorBinding,
                    recyclerview, swiperefresh, currentAccount, selectAccount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

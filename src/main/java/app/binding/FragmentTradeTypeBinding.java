/*
 * Holds typed references to the views of the fragment_my_trade_sell_out layout, whose root is a
 * RelativeLayout. inflate builds the tree and passes it to bind. bind resolves eight children by
 * id in a fixed order, wraps the error include in PieceListErrorBinding and throws on the first
 * one missing.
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

public final class FragmentTradeTypeBinding {

    /**
     * Found under the id change_type.
     */
    @NonNull
    public final LinearLayout typeContainer;

    /**
     * This is the same object as getRoot(); bind casts rootView once and passes it for both.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final PieceListErrorBinding errorLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final TextView typeText;

    /**
     * Backs getRoot, receiving the same rootView that fills root.
     */
    private final RelativeLayout rootLayout;

    /**
     * The arguments arrive in the order bind resolves them and are stored one to one.
     */
    private FragmentTradeTypeBinding(RelativeLayout rootLayout, LinearLayout typeContainer, RelativeLayout root, View divider, ImageView arrowIcon, LoadingView loadingView, PieceListErrorBinding errorLayout, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, TextView typeText) {
        this.rootLayout = rootLayout;
        this.typeContainer = typeContainer;
        this.root = root;
        this.divider = divider;
        this.arrowIcon = arrowIcon;
        this.loadingView = loadingView;
        this.errorLayout = errorLayout;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.typeText = typeText;
    }

    @NonNull
    public static FragmentTradeTypeBinding bind(@NonNull View rootView) {
        // Each lookup assigns id before its null test, so a failure leaves id pointing at the view
        // that was not found.
        int id;
        LinearLayout typeContainer = ViewBindings.findChildViewById(rootView, id = R.id.change_type);
        if (typeContainer != null) {
            // The root must be a RelativeLayout; any other type throws ClassCastException here.
            RelativeLayout root = (RelativeLayout) rootView;
            View divider = ViewBindings.findChildViewById(rootView, id = R.id.divider);
            if (divider != null) {
                ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id = R.id.iv_arrow);
                if (arrowIcon != null) {
                    LoadingView loadingView = ViewBindings.findChildViewById(rootView, id = R.id.pg_list_loading);
                    if (loadingView != null) {
                        View errorLayout = ViewBindings.findChildViewById(rootView, id = R.id.piece_list_error);
                        if (errorLayout != null) {
                            // The error include is bound through its own binding before the list
                            // views are looked up.
                            PieceListErrorBinding binderbinding = PieceListErrorBinding.bind(errorLayout);
                            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id = R.id.recyclerview);
                            if (recyclerView != null) {
                                SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id = R.id.swiperefresh);
                                if (swipeRefresh != null) {
                                    TextView typeText = ViewBindings.findChildViewById(rootView, id = R.id.tv_type);
                                    if (typeText != null) {
                                        // Only after tv_type is also found does bind return; every
                                        // earlier miss falls through to the exception below.
                                        return new FragmentTradeTypeBinding((RelativeLayout) rootView, typeContainer, root, divider, arrowIcon, loadingView, binderbinding, recyclerView, swipeRefresh, typeText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message carries the resource name of the last id tried, which is the one whose
        // lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentTradeTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and adds the root itself when attachToParent is true, which needs
     * a non-null parent.
     */
    @NonNull
    public static FragmentTradeTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_my_trade_sell_out, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the root passed to bind, the same object as root.
     */
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

}

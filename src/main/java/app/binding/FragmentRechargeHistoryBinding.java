/*
 * Wraps the views of the fragment_recharge_history layout in one object: a list container, a
 * loading view, an error piece held through its own binding, a list, a swipe-refresh wrapper and
 * two column headers. bind looks up each view under the given root and, once all are found, builds
 * the holder with the root cast to LinearLayout. inflate creates the view tree first and then
 * delegates to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.LoadingView;
import com.gh.zqzs.common.widget.swipeRefresh.SwipeRefreshLayout;
import com.gh.zqzs.common.widget.text.SuperTextView;

public final class FragmentRechargeHistoryBinding {
    private final LinearLayout rootView;
    public final RelativeLayout containerList;
    public final LoadingView pgListLoading;
    public final PieceListErrorBinding pieceListError;
    public final RecyclerView recyclerview;
    public final SwipeRefreshLayout swiperefresh;
    public final SuperTextView tvColumnMoney;
    public final SuperTextView tvColumnTime;

    private FragmentRechargeHistoryBinding(LinearLayout rootView, RelativeLayout containerList,
            LoadingView pgListLoading, PieceListErrorBinding pieceListError, RecyclerView recyclerview,
            SwipeRefreshLayout swiperefresh, SuperTextView tvColumnMoney, SuperTextView tvColumnTime) {
        this.rootView = rootView;
        this.containerList = containerList;
        this.pgListLoading = pgListLoading;
        this.pieceListError = pieceListError;
        this.recyclerview = recyclerview;
        this.swiperefresh = swiperefresh;
        this.tvColumnMoney = tvColumnMoney;
        this.tvColumnTime = tvColumnTime;
    }

    public static FragmentRechargeHistoryBinding bind(View view) {
        // id always holds the id currently being looked up, so when a lookup fails, the exception
        // names the first missing view.
        int id = R.id.container_list;
        RelativeLayout containerList = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.container_list);
        if (containerList != null) {
            id = R.id.pg_list_loading;
            LoadingView pgListLoading = (LoadingView) ViewBindings.findChildViewById(view, R.id.pg_list_loading);
            if (pgListLoading != null) {
                id = R.id.piece_list_error;
                View pieceListErrorView = ViewBindings.findChildViewById(view, R.id.piece_list_error);
                if (pieceListErrorView != null) {
                    // The error piece is wrapped by its own binding class rather than stored as a
                    // plain view.
                    PieceListErrorBinding pieceListError = PieceListErrorBinding.bind(pieceListErrorView);
                    id = R.id.recyclerview;
                    RecyclerView recyclerview = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerview);
                    if (recyclerview != null) {
                        id = R.id.swiperefresh;
                        SwipeRefreshLayout swiperefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(view,
                                R.id.swiperefresh);
                        if (swiperefresh != null) {
                            id = R.id.tv_column_money;
                            SuperTextView tvColumnMoney = (SuperTextView) ViewBindings.findChildViewById(view,
                                    R.id.tv_column_money);
                            if (tvColumnMoney != null) {
                                id = R.id.tv_column_time;
                                SuperTextView tvColumnTime = (SuperTextView) ViewBindings.findChildViewById(view,
                                        R.id.tv_column_time);
                                if (tvColumnTime != null) {
                                    // The root must be a LinearLayout, and any other type fails
                                    // this cast.
                                    return new FragmentRechargeHistoryBinding((LinearLayout) view, containerList,
                                            pgListLoading, pieceListError, recyclerview, swiperefresh, tvColumnMoney,
                                            tvColumnTime);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into its resource
        // name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static FragmentRechargeHistoryBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and does not attach.
        return inflate(inflater, null, false);
    }

    public static FragmentRechargeHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false means parent only supplies layout parameters.
        // Attaching is done below by hand, which requires a non-null parent when attachToParent is
        // true.
        View view = inflater.inflate(R.layout.fragment_recharge_history, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Returns the view passed to bind, which is the inflated layout's root.
     */
    public LinearLayout getRoot() {
        return rootView;
    }
}

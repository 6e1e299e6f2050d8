/*
 * Binds the fragment_change_game_exchange layout, whose root is a RelativeLayout, to typed view
 * references. Either inflate overload inflates the layout and then calls bind. bind looks up each
 * required view under the root in a fixed order and hands them all to the private constructor, so
 * a binding exists only when every view was found. If any lookup fails, bind throws a
 * NullPointerException naming the first missing id instead of returning. The public fields are set
 * once and never reassigned, and three of them are second names for views already held by another
 * field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.js.DWebView;
import com.gh.zqzs.common.widget.CircleImageView;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.LoadingView;
import com.gh.zqzs.common.widget.swipeRefresh.SwipeRefreshLayout;
import com.gh.zqzs.common.widget.text.SuperEditText;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class ChangeGameExchangeBinding2 {

    /**
     * Found under R.id.app_bar. This is the first lookup in bind, so a layout lacking it reports
     * app_bar even if later views are missing too.
     */
    @NonNull
    public final AppBarLayout appBar;

    /**
     * Looked up by R.id.cl_bottom_operation. The constructor also stores the same object in
     * clBottomOperation.
     */
    @NonNull
    public final ConstraintLayout bottomOperationLayout;

    public final ConstraintLayout clBottomOperation;

    /**
     * Looked up by R.id.collasping_toolbar. The field name and the id are spelled differently, so
     * a text search for one will not find the other.
     */
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    /**
     * Comes from R.id.cl_exchange_rule and is shared with clExchangeRule.
     */
    @NonNull
    public final ConstraintLayout exchangeRuleLayout;

    /**
     * Alias of exchangeRuleLayout, so changes made through either field reach the same view.
     */
    public final ConstraintLayout clExchangeRule;

    @NonNull
    public final SuperEditText etGameName;

    @NonNull
    public final CircleImageView ivAvatar;

    @NonNull
    public final ImageView ivClearInput;

    /**
     * Bound from R.id.tv_question_mark despite the iv prefix. The view at that id must be an
     * ImageView, or the assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final ImageView ivQuestionMark;

    /**
     * Same ImageView as ivQuestionMark, kept under a tv name. Its type is ImageView, not TextView.
     */
    public final ImageView tvQuestionMark;

    @NonNull
    public final ImageView ivWealthLevel;

    @NonNull
    public final LoadingView pgListLoading;

    /**
     * A nested binding built from the view found at R.id.piece_list_error, not a plain view.
     */
    @NonNull
    public final PieceListErrorBinding pieceListError;

    /**
     * Private and reachable only through getRoot. It is the very view passed to bind, cast to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Comes from R.id.recyclerview, written all in lower case.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Comes from R.id.swiperefresh, written all in lower case like recyclerview.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final TextView tvChangeGamePointLabel;

    @NonNull
    public final CustomPainSizeTextView tvChangeGamePointNumber;

    @NonNull
    public final TextView tvCurrentSelected;

    @NonNull
    public final TextView tvExchange;

    @NonNull
    public final TextView tvExchangeRule;

    @NonNull
    public final TextView tvExchangeTips;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPleaseSelectSubAccount;

    @NonNull
    public final TextView tvShowHavaPayAmountSubAccount;

    @NonNull
    public final DWebView webviewExchangeSimpleRule;

    /**
     * Parameter order differs from field order: ivQuestionMark comes after
     * tvPleaseSelectSubAccount. bind must pass arguments in exactly this order. Many parameters
     * share a type such as TextView or ConstraintLayout, so a swap would still compile but would
     * attach the wrong view to a field.
     */
    private ChangeGameExchangeBinding2(@NonNull RelativeLayout rootLayout,
            @NonNull AppBarLayout appBar,
            @NonNull ConstraintLayout bottomOperationLayout,
            @NonNull ConstraintLayout exchangeRuleLayout,
            @NonNull CollapsingToolbarLayout collapsingToolbar,
            @NonNull SuperEditText etGameName,
            @NonNull CircleImageView ivAvatar,
            @NonNull ImageView ivClearInput,
            @NonNull ImageView ivWealthLevel,
            @NonNull LoadingView pgListLoading,
            @NonNull PieceListErrorBinding pieceListError,
            @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull TextView tvChangeGamePointLabel,
            @NonNull CustomPainSizeTextView tvChangeGamePointNumber,
            @NonNull TextView tvCurrentSelected,
            @NonNull TextView tvExchange,
            @NonNull TextView tvExchangeRule,
            @NonNull TextView tvExchangeTips,
            @NonNull TextView tvName,
            @NonNull TextView tvPleaseSelectSubAccount,
            @NonNull ImageView ivQuestionMark,
            @NonNull TextView tvShowHavaPayAmountSubAccount,
            @NonNull DWebView webviewExchangeSimpleRule) {
        this.rootLayout = rootLayout;
        this.appBar = appBar;
        this.bottomOperationLayout = bottomOperationLayout;
        // clBottomOperation receives the same argument as bottomOperationLayout, so both fields
        // point at one view.
        this.clBottomOperation = bottomOperationLayout;
        this.exchangeRuleLayout = exchangeRuleLayout;
        // clExchangeRule likewise points at the view held by exchangeRuleLayout.
        this.clExchangeRule = exchangeRuleLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.etGameName = etGameName;
        this.ivAvatar = ivAvatar;
        this.ivClearInput = ivClearInput;
        this.ivWealthLevel = ivWealthLevel;
        this.pgListLoading = pgListLoading;
        this.pieceListError = pieceListError;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.tvChangeGamePointLabel = tvChangeGamePointLabel;
        this.tvChangeGamePointNumber = tvChangeGamePointNumber;
        this.tvCurrentSelected = tvCurrentSelected;
        this.tvExchange = tvExchange;
        this.tvExchangeRule = tvExchangeRule;
        this.tvExchangeTips = tvExchangeTips;
        this.tvName = tvName;
        this.tvPleaseSelectSubAccount = tvPleaseSelectSubAccount;
        this.ivQuestionMark = ivQuestionMark;
        // tvQuestionMark points at the ivQuestionMark view; no separate view is looked up for it.
        this.tvQuestionMark = ivQuestionMark;
        this.tvShowHavaPayAmountSubAccount = tvShowHavaPayAmountSubAccount;
        this.webviewExchangeSimpleRule = webviewExchangeSimpleRule;
    }

    /**
     * Returns the view that was passed to bind. After inflate this is the layout's top-level
     * RelativeLayout, whether or not it was added to a parent.
     */
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent and without attaching. Layout attributes on the XML root therefore
     * get no parent-built layout parameters, and the caller must add getRoot() to a hierarchy.
     */
    @NonNull
    public static ChangeGameExchangeBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because parent.addView is then called
     * on it.
     */
    @NonNull
    public static ChangeGameExchangeBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. If it attached, it would return parent
        // instead of the new view, and bind would cast and search the wrong view. Parent here only
        // supplies the root's layout parameters.
        View root = inflater.inflate(R.layout.fragment_change_game_exchange, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each step stores its id in id before the lookup. When a check fails, id still holds that
     * view's id, and control falls out of the nested ifs to the throw at the end. Each lookup's
     * generic result is cast to the local's type on assignment, so a view of the wrong class
     * raises a ClassCastException rather than the missing-view error.
     */
    @NonNull
    public static ChangeGameExchangeBinding2 bind(@NonNull View rootView) {
        int id;

        id = R.id.app_bar;
        AppBarLayout appBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (appBar != null) {
            id = R.id.cl_bottom_operation;
            ConstraintLayout bottomOperationLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (bottomOperationLayout != null) {
                id = R.id.cl_exchange_rule;
                ConstraintLayout exchangeRuleLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (exchangeRuleLayout != null) {
                    id = R.id.collasping_toolbar;
                    CollapsingToolbarLayout collapsingToolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (collapsingToolbar != null) {
                        id = R.id.et_game_name;
                        SuperEditText etGameName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (etGameName != null) {
                            id = R.id.iv_avatar;
                            CircleImageView ivAvatar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                            if (ivAvatar != null) {
                                id = R.id.iv_clear_input;
                                ImageView ivClearInput = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                if (ivClearInput != null) {
                                    id = R.id.iv_wealth_level;
                                    ImageView ivWealthLevel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                    if (ivWealthLevel != null) {
                                        id = R.id.pg_list_loading;
                                        LoadingView pgListLoading = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                        if (pgListLoading != null) {
                                            id = R.id.piece_list_error;
                                            View piece_list_error = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                            if (piece_list_error != null) {
                                                // The found view is handed to
                                                // PieceListErrorBinding.bind, and the constructor
                                                // receives the resulting binding, not the view.
                                                PieceListErrorBinding pieceListError = PieceListErrorBinding.bind(piece_list_error);
                                                id = R.id.recyclerview;
                                                RecyclerView recyclerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                if (recyclerView != null) {
                                                    id = R.id.swiperefresh;
                                                    SwipeRefreshLayout swipeRefresh = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                    if (swipeRefresh != null) {
                                                        id = R.id.tv_change_game_point_label;
                                                        TextView tvChangeGamePointLabel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                        if (tvChangeGamePointLabel != null) {
                                                            id = R.id.tv_change_game_point_number;
                                                            CustomPainSizeTextView tvChangeGamePointNumber = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                            if (tvChangeGamePointNumber != null) {
                                                                id = R.id.tv_current_selected;
                                                                TextView tvCurrentSelected = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                if (tvCurrentSelected != null) {
                                                                    id = R.id.tv_exchange;
                                                                    TextView tvExchange = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvExchange != null) {
                                                                        id = R.id.tv_exchange_rule;
                                                                        TextView tvExchangeRule = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvExchangeRule != null) {
                                                                            id = R.id.tv_exchange_tips;
                                                                            TextView tvExchangeTips = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                            if (tvExchangeTips != null) {
                                                                                id = R.id.tv_name;
                                                                                TextView tvName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                                if (tvName != null) {
                                                                                    id = R.id.tv_please_select_sub_account;
                                                                                    TextView tvPleaseSelectSubAccount = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                                    if (tvPleaseSelectSubAccount != null) {
                                                                                        id = R.id.tv_question_mark;
                                                                                        // The id named tv_question_mark fills the ImageView
                                                                                        // local ivQuestionMark.
                                                                                        ImageView ivQuestionMark = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                                        if (ivQuestionMark != null) {
                                                                                            id = R.id.tv_show_hava_pay_amount_sub_account;
                                                                                            TextView tvShowHavaPayAmountSubAccount = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                                            if (tvShowHavaPayAmountSubAccount != null) {
                                                                                                id = R.id.webview_exchange_simple_rule;
                                                                                                DWebView webviewExchangeSimpleRule = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                                                if (webviewExchangeSimpleRule != null) {
                                                                                                    // Reached only when all twenty-three lookups
                                                                                                    // succeeded. The cast requires the layout's root to
                                                                                                    // be a RelativeLayout.
                                                                                                    return new ChangeGameExchangeBinding2((RelativeLayout) rootView, appBar,
                                                                                                            bottomOperationLayout, exchangeRuleLayout, collapsingToolbar, etGameName,
                                                                                                            ivAvatar, ivClearInput, ivWealthLevel, pgListLoading, pieceListError,
                                                                                                            recyclerView, swipeRefresh, tvChangeGamePointLabel, tvChangeGamePointNumber,
                                                                                                            tvCurrentSelected, tvExchange, tvExchangeRule, tvExchangeTips, tvName,
                                                                                                            tvPleaseSelectSubAccount, ivQuestionMark, tvShowHavaPayAmountSubAccount,
                                                                                                            webviewExchangeSimpleRule);
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if R.id.app_bar resolves but R.id.cl_bottom_operation does not, id holds
        // R.id.cl_bottom_operation here. getResourceName then turns it into the package-qualified
        // name, in the form package:id/cl_bottom_operation, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing is returned on this path, so bind either yields a complete binding or throws; a
        // partly filled binding is never built.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

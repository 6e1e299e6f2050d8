/*
 * View binding for an item layout with a creation-day text, a pay-amount text, a point text and a
 * sub-account text, all required. inflate uses the parent for layout params, attaches only when
 * attachToParent is true, and always goes through bind. bind throws with the first absent child's
 * name, so a returned binding never holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.beieryouxi.zqyxh.R;

public final class ItemExchangeSubAccountBinding {

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    public final android.widget.TextView tvCreatedDay;
    @NonNull
    public final android.widget.TextView tvExchangeChangeGamePoint;
    @NonNull
    public final android.widget.TextView tvPayAmount;
    @NonNull
    public final com.gh.zqzs.common.widget.CustomPainSizeTextView tvSubAccount;

    /**
     * Private; only bind creates instances. The tvExchangePoint parameter is stored in
     * tvExchangeChangeGamePoint.
     */
    private ItemExchangeSubAccountBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView
            , @NonNull android.widget.TextView tvCreatedDay
            , @NonNull android.widget.TextView tvExchangePoint
            , @NonNull android.widget.TextView tvPayAmount
            , @NonNull com.gh.zqzs.common.widget.CustomPainSizeTextView tvSubAccount
    ) {
        this.rootView = rootView;
        this.tvCreatedDay = tvCreatedDay;
        this.tvExchangeChangeGamePoint = tvExchangePoint;
        this.tvPayAmount = tvPayAmount;
        this.tvSubAccount = tvSubAccount;
    }

    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemExchangeSubAccountBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the item view itself rather than the parent,
        // which is what bind needs. Attaching is done explicitly below.
        View root = inflater.inflate(R.layout.item_exchange_change_game_point_sub_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExchangeSubAccountBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
missingId:
        {
            // The lookups run in this order. For example, if tv_created_day and tv_pay_amount are
            // both absent, the exception names tv_created_day.
            id = R.id.tv_created_day;
            android.widget.TextView tvCreatedDay = ViewBindings.findChildViewById(rootView, id);
            if (tvCreatedDay == null) {
                break missingId;
            }
            id = R.id.tv_exchange_change_game_point;
            android.widget.TextView tvExchangePoint = ViewBindings.findChildViewById(rootView, id);
            if (tvExchangePoint == null) {
                break missingId;
            }
            id = R.id.tv_pay_amount;
            android.widget.TextView tvPayAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvPayAmount == null) {
                break missingId;
            }
            id = R.id.tv_sub_account;
            com.gh.zqzs.common.widget.CustomPainSizeTextView tvSubAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvSubAccount == null) {
                break missingId;
            }

            // The cast requires the item's root to be a ConstraintLayout. Otherwise
            // ClassCastException is thrown even though all four children were found.
            return new ItemExchangeSubAccountBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView
                    , tvCreatedDay, tvExchangePoint, tvPayAmount, tvSubAccount);
        }
        // id is the last value assigned, which is the id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

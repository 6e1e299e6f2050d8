/*
 * View binding for a recharge-history row. inflate or bind looks up the amount and time text views
 * under a LinearLayout root. If either is absent, it throws with the missing resource's name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beieryouxi.zqyxh.R;

public final class RechargeHistoryBinding2 {
    public final LinearLayout root;
    public final TextView tvMoney;
    public final TextView tvTime;
    private final LinearLayout rootView;

    /**
     * In bind, result and root are the same inflated view, so the root field and getRoot() return
     * one object.
     */
    private RechargeHistoryBinding2(LinearLayout result, LinearLayout root, TextView tvMoney, TextView tvTime) {
        this.rootView = result;
        this.root = root;
        this.tvMoney = tvMoney;
        this.tvTime = tvTime;
    }

    public static RechargeHistoryBinding2 inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToViewGroup) {
        // Inflates with attach set to false so the parent can supply layout params, then attaches
        // by hand only when asked.
        View rootView = inflater.inflate(R.layout.item_recharge_history, viewGroup, false);
        if (attachToViewGroup) {
            viewGroup.addView(rootView);
        }
        return bind(rootView);
    }

    public static RechargeHistoryBinding2 bind(View rootView) {
        LinearLayout result = (LinearLayout) rootView;

        // id always holds the id of the last lookup tried, so when tv_time is missing the
        // exception names tv_time rather than tv_money.
        int id = R.id.tv_money;
        TextView tvMoney = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (tvMoney != null) {
            id = R.id.tv_time;
            TextView tvTime = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvTime != null) {
                return new RechargeHistoryBinding2((LinearLayout) rootView, result, tvMoney, tvTime);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}

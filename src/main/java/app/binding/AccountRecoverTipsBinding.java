/*
 * Holds typed references to the views of the account-recovery tips dialog, so callers reach the
 * game list, the labels and the OK text without repeated lookups. inflate builds the view tree and
 * passes its root to bind. bind looks up each required child by ID. It either returns a fully
 * filled binding or throws, naming the first view it could not find. Each instance owns only the
 * references it was given and shares no state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.beieryouxi.zqyxh.R;
import androidx.viewbinding.ViewBindings;

public final class AccountRecoverTipsBinding {
    public final RecyclerView gamesList;
    public final TextView messageText;
    public final TextView noScorePayLabel;
    public final TextView okText;
    /**
     * Kept private and exposed through getRoot. bind casts the root to ConstraintLayout, so a root
     * of any other type fails with ClassCastException before a binding exists.
     */
    private final ConstraintLayout rootView;
    public final TextView titleText;

    private AccountRecoverTipsBinding(ConstraintLayout rootView, RecyclerView gamesList, TextView noScorePayLabel, TextView messageText, TextView okText, TextView titleText) {
        this.rootView = rootView;
        this.gamesList = gamesList;
        this.noScorePayLabel = noScorePayLabel;
        this.messageText = messageText;
        this.okText = okText;
        this.titleText = titleText;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static AccountRecoverTipsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attachToRoot false, which still applies the parent's layout
        // params, and is then added by hand. This lets bind always receive the inflated root
        // itself. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_account_recover_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AccountRecoverTipsBinding bind(View rootView) {
        // id is reassigned before each lookup so that the exception below reports exactly the view
        // that failed. For example, if rv_games and tv_label_no_score_pay_games are found but
        // tv_message is not, the message names tv_message.
        int id = R.id.rv_games;
        RecyclerView gamesList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (gamesList != null) {
            id = R.id.tv_label_no_score_pay_games;
            TextView noScorePayLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (noScorePayLabel != null) {
                id = R.id.tv_message;
                TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (messageText != null) {
                    id = R.id.tv_ok;
                    TextView okText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (okText != null) {
                        id = R.id.tv_title;
                        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (titleText != null) {
                            return new AccountRecoverTipsBinding((ConstraintLayout) rootView, gamesList, noScorePayLabel, messageText, okText, titleText);
                        }
                    }
                }
            }
        }
        // Reached only when one of the five lookups returned null. The nesting stops at the first
        // miss, so later IDs are never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

/*
 * Binds the buttons row by hand. inflate builds the view, and bind looks up the three buttons
 * among its children and wraps them together with the root. A missing button stops binding with an
 * exception that names its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.beieryouxi.zqyxh.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for item_recycling_transaction_buttons: the recycling trade tab's buttons row, whose
 * root is the container the holder pads below the status bar.
 */
public final class TransactionButtonsBinding {

    private final ConstraintLayout rootView;
    public final ConstraintLayout clContainer;
    public final Button btnAccountTrading;
    public final Button btnRecovery;
    public final Button btnFindGame;

    private TransactionButtonsBinding(ConstraintLayout rootView, Button btnAccountTrading, Button btnRecovery, Button btnFindGame) {
        this.rootView = rootView;
        // clContainer is the root itself, not a child, so both fields hold the same
        // ConstraintLayout.
        this.clContainer = rootView;
        this.btnAccountTrading = btnAccountTrading;
        this.btnRecovery = btnRecovery;
        this.btnFindGame = btnFindGame;
    }

    public static TransactionButtonsBinding bind(View root) {
        // id always holds the id being searched, so if btn_recovery is missing, the exception
        // message below names btn_recovery and not the ids found before it.
        int id = R.id.btn_account_trading;
        View btnAccountTrading = ViewBindings.findChildViewById(root, id);
        if (btnAccountTrading != null) {
            id = R.id.btn_recovery;
            View btnRecovery = ViewBindings.findChildViewById(root, id);
            if (btnRecovery != null) {
                id = R.id.btn_find_game;
                View btnFindGame = ViewBindings.findChildViewById(root, id);
                if (btnFindGame != null) {
                    // The casts need a ConstraintLayout root and Button views; any other type
                    // throws ClassCastException.
                    return new TransactionButtonsBinding((ConstraintLayout) root, (Button) btnAccountTrading, (Button) btnRecovery, (Button) btnFindGame);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    public static TransactionButtonsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent gives the root that parent's layout params without attaching
        // it; attachToParent then adds it, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_recycling_transaction_buttons, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}

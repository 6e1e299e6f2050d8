/*
 * Binds the fragment_main_feedbback layout, a LinearLayout root with five RelativeLayout rows, to
 * one field per row. inflate inflates the layout and passes the root to bind. bind checks the five
 * ids in a fixed order inside a labeled block and constructs the binding only if all are found.
 * Otherwise it throws a NullPointerException carrying the resource name of the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beieryouxi.zqyxh.R;

/**
 * Instances come only from bind, since the constructor is private.
 */
public final class MainFeedbackBinding {

    @NonNull
    public final RelativeLayout itemAppAdvise;

    @NonNull
    public final RelativeLayout itemAppFault;

    @NonNull
    public final RelativeLayout itemGameEmploy;

    @NonNull
    public final RelativeLayout itemGameProblem;

    @NonNull
    public final RelativeLayout itemOtherFeedback;

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * All five row parameters share the RelativeLayout type, so their order here and in the call
     * in bind must be matched by hand; the compiler cannot catch a swap.
     */
    private MainFeedbackBinding(@NonNull LinearLayout rootLayout, @NonNull RelativeLayout itemAppAdvise,
      @NonNull RelativeLayout itemAppFault, @NonNull RelativeLayout itemGameEmploy,
      @NonNull RelativeLayout itemGameProblem, @NonNull RelativeLayout itemOtherFeedback) {
        this.rootLayout = rootLayout;
        this.itemAppAdvise = itemAppAdvise;
        this.itemAppFault = itemAppFault;
        this.itemGameEmploy = itemGameEmploy;
        this.itemGameProblem = itemGameProblem;
        this.itemOtherFeedback = itemOtherFeedback;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add getRoot() to a
     * hierarchy.
     */
    @NonNull
    public static MainFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches by itself, so root stays the LinearLayout that bind casts.
        // Parent, when given, only shapes the root's layout parameters, and with attachToParent
        // true it must be non-null.
        View root = inflater.inflate(R.layout.fragment_main_feedbback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainFeedbackBinding bind(@NonNull View rootView) {
        int id;
// Each failed lookup breaks out here with id naming the missing row.
missingId: {
            id = R.id.item_app_advise;
            RelativeLayout itemAppAdvise = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (itemAppAdvise == null) {
                break missingId;
            }

            id = R.id.item_app_fault;
            RelativeLayout itemAppFault = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (itemAppFault == null) {
                break missingId;
            }

            id = R.id.item_game_employ;
            RelativeLayout itemGameEmploy = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (itemGameEmploy == null) {
                break missingId;
            }

            id = R.id.item_game_problem;
            RelativeLayout itemGameProblem = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (itemGameProblem == null) {
                break missingId;
            }

            id = R.id.item_other_feedback;
            RelativeLayout itemOtherFeedback = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (itemOtherFeedback == null) {
                break missingId;
            }

            // Reached only after all five checks pass. The cast fails if the layout root is not a
            // LinearLayout.
            return new MainFeedbackBinding((LinearLayout) rootView, itemAppAdvise, itemAppFault,
                    itemGameEmploy, itemGameProblem, itemOtherFeedback);
        }
        // Example: if item_app_advise and item_app_fault are found but item_game_employ is not, id
        // is R.id.item_game_employ and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

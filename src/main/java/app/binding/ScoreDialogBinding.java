/*
 * Holds typed references to six child views of a dialog layout and its ConstraintLayout root.
 * inflate creates the view tree without attaching it, adds it to parent only when asked, and
 * passes it to bind. bind checks the children in a fixed order and either builds the binding or
 * throws, naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.ObservableScrollView;
import com.gh.zqzs.common.widget.text.SuperTextView;

public final class ScoreDialogBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clHeader;

    @NonNull
    public final LinearLayout llListContainer;

    @NonNull
    public final ObservableScrollView scrollView;

    @NonNull
    public final SuperTextView tvLevel;

    @NonNull
    public final SuperTextView tvScore;

    @NonNull
    public final View viewScrollbar;

    /**
     * Only bind calls this constructor, and only after every lookup returned a non-null view.
     */
    private ScoreDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clHeader,
                               @NonNull LinearLayout llListContainer, @NonNull ObservableScrollView scrollView,
                               @NonNull SuperTextView tvLevel, @NonNull SuperTextView tvScore,
                               @NonNull View viewScrollbar) {
        this.rootView = rootView;
        this.clHeader = clHeader;
        this.llListContainer = llListContainer;
        this.scrollView = scrollView;
        this.tvLevel = tvLevel;
        this.tvScore = tvScore;
        this.viewScrollbar = viewScrollbar;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScoreDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // Inflating detached and then calling addView keeps the returned root as the dialog layout
        // itself. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_reward_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScoreDialogBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup, so a break from this block leaves it on the missing
        // view. The block ends in a return, so the code after it runs only through a break.
        missingId:
        {
            id = R.id.cl_header;
            ConstraintLayout clHeader = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (clHeader == null) {
                break missingId;
            }

            id = R.id.ll_list_container;
            LinearLayout llListContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (llListContainer == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            ObservableScrollView scrollView = (ObservableScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tv_level;
            SuperTextView tvLevel = (SuperTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvLevel == null) {
                break missingId;
            }

            id = R.id.tv_score;
            SuperTextView tvScore = (SuperTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvScore == null) {
                break missingId;
            }

            id = R.id.view_scrollbar;
            View viewScrollbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (viewScrollbar == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout; any other root type fails here with
            // ClassCastException.
            return new ScoreDialogBinding((ConstraintLayout) rootView, clHeader, llListContainer,
                    scrollView, tvLevel, tvScore, viewScrollbar);
        }
        // Example: if tv_score is absent, the lookups for cl_header through tv_level succeed, id
        // still holds R.id.tv_score at the break, and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

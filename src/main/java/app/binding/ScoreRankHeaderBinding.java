/*
 * View-binding holder for a score ranking header rooted at a ConstraintLayout. It has nickname,
 * score amount and score name texts, a detail button, a user icon and a zhiyue level image. The
 * only way to build one is bind(), which looks up the six children by id in turn and stops at the
 * first one missing, throwing a NullPointerException that carries the resource name of that id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.beieryouxi.zqyxh.R;

public final class ScoreRankHeaderBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView nickNameView;

    @NonNull
    public final TextView scoreAmountView;

    @NonNull
    public final TextView scoreAmountNameView;

    @NonNull
    public final TextView scoreDetailButton;

    @NonNull
    public final ImageView userIconView;

    @NonNull
    public final ImageView zhiyueLevel;

    /**
     * Private, so only bind() creates instances, and it passes views only after every lookup
     * succeeded.
     */
    private ScoreRankHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView nickNameView, @NonNull TextView scoreAmountView, @NonNull TextView scoreAmountNameView, @NonNull TextView scoreDetailButton, @NonNull ImageView userIconView, @NonNull ImageView zhiyueLevelView) {
        this.rootView = rootView;
        this.nickNameView = nickNameView;
        this.scoreAmountView = scoreAmountView;
        this.scoreAmountNameView = scoreAmountNameView;
        this.scoreDetailButton = scoreDetailButton;
        this.userIconView = userIconView;
        this.zhiyueLevel = zhiyueLevelView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScoreRankHeaderBinding bind(@NonNull View rootView) {
        // Holds the id currently being searched for, so after any break the error message below
        // names the missing view.
        int id;
        // Breaking out of this labeled block skips the return and falls through to the error path.
        missingId: {
            id = R.id.nick_name;
            TextView nickNameView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (nickNameView == null) {
                break missingId;
            }

            id = R.id.score_amount;
            TextView scoreAmountView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (scoreAmountView == null) {
                break missingId;
            }

            id = R.id.score_amount_name;
            TextView scoreAmountNameView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (scoreAmountNameView == null) {
                break missingId;
            }

            id = R.id.score_detail_btn;
            TextView scoreDetailButton = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (scoreDetailButton == null) {
                break missingId;
            }

            id = R.id.user_icon;
            ImageView userIconView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (userIconView == null) {
                break missingId;
            }

            id = R.id.zhiyue_level;
            ImageView zhiyueLevelView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (zhiyueLevelView == null) {
                break missingId;
            }

            // All six lookups succeeded at this point; the root must be a ConstraintLayout or this
            // cast throws a ClassCastException.
            return new ScoreRankHeaderBinding((ConstraintLayout) rootView, nickNameView,
                    scoreAmountView, scoreAmountNameView, scoreDetailButton, userIconView,
                    zhiyueLevelView);
        }
        // For example, if user_icon is absent, the message ends with the resource name for
        // R.id.user_icon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

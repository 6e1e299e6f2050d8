/*
 * Wraps the inflated rating editor. inflate builds the tree detached, attaches it only if asked,
 * and passes it to bind, which looks up eight views by id and casts each one to its field's type.
 * Because the root is cast to FrameLayout, bind accepts only a tree whose root is a FrameLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.beieryouxi.zqyxh.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * View binding for R.layout.fragment_score, the rating editor (ScoreFragment). Every view is
 * required; bind() names the first one missing.
 */
public final class ScoreFragmentBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final EditText etComment;

    @NonNull
    public final LinearLayout successContainer;

    @NonNull
    public final TextView evreVoButton;

    @NonNull
    public final ShapeableImageView gameIcon;

    @NonNull
    public final ShapeableImageView cornerMarkImage;

    @NonNull
    public final TextView rightToolbarButton;

    @NonNull
    public final View commentButton;

    @NonNull
    public final View backButton;

    private ScoreFragmentBinding(@NonNull FrameLayout rootView, @NonNull EditText etComment,
            @NonNull LinearLayout successContainer, @NonNull TextView evreVoButton,
            @NonNull ShapeableImageView gameIcon, @NonNull ShapeableImageView cornerMarkImage,
            @NonNull TextView rightToolbarButton, @NonNull View commentButton, @NonNull View backButton) {
        this.rootView = rootView;
        this.etComment = etComment;
        this.successContainer = successContainer;
        this.evreVoButton = evreVoButton;
        this.gameIcon = gameIcon;
        this.cornerMarkImage = cornerMarkImage;
        this.rightToolbarButton = rightToolbarButton;
        this.commentButton = commentButton;
        this.backButton = backButton;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached returns the layout root itself rather than the parent; attachToParent
        // true requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_score, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScoreFragmentBinding bind(@NonNull View rootView) {
        // Order matters: views[i] is cast to the constructor parameter at the same position, so
        // ids[4], corner_marks, becomes cornerMarkImage and ids[7], iv_back, becomes backButton.
        int[] ids = {R.id.et_comment, R.id.success_container, R.id.tv_back_bravimex_wall, R.id.game_icon,
                R.id.corner_marks, R.id.tv_right_toolbar, R.id.btn_comment_standard, R.id.iv_back};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // Checking stops at the first missing id in array order, so when two are missing only
            // the earlier one is named.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // The last two stay plain Views, so any widget type under those ids is accepted; the
        // others throw a ClassCastException on a type mismatch.
        return new ScoreFragmentBinding((FrameLayout) rootView, (EditText) views[0], (LinearLayout) views[1],
                (TextView) views[2], (ShapeableImageView) views[3], (ShapeableImageView) views[4],
                (TextView) views[5], views[6], views[7]);
    }
}

/*
 * Holds the divider and the level and score text views of item_reward_tips. inflate creates the
 * layout detached, optionally adds it to parent and calls bind, which fetches each view by id and
 * throws with the missing id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.beieryouxi.zqyxh.R;

import androidx.viewbinding.ViewBindings;

public final class RewardTipsBinding {
    /**
     * Typed as a plain View, so any view class may carry the divider id.
     */
    public final View divider;
    public final TextView tvLevel;
    public final TextView tvScore;
    private final ConstraintLayout rootView;

    private RewardTipsBinding(ConstraintLayout rootView, View divider, TextView tvLevel,
                              TextView tvScore) {
        this.rootView = rootView;
        this.divider = divider;
        this.tvLevel = tvLevel;
        this.tvScore = tvScore;
    }

    public static RewardTipsBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                            boolean attachToRoot) {
        // Inflated detached, then added to parent only when attachToRoot is true, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_reward_tips, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RewardTipsBinding bind(View rootView) {
        // id is reassigned before each lookup, so the exception reports the first view that was
        // not found.
        int id = R.id.divider;
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider != null) {
            id = R.id.tv_level;
            TextView tvLevel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLevel != null) {
                id = R.id.tv_score;
                TextView tvScore = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvScore != null) {
                    // Requires a ConstraintLayout at the root of the layout, or the cast throws.
                    return new RewardTipsBinding((ConstraintLayout) rootView, divider, tvLevel,
                            tvScore);
                }
            }
        }
        String resName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

}

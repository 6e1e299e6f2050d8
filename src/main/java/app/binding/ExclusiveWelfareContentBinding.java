/*
 * Holds typed references to the five child views of the exclusive-welfare entry on the game detail
 * page: icon, "more" icon, description, time and title. inflate creates the layout and hands its
 * root to bind. bind looks up each child by ID and either returns a complete binding or throws a
 * NullPointerException naming the first missing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.text.SuperTextView;
import androidx.viewbinding.ViewBindings;

public final class ExclusiveWelfareContentBinding {
    public final ImageView iconView;
    public final ImageView moreView;
    /**
     * Private and returned by getRoot. bind casts the root to ConstraintLayout, so any other root
     * type fails with ClassCastException.
     */
    private final ConstraintLayout rootView;
    public final TextView descriptionView;
    public final TextView timeView;
    public final SuperTextView titleView;

    private ExclusiveWelfareContentBinding(ConstraintLayout rootView, ImageView iconView, ImageView moreView, TextView descriptionView, TextView timeView, SuperTextView titleView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.moreView = moreView;
        this.descriptionView = descriptionView;
        this.timeView = timeView;
        this.titleView = titleView;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ExclusiveWelfareContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching, then added explicitly when requested, so bind
        // always works on the inflated root. parent must not be null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_game_detail_exclusive_welfare_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ExclusiveWelfareContentBinding bind(View rootView) {
        // id tracks the lookup in progress, so a failure reports the correct resource. For
        // example, if the icon and "more" views exist but tv_welfare_description does not, the
        // error names tv_welfare_description.
        int id = R.id.iv_welfare_icon;
        ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconView != null) {
            id = R.id.iv_welfare_more;
            ImageView moreView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (moreView != null) {
                id = R.id.tv_welfare_description;
                TextView descriptionView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (descriptionView != null) {
                    id = R.id.tv_welfare_time;
                    TextView timeView = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (timeView != null) {
                        id = R.id.tv_welfare_title;
                        // Besides being present, the title view must be a SuperTextView. Any other
                        // widget type at this ID throws ClassCastException instead of the
                        // NullPointerException below.
                        SuperTextView titleView = (SuperTextView) ViewBindings.findChildViewById(rootView, id);
                        if (titleView != null) {
                            return new ExclusiveWelfareContentBinding((ConstraintLayout) rootView, iconView, moreView, descriptionView, timeView, titleView);
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup. Views after the first missing one are never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

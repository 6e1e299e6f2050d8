/*
 * Holds the three child views of item_game_info_content and the LinearLayout at its root. inflate
 * builds the layout and hands it to bind, which looks each view up by id and throws with that id's
 * resource name if any is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.MarqueeTextView;

import androidx.viewbinding.ViewBindings;

public final class GameInfoContentBinding {
    public final TextView tvInfoName;
    public final TextView tvInfoOperation;
    public final MarqueeTextView tvInfoValue;
    private final LinearLayout rootView;

    private GameInfoContentBinding(LinearLayout rootView,
                                   TextView tvInfoName,
                                   TextView tvInfoOperation,
                                   MarqueeTextView tvInfoValue) {
        this.rootView = rootView;
        this.tvInfoName = tvInfoName;
        this.tvInfoOperation = tvInfoOperation;
        this.tvInfoValue = tvInfoValue;
    }

    public static GameInfoContentBinding inflate(LayoutInflater inflater,
                                                 ViewGroup parent,
                                                 boolean attachToParent) {
        // Inflates without attaching, so the returned view is the layout's own root rather than
        // parent, then adds it by hand; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_game_info_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GameInfoContentBinding bind(View rootView) {
        // id always holds the last id looked up, so the message names the view that was missing,
        // e.g. tv_info_operation when the name view was found but that one was not.
        int id = R.id.tv_info_name;
        TextView tvInfoName = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvInfoName != null) {
            id = R.id.tv_info_operation;
            TextView tvInfoOperation = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvInfoOperation != null) {
                id = R.id.tv_info_value;
                MarqueeTextView tvInfoValue = (MarqueeTextView) ViewBindings.findChildViewById(rootView, id);
                if (tvInfoValue != null) {
                    // rootView must be a LinearLayout or this cast throws.
                    return new GameInfoContentBinding((LinearLayout) rootView, tvInfoName, tvInfoOperation, tvInfoValue);
                }
            }
        }
        String resName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}

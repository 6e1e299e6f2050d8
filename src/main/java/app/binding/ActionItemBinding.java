/*
 * Holds typed references to five child views of an inflated item layout and its ConstraintLayout
 * root, so callers can fill the item without repeated lookups. inflate builds the view tree
 * detached, adds it to a parent only when asked, then hands it to bind. bind resolves each child
 * in a fixed order and either returns a complete binding or throws, naming the first id it could
 * not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.beieryouxi.zqyxh.R;

public final class ActionItemBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnStatus;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvReceiveTips;

    @NonNull
    public final TextView tvTitle;

    private ActionItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnStatus,
                              @NonNull ImageView ivIcon, @NonNull TextView tvMessage, @NonNull TextView tvReceiveTips,
                              @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnStatus = btnStatus;
        this.ivIcon = ivIcon;
        this.tvMessage = tvMessage;
        this.tvReceiveTips = tvReceiveTips;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and then calling addView keeps the returned root as
        // the inflated layout itself rather than the parent. When attachToParent is true, parent
        // must not be null.
        View root = inflater.inflate(R.layout.item_game648_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActionItemBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break out of this block leaves id on
        // the view that was missing. Control reaches the throw below only through such a break,
        // because the block itself ends in a return.
        missingId:
        {
            id = R.id.btn_status;
            TextView btnStatus = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btnStatus == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView ivIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv_message;
            TextView tvMessage = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tv_receive_tips;
            TextView tvReceiveTips = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvReceiveTips == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so bind expects a view of that type and fails
            // with a ClassCastException otherwise.
            return new ActionItemBinding((ConstraintLayout) rootView, btnStatus, ivIcon, tvMessage,
                    tvReceiveTips, tvTitle);
        }
        // getResourceName turns the numeric id into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

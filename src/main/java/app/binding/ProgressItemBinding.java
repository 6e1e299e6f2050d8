/*
 * Wraps an already-inflated progress row without data binding. bind checks that each of nine
 * required child views exists, then stores them in final fields next to the ConstraintLayout root.
 * Lookups run in a fixed order inside a labelled block. The first missing view breaks out, and the
 * id tried last names the failure in a NullPointerException. The class has no inflate method, so
 * callers inflate the layout themselves and pass its root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.beieryouxi.zqyxh.R;

public final class ProgressItemBinding {
    private final ConstraintLayout rootView;

    public final TextView button;

    public final TextView desc;

    public final ImageView hint;

    public final ImageView icon;

    public final TextView name;

    public final ProgressBar progress;

    public final LinearLayout progressContainer;

    public final TextView progressCurrent;

    public final TextView progressTotal;

    private ProgressItemBinding(ConstraintLayout rootView, TextView button,
                                TextView desc, ImageView hint, ImageView icon,
                                TextView name, ProgressBar progress,
                                LinearLayout progressContainer, TextView progressCurrent,
                                TextView progressTotal) {
        this.rootView = rootView;
        this.button = button;
        this.desc = desc;
        this.hint = hint;
        this.icon = icon;
        this.name = name;
        this.progress = progress;
        this.progressContainer = progressContainer;
        this.progressCurrent = progressCurrent;
        this.progressTotal = progressTotal;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The root must be a ConstraintLayout, because it is cast unchecked at the end. Any other type
     * fails with ClassCastException only after all lookups succeed.
     */
    public static ProgressItemBinding bind(View rootView) {
        // id always holds the id of the lookup in progress, so when the block is left early it
        // names the view that was missing.
        int id;
        missingId: {
            id = R.id.button;
            TextView button = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.desc;
            TextView desc = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (desc == null) {
                break missingId;
            }

            id = R.id.hint;
            ImageView hint = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (hint == null) {
                break missingId;
            }

            // This id comes from the com.mobile.auth R class rather than the app's own R, so the
            // icon view in the layout must carry that id.
            id = com.mobile.auth.R.id.icon;
            ImageView icon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.progress_container;
            LinearLayout progressContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (progressContainer == null) {
                break missingId;
            }

            id = R.id.progress_current;
            TextView progressCurrent = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (progressCurrent == null) {
                break missingId;
            }

            id = R.id.progress_total;
            TextView progressTotal = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (progressTotal == null) {
                break missingId;
            }

            return new ProgressItemBinding((ConstraintLayout) rootView, button, desc, hint, icon, name,
                    progress, progressContainer, progressCurrent, progressTotal);
        }
        // getResourceName turns the id into its package:type/name form for the message. For
        // example, a missing progress bar reports the entry name progress.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** Finds a view of a view binding by id among the root's children (ViewBindings.findChildViewById). */
public final class ViewLookup {

    private ViewLookup() {
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findChildView(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}

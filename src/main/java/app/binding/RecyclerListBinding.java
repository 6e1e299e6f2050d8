/*
 * Provides view binding for a layout whose root is itself the RecyclerView.
 */
package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerListBinding {

    public final RecyclerView recyclerView;
    private final RecyclerView rootView;

    private RecyclerListBinding(RecyclerView root, RecyclerView recyclerView) {
        rootView = root;
        this.recyclerView = recyclerView;
    }

    public static RecyclerListBinding bind(View root) {
        // A null root is rejected, and a root that is not a RecyclerView fails the cast below.
        if (root == null) {
            throw new NullPointerException("rootView");
        }
        RecyclerView recyclerView = (RecyclerView) root;
        // Both fields hold the same RecyclerView instance.
        return new RecyclerListBinding((RecyclerView) root, recyclerView);
    }
}

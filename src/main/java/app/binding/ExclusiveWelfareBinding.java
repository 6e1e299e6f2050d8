/*
 * View binding for a merge layout. Its views become children of the given parent, so the parent
 * itself serves as the binding's root. inflate adds the layout into the parent and then calls bind
 * on that parent, and bind looks up the single container view or throws a NullPointerException
 * naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.beieryouxi.zqyxh.R;

/**
 * View binding for R.layout.item_game_detail_exclusive_welfare, a merge layout inflated into its
 * parent, which serves as the root. The container's first child is the section's title; the
 * welfare rows follow it.
 */
public final class ExclusiveWelfareBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final LinearLayout containerLayout;

    private ExclusiveWelfareBinding(@NonNull View rootView, @NonNull LinearLayout containerLayout) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ExclusiveWelfareBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The two-argument inflate with a non-null parent attaches the merged children directly to
        // parent. Its return value is the parent, which is why bind is given parent.
        inflater.inflate(R.layout.item_game_detail_exclusive_welfare, parent);
        return bind(parent);
    }

    @NonNull
    public static ExclusiveWelfareBinding bind(@NonNull View rootView) {
        // findChildViewById checks the root's children in order and returns the first match. If
        // parent already holds an earlier ll_container, that one is returned instead of the newly
        // added one.
        int id = R.id.ll_container;
        LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
        if (containerLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        return new ExclusiveWelfareBinding(rootView, containerLayout);
    }
}

/*
 * Binds the item_game_detail_exclusive_welfare layout after inflating it straight into a caller's
 * parent, keeping that parent as the root and the required ll_container found inside it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.beieryouxi.zqyxh.R;

import java.util.Objects;

public final class ItemGameDetailExclusiveWelfareBinding {
    private final View rootView;
    public final LinearLayout llContainer;

    private ItemGameDetailExclusiveWelfareBinding(View rootView, LinearLayout llContainer) {
        this.rootView = rootView;
        this.llContainer = llContainer;
    }

    public static ItemGameDetailExclusiveWelfareBinding bind(View view) {
        LinearLayout llContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_container);
        // Throws NullPointerException naming the missing id instead of returning a partial holder.
        if (llContainer == null) {
            String resourceName = view.getResources().getResourceName(R.id.ll_container);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new ItemGameDetailExclusiveWelfareBinding(view, llContainer);
    }

    public static ItemGameDetailExclusiveWelfareBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches the layout to parent, so bind searches parent's
        // subtree rather than a separate root.
        inflater.inflate(R.layout.item_game_detail_exclusive_welfare, parent);
        return bind(parent);
    }
}

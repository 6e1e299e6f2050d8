/*
 * Binds the item_change_game_center_exchange layout, a ConstraintLayout root that holds one
 * required image view. bind finds the image or throws, and inflate builds the tree and then calls
 * bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.beieryouxi.zqyxh.R;

public final class ItemChangeGameCenterExchangeBinding {
    private final ConstraintLayout rootView;
    public final ImageView ivExchangeIntroduce;

    private ItemChangeGameCenterExchangeBinding(ConstraintLayout rootView, ImageView ivExchangeIntroduce) {
        this.rootView = rootView;
        this.ivExchangeIntroduce = ivExchangeIntroduce;
    }

    public static ItemChangeGameCenterExchangeBinding bind(View view) {
        // A missing image raises NullPointerException naming the id's resource name, so a partial
        // holder is never returned.
        ImageView ivExchangeIntroduce = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_exchange_introduce);
        if (ivExchangeIntroduce == null) {
            String resourceName = view.getResources().getResourceName(R.id.iv_exchange_introduce);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The root itself must be a ConstraintLayout, or this cast fails.
        return new ItemChangeGameCenterExchangeBinding((ConstraintLayout) view, ivExchangeIntroduce);
    }

    public static ItemChangeGameCenterExchangeBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Parent only supplies layout parameters here; the view is added by hand below, and parent
        // must be non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.item_change_game_center_exchange, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}

/*
 * Provides view binding for the recycling ads item layout: a FrameLayout root holding one
 * ImageView. inflate creates the view detached and then calls bind, which looks up the image by
 * id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.beieryouxi.zqyxh.R;

import androidx.viewbinding.ViewBindings;

public final class ItemRecyclingAdsBinding {

    public final ImageView ivAds;
    private final FrameLayout rootView;

    private ItemRecyclingAdsBinding(FrameLayout rootView, ImageView adsImage) {
        this.rootView = rootView;
        this.ivAds = adsImage;
    }

    public static ItemRecyclingAdsBinding bind(View root) {
        View adsImage = ViewBindings.findChildViewById(root, R.id.iv_ads);
        // Fails at once, naming the missing id's resource, when the layout has no ads image.
        if (adsImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.iv_ads)));
        }
        // root must be the FrameLayout itself; any other view type fails this cast.
        return new ItemRecyclingAdsBinding((FrameLayout) root, (ImageView) adsImage);
    }

    public static ItemRecyclingAdsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false, so parent only supplies layout params. When
        // attachToParent is true the view is added by hand, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_recycling_transaction_ads, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }
}

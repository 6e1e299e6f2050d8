/*
 * Declares the binding for a banner item: a banner image, a divider and a title text. It also
 * holds the Rotation that a concrete subclass binds through setItem.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model2.Rotation;

import com.beieryouxi.zqyxh.R;

public abstract class ItemBannerBinding extends ViewDataBinding {

    public final ImageView banner;
    public final View divider;
    public final TextView title;

    protected Rotation mItem;

    protected ItemBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView banner, View divider, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.divider = divider;
        this.title = title;
    }

    /**
     * Uses the default DataBindingComponent. The result of binding root against the item_banner
     * layout is cast to this type.
     */
    public static ItemBannerBinding bind(View root) {
        return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBannerBinding bindWithComponent(View root, Object component) {
        return (ItemBannerBinding) ViewDataBinding.bind(component, root, R.layout.item_banner);
    }

    /**
     * mItem is written only by the subclass. getItem returns the value last stored, or null before
     * the first call.
     */
    public abstract void setItem(Rotation item);

    public Rotation getItem() {
        return mItem;
    }
}

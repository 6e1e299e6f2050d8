/*
 * Base type that exposes a ShapeableImageView and a TextView. It leaves setItem to subclasses, and
 * the protected mItem field is available for them to hold the JalsaZa value they receive.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.model2.JalsaZa;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for an image and title item with a JalsaZa variable.
 */
public abstract class ImageTextItemBinding extends ViewDataBinding {
    public final ShapeableImageView iconView;
    public final TextView titleView;
    protected JalsaZa mItem;
    protected ImageTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ShapeableImageView iconView,
                                    TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
    }
    public abstract void setItem(@Nullable JalsaZa item);
}

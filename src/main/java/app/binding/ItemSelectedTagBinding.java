/*
 * Declares the binding for a selected-tag item with an icon and a label, and inflates the
 * item_selected_tag layout through the data binding runtime.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;

public abstract class ItemSelectedTagBinding extends ViewDataBinding {
    public final ImageView icon;

    public final TextView label;

    protected ItemSelectedTagBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.label = label;
    }

    /**
     * Uses the default binding component from DataBindingUtil and otherwise behaves like the
     * four-argument overload.
     */
    public static ItemSelectedTagBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSelectedTagBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout and creates its binding; the cast requires that
        // layout's binding class to extend this one.
        return (ItemSelectedTagBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_selected_tag, root, attachToRoot, component);
    }
}

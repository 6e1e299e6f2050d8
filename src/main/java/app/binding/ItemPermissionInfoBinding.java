/*
 * Declares the root view reference and the bindable Permission for one row of permission info. The
 * inflate overloads build a concrete subclass from R.layout.item_permission_info through
 * inflateInternal. Subclasses implement setPermissionInfo, and getPermissionInfo returns the last
 * value stored.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;

import app.model2.Permission;

public abstract class ItemPermissionInfoBinding extends ViewDataBinding {

    /**
     * The only view reference here, typed as a plain View.
     */
    @NonNull
    public final View rootView;

    @Bindable
    protected Permission mPermissionInfo;

    protected ItemPermissionInfoBinding(Object component, View view, int count, View rootView) {
        super(component, view, count);
        this.rootView = rootView;
    }

    public abstract void setPermissionInfo(@Nullable Permission item);

    public static ItemPermissionInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root,
                                                    boolean attachToRoot) {
        // Forwards with the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPermissionInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root,
                                                    boolean attachToRoot,
                                                    @Nullable Object component) {
        // The cast assumes the binding registered for item_permission_info extends this class.
        return (ItemPermissionInfoBinding) ViewDataBinding.inflateInternal(
                inflater,
                R.layout.item_permission_info, root,
                attachToRoot, component);
    }

    @Nullable
    public Permission getPermissionInfo() {
        return mPermissionInfo;
    }

}

/*
 * Abstract data-binding base that exposes one view, container, supplied by the subclass
 * constructor and fixed afterwards; it adds no model or binding logic of its own.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleViewBinding extends ViewDataBinding {

    @NonNull
    public final View container;

    protected SingleViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                View container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

}

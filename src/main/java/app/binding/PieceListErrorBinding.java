/*
 * Abstract binding for the piece_list_error layout that exposes its error title, message and
 * container views. bind() attaches to a view that is already inflated, using the default
 * component. bindWithComponent() casts whatever binding ViewDataBinding.bind() returns for that
 * layout id to this type.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;

public abstract class PieceListErrorBinding extends ViewDataBinding {
    @NonNull
    public final TextView errorTitle;

    @NonNull
    public final FrameLayout errorContainer;

    @NonNull
    public final TextView errorMessage;

    protected PieceListErrorBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView errorTitle, FrameLayout errorContainer, TextView errorMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorTitle = errorTitle;
        this.errorContainer = errorContainer;
        this.errorMessage = errorMessage;
    }

    @NonNull
    public static PieceListErrorBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PieceListErrorBinding bindWithComponent(@NonNull View view,
                                                          @Nullable Object component) {
        // ViewDataBinding.bind() is given R.layout.piece_list_error as the layout of the view; the
        // cast relies on that layout's binding class being a subclass of this one.
        return (PieceListErrorBinding) ViewDataBinding.bind(component, view, R.layout.piece_list_error);
    }
}

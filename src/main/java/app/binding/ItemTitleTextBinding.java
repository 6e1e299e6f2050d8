/*
 * Abstract data-binding base for a row with one title TextView, keeping a Fan view model that
 * getViewModel returns and that a concrete subclass sets through setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model2.Fan;

public abstract class ItemTitleTextBinding extends ViewDataBinding {
    public final TextView titleText;

    protected Fan viewModel;

    protected ItemTitleTextBinding(final Object bindingComponent, final View root,
            final int localFieldCount, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
    }

    public Fan getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(Fan viewModel);
}

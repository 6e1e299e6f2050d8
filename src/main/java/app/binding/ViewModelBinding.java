/*
 * Abstract data-binding base that pairs an included toolbar binding with a Game model. Subclasses
 * implement setViewModel, and getViewModel returns mViewModel, which stays null until subclass
 * code assigns it.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.model2.Game;

public abstract class ViewModelBinding extends ViewDataBinding {

    /**
     * The binding of an included layout, not a plain view.
     */
    @NonNull
    public final ItemGameIconBinding2 toolbar;
    protected Game mViewModel;

    protected ViewModelBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ItemGameIconBinding2 toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable Game viewModel);

    @Nullable
    public Game getViewModel() {
        return mViewModel;
    }
}

/*
 * Declares seven view references and a bindable Dorsania model for a text row. Subclasses pass the
 * views in through the constructor and implement setViewModel, and getViewModel returns the last
 * model they stored.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model2.Dorsania;

public abstract class TextRowBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;

    @NonNull
    public final View dividerView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView valueView;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final TextView extraView;

    @NonNull
    public final TextView footerView;

    @Bindable
    protected Dorsania mViewModel;

    /**
     * Each view parameter is copied into the public field at the same position, so subclasses must
     * keep this order.
     */
    protected TextRowBinding(Object component, View view, int count, TextView titleView,
            View dividerView,
            ImageView iconView,
            TextView valueView,
            TextView labelView, TextView extraView, TextView footerView) {
        super(component, view, count);
        this.titleView = titleView;
        this.dividerView = dividerView;
        this.iconView = iconView;
        this.valueView = valueView;
        this.labelView = labelView;
        this.extraView = extraView;
        this.footerView = footerView;
    }

    /**
     * Implementations store the model in mViewModel; the annotation allows null.
     */
    public abstract void setViewModel(@Nullable Dorsania viewModel);

    @Nullable
    public Dorsania getViewModel() {
        return mViewModel;
    }
}

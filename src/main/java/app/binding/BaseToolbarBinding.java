package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model2.Dorsania;

/**
 * Binding for the item_time_dorsania layout (a gift pack of the gift center's by-time list): the
 * game icon piece, the pack's texts and its claim button; the subclass binds the pack set here.
 */
public abstract class BaseToolbarBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ItemGameIconBinding2 backButton;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView actionView;

    @Bindable
    protected Dorsania mViewModel;

    protected BaseToolbarBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView,
                                 RelativeLayout rootLayout, ItemGameIconBinding2 backButton, TextView subtitleView,
                                 TextView actionView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.subtitleView = subtitleView;
        this.actionView = actionView;
    }

    @Nullable
    public Dorsania getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable Dorsania viewModel);
}

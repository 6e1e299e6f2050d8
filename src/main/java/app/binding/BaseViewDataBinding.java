/*
 * Holds the views of one item layout (a title, a subtitle, a container and an included icon
 * binding), which a subclass hands up through the constructor, plus a nullable model that the
 * subclass stores in setModel and getModel reads back.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.model2.Dorsania;

/**
 * Data-binding base for an item that shows a Dorsania model with a title, subtitle and included
 * game-icon binding; subclasses decide how setModel refreshes views.
 */
public abstract class BaseViewDataBinding extends ViewDataBinding {
    @Nullable
    protected Dorsania model;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ItemGameIconBinding2 gameIconBinding;
    @NonNull
    public final TextView subtitleText;


    /**
     * Passes the component, root and observed-field count to ViewDataBinding, then keeps each view
     * reference for the life of the object.
     */
    protected BaseViewDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            TextView titleText, RelativeLayout container,
                            ItemGameIconBinding2 gameIconBinding, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.container = container;
        this.gameIconBinding = gameIconBinding;
        this.subtitleText = subtitleText;
    }

    @Nullable
    public Dorsania getModel() {
        return model;
    }

    public abstract void setModel(@Nullable Dorsania model);
}

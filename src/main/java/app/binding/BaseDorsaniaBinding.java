/*
 * Declares the view fields that every Dorsania row binding exposes, plus a Dorsania model slot,
 * and leaves it to subclasses to move the model onto those views through setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model2.Dorsania;

/**
 * Shared view fields for a gift-pack row; subclasses bind the Dorsania model.
 */
public abstract class BaseDorsaniaBinding extends ViewDataBinding {
    public final PieceGameIconBinding backButton;

    public final RelativeLayout rootLayout;

    public final TextView actionView;

    public final TextView subtitleView;

    public final TextView titleView;

    /**
     * Returns the stored model as is, so it stays null until a subclass's setViewModel or other
     * code assigns mViewModel.
     */
    public Dorsania getViewModel() {
        return mViewModel;
    }

    protected Dorsania mViewModel;

    /**
     * The arguments come in the order title, root, back button, subtitle, action, which differs
     * from the field order, and each is stored by position, so callers must keep this sequence.
     */
    protected BaseDorsaniaBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               TextView titleView, RelativeLayout rootLayout, PieceGameIconBinding backButton, TextView subtitleView, TextView actionView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.subtitleView = subtitleView;
        this.actionView = actionView;
    }

    public abstract void setViewModel(Dorsania viewModel);
}

/*
 * Abstract data-binding base for a recharge section row, holding a root RelativeLayout, an
 * included icon binding in badgeView, title, subtitle and footer texts, and a Recharge view model
 * that a concrete subclass sets through setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model2.Recharge;

public abstract class ItemSectionBinding extends ViewDataBinding {
    public final ItemGameIconBinding2 badgeView;

    public final TextView tvFooter;

    public final TextView tvSubtitle;

    public final TextView tvTitle;

    public final RelativeLayout rootLayout;
    protected Recharge viewModel;

    protected ItemSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout rootLayout
        , ItemGameIconBinding2 badgeView
        , TextView tvTitle
        , TextView tvSubtitle
        , TextView tvFooter

    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        // badgeView is a nested binding object rather than a plain view, so its content is bound
        // through that binding.
        this.badgeView = badgeView;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvFooter = tvFooter;
    }

    public abstract void setViewModel(Recharge viewModel);
}

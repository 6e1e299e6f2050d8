/*
 * Declares the abstract binding for a game summary layout. It keeps final references to a title,
 * subtitle, price and status text, a container and a game icon, plus a Dorsania view model that
 * subclasses set through the abstract setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model2.Dorsania;
import com.gh.zqzs.common.widget.game.GameIconView;

public abstract class ItemGameSummaryBinding extends ViewDataBinding {

    public final TextView titleText;

    public final RelativeLayout container;

    public final GameIconView icon;

    public final TextView subtitleText;

    public final TextView priceText;

    public final TextView statusText;

    protected Dorsania viewModel;

    protected ItemGameSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, RelativeLayout container, GameIconView icon, TextView subtitleText, TextView priceText, TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.container = container;
        this.icon = icon;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.statusText = statusText;
    }

    public abstract void setViewModel(Dorsania viewModel);

    /**
     * Returns the protected field directly; nothing in this class assigns it.
     */
    public Dorsania getViewModel() {
        return viewModel;
    }
}

/*
 * Declares the binding holder for a game row with a root layout, divider, icon and name, plus a
 * Game view model. The model reaches mViewModel only through subclass implementations of
 * setViewModel; getViewModel returns that field, which is null until it is set.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class GameViewBinding extends ViewDataBinding {

    public final android.view.View divider;
    public final android.widget.RelativeLayout layoutRoot;
    public final android.widget.ImageView ivIcon;
    protected app.model2.Game mViewModel;
    public final android.widget.TextView tvName;

    /**
     * Subclasses must pass the four views in this order.
     */
    protected GameViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout layoutRoot
        , android.view.View divider
        , android.widget.ImageView ivIcon
        , android.widget.TextView tvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRoot = layoutRoot;
        this.divider = divider;
        this.ivIcon = ivIcon;
        this.tvName = tvName;
    }

    /**
     * Abstract: each concrete binding decides how the model updates its views.
     */
    public abstract void setViewModel(app.model2.Game ViewModel);

  public app.model2.Game getViewModel() {
    return mViewModel;
  }
}

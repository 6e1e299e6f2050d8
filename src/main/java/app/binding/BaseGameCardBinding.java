/*
 * Holds the views of a game card inside a content container: title, price, footer, icon, an
 * ExpendTextView description and a nested game-icon binding. It also keeps a WallEntity model that
 * subclasses apply in setViewModel and that getViewModel reads back.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model2.WallEntity;

import com.gh.zqzs.common.widget.ExpendTextView;

public abstract class BaseGameCardBinding extends ViewDataBinding {
    public final PieceGameIconBinding actionView;

    public final LinearLayout contentContainer;

    public final ExpendTextView descriptionView;

    public final TextView footerView;

    public final ImageView iconView;

    public final TextView priceView;

    public final TextView titleView;

    protected WallEntity mViewModel;

    /**
     * Parameters arrive as title, container, action, icon, description, footer, price and are
     * stored by position, so callers must keep that order.
     */
    protected BaseGameCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  TextView titleView, LinearLayout contentContainer, PieceGameIconBinding actionView, ImageView iconView, ExpendTextView descriptionView,
                                  TextView footerView, TextView priceView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.contentContainer = contentContainer;
        this.actionView = actionView;
        this.iconView = iconView;
        this.descriptionView = descriptionView;
        this.footerView = footerView;
        this.priceView = priceView;
    }

    public abstract void setViewModel(WallEntity viewModel);

  /**
   * Returns the last stored WallEntity unchanged, or null if none has been assigned.
   */
  public WallEntity getViewModel() {
    return mViewModel;
  }
}

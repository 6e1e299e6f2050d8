package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.common.widget.ProgressView;
import com.gh.zqzs.common.widget.layout.ShrinkWrapLinearLayout;

import app.model2.Game;

/**
 * Data-binding base for the game info panel; a concrete subclass supplies setViewModel and stores
 * the model in viewModel.
 */
public abstract class GameInfoPanelBinding extends ViewDataBinding {
    public final TextView tvName;
    public final ProgressView progressView;
    public final RelativeLayout container;
    protected Game viewModel;
    /**
     * Nested binding for an included layout, not a plain view.
     */
    public final ItemGameIconBinding2 infoView;
    public final ShrinkWrapLinearLayout infoList;
    public final TextView tvValue;
    public final TextView tvDesc;

    protected GameInfoPanelBinding(Object _bindingComponent,
                                   View _root,
                                   int _localFieldCount,
                                   ProgressView progressView,
                                   RelativeLayout container,
                                   ItemGameIconBinding2 infoView,
                                   ShrinkWrapLinearLayout infoList,
                                   TextView tvName,
                                   TextView tvValue,
                                   TextView tvDesc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressView = progressView;
        this.container = container;
        this.infoView = infoView;
        this.infoList = infoList;
        this.tvName = tvName;
        this.tvValue = tvValue;
        this.tvDesc = tvDesc;
    }

    /**
     * Implementations are expected to assign viewModel and schedule a rebind, so getViewModel
     * returns the last value set.
     */
    public abstract void setViewModel(Game viewModel);

    public Game getViewModel() {
        return viewModel;
    }
}

/*
 * Holds the views of a download row: a nested game-icon binding, circular and linear progress
 * views, a percent label, a status label and the enclosing layouts. It also holds a Game model
 * slot that subclasses fill through setViewModel. No getter is declared for the model, so only
 * subclasses and code in the same package read mViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model2.Game;

import com.gh.zqzs.common.widget.CircleProgressView;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.ProgressView;

public abstract class BaseDownloadBinding extends ViewDataBinding {
    public final PieceGameIconBinding actionView;

    public final CircleProgressView circleProgress;

    public final LinearLayout contentLayout;

    public final CustomPainSizeTextView percentView;

    public final ProgressView progressBar;

    public final RelativeLayout rootLayout;

    public final TextView statusView;

    protected Game mViewModel;

    /**
     * Each argument is assigned by position, so the call must follow this parameter order, circle
     * progress first and percent view last, which differs from the field order above.
     */
    protected BaseDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  CircleProgressView circleProgress, ProgressView progressBar, TextView statusView, RelativeLayout rootLayout,
                                  LinearLayout contentLayout, PieceGameIconBinding actionView, CustomPainSizeTextView percentView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.circleProgress = circleProgress;
        this.progressBar = progressBar;
        this.statusView = statusView;
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.actionView = actionView;
        this.percentView = percentView;
    }

    public abstract void setViewModel(Game game);
}

/*
 * Declares a game row's views, including an included icon binding and three shapes of the download
 * button. It also holds the Game that the subclass binds through setViewModel, and getViewModel
 * reads that protected field back.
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

/**
 * Base of a game row with its download button (item_game_for_social): the game's icon piece, its
 * texts and the three shapes of the download button in their container.
 */
public abstract class ProgressItemBinding2 extends ViewDataBinding {

    /**
     * Three separate widgets for one button (circle, bar and gray text); this base sets none of
     * their visibility.
     */
    public final CircleProgressView btnCircleDownload;
    public final ProgressView btnDownload;
    public final TextView btnGrayDownload;
    public final RelativeLayout rootLayout;
    public final LinearLayout containerDownload;
    /**
     * An included binding typed as the icon piece's base class, so any implementation the mapper
     * creates fits; its icon values are set through it.
     */
    public final ItemGameIconBinding2 actionView;
    public final CustomPainSizeTextView percentView;

    protected Game mViewModel;

    protected ProgressItemBinding2(Object bindingComponent, View root, int localFieldCount,
            CircleProgressView btnCircleDownload, ProgressView btnDownload, TextView btnGrayDownload,
            RelativeLayout rootLayout, LinearLayout containerDownload, ItemGameIconBinding2 actionView,
            CustomPainSizeTextView percentView) {
        super(bindingComponent, root, localFieldCount);
        this.btnCircleDownload = btnCircleDownload;
        this.btnDownload = btnDownload;
        this.btnGrayDownload = btnGrayDownload;
        this.rootLayout = rootLayout;
        this.containerDownload = containerDownload;
        this.actionView = actionView;
        this.percentView = percentView;
    }

    public abstract void setViewModel(Game viewModel);

    public Game getViewModel() {
        return mViewModel;
    }
}

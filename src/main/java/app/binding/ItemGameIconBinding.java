/*
 * Abstract data-binding base for a game icon item that exposes a GameIconView, an ImageView and a
 * name text to callers. It keeps a Game view model field that a concrete subclass fills through
 * setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.model2.Game;

import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.game.GameIconView;

public abstract class ItemGameIconBinding extends ViewDataBinding {
    public final GameIconView gameIconView;

    public final ImageView imageView;

    public final CustomPainSizeTextView tvName;

    protected Game viewModel;

    protected ItemGameIconBinding(final Object bindingComponent, final View root,
            final int localFieldCount, GameIconView gameIconView, ImageView imageView,
            CustomPainSizeTextView tvName) {
        super(bindingComponent, root, localFieldCount);
        this.gameIconView = gameIconView;
        this.imageView = imageView;
        this.tvName = tvName;
    }

    public abstract void setViewModel(Game viewModel);
}

/*
 * Declares the view references and the bindable SellingAccountEntity for a game-icon row.
 * Subclasses fill the five views through the constructor and implement setViewModel, and
 * getViewModel returns whatever model they last stored.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model2.SellingAccountEntity;

import com.gh.zqzs.common.widget.game.GameIconView;

public abstract class GameIconBinding extends ViewDataBinding {

    @NonNull
    public final GameIconView gameIcon;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ImageView arrowView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @Bindable
    protected SellingAccountEntity mViewModel;

    /**
     * The views arrive already found by the subclass; count is passed on unchanged to
     * ViewDataBinding.
     */
    protected GameIconBinding(Object component, View view, int count, GameIconView gameIcon, ImageView iconView, ImageView arrowView, TextView titleView, TextView subtitleView) {
        super(component, view, count);
        this.gameIcon = gameIcon;
        this.iconView = iconView;
        this.arrowView = arrowView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Nullable
    public SellingAccountEntity getViewModel() {
        return mViewModel;
    }

    /**
     * Implementations are expected to store the model in mViewModel and schedule a rebind; a null
     * model is allowed by the annotation.
     */
    public abstract void setViewModel(@Nullable SellingAccountEntity viewModel);
}

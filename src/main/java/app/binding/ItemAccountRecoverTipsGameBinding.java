/*
 * Declares the data-binding holder for a row that pairs an included game-info binding with a tips
 * text, plus a protected RecoverGame slot that a concrete subclass fills through setGame.
 * Instances come from inflate, which falls back to the default binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;

import model.RecoverGame;

public abstract class ItemAccountRecoverTipsGameBinding extends ViewDataBinding {
    protected RecoverGame mGame;
    public final RecoverGameInfoBinding gameInfo;
    public final TextView tvTips;

    protected ItemAccountRecoverTipsGameBinding(Object bindingComponent, View root, int localFieldCount,
            RecoverGameInfoBinding gameInfo, TextView tvTips) {
        super(bindingComponent, root, localFieldCount);
        this.gameInfo = gameInfo;
        this.tvTips = tvTips;
    }

    public static ItemAccountRecoverTipsGameBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAccountRecoverTipsGameBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        // inflateInternal inflates item_account_recover_tips_game and returns its binding; the
        // cast assumes that layout is bound to this type.
        return (ItemAccountRecoverTipsGameBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_account_recover_tips_game, root, attachToRoot, component);
    }

    public abstract void setGame(RecoverGame game);
}

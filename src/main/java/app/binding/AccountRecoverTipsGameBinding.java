package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model2.GameIcon;
import com.beieryouxi.zqyxh.R;

/**
 * Binding for the item_account_recover_tips_game layout: a game's icon (the included
 * piece_game_icon) and its version suffix; the subclass binds the game set here.
 */
public abstract class AccountRecoverTipsGameBinding extends ViewDataBinding {

    @NonNull
    public final PieceGameIconBinding recoverTips;

    @NonNull
    public final TextView tipsText;

    @Nullable
    protected GameIcon gameInfo;

    protected AccountRecoverTipsGameBinding(Object bindingComponent, View root, int localFieldCount,
                                            PieceGameIconBinding recoverTips, TextView tipsText) {
        super(bindingComponent, root, localFieldCount);
        this.recoverTips = recoverTips;
        this.tipsText = tipsText;
    }

    @Nullable
    public GameIcon getGameInfo() {
        return gameInfo;
    }

    public abstract void setGameInfo(@Nullable GameIcon gameInfo);

    @NonNull
    public static AccountRecoverTipsGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                        boolean attachToRoot) {
        return (AccountRecoverTipsGameBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_account_recover_tips_game, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}

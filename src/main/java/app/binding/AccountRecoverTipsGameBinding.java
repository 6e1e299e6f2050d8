/*
 * Holds the views of one game row and the GameIcon it shows. inflate hands the layout to
 * DataBindingUtil, which builds the concrete subclass, and that subclass implements setGameInfo.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model2.GameIcon;

import com.beieryouxi.zqyxh.R;

/**
 * Base of a game row in the account tips (item_account_recover_tips_game): the game's icon piece,
 * its name and its version suffix, bound from a GameIcon.
 */
public abstract class AccountRecoverTipsGameBinding extends ViewDataBinding {

    public final PieceGameIconBinding recoverTips;
    public final TextView tipsText;

    /**
     * Only read in this class. It stays null until a subclass assigns it, so getGameInfo can
     * return null.
     */
    protected GameIcon gameInfo;

    protected AccountRecoverTipsGameBinding(Object bindingComponent, View root, int localFieldCount,
            PieceGameIconBinding recoverTips, TextView tipsText) {
        super(bindingComponent, root, localFieldCount);
        this.recoverTips = recoverTips;
        this.tipsText = tipsText;
    }

    public abstract void setGameInfo(GameIcon gameInfo);

    public GameIcon getGameInfo() {
        return gameInfo;
    }

    /**
     * The return type is inferred from this method's signature, so a layout mapped to another
     * binding class fails here with ClassCastException; with attachToRoot true the row is added to
     * root at once.
     */
    public static AccountRecoverTipsGameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_account_recover_tips_game, root, attachToRoot);
    }
}

package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the saved-account card (piece_login_history_account_content): the account's icon,
 * nickname, member level, phone and the game it last played.
 */
public abstract class LoginHistoryAccountContentBinding extends ViewDataBinding {

    public final ImageView icon;
    public final TextView lastGame;
    public final TextView nickName;
    public final TextView phone;
    public final ImageView zhiyueLevel;

    protected LoginHistoryAccountContentBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView icon, TextView lastGame, TextView nickName, TextView phone, ImageView zhiyueLevel) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.lastGame = lastGame;
        this.nickName = nickName;
        this.phone = phone;
        this.zhiyueLevel = zhiyueLevel;
    }
}

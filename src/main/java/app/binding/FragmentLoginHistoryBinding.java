package app.binding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;
import com.fenvifen.view.CheckableImageView;
import com.gh.zqzs.common.widget.text.SuperCheckBox;

/**
 * Base of the saved-accounts login page (fragment_login_history): the chosen account's card, the
 * password input with its visibility toggle, the privacy agreement, the login button and the
 * links to find the account or the password.
 */
public abstract class FragmentLoginHistoryBinding extends ViewDataBinding {

    public final ConstraintLayout loginLayout;
    public final ImageView expand;
    public final TextView forgetAccount;
    public final TextView forgetPassword;
    public final EditText input;
    public final ConstraintLayout inputContainer;
    public final View inputLine;
    public final CheckableImageView passwordStatus;
    public final LoginHistoryAccountContentBinding pieceLoginHistoryAccountContent;
    public final SettingsItemBaseBinding pieceSwitchLogin;
    public final CheckedTextView postButton;
    public final SuperCheckBox privacyCheck;
    public final LinearLayout privacyContainer;
    public final TextView privacyHint;
    public final TextView title;

    protected FragmentLoginHistoryBinding(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout loginLayout, ImageView expand, TextView forgetAccount, TextView forgetPassword,
            EditText input, ConstraintLayout inputContainer, View inputLine, CheckableImageView passwordStatus,
            LoginHistoryAccountContentBinding pieceLoginHistoryAccountContent, SettingsItemBaseBinding pieceSwitchLogin,
            CheckedTextView postButton, SuperCheckBox privacyCheck, LinearLayout privacyContainer,
            TextView privacyHint, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.loginLayout = loginLayout;
        this.expand = expand;
        this.forgetAccount = forgetAccount;
        this.forgetPassword = forgetPassword;
        this.input = input;
        this.inputContainer = inputContainer;
        this.inputLine = inputLine;
        this.passwordStatus = passwordStatus;
        this.pieceLoginHistoryAccountContent = pieceLoginHistoryAccountContent;
        this.pieceSwitchLogin = pieceSwitchLogin;
        this.postButton = postButton;
        this.privacyCheck = privacyCheck;
        this.privacyContainer = privacyContainer;
        this.privacyHint = privacyHint;
        this.title = title;
    }

    // the names the login page reads these views under

    public ConstraintLayout getAccountContainer() {
        return loginLayout;
    }

    public LoginHistoryAccountContentBinding getAccountContent() {
        return pieceLoginHistoryAccountContent;
    }

    public CheckableImageView getVisibilityToggle() {
        return passwordStatus;
    }

    public TextView getFindAccountButton() {
        return forgetAccount;
    }

    public TextView getFindPasswordButton() {
        return forgetPassword;
    }

    /** The bar between the two links, hidden with the find-password link. */
    public View getFindPasswordDivider() {
        return getRoot().findViewById(R.id.find_password_divider);
    }

    /** The page title, which also lists the open pages in the log when tapped. */
    public TextView getClearCacheButton() {
        return title;
    }
}

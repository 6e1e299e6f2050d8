package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.beieryouxi.zqyxh.R;

/**
 * View binding of dialog_switch_account, the sheet that confirms switching to a saved account: its
 * root and the included account card (piece_login_history_account_content).
 */
public final class SwitchAccountDialogBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoginHistoryAccountContentBinding pieceLoginHistoryAccountContent;

  private SwitchAccountDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LoginHistoryAccountContentBinding pieceLoginHistoryAccountContent) {
    this.rootView = rootView;
    this.pieceLoginHistoryAccountContent = pieceLoginHistoryAccountContent;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchAccountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.dialog_switch_account, null, false));
  }

  @NonNull
  public static SwitchAccountDialogBinding bind(@NonNull View rootView) {
    // The included card is bound by the class the mapper gives its layout.
    View content = rootView.findViewById(R.id.piece_login_history_account_content);
    return new SwitchAccountDialogBinding((LinearLayout) rootView,
        new UserProfileBinding(DataBindingUtil.getDefaultComponent(), content));
  }
}

/*
 * Binds the sub-account screen. bind finds an included reload piece, a RecyclerView for the
 * account list and a tips text for the no-account case by ID, wraps the reload piece in its own
 * LoadingRetryBinding, and throws naming the first missing view. There is no inflate method, so
 * the caller supplies an inflated root, which must be a ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.beieryouxi.zqyxh.R;

import androidx.viewbinding.ViewBindings;

public final class SubAccountBinding {
    @NonNull
    public final RecyclerView subAccountList;

    @NonNull
    public final TextView noAccountTipsText;

    @NonNull
    public final LoadingRetryBinding pieceReload;

    @NonNull
    private final ConstraintLayout rootView;

    private SubAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingRetryBinding pieceReload,
      @NonNull RecyclerView subAccountList,
      @NonNull TextView noAccountTipsText
    ) {
        this.rootView = rootView;
        this.pieceReload = pieceReload;
        this.subAccountList = subAccountList;
        this.noAccountTipsText = noAccountTipsText;
    }

    @NonNull
    public static SubAccountBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.piece_reload;
            View pieceReload = ViewBindings.findChildViewById(rootView, id);
            if (pieceReload == null) {
                break missingId;
            }
            // The nested bind runs before the list and tips lookups, so a failure inside the
            // reload piece comes out of LoadingRetryBinding.bind before those two are checked.
            LoadingRetryBinding pieceReloadBinding = LoadingRetryBinding.bind(pieceReload);

            id = R.id.rv_sub_account;
            RecyclerView subAccountList = ViewBindings.findChildViewById(rootView, id);
            if (subAccountList == null) {
                break missingId;
            }

            id = R.id.tv_tips_no_account;
            TextView noAccountTipsText = ViewBindings.findChildViewById(rootView, id);
            if (noAccountTipsText == null) {
                break missingId;
            }

            return new SubAccountBinding((ConstraintLayout) rootView, pieceReloadBinding,
              subAccountList, noAccountTipsText);
        }
        // id still holds the ID whose lookup failed, and that ID goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}

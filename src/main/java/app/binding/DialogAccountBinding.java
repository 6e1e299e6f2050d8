package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.dialog.view.VerifyLayout;

import androidx.viewbinding.ViewBindings;

/**
 * View binding for the recycle-sub-account dialog content (dialog_recover_sub_user): the game,
 * the sub-account, the amounts and the SMS verify row.
 */
public final class DialogAccountBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView tvGameVersionSuffix;

    @NonNull
    public final TextView jalsaZaView;

    @NonNull
    public final TextView payAmountView;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final TextView tvCoin;

    @NonNull
    public final VerifyLayout verifyLayout;

    private DialogAccountBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconView,
            @NonNull TextView nameView, @NonNull TextView tvGameVersionSuffix, @NonNull TextView jalsaZaView,
            @NonNull TextView payAmountView, @NonNull LinearLayout llContainer, @NonNull TextView tvCoin,
            @NonNull VerifyLayout verifyLayout) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.nameView = nameView;
        this.tvGameVersionSuffix = tvGameVersionSuffix;
        this.jalsaZaView = jalsaZaView;
        this.payAmountView = payAmountView;
        this.llContainer = llContainer;
        this.tvCoin = tvCoin;
        this.verifyLayout = verifyLayout;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAccountBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.icon_view;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.name_view;
            TextView nameView = ViewBindings.findChildViewById(rootView, id);
            if (nameView == null) {
                break missingId;
            }

            id = R.id.tv_game_version_suffix;
            TextView tvGameVersionSuffix = ViewBindings.findChildViewById(rootView, id);
            if (tvGameVersionSuffix == null) {
                break missingId;
            }

            id = R.id.jalsa_za_view;
            TextView jalsaZaView = ViewBindings.findChildViewById(rootView, id);
            if (jalsaZaView == null) {
                break missingId;
            }

            id = R.id.pay_amount_view;
            TextView payAmountView = ViewBindings.findChildViewById(rootView, id);
            if (payAmountView == null) {
                break missingId;
            }

            id = R.id.ll_container;
            LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
            if (llContainer == null) {
                break missingId;
            }

            id = R.id.tv_coin;
            TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
            if (tvCoin == null) {
                break missingId;
            }

            id = R.id.verify_layout;
            VerifyLayout verifyLayout = ViewBindings.findChildViewById(rootView, id);
            if (verifyLayout == null) {
                break missingId;
            }

            return new DialogAccountBinding((LinearLayout) rootView, iconView, nameView, tvGameVersionSuffix,
                    jalsaZaView, payAmountView, llContainer, tvCoin, verifyLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

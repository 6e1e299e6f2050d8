/*
 * Binds an already inflated view tree to typed references. bind looks up eleven child views by id,
 * casts each one to its expected class and hands them, along with the root cast to LinearLayout,
 * to the private constructor. The lookups run in a fixed order and stop at the first one that
 * returns null, and a NullPointerException then names the missing id. Nothing is inflated or
 * attached here, and no data is set on the views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gh.zqzs.common.widget.dialog.view.VerifyLayout;
import com.gh.zqzs.common.widget.layout.ShrinkWrapLinearLayout;
import com.gh.zqzs.common.widget.text.SuperTextView;
import com.mobile.auth.R;

import androidx.viewbinding.ViewBindings;

public final class TitleViewHolder {

    /**
     * Every public field is non-null once bind returns, because construction happens only after
     * all lookups have succeeded.
     */
    public final RelativeLayout containerLayout;

    public final ImageView iconView;

    public final ShrinkWrapLinearLayout infoLayout;

    public final LinearLayout nameLayout;

    public final TextView coinView;

    public final SuperTextView versionSuffixView;

    public final TextView jalsaZaView;

    public final SuperTextView nameView;

    public final TextView payAmountView;

    public final TextView versionView;

    public final VerifyLayout verifyLayout;

    private final LinearLayout rootView;


    /**
     * Fields are filled by position from the call in bind, so the parameter order must match that
     * call exactly.
     */
    private TitleViewHolder(LinearLayout rootView, RelativeLayout container, ImageView ivIcon, LinearLayout llContainer, ShrinkWrapLinearLayout llName, TextView view, SuperTextView gameVersionSuffix, TextView jalsaZa, SuperTextView name, TextView payAmount, TextView versionTextView, VerifyLayout verifyLayout) {
        this.rootView = rootView;
        this.containerLayout = container;
        this.iconView = ivIcon;
        this.nameLayout = llContainer;
        this.infoLayout = llName;
        this.coinView = view;
        this.versionSuffixView = gameVersionSuffix;
        this.jalsaZaView = jalsaZa;
        this.nameView = name;
        this.payAmountView = payAmount;
        this.versionView = versionTextView;
        this.verifyLayout = verifyLayout;
    }

    public static TitleViewHolder bind(View rootView) {
        // Holds the id of the lookup in progress, so when a lookup fails it still identifies that
        // view for the error message below.
        int id;
        id = R.id.container;
        // findChildViewById searches beneath rootView, and a null result means the view is absent.
        // Each later lookup runs only when every earlier one has succeeded.
        RelativeLayout container = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.container);
        if (container != null) {
            id = com.beieryouxi.zqyxh.R.id.iv_icon;
            ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, com.beieryouxi.zqyxh.R.id.iv_icon);
            if (ivIcon != null) {
                id = com.beieryouxi.zqyxh.R.id.ll_container;
                LinearLayout llContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, com.beieryouxi.zqyxh.R.id.ll_container);
                if (llContainer != null) {
                    id = com.beieryouxi.zqyxh.R.id.ll_name;
                    ShrinkWrapLinearLayout llName = (ShrinkWrapLinearLayout) ViewBindings.findChildViewById(rootView, com.beieryouxi.zqyxh.R.id.ll_name);
                    if (llName != null) {
                        id = com.beieryouxi.zqyxh.R.id.tv_coin;
                        TextView tvCoin = (TextView) ViewBindings.findChildViewById(rootView, com.beieryouxi.zqyxh.R.id.tv_coin);
                        if (tvCoin != null) {
                            id = com.beieryouxi.zqyxh.R.id.tv_game_version_suffix;
                            SuperTextView gameVersionSuffix = (SuperTextView) ViewBindings.findChildViewById(rootView, com.beieryouxi.zqyxh.R.id.tv_game_version_suffix);
                            if (gameVersionSuffix != null) {
                                id = com.beieryouxi.zqyxh.R.id.tv_mini_account;
                                TextView jalsaZa = (TextView) ViewBindings.findChildViewById(rootView, com.beieryouxi.zqyxh.R.id.tv_mini_account);
                                if (jalsaZa != null) {
                                    id = com.beieryouxi.zqyxh.R.id.tv_name;
                                    SuperTextView name = (SuperTextView) ViewBindings.findChildViewById(rootView, com.beieryouxi.zqyxh.R.id.tv_name);
                                    if (name != null) {
                                        id = com.beieryouxi.zqyxh.R.id.tv_pay_amount;
                                        TextView payAmount = (TextView) ViewBindings.findChildViewById(rootView, com.beieryouxi.zqyxh.R.id.tv_pay_amount);
                                        if (payAmount != null) {
                                            id = com.beieryouxi.zqyxh.R.id.tv_version;
                                            TextView versionTextView = (TextView) ViewBindings.findChildViewById(rootView, com.beieryouxi.zqyxh.R.id.tv_version);
                                            if (versionTextView != null) {
                                                id = com.beieryouxi.zqyxh.R.id.verify_layout;
                                                VerifyLayout verifyLayout = (VerifyLayout) ViewBindings.findChildViewById(rootView, com.beieryouxi.zqyxh.R.id.verify_layout);
                                                if (verifyLayout != null) {
                                                    // Reached only when all eleven lookups are non-null;
                                                    // the cast throws ClassCastException if the root is
                                                    // not a LinearLayout.
                                                    return new TitleViewHolder((LinearLayout) rootView, container, ivIcon, llContainer, llName, tvCoin, gameVersionSuffix, jalsaZa, name, payAmount, versionTextView, verifyLayout);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if tv_coin is absent, id still holds tv_coin's id, so getResourceName returns
        // its full package:id/name string and the message reads "Missing required view with ID: "
        // followed by that string.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is reported as a NullPointerException, and no partial holder is built, since
        // the constructor is never reached.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}

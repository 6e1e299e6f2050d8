/*
 * Holds typed references to the views of the fragment_account_recover layout, so callers look each
 * one up only once. inflate builds the view tree and hands it to bind. bind finds fifteen child
 * views by id in a fixed order and fails at once with the resource name of the first id it cannot
 * find. The root must be a LinearLayout because bind casts it. Every public field is final and set
 * only by the private constructor, so a binding is either complete or never created.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.js.DWebView;

import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, which callers reach directly or through inflate.
 */
public final class AccountRecoverBinding {
    /**
     * The object bind searched, kept private and handed out through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final LinearLayout selectAccountContainer;

    @NonNull
    public final LinearLayout mainContent;

    @NonNull
    public final RelativeLayout topHint;

    @NonNull
    public final TextView totalMoneyText;

    @NonNull
    public final TextView coinText;

    @NonNull
    public final TextView gameNameText;

    @NonNull
    public final TextView oneText;

    @NonNull
    public final TextView oneText2;

    @NonNull
    public final TextView selectAccountText;

    @NonNull
    public final TextView sixText;

    @NonNull
    public final TextView submitText;

    @NonNull
    public final TextView vipText;

    @NonNull
    public final TextView xiaohaoText;

    @NonNull
    public final DWebView tipWebView;

    /**
     * Takes views that bind has already found and checked for null; it does no checking of its
     * own, so only bind calls it.
     */
    private AccountRecoverBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView arrowIcon,
            @NonNull LinearLayout selectAccountContainer,
            @NonNull LinearLayout mainContent,
            @NonNull RelativeLayout topHint,
            @NonNull TextView totalMoneyText,
            @NonNull TextView coinText,
            @NonNull TextView gameNameText,
            @NonNull TextView oneText,
            @NonNull TextView oneText2,
            @NonNull TextView selectAccountText,
            @NonNull TextView sixText,
            @NonNull TextView submitText,
            @NonNull TextView vipText,
            @NonNull TextView xiaohaoText,
            @NonNull DWebView tipWebView) {
        this.rootView = rootView;
        this.arrowIcon = arrowIcon;
        this.selectAccountContainer = selectAccountContainer;
        this.mainContent = mainContent;
        this.topHint = topHint;
        this.totalMoneyText = totalMoneyText;
        this.coinText = coinText;
        this.gameNameText = gameNameText;
        this.oneText = oneText;
        this.oneText2 = oneText2;
        this.selectAccountText = selectAccountText;
        this.sixText = sixText;
        this.submitText = submitText;
        this.vipText = vipText;
        this.xiaohaoText = xiaohaoText;
        this.tipWebView = tipWebView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout and binds it; parent may be null only when attachToParent is false.
     */
    @NonNull
    public static AccountRecoverBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false still lets the inflater use parent to build the root's
        // layout params, while the add itself stays under this method's control.
        View root = inflater.inflate(R.layout.fragment_account_recover, parent, false);
        // With attachToParent true and a null parent, addView is called on null and throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves each required child with ViewBindings.findChildViewById, which searches the
     * descendants of rootView by id.
     */
    @NonNull
    public static AccountRecoverBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id whose
        // lookup returned null; for example, a missing tv_coin leaves id equal to R.id.tv_coin for
        // the message below.
        int id;
        // Any null lookup breaks out of this block and skips the constructor call; only a run
        // where all fifteen lookups succeed reaches the return.
        missingId: {
            id = R.id.iv_arrow;
            ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
            if (arrowIcon == null) {
                break missingId;
            }

            id = R.id.ll_container_select_xiaohao;
            LinearLayout selectAccountContainer = ViewBindings.findChildViewById(rootView, id);
            if (selectAccountContainer == null) {
                break missingId;
            }

            id = R.id.main_content_view;
            LinearLayout mainContent = ViewBindings.findChildViewById(rootView, id);
            if (mainContent == null) {
                break missingId;
            }

            id = R.id.top_hint;
            RelativeLayout topHint = ViewBindings.findChildViewById(rootView, id);
            if (topHint == null) {
                break missingId;
            }

            id = R.id.total_money;
            TextView totalMoneyText = ViewBindings.findChildViewById(rootView, id);
            if (totalMoneyText == null) {
                break missingId;
            }

            id = R.id.tv_coin;
            TextView coinText = ViewBindings.findChildViewById(rootView, id);
            if (coinText == null) {
                break missingId;
            }

            id = R.id.tv_game_name;
            TextView gameNameText = ViewBindings.findChildViewById(rootView, id);
            if (gameNameText == null) {
                break missingId;
            }

            id = R.id.tv_one;
            TextView oneText = ViewBindings.findChildViewById(rootView, id);
            if (oneText == null) {
                break missingId;
            }

            id = R.id.tv_one2;
            TextView oneText2 = ViewBindings.findChildViewById(rootView, id);
            if (oneText2 == null) {
                break missingId;
            }

            id = R.id.tv_select_account;
            TextView selectAccountText = ViewBindings.findChildViewById(rootView, id);
            if (selectAccountText == null) {
                break missingId;
            }

            id = R.id.tv_six;
            TextView sixText = ViewBindings.findChildViewById(rootView, id);
            if (sixText == null) {
                break missingId;
            }

            id = R.id.tv_submit;
            TextView submitText = ViewBindings.findChildViewById(rootView, id);
            if (submitText == null) {
                break missingId;
            }

            id = R.id.tv_vip;
            TextView vipText = ViewBindings.findChildViewById(rootView, id);
            if (vipText == null) {
                break missingId;
            }

            id = R.id.tv_xiaohao;
            TextView xiaohaoText = ViewBindings.findChildViewById(rootView, id);
            if (xiaohaoText == null) {
                break missingId;
            }

            id = R.id.wv_tip;
            DWebView tipWebView = ViewBindings.findChildViewById(rootView, id);
            if (tipWebView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout, even when
            // every child was found.
            return new AccountRecoverBinding((LinearLayout) rootView, arrowIcon,
                    selectAccountContainer, mainContent, topHint, totalMoneyText, coinText,
                    gameNameText, oneText, oneText2, selectAccountText, sixText, submitText, vipText,
                    xiaohaoText, tipWebView);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the error
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

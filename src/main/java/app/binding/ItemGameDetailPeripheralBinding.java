/*
 * Looks up twenty-nine required child views of a game detail peripheral layout and exposes them as
 * public final fields. They include a notice view flipper, several constraint and linear
 * containers, and the number texts for Dorsania, rebate, trade and voucher. inflate attaches the
 * layout to a non-null parent and then binds against that parent, while bind can also be called on
 * an existing root. bind walks the lookups in one fixed order and calls the private constructor
 * only after all of them succeed, passing the views in that same order. The first view found
 * missing ends the walk with an exception that carries its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.text.SuperTextView;

import androidx.viewbinding.ViewBindings;

public final class ItemGameDetailPeripheralBinding {
    /**
     * Holds the view passed to bind. When the binding comes from inflate, this is the caller's
     * parent and not a view created by the layout, because the layout is inflated into the parent.
     */
    private final View rootView;

    /**
     * Filled from the constructor parameter dorsaniaInitAccountLayout, which bind looks up by
     * R.id.cl_game_left_init_account; parameter and field names differ throughout, so position
     * alone decides the mapping.
     */
    public final ConstraintLayout clGameLeftInitAccount;

    public final ConstraintLayout clGameRelievedPlay;

    public final ConstraintLayout clGameRightOpenServer;

    public final ConstraintLayout clOpenServerAndWelfareContainer;

    public final ConstraintLayout clWelfareContainer;

    public final ImageView ivGameOpenServerMore;
    public final ImageView ivGameRightOpenServerMore;
    /**
     * Seven LinearLayout fields follow; because they share one type, only argument position keeps
     * each one bound to its own id.
     */
    public final LinearLayout llGameInitAccount;

    public final LinearLayout llGameOpenServer;

    public final LinearLayout llDorsaniaContainer;

    public final LinearLayout llNotice;

    public final LinearLayout llRebateContainer;
    public final LinearLayout llTradeContainer;
    public final LinearLayout llVoucherContainer;
    /**
     * Nine text fields follow, mixing plain TextView and SuperTextView; the type declared here
     * must match the cast that bind applies to the same id.
     */
    public final TextView gameInitAccountText;
    public final TextView gameLeftInitAccountText;
    public final SuperTextView gameLeftInitAccountLabel;
    public final TextView openServerDescriptionText;
    public final SuperTextView openServerTimeText;
    public final TextView relievedPlayText;
    public final SuperTextView relievedPlayLabel;
    public final TextView rightOpenServerDescriptionText;

    public final SuperTextView rightOpenServerTimeText;
    public final SuperTextView dorsaniaNumberText;

    public final SuperTextView rebateNumberText;

    public final SuperTextView tradeNumberText;

    public final SuperTextView voucherNumberText;

    /**
     * The only field typed as plain View, so bind assigns its lookup without a cast and accepts
     * any view type at that id.
     */
    public final View rightOpenServerDivider;

    /**
     * Typed ViewFlipper, and bind casts the found view, so a different view type at
     * view_flipper_notice fails with a ClassCastException instead of the missing-view message.
     */
    public final ViewFlipper viewFlipperNotice;

    /**
     * The root is followed by twenty-nine views in the exact order bind finds them. Seven
     * LinearLayout and eight SuperTextView parameters share types, so reordering them would
     * compile and yet silently wire fields to the wrong views.
     */
    private ItemGameDetailPeripheralBinding(View rootView,
                                            ConstraintLayout dorsaniaInitAccountLayout,
                                            ConstraintLayout relievedPlayLayout,
                                            ConstraintLayout rightOpenServerLayout,
                                            ConstraintLayout openServerWelfareContainer,
                                            ConstraintLayout welfareContainer,
                                            ImageView openServerMoreIcon,
                                            ImageView rightOpenServerMoreIcon,
                                            LinearLayout initAccountContainer,
                                            LinearLayout openServerContainer,
                                            LinearLayout dorsaniaContainer,
                                            LinearLayout noticeContainer,
                                            LinearLayout rebateContainer,
                                            LinearLayout tradeContainer,
                                            LinearLayout voucherContainer,
                                            TextView gameInitAccountText,
                                            TextView gameLeftInitAccountText,
                                            SuperTextView gameLeftInitAccountLabel,
                                            TextView openServerDescriptionText,
                                            SuperTextView openServerTimeText,
                                            TextView relievedPlayText,
                                            SuperTextView relievedPlayLabel,
                                            TextView rightOpenServerDescriptionText,
                                            SuperTextView rightOpenServerTimeText,
                                            SuperTextView dorsaniaNumberText,
                                            SuperTextView rebateNumberText,
                                            SuperTextView tradeNumberText,
                                            SuperTextView voucherNumberText,
                                            View rightOpenServerDivider,
                                            ViewFlipper noticeFlipper) {
        // Plain assignments only; the constructor does no checks because bind has already rejected
        // null for every view argument.
        this.rootView = rootView;
        this.clGameLeftInitAccount = dorsaniaInitAccountLayout;
        this.clGameRelievedPlay = relievedPlayLayout;
        this.clGameRightOpenServer = rightOpenServerLayout;
        this.clOpenServerAndWelfareContainer = openServerWelfareContainer;
        this.clWelfareContainer = welfareContainer;
        this.ivGameOpenServerMore = openServerMoreIcon;
        this.ivGameRightOpenServerMore = rightOpenServerMoreIcon;
        this.llGameInitAccount = initAccountContainer;
        this.llGameOpenServer = openServerContainer;
        this.llDorsaniaContainer = dorsaniaContainer;
        this.llNotice = noticeContainer;
        this.llRebateContainer = rebateContainer;
        this.llTradeContainer = tradeContainer;
        this.llVoucherContainer = voucherContainer;
        this.gameInitAccountText = gameInitAccountText;
        this.gameLeftInitAccountText = gameLeftInitAccountText;
        this.gameLeftInitAccountLabel = gameLeftInitAccountLabel;
        this.openServerDescriptionText = openServerDescriptionText;
        this.openServerTimeText = openServerTimeText;
        this.relievedPlayText = relievedPlayText;
        this.relievedPlayLabel = relievedPlayLabel;
        this.rightOpenServerDescriptionText = rightOpenServerDescriptionText;
        this.rightOpenServerTimeText = rightOpenServerTimeText;
        this.dorsaniaNumberText = dorsaniaNumberText;
        this.rebateNumberText = rebateNumberText;
        this.tradeNumberText = tradeNumberText;
        this.voucherNumberText = voucherNumberText;
        this.rightOpenServerDivider = rightOpenServerDivider;
        this.viewFlipperNotice = noticeFlipper;
    }

    /**
     * Inflates item_game_detail_peripheral directly into parent, which LayoutInflater.inflate(int,
     * ViewGroup) attaches as children, and then binds against parent, so the lookups run over the
     * parent's whole subtree.
     */
    public static ItemGameDetailPeripheralBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The layout is always attached, so a parent is required; a null parent fails fast with a
        // NullPointerException whose message is just "parent", before anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Inflation happens before bind runs, so if a lookup later fails, the inflated views stay
        // attached to parent while the exception propagates.
        inflater.inflate(R.layout.item_game_detail_peripheral, parent);
        // The returned binding's root is parent itself, not the inflated layout.
        return bind(parent);
    }

    /**
     * Works on any root whose subtree contains all twenty-nine ids. The lookups are nested so that
     * each one runs only after the previous one succeeded, and the walk order matches the
     * constructor's parameter order.
     */
    public static ItemGameDetailPeripheralBinding bind(View rootView) {
        // Always holds the id of the lookup being attempted, so after a failed lookup it names
        // exactly the view that was missing; it is never read on the success path.
        int id;
        {
            id = R.id.cl_game_left_init_account;
            // Each lookup uses ViewBindings.findChildViewById, which searches the children of
            // rootView and returns null rather than throwing when nothing matches; the cast then
            // fixes the expected widget type.
            ConstraintLayout dorsaniaInitAccountLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_game_left_init_account);
            // A null here skips every later lookup and falls through to the exception at the end,
            // so the first missing view in this order is the one reported, even if later views are
            // also missing.
            if (dorsaniaInitAccountLayout != null) {
                id = R.id.cl_game_relieved_play;
                // Second lookup, run only if cl_game_left_init_account was found; its result
                // reaches the field clGameRelievedPlay through the constructor parameter
                // relievedPlayLayout.
                ConstraintLayout relievedPlayLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_game_relieved_play);
                if (relievedPlayLayout != null) {
                    // 右侧开服
                    id = R.id.cl_game_right_open_server;
                    ConstraintLayout rightOpenServerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_game_right_open_server);
                    if (rightOpenServerLayout != null) {
                        // 开服/福利
                        id = R.id.cl_open_server_and_welfare_container;
                        // Cast to ConstraintLayout, so the view at this id must be a
                        // ConstraintLayout or a subclass; any other type throws a
                        // ClassCastException here instead of reaching the missing-view message.
                        ConstraintLayout openServerWelfareContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_open_server_and_welfare_container);
                        if (openServerWelfareContainer != null) {
                            id = R.id.cl_welfare_container;
                            // Last of the five ConstraintLayout lookups, stored in
                            // clWelfareContainer; if it is missing, the exception names
                            // cl_welfare_container even though every earlier view was found.
                            ConstraintLayout welfareContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_welfare_container);
                            if (welfareContainer != null) {
                                // 开服图标
                                id = R.id.iv_game_open_server_more;
                                // Stored in ivGameOpenServerMore; the parameter name
                                // openServerMoreIcon differs from the field's, so trace the
                                // mapping by position, not by name.
                                ImageView openServerMoreIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_game_open_server_more);
                                if (openServerMoreIcon != null) {
                                    // 右侧开服图标
                                    id = R.id.iv_game_right_open_server_more;
                                    ImageView rightOpenServerMoreIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_game_right_open_server_more);
                                    if (rightOpenServerMoreIcon != null) {
                                        id = R.id.ll_game_init_account;
                                        // Starts the seven LinearLayout lookups; their order here,
                                        // the argument order at the return, and the constructor's
                                        // parameter order must all agree.
                                        LinearLayout initAccountContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_game_init_account);
                                        if (initAccountContainer != null) {
                                            id = R.id.ll_game_open_server;
                                            LinearLayout openServerContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_game_open_server);
                                            if (openServerContainer != null) {
                                                id = R.id.ll_dorsania_container;
                                                LinearLayout dorsaniaContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_dorsania_container);
                                                if (dorsaniaContainer != null) {
                                                    id = R.id.ll_notice;
                                                    // Stored in llNotice. The view_flipper_notice lookup
                                                    // is separate and comes last in the walk, so a
                                                    // layout missing only the flipper still runs every
                                                    // other lookup before failing.
                                                    LinearLayout noticeContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_notice);
                                                    if (noticeContainer != null) {
                                                        // 返利容器
                                                        id = R.id.ll_rebate_container;
                                                        LinearLayout rebateContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_rebate_container);
                                                        // Cast to LinearLayout; if the layout's widget at
                                                        // this id changes to another container type, bind
                                                        // fails with a ClassCastException, so the field type
                                                        // must change with it.
                                                        if (rebateContainer != null) {
                                                            // 交易容器
                                                            id = R.id.ll_trade_container;
                                                            LinearLayout tradeContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_trade_container);
                                                            if (tradeContainer != null) {
                                                                //卡券
                                                                id = R.id.ll_voucher_container;
                                                                // Last LinearLayout lookup; tv_voucher_number is a
                                                                // separate required lookup further down.
                                                                LinearLayout voucherContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_voucher_container);
                                                                if (voucherContainer != null) {
                                                                    id = R.id.tv_game_init_account;
                                                                    // Starts the nine text lookups; fourteen lookups
                                                                    // have already passed, so a failure here is reported
                                                                    // as tv_game_init_account.
                                                                    TextView gameInitAccountText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_game_init_account);
                                                                    if (gameInitAccountText != null) {
                                                                        id = R.id.tv_game_left_init_account;
                                                                        TextView gameLeftInitAccountText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_game_left_init_account);
                                                                        if (gameLeftInitAccountText != null) {
                                                                            id = R.id.tv_game_left_init_account_label;
                                                                            // Cast to SuperTextView, so a plain TextView placed
                                                                            // at this id would throw a ClassCastException rather
                                                                            // than produce the missing-view message; the field
                                                                            // type and the layout widget must agree.
                                                                            SuperTextView gameLeftInitAccountLabel = (SuperTextView) ViewBindings.findChildViewById(rootView, R.id.tv_game_left_init_account_label);
                                                                            if (gameLeftInitAccountLabel != null) {
                                                                                id = R.id.tv_game_open_server_description;
                                                                                TextView openServerDescriptionText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_game_open_server_description);
                                                                                if (openServerDescriptionText != null) {
                                                                                    id = R.id.tv_game_open_server_time;
                                                                                    SuperTextView openServerTimeText = (SuperTextView) ViewBindings.findChildViewById(rootView, R.id.tv_game_open_server_time);
                                                                                    if (openServerTimeText != null) {
                                                                                        id = R.id.tv_game_relieved_play;
                                                                                        // Plain TextView cast, stored in relievedPlayText;
                                                                                        // its SuperTextView label is looked up right after
                                                                                        // it.
                                                                                        TextView relievedPlayText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_game_relieved_play);
                                                                                        if (relievedPlayText != null) {
                                                                                            id = R.id.tv_game_relieved_play_label;
                                                                                            SuperTextView relievedPlayLabel = (SuperTextView) ViewBindings.findChildViewById(rootView, R.id.tv_game_relieved_play_label);
                                                                                            if (relievedPlayLabel != null) {
                                                                                                id = R.id.tv_game_right_open_server_description;
                                                                                                // Cast to plain TextView, so any TextView subclass
                                                                                                // at this id is accepted.
                                                                                                TextView rightOpenServerDescriptionText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_game_right_open_server_description);
                                                                                                if (rightOpenServerDescriptionText != null) {
                                                                                                    // 右侧开服时间
                                                                                                    id = R.id.tv_game_right_open_server_time;
                                                                                                    // Same pattern as tv_game_open_server_time: a
                                                                                                    // SuperTextView cast on a required id, stored in
                                                                                                    // rightOpenServerTimeText.
                                                                                                    SuperTextView rightOpenServerTimeText = (SuperTextView) ViewBindings.findChildViewById(rootView, R.id.tv_game_right_open_server_time);
                                                                                                    if (rightOpenServerTimeText != null) {
                                                                                                        id = R.id.tv_dorsania_number;
                                                                                                        // Begins the four SuperTextView number lookups in
                                                                                                        // the order Dorsania, rebate, trade, voucher, which
                                                                                                        // is also their order in the constructor call and
                                                                                                        // its parameter list.
                                                                                                        SuperTextView dorsaniaNumberText = (SuperTextView) ViewBindings.findChildViewById(rootView, R.id.tv_dorsania_number);
                                                                                                        if (dorsaniaNumberText != null) {
                                                                                                            id = R.id.tv_rebate_number;
                                                                                                            SuperTextView rebateNumberText = (SuperTextView) ViewBindings.findChildViewById(rootView, R.id.tv_rebate_number);
                                                                                                            if (rebateNumberText != null) {
                                                                                                                // 交易
                                                                                                                id = R.id.tv_trade_number;
                                                                                                                // For example, if only tv_trade_number is absent,
                                                                                                                // twenty-five lookups have succeeded, id now holds
                                                                                                                // R.id.tv_trade_number, this null check fails, and
                                                                                                                // control drops through every enclosing block to the
                                                                                                                // throw.
                                                                                                                SuperTextView tradeNumberText = (SuperTextView) ViewBindings.findChildViewById(rootView, R.id.tv_trade_number);
                                                                                                                if (tradeNumberText != null) {
                                                                                                                    id = R.id.tv_voucher_number;
                                                                                                                    SuperTextView voucherNumberText = (SuperTextView) ViewBindings.findChildViewById(rootView, R.id.tv_voucher_number);
                                                                                                                    if (voucherNumberText != null) {
                                                                                                                        // 右侧分割线
                                                                                                                        id = R.id.view_divider_right_open_server;
                                                                                                                        // No cast is applied, so any view class at
                                                                                                                        // view_divider_right_open_server satisfies this
                                                                                                                        // lookup; only its absence fails.
                                                                                                                        View rightOpenServerDivider = ViewBindings.findChildViewById(rootView, R.id.view_divider_right_open_server);
                                                                                                                        if (rightOpenServerDivider != null) {
                                                                                                                            id = R.id.view_flipper_notice;
                                                                                                                            // Twenty-ninth and last lookup; when it succeeds,
                                                                                                                            // every local is non-null.
                                                                                                                            ViewFlipper noticeFlipper = (ViewFlipper) ViewBindings.findChildViewById(rootView, R.id.view_flipper_notice);
                                                                                                                            if (noticeFlipper != null) {
                                                                                                                                // The arguments follow the lookup order exactly.
                                                                                                                                // rootView is passed uncast as the first one, so
                                                                                                                                // bind places no type requirement on the root.
                                                                                                                                return new ItemGameDetailPeripheralBinding(rootView, dorsaniaInitAccountLayout, relievedPlayLayout, rightOpenServerLayout, openServerWelfareContainer, welfareContainer, openServerMoreIcon, rightOpenServerMoreIcon, initAccountContainer, openServerContainer, dorsaniaContainer, noticeContainer, rebateContainer, tradeContainer, voucherContainer, gameInitAccountText, gameLeftInitAccountText, gameLeftInitAccountLabel, openServerDescriptionText, openServerTimeText, relievedPlayText, relievedPlayLabel, rightOpenServerDescriptionText, rightOpenServerTimeText, dorsaniaNumberText, rebateNumberText, tradeNumberText, voucherNumberText, rightOpenServerDivider, noticeFlipper);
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

                                    }

                                }

                            }

                        }

                    }

                }

            }

        }
        // Every failing branch lands here. getResourceName renders the id stored in id as
        // package:type/entry text, so a missing tv_trade_number is reported by its entry name
        // tv_trade_number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so callers never receive a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds FastLoginFragment's account text, login button, back and account-history icons and avatar.
 * It sends clicks from the login button, history icon, protocol and privacy links and the
 * jump-to-login link to the fragment's onClick. The constructor saves the target and each view
 * that received a listener. unbind clears the fragment's fields and detaches those listeners once,
 * using the saved references.
 */
package com.gh.zqzs.view.me.fastLogin;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beieryouxi.zqyxh.R;

public final class FastLoginFragment_ViewBinding implements Unbinder {
    /**
     * Also serves as the released flag: unbind sets it to null and returns early when it already
     * is.
     */
    private FastLoginFragment target;

    /**
     * The five saved views below are exactly those given click listeners, and unbind detaches
     * listeners only through these fields.
     */
    private View loginRegisterView;

    private View accountHistoryView;

    private View agreeProtocolView;

    private View agreePrivacyView;

    private View jumpToLoginView;

    public FastLoginFragment_ViewBinding(FastLoginFragment target, View source) {
        this.target = target;

        View view;
        // The account view is cast to TextView here; the fragment field must accept a TextView, or
        // the assignment would not compile.
        target.accountEt = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'accountEt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_login_register, "field 'loginOrRegisterBtn' and method 'onClick'");
        loginRegisterView = view;
        target.loginOrRegisterBtn = Utils.castView(view, R.id.btn_login_register, "field 'loginOrRegisterBtn'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The back icon gets only a field binding, with no click listener, so it has no saved view
        // reference.
        target.backIv = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_account_history, "field 'showAccountHistoryIv' and method 'onClick'");
        accountHistoryView = view;
        target.showAccountHistoryIv = Utils.castView(view, R.id.iv_account_history, "field 'showAccountHistoryIv'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The avatar is display-only here: bound as a field and never given a listener.
        target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mAvatarIv'", ImageView.class);
        // This and the next two views have no fragment field; they exist in the binding only to
        // route their clicks to onClick.
        view = Utils.findRequiredView(source, R.id.tv_agree_protocol, "method 'onClick'");
        agreeProtocolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_agree_privacy, "method 'onClick'");
        agreePrivacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_jump_to_login_page, "method 'onClick'");
        jumpToLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Safe to call more than once only because of the null check below; a second call does
     * nothing.
     */
    @Override
    public void unbind() {
        FastLoginFragment target = this.target;
        if (target == null) return;
        this.target = null;

        // These five fields match the five field assignments in the constructor, including the
        // listener-less back icon and avatar.
        target.accountEt = null;
        target.loginOrRegisterBtn = null;
        target.backIv = null;
        target.showAccountHistoryIv = null;
        target.mAvatarIv = null;

        // Removing each listener drops the anonymous listener's capture of the fragment, then the
        // saved view reference is cleared too.
        loginRegisterView.setOnClickListener(null);
        loginRegisterView = null;
        accountHistoryView.setOnClickListener(null);
        accountHistoryView = null;
        agreeProtocolView.setOnClickListener(null);
        agreeProtocolView = null;
        agreePrivacyView.setOnClickListener(null);
        agreePrivacyView = null;
        jumpToLoginView.setOnClickListener(null);
        jumpToLoginView = null;
    }

}

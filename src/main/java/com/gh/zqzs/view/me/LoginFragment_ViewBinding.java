/*
 * Binds LoginFragment's account and password inputs, buttons and icons by resource id, and routes
 * their clicks to the fragment's single onClick handler. The title gets a long-click handler
 * instead. The constructor keeps the target and each view that received a listener. unbind uses
 * those saved references to clear the fragment's view fields and detach every listener once.
 */
package com.gh.zqzs.view.me;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.beieryouxi.zqyxh.R;

public final class LoginFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by the first unbind call; a null value marks the binding
     * as already released.
     */
    private LoginFragment target;

    /**
     * One field per view given a listener, kept only so unbind can detach it; views bound only as
     * fields are not stored here.
     */
    private View viewMobileLogin;
    private View viewFastRegister;
    private View viewLoginOrRegister;
    private View viewAccountHistory;
    private View viewTitle;
    private View viewClearAccount;
    private View viewClearPassword;
    private View viewForgetPassword;
    private View viewAgreeProtocol;
    private View viewAgreePrivacy;

    public LoginFragment_ViewBinding(LoginFragment target, View source) {
        this.target = target;
        // One local variable is reused for each lookup, so every stored field must be assigned
        // right after its lookup and before the next one.
        View view;
        // The lookup and the cast are split here because this view is used both as a field and as
        // a click source.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_mobile_login, "field 'mobileLoginTV' and method 'onClick'");
        viewMobileLogin = view;
        target.mobileLoginTV = butterknife.internal.Utils.castView(view, R.id.tv_mobile_login, "field 'mobileLoginTV'", TextView.class);
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.fast_register, "field 'fastRegisterTv' and method 'onClick'");
        viewFastRegister = view;
        target.fastRegisterTv = butterknife.internal.Utils.castView(view, R.id.fast_register, "field 'fastRegisterTv'", TextView.class);
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These two inputs get no listener, so they are found and cast in one call and have no
        // saved view reference.
        target.accountEt = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_username, "field 'accountEt'", EditText.class);
        target.passwordEt = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_password, "field 'passwordEt'", EditText.class);
        view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_login_register, "field 'loginOrRegisterBtn' and method 'onClick'");
        viewLoginOrRegister = view;
        target.loginOrRegisterBtn = butterknife.internal.Utils.castView(view, R.id.btn_login_register, "field 'loginOrRegisterBtn'", TextView.class);
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The back icon is bound only as a field here; no click handler is attached to it.
        target.backIv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backIv'", ImageView.class);
        view = butterknife.internal.Utils.findRequiredView(source, R.id.iv_account_history, "field 'showAccountHistoryIv' and method 'onClick'");
        viewAccountHistory = view;
        target.showAccountHistoryIv = butterknife.internal.Utils.castView(view, R.id.iv_account_history, "field 'showAccountHistoryIv'", ImageView.class);
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The title is the only view with a long-click handler; the fragment's return value
        // decides whether the long press is consumed.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_title, "field 'mTitleTv' and method 'onLongClick'");
        viewTitle = view;
        target.mTitleTv = butterknife.internal.Utils.castView(view, R.id.tv_title, "field 'mTitleTv'", TextView.class);
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return target.onLongClick(v);
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.iv_clear_account, "field 'mClearAccountIv' and method 'onClick'");
        viewClearAccount = view;
        target.mClearAccountIv = butterknife.internal.Utils.castView(view, R.id.iv_clear_account, "field 'mClearAccountIv'", ImageView.class);
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.iv_clear_password, "field 'mClearPasswordIv' and method 'onClick'");
        viewClearPassword = view;
        target.mClearPasswordIv = butterknife.internal.Utils.castView(view, R.id.iv_clear_password, "field 'mClearPasswordIv'", ImageView.class);
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The forget-password, protocol and privacy views have no fragment field; they are looked
        // up only to attach the shared onClick handler.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onClick'");
        viewForgetPassword = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_agree_protocol, "method 'onClick'");
        viewAgreeProtocol = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_agree_privacy, "method 'onClick'");
        viewAgreePrivacy = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Must run at most once per binding; the guard below makes later calls no-ops.
     */
    @Override
    public void unbind() {
        LoginFragment target = this.target;
        // A second call finds target already null and returns, so the saved views below are never
        // dereferenced twice.
        if (target == null) return;
        this.target = null;

        // Clears only fields that the constructor set; the three click-only views never had target
        // fields.
        target.mobileLoginTV = null;
        target.fastRegisterTv = null;
        target.accountEt = null;
        target.passwordEt = null;
        target.loginOrRegisterBtn = null;
        target.backIv = null;
        target.showAccountHistoryIv = null;
        target.mTitleTv = null;
        target.mClearAccountIv = null;
        target.mClearPasswordIv = null;

        // Each saved view has its listener removed before the reference is dropped, so the
        // anonymous listeners, which capture the fragment, no longer hold onto it.
        viewMobileLogin.setOnClickListener(null);
        viewMobileLogin = null;
        viewFastRegister.setOnClickListener(null);
        viewFastRegister = null;
        viewLoginOrRegister.setOnClickListener(null);
        viewLoginOrRegister = null;
        viewAccountHistory.setOnClickListener(null);
        viewAccountHistory = null;
        // The title had a long-click listener, not a click listener, so the matching setter is
        // cleared here.
        viewTitle.setOnLongClickListener(null);
        viewTitle = null;
        viewClearAccount.setOnClickListener(null);
        viewClearAccount = null;
        viewClearPassword.setOnClickListener(null);
        viewClearPassword = null;
        viewForgetPassword.setOnClickListener(null);
        viewForgetPassword = null;
        viewAgreeProtocol.setOnClickListener(null);
        viewAgreeProtocol = null;
        viewAgreePrivacy.setOnClickListener(null);
        viewAgreePrivacy = null;
    }

}

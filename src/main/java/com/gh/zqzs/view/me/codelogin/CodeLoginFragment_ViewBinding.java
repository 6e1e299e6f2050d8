/*
 * Attaches the fragment's onClick handler to six views in CodeLoginFragment's layout: the protocol
 * and privacy links, the get-code text, the normal-login link, the login button and the back icon.
 * No view is stored in a fragment field, so onClick must tell the views apart by their ids.
 */
package com.gh.zqzs.view.me.codelogin;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beieryouxi.zqyxh.R;

public final class CodeLoginFragment_ViewBinding implements Unbinder {

    public CodeLoginFragment_ViewBinding(CodeLoginFragment target, View source) {
        // The local is overwritten by each lookup; since nothing is saved, only the listener
        // attached to each view keeps a link to it.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_agree_protocol, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_agree_privacy, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_get_code, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_normal_login, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The same id appears in the other login layouts; here it is only wired to onClick, not
        // bound to a field.
        view = Utils.findRequiredView(source, R.id.btn_login_register, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * No references are kept, so the six listeners stay attached to their views after unbind and
     * go away only with the views themselves.
     */
    @Override
    public void unbind() {
        // Nothing to release.
    }

}

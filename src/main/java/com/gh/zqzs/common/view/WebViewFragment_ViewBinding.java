/*
 * Binds the required DWebView into WebViewFragment.mWebView. unbind leaves that field set, since
 * no target is kept to clear.
 */
package com.gh.zqzs.common.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.js.DWebView;

public class WebViewFragment_ViewBinding implements Unbinder {

    public WebViewFragment_ViewBinding(WebViewFragment target, View source) {
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", DWebView.class);
    }

    @Override
    public void unbind() {
    }
}

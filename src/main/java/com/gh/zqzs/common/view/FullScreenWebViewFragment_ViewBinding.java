/*
 * Binds the required DWebView with id webview into the fragment's mWebView field. unbind is empty,
 * so the field keeps its view.
 */
package com.gh.zqzs.common.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.js.DWebView;

public final class FullScreenWebViewFragment_ViewBinding implements Unbinder {

    public FullScreenWebViewFragment_ViewBinding(FullScreenWebViewFragment target, View source) {
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", DWebView.class);
    }

    @Override
    public void unbind() {
    }
}

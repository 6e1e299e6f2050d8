package com.gh.zqzs.common.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.b.c;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.js.DWebView;

/**
 * Same single binding as the full-screen variant, kept as its own class for WebViewFragment.
 */
public class WebViewFragment_ViewBinding implements Unbinder {

    public WebViewFragment_ViewBinding(WebViewFragment target, View source) {
        target.mWebView = c.d(source, R.id.webview, "field 'mWebView'", DWebView.class);
    }
}

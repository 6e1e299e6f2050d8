/*
 * Binds the fragment's web view field to the layout view with the webview id when constructed, and
 * clears it again on unbind.
 */
package com.gh.zqzs.view.discover.article;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.js.DWebView;

public final class ArticleDetailFragment_ViewBinding implements Unbinder {
  private ArticleDetailFragment target;

  @UiThread
  public ArticleDetailFragment_ViewBinding(ArticleDetailFragment target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", DWebView.class);
  }

  @Override
  public void unbind() {
    ArticleDetailFragment target = this.target;
    // A second unbind finds target already null and returns quietly instead of throwing.
    if (target == null) return;
    this.target = null;

    target.mWebView = null;
  }
}

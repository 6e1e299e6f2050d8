/*
 * Binds the protocol screen's web view and back icon to the activity; the web view lookup also
 * checks that the layout declares it as DWebView and throws otherwise.
 */
package com.gh.zqzs.view.me;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.js.DWebView;

public final class ProtocolActivity_ViewBinding implements Unbinder {
  public ProtocolActivity_ViewBinding(ProtocolActivity target, View source) {
    target.protocolWv = Utils.findRequiredViewAsType(source, R.id.wv_protocol, "field 'protocolWv'", DWebView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backIv'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}

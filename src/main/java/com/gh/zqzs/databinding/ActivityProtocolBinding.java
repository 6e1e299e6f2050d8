package com.gh.zqzs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.js.DWebView;

/**
 * View binding for activity_protocol: the agreement's web view and the back button.
 */
public final class ActivityProtocolBinding {

    @NonNull
    public final DWebView wvProtocol;
    @NonNull
    public final ImageView ivBack;

    private final View rootView;

    private ActivityProtocolBinding(View rootView) {
        this.rootView = rootView;
        this.wvProtocol = rootView.findViewById(R.id.wv_protocol);
        this.ivBack = rootView.findViewById(R.id.iv_back);
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityProtocolBinding inflate(@NonNull LayoutInflater inflater) {
        return new ActivityProtocolBinding(inflater.inflate(R.layout.activity_protocol, null, false));
    }
}

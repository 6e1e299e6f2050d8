/*
 * Holds typed references to the seven views of a row together with the bindable mEvreVo field. The
 * constructor passes the root and the local field count to ViewDataBinding and stores each view in
 * the same order as its parameter.
 */
package com.gh.zqzs.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Base class for an bravimex wall row; the implementation fills these views from mEvreVo.
 */
public abstract class ItemForEvreVoBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final android.widget.ImageView arrowImage;
    /**
     * descText is typed as the app's ExpendTextView rather than a plain TextView, so code that
     * uses it through this field gets that type.
     */
    @NonNull
    public final com.gh.zqzs.common.widget.ExpendTextView descText;
    @NonNull
    public final android.widget.TextView timeText;
    @NonNull
    public final android.widget.TextView statusText;
    @Bindable
    protected com.gh.zqzs.data.EvreVoEntity mEvreVo;

    protected ItemForEvreVoBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView titleText
        , android.widget.LinearLayout container
        , android.widget.ImageView iconImage
        , android.widget.ImageView arrowImage
        , com.gh.zqzs.common.widget.ExpendTextView descText
        , android.widget.TextView timeText
        , android.widget.TextView statusText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.container = container;
        this.iconImage = iconImage;
        this.arrowImage = arrowImage;
        this.descText = descText;
        this.timeText = timeText;
        this.statusText = statusText;
    }
    public abstract void setEvreVo(@Nullable com.gh.zqzs.data.EvreVoEntity EvreVo);
}

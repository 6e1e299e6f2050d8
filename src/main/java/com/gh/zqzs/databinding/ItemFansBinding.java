/*
 * Base binding for a fans list row. It exposes the follow button and keeps the bound Fans object
 * in the bindable mFans field, which the subclass setter writes and getFans returns.
 */
package com.gh.zqzs.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ItemFansBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView followButton;
    @Bindable
    protected com.gh.zqzs.data.Fans mFans;

    protected ItemFansBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView followButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.followButton = followButton;
    }
    public abstract void setFans(@Nullable com.gh.zqzs.data.Fans Fans);
    @Nullable
    public com.gh.zqzs.data.Fans getFans() {
        return mFans;
    }
}

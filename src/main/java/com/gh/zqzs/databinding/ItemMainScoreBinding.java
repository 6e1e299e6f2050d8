/*
 * Declares the base binding for a mission row: the status text and container views, the nullable
 * mission, canClaim and hideState variables with plain getters, and abstract setters that
 * subclasses implement.
 */
package com.gh.zqzs.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemMainScoreBinding extends ViewDataBinding {

    @NonNull
    public final TextView statusText;
    @NonNull
    public final LinearLayout container;
    @Bindable
    protected com.gh.zqzs.data.Mission mMission;


    /**
     * Both view fields are final and assigned only here; _localFieldCount goes unchanged to
     * ViewDataBinding.
     */
    protected ItemMainScoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView statusText
        , LinearLayout container
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusText = statusText;
        this.container = container;
    }
    /**
     * Boolean rather than boolean, so it and mHideState stay null until their setters run, and
     * their getters return null until then.
     */
    @Bindable
    protected java.lang.Boolean mCanClaim;
    @Bindable
    protected java.lang.Boolean mHideState;
    public abstract void setCanClaim(@Nullable Boolean canClaim);
    public abstract void setHideState(@Nullable Boolean hideState);
    public abstract void setMission(@Nullable com.gh.zqzs.data.Mission mission);
    /**
     * Returns the stored field as is, null included.
     */
    @Nullable
    public com.gh.zqzs.data.Mission getMission() {
        return mMission;
    }
    @Nullable
    public java.lang.Boolean getCanClaim() {
        return mCanClaim;
    }
    @Nullable
    public java.lang.Boolean getHideState() {
        return mHideState;
    }
    /** The status text, under the name the adapter reads. */
    public TextView getMissionStatus() {
        return statusText;
    }
    /** The sign badge (sign_view), under the name the adapter reads. */
    public LinearLayout getSignView() {
        return container;
    }
}

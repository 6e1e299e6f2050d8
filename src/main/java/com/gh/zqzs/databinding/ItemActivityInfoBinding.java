package com.gh.zqzs.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.data.ActivityInfo;

/**
 * Binding base class for the activity row on top of the score missions: the subclass binds info
 * (icon, title, progress) and the adapter sets the action text's background.
 */
public abstract class ItemActivityInfoBinding extends ViewDataBinding {

    @NonNull
    public final TextView actionText;
    @Bindable
    protected ActivityInfo mInfo;

    protected ItemActivityInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView actionText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionText = actionText;
    }

    public abstract void setInfo(@Nullable ActivityInfo info);

    @Nullable
    public ActivityInfo getInfo() {
        return mInfo;
    }
}

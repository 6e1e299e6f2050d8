/*
 * Declares the binding for an invite-sharing layout, with one bindable InviteInfo and a public
 * avatarView handle. A subclass passes in the five views from its inflated layout and implements
 * setInviteInfo to display the info.
 */
package com.gh.zqzs.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.common.widget.CircleImageView;
import com.gh.zqzs.data.InviteInfo;

public abstract class FragmentShareBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView avatarView;
    @Bindable
    protected InviteInfo inviteInfo;

    protected FragmentShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   LinearLayout centerContainer,
                                   View divider, CircleImageView avatarView, ImageView topBgView,
                                   TextView inviteText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
    }

    /**
     * Null is accepted; the subclass then shows 0 for both counts.
     */
    public abstract void setInviteInfo(@Nullable InviteInfo inviteInfo);
}

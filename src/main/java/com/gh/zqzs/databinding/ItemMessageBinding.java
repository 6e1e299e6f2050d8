/*
 * Gives a message row typed access to its seven views and holds the Message2 they show; setMessage
 * is implemented by a subclass.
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

import app.model2.Message2;

/**
 * Base type for the message row: the views with ids and the bound message.
 */
public abstract class ItemMessageBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout containerTitle;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView nicknameText;
    @NonNull
    public final TextView tvOriginal;
    @NonNull
    public final TextView timeText;
    /**
     * Typed only as View, so nothing widget-specific can be called on it without a cast.
     */
    @NonNull
    public final View view;
    /**
     * Unlike most bindings here it has no m prefix; it stays null until assigned, and getMessage
     * returns it as is.
     */
    @Bindable
    protected Message2 message;

    /**
     * contentText, nicknameText, tvOriginal and timeText are all TextViews, so the subclass call
     * must pass them in exactly this order.
     */
    protected ItemMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout containerTitle, ImageView avatarImage, TextView contentText, TextView nicknameText
            , TextView tvOriginal, TextView timeText, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerTitle = containerTitle;
        this.avatarImage = avatarImage;
        this.contentText = contentText;
        this.nicknameText = nicknameText;
        this.tvOriginal = tvOriginal;
        this.timeText = timeText;
        this.view = view;
    }

    public abstract void setMessage(@Nullable Message2 message);

    public Message2 getMessage() {
        return message;
    }
}
